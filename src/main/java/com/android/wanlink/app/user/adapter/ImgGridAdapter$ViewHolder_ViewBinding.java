/*
 * Binds the two ImageView fields of an ImgGridAdapter.ViewHolder to views found by id in an
 * inflated item view, and clears them again. The constructor looks up btn_del and icon in the
 * source view and remembers the holder. unbind then nulls both fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.android.wanlink.app.user.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ImgGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgGridAdapter.ViewHolder target;

  @UiThread
  public ImgGridAdapter$ViewHolder_ViewBinding(ImgGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDel = null;
    target.icon = null;
  }
}
