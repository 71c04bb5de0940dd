/*
 * Connects MoneyActivity's three display views and sends clicks on eight views to onViewClicked.
 * Each clickable view is kept in its own field so that unbind can detach its listener.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the listener it set on that view.
   */
  private View withdrawView;

  private View incomeTagView;

  private View helpView;

  private View rechargeView;

  private View balanceView;

  private View cardView;

  private View payView;

  private View pwdView;

  @UiThread
  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // With no source given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails at once with a message naming the field.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    View view;
    // Every clickable view gets its own debouncing listener that forwards the clicked view, so
    // onViewClicked tells them apart by id. Rapid repeat clicks are dropped before they reach the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The income tag and the help icon are bound separately, but both lead to the same case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_income_tag, "method 'onViewClicked'");
    incomeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onViewClicked'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onViewClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The small-payment row's listener leads to the branch that checks the password status before
    // opening anything.
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    pwdView = view;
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
    MoneyActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The display fields are cleared first, then each click listener is removed and its view
    // reference dropped.
    target.tvBalance = null;
    target.tvIncome = null;
    target.imageView = null;

    // Listeners are removed in the same order they were set in the constructor.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    incomeTagView.setOnClickListener(null);
    incomeTagView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    payView.setOnClickListener(null);
    payView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
  }
}
