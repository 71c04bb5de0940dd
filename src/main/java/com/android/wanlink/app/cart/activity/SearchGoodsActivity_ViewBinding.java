/*
 * Connects SearchGoodsActivity's fields to views found by id under a root view, and routes clicks
 * on ten views to target.onViewClicked. The constructor looks up each view and casts it to the
 * field's type. For clickable ids it also stores the view in a matching field, so unbind can later
 * detach its listener. unbind nulls the activity's view fields and click listeners, and works only
 * once per binding.
 */
package com.android.wanlink.app.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity from construction until unbind; a null target marks a binding that has
 * already been cleared.
 */
public class SearchGoodsActivity_ViewBinding implements Unbinder {
    private SearchGoodsActivity target;

    /**
     * References to each view given a click listener, kept only so unbind can remove those
     * listeners.
     */
    private View viewTvSort1;
    private View viewTvSort2;
    private View viewRlScreen;
    private View viewTvSearch;
    private View viewLlSort3;
    private View viewLlSort4;
    private View viewTvReset;
    private View viewTvSure;
    private View viewTvClear;
    private View viewIvClear;

    @UiThread
    public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
        this.target = target;

        View view;
        // A lookup fails with an exception naming the field when the id is missing or the view has
        // another type. A layout that drops one of these ids therefore breaks here rather than
        // later.
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        // For ids that are both a field and a click target, the view is found once, cast into the
        // field, remembered for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1' and method 'onViewClicked'");
        target.tvSort1 = Utils.castView(view, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
        viewTvSort1 = view;
        // The debouncing listener keeps rapid repeat taps from each calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2' and method 'onViewClicked'");
        target.tvSort2 = Utils.castView(view, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
        viewTvSort2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
        target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
        target.ivScreenIcon = Utils.findRequiredViewAsType(source, R.id.iv_screen_icon, "field 'ivScreenIcon'", ImageView.class);
        target.tvSort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tvSort4'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", TagFlowLayout.class);
        target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", TagFlowLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.rvWorld = Utils.findRequiredViewAsType(source, R.id.rv_world, "field 'rvWorld'", RecyclerView.class);
        target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
        target.etEndPrice = Utils.findRequiredViewAsType(source, R.id.et_end_price, "field 'etEndPrice'", EditText.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.mflowlayout = Utils.findRequiredViewAsType(source, R.id.mflowlayout, "field 'mflowlayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onViewClicked'");
        target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
        viewRlScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_sort3 and the views after it have no field on the activity, only a click listener, so
        // they are stored here alone.
        view = Utils.findRequiredView(source, R.id.ll_sort3, "method 'onViewClicked'");
        viewLlSort3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sort4, "method 'onViewClicked'");
        viewLlSort4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        viewTvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        viewTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodsActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets its views be released after unbind.
        target.rlSearch = null;
        target.tvSort1 = null;
        target.tvSort2 = null;
        target.tvSort3 = null;
        target.ivPriceSort = null;
        target.ivScreenIcon = null;
        target.tvSort4 = null;
        target.recyclerView = null;
        target.flHistory = null;
        target.flHot = null;
        target.llSearch = null;
        target.rvWorld = null;
        target.etStartPrice = null;
        target.etEndPrice = null;
        target.flowlayout = null;
        target.mflowlayout = null;
        target.rlScreen = null;
        target.editText = null;
        target.tvSearch = null;

        // Listeners are removed before the stored views are dropped, so those views no longer call
        // back into the activity.
        viewTvSort1.setOnClickListener(null);
        viewTvSort1 = null;
        viewTvSort2.setOnClickListener(null);
        viewTvSort2 = null;
        viewRlScreen.setOnClickListener(null);
        viewRlScreen = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlSort3.setOnClickListener(null);
        viewLlSort3 = null;
        viewLlSort4.setOnClickListener(null);
        viewLlSort4 = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
    }
}
