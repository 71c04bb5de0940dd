/*
 * Binds the team screen's views to the fields of a TeamActivity, routes clicks on eleven views to
 * that activity's single onViewClicked method, and undoes both in unbind. The constructor finds
 * each view by resource id in the given root, casting it where the target field has a concrete
 * type, and gives each clickable view its own debouncing listener. It also keeps the clickable
 * views in this object's own fields, so unbind can detach their listeners later. unbind works once
 * after construction, and a second call fails.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder, so the owning activity can release every binding through a single unbind
 * call.
 */
public class TeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TeamActivity target;

  /**
   * Each of these View fields holds a clickable view whose listener the constructor set, so unbind
   * can clear it. Of these views, only ll_tab4 is also assigned to a field on the activity.
   */
  private View llTab4View;

  private View llTab1View;

  private View llTab2View;

  private View llTab3View;

  private View rlSelect1View;

  private View rlSelect2View;

  private View rlSelect12View;

  private View rlSelect22View;

  private View ivApplyCloseView;

  private View tvApplyCancelView;

  private View tvApplyConfirmView;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvNormalNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_num, "field 'tvNormalNum'", TextView.class);
    target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    // line is assigned as a plain View, so the layout may use any view class for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvManagerNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_num, "field 'tvManagerNum'", TextView.class);
    // ll_tab4 is both an activity field and a click source. The found view is cast for the field
    // and also kept here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_tab4, "field 'llTab4' and method 'onViewClicked'");
    target.llTab4 = Utils.castView(view, R.id.ll_tab4, "field 'llTab4'", LinearLayout.class);
    llTab4View = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until its
    // re-enable step runs on the main thread after the current click, so a fast double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method, and the activity tells the sources apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvSelect12 = Utils.findRequiredViewAsType(source, R.id.tv_select12, "field 'tvSelect12'", TextView.class);
    target.ivArrow12 = Utils.findRequiredViewAsType(source, R.id.iv_arrow12, "field 'ivArrow12'", ImageView.class);
    target.tvSelect22 = Utils.findRequiredViewAsType(source, R.id.tv_select22, "field 'tvSelect22'", TextView.class);
    target.ivArrow22 = Utils.findRequiredViewAsType(source, R.id.iv_arrow22, "field 'ivArrow22'", ImageView.class);
    target.rvSelect2 = Utils.findRequiredViewAsType(source, R.id.rv_select2, "field 'rvSelect2'", RecyclerView.class);
    target.llSelect2 = Utils.findRequiredViewAsType(source, R.id.ll_select2, "field 'llSelect2'", LinearLayout.class);
    target.llTopSelect = Utils.findRequiredViewAsType(source, R.id.ll_top_select, "field 'llTopSelect'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.applyView = Utils.findRequiredViewAsType(source, R.id.apply_view, "field 'applyView'", RelativeLayout.class);
    // The remaining click sources have no activity field, so they are only found, kept here and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onViewClicked'");
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onViewClicked'");
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onViewClicked'");
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select1, "method 'onViewClicked'");
    rlSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select2, "method 'onViewClicked'");
    rlSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select12, "method 'onViewClicked'");
    rlSelect12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select22, "method 'onViewClicked'");
    rlSelect22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_close, "method 'onViewClicked'");
    ivApplyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_cancel, "method 'onViewClicked'");
    tvApplyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_confirm, "method 'onViewClicked'");
    tvApplyConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }


  /**
   * Clears every activity field the constructor set and detaches every listener. After this the
   * activity no longer holds these views, and the views no longer hold listeners that reference
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, through a local copy, so the rest of this method can still reach the activity
    // while any later call sees the cleared state.
    this.target = null;

    target.tvTotalNum = null;
    target.tvNormalNum = null;
    target.tvVipNum = null;
    target.line = null;
    target.tvManagerNum = null;
    target.llTab4 = null;
    target.recyclerView = null;
    target.tvSelect1 = null;
    target.ivArrow1 = null;
    target.tvSelect2 = null;
    target.ivArrow2 = null;
    target.rvSelect = null;
    target.llSelect = null;
    target.tvSelect12 = null;
    target.ivArrow12 = null;
    target.tvSelect22 = null;
    target.ivArrow22 = null;
    target.rvSelect2 = null;
    target.llSelect2 = null;
    target.llTopSelect = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.applyView = null;

    // Setting the listener to null releases the anonymous listener, which holds the activity. The
    // view field is then nulled so this object drops the view as well.
    llTab4View.setOnClickListener(null);
    llTab4View = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    rlSelect1View.setOnClickListener(null);
    rlSelect1View = null;
    rlSelect2View.setOnClickListener(null);
    rlSelect2View = null;
    rlSelect12View.setOnClickListener(null);
    rlSelect12View = null;
    rlSelect22View.setOnClickListener(null);
    rlSelect22View = null;
    ivApplyCloseView.setOnClickListener(null);
    ivApplyCloseView = null;
    tvApplyCancelView.setOnClickListener(null);
    tvApplyCancelView = null;
    tvApplyConfirmView.setOnClickListener(null);
    tvApplyConfirmView = null;
  }
}
