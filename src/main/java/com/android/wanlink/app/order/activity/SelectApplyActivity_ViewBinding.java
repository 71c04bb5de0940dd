/*
 * Binds SelectApplyActivity's seven view fields from its layout and routes clicks on ll_return1
 * and ll_return2 to onViewClicked through a debouncing listener. The two clickable views are kept
 * so unbind can detach their listeners. unbind may run only once; it nulls the fields and
 * listeners.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class SelectApplyActivity_ViewBinding implements Unbinder {
  private SelectApplyActivity target;

  private View viewLlReturn2;

  private View viewLlReturn1;

  @UiThread
  public SelectApplyActivity_ViewBinding(SelectApplyActivity target) {
    // With no source view given, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectApplyActivity_ViewBinding(final SelectApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Bound as a plain View, so no type check is made for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvReturn1 = Utils.findRequiredViewAsType(source, R.id.tv_return1, "field 'tvReturn1'", TextView.class);
    // ll_return2 is both a field and a click target, so it is found once and then cast. ll_return1
    // only gets a listener and has no field.
    view = Utils.findRequiredView(source, R.id.ll_return2, "field 'llReturn2' and method 'onViewClicked'");
    target.llReturn2 = Utils.castView(view, R.id.ll_return2, "field 'llReturn2'", LinearLayout.class);
    viewLlReturn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return1, "method 'onViewClicked'");
    viewLlReturn1 = view;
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
    SelectApplyActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.line = null;
    target.tvReturn1 = null;
    target.llReturn2 = null;

    // Removing both listeners drops their references to the activity.
    viewLlReturn2.setOnClickListener(null);
    viewLlReturn2 = null;
    viewLlReturn1.setOnClickListener(null);
    viewLlReturn1 = null;
  }
}
