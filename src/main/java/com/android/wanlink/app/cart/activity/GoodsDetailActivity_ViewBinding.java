/*
 * Binds the views of the goods detail layout to fields of a GoodsDetailActivity and sends clicks
 * on 29 of those views to its single onViewClicked method. The main constructor looks up each view
 * by resource id under a source view and writes it into the activity's fields. For clickable views
 * it also installs a debouncing listener that only forwards the clicked view. The same 29
 * clickable views are kept in this object's own fields, so unbind can null the activity's fields
 * and then detach every listener it set. Construction happens once, and unbind may run only once.
 */
package com.android.wanlink.app.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the bound activity and one reference for each view that got a click listener. The
 * activity's view fields are written directly, so the activity must declare them with at least
 * package access in this package.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; unbind treats a null value as a second
     * call.
     */
    private GoodsDetailActivity target;
    /**
     * Each of these keeps a view whose listener this object installed. That includes views such as
     * rl_spec that have no matching field on the activity, so unbind can still reach them after
     * the activity's fields are nulled.
     */
    private View rlVipView;
    private View llAlarmView;
    private View tvCancelAlarmView;
    private View tvSpecAddCarView;
    private View tvSpecBuyView;
    private View dialogGoodsSpecView;
    private View tvBuyView;
    private View llBuyView;
    private View rlSpecView;
    private View rlCouponView;
    private View rlServeView;
    private View emptyBtnView;
    private View rlEvaluateView;
    private View rlSection1View;
    private View rlSection2View;
    private View llCarView;
    private View ivBackView;
    private View ivShareView;
    private View llCollectView;
    private View tvAddCarView;
    private View rlTab1View;
    private View rlTab2View;
    private View rlTab3View;
    private View rlTab11View;
    private View rlTab21View;
    private View rlTab31View;
    private View ivSpecCloseView;
    private View ivSpecMinusView;
    private View ivSpecPlusView;

    /**
     * Searches the whole window, which fits binding an activity after its content view is set. If
     * the layout is not yet in the window, the first required lookup fails.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // getDecorView is the top of the window's view tree, so every id in the activity's content
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit source view, so callers can limit the search to a subtree. target
     * is final because every click listener below captures it.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        // Stored first, because unbind needs it non-null to run at all.
        this.target = target;

        // Each findRequiredViewAsType call finds the id under source and casts it to the given
        // class. If the view is absent the call throws, and the quoted description names the field
        // in the error. A layout edit that drops an id therefore fails here at bind time rather
        // than as a later null dereference.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llContnet = Utils.findRequiredViewAsType(source, R.id.ll_contnet, "field 'llContnet'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.couponMoney1 = Utils.findRequiredViewAsType(source, R.id.coupon_money1, "field 'couponMoney1'", TextView.class);
        target.couponName1 = Utils.findRequiredViewAsType(source, R.id.coupon_name1, "field 'couponName1'", TextView.class);
        target.couponMoney2 = Utils.findRequiredViewAsType(source, R.id.coupon_money2, "field 'couponMoney2'", TextView.class);
        target.couponName2 = Utils.findRequiredViewAsType(source, R.id.coupon_name2, "field 'couponName2'", TextView.class);
        target.flServe = Utils.findRequiredViewAsType(source, R.id.fl_serve, "field 'flServe'", TagFlowLayout.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
        target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", RecyclerView.class);
        target.tvSection1 = Utils.findRequiredViewAsType(source, R.id.tv_section1, "field 'tvSection1'", TextView.class);
        // findRequiredView without a type leaves lineSection1 as a plain View, so any view class
        // in the layout is accepted for this id.
        target.lineSection1 = Utils.findRequiredView(source, R.id.line_section1, "field 'lineSection1'");
        target.tvSection2 = Utils.findRequiredViewAsType(source, R.id.tv_section2, "field 'tvSection2'", TextView.class);
        target.lineSection2 = Utils.findRequiredView(source, R.id.line_section2, "field 'lineSection2'");
        target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", Banner.class);
        target.ivCollet = Utils.findRequiredViewAsType(source, R.id.iv_collet, "field 'ivCollet'", ImageView.class);
        target.tvFlashPrice = Utils.findRequiredViewAsType(source, R.id.tv_flash_price, "field 'tvFlashPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvFlashDay = Utils.findRequiredViewAsType(source, R.id.tv_flash_day, "field 'tvFlashDay'", TextView.class);
        target.tvFlashHour = Utils.findRequiredViewAsType(source, R.id.tv_flash_hour, "field 'tvFlashHour'", TextView.class);
        target.tvFlashMinute = Utils.findRequiredViewAsType(source, R.id.tv_flash_minute, "field 'tvFlashMinute'", TextView.class);
        target.tvFlashSecond = Utils.findRequiredViewAsType(source, R.id.tv_flash_second, "field 'tvFlashSecond'", TextView.class);
        target.tvFlashMs = Utils.findRequiredViewAsType(source, R.id.tv_flash_ms, "field 'tvFlashMs'", TextView.class);
        target.rlFlash1 = Utils.findRequiredViewAsType(source, R.id.rl_flash1, "field 'rlFlash1'", RelativeLayout.class);
        target.tvFlashDay2 = Utils.findRequiredViewAsType(source, R.id.tv_flash_day2, "field 'tvFlashDay2'", TextView.class);
        target.tvFlashHour2 = Utils.findRequiredViewAsType(source, R.id.tv_flash_hour2, "field 'tvFlashHour2'", TextView.class);
        target.tvFlashMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_flash_minute2, "field 'tvFlashMinute2'", TextView.class);
        target.tvFlashSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_flash_second2, "field 'tvFlashSecond2'", TextView.class);
        target.tvFlashMs2 = Utils.findRequiredViewAsType(source, R.id.tv_flash_ms2, "field 'tvFlashMs2'", TextView.class);
        target.tvFlashPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_flash_price2, "field 'tvFlashPrice2'", TextView.class);
        target.rlFlash2 = Utils.findRequiredViewAsType(source, R.id.rl_flash2, "field 'rlFlash2'", RelativeLayout.class);
        target.vipTag = Utils.findRequiredViewAsType(source, R.id.vip_tag, "field 'vipTag'", TextView.class);
        target.tvVipTag1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag1, "field 'tvVipTag1'", TextView.class);
        target.tvVipText = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tvVipText'", TextView.class);
        // One local variable is reused for every click-bound view; each block below is done with
        // it before the next assignment overwrites it.
        View view;
        // For views with both a field and a handler, lookup and cast are split. findRequiredView
        // fails on a missing id and castView then checks the type. The description names both the
        // field and the method, so either failure points at both uses.
        view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onViewClicked'");
        target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        // Kept here as well as on the activity, because unbind nulls the activity field before it
        // detaches the listener.
        rlVipView = view;
        // DebouncingOnClickListener forwards to doClick but drops further clicks, on this or any
        // other debounced view, until the main thread re-enables clicking after the current one.
        // This stops a double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener passes on the clicked view itself, so onViewClicked must tell
                // them apart by the view's id. Adding a clickable view means binding it here and
                // also handling its id there.
                target.onViewClicked(clickedView);
            }
        });
        // tv_rebate_text and rl_rebate are fields only; unlike rl_vip just above, rl_rebate gets
        // no listener.
        target.tvRebateText = Utils.findRequiredViewAsType(source, R.id.tv_rebate_text, "field 'tvRebateText'", TextView.class);
        target.rlRebate = Utils.findRequiredViewAsType(source, R.id.rl_rebate, "field 'rlRebate'", RelativeLayout.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
        target.tvTab11 = Utils.findRequiredViewAsType(source, R.id.tv_tab11, "field 'tvTab11'", TextView.class);
        target.tvTab21 = Utils.findRequiredViewAsType(source, R.id.tv_tab21, "field 'tvTab21'", TextView.class);
        target.tvTab31 = Utils.findRequiredViewAsType(source, R.id.tv_tab31, "field 'tvTab31'", TextView.class);
        target.lineTab11 = Utils.findRequiredView(source, R.id.line_tab11, "field 'lineTab11'");
        target.lineTab21 = Utils.findRequiredView(source, R.id.line_tab21, "field 'lineTab21'");
        target.lineTab31 = Utils.findRequiredView(source, R.id.line_tab31, "field 'lineTab31'");
        target.lineTab1 = Utils.findRequiredView(source, R.id.line_tab1, "field 'lineTab1'");
        target.lineTab2 = Utils.findRequiredView(source, R.id.line_tab2, "field 'lineTab2'");
        target.lineTab3 = Utils.findRequiredView(source, R.id.line_tab3, "field 'lineTab3'");
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.llTopTab = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'llTopTab'", LinearLayout.class);
        // Bound the same way as rl_vip: field written, view kept, click forwarded.
        view = Utils.findRequiredView(source, R.id.ll_alarm, "field 'llAlarm' and method 'onViewClicked'");
        target.llAlarm = Utils.castView(view, R.id.ll_alarm, "field 'llAlarm'", LinearLayout.class);
        llAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_alarm, "field 'tvCancelAlarm' and method 'onViewClicked'");
        target.tvCancelAlarm = Utils.castView(view, R.id.tv_cancel_alarm, "field 'tvCancelAlarm'", TextView.class);
        tvCancelAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.arrowCoupon = Utils.findRequiredViewAsType(source, R.id.arrow_coupon, "field 'arrowCoupon'", ImageView.class);
        target.ivSpecGoods = Utils.findRequiredViewAsType(source, R.id.iv_spec_goods, "field 'ivSpecGoods'", ImageView.class);
        target.tvSpecTag = Utils.findRequiredViewAsType(source, R.id.tv_spec_tag, "field 'tvSpecTag'", TextView.class);
        target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
        target.tvSpecPrice = Utils.findRequiredViewAsType(source, R.id.tv_spec_price, "field 'tvSpecPrice'", TextView.class);
        target.flowLayoutSpec = Utils.findRequiredViewAsType(source, R.id.flowLayout_spec, "field 'flowLayoutSpec'", TagFlowLayout.class);
        // etSpecNum is bound as an EditText with no listener here; any listener for its text must
        // be added elsewhere.
        target.etSpecNum = Utils.findRequiredViewAsType(source, R.id.et_spec_num, "field 'etSpecNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_spec_add_car, "field 'tvSpecAddCar' and method 'onViewClicked'");
        target.tvSpecAddCar = Utils.castView(view, R.id.tv_spec_add_car, "field 'tvSpecAddCar'", TextView.class);
        tvSpecAddCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_spec_buy, "field 'tvSpecBuy' and method 'onViewClicked'");
        target.tvSpecBuy = Utils.castView(view, R.id.tv_spec_buy, "field 'tvSpecBuy'", TextView.class);
        tvSpecBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The dialog_goods_spec container is clickable itself, so taps that land on it rather than
        // on a clickable child reach onViewClicked with this view.
        view = Utils.findRequiredView(source, R.id.dialog_goods_spec, "field 'dialogGoodsSpec' and method 'onViewClicked'");
        target.dialogGoodsSpec = Utils.castView(view, R.id.dialog_goods_spec, "field 'dialogGoodsSpec'", RelativeLayout.class);
        dialogGoodsSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both WebViews are held only by the activity fields. unbind nulls those fields but does
        // nothing to the WebViews themselves.
        target.wvDesc = Utils.findRequiredViewAsType(source, R.id.wv_desc, "field 'wvDesc'", WebView.class);
        target.wvService = Utils.findRequiredViewAsType(source, R.id.wv_service, "field 'wvService'", WebView.class);
        target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvSpecParam = Utils.findRequiredViewAsType(source, R.id.tv_spec_param, "field 'tvSpecParam'", TextView.class);
        // The field tvCarNum is bound to id car_num. The two names follow different patterns, so
        // renaming either one must keep this pairing.
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'tvCarNum'", TextView.class);
        // ll_spec is a field without a listener. It is separate from rl_spec, which is click-bound
        // below without a field.
        target.llSpec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'llSpec'", LinearLayout.class);
        target.tvDisable = Utils.findRequiredViewAsType(source, R.id.tv_disable, "field 'tvDisable'", TextView.class);
        target.tvSpecDisable = Utils.findRequiredViewAsType(source, R.id.tv_spec_disable, "field 'tvSpecDisable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
        target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
        llBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The empty-state views are bound every time, so the layout must contain them even when
        // there is goods data to show.
        target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
        target.emptyName = Utils.findRequiredViewAsType(source, R.id.empty_name, "field 'emptyName'", TextView.class);
        target.viewEmptyGoods = Utils.findRequiredViewAsType(source, R.id.view_empty_goods, "field 'viewEmptyGoods'", RelativeLayout.class);
        // From here on the description says only 'method', because these ids have no field on the
        // activity. The kept field is then the only reference this class holds to the view.
        view = Utils.findRequiredView(source, R.id.rl_spec, "method 'onViewClicked'");
        rlSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onViewClicked'");
        rlCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_serve, "method 'onViewClicked'");
        rlServeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // empty_btn is wired like the other method-only views; onViewClicked must handle its id
        // even though the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.empty_btn, "method 'onViewClicked'");
        emptyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'onViewClicked'");
        rlEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_section1, "method 'onViewClicked'");
        rlSection1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_section2, "method 'onViewClicked'");
        rlSection2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
        llCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These handlers differ only in their id; onViewClicked decides what each one does.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
        tvAddCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two sets of tab containers, rl_tab1 to rl_tab3 and rl_tab11 to rl_tab31, all go to the
        // same handler. The handler sees them only by id, so the two sets must keep distinct ids.
        view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onViewClicked'");
        rlTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onViewClicked'");
        rlTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab3, "method 'onViewClicked'");
        rlTab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab11, "method 'onViewClicked'");
        rlTab11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab21, "method 'onViewClicked'");
        rlTab21View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab31, "method 'onViewClicked'");
        rlTab31View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last three handlers are on views whose ids start with iv_spec; they are wired
        // exactly like the ones above.
        view = Utils.findRequiredView(source, R.id.iv_spec_close, "method 'onViewClicked'");
        ivSpecCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_spec_minus, "method 'onViewClicked'");
        ivSpecMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_spec_plus, "method 'onViewClicked'");
        // ivSpecPlusView is the last of the 29 kept views; unbind clears them in the same order
        // they are bound here.
        ivSpecPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Undoes the binding by nulling every view field this class wrote on the activity and removing
     * every listener it installed. After that, neither the activity nor the views keep the other
     * reachable through this binding. Per CallSuper, subclasses that override this must call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled at once while the activity's fields below
        // are cleared through the local.
        GoodsDetailActivity target = this.target;
        // A second call finds null here and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields this class wrote on the activity are nulled here; method-only views such as
        // rl_spec never had one.
        target.scrollView = null;
        target.llContnet = null;
        target.banner = null;
        target.tvTag = null;
        target.tvName = null;
        target.flowlayout = null;
        target.tvDesc = null;
        target.tvVipPrice = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvSpec = null;
        target.couponMoney1 = null;
        target.couponName1 = null;
        target.couponMoney2 = null;
        target.couponName2 = null;
        target.flServe = null;
        target.tvEvaluate = null;
        target.tvReview = null;
        target.rvReview = null;
        target.tvSection1 = null;
        target.lineSection1 = null;
        target.tvSection2 = null;
        target.lineSection2 = null;
        target.bannerGoods = null;
        target.ivCollet = null;
        target.tvFlashPrice = null;
        target.tvOldPrice = null;
        target.tvFlashDay = null;
        target.tvFlashHour = null;
        target.tvFlashMinute = null;
        target.tvFlashSecond = null;
        target.tvFlashMs = null;
        target.rlFlash1 = null;
        target.tvFlashDay2 = null;
        target.tvFlashHour2 = null;
        target.tvFlashMinute2 = null;
        target.tvFlashSecond2 = null;
        target.tvFlashMs2 = null;
        target.tvFlashPrice2 = null;
        target.rlFlash2 = null;
        target.vipTag = null;
        target.tvVipTag1 = null;
        target.tvVipText = null;
        // rlVip is nulled on the activity, but rlVipView still holds the same view, which is why
        // its listener can be removed below.
        target.rlVip = null;
        target.tvRebateText = null;
        target.rlRebate = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvTab11 = null;
        target.tvTab21 = null;
        target.tvTab31 = null;
        target.lineTab11 = null;
        target.lineTab21 = null;
        target.lineTab31 = null;
        target.lineTab1 = null;
        target.lineTab2 = null;
        target.lineTab3 = null;
        target.llTab = null;
        target.llTopTab = null;
        target.llAlarm = null;
        target.tvCancelAlarm = null;
        target.tvCoupon = null;
        target.arrowCoupon = null;
        target.ivSpecGoods = null;
        target.tvSpecTag = null;
        target.tvSpecName = null;
        target.tvSpecPrice = null;
        target.flowLayoutSpec = null;
        target.etSpecNum = null;
        target.tvSpecAddCar = null;
        target.tvSpecBuy = null;
        target.dialogGoodsSpec = null;
        target.wvDesc = null;
        target.wvService = null;
        target.tvPlace = null;
        target.tvUnit = null;
        target.tvBrand = null;
        target.tvSpecParam = null;
        target.tvCarNum = null;
        target.llSpec = null;
        target.tvDisable = null;
        target.tvSpecDisable = null;
        target.tvBuy = null;
        target.tvRebate = null;
        target.llBuy = null;
        target.emptyIcon = null;
        target.emptyName = null;
        target.viewEmptyGoods = null;

        // Setting the listener to null drops the anonymous listener that captured target, so the
        // view no longer references the activity. Each kept reference is then nulled as well.
        rlVipView.setOnClickListener(null);
        rlVipView = null;
        llAlarmView.setOnClickListener(null);
        llAlarmView = null;
        tvCancelAlarmView.setOnClickListener(null);
        tvCancelAlarmView = null;
        tvSpecAddCarView.setOnClickListener(null);
        tvSpecAddCarView = null;
        tvSpecBuyView.setOnClickListener(null);
        tvSpecBuyView = null;
        dialogGoodsSpecView.setOnClickListener(null);
        dialogGoodsSpecView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        llBuyView.setOnClickListener(null);
        llBuyView = null;
        rlSpecView.setOnClickListener(null);
        rlSpecView = null;
        rlCouponView.setOnClickListener(null);
        rlCouponView = null;
        rlServeView.setOnClickListener(null);
        rlServeView = null;
        emptyBtnView.setOnClickListener(null);
        emptyBtnView = null;
        rlEvaluateView.setOnClickListener(null);
        rlEvaluateView = null;
        rlSection1View.setOnClickListener(null);
        rlSection1View = null;
        rlSection2View.setOnClickListener(null);
        rlSection2View = null;
        llCarView.setOnClickListener(null);
        llCarView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        tvAddCarView.setOnClickListener(null);
        tvAddCarView = null;
        rlTab1View.setOnClickListener(null);
        rlTab1View = null;
        rlTab2View.setOnClickListener(null);
        rlTab2View = null;
        rlTab3View.setOnClickListener(null);
        rlTab3View = null;
        rlTab11View.setOnClickListener(null);
        rlTab11View = null;
        rlTab21View.setOnClickListener(null);
        rlTab21View = null;
        rlTab31View.setOnClickListener(null);
        rlTab31View = null;
        ivSpecCloseView.setOnClickListener(null);
        ivSpecCloseView = null;
        ivSpecMinusView.setOnClickListener(null);
        ivSpecMinusView = null;
        // This is the last of the 29 listeners set in the constructor. A new click-bound view
        // needs a matching pair of lines here, or its listener keeps the activity reachable from
        // the view.
        ivSpecPlusView.setOnClickListener(null);
        ivSpecPlusView = null;
    }
}
