package com.android.wanlink.app.user.adapter;

import android.support.annotation.au;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.e;

import com.android.wanlink.R;

public class ImgGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgGridAdapter.ViewHolder target;

  /**
   * Fills btnDel and icon from the views with those ids in source.
   */
  @au
  public ImgGridAdapter$ViewHolder_ViewBinding(ImgGridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btnDel = e.b(source, R.id.btn_del, "field 'btnDel'", ImageView.class);
    target.icon = e.b(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @i
  public void unbind() {
    ImgGridAdapter.ViewHolder target = this.target;
    // unbind() may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDel = null;
    target.icon = null;
  }
}
