/*
 * Binds ScoreEarnActivity's balance text and list fields to views in its layout, and routes taps
 * on the detail view to onViewClicked through a debouncing listener. unbind clears the fields and
 * removes the listener, and a second call throws IllegalStateException.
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

public class ScoreEarnActivity_ViewBinding implements Unbinder {
  private ScoreEarnActivity target;

  private View viewTvDetail;

  @UiThread
  public ScoreEarnActivity_ViewBinding(ScoreEarnActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreEarnActivity_ViewBinding(final ScoreEarnActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if its id is not in the layout.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreEarnActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.recyclerView = null;

    // The listener is removed so the detail view stops calling into the activity.
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
  }
}
