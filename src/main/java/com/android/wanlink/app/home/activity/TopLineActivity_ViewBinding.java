package com.android.wanlink.app.home.activity;

import android.support.annotation.au;
import android.support.annotation.i;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.e;

import com.android.wanlink.R;
import com.flyco.tablayout.SlidingTabLayout;

public class TopLineActivity_ViewBinding implements Unbinder {
  private TopLineActivity target;

  @au
  public TopLineActivity_ViewBinding(TopLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @au
  public TopLineActivity_ViewBinding(TopLineActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = e.b(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = e.b(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @i
  public void a() {
    TopLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
