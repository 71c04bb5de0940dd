/*
 * Binds SubjectFragment's banner, both lists, the refresh layout and the header background by id
 * for ButterKnife. findRequiredView throws if the layout lacks any of them, and
 * findRequiredViewAsType also checks the view's type. No click listeners are attached here.
 */
package com.android.wanlink.app.home.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  @UiThread
  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topBg = Utils.findRequiredView(source, R.id.top_bg, "field 'topBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    // unbind may run only once: it nulls the target first, so a second call fails here, and then
    // it clears each bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvSubject = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.topBg = null;
  }
}
