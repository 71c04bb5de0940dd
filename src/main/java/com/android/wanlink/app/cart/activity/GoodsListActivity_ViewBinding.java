/*
 * ButterKnife view binding for GoodsListActivity. It finds each required view by id, stores it in
 * the activity's field, and routes the click views to onViewClicked through debouncing listeners.
 * unbind reverses this by clearing the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.android.wanlink.app.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private GoodsListActivity target;

  /**
   * Each click view is kept only so unbind can detach its listener.
   */
  private View viewSort1;

  private View viewSort2;

  private View viewSort3;

  private View viewSort4;

  private View viewScreen;

  private View viewReset;

  private View viewSure;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the activity window's decor view as the search root, so every bound id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sort1, "field 'tvSort1' and method 'onViewClicked'");
    target.tvSort1 = Utils.castView(view, R.id.tv_sort1, "field 'tvSort1'", TextView.class);
    viewSort1 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort2, "field 'tvSort2' and method 'onViewClicked'");
    target.tvSort2 = Utils.castView(view, R.id.tv_sort2, "field 'tvSort2'", TextView.class);
    viewSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSort3 gets no listener; taps land on its container ll_sort3, which is the id switchSortTab
    // checks.
    target.tvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'tvSort3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort3, "field 'llSort3' and method 'onViewClicked'");
    target.llSort3 = Utils.castView(view, R.id.ll_sort3, "field 'llSort3'", LinearLayout.class);
    viewSort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'tvSort4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort4, "field 'llSort4' and method 'onViewClicked'");
    target.llSort4 = Utils.castView(view, R.id.ll_sort4, "field 'llSort4'", LinearLayout.class);
    viewSort4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'etStartPrice'", EditText.class);
    target.etEndPrice = Utils.findRequiredViewAsType(source, R.id.et_end_price, "field 'etEndPrice'", EditText.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.mflowlayout = Utils.findRequiredViewAsType(source, R.id.mflowlayout, "field 'mflowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rlScreen' and method 'onViewClicked'");
    target.rlScreen = Utils.castView(view, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    target.ivScreenIcon = Utils.findRequiredViewAsType(source, R.id.iv_screen_icon, "field 'ivScreenIcon'", ImageView.class);
    // tv_reset and tv_sure have no activity field; they are bound only for their click handling.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewSure = view;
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
    GoodsListActivity target = this.target;
    // A second unbind fails with IllegalStateException, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds references to the views after
    // unbinding.
    target.tvSort1 = null;
    target.tvSort2 = null;
    target.tvSort3 = null;
    target.llSort3 = null;
    target.tvSort4 = null;
    target.llSort4 = null;
    target.recyclerView = null;
    target.etStartPrice = null;
    target.etEndPrice = null;
    target.flowlayout = null;
    target.mflowlayout = null;
    target.rlScreen = null;
    target.ivPriceSort = null;
    target.ivScreenIcon = null;

    // Detaching each listener drops the closure's reference to the activity held by the view.
    viewSort1.setOnClickListener(null);
    viewSort1 = null;
    viewSort2.setOnClickListener(null);
    viewSort2 = null;
    viewSort3.setOnClickListener(null);
    viewSort3 = null;
    viewSort4.setOnClickListener(null);
    viewSort4 = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
