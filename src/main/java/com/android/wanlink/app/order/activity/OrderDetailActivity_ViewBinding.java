/*
 * Connects OrderDetailActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's field, and attaches debounced click listeners. These send taps on
 * the two bottom buttons, the delivery row and the copy button to onViewClicked. The clickable
 * views are also kept here so unbind can detach their listeners after nulling the activity's
 * fields. One instance serves one bind, and unbind may be called only once.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

/**
 * 视图绑定
 * @see OrderDetailActivity
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target; 
  /**
   * Clickable views kept so unbind can remove their listeners; deliverView and copyView have no
   * activity field.
   */
  private View rightBtn1View; 
  private View rightBtn2View; 
  private View deliverView; 
  private View copyView; 

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description when the id is absent or the view has
    // another type, so a layout lacking any of these views cannot be bound.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.status1 = Utils.findRequiredViewAsType(source, R.id.status1, "field 'status1'", ImageView.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", ImageView.class);
    target.status3 = Utils.findRequiredViewAsType(source, R.id.status3, "field 'status3'", ImageView.class);
    target.status4 = Utils.findRequiredViewAsType(source, R.id.status4, "field 'status4'", ImageView.class);
    target.status5 = Utils.findRequiredViewAsType(source, R.id.status5, "field 'status5'", ImageView.class);
    target.tvDeliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tvDeliver'", TextView.class);
    target.deliverTag = Utils.findRequiredViewAsType(source, R.id.deliver_tag, "field 'deliverTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    View view;
    // Each bottom button is both a field and a click target, so the view is found once, cast into
    // the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_btn1, "field 'tvRightBtn1' and method 'onViewClicked'");
    target.tvRightBtn1 = Utils.castView(view, R.id.tv_right_btn1, "field 'tvRightBtn1'", TextView.class);
    rightBtn1View = view;
    // The debouncing listener drops a click that arrives too soon after another, so one tap cannot
    // run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
      target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn2, "field 'tvRightBtn2' and method 'onViewClicked'");
    target.tvRightBtn2 = Utils.castView(view, R.id.tv_right_btn2, "field 'tvRightBtn2'", TextView.class);
    rightBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
      target.onViewClicked(clickView);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // This row and the copy button are click targets only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.rl_deliver, "method 'onViewClicked'");
    deliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
      target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
      target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so this instance cannot be used again.
    this.target = null;

    target.tvTime = null;
    target.status1 = null;
    target.status2 = null;
    target.status3 = null;
    target.status4 = null;
    target.status5 = null;
    target.tvDeliver = null;
    target.deliverTag = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNo = null;
    target.recyclerView = null;
    target.tvCoupon = null;
    target.tvTotal = null;
    target.tvPost = null;
    target.tvPayment = null;
    target.tvRightBtn1 = null;
    target.tvRightBtn2 = null;
    target.rlBottom = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    rightBtn1View.setOnClickListener(null);
    rightBtn1View = null;
    rightBtn2View.setOnClickListener(null);
    rightBtn2View = null;
    deliverView.setOnClickListener(null);
    deliverView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
