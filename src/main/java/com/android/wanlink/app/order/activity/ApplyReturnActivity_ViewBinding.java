/*
 * Wires ApplyReturnActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that wiring in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. unbind may run only once; afterwards the activity's view fields are
 * null.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ApplyReturnActivity_ViewBinding implements Unbinder {
    private ApplyReturnActivity target;

    /**
     * Kept so that unbind can remove the click listener installed below.
     */
    private View llReturnView;

    @UiThread
    public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. The layout must therefore hold all three views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_return, "method 'onViewClicked'");
        llReturnView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
        // double tap reaches onViewClicked once.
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
        ApplyReturnActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTotal = null;
        target.tvPost = null;

        // The listener is removed through the saved view because the activity's own fields have
        // just been cleared.
        llReturnView.setOnClickListener(null);
        llReturnView = null;
    }
}
