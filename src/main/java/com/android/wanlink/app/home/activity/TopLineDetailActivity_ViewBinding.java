/*
 * Binds TopLineDetailActivity's WebView and its two text views by id, either from a given root
 * view or from the activity window's decor view, and nulls the same three fields in unbind.
 * findRequiredViewAsType throws on a missing or wrongly typed view, so the layout must provide all
 * three ids.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class TopLineDetailActivity_ViewBinding implements Unbinder {
  private TopLineDetailActivity target;

  @UiThread
  public TopLineDetailActivity_ViewBinding(TopLineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLineDetailActivity_ViewBinding(TopLineDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLineDetailActivity target = this.target;
    // Bindings can only be cleared once; a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.tvDate = null;
  }
}
