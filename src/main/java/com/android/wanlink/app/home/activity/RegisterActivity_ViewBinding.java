/*
 * Connects RegisterActivity's four view fields and six click targets to the layout, and undoes
 * both on unbind. The constructor looks up each id in the given root, which is the decor view in
 * the one-argument form, and assigns the fields. It wraps each click in a
 * DebouncingOnClickListener that forwards to onViewClicked, which tells the targets apart by view
 * id. Each clickable view is also kept in its own field so unbind can remove its listener.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These references are kept only so unbind can clear the listeners; btn_identify is both a bound
   * field and a click target.
   */
  private View identifyButtonView;

  private View inviteViewView;

  private View registerButtonView;

  private View protocolView;

  private View wxImageView;

  private View wxTextView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", EditText.class);
    View view;
    // One lookup serves both the field and the listener, and castView fails if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btnIdentify' and method 'onViewClicked'");
    target.btnIdentify = Utils.castView(view, R.id.btn_identify, "field 'btnIdentify'", Button.class);
    identifyButtonView = view;
    // The debouncing wrapper ignores clicks that come too soon after the previous one, so a fast
    // double tap on register or the code button does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    // tv_invite, btn_register, protocol, iv_wx and tv_wx have no field in the activity; only their
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    inviteViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    wxImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    wxTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etIdentify = null;
    target.btnIdentify = null;
    target.etInvite = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference
    // target.
    identifyButtonView.setOnClickListener(null);
    identifyButtonView = null;
    inviteViewView.setOnClickListener(null);
    inviteViewView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    wxImageView.setOnClickListener(null);
    wxImageView = null;
    wxTextView.setOnClickListener(null);
    wxTextView = null;
  }
}
