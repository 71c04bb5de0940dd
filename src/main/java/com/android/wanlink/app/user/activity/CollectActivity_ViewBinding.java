/*
 * Binds only CollectActivity's record list, found under the window's decor view when the binding
 * is built from the activity alone. No click handlers are attached here, so unbind only clears
 * that field, and a second unbind throws IllegalStateException.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so the check above fails on any later call.
    this.target = null;

    target.recyclerView = null;
  }
}
