/*
 * Shows one virtual goods item and starts its purchase. The goods id comes from the launching
 * intent, and setListeners sends it to VirtualGoodsPresenter. showVirtualGoods fills a square
 * image banner, the name, description, formatted price and an HTML detail WebView, and keeps the
 * bean for the buy button. Tapping buy sends the same id to the presenter's pay call once an item
 * has loaded and its status is not "0". showVirtualPay opens PayActivity with the order data. The
 * banner's autoplay follows onStart and onStop, and the WebView is torn down in onDestroy.
 */
package com.android.wanlink.app.cart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.VirtualGoodsBean;
import com.android.wanlink.app.bean.VirtualPayBean;
import com.android.wanlink.app.cart.presenter.VirtualGoodsPresenter;
import com.android.wanlink.app.cart.view.VirtualGoodsView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VirtualGoodsActivity extends TitleBarMvpActivity implements VirtualGoodsView {
    /**
     * Intent extra key holding the id of the goods to show. handleExtras reads it, and the id goes
     * unchanged to both presenter calls.
     */
    public static final String EXTRA_GOODS_ID = "GOODS_ID";
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_contnet)
    LinearLayout llContnet;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.wv_desc)
    WebView wvDesc;
    private String goodsId;
    /**
     * Last item delivered to showVirtualGoods. It stays null until the first load, and while it is
     * null the buy button does nothing.
     */
    private VirtualGoodsBean goods;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept as a separate protected factory so a subclass can supply its own VirtualGoodsPresenter.
     * The casts in setListeners and onViewClicked expect that type.
     */
    protected VirtualGoodsPresenter newPresenter() {
        return new VirtualGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_virtual_goods;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Reuses this screen for another item. The id is read first because setListeners sends goodsId
     * to the presenter, and initView reruns the banner sizing and loader setup before the new
     * request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleExtras(intent);
        initView();
        setListeners();
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
    }

    /**
     * Besides the base listener setup, this starts the goods request, so it must run after
     * handleExtras has set goodsId.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        ((VirtualGoodsPresenter) presenter).getVirtualGoods(goodsId);
    }

    @Override
    public void initView() {
        super.initView();
        // Sizes the banner as a square the width of the screen, e.g. 1080 by 1080 on a display
        // 1080 pixels wide.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = DensityUtils.getScreenWidth();
        banner.setLayoutParams(layoutParams);

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each entry from the list given to setImages arrives here as an Object. It is
                // cast to String, which holds for the URL list parsed in showVirtualGoods.
                loadBannerImage(context, path, imageView);
            }

            public void loadBannerImage(Context context, Object path, ImageView imageView) {
                ImageLoader2.loadCenterCropDefault(context, (String) path, imageView);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
    }

    @Override
    public void showVirtualGoods(VirtualGoodsBean goods) {
        // An item with status "0" still renders, but it also gets the off-shelf toast. The buy
        // button repeats the same check.
        if ("0".equals(goods.getItemStatus())) {
            showToast("该商品已下架");
        }
        this.goods = goods;
        // picUrl holds a JSON array of URLs. Gson parses it into an ArrayList of Strings, matching
        // the String cast in the banner loader.
        List<String> imgs = new Gson().fromJson(goods.getPicUrl(), ArrayList.class);
        banner.setImages(imgs);
        banner.start();
        tvName.setText(goods.getItemName());
        tvDesc.setText(goods.getItemDesc());
        // Prefixes the yuan sign and passes the sizes 14 and 22 to StringUtils.formatPrice, which
        // builds the styled Spannable.
        Spannable spannable = StringUtils.formatPrice("¥" + goods.getPrice(), 14, 22);
        tvPrice.setText(spannable);

        // Loads the item's HTML detail as UTF-8 text, with no base URL and no history URL.
        wvDesc.loadDataWithBaseURL(null, goods.getMobileItemDetail(), "text/html", "utf-8", null);
    }

    @Override
    public void showVirtualPay(VirtualPayBean bean) {
        // Bundles the order number and amount from the pay bean with fixed values for PayActivity:
        // OPR_PAY_TYPE "3" and IS_VIP_ITEM "1".
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NO", bean.getOrderNo());
        bundle.putString("PAYMENT", bean.getPayment());
        bundle.putString("OPR_PAY_TYPE", "3");
        bundle.putString("IS_VIP_ITEM", "1");
        openActivity(PayActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from llContnet before destroy, as WebView.destroy expects. Nulling
        // the field makes a second pass skip this block.
        if (wvDesc != null) {
            llContnet.removeView(wvDesc);
            wvDesc.removeAllViews();
            wvDesc.destroy();
            wvDesc = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the banner stops cycling while the
        // screen is hidden.
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the member_detail2 analytics event on every resume, so returning from PayActivity
        // counts again.
        MobclickAgent.onEvent(context, "member_detail2");
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.iv_back, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                // Buy taps that come before the first showVirtualGoods are ignored without
                // feedback.
                if (goods == null) {
                    break;
                }
                // An off-shelf item stops here with a toast. Otherwise the pay request is sent for
                // goodsId.
                if ("0".equals(goods.getItemStatus())) {
                    showToast("该商品已下架");
                    return;
                }
                ((VirtualGoodsPresenter) presenter).payVirtualGoods(goodsId);
                break;
        }
    }
}
