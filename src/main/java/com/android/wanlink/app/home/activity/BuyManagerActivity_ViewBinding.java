/*
 * Connects BuyManagerActivity's view fields and click handler to a layout. The constructor looks
 * up each required view by id and assigns it to the matching activity field. It also puts
 * debouncing click listeners on the sex row, the submit button and the back button, and all three
 * call onViewClicked, which branches on the view id. unbind reverses this once, nulling the fields
 * and detaching the listeners.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class BuyManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the binding as cleared.
   */
  private BuyManagerActivity target;

  /**
   * Clickable views are kept so that unbind can detach their listeners.
   */
  private View rlSexView;
  private View tvBtnView;
  private View tvBackView;

  @UiThread
  public BuyManagerActivity_ViewBinding(BuyManagerActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyManagerActivity_ViewBinding(final BuyManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type; the quoted text
    // names the field in that failure.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etItem = Utils.findRequiredViewAsType(source, R.id.et_item, "field 'etItem'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    View view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on submit does not trigger
    // two submissions.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1Src) {
        target.onViewClicked(p1Src);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    tvBtnView = view;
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
    BuyManagerActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvText = null;
    target.etName = null;
    target.tvSex = null;
    target.etArea = null;
    target.etItem = null;
    target.etDesc = null;
    target.gridView = null;
    target.etPhone = null;
    target.llSuccess = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
