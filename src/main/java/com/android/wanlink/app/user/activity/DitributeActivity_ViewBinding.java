/*
 * Connects DitributeActivity to its layout. Two text views, three tab underline views and the
 * RecyclerView go into the activity's fields, and taps on the three tab containers go to
 * onViewClicked. The containers are kept here only so unbind can detach their listeners. unbind
 * clears everything once and throws if it is called again.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class DitributeActivity_ViewBinding implements Unbinder {
  private DitributeActivity target;

  private View rlTab1View;

  private View rlTab2View;

  private View rlTab3View;

  @UiThread
  public DitributeActivity_ViewBinding(DitributeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DitributeActivity_ViewBinding(final DitributeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing under source or the view is not of the
    // given class.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line1, "field 'tabLine1'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line2, "field 'tabLine2'");
    target.tabLine3 = Utils.findRequiredView(source, R.id.tab_line3, "field 'tabLine3'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The tab containers are not activity fields, so the failure description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onViewClicked'");
    rlTab1View = view;
    // Each listener captures target, which is why unbind must detach all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onViewClicked'");
    rlTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab3, "method 'onViewClicked'");
    rlTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DitributeActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.tabLine3 = null;
    target.recyclerView = null;

    rlTab1View.setOnClickListener(null);
    rlTab1View = null;
    rlTab2View.setOnClickListener(null);
    rlTab2View = null;
    rlTab3View.setOnClickListener(null);
    rlTab3View = null;
  }
}
