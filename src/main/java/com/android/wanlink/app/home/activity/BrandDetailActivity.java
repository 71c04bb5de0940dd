/*
 * Shows one brand's page: a header, a horizontal strip of the brand's coupons, and a two-column
 * grid of its goods that loads more pages through a load-more footer. initView reads the brand id
 * from the launching intent. setListeners then asks the presenter for the brand, its coupons and
 * page 1 of goods. The presenter answers through the BrandCouponView callbacks. The sort,
 * free-shipping and price fields, together with pageNum, are the shared query state: every goods
 * request passes all of them. Each change of sort or filter empties the list and resets pageNum to
 * 1 before asking again.
 */
package com.android.wanlink.app.home.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.bean.BrandBean;
import com.android.wanlink.app.bean.CouponBrandBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.home.adapter.HomeGoodsAdapter;
import com.android.wanlink.app.home.presenter.HomeMallPresenter;
import com.android.wanlink.app.home.view.BrandCouponView;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends TitleBarMvpActivity<BrandCouponView, HomeMallPresenter> implements BrandCouponView {
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    @BindView(R.id.iv_screen_icon)
    ImageView ivScreenIcon;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sort1)
    TextView tvSort1;
    @BindView(R.id.tv_sort2)
    TextView tvSort2;
    @BindView(R.id.tv_sort3)
    TextView tvSort3;
    @BindView(R.id.tv_sort4)
    TextView tvSort4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_start_price)
    EditText etStartPrice;
    @BindView(R.id.et_end_price)
    EditText etEndPrice;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Intent extra key for the brand id read in initView; brandId stays null when the intent
     * carries no extras.
     */
    public static final String EXTRA_BRAND_ID = "BRAND_ID";
    private String brandId;
    /**
     * sortField starts at "1", matching the first sort tab, which is drawn as selected from the
     * start; sortOrder stays empty until tab 2 or the price tab sets it to "0" or "1".
     */
    private String sortField = "1";
    private String sortOrder = "";
    /**
     * Filter values stay empty until the screen panel sets them; freeShipping becomes "1" or "0"
     * from the tag and goes back to empty on reset.
     */
    private String freeShipping = "";
    private String startPrice = "";
    private String endPrice = "";
    /**
     * Page last requested. Load-more increments it, and showGoodsList compares it with 1 to decide
     * between replacing and appending the list.
     */
    private int pageNum = 1;
    private HomeGoodsAdapter goodsAdapter;
    /**
     * Footer from addNoMoreFooter; showGoodsList shows it once the last page has arrived.
     */
    private TextView noMoreView;
    /**
     * Holds the list last passed to showCouponBrands. onCouponReceived flips one entry's status in it
     * and redraws the strip from it.
     */
    private List<CouponBrandBean> coupons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected HomeMallPresenter createPresenter() {
        return createHomeMallPresenter();
    }

    /**
     * Subclasses can override this to supply a different presenter instance to createPresenter.
     */
    protected HomeMallPresenter createHomeMallPresenter() {
        return new HomeMallPresenter();
    }

    @Override
    public boolean showTitleBar() {
        // No base title bar; the layout's own iv_back closes the screen through onViewClicked.
        return false;
    }

    @Override
    public void initStatusBar() {
        // keyboardEnable(true) has ImmersionBar adjust the layout for the soft keyboard.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardEnable(true).init();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // All three requests use brandId, so initView must have read it from the intent before
        // this runs.
        presenter.getBrand(brandId);
        presenter.getCouponBrands(brandId);
        presenter.getGoodsList(brandId, sortField, sortOrder, freeShipping, startPrice, endPrice, pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null && getIntent().getExtras() != null) {
            brandId = getIntent().getStringExtra(EXTRA_BRAND_ID);
        }
        goodsAdapter = new HomeGoodsAdapter(context, new ArrayList<>());
        // The grid's own vertical scrolling is turned off, so the page's surrounding scrolling
        // views move it as part of the page.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        // The returned footer view is hidden or shown by showGoodsList.
        noMoreView = addNoMoreFooter(goodsAdapter);
        flowlayout.setAdapter(shippingTagAdapter);
        // Pull-to-refresh is off; only load-more at the bottom fetches, and it always moves
        // forward a page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advancing before the request makes showGoodsList append, because pageNum is no
                // longer 1.
                pageNum++;
                presenter.getGoodsList(brandId, sortField, sortOrder, freeShipping, startPrice, endPrice, pageNum);
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean item = (GoodsBean) adapter.getItem(position);
                // Items without an id do nothing; the spec id is passed as it is, even if empty.
                if (item != null && !TextUtils.isEmpty(item.getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("GOODS_ID", item.getId());
                    bundle.putString("SPEC_ID", item.getItemSpecConfigId());
                    openActivity(GoodsDetailActivity.class, bundle);
                }
            }
        });
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                // The adapter has a single tag, so position 0 is the free-shipping tag. No request
                // is made here: the value goes out with the next goods request, such as the one
                // from tv_sure or a sort tab.
                if (set.contains(0)) {
                    freeShipping = "1";
                } else {
                    freeShipping = "0";
                }
            }
        });
    }

    /**
     * tv_sort1, tv_sort2 and ll_sort3 share applySort. ll_sort4 only opens the rl_screen panel,
     * and tapping rl_screen hides it again.
     */
    @OnClick({R.id.iv_back, R.id.tv_sort1, R.id.tv_sort2, R.id.ll_sort3, R.id.ll_sort4, R.id.tv_reset, R.id.tv_sure, R.id.rl_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sort1:
            case R.id.tv_sort2:
            case R.id.ll_sort3:
                applySort(view.getId());
                break;
            case R.id.ll_sort4:
                ivScreenIcon.setImageResource(R.mipmap.goods_selected_icon);
                tvSort4.setTextColor(getResources().getColor(R.color.appColor));
                tvSort4.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                rlScreen.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_screen:
                rlScreen.setVisibility(View.GONE);
                break;
            // Reset clears both price boxes and the shipping flag, keeps the current sort, and
            // reloads from page 1.
            case R.id.tv_reset:
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                pageNum = 1;
                rlScreen.setVisibility(View.GONE);
                tvSort4.setTextColor(getResources().getColor(R.color.color444));
                tvSort4.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                ivScreenIcon.setImageResource(R.mipmap.goods_select_icon);
                etStartPrice.setText("");
                etEndPrice.setText("");
                freeShipping = "";
                startPrice = "";
                endPrice = "";
                // Redraws the shipping tag.
                shippingTagAdapter.notifyDataChanged();
                presenter.getGoodsList(brandId, sortField, sortOrder, freeShipping, startPrice, endPrice, pageNum);
                break;
            // Confirm sends the price boxes as typed strings, without checks, along with the
            // current freeShipping, and reloads from page 1.
            case R.id.tv_sure:
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                pageNum = 1;
                rlScreen.setVisibility(View.GONE);
                startPrice = etStartPrice.getText().toString();
                endPrice = etEndPrice.getText().toString();
                presenter.getGoodsList(brandId, sortField, sortOrder, freeShipping, startPrice, endPrice, pageNum);
                break;
        }
    }

    /**
     * First restores all three tabs to normal style and the neutral price icon, empties the list
     * and sets pageNum to 1. It then highlights the tapped tab, sets sortField and requests page
     * 1. The screen tab's style is left as it is.
     */
    private void applySort(int id) {
        tvSort1.setTextColor(getResources().getColor(R.color.color444));
        tvSort1.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tvSort2.setTextColor(getResources().getColor(R.color.color444));
        tvSort2.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        tvSort3.setTextColor(getResources().getColor(R.color.color444));
        tvSort3.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        ivPriceSort.setImageResource(R.mipmap.price_sort_icon);
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        pageNum = 1;
        switch (id) {
            case R.id.tv_sort1:
                tvSort1.setTextColor(getResources().getColor(R.color.appColor));
                tvSort1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                sortField = "1";
                presenter.getGoodsList(brandId, sortField, sortOrder, freeShipping, startPrice, endPrice, pageNum);
                break;
            case R.id.tv_sort2:
                tvSort2.setTextColor(getResources().getColor(R.color.appColor));
                tvSort2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                sortField = "2";
                // This tab always sends order "0".
                sortOrder = "0";
                presenter.getGoodsList(brandId, sortField, sortOrder, freeShipping, startPrice, endPrice, pageNum);
                break;
            case R.id.ll_sort3:
                tvSort3.setTextColor(getResources().getColor(R.color.appColor));
                tvSort3.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                sortField = "3";
                // Repeated taps flip the price order. From "0" it goes to "1"; from anything else,
                // including the initial empty string, it goes to "0". Example: the first tap after
                // opening gives "0" with price_sort_icon0 and the second gives "1". Coming from
                // tab 2, which left "0", the first tap gives "1".
                if ("0".equals(sortOrder)) {
                    sortOrder = "1";
                    ivPriceSort.setImageResource(R.mipmap.price_sort_icon1);
                } else {
                    sortOrder = "0";
                    ivPriceSort.setImageResource(R.mipmap.price_sort_icon0);
                }
                presenter.getGoodsList(brandId, sortField, sortOrder, freeShipping, startPrice, endPrice, pageNum);
                break;
        }
    }

    @Override
    public void showBrand(BrandBean bean) {
        // Banner is centre-cropped and the logo is loaded through the avatar loader.
        ImageLoader2.loadCenterCropDefault(context, bean.getBannerUrl(), ivBanner);
        ImageLoader2.loadAvatar(context, bean.getPicUrl(), ivLogo);
        tvName.setText(bean.getName());
    }

    @Override
    public void showCouponBrands(List<CouponBrandBean> coupons) {
        // Stored before the empty check so onCouponReceived works on this latest list.
        this.coupons = coupons;
        if (coupons == null || coupons.size() == 0) {
            hScrollView.setVisibility(View.GONE);
            llCoupon.removeAllViews();
            return;
        }
        hScrollView.setVisibility(View.VISIBLE);
        // Each call rebuilds the strip from scratch; onCouponReceived relies on this to redraw a
        // single coupon's state.
        llCoupon.removeAllViews();
        int screenWidth = DensityUtils.getScreenWidth();
        int itemHeight = DensityUtils.dp2px(105f);
        for (int i = 0; i < coupons.size(); i++) {
            final CouponBrandBean coupon = coupons.get(i);
            View view;
            // Item layout depends on the count. One coupon fills the screen width and shows its
            // receive date range. Two each take half the width, but never less than 180dp: on a
            // 720px screen at density 2.5, half is 360px, below 450px, so each becomes 450px and
            // the pair scrolls.
            if (coupons.size() == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.item_coupon1, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth, itemHeight));
                ((TextView) view.findViewById(R.id.tv_time)).
                        setText("领取时间 " + DateUtils.formatDate(coupon.getReceiveBeginTime(), "yyyy.MM.dd") + " - " + DateUtils.formatDate(coupon.getReceiveEndTime(), "yyyy.MM.dd"));
            } else if (coupons.size() == 2) {
                view = LayoutInflater.from(context).inflate(R.layout.item_coupon2, null);
                int width = screenWidth / 2;
                if (width < DensityUtils.dp2px(180f)) {
                    width = DensityUtils.dp2px(180f);
                }
                view.setLayoutParams(new ViewGroup.LayoutParams(width, itemHeight));
            } else if (coupons.size() == 3) {
                view = LayoutInflater.from(context).inflate(R.layout.item_coupon3, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 3, itemHeight));
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_coupon3, null);
                int width = screenWidth / 3 - DensityUtils.dp2px(10f);
                view.setLayoutParams(new ViewGroup.LayoutParams(width, itemHeight));
            }

            ((TextView) view.findViewById(R.id.tv_money)).setText(coupon.getFavMoney());
            ((TextView) view.findViewById(R.id.tv_total)).setText("满" + coupon.getFulfilMoeny() + "元可用");
            TextView tvGet = (TextView) view.findViewById(R.id.tv_get);
            // Only status "0" makes the item tappable, and the tap asks the presenter to receive
            // that coupon's id. Any other status shows a grey 已领取 with no click listener.
            if ("0".equals(coupon.getUserStatus())) {
                tvGet.setText("领取");
                tvGet.setTextColor(context.getResources().getColor(R.color.appColor));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.receiveCoupon(coupon.getId());
                    }
                });
            } else {
                tvGet.setTextColor(context.getResources().getColor(R.color.gray));
                tvGet.setText("已领取");
            }
            llCoupon.addView(view);
        }
    }

    @Override
    public void onCouponReceived(CouponReciveBean data) {
        // Marks the coupon whose id matches the response's couponId as "1" and redraws, which
        // drops that item's click listener. If no id matches, the strip is redrawn unchanged.
        for (int i = 0; i < coupons.size(); i++) {
            CouponBrandBean item = coupons.get(i);
            if (item.getId().equals(data.getCouponId())) {
                item.setUserStatus("1");
                break;
            }
        }
        showCouponBrands(coupons);
    }

    @Override
    public void showGoodsList(GoodsListBean data) {
        tvNum.setText("共" + data.getTotal() + "件商品");
        // Page 1 replaces the list, which covers a fresh sort or filter; later pages are appended.
        if (pageNum == 1) {
            goodsAdapter.setNewData(data.getRecords());
        } else {
            goodsAdapter.addData(data.getRecords());
        }
        // Ends the load-more spinner started by onLoadMore.
        refreshLayout.finishLoadMore();
        // Once the current page reaches the page count, the footer shows and load-more turns off.
        // For example, current 3 of 3 pages stops it, while 2 of 3 keeps it on. A later page-1
        // reload turns it back on when more pages exist.
        if (data.getCurrent() >= data.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Created along with the activity instance, so it already exists when initView attaches it.
     * onSelected and unSelected swap the tag's background and text colour to show its state.
     */
    private TagAdapter<String> shippingTagAdapter = new TagAdapter<String>(Arrays.asList("包邮")) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_screen_tag, null, false);
            tv.setText(s);
            return tv;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            TextView tvTag = (TextView) view;
            tvTag.setBackgroundResource(R.drawable.shape_app_solid12);
            tvTag.setTextColor(context.getResources().getColor(R.color.white));
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            TextView tvTag = (TextView) view;
            tvTag.setBackgroundResource(R.drawable.shape_bg_solid12);
            tvTag.setTextColor(context.getResources().getColor(R.color.color444));
        }
    };

}
