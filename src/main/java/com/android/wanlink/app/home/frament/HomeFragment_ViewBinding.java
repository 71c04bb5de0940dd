/*
 * Binds HomeFragment's views for ButterKnife. The constructor looks up the top view, the tab strip
 * and the pager by id and stores them in the fragment's fields. It also wires three clickable
 * areas to the fragment's single onViewClicked handler. unbind undoes both steps, so it runs once,
 * after the constructor, when the fragment's view is torn down.
 */
package com.android.wanlink.app.home.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View llServeView;

  private View rlSearchView;

  private View llClassView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the method that
    // needed it. The service area, search box and category area all route to onViewClicked, which
    // tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_serve, "method 'onViewClicked'");
    llServeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    llClassView = view;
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
    HomeFragment target = this.target;
    // A second unbind call fails here, before any cleared field is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    llServeView.setOnClickListener(null);
    llServeView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
  }
}
