/*
 * Wires RechargeActivity to its layout: it fills six view fields and routes clicks from six views
 * to onViewClicked, which tells them apart by ID. tv_pay_back is both a field and a click source,
 * so it is looked up once and cast. The four money buttons and tv_btn are kept only in this class
 * so unbind can remove their listeners. unbind nulls the fields, detaches all listeners and may
 * run only once.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Held only to detach listeners in unbind; the activity has no field for the money or submit
   * buttons, and its tvPayBack field is nulled on its own.
   */
  private View tvPayBackView;
  private View tvMoney1View;
  private View tvMoney2View;
  private View tvMoney3View;
  private View tvMoney4View;
  private View tvBtnView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // Reused for each click target that is looked up before it is stored.
    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    // Looked up as a plain View first, so the same instance serves the field (after castView
    // checks it is a TextView) and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_back, "field 'tvPayBack' and method 'onViewClicked'");
    target.tvPayBack = Utils.castView(view, R.id.tv_pay_back, "field 'tvPayBack'", TextView.class);
    tvPayBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws if the layout has no view with this ID or if the view is not a RelativeLayout.
    target.rechargeView = Utils.findRequiredViewAsType(source, R.id.recharge_view, "field 'rechargeView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_money1, "method 'onViewClicked'");
    tvMoney1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money2, "method 'onViewClicked'");
    tvMoney2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money3, "method 'onViewClicked'");
    tvMoney3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money4, "method 'onViewClicked'");
    tvMoney4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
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
    RechargeActivity target = this.target;
    // A null target marks an earlier unbind; repeating it throws rather than dereferencing the
    // nulled views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields on the activity are cleared so it no longer holds views from its torn-down layout.
    target.tvBalance = null;
    target.etMoney = null;
    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvPayBack = null;
    target.rechargeView = null;

    // Removing the listeners ends the views' hold on the anonymous listeners, which reference the
    // activity.
    tvPayBackView.setOnClickListener(null);
    tvPayBackView = null;
    tvMoney1View.setOnClickListener(null);
    tvMoney1View = null;
    tvMoney2View.setOnClickListener(null);
    tvMoney2View = null;
    tvMoney3View.setOnClickListener(null);
    tvMoney3View = null;
    tvMoney4View.setOnClickListener(null);
    tvMoney4View = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
