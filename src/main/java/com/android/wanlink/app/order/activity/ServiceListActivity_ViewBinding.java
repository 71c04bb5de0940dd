/*
 * Finds the list screen's recycler view, refresh layout and four tab views in a root view and
 * stores them in the activity. Each tab is both bound to a field and wired to the activity's
 * onViewClicked through a debounced listener. The tab views are also kept here so unbind can
 * detach their listeners after clearing the activity's fields, and unbind throws if called twice.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewTab4;

  @UiThread
  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // A tab is looked up once and then type-checked as a TextView, so one failed lookup names both
    // the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // Kept only for unbind, which must remove the listener from this same view.
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4' and method 'onViewClicked'");
    target.tvTab4 = Utils.castView(view, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    viewTab4 = view;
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
    ServiceListActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;

    // Removing the listeners drops the references the views hold back to the activity through
    // them.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
  }
}
