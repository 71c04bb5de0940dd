/*
 * Shows one product's detail page: the image banner, prices for the viewer's member class,
 * flash-sale countdowns, coupons, service labels, reviews, related-goods carousels and HTML tabs,
 * plus an in-page spec sheet for choosing a spec and a quantity. Data comes from the presenter
 * into the view callbacks. showGoodsDetail fills the page and picks selectedSpec. updatePriceView
 * then derives the shown prices, dealPrice, flashLimitApplied and any countdown from that spec.
 * The spec sheet's quantity checks read the same selectedSpec fields before addToCart or
 * updateCartCount is sent. The matching callbacks then post bus events or hand a one-item cart
 * list to the checkout screen. goodsDetail and selectedSpec stay null until the first detail
 * arrives, so click handlers that read them rely on that load having finished.
 */
package com.android.wanlink.app.cart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.CartBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsDetailBean;
import com.android.wanlink.app.bean.ItemParams;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.cart.presenter.GoodsDetailPresenter;
import com.android.wanlink.app.cart.view.GoodsDetailView;
import com.android.wanlink.app.order.activity.ReviewListActivity;
import com.android.wanlink.app.order.adapter.ReviewListAdapter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.helper.GoodsImageLoader;
import com.android.wanlink.helper.RoundedCornersTransform;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.android.wanlink.widget.dialog.GoodsCouponDialog;
import com.android.wanlink.widget.dialog.GoodsServeDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Acts both as the MVP view, receiving every presenter result through the GoodsDetailView
 * callbacks below, and as the owner of all click handling. The presenter comes from
 * createPresenter and is reached through the inherited presenter field.
 */
