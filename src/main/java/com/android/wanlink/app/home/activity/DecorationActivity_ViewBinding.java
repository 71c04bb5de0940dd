/*
 * Binds DecorationActivity's view fields and routes debounced clicks on the address, apply and
 * back views to onViewClicked. The address view serves both as a field and as a click source.
 * unbind clears fields and listeners, and may run only once.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class DecorationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the binding as cleared.
   */
  private DecorationActivity target;

  private View tvAddressView;
  private View tvApplyView;
  private View tvBackView;

  @UiThread
  public DecorationActivity_ViewBinding(DecorationActivity target) {
    // Searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationActivity_ViewBinding(final DecorationActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the tvAddress field and its listener. castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1Src) {
        target.onViewClicked(p1Src);
      }
    });
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    // Apply and back get separate debounced listeners that call the same handler, which branches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1Src) {
        target.onViewClicked(p1Src);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1Src) {
        target.onViewClicked(p1Src);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorationActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.etArea = null;
    target.etName = null;
    target.etPhone = null;
    target.llSuccess = null;

    // Detaching the listeners releases the views' references to the activity.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
