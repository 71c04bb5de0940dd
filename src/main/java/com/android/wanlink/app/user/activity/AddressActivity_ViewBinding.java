/*
 * Binds AddressActivity's recyclerView and rlSelf fields and sends clicks on rl_self and btn_add
 * through debounced listeners to onViewClicked. unbind reverses this: it clears the fields,
 * detaches both listeners and drops its activity reference, after which a further call throws.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewRlSelf;

  private View viewBtnAdd;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Resolves views from the decor view, so the layout must be set on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // rl_self is both a bound field and a click source, so one lookup serves both, and castView
    // checks that it is a RelativeLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.rl_self, "field 'rlSelf' and method 'onViewClicked'");
    target.rlSelf = Utils.castView(view, R.id.rl_self, "field 'rlSelf'", RelativeLayout.class);
    viewRlSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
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
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlSelf = null;

    // Listeners are removed so the views cannot call into the activity after unbind.
    viewRlSelf.setOnClickListener(null);
    viewRlSelf = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
