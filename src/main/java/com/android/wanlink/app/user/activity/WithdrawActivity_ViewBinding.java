/*
 * Connects WithdrawActivity's ten annotated fields to views in its layout. It sends clicks from
 * seven views to the single onViewClicked method, which tells them apart by id. The card row and
 * the password overlay are both bound fields and click targets, while the other five click targets
 * are looked up only for their listeners. unbind nulls every field, removes every listener, and
 * refuses a second call.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.android.wanlink.widget.PasswordView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which tests it to reject a second call.
   */
  private WithdrawActivity target;

  /**
   * Each of these seven fields holds a clickable view only so unbind can detach its listener.
   */
  private View viewRlCard;

  private View viewViewPayPwd;

  private View viewTvBack;

  private View viewTvReason;

  private View viewTvCard;

  private View viewTvBtn;

  private View viewIvPayClose;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes these lookups throw, and the quoted text names
    // the field in the message.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Fetched untyped first so the same view can serve both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    viewRlCard = view;
    // Each listener debounces, ignoring a click that comes right after one already handled. This
    // keeps an immediate second tap from running onViewClicked again, for example on the withdraw
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.view_pay_pwd, "field 'viewPayPwd' and method 'onViewClicked'");
    // The overlay is cast to LinearLayout to match its field type, and a tap on it hides it
    // through onViewClicked.
    target.viewPayPwd = Utils.castView(view, R.id.view_pay_pwd, "field 'viewPayPwd'", LinearLayout.class);
    viewViewPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawView = Utils.findRequiredViewAsType(source, R.id.withdraw_view, "field 'withdrawView'", RelativeLayout.class);
    // From here on the views are click-only: back, the reason link, the card link, the withdraw
    // button and the close icon.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reason, "method 'onViewClicked'");
    viewTvReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
    viewTvCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_close, "method 'onViewClicked'");
    viewIvPayClose = view;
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
    WithdrawActivity target = this.target;
    // Clearing target first makes any repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views after unbinding.
    target.etMoney = null;
    target.tvBalance = null;
    target.rlCard = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.llBankCard = null;
    target.passwordView = null;
    target.viewPayPwd = null;
    target.withdrawView = null;

    // Detaching the listeners removes the anonymous classes that capture the activity, so the
    // views stop calling onViewClicked.
    viewRlCard.setOnClickListener(null);
    viewRlCard = null;
    viewViewPayPwd.setOnClickListener(null);
    viewViewPayPwd = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvReason.setOnClickListener(null);
    viewTvReason = null;
    viewTvCard.setOnClickListener(null);
    viewTvCard = null;
    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
    viewIvPayClose.setOnClickListener(null);
    viewIvPayClose = null;
  }
}
