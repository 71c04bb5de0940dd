package com.android.wanlink.app.user.activity;

import android.support.annotation.au;
import android.support.annotation.i;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

/**
 * Binds only the RecyclerView. unbind nulls it and throws IllegalStateException if it is called a
 * second time.
 */
public class CouponGoodsActivity_ViewBinding implements Unbinder {
  private CouponGoodsActivity target;

  @au
  public CouponGoodsActivity_ViewBinding(CouponGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @au
  public CouponGoodsActivity_ViewBinding(CouponGoodsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @i
  public void unbind() {
    CouponGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
