/*
 * Wires ReturnApplyActivity to views under a root view and removes that wiring in unbind. The five
 * display fields are written into the activity. The reason row, apply button and acknowledge
 * button each get a debouncing listener that forwards to onViewClicked, which tells them apart by
 * view id. unbind may run only once; a second call throws IllegalStateException.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

/**
 * Binds five views and three click targets of ReturnApplyActivity. unbind() releases all of them.
 */
public class ReturnApplyActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the binding as already cleared.
     */
    private ReturnApplyActivity target;

    private View reasonRowView;

    private View applyView;

    private View knowView;

    @UiThread
    public ReturnApplyActivity_ViewBinding(ReturnApplyActivity target) {
        // Uses the window's decor view, so every id must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReturnApplyActivity_ViewBinding(final ReturnApplyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing under
        // source or the view has another type.
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field \'tvReason\'", TextView.class);
        target.viewSuccess = Utils.findRequiredViewAsType(source, R.id.view_success, "field \'viewSuccess\'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field \'tvTotal\'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field \'tvPost\'", TextView.class);
        // The clickable views have no activity field. They are kept here only so that unbind() can
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.rl_reason, "method \'onViewClicked\'");
        reasonRowView = view;
        // Ignores a tap arriving while an earlier debounced click is still being handled, so a
        // double tap on apply sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method \'onViewClicked\'");
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_know, "method \'onViewClicked\'");
        knowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReturnApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReason = null;
        target.viewSuccess = null;
        target.recyclerView = null;
        target.tvTotal = null;
        target.tvPost = null;

        // Each listener holds the activity, so detaching them here is needed in addition to
        // nulling the fields.
        reasonRowView.setOnClickListener(null);
        reasonRowView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        knowView.setOnClickListener(null);
        knowView = null;
    }
}
