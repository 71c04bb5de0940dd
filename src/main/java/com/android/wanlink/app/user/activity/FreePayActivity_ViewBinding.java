/*
 * Binds FreePayActivity's switch icon, password view and password panel to their layout views, and
 * routes clicks from five views to target.onViewClicked. Each clickable View is also kept in its
 * own field so unbind can detach its listener. unbind then nulls the target's view fields and the
 * kept views. A second unbind call throws IllegalStateException.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.android.wanlink.widget.PasswordView;

public class FreePayActivity_ViewBinding implements Unbinder {
    private FreePayActivity target;

    /**
     * These references exist only so unbind can remove the listeners. tvTitleView, ivHelpView and
     * ivPayCloseView have no matching field on the activity.
     */
    private View ivSwitchView;
    private View viewPayPwdView;
    private View ivHelpView;
    private View ivPayCloseView;
    private View tvTitleView;

    @UiThread
    public FreePayActivity_ViewBinding(FreePayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FreePayActivity_ViewBinding(final FreePayActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout. The message names both the
        // field and the method, because this view backs both.
        view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
        target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
        ivSwitchView = view;
        // DebouncingOnClickListener ignores a click that arrives while another debounced click is
        // still being handled, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
        view = Utils.findRequiredView(source, R.id.view_pay_pwd, "field 'viewPayPwd' and method 'onViewClicked'");
        target.viewPayPwd = Utils.castView(view, R.id.view_pay_pwd, "field 'viewPayPwd'", LinearLayout.class);
        viewPayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_title, iv_help and iv_pay_close are bound only for clicks, so they get a listener and
        // a kept View but no target field.
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        ivHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_close, "method 'onViewClicked'");
        ivPayCloseView = view;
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
        FreePayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before anything else, so a repeated unbind hits the null check and
            // throws instead of touching views that are already null.
            this.target = null;
            target.ivSwitch = null;
            target.passwordView = null;
            target.viewPayPwd = null;
            // Removing each listener drops the anonymous class's reference to the activity.
            // Afterwards the kept View fields are nulled as well.
            ivSwitchView.setOnClickListener(null);
            ivSwitchView = null;
            viewPayPwdView.setOnClickListener(null);
            viewPayPwdView = null;
            tvTitleView.setOnClickListener(null);
            tvTitleView = null;
            ivHelpView.setOnClickListener(null);
            ivHelpView = null;
            ivPayCloseView.setOnClickListener(null);
            ivPayCloseView = null;
        }
    }
}
