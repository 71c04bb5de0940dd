/*
 * Fills MsgDetailActivity's recyclerView field from the layout and sets it back to null in unbind,
 * which throws if called twice.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
    // The decor view is the search root, so the layout must be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this ID or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
