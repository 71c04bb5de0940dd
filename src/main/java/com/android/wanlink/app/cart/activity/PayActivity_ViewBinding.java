/*
 * Binds PayActivity's views and clicks. The constructor looks up each annotated view in the given
 * root, casts it into the activity's field, and attaches a debouncing click listener to seven
 * views, each routed to onViewClicked. It keeps its own references to those seven views so unbind
 * can detach their listeners, and unbind also nulls the activity's fields. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the content view is
 * set.
 */
package com.android.wanlink.app.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.android.wanlink.widget.PasswordView;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private PayActivity target;

  /**
   * The listener-bearing views are held only so unbind can remove their click listeners; the
   * target's view fields are cleared separately.
   */
  private View tvPayView;

  private View tvLookOrderView;

  private View viewPayPwdView;

  private View rlBalanceView;

  private View rlWxView;

  private View tvBackHomeView;

  private View ivPayCloseView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window from the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Reused for each view that has a click binding, with or without a field.
    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view has a different type.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    // A view with both a field and a click handler is found once, cast for the field, stored for
    // unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvlookOrder' and method 'onViewClicked'");
    target.tvlookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvlookOrder'", TextView.class);
    tvLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayError = Utils.findRequiredViewAsType(source, R.id.tv_pay_error, "field 'tvPayError'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.viewPayResult = Utils.findRequiredViewAsType(source, R.id.view_pay_result, "field 'viewPayResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_pay_pwd, "field 'viewPayPwd' and method 'onViewClicked'");
    target.viewPayPwd = Utils.castView(view, R.id.view_pay_pwd, "field 'viewPayPwd'", LinearLayout.class);
    viewPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    // rl_balance, rl_wx, tv_back_home and iv_pay_close have no field in the activity; only their
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onViewClicked'");
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_close, "method 'onViewClicked'");
    ivPayCloseView = view;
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
    // Reads the target and nulls it first, so a repeated unbind fails fast instead of touching the
    // views again.
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no views after unbind.
    target.tvOrderNo = null;
    target.tvPayment = null;
    target.ivBalance = null;
    target.tvBalance = null;
    target.ivWx = null;
    target.tvPay = null;
    target.ivPayResult = null;
    target.tvPayMoney = null;
    target.tvPayType = null;
    target.llSuccess = null;
    target.tvlookOrder = null;
    target.tvPayError = null;
    target.llError = null;
    target.viewPayResult = null;
    target.viewPayPwd = null;
    target.passwordView = null;

    // Each listener captured the target, so it is detached before the view reference is dropped.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvLookOrderView.setOnClickListener(null);
    tvLookOrderView = null;
    viewPayPwdView.setOnClickListener(null);
    viewPayPwdView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
    ivPayCloseView.setOnClickListener(null);
    ivPayCloseView = null;
  }
}
