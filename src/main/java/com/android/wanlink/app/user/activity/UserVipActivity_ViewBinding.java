/*
 * Looks up UserVipActivity's layouts, pager, marquee, scroll view, indicators, images, grid, list
 * and buttons by id and assigns them to the activity's fields. Taps on btn_vip and btn_bottom both
 * go to the activity's onViewClicked, which tells them apart by view id. Only these two buttons
 * get listeners, so only they are kept in private fields for unbind. unbind nulls every field and
 * removes both listeners, and a second call throws because target is cleared first.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.stx.xmarqueeview.XMarqueeView;

public class UserVipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; a null value marks the binding as already cleared.
   */
  private UserVipActivity target;

  private View btnVipView;

  private View btnBottomView;

  @UiThread
  public UserVipActivity_ViewBinding(UserVipActivity target) {
    // Searches for every id from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVipActivity_ViewBinding(final UserVipActivity target, View source) {
    this.target = target;

    View view;
    target.layout_vip1 = Utils.findRequiredViewAsType(source, R.id.layout_vip1, "field 'layout_vip1'", RelativeLayout.class);
    target.layout_vip2 = Utils.findRequiredViewAsType(source, R.id.layout_vip2, "field 'layout_vip2'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", XMarqueeView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The indicators are stored as plain View, so no cast check is made for them.
    target.indicator1 = Utils.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator2 = Utils.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.ivVipTitle = Utils.findRequiredViewAsType(source, R.id.iv_vip_title, "field 'ivVipTitle'", ImageView.class);
    target.ivBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_bottom1, "field 'ivBottom1'", ImageView.class);
    target.ivBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom2, "field 'ivBottom2'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    btnVipView = view;
    // Debounced so that a quick second tap is dropped before it can trigger onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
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
    UserVipActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_vip1 = null;
    target.layout_vip2 = null;
    target.viewPager = null;
    target.marqueeView = null;
    target.scrollView = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.ivVipTitle = null;
    target.ivBottom1 = null;
    target.ivBottom2 = null;
    target.gridView = null;
    target.recyclerView = null;
    target.btnVip = null;
    target.btnBottom = null;

    // Removes the button listeners so the views no longer reference the activity through them.
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
