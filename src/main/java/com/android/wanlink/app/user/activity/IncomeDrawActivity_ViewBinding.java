/*
 * Connects IncomeDrawActivity's annotated fields and its click handler to the inflated layout, and
 * removes that connection again on unbind. The constructor looks up each required view by id under
 * the source view and assigns the typed fields on the target. It also attaches a debouncing click
 * listener that routes five views to onViewClicked. The views that carry listeners are kept here
 * so unbind can detach them. unbind may run only once, and afterwards the target's view fields are
 * null.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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

public class IncomeDrawActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the binding has already been released.
   */
  private IncomeDrawActivity target;

  /**
   * These are held only so unbind can remove their click listeners. tv_card and tv_btn have no
   * field on the activity, so these are the only references to them.
   */
  private View rlBalanceView;
  private View rlCardView;
  private View tvBackView;
  private View tvCardView;
  private View tvBtnView;

  @UiThread
  public IncomeDrawActivity_ViewBinding(IncomeDrawActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDrawActivity_ViewBinding(final IncomeDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another class, so the layout and the field types must match.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field,
    // stored for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onViewClicked'");
    target.rlBalance = Utils.castView(view, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    rlBalanceView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // tv_btn does not send two transfer requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    rlCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.llBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    target.viewPayPwd = Utils.findRequiredViewAsType(source, R.id.view_pay_pwd, "field 'viewPayPwd'", LinearLayout.class);
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", TextView.class);
    target.tvSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_success_text, "field 'tvSuccessText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.withdrawView = Utils.findRequiredViewAsType(source, R.id.withdraw_view, "field 'withdrawView'", RelativeLayout.class);
    // tv_card gets a listener but no field, and onViewClicked has no case for its id, so its
    // clicks change nothing.
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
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
    IncomeDrawActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views that belong to a layout that has
    // been unbound.
    target.etMoney = null;
    target.ivCheck1 = null;
    target.rlBalance = null;
    target.ivCheck2 = null;
    target.rlCard = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.llBankCard = null;
    target.passwordView = null;
    target.viewPayPwd = null;
    target.tvSuccessTitle = null;
    target.tvSuccessText = null;
    target.tvBack = null;
    target.withdrawView = null;

    // The listeners are detached before the references are dropped. Otherwise the views would keep
    // the anonymous listeners, and with them the captured target.
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
