/*
 * Binds ReviewListActivity's three display views and four filter tabs, found under a root view
 * that is the decor view by default. Each tab's click goes through a DebouncingOnClickListener to
 * onViewClicked. unbind clears the fields and listeners and throws if called a second time.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ReviewListActivity_ViewBinding implements Unbinder {
  private ReviewListActivity target;

  /**
   * The tab views are kept here so unbind can remove their listeners after it has nulled the
   * activity's fields.
   */
  private View allFilterView;

  private View imgFilterView;

  private View niceFilterView;

  private View newFilterView;

  @UiThread
  public ReviewListActivity_ViewBinding(ReviewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewListActivity_ViewBinding(final ReviewListActivity target, View source) {
    this.target = target;

    View view;
    // The display-only views are looked up with findRequiredViewAsType and get no listener.
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each tab is looked up, cast to TextView into the activity field, kept here, and given a
    // listener that forwards its clicks.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img, "field 'tvImg' and method 'onViewClicked'");
    target.tvImg = Utils.castView(view, R.id.tv_img, "field 'tvImg'", TextView.class);
    imgFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nice, "field 'tvNice' and method 'onViewClicked'");
    target.tvNice = Utils.castView(view, R.id.tv_nice, "field 'tvNice'", TextView.class);
    niceFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    newFilterView = view;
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
    ReviewListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvaluate = null;
    target.tvReview = null;
    target.recyclerView = null;
    target.tvAll = null;
    target.tvImg = null;
    target.tvNice = null;
    target.tvNew = null;

    // Removing the listeners drops the references that the views hold to the target activity.
    allFilterView.setOnClickListener(null);
    allFilterView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
    niceFilterView.setOnClickListener(null);
    niceFilterView = null;
    newFilterView.setOnClickListener(null);
    newFilterView = null;
  }
}
