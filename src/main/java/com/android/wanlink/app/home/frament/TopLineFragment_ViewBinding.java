/*
 * Binds TopLineFragment's two sort tabs and its list for ButterKnife. Each tab is looked up once,
 * cast to TextView into its field and given a debouncing click listener that calls onViewClicked.
 * unbind later removes those listeners and clears the fields.
 */
package com.android.wanlink.app.home.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class TopLineFragment_ViewBinding implements Unbinder {
  private TopLineFragment target;

  private View tvHotView;

  private View tvNewView;

  @UiThread
  public TopLineFragment_ViewBinding(final TopLineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    // castView throws if the view under tv_hot is not a TextView, naming the field in the message.
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has run its queued
    // re-enable step, so a quick double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLineFragment target = this.target;
    // A repeat call fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHot = null;
    target.tvNew = null;
    target.recyclerView = null;

    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
  }
}
