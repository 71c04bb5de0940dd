/*
 * Connects ClassActivity's layout to its fields and clicks. The two lists and the count badge are
 * assigned to activity fields. The back, search and cart views only get a debouncing listener that
 * forwards to onViewClicked. unbind clears the fields, detaches the three listeners and may run
 * only once.
 */
package com.android.wanlink.app.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; none of them has a field in
   * the activity.
   */
  private View ivBackView;

  private View rlSearchView;

  private View ivCarView;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'tvGoodsNum'", TextView.class);
    // Fails with a message naming onViewClicked if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car, "method 'onViewClicked'");
    ivCarView = view;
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
    ClassActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tvGoodsNum = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivCarView.setOnClickListener(null);
    ivCarView = null;
  }
}
