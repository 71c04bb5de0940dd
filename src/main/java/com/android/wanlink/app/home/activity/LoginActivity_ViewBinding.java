/*
 * Binds LoginActivity's two text fields and its send-code button, and routes clicks on five views
 * to onViewClicked. Every click listener is a DebouncingOnClickListener, which ignores further
 * clicks until the first one has been handled. The views are kept in fields so unbind can remove
 * their listeners. unbind also nulls the activity's fields and can run only once, because a second
 * call finds the target gone and throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener set on each view.
   */
  private View identifyView;

  private View registerView;

  private View loginView;

  private View wxIconView;

  private View wxTextView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", EditText.class);
    // btn_identify is both a field and a click target, so it is looked up once as a plain view,
    // cast to Button for the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btnIdentify' and method 'onViewClicked'");
    target.btnIdentify = Utils.castView(view, R.id.btn_identify, "field 'btnIdentify'", Button.class);
    identifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // The remaining views are click targets only and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    wxIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    wxTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etIdentify = null;
    target.btnIdentify = null;

    // Removing the listeners means the views no longer hold the activity after unbind.
    identifyView.setOnClickListener(null);
    identifyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wxIconView.setOnClickListener(null);
    wxIconView = null;
    wxTextView.setOnClickListener(null);
    wxTextView = null;
  }
}
