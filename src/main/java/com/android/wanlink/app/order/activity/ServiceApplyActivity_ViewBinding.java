/*
 * Connects ServiceApplyActivity's annotated fields and click handler to views in a layout tree.
 * The constructor looks up each required view by id and stores it in the matching activity field.
 * It then attaches debouncing click listeners that forward the six clickable ids to onViewClicked.
 * References to those clickable views are kept so that unbind can clear every field and detach
 * every listener, and unbind can succeed only once.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ServiceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to detect a second call.
   */
  private ServiceApplyActivity target;

  /**
   * This and the following view fields are kept only so that unbind can remove the listeners set
   * on them.
   */
  private View viewRlReason;

  private View viewRlWay;

  private View viewIvMinus;

  private View viewIvPlus;

  private View viewTvApply;

  private View viewBtnKnow;

  @UiThread
  public ServiceApplyActivity_ViewBinding(ServiceApplyActivity target) {
    // Binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceApplyActivity_ViewBinding(final ServiceApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
    // quoted field name identifies the failing binding.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.viewSuccess = Utils.findRequiredViewAsType(source, R.id.view_success, "field 'viewSuccess'", RelativeLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    // All six clickable views route to the single onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_reason, "method 'onViewClicked'");
    viewRlReason = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_way, "method 'onViewClicked'");
    viewRlWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onViewClicked'");
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onViewClicked'");
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_know, "method 'onViewClicked'");
    viewBtnKnow = view;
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
    ServiceApplyActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer holds views after unbinding.
    target.tvIcon = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvReason = null;
    target.tvWay = null;
    target.etDesc = null;
    target.gridView = null;
    target.etNum = null;
    target.etName = null;
    target.etPhone = null;
    target.viewSuccess = null;
    target.llNum = null;
    target.rlUpload = null;

    // The listeners are detached so that these views stop calling back into the activity.
    viewRlReason.setOnClickListener(null);
    viewRlReason = null;
    viewRlWay.setOnClickListener(null);
    viewRlWay = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
    viewBtnKnow.setOnClickListener(null);
    viewBtnKnow = null;
  }
}
