/*
 * Connects FlashActivity's eight view fields to the views with matching ids and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup is required, so a missing id or a view of another type fails at
 * binding time. unbind nulls every field and works only once: the target is cleared first, so a
 * second call throws IllegalStateException.
 */
package com.android.wanlink.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class FlashActivity_ViewBinding implements Unbinder {
  private FlashActivity target;

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    target.rvFlashTime = Utils.findRequiredViewAsType(source, R.id.rv_flash_time, "field 'rvFlashTime'", RecyclerView.class);
    target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tv_flash_time, "field 'tvFlashTime'", TextView.class);
    target.tvFlashDay = Utils.findRequiredViewAsType(source, R.id.tv_flash_day, "field 'tvFlashDay'", TextView.class);
    target.tvFlashHour = Utils.findRequiredViewAsType(source, R.id.tv_flash_hour, "field 'tvFlashHour'", TextView.class);
    target.tvFlashMinute = Utils.findRequiredViewAsType(source, R.id.tv_flash_minute, "field 'tvFlashMinute'", TextView.class);
    target.tvFlashSecond = Utils.findRequiredViewAsType(source, R.id.tv_flash_second, "field 'tvFlashSecond'", TextView.class);
    target.tvFlashMs = Utils.findRequiredViewAsType(source, R.id.tv_flash_ms, "field 'tvFlashMs'", TextView.class);
    target.rvFlash = Utils.findRequiredViewAsType(source, R.id.rv_flash, "field 'rvFlash'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFlashTime = null;
    target.tvFlashTime = null;
    target.tvFlashDay = null;
    target.tvFlashHour = null;
    target.tvFlashMinute = null;
    target.tvFlashSecond = null;
    target.tvFlashMs = null;
    target.rvFlash = null;
  }
}