public class GoodsDetailActivity extends TitleBarMvpActivity<GoodsDetailView, GoodsDetailPresenter> implements GoodsDetailView {
    /**
     * Intent extra keys read in initView. The spec id is optional: when it is empty,
     * showGoodsDetail falls back to the detail's default spec id, and then to the first spec.
     */
    public static final String GOODS_ID_EXTRA = "GOODS_ID";
    public static final String SPEC_ID_EXTRA = "SPEC_ID";
    @BindView(R.id.ll_contnet)
    LinearLayout llContnet;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.view_empty_goods)
    RelativeLayout viewEmptyGoods;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.empty_name)
    TextView emptyName;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_top_tab)
    LinearLayout llTopTab;

    /**
     * goodsId is sent with every request this screen makes and is read again from the intent on
     * each initView, so a new intent switches the whole page to another product.
     */
    private String goodsId;
    private String specId;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vip_tag)
    TextView vipTag;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_collet)
    ImageView ivCollet;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_disable)
    TextView tvDisable;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.rv_review)
    RecyclerView rvReview;
    @BindView(R.id.wv_desc)
    WebView wvDesc;
    @BindView(R.id.wv_service)
    WebView wvService;
    @BindView(R.id.banner_goods)
    Banner bannerGoods;
    @BindView(R.id.flowLayout_spec)
    TagFlowLayout flowLayoutSpec;
    @BindView(R.id.arrow_coupon)
    ImageView arrowCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.coupon_money1)
    TextView couponMoney1;
    @BindView(R.id.coupon_name1)
    TextView couponName1;
    @BindView(R.id.coupon_money2)
    TextView couponMoney2;
    @BindView(R.id.coupon_name2)
    TextView couponName2;
    @BindView(R.id.dialog_goods_spec)
    RelativeLayout dialogGoodsSpec;
    @BindView(R.id.iv_spec_goods)
    ImageView ivSpecGoods;
    @BindView(R.id.tv_spec_price)
    TextView tvSpecPrice;
    @BindView(R.id.tv_spec_name)
    TextView tvSpecName;
    @BindView(R.id.tv_spec_disable)
    TextView tvSpecDisable;
    @BindView(R.id.tv_spec_tag)
    TextView tvSpecTag;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_spec_param)
    TextView tvSpecParam;
    @BindView(R.id.rl_flash1)
    RelativeLayout rlFlash1;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_vip_tag1)
    TextView tvVipTag1;
    @BindView(R.id.tv_vip_text)
    TextView tvVipText;
    @BindView(R.id.tv_flash_day)
    TextView tvFlashDay;
    @BindView(R.id.tv_flash_hour)
    TextView tvFlashHour;
    @BindView(R.id.tv_flash_minute)
    TextView tvFlashMinute;
    @BindView(R.id.tv_flash_second)
    TextView tvFlashSecond;
    @BindView(R.id.tv_flash_ms)
    TextView tvFlashMs;
    @BindView(R.id.tv_flash_price)
    TextView tvFlashPrice;
    @BindView(R.id.rl_flash2)
    RelativeLayout rlFlash2;
    @BindView(R.id.tv_flash_day2)
    TextView tvFlashDay2;
    @BindView(R.id.tv_flash_hour2)
    TextView tvFlashHour2;
    @BindView(R.id.tv_flash_minute2)
    TextView tvFlashMinute2;
    @BindView(R.id.tv_flash_second2)
    TextView tvFlashSecond2;
    @BindView(R.id.tv_flash_ms2)
    TextView tvFlashMs2;
    @BindView(R.id.tv_flash_price2)
    TextView tvFlashPrice2;
    @BindView(R.id.fl_serve)
    TagFlowLayout flServe;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.rl_rebate)
    RelativeLayout rlRebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_rebate_text)
    TextView tvRebateText;
    @BindView(R.id.et_spec_num)
    EditText etSpecNum;
    @BindView(R.id.tv_spec_add_car)
    TextView tvSpecAddCar;
    @BindView(R.id.tv_spec_buy)
    TextView tvSpecBuy;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.line_tab1)
    View lineTab1;
    @BindView(R.id.tv_tab11)
    TextView tvTab11;
    @BindView(R.id.line_tab11)
    View lineTab11;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.line_tab2)
    View lineTab2;
    @BindView(R.id.tv_tab21)
    TextView tvTab21;
    @BindView(R.id.line_tab21)
    View lineTab21;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.line_tab3)
    View lineTab3;
    @BindView(R.id.tv_tab31)
    TextView tvTab31;
    @BindView(R.id.line_tab31)
    View lineTab31;
    @BindView(R.id.tv_section1)
    TextView tvSection1;
    @BindView(R.id.line_section1)
    View lineSection1;
    @BindView(R.id.tv_section2)
    TextView tvSection2;
    @BindView(R.id.line_section2)
    View lineSection2;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.ll_alarm)
    LinearLayout llAlarm;
    @BindView(R.id.tv_cancel_alarm)
    TextView tvCancelAlarm;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.car_num)
    TextView tvCarNum;

    /**
     * Price attached to a direct purchase and to the checkout item. updatePriceView sets it to
     * ScVipPrice2 for classes other than "00" and to ScVipPrice1 for "00". During a running sale
     * it is switched to the discount price only when a member's remaining allowance and remaining
     * sale stock are both above zero.
     */
    private String dealPrice = "";//成交价格

    /**
     * True only while a flash sale is running and the viewer's class is not "00". It is reset to
     * false at each updatePriceView, and both quantity checks apply their activity-limit rules
     * only when it is set.
     */
    private boolean flashLimitApplied = false;//是否限购

    private GoodsDetailBean goodsDetail;

    /**
     * These defaults stay in place when no member is stored, so a viewer without member data falls
     * into every "00" pricing and banner branch.
     */
    private String memberId = "";
    private String vipClassId = "00";

    /**
     * Sale boundaries are parsed once per updatePriceView. nowMillis is sampled only then, so
     * countdown ticks subtract elapsed ticks from countdownMillis rather than reading the clock
     * again.
     */
    private long nowMillis = 0;//当前时间戳
    private long flashStartMillis = 0;//秒杀开始时间戳
    private long flashEndMillis = 0;//秒杀结束时间戳
    /**
     * Milliseconds left when the current countdown began. For a running sale this is the time to
     * its end; for an upcoming sale it is the time to its start.
     */
    private long countdownMillis;

    /**
     * Countdown parts are recomputed on every 100 ms tick from the remaining milliseconds.
     * countdownMs holds tenths of a second (0–9), not milliseconds.
     */
    private long countdownDays = 0;//秒杀倒计时天
    private long countdownHours = 0;//秒杀倒计时时
    private long countdownMinutes = 0;//秒杀倒计时分
    private long countdownSeconds = 0;//秒杀倒计时秒
    private long countdownMs = 0;//秒杀倒计时毫秒
    /**
     * Pads each countdown part to at least two digits, so 5 is shown as "05" and 123 days as
     * "123".
     */
    private DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * timerDisposable holds the pending scroll-to-top delay from showGoodsDetail, and
     * countdownDisposable holds the running countdown interval. Both are also passed to the
     * inherited addDisposable.
     */
    private Disposable timerDisposable;
    private Disposable countdownDisposable;

    private GoodsCouponDialog couponDialog;
    /**
     * couponPage is the last page requested and couponIndex is the list position of the coupon
     * being claimed. couponLastPage stops further paging. coupons accumulates the records of every
     * loaded page in arrival order.
     */
    private int couponPage = 1;
    private int couponIndex = 0;
    private boolean couponLastPage = false;
    private List<CouponListBean.RecordsBean> coupons = new ArrayList<>();

    /**
     * Connects the coupon dialog to the presenter. Scrolling to the end asks for the next page
     * until showCoupons marks the last one. Tapping a coupon remembers its position and asks to
     * claim it.
     */
    private GoodsCouponDialog.OnGoodsCouponListener couponListener = new GoodsCouponDialog.OnGoodsCouponListener() {
        @Override
        public void onLoadMore() {
            if (!couponLastPage) {
                couponPage++;
                presenter.loadCoupons(goodsId, couponPage);
            }
        }

        @Override
        public void onCouponSelected(int pos) {
            // The index is stored before the request because showCouponReceived only gets the
            // claim result and needs this position to remove the claimed entry from coupons.
            couponIndex = pos;
            CouponListBean.RecordsBean couponBean = coupons.get(pos);
            presenter.receiveCoupon(couponBean.getId());
        }
    };

    private GoodsServeDialog serveDialog;

    /**
     * Starts at 1 and changes only through the plus and minus buttons. It carries over unchanged
     * when another spec is tapped.
     */
    private int quantity = 1;
    /**
     * The highlighted spec. Prices, stock, limits, the sale state, the reminder id and the
     * checkout item all read from it, so it must be set before updatePriceView or any purchase
     * action runs.
     */
    private GoodsDetailBean.ItemSpecConfigListBean selectedSpec;
    private TagAdapter<GoodsDetailBean.ItemSpecConfigListBean> specAdapter;

    /**
     * Related goods are grouped into rows of up to three for bannerGoods. showGoodsDetail rebuilds
     * both lists, and the two section tabs swap which one the carousel shows.
     */
    private List<List<GoodsBean>> hotRecordRows = new ArrayList<>();
    private List<List<GoodsBean>> hotSellRows = new ArrayList<>();

    private ReviewListAdapter reviewAdapter;

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Issues the three first loads: detail, first coupon page and cart badge count. goodsId and
     * memberId must already be filled by initView, which is why onNewIntent calls initView before
     * this method.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        presenter.loadGoodsDetail(goodsId, memberId);
        presenter.loadCoupons(goodsId, couponPage);
        presenter.loadCartCount();
    }

    @Override
    public void initStatusBar() {
        // Dark status-bar icons over the page, with keyboardEnable so the quantity field can stay
        // visible when the keyboard opens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Reuses this activity for another product. setIntent makes initView read the new extras.
     * Coupon paging is reset so the first page of the new product is not appended to the previous
     * product's coupons or treated as a later page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        coupons.clear();
        couponPage = 1;
        couponLastPage = false;
        initView();
        setListeners();
    }

    @Override
    public void initView() {
        super.initView();
        // Member data is read again on every initView, so a member change since the last load
        // affects the next pricing pass.
        MemberDtoBean memberDto = UserManager.getInstance().getMemberDto();
        if (memberDto != null) {
            vipClassId = memberDto.getVipClsId();
            memberId = memberDto.getId();
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            goodsId = getIntent().getStringExtra(GOODS_ID_EXTRA);
            specId = getIntent().getStringExtra(SPEC_ID_EXTRA);
        }
        // The main banner is made square at full screen width, so a 1080 px wide screen gives a
        // 1080 × 1080 px banner.
        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        bannerParams.width = DensityUtils.getScreenWidth();
        bannerParams.height = DensityUtils.getScreenWidth();
        banner.setLayoutParams(bannerParams);
        banner.setIndicatorGravity(7);
        // Each banner path is cast to String, so the list given to banner.setImages in
        // showGoodsDetail must hold URL strings.
        banner.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                displayBanner(context, path, imageView);
            }

            public void displayBanner(Context context, Object path, ImageView imageView) {
                ImageLoader2.loadCenterCropDefault(context, (String) path, imageView);
            }
        });
        // The related-goods carousel is as tall as a third of the screen width plus 105 dp; on a
        // 1080 px wide screen that is 360 px plus 105 dp.
        int bannerHeight = DensityUtils.getScreenWidth() / 3 + DensityUtils.dp2px(105.0f);
        bannerGoods.setImageLoader(new GoodsImageLoader(context));
        ViewGroup.LayoutParams layoutParams = bannerGoods.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = bannerHeight;
        bannerGoods.setLayoutParams(layoutParams);
        // A single coupon dialog serves the activity's whole life. showCoupons and
        // showCouponReceived push the current list into it.
        couponDialog = new GoodsCouponDialog();
        couponDialog.setup(context, couponListener);
        // The spec-parameters tab content gets a fixed height of the screen height minus 130 dp
        // instead of wrapping its content.
        ViewGroup.LayoutParams params = llSpec.getLayoutParams();
        params.height = DensityUtils.getScreenHeight() - DensityUtils.dp2px(130.0f);
        llSpec.setLayoutParams(params);
        // The adapter is created only once, so the click listener attached in initData survives
        // the initView call that onNewIntent makes.
        if (reviewAdapter == null) {
            reviewAdapter = new ReviewListAdapter(context, new ArrayList<>());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Tapping a spec tag makes that spec the selected one and keeps the highlight on it alone.
        // It then reruns updatePriceView, which refreshes prices, labels, buttons and any
        // countdown for that spec.
        flowLayoutSpec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selectedSpec = specAdapter.getItem(position);
                specAdapter.setSelectedList(new int[]{position});
                updatePriceView();
                return false;
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the pinned copy of the tab bar once the page has scrolled past the top
                // edge of the inline tab bar, and hides it while that edge is still on screen.
                if (scrollY > llTab.getTop()) {
                    llTopTab.setVisibility(View.VISIBLE);
                } else {
                    llTopTab.setVisibility(View.GONE);
                }
            }
        });
        // Tapping any review row opens the full review list for this product, not the tapped
        // review alone.
        reviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goodsId);
                openActivity(ReviewListActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_collect, R.id.ll_car, R.id.tv_add_car, R.id.tv_buy, R.id.tv_cancel_alarm, R.id.rl_serve,
            R.id.fl_serve, R.id.rl_vip, R.id.rl_coupon, R.id.rl_spec, R.id.rl_tab1, R.id.rl_tab11, R.id.rl_tab2,
            R.id.rl_tab21, R.id.rl_tab3, R.id.rl_tab31, R.id.rl_evaluate, R.id.iv_share, R.id.ll_buy,
            R.id.iv_spec_minus, R.id.iv_spec_plus, R.id.iv_spec_close, R.id.dialog_goods_spec, R.id.tv_spec_buy,
            R.id.tv_spec_add_car, R.id.empty_btn, R.id.ll_alarm, R.id.rl_section1, R.id.rl_section2})
    public void onViewClicked(View view) {
        // One handler for every bound view. Cases that read goodsDetail or selectedSpec assume the
        // detail has already loaded. Several cases return early after a toast or a login redirect
        // so that no request is sent.
        switch (view.getId()) {
            // The empty-state button goes to page 0 of the main screen and finishes this screen,
            // so back does not return to the off-shelf product.
            case R.id.empty_btn: {
                Bundle bundle = new Bundle();
                bundle.putInt("FRAGMENT_PAGE", 0);
                openActivityAndFinish(MainActivity.class, bundle);
            }
            break;
            case R.id.iv_back:
                finish();
                break;
            // Both the close icon and a tap on the sheet's backdrop hide the spec sheet.
            case R.id.iv_spec_close:
            case R.id.dialog_goods_spec:
                dialogGoodsSpec.setVisibility(View.GONE);
                break;
            case R.id.fl_serve:
            case R.id.rl_serve:
                // The service dialog exists only after showGoodsDetail has created it, so a tap
                // before the detail loads does nothing.
                if (serveDialog != null) {
                    serveDialog.show(getSupportFragmentManager());
                }
                break;
            // Buy opens the spec sheet with only its buy button, add-to-cart opens it with only
            // its cart button, and the spec row opens it with both.
            case R.id.ll_buy:
            case R.id.tv_buy:
                dialogGoodsSpec.setVisibility(View.VISIBLE);
                tvSpecAddCar.setVisibility(View.GONE);
                tvSpecBuy.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_car:
                dialogGoodsSpec.setVisibility(View.VISIBLE);
                tvSpecAddCar.setVisibility(View.VISIBLE);
                tvSpecBuy.setVisibility(View.GONE);
                break;
            case R.id.ll_collect:
                if (!isLoggedIn()) {
                    goToLogin();
                    return;
                }
                // Sends "1" when the current state is "0" and "0" for any other value. showMessage
                // applies the returned state to the icon and to goodsDetail.
                if ("0".equals(goodsDetail.getIsCollect())) {
                    presenter.collectGoods(goodsId, "1");
                } else {
                    presenter.collectGoods(goodsId, "0");
                }
                break;
            // Opens page 2 of the main screen without finishing, so back returns to this product.
            case R.id.ll_car: {
                Bundle bundle = new Bundle();
                bundle.putInt("FRAGMENT_PAGE", 2);
                openActivity(MainActivity.class, bundle);
            }
            break;
            case R.id.tv_cancel_alarm:
                // Cancels the sale reminder by sending the notice id stored on the selected spec.
                // hideLoading2 clears the id and swaps the buttons back when the request succeeds.
                if ("0".equals(goodsDetail.getStatus())) {
                    showToast("该商品已下架");
                    return;
                }
                if (!isLoggedIn()) {
                    goToLogin();
                    return;
                }
                presenter.removeCartItem(selectedSpec.getFlashNoticeId());
                break;
            // The member banner goes to page 1 of the main screen and finishes this screen.
            case R.id.rl_vip: {
                Bundle bundle = new Bundle();
                bundle.putInt("FRAGMENT_PAGE", 1);
                openActivityAndFinish(MainActivity.class, bundle);
            }
            break;
            case R.id.rl_coupon:
                // The coupon dialog opens only once at least one coupon has been loaded.
                if (couponDialog != null && coupons.size() > 0) {
                    couponDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.rl_spec:
                dialogGoodsSpec.setVisibility(View.VISIBLE);
                tvSpecAddCar.setVisibility(View.VISIBLE);
                tvSpecBuy.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_tab1:
            case R.id.rl_tab11:
                // The three tabs exist twice, once inline and once in the pinned bar. Each tab
                // case therefore greys all six labels and hides all six underlines, then
                // highlights the chosen pair and shows its single content view: the description
                // WebView, the spec block or the after-sale WebView.
                tvTab1.setTextColor(getResources().getColor(R.color.color444));
                lineTab1.setVisibility(View.GONE);
                tvTab11.setTextColor(getResources().getColor(R.color.color444));
                lineTab11.setVisibility(View.GONE);

                tvTab2.setTextColor(getResources().getColor(R.color.color444));
                lineTab2.setVisibility(View.GONE);
                tvTab21.setTextColor(getResources().getColor(R.color.color444));
                lineTab21.setVisibility(View.GONE);

                tvTab3.setTextColor(getResources().getColor(R.color.color444));
                lineTab3.setVisibility(View.GONE);
                tvTab31.setTextColor(getResources().getColor(R.color.color444));
                lineTab31.setVisibility(View.GONE);

                wvDesc.setVisibility(View.VISIBLE);
                llSpec.setVisibility(View.GONE);
                wvService.setVisibility(View.GONE);
                tvTab1.setTextColor(getResources().getColor(R.color.appColor));
                lineTab1.setVisibility(View.VISIBLE);
                tvTab11.setTextColor(getResources().getColor(R.color.appColor));
                lineTab11.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_tab2:
            case R.id.rl_tab21:
                tvTab1.setTextColor(getResources().getColor(R.color.color444));
                lineTab1.setVisibility(View.GONE);
                tvTab11.setTextColor(getResources().getColor(R.color.color444));
                lineTab11.setVisibility(View.GONE);

                tvTab2.setTextColor(getResources().getColor(R.color.color444));
                lineTab2.setVisibility(View.GONE);
                tvTab21.setTextColor(getResources().getColor(R.color.color444));
                lineTab21.setVisibility(View.GONE);

                tvTab3.setTextColor(getResources().getColor(R.color.color444));
                lineTab3.setVisibility(View.GONE);
                tvTab31.setTextColor(getResources().getColor(R.color.color444));
                lineTab31.setVisibility(View.GONE);

                wvDesc.setVisibility(View.GONE);
                llSpec.setVisibility(View.VISIBLE);
                wvService.setVisibility(View.GONE);
                tvTab2.setTextColor(getResources().getColor(R.color.appColor));
                lineTab2.setVisibility(View.VISIBLE);
                tvTab21.setTextColor(getResources().getColor(R.color.appColor));
                lineTab21.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_tab3:
            case R.id.rl_tab31:
                tvTab1.setTextColor(getResources().getColor(R.color.color444));
                lineTab1.setVisibility(View.GONE);
                tvTab11.setTextColor(getResources().getColor(R.color.color444));
                lineTab11.setVisibility(View.GONE);

                tvTab2.setTextColor(getResources().getColor(R.color.color444));
                lineTab2.setVisibility(View.GONE);
                tvTab21.setTextColor(getResources().getColor(R.color.color444));
                lineTab21.setVisibility(View.GONE);

                tvTab3.setTextColor(getResources().getColor(R.color.color444));
                lineTab3.setVisibility(View.GONE);
                tvTab31.setTextColor(getResources().getColor(R.color.color444));
                lineTab31.setVisibility(View.GONE);

                wvDesc.setVisibility(View.GONE);
                llSpec.setVisibility(View.GONE);
                wvService.setVisibility(View.VISIBLE);
                tvTab3.setTextColor(getResources().getColor(R.color.appColor));
                lineTab3.setVisibility(View.VISIBLE);
                tvTab31.setTextColor(getResources().getColor(R.color.appColor));
                lineTab31.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_evaluate: {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goodsId);
                openActivity(ReviewListActivity.class, bundle);
            }
            break;
            case R.id.iv_share:
                // Sharing is refused for off-shelf goods.
                if ("0".equals(goodsDetail.getStatus())) {
                    showToast("该商品已下架");
                    return;
                }
                // The configured share text is used only in the flash branch below. It is chosen
                // when the selected spec has both sale times, whether or not the sale is currently
                // running.
                ConfigBean shareConfig = UserManager.getInstance().findConfigByCode("flash_item_share_describe");
                GoodsDetailBean.ItemScItemLinkDtoBean itemLink = goodsDetail.getItemScItemLinkDto();
                UMImage thumb = new UMImage(context, itemLink.getMainPicUrl());
                UMWeb uMWeb = new UMWeb(itemLink.getLinkUrl());
                uMWeb.setTitle(itemLink.getName());
                uMWeb.setThumb(thumb);
                if (!TextUtils.isEmpty(selectedSpec.getStartTime())
                        && !TextUtils.isEmpty(selectedSpec.getEndTime())) {
                    uMWeb.setDescription(shareConfig.getValue());
                } else {
                    uMWeb.setDescription(itemLink.getDescribe());
                }
                // Only the two WeChat targets are offered. Of the share results, only an error
                // gives feedback, as a toast with its message.
                new ShareAction(this)
                        .withMedia(uMWeb)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                showToast(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        }).open();
                break;
            case R.id.iv_spec_minus: // 减少商品数量
                if ("0".equals(goodsDetail.getStatus())) {
                    showToast("该商品已下架");
                    return;
                }
                // Quantity is never lowered below 1. No stock or limit check is needed to decrease
                // it.
                if (quantity > 1) {
                    quantity--;
                    etSpecNum.setText(String.valueOf(quantity));
                }
                break;
            case R.id.iv_spec_plus: // 增加商品数量
                // The check runs before the increment, so it asks whether one more unit still fits
                // within stock and limits.
                if (!checkQuantityForAdd()) {
                    return;
                }

                quantity++;
                etSpecNum.setText(String.valueOf(quantity));
                break;
            case R.id.ll_alarm:
                if ("0".equals(goodsDetail.getStatus())) {
                    showToast("该商品已下架");
                    return;
                }
                if (!isLoggedIn()) {
                    goToLogin();
                    return;
                }
                // Subscribes to a reminder for the upcoming sale of the selected spec.
                // showFlashNotice stores the returned id so that the cancel button can send it
                // later.
                presenter.loadFlashNotice(selectedSpec.getFlashConfigId(), selectedSpec.getId());
                break;
            case R.id.rl_section1:
                tvSection1.setTextColor(getResources().getColor(R.color.appColor));
                lineSection1.setVisibility(View.VISIBLE);

                tvSection2.setTextColor(getResources().getColor(R.color.color444));
                lineSection2.setVisibility(View.GONE);
                // Each section tab moves the highlight and swaps the carousel's row list, then
                // restarts the carousel so the new rows are shown.
                bannerGoods.setImages(hotRecordRows);
                bannerGoods.start();
                break;
            case R.id.rl_section2:
                tvSection1.setTextColor(getResources().getColor(R.color.color444));
                lineSection1.setVisibility(View.GONE);

                tvSection2.setTextColor(getResources().getColor(R.color.appColor));
                lineSection2.setVisibility(View.VISIBLE);
                bannerGoods.setImages(hotSellRows);
                bannerGoods.start();
                break;
            case R.id.tv_spec_add_car: {

                if (!isLoggedIn()) {
                    goToLogin();
                    return;
                }

                // The sheet is closed before the limits are checked, so a refused check leaves it
                // closed with only a toast. Type 1 tells checkBuyLimit's confirm dialog to repeat
                // the add-to-cart request.
                dialogGoodsSpec.setVisibility(View.GONE);
                if (!checkBuyLimit(1)) return;
                presenter.addToCart(goodsId, quantity, selectedSpec.getId());
            }
            break;
            case R.id.tv_spec_buy:
                if (!isLoggedIn()) {
                    goToLogin();
                    return;
                }

                dialogGoodsSpec.setVisibility(View.GONE);
                if (!checkBuyLimit(2)) return;

                // A direct purchase sends a one-item JSON list with the quantity, the item and
                // spec ids, the postage flag and dealPrice. The updateCartCount callback carries
                // on to checkout.
                List<ItemParams> itemParams = new ArrayList<>();
                ItemParams param = new ItemParams();
                param.setAmount(String.valueOf(quantity));
                param.setItemId(goodsId);
                param.setIsPostage(goodsDetail.getIsPostage());
                param.setSpecItemConfigId(selectedSpec.getId());
                param.setDealPrice(dealPrice);
                itemParams.add(param);
                presenter.updateCartCount(new Gson().toJson(itemParams));
                break;
        }
    }

    // 验证加入购物车数量
    private boolean checkQuantityForAdd() {
        // 是否下架
        if ("0".equals(goodsDetail.getStatus())) {
            showToast("该商品已下架");
            return false;
        }

        // These three spec fields must be integer strings, because Integer.parseInt throws on
        // anything else, including null. Every comparison here uses <= because quantity has not
        // yet been incremented. For example, with 5 in stock and quantity 5, the plus button is
        // refused, since 6 would exceed stock.
        String stockQty = selectedSpec.getStockQty();//目前库存
        String activityMemberLimit = selectedSpec.getActivityMemberLimit();//剩余限购量
        String lastActivityQty = selectedSpec.getLastActivityQty();//剩余活动量

        if (Integer.parseInt(stockQty) <= quantity) {
            showToast("该商品库存还剩" + stockQty + "件");
            return false;
        }

        // When the welfare flag is "1", the remaining per-member allowance caps the quantity. An
        // allowance of 0 means nothing more may be bought.
        if ("1".equals(selectedSpec.getIsWelfareItem())) { // 1 是
            if (Integer.parseInt(activityMemberLimit) == 0) {
                showToast("您已超出限购数量");
                return false;
            } else if (Integer.parseInt(activityMemberLimit) <= quantity) {
                showToast("该商品限购" + activityMemberLimit + "件");
                return false;
            }
        }

        // Activity limits apply only during a running sale for members. When either remaining
        // count is 0 the viewer is warned that extra units cost the original price, but the method
        // still returns true and the increment goes ahead.
        if (flashLimitApplied) { // 活动限购
            if (!"00".equals(vipClassId)) { // 是否是VIP
                if (Integer.parseInt(activityMemberLimit) > 0 && Integer.parseInt(lastActivityQty) > 0) {  // 是否满足限购数量
                    if (Integer.parseInt(activityMemberLimit) == 0) {
                        showToast("您已超出限购数量");
                        return false;
                    } else if (Integer.parseInt(activityMemberLimit) <= quantity) {
                        showToast("该商品限购" + activityMemberLimit + "件");
                        return false;
                    } else if (Integer.parseInt(lastActivityQty) <= quantity) {
                        showToast("该商品限购库存还剩" + lastActivityQty + "件");
                        return false;
                    }
                } else {
                    showToast("超过限购数量将以原价购买");
                }
            }
        }

        // Reached only when no rule refused, and then the caller increments quantity.
        return true;
    }

    // 验证购买商品数量
    private boolean checkBuyLimit(final int type) {
        // 是否下架
        if ("0".equals(goodsDetail.getStatus())) {
            showToast("该商品已下架");
            return false;
        }

        // Applies the same rules as checkQuantityForAdd to the final quantity, so the comparisons
        // use < : with 5 in stock, quantity 5 passes and quantity 6 is refused. type is 1 for
        // add-to-cart and any other value for purchase.
        String stockQty = selectedSpec.getStockQty();//目前库存
        String activityMemberLimit = selectedSpec.getActivityMemberLimit();//剩余限购量
        String lastActivityQty = selectedSpec.getLastActivityQty();//剩余活动量

        if (Integer.parseInt(stockQty) < quantity) {
            showToast("该商品库存还剩" + stockQty + "件");
            return false;
        }

        if ("1".equals(selectedSpec.getIsWelfareItem())) { // 1 是
            if (Integer.parseInt(activityMemberLimit) == 0) {
                showToast("您已超出限购数量");
                return false;
            } else if (Integer.parseInt(activityMemberLimit) < quantity) {
                showToast("该商品限购" + activityMemberLimit + "件");
                return false;
            }
        }

        // This block is evaluated only while a member is viewing a running sale, matching when
        // updatePriceView sets flashLimitApplied.
        if (flashLimitApplied) {
            if (!"00".equals(vipClassId)) { // 是否是VIP
                if (Integer.parseInt(activityMemberLimit) > 0 && Integer.parseInt(lastActivityQty) > 0) {  // 是否满足限购数量
                    if (Integer.parseInt(activityMemberLimit) == 0) {
                        showToast("您已超出限购数量");
                        return false;
                    } else if (Integer.parseInt(activityMemberLimit) < quantity) {
                        showToast("该商品限购" + activityMemberLimit + "件");
                        return false;
                    } else if (Integer.parseInt(lastActivityQty) < quantity) {
                        showToast("该商品限购库存还剩" + lastActivityQty + "件");
                        return false;
                    }
                } else {
                    // When either the member's allowance or the remaining sale stock is used up,
                    // the viewer is asked to confirm buying at the original price. The method
                    // returns false so the caller stops. Confirming repeats the add-to-cart or
                    // purchase request from inside the dialog without running these checks again.
                    // In this case dealPrice was not switched to the discount price, so a purchase
                    // carries the member price.
                    CommonDialog dialog = new CommonDialog(context);
                    dialog.setTitleText("超过限购数量将以原价购买")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (type == 1) { // 加入购物车
                                        presenter.addToCart(goodsId, quantity, selectedSpec.getId());
                                    } else {
                                        List<ItemParams> itemParams = new ArrayList<>();
                                        ItemParams param = new ItemParams();
                                        param.setAmount(String.valueOf(quantity));
                                        param.setItemId(goodsId);
                                        param.setIsPostage(goodsDetail.getIsPostage());
                                        param.setSpecItemConfigId(selectedSpec.getId());
                                        param.setDealPrice(dealPrice);
                                        itemParams.add(param);
                                        presenter.updateCartCount(new Gson().toJson(itemParams));
                                    }
                                }
                            })
                            .show();
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void showGoodsDetail(GoodsDetailBean detail) {
        // Stored first because the click handlers, updatePriceView and updateCartCount all read
        // it. Everything below rebuilds the page for this detail and runs again for each detail
        // that arrives, including after onNewIntent.
        goodsDetail = detail;

        // Status "0" shows the off-shelf overlay with the product's main picture and name over the
        // rest of the page.
        if ("0".equals(detail.getStatus())) {
            viewEmptyGoods.setVisibility(View.VISIBLE);

            RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtils.dp2px(3.0f));
            transform.setSquareCorners(true, true, false, false);
            Glide.with(context)
                    .load(detail.getMainPicUrl())
                    .centerCrop()
                    .transform(transform)
                    .into(emptyIcon);
            emptyName.setText(detail.getName());
        } else {
            viewEmptyGoods.setVisibility(View.GONE);
        }

        Gson gson = new Gson();
        // picUrl holds a JSON array of image URLs that Gson parses into a list of strings. The
        // banner loader in initView casts each entry to String.
        ArrayList<String> images = gson.fromJson(detail.getPicUrl(), ArrayList.class);
        banner.setImages(images);
        banner.start();

        // When the autotrophy flag is not "0", the tag is shown and the name gets leading spaces,
        // both on the page and in the spec sheet.
        if ("0".equals(detail.getIsAutotrophy())) {
            tvTag.setVisibility(View.GONE);
            tvName.setText(detail.getName());

            tvSpecTag.setVisibility(View.GONE);
            tvSpecName.setText(detail.getName());
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvName.setText("         " + detail.getName());

            tvSpecTag.setVisibility(View.VISIBLE);
            tvSpecName.setText("         " + detail.getName());
        }

        // labelList must not be null. An empty list hides the tag row instead of showing an empty
        // one.
        if (detail.getLabelList().size() > 0) {
            flowlayout.setVisibility(View.VISIBLE);

            flowlayout.setAdapter(new TagAdapter<String>(detail.getLabelList()) {
                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    TextView vTag = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.item_goods_tag, null, false);
                    vTag.setText(bean);
                    return vTag;
                }
            });
        } else {
            flowlayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detail.getDescribe())) {
            tvDesc.setText(detail.getDescribe());
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        if ("0".equals(detail.getIsCollect())) {
            ivCollet.setImageResource(R.mipmap.goods_collect);
        } else {
            ivCollet.setImageResource(R.mipmap.goods_collected);
        }

        // A new spec adapter is built for each detail. Highlighted tags get the solid app-colour
        // background with white text, and plain tags get the grey background with hint-coloured
        // text.
        specAdapter = new TagAdapter<GoodsDetailBean.ItemSpecConfigListBean>
                (detail.getItemSpecConfigList()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailBean.ItemSpecConfigListBean bean) {
                TextView vTag = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_spec_tag, null);
                vTag.setText(bean.getItemSpecItemName());
                return vTag;
            }

            // selected state
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView vTag = (TextView) view;
                vTag.setBackgroundResource(R.drawable.shape_app_solid3);
                vTag.setTextColor(context.getResources().getColor(R.color.white));
            }

            // unselected state
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView vTag = (TextView) view;
                vTag.setBackgroundResource(R.drawable.shape_bg_solid3);
                vTag.setTextColor(context.getResources().getColor(R.color.hint));
            }
        };
        flowLayoutSpec.setAdapter(specAdapter);

        // Spec choice: the intent's spec id, or else the detail's default spec id. If that id
        // matches no spec, the first spec is used, so the spec list must hold at least one entry.
        if (TextUtils.isEmpty(specId)) {
            specId = detail.getItemSpecConfigId();
        }

        selectedSpec = detail.getItemSpecConfigListBean(specId);
        if (selectedSpec != null) {
            int selectedIndex = detail.getItemSpecConfigListIndex(specId);
            specAdapter.setSelectedList(new int[]{selectedIndex});
        } else {
            selectedSpec = detail.getItemSpecConfigList().get(0);
            specAdapter.setSelectedList(new int[]{0});
        }

        // Runs only after selectedSpec is set, because every price and label it writes comes from
        // that spec.
        updatePriceView();

        List<GoodsDetailBean.ItemLabelRemarkListBean> serves = goodsDetail.getItemLabelRemarkList();
        List<GoodsDetailBean.ItemLabelRemarkListBean> subServes = new ArrayList<>();
        // Only the first three service labels appear inline, while the dialog gets the full list.
        // With 5 labels, 3 are shown on the page and 5 in the dialog.
        for (int i = 0; i < serves.size(); i++) {
            if (i < 3) {
                subServes.add(serves.get(i));
            }
        }
        flServe.setAdapter(new TagAdapter<GoodsDetailBean.ItemLabelRemarkListBean>
                (subServes) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailBean.ItemLabelRemarkListBean bean) {
                View serve = LayoutInflater.from(context)
                        .inflate(R.layout.item_goods_serve_tag, null);
                TextView vText = serve.findViewById(R.id.text);
                vText.setText(bean.getLabelName());
                return serve;
            }
        });

        // A new service dialog is created for each detail so it holds this product's labels.
        serveDialog = new GoodsServeDialog();
        serveDialog.setup(context, detail.getItemLabelRemarkList());

        tvEvaluate.setText("商品评价(" + detail.getReviewNumber() + ")");
        tvReview.setText(detail.getReviewScore());
        reviewAdapter.setNewData(detail.getItemReviewList());
        // Vertical scrolling is turned off so the review list grows to its full height and scrolls
        // with the outer NestedScrollView.
        rvReview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        addDividerDecoration(rvReview);
        rvReview.setAdapter(reviewAdapter);

        List<GoodsBean> hotRecords = detail.getHotRecordList();
        hotRecordRows = new ArrayList<>();
        // Groups the goods into rows of three, with a shorter last row. For example, 7 goods give
        // rows [0,1,2], [3,4,5] and [6]. An empty list gives no rows.
        for (int i = 0; i < hotRecords.size(); i = i + 3) {
            List<GoodsBean> row = new ArrayList<>();
            if (i < hotRecords.size()) {
                row.add(hotRecords.get(i));
            }
            if (i + 1 < hotRecords.size()) {
                row.add(hotRecords.get(i + 1));
            }
            if (i + 2 < hotRecords.size()) {
                row.add(hotRecords.get(i + 2));
            }
            hotRecordRows.add(row);
        }

        List<GoodsBean> hotSell = detail.getHotSellList();
        hotSellRows = new ArrayList<>();
        for (int i = 0; i < hotSell.size(); i = i + 3) {
            List<GoodsBean> row = new ArrayList<>();
            if (i < hotSell.size()) {
                row.add(hotSell.get(i));
            }
            if (i + 1 < hotSell.size()) {
                row.add(hotSell.get(i + 1));
            }
            if (i + 2 < hotSell.size()) {
                row.add(hotSell.get(i + 2));
            }
            hotSellRows.add(row);
        }

        // The carousel always starts on the hotRecordRows list after a detail load.
        bannerGoods.setImages(hotRecordRows);
        bannerGoods.start();

        // The spec-params object must be present, because place, unit and brand are read from it
        // without a null check.
        GoodsDetailBean.ItemScItemSpecPramsBean itemParam = detail.getItemScItemSpecPrams();
        tvPlace.setText(itemParam.getProductPlace());
        tvUnit.setText(itemParam.getUnitName());
        tvBrand.setText(itemParam.getBrandName());

        // Both HTML strings are loaded with a null base URL, so any relative links inside them
        // have nothing to resolve against.
        wvDesc.loadDataWithBaseURL(null,
                detail.getItemDescMobile(), "text/html", "utf-8", null);
        wvService.loadDataWithBaseURL(null,
                detail.getAfterSale(), "text/html", "utf-8", null);

        // scroll back to the top once the content has been laid out
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so that updatePriceView can dispose it. A spec tap within the 200
                        // ms window therefore cancels the scroll-to-top.
                        timerDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The null check covers a tick arriving after the view has gone. The
                        // scroll is skipped when the page is already at the top.
                        if (scrollView != null && scrollView.getScrollY() > 0) {
                            scrollView.scrollTo(0, 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Clears the field after either ending so a later updatePriceView does not
                        // dispose a finished timer.
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                            timerDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                            timerDisposable = null;
                        }
                    }
                });
    }

    /**
     * Recomputes everything that depends on selectedSpec and the member class. Later blocks
     * override the visibility set by earlier ones, in this order: prices, sold-out and exclusive
     * labels, member banner, rebate bar, then flash-sale state. It runs after a detail load, on
     * every spec tap and whenever a countdown reaches zero.
     */
    public void updatePriceView() {
        rlFlash1.setVisibility(View.GONE);
        rlFlash2.setVisibility(View.GONE);
        // A running sale hides the price row for members; another spec shows it again.
        llPrice.setVisibility(View.VISIBLE);

        // Cancels any scroll-to-top still pending from showGoodsDetail.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        if (selectedSpec != null) {
            // The spec sheet shows the spec's own picture when it has one and the product's main
            // picture otherwise.
            if (!TextUtils.isEmpty(selectedSpec.getPicUrl())) {
                ImageLoader2.loadRoundedWithDefault(context,
                        selectedSpec.getPicUrl(), ivSpecGoods, 6);
            } else {
                ImageLoader2.loadRoundedWithDefault(context,
                        goodsDetail.getMainPicUrl(), ivSpecGoods, 6);
            }

            // Classes other than "00" pay ScVipPrice2, with ScVipPrice1 shown struck through.
            // Class "00" pays ScVipPrice1 alone, with the second price hidden.
            if (!vipClassId.equals("00")) { //VIP
                dealPrice = selectedSpec.getScVipPrice2();
                Spannable price = StringUtils.formatPrice("¥" + selectedSpec.getScVipPrice2(), 14, 22);
                tvVipPrice.setText(price);
                tvSpecPrice.setText(price);

                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("¥" + selectedSpec.getScVipPrice1());
                // The strike-through bit is OR-ed into the existing paint flags, so the paint's
                // other flags are kept.
                tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else { // 普通会员
                dealPrice = selectedSpec.getScVipPrice1();
                Spannable price = StringUtils.formatPrice("¥" + selectedSpec.getScVipPrice1(), 14, 22);
                tvVipPrice.setText(price);
                tvSpecPrice.setText(price);

                tvPrice.setVisibility(View.GONE);
            }

            String stockQty = selectedSpec.getStockQty();//目前库存
            String activityMemberLimit = selectedSpec.getActivityMemberLimit();//剩余限购量
            String lastActivityQty = selectedSpec.getLastActivityQty();//剩余活动量

            // A stock of 0 shows the sold-out label on both the page and the sheet. Later blocks
            // can still replace or hide this label.
            if (Integer.parseInt(stockQty) == 0) {
                tvDisable.setVisibility(View.VISIBLE);
                tvDisable.setText("已售罄");

                tvSpecDisable.setVisibility(View.VISIBLE);
                tvSpecDisable.setText("已售罄");
            } else {
                tvDisable.setVisibility(View.GONE);

                tvSpecDisable.setVisibility(View.GONE);
            }

            rlVip.setVisibility(View.GONE);

            // "00" viewers get a banner with the member price and the saving. For "会员价¥9.9，立省¥2",
            // the first span covers "¥9.9", from the first ¥ up to the comma, and the second
            // covers "¥2", from the last ¥ to the end.
            if ("00".equals(vipClassId)) { // 普通会员
                rlVip.setVisibility(View.VISIBLE);

                String content = "会员价¥" + selectedSpec.getScVipPrice2() + "，立省¥" + selectedSpec.getPriceSpread();
                CharSequence str = new SpannableStringBuilder(content);
                // 设置颜色
                int color = context.getResources().getColor(R.color.appColor);
                ((SpannableStringBuilder) str).setSpan(new ForegroundColorSpan(color),
                        content.indexOf("¥"), content.indexOf("，"), 18);
                ((SpannableStringBuilder) str).setSpan(new ForegroundColorSpan(color),
                        content.lastIndexOf("¥"), content.length(), 18);
                tvVipTag1.setText(str);
                tvVipText.setText("立即开通");

                // For "00" viewers, a welfare item replaces the label with the members-only text
                // and switches the banner to the open-membership prompt.
                if ("1".equals(selectedSpec.getIsWelfareItem())) { // 1 是
                    tvDisable.setVisibility(View.VISIBLE);
                    tvDisable.setText("会员专享");

                    tvSpecDisable.setVisibility(View.VISIBLE);
                    tvSpecDisable.setText("会员专享");

                    tvVipTag1.setText("开通会员立即购买超值商品");
                    tvVipText.setText("立即开通");
                }
            } else {

                // For other classes on a welfare item, the remaining allowance decides the label:
                // 0 shows sold out and any other value hides the label. This decision comes after
                // the stock check above.
                if ("1".equals(selectedSpec.getIsWelfareItem())) { // 1 是
                    if (Integer.parseInt(activityMemberLimit) == 0) {
                        tvDisable.setVisibility(View.VISIBLE);
                        tvDisable.setText("已售罄");

                        tvSpecDisable.setVisibility(View.VISIBLE);
                        tvSpecDisable.setText("已售罄");
                    } else {
                        tvDisable.setVisibility(View.GONE);

                        tvSpecDisable.setVisibility(View.GONE);
                    }
                }

                // Class "11" also sees the banner, with an upgrade prompt instead of price
                // figures.
                if ("11".equals(vipClassId)) {
                    rlVip.setVisibility(View.VISIBLE);
                    tvVipText.setText("立即开通");
                    tvVipTag1.setText("升级星享卡会员即可领取优惠券大礼包");
                }
            }

            // Starts from the single buy button with no rebate bar. Class "01" with a positive
            // rebate switches to the split buy area and the rebate bar and hides the member
            // banner. ItemRebate must parse as a double whenever it is non-empty.
            tvBuy.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.GONE);
            rlRebate.setVisibility(View.GONE);

            if ("01".equals(vipClassId)
                    && !TextUtils.isEmpty(selectedSpec.getItemRebate())
                    && Double.parseDouble(selectedSpec.getItemRebate()) > 0) {

                tvBuy.setVisibility(View.GONE);
                llBuy.setVisibility(View.VISIBLE);
                tvRebate.setText("最高赚 ¥ " + selectedSpec.getItemRebate());

                rlVip.setVisibility(View.GONE);
                rlRebate.setVisibility(View.VISIBLE);
                // Uses the same colour spans as the member banner: the first span runs from the
                // first ¥ to the comma and the second from the last ¥ to the end. Both show the
                // same rebate figure.
                String content = "自购省 ¥ " + selectedSpec.getItemRebate()
                        + "，分享最高赚 ¥ " + selectedSpec.getItemRebate();
                CharSequence str = new SpannableStringBuilder(content);
                // 设置颜色
                int color = context.getResources().getColor(R.color.appColor);
                ((SpannableStringBuilder) str).setSpan(new ForegroundColorSpan(color),
                        content.indexOf("¥"), content.indexOf("，"), 18);
                ((SpannableStringBuilder) str).setSpan(new ForegroundColorSpan(color),
                        content.lastIndexOf("¥"), content.length(), 18);
                tvRebateText.setText(str);
            }

            tvSpec.setText(selectedSpec.getItemSpecItemName());
            tvSpecParam.setText(selectedSpec.getItemSpecItemName());

            // Cleared on every pass. It is set again only in the running-sale branch for members.
            flashLimitApplied = false;
            // Sale handling needs both times. Each must parse with the given pattern, because
            // getTime is called on the parsed result directly.
            if (!TextUtils.isEmpty(selectedSpec.getStartTime())
                    && !TextUtils.isEmpty(selectedSpec.getEndTime())) {
                Date flashStart = DateUtils.parseDate(
                        selectedSpec.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                Date flashEnd = DateUtils.parseDate(
                        selectedSpec.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                flashStartMillis = flashStart.getTime();
                flashEndMillis = flashEnd.getTime();
                nowMillis = System.currentTimeMillis();

                // The disable labels are hidden whenever both sale times exist, before the window
                // is checked, so they stay hidden before, during and after the sale.
                tvDisable.setVisibility(View.GONE);
                tvSpecDisable.setVisibility(View.GONE);
                // The sale counts as running only strictly between start and end. At an exact
                // boundary, or after the end, no flash row and no new countdown appear.
                if (nowMillis > flashStartMillis && nowMillis < flashEndMillis) { //秒杀进行中

                    rlFlash1.setVisibility(View.VISIBLE);

                    String money = "¥" + selectedSpec.getDiscountPrice();
                    tvFlashPrice.setText(StringUtils.formatPrice(money, 12, 20));

                    tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // "00" viewers see a prompt whose last five characters are coloured, with
                    // ScVipPrice1 as the old price. Members instead lose the normal price row, see
                    // the discount price in the sheet and ScVipPrice2 as the old price, and have
                    // the activity limits applied.
                    if ("00".equals(vipClassId)) {
                        CharSequence str = new SpannableStringBuilder("开通会员即可享受限时抢购价");
                        // 设置颜色
                        ForegroundColorSpan span = new ForegroundColorSpan(
                                context.getResources().getColor(R.color.appColor));
                        ((SpannableStringBuilder) str).setSpan(span,
                                "开通会员即可享受限时抢购价".length() - 5, "开通会员即可享受限时抢购价".length(), 18);
                        tvVipTag1.setText(str);

                        tvOldPrice.setText("¥" + selectedSpec.getScVipPrice1());
                    } else {
                        llPrice.setVisibility(View.GONE);
                        tvSpecPrice.setText(StringUtils.formatPrice(money, 14, 22));
                        tvOldPrice.setText("¥" + selectedSpec.getScVipPrice2());
                        //是否限购
                        flashLimitApplied = true;
                        if (Integer.parseInt(activityMemberLimit) > 0 && Integer.parseInt(lastActivityQty) > 0) {
                            dealPrice = selectedSpec.getDiscountPrice();
                        }
                    }

                    // For example, a sale ending 90,061,234 ms from now starts its countdown at
                    // that value, and flag 0 routes it to the running-sale row.
                    countdownMillis = flashEndMillis - nowMillis;
                    startCountdown(0);
                } else if (nowMillis < flashStartMillis) {

                    // Upcoming sale: shows the discount price and either the subscribe button or
                    // the cancel button, depending on whether the spec already has a stored notice
                    // id, then counts down to the start.
                    rlFlash2.setVisibility(View.VISIBLE);
                    tvDisable.setVisibility(View.GONE);
                    tvSpecDisable.setVisibility(View.GONE);

                    String money = "¥" + selectedSpec.getDiscountPrice();
                    tvFlashPrice2.setText(StringUtils.formatPrice(money, 12, 20));

                    if (TextUtils.isEmpty(selectedSpec.getFlashNoticeId())) {
                        llAlarm.setVisibility(View.VISIBLE);
                        tvCancelAlarm.setVisibility(View.GONE);
                    } else {
                        llAlarm.setVisibility(View.GONE);
                        tvCancelAlarm.setVisibility(View.VISIBLE);
                    }

                    countdownMillis = flashStartMillis - nowMillis;
                    startCountdown(1);
                }
            }
        }
    }

    /**
     * Ticks every 100 ms on the main thread. Tick n, counted from 0, shows countdownMillis minus n
     * × 100. flag 0 writes the running-sale row and flag 1 writes the upcoming-sale row.
     */
    private void startCountdown(final int flag) { //0秒杀进行中，1秒杀未开始
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // One countdown at a time: the one of the spec shown before stops.
                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                        }
                        countdownDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Ticks are ignored while context is null.
                        if (context != null) {
                            long millis = countdownMillis - (aLong * 100);
                            // When time runs out the interval stops and updatePriceView runs with
                            // a fresh clock. An upcoming sale becomes a running one with its own
                            // countdown, and an ended sale shows no flash row.
                            if (millis <= 0) {
                                countdownDisposable.dispose();
                                updatePriceView();
                                return;
                            }
                            // For 90,061,234 ms this gives 1 day, 1 hour, 1 minute, 1 second and
                            // tenth 2, shown as 01 01 01 01 2.
                            countdownDays = millis / (24 * 60 * 60 * 1000);
                            countdownHours = (millis % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                            countdownMinutes = (millis % (60 * 60 * 1000)) / (60 * 1000);
                            countdownSeconds = (millis % (60 * 1000)) / 1000;
                            countdownMs = (millis % 1000) / 100;
                            if (flag == 0) {
                                tvFlashDay.setText(twoDigitFormat.format(countdownDays));
                                tvFlashHour.setText(twoDigitFormat.format(countdownHours));
                                tvFlashMinute.setText(twoDigitFormat.format(countdownMinutes));
                                tvFlashSecond.setText(twoDigitFormat.format(countdownSeconds));
                                tvFlashMs.setText(String.valueOf(countdownMs));
                            } else {
                                tvFlashDay2.setText(twoDigitFormat.format(countdownDays));
                                tvFlashHour2.setText(twoDigitFormat.format(countdownHours));
                                tvFlashMinute2.setText(twoDigitFormat.format(countdownMinutes));
                                tvFlashSecond2.setText(twoDigitFormat.format(countdownSeconds));
                                tvFlashMs2.setText(String.valueOf(countdownMs));
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showCoupons(CouponListBean coupon) {
        // The last page is reached when the current page is at or beyond the page count. For
        // example, current 2 of 2 pages sets the flag and stops onLoadMore from asking for more.
        if (coupon.getCurrent() >= coupon.getPages()) {
            couponLastPage = true;
        } else {
            couponLastPage = false;
        }
        // Each page's records are appended, and the dialog always gets the whole accumulated list.
        coupons.addAll(coupon.getRecords());
        couponDialog.setCoupons(coupons, couponLastPage);

        // The header preview is drawn only from the first page. A total of 0 shows the no-coupon
        // text and hides the arrow. Up to two preview slots are then filled from that page's first
        // two records.
        if (couponPage == 1) {
            if (coupon.getTotal() == 0) {
                tvCoupon.setVisibility(View.VISIBLE);
                arrowCoupon.setVisibility(View.GONE);
            } else {
                tvCoupon.setVisibility(View.GONE);
                arrowCoupon.setVisibility(View.VISIBLE);
            }

            couponMoney1.setVisibility(View.GONE);
            couponName1.setVisibility(View.GONE);
            couponMoney2.setVisibility(View.GONE);
            couponName2.setVisibility(View.GONE);
            if (coupon.getRecords().size() > 0) {
                couponMoney1.setVisibility(View.VISIBLE);
                couponName1.setVisibility(View.VISIBLE);

                CouponListBean.RecordsBean couponBean = coupon.getRecords().get(0);
                couponMoney1.setText("¥" + couponBean.getFavMoney());
                couponName1.setText("满" + couponBean.getFulfilMoeny()
                        + "减" + couponBean.getFavMoney());
            }
            if (coupon.getRecords().size() > 1) {
                couponMoney2.setVisibility(View.VISIBLE);
                couponName2.setVisibility(View.VISIBLE);

                CouponListBean.RecordsBean couponBean = coupon.getRecords().get(1);
                couponMoney2.setText("¥" + couponBean.getFavMoney());
                couponName2.setText("满" + couponBean.getFulfilMoeny()
                        + "减" + couponBean.getFavMoney());
            }
        }
    }

    @Override
    public void showCouponReceived(CouponReciveBean coupon) {
        // Removes the claimed coupon at the position stored by onCouponSelected. The header is
        // then redrawn with only the first remaining coupon, and the second slot stays hidden.
        coupons.remove(couponIndex);

        if (coupons.size() == 0) {
            tvCoupon.setVisibility(View.VISIBLE);
        } else {
            tvCoupon.setVisibility(View.GONE);
        }

        couponMoney1.setVisibility(View.GONE);
        couponName1.setVisibility(View.GONE);
        couponMoney2.setVisibility(View.GONE);
        couponName2.setVisibility(View.GONE);
        if (coupons.size() > 0) {
            couponMoney1.setVisibility(View.VISIBLE);
            couponName1.setVisibility(View.VISIBLE);

            CouponListBean.RecordsBean couponBean = coupons.get(0);
            couponMoney1.setText("¥" + couponBean.getFavMoney());
            couponName1.setText("满" + couponBean.getFulfilMoeny()
                    + "减" + couponBean.getFavMoney());
        }

        couponDialog.setCoupons(coupons, couponLastPage);

        showToast("领取成功");
    }

    @Override
    public void showFlashNotice(FlashNoticeBean bean) {
        // The returned id is stored on the spec so that the cancel button can send it and
        // updatePriceView shows the cancel state on later passes.
        selectedSpec.setFlashNoticeId(bean.getId());
        showToast("订阅提醒通知成功");
        llAlarm.setVisibility(View.GONE);
        tvCancelAlarm.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading2() {
        // Runs after the reminder has been removed. The id is emptied so that updatePriceView
        // shows the subscribe button again.
        selectedSpec.setFlashNoticeId("");
        showToast("取消提醒通知成功");
        llAlarm.setVisibility(View.VISIBLE);
        tvCancelAlarm.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // message is the new favourite state. "0" means not collected and any other value means
        // collected.
        if ("0".equals(message)) {
            ivCollet.setImageResource(R.mipmap.goods_collect);
            showToast("取消收藏");
        } else {
            ivCollet.setImageResource(R.mipmap.goods_collected);
            showToast("已收藏");
        }
        goodsDetail.setIsCollect(message);

        // Posts code 3 on the default bus so subscribers elsewhere can react to the change.
        MessageEvent event = new MessageEvent();
        event.setCode(3);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showCartCount(CartCountBean count) {
        // The badge hides at 0 or below and shows the count up to 99. For example, 150 shows
        // "99+".
        int amount = count.getTotalAmount();
        if (amount > 0) {
            tvCarNum.setVisibility(View.VISIBLE);
            if (amount > 99) {
                tvCarNum.setText("99+");
            } else {
                tvCarNum.setText(String.valueOf(amount));
            }
        } else {
            tvCarNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCart(CartBean bean) {
        showToast("加入购物车成功");

        // Posts codes 7 and 8 on the default bus, then logs the add-to-cart analytics event.
        MessageEvent event = new MessageEvent();
        event.setCode(7);
        EventBus.getDefault().post(event);

        MessageEvent eventHome = new MessageEvent();
        eventHome.setCode(8);
        EventBus.getDefault().post(eventHome);

        MobclickAgent.onEvent(context, "add_cart");
    }

    @Override
    public void updateCartCount(CartCountBean bean) {
        // Second step of a direct purchase, reached after the request sent from tv_spec_buy or
        // from the confirm dialog. The response's total price is passed on as PAYMENT.
        String price = bean.getTotalPrice();

        List<CartListBean> list = new ArrayList<>();
        // Builds the single checkout item from the selected spec and the detail. item.price takes
        // dealPrice, so it matches the price sent with the request.
        CartListBean item = new CartListBean();
        item.setPicUrl(selectedSpec.getPicUrl());
        item.setScVipPrice1(selectedSpec.getScVipPrice1());
        item.setScVipPrice2(selectedSpec.getScVipPrice2());
        item.setItemName(goodsDetail.getName());
        item.setSpecItemName(selectedSpec.getItemSpecItemName());
        item.setSpecName(goodsDetail.getItemSpecItemName());
        item.setIsAutotrophy(goodsDetail.getIsAutotrophy());
        item.setStockQty(selectedSpec.getStockQty());
        item.setStatus(goodsDetail.getStatus());
        item.setMaxMakeMoney(selectedSpec.getItemRebate());
        item.setDiscountPrice(selectedSpec.getDiscountPrice());
        item.setDiscountBeginTime(selectedSpec.getStartTime());
        item.setDiscountEndTime(selectedSpec.getEndTime());
        item.setDiscountQty(selectedSpec.getLastActivityQty());
        item.setActivityLimit(selectedSpec.getActivityLimit());
        item.setActivityMemberLimit(selectedSpec.getActivityMemberLimit());
        item.setAmount(String.valueOf(quantity));
        item.setItemId(goodsId);
        item.setIsPostage(goodsDetail.getIsPostage());
        item.setSpecConfigId(selectedSpec.getId());
        item.setIsVipItem(goodsDetail.getIsVipItem());
        item.price = dealPrice;
        list.add(item);

        // The one-item list is stored in UserManager before CountActivity opens.
        UserManager.getInstance().setCartList(list);

        MobclickAgent.onEvent(context, "goods_buy");

        Bundle bundle = new Bundle();
        bundle.putString("PAYMENT", price);
        openActivity(CountActivity.class, bundle);
    }

    /**
     * The carousels autoplay only between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
        bannerGoods.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(context, "goods_detail");
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
        bannerGoods.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each WebView is detached from its parent before being destroyed. The fields are then
        // nulled so that the checks here skip them on any later pass.
        if (wvDesc != null) {
            llContnet.removeView(wvDesc);
            wvDesc.removeAllViews();
            wvDesc.destroy();
            wvDesc = null;
        }

        if (wvService != null) {
            llContnet.removeView(wvService);
            wvService.removeAllViews();
            wvService.destroy();
            wvService = null;
        }
    }
}
