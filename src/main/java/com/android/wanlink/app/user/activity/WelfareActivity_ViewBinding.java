/*
 * Connects WelfareActivity's annotated fields to views in its layout and routes clicks on the tip
 * banner, submit button and back button to onViewClicked. The binding must exist before the
 * activity touches those fields. unbind reverses it by nulling the seven fields and removing the
 * three click listeners, and it may be called only once.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class WelfareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null here to detect a second call.
   */
  private WelfareActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View viewRlTip;

  private View viewBtnSubmit;

  private View viewTvBack;

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareActivity_ViewBinding(final WelfareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The tip banner is fetched untyped first so the same view serves both the cast field and its
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_tip, "field 'rlTip' and method 'onViewClicked'");
    target.rlTip = Utils.castView(view, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    viewRlTip = view;
    // The debouncing listener ignores a click that arrives right after one already handled, so a
    // fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    // The submit button has no field, only a listener, so it is fetched without a type check.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    WelfareActivity target = this.target;
    // A second unbind throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.etRemark = null;
    target.gridView = null;
    target.etContact = null;
    target.rlTip = null;
    target.llSuccess = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reach it.
    viewRlTip.setOnClickListener(null);
    viewRlTip = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
