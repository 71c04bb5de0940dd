/*
 * Binds TopLineActivity's tab strip and ViewPager fields by id from a given root view, which
 * defaults to the activity window's decor view, and nulls both fields in unbind. A missing or
 * wrongly typed view throws during binding, and a second call to unbind throws
 * IllegalStateException.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TopLineActivity_ViewBinding implements Unbinder {
  private TopLineActivity target;

  @UiThread
  public TopLineActivity_ViewBinding(TopLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLineActivity_ViewBinding(TopLineActivity target, View source) {
    this.target = target;

    // The tab strip has to be bound here before showTopLineTypes can call setViewPager on it.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
