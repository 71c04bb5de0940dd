/*
 * Binds the four views that IncomeDetailActivity keeps in fields and sends taps on the draw button
 * and the two tab headers to onViewClicked. unbind nulls those fields, detaches the three
 * listeners and may run only once.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  private View tvDrawButton;

  private View rlTab1Button;

  private View rlTab2Button;

  /**
   * Binds against the decor view of the window, so the ids are searched for across the whole
   * screen.
   */
  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tabLine1 and tabLine2 are stored as plain View, so a view of any class with these ids passes
    // the lookup.
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line1, "field 'tabLine1'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line2, "field 'tabLine2'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These three clickable views have no activity field; their references are kept only so unbind
    // can detach the listeners.
    View view = Utils.findRequiredView(source, R.id.tv_draw, "method 'onViewClicked'");
    tvDrawButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onViewClicked'");
    rlTab1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onViewClicked'");
    rlTab2Button = view;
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
    IncomeDetailActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMoney = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.recyclerView = null;

    tvDrawButton.setOnClickListener(null);
    tvDrawButton = null;
    rlTab1Button.setOnClickListener(null);
    rlTab1Button = null;
    rlTab2Button.setOnClickListener(null);
    rlTab2Button = null;
  }
}
