/*
 * Connects four clickable views of MoreActivity's layout (rl1, rl2, rl3 and ll_bottom) to one
 * onViewClicked handler, which gets the tapped view and can tell them apart by ID. The constructor
 * looks up each view and attaches a listener. unbind detaches all four listeners and drops the
 * activity reference, and it may run only once per binding.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    /**
     * Kept only so unbind can remove the listeners; the activity has no field of its own for these
     * views.
     */
    private View rl1View;
    private View rl2View;
    private View rl3View;
    private View llBottomView;

    @UiThread
    public MoreActivity_ViewBinding(MoreActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreActivity_ViewBinding(final MoreActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this ID; the quoted text names the method in that
        // error.
        rl1View = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
        rl1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rl2View = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
        rl2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rl3View = Utils.findRequiredView(source, R.id.rl3, "method 'onViewClicked'");
        rl3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        llBottomView = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
        llBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of using the
        // nulled fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
        llBottomView.setOnClickListener(null);
        llBottomView = null;
    }
}
