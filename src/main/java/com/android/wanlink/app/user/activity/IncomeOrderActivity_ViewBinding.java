/*
 * Looks up the views IncomeOrderActivity declares, assigns them to its fields, and attaches
 * debounced click listeners that forward to the activity's onViewClicked. Every lookup is
 * required, so binding fails when the layout lacks an id. unbind reverses the work by clearing the
 * fields and listeners, and a second call throws.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

/**
 * Binds IncomeOrderActivity's search box, lists and filter panel, and routes its filter clicks to
 * onViewClicked.
 */
public class IncomeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the already-cleared marker.
   */
  private IncomeOrderActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; tv_reset and tv_sure have
   * listeners but no activity field.
   */
  private View tvStarView;
  private View tvEndView;
  private View tvResetView;
  private View tvSureView;
  private View rlSelectView;

  @UiThread
  public IncomeOrderActivity_ViewBinding(IncomeOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeOrderActivity_ViewBinding(final IncomeOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description when the id is absent or the view has
    // another type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_star, "field 'tvStar' and method 'onViewClicked'");
    target.tvStar = Utils.castView(view, R.id.tv_star, "field 'tvStar'", TextView.class);
    tvStarView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSelect1 = Utils.findRequiredViewAsType(source, R.id.rv_select1, "field 'rvSelect1'", RecyclerView.class);
    target.rvSelect2 = Utils.findRequiredViewAsType(source, R.id.rv_select2, "field 'rvSelect2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Reset and confirm get only a listener; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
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
    IncomeOrderActivity target = this.target;
    // A second unbind fails here, before any cleared view is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind trip the check above.
    this.target = null;

    target.editText = null;
    target.recyclerView = null;
    target.llHint = null;
    target.tvStar = null;
    target.tvEnd = null;
    target.rvSelect1 = null;
    target.rvSelect2 = null;
    target.rlSelect = null;

    // Removing the listeners drops the anonymous classes' references back to the activity through
    // these views.
    tvStarView.setOnClickListener(null);
    tvStarView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
