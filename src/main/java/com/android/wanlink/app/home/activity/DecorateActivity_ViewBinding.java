/*
 * Binds DecorateActivity's webView and rlContent fields to their views by id. It routes debounced
 * clicks on the serve and apply views to onViewClicked, which branches on the view id. unbind
 * clears fields and listeners, and may run only once.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class DecorateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the binding as cleared.
   */
  private DecorateActivity target;

  private View serveView;
  private View applyView;

  @UiThread
  public DecorateActivity_ViewBinding(DecorateActivity target) {
    // Searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateActivity_ViewBinding(final DecorateActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here; the quoted text names the field in that failure.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    View view;
    // Each listener debounces repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.serve, "method 'onViewClicked'");
    serveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1Src) {
        target.onViewClicked(p1Src);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1Src) {
        target.onViewClicked(p1Src);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rlContent = null;

    // Detaching the listeners releases the views' references to the activity.
    serveView.setOnClickListener(null);
    serveView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
