/*
 * Connects BrandDetailActivity's annotated fields and its onViewClicked handler to the views under
 * a given root. The constructor looks up each id with the Utils helpers, which throw when a view
 * is missing or has the wrong type, and assigns the activity's fields. Eight clickable views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and each of those views is held
 * in a field of this class. unbind then nulls the activity's view fields and removes those
 * listeners; a second call throws.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BrandDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private BrandDetailActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach each one. iv_back, ll_sort3,
     * ll_sort4, tv_reset and tv_sure are held only here, not as activity fields.
     */
    private View viewTvSort1;
    private View viewTvSort2;
    private View viewRlScreen;
    private View viewIvBack;
    private View viewLlSort3;
    private View viewLlSort4;
    private View viewTvReset;
    private View viewTvSure;

    @UiThread
    public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
        // Uses the window's decor view as the root, so every bound id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is not found or the view is
        // not of the given class.
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
        target.ivScreenIcon = Utils.findRequiredViewAsType(source, R.id.iv_screen_icon, "field 'ivScreenIcon'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // For a view that is both a field and a click target, it is found once, cast for the
        // field, and then given the listener. The description names both, so a failure message
        // mentions each.
        view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1' and method 'onViewClicked'");
        target.tvSort1 = Utils.castView(view, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
        viewTvSort1 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled, so a quick double tap runs onViewClicked once, for example one
        // reload from tv_sure instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2' and method 'onViewClicked'");
        target.tvSort2 = Utils.castView(view, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
        viewTvSort2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_sort3 and tv_sort4 are bound only as fields; their taps come through ll_sort3 and
        // ll_sort4.
        target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
        target.tvSort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tvSort4'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
        target.etEndPrice = Utils.findRequiredViewAsType(source, R.id.et_end_price, "field 'etEndPrice'", EditText.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onViewClicked'");
        target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
        viewRlScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // iv_back is bound only for its click, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
        viewLlSort3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort4, "method 'onViewClicked'");
        viewLlSort4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        viewTvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDetailActivity target = this.target;
        // Because target is nulled right after this check, a repeated unbind fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds these views; code that reads them later gets
        // null.
        target.ivBanner = null;
        target.ivLogo = null;
        target.ivPriceSort = null;
        target.ivScreenIcon = null;
        target.tvNum = null;
        target.tvName = null;
        target.tvSort1 = null;
        target.tvSort2 = null;
        target.tvSort3 = null;
        target.tvSort4 = null;
        target.recyclerView = null;
        target.etStartPrice = null;
        target.etEndPrice = null;
        target.flowlayout = null;
        target.rlScreen = null;
        target.llCoupon = null;
        target.hScrollView = null;
        target.scrollView = null;
        target.refreshLayout = null;

        // Clearing each listener drops the anonymous listener's reference to the activity before
        // the view field itself is released.
        viewTvSort1.setOnClickListener(null);
        viewTvSort1 = null;
        viewTvSort2.setOnClickListener(null);
        viewTvSort2 = null;
        viewRlScreen.setOnClickListener(null);
        viewRlScreen = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlSort3.setOnClickListener(null);
        viewLlSort3 = null;
        viewLlSort4.setOnClickListener(null);
        viewLlSort4 = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
