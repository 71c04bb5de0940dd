/*
 * Looks up each view that IncomeActivity needs from a root view, stores it in the activity's
 * fields, and routes taps on twenty of those views to the activity's single onViewClicked(View)
 * handler. The constructor does all the binding in one pass. unbind reverses it: it nulls the 37
 * activity fields, detaches every click listener and drops the views it holds. Binding must finish
 * before the activity reads its view fields. unbind may run only once, because a second call finds
 * target already null and throws.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

/**
 * Implements Unbinder so the owner can release every binding made here through one unbind call.
 */
public class IncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind; a null value is how unbind detects a
   * repeated call.
   */
  private IncomeActivity target;

  /**
   * Each ...Button field holds a view that was given a click listener, so unbind can detach it
   * later. Eight of these views are also stored in activity fields; the other twelve are kept only
   * here.
   */
  private View tvCode1Button;

  private View tvIncomeButton;

  private View tvToday1Button;

  private View tvMonth1Button;

  private View tvSum1Button;

  private View tvToday2Button;

  private View tvMonth2Button;

  private View tvSum2Button;

  private View tvCopyButton;

  private View tvExplainButton;

  private View tvOrderButton;

  private View tvDrawButton;

  private View tvDetailButton;

  private View rlDistribute1Button;

  private View rlTeamButton;

  private View rlInviteButton;

  private View rlDistribute2Button;

  private View ivApplyCloseButton;

  private View tvApplyCancelButton;

  private View tvApplyConfirmButton;

  /**
   * Binds against the decor view of the activity's window, so every id is searched for in the
   * whole window.
   */
  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, ButterKnife's Utils throws and puts the quoted description in
   * the message. It also throws if a view is not of the requested class. The layout must therefore
   * contain every id used here with the expected view type. Call this on the UI thread.
   */
  @UiThread
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;

    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.ivAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'ivAvatar1'", ImageView.class);
    target.tvRole1 = Utils.findRequiredViewAsType(source, R.id.tv_role1, "field 'tvRole1'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that this same
    // view is a TextView before it is stored.
    View view = Utils.findRequiredView(source, R.id.tv_code1, "field 'tvCode1' and method 'onViewClicked'");
    target.tvCode1 = Utils.castView(view, R.id.tv_code1, "field 'tvCode1'", TextView.class);
    tvCode1Button = view;
    // DebouncingOnClickListener drops rapid repeated clicks. Each listener passes the tapped view
    // itself to onViewClicked, so the handler must tell the targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Plain field bindings: each view is looked up and type-checked in one call, and no listener
    // is attached.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // view1 through view7 are separate locals because these views are both stored in a field and
    // clickable; the click-only views further down reuse the variable view.
    View view1 = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view1, R.id.tv_income, "field 'tvIncome'", TextView.class);
    tvIncomeButton = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_today1, "field 'tvToday1' and method 'onViewClicked'");
    target.tvToday1 = Utils.castView(view2, R.id.tv_today1, "field 'tvToday1'", TextView.class);
    tvToday1Button = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_month1, "field 'tvMonth1' and method 'onViewClicked'");
    target.tvMonth1 = Utils.castView(view3, R.id.tv_month1, "field 'tvMonth1'", TextView.class);
    tvMonth1Button = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_sum1, "field 'tvSum1' and method 'onViewClicked'");
    target.tvSum1 = Utils.castView(view4, R.id.tv_sum1, "field 'tvSum1'", TextView.class);
    tvSum1Button = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The order and VIP counts and the inviter's details are display-only views here; any taps on
    // them are not routed by this binding.
    target.tvOrderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_order_num1, "field 'tvOrderNum1'", TextView.class);
    target.tvOrderMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_order_money1, "field 'tvOrderMoney1'", TextView.class);
    target.tvVipNum1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_num1, "field 'tvVipNum1'", TextView.class);
    target.tvVipNum2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_num2, "field 'tvVipNum2'", TextView.class);
    target.tvVipNum3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_num3, "field 'tvVipNum3'", TextView.class);
    target.ivInviteAvatar = Utils.findRequiredViewAsType(source, R.id.iv_invite_avatar, "field 'ivInviteAvatar'", ImageView.class);
    target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
    target.tvInviteRole = Utils.findRequiredViewAsType(source, R.id.tv_invite_role, "field 'tvInviteRole'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    View view5 = Utils.findRequiredView(source, R.id.tv_today2, "field 'tvToday2' and method 'onViewClicked'");
    target.tvToday2 = Utils.castView(view5, R.id.tv_today2, "field 'tvToday2'", TextView.class);
    tvToday2Button = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.tv_month2, "field 'tvMonth2' and method 'onViewClicked'");
    target.tvMonth2 = Utils.castView(view6, R.id.tv_month2, "field 'tvMonth2'", TextView.class);
    tvMonth2Button = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.tv_sum2, "field 'tvSum2' and method 'onViewClicked'");
    target.tvSum2 = Utils.castView(view7, R.id.tv_sum2, "field 'tvSum2'", TextView.class);
    tvSum2Button = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvOrderNum2 = Utils.findRequiredViewAsType(source, R.id.tv_order_num2, "field 'tvOrderNum2'", TextView.class);
    target.tvOrderMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_order_money2, "field 'tvOrderMoney2'", TextView.class);
    target.llDistribute = Utils.findRequiredViewAsType(source, R.id.ll_distribute, "field 'llDistribute'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The view with this id must be a NestedScrollView or a subclass of it, or the type check
    // throws while binding.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.applyView = Utils.findRequiredViewAsType(source, R.id.apply_view, "field 'applyView'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // From here on the views are click-only. They are found with findRequiredView and no castView,
    // given no activity field, and kept only in their ...Button field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    tvExplainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw, "method 'onViewClicked'");
    tvDrawButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_distribute1, "method 'onViewClicked'");
    rlDistribute1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team, "method 'onViewClicked'");
    rlTeamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onViewClicked'");
    rlInviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_distribute2, "method 'onViewClicked'");
    rlDistribute2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The three views for the apply panel are wired to the same onViewClicked as the rest, so the
    // close, cancel and confirm actions are also chosen by id in that one handler.
    view = Utils.findRequiredView(source, R.id.iv_apply_close, "method 'onViewClicked'");
    ivApplyCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_cancel, "method 'onViewClicked'");
    tvApplyCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_confirm, "method 'onViewClicked'");
    tvApplyConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later call trips the guard above.
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity stops holding the views; its
    // code must not read these fields after unbind.
    target.tvName1 = null;
    target.ivAvatar1 = null;
    target.tvRole1 = null;
    target.tvCode1 = null;
    target.rlTop = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvRole = null;
    target.tvCode = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvMonth = null;
    target.tvIncome = null;
    target.tvToday1 = null;
    target.tvMonth1 = null;
    target.tvSum1 = null;
    target.tvOrderNum1 = null;
    target.tvOrderMoney1 = null;
    target.tvVipNum1 = null;
    target.tvVipNum2 = null;
    target.tvVipNum3 = null;
    target.ivInviteAvatar = null;
    target.tvInviteName = null;
    target.tvInviteRole = null;
    target.tvMobile = null;
    target.tvToday2 = null;
    target.tvMonth2 = null;
    target.tvSum2 = null;
    target.tvOrderNum2 = null;
    target.tvOrderMoney2 = null;
    target.llDistribute = null;
    target.llInvite = null;
    target.llContent = null;
    target.scrollView = null;
    target.applyView = null;
    target.imageView = null;

    // Each listener is detached before its reference is dropped. The listeners hold the activity,
    // so leaving them on the views would keep the activity reachable through the view tree.
    tvCode1Button.setOnClickListener(null);
    tvCode1Button = null;
    tvIncomeButton.setOnClickListener(null);
    tvIncomeButton = null;
    tvToday1Button.setOnClickListener(null);
    tvToday1Button = null;
    tvMonth1Button.setOnClickListener(null);
    tvMonth1Button = null;
    tvSum1Button.setOnClickListener(null);
    tvSum1Button = null;
    tvToday2Button.setOnClickListener(null);
    tvToday2Button = null;
    tvMonth2Button.setOnClickListener(null);
    tvMonth2Button = null;
    tvSum2Button.setOnClickListener(null);
    tvSum2Button = null;
    tvCopyButton.setOnClickListener(null);
    tvCopyButton = null;
    tvExplainButton.setOnClickListener(null);
    tvExplainButton = null;
    tvOrderButton.setOnClickListener(null);
    tvOrderButton = null;
    tvDrawButton.setOnClickListener(null);
    tvDrawButton = null;
    tvDetailButton.setOnClickListener(null);
    tvDetailButton = null;
    rlDistribute1Button.setOnClickListener(null);
    rlDistribute1Button = null;
    rlTeamButton.setOnClickListener(null);
    rlTeamButton = null;
    rlInviteButton.setOnClickListener(null);
    rlInviteButton = null;
    rlDistribute2Button.setOnClickListener(null);
    rlDistribute2Button = null;
    ivApplyCloseButton.setOnClickListener(null);
    ivApplyCloseButton = null;
    tvApplyCancelButton.setOnClickListener(null);
    tvApplyCancelButton = null;
    tvApplyConfirmButton.setOnClickListener(null);
    tvApplyConfirmButton = null;
  }
}
