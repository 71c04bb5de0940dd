/*
 * Connects PayPwdActivity's annotated fields to views in its layout and forwards clicks on four of
 * them to onViewClicked. The constructor finds each view by id and casts it to the field's type.
 * unbind undoes this by nulling every field and detaching the click listeners. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.android.wanlink.app.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.android.wanlink.widget.PasswordView;

public class PayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private PayPwdActivity target;
  /**
   * The four clickable views are kept here so that unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View tvPwdBtnView;
  private View tvForgetBtnView;
  private View tvPwdBackView;
  private View btnIdentifyView;

  @UiThread
  public PayPwdActivity_ViewBinding(PayPwdActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdActivity_ViewBinding(final PayPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    View view;
    // Clickable views are found and cast in two steps so the raw View can be stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_pwd_btn, "field 'tvPwdBtn' and method 'onViewClicked'");
    target.tvPwdBtn = Utils.castView(view, R.id.tv_pwd_btn, "field 'tvPwdBtn'", TextView.class);
    tvPwdBtnView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run submitPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_btn, "field 'tvForgetBtn' and method 'onViewClicked'");
    target.tvForgetBtn = Utils.castView(view, R.id.tv_forget_btn, "field 'tvForgetBtn'", TextView.class);
    tvForgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llPwdSet = Utils.findRequiredViewAsType(source, R.id.ll_pwd_set, "field 'llPwdSet'", LinearLayout.class);
    target.tvPwdTag = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tag, "field 'tvPwdTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_back, "field 'tvPwdBack' and method 'onViewClicked'");
    target.tvPwdBack = Utils.castView(view, R.id.tv_pwd_back, "field 'tvPwdBack'", TextView.class);
    tvPwdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llPwdSuccess = Utils.findRequiredViewAsType(source, R.id.ll_pwd_success, "field 'llPwdSuccess'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btnIdentify' and method 'onViewClicked'");
    target.btnIdentify = Utils.castView(view, R.id.btn_identify, "field 'btnIdentify'", Button.class);
    btnIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdActivity target = this.target;
    // Fails loudly instead of silently unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the view tree.
    target.tvPwdTitle = null;
    target.passwordView = null;
    target.tvPwdBtn = null;
    target.tvForgetBtn = null;
    target.llPwdSet = null;
    target.tvPwdTag = null;
    target.tvPwdBack = null;
    target.llPwdSuccess = null;
    target.etPhone = null;
    target.etSms = null;
    target.btnIdentify = null;
    target.llForget = null;

    // Removing the listeners breaks the link from each view back to target through the anonymous
    // classes.
    tvPwdBtnView.setOnClickListener(null);
    tvPwdBtnView = null;
    tvForgetBtnView.setOnClickListener(null);
    tvForgetBtnView = null;
    tvPwdBackView.setOnClickListener(null);
    tvPwdBackView = null;
    btnIdentifyView.setOnClickListener(null);
    btnIdentifyView = null;
  }
}
