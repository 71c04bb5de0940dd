/*
 * Wires UserFragment's views. Required lookups fill the fragment's fields for the header, VIP
 * area, counters, order badges, scroll view and list. Eighteen click targets get debounced
 * listeners, and all of them forward to the fragment's single onViewClicked. source must be the
 * inflated layout containing every listed id. unbind clears the fields and listeners and nulls
 * target, so a second call throws, and the fragment must not use these fields after unbinding.
 */
package com.android.wanlink.app.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

/**
 * Binds UserFragment's header, counters, order badges and grid, and routes its clicks to
 * onViewClicked.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs; the guard in unbind relies on this.
   */
  private UserFragment target;

  /**
   * Each click target is kept only so unbind can detach its listener; twelve of them have no
   * fragment field and exist here only as click targets.
   */
  private View tvLoginView;
  private View userSettingView;
  private View userMessageView;
  private View userAvatarView;
  private View vipBtnView;
  private View userCopyBtnView;
  private View userNameView;
  private View userVipView;
  private View rlSignView;
  private View llOrderView;
  private View llCollectView;
  private View llFollowView;
  private View llFansView;
  private View llScoreView;
  private View orderPayView;
  private View orderDeliveryView;
  private View orderReceiveView;
  private View orderServiceView;

  /**
   * There is no single-argument constructor; the caller passes the root view to search.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or the view has another type, naming the
    // field in the message, so a layout change surfaces at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msgNum'", TextView.class);
    // The avatar is both a field and a click target: it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onViewClicked'");
    target.userAvatar = Utils.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarView = view;
    // Every listener forwards to onViewClicked, which must tell clicks apart by view id;
    // debouncing drops a repeat click that arrives before the listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A display-only view: it is bound to a field, but no listener is attached.
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.vipText = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'vipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_vip, "field 'userVip' and method 'onViewClicked'");
    target.userVip = Utils.castView(view, R.id.user_vip, "field 'userVip'", ImageView.class);
    userVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_btn, "field 'vipBtn' and method 'onViewClicked'");
    target.vipBtn = Utils.castView(view, R.id.vip_btn, "field 'vipBtn'", Button.class);
    vipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named copyBtn while its id is user_copy_btn; the error text names the field,
    // not the id.
    view = Utils.findRequiredView(source, R.id.user_copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.user_copy_btn, "field 'copyBtn'", Button.class);
    userCopyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Counters and order badges are bound as plain text fields; taps are handled by the separate
    // ll_ rows and order_ cells bound below.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.orderPayNum = Utils.findRequiredViewAsType(source, R.id.order_pay_num, "field 'orderPayNum'", TextView.class);
    target.orderDeliveryNum = Utils.findRequiredViewAsType(source, R.id.order_delivery_num, "field 'orderDeliveryNum'", TextView.class);
    target.orderReceiveNum = Utils.findRequiredViewAsType(source, R.id.order_receive_num, "field 'orderReceiveNum'", TextView.class);
    target.orderServiceNum = Utils.findRequiredViewAsType(source, R.id.order_service_num, "field 'orderServiceNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // From here on, the views have no fragment field: each only gets a listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.user_setting, "method 'onViewClicked'");
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_message, "method 'onViewClicked'");
    userMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four order-status cells are click targets separate from the badge texts bound above.
    view = Utils.findRequiredView(source, R.id.order_pay, "method 'onViewClicked'");
    orderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_delivery, "method 'onViewClicked'");
    orderDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_receive, "method 'onViewClicked'");
    orderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_service, "method 'onViewClicked'");
    orderServiceView = view;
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
    UserFragment target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any repeat call trips the guard above.
    this.target = null;

    // Nulls the fragment's view fields so it stops holding the views; the fragment must not use
    // these fields after this point.
    target.scrollView = null;
    target.msgNum = null;
    target.userAvatar = null;
    target.userName = null;
    target.userSign = null;
    target.tvLogin = null;
    target.vipIcon = null;
    target.vipText = null;
    target.userVip = null;
    target.vipBtn = null;
    target.copyBtn = null;
    target.tvCollect = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvScore = null;
    target.orderPayNum = null;
    target.orderDeliveryNum = null;
    target.orderReceiveNum = null;
    target.orderServiceNum = null;
    target.recyclerView = null;

    // Detaching each listener removes its anonymous class's reference to the fragment; the order
    // of these pairs does not matter.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    userMessageView.setOnClickListener(null);
    userMessageView = null;
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    vipBtnView.setOnClickListener(null);
    vipBtnView = null;
    userCopyBtnView.setOnClickListener(null);
    userCopyBtnView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userVipView.setOnClickListener(null);
    userVipView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;
    orderDeliveryView.setOnClickListener(null);
    orderDeliveryView = null;
    orderReceiveView.setOnClickListener(null);
    orderReceiveView = null;
    orderServiceView.setOnClickListener(null);
    orderServiceView = null;
  }
}
