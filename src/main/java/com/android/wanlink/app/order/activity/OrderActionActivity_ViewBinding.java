/*
 * Binds OrderActionActivity's icon, message and two button views under a root view, sends clicks
 * on both buttons to onViewClicked, and undoes all of that in unbind. The one-argument constructor
 * uses the activity window's decor view as the root. Each button is looked up once, and that
 * single view serves as both the activity field and the click source.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class OrderActionActivity_ViewBinding implements Unbinder {
    private OrderActionActivity target;

    /**
     * These hold the clickable views so that unbind can detach their listeners after the
     * activity's own fields are cleared.
     */
    private View tvLookView;
    private View tvBackView;

    @UiThread
    public OrderActionActivity_ViewBinding(OrderActionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActionActivity_ViewBinding(final OrderActionActivity target, View source) {
        this.target = target;

        View view;
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        // A single lookup serves both the tvLook field and the click listener. castView then
        // checks that the view is a TextView and throws if it is not.
        view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
        target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
        tvLookView = view;
        // The listener is debounced, so a quick second tap on either button is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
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
        OrderActionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind hits the exception above.
        this.target = null;

        target.ivAction = null;
        target.tvAction = null;
        target.tvLook = null;
        target.tvBack = null;

        // Both listeners are removed through the saved views, because the matching activity fields
        // are already null by this point.
        tvLookView.setOnClickListener(null);
        tvLookView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
