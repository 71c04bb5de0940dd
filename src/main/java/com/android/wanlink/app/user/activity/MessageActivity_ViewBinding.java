/*
 * Connects MessageActivity's four TextView fields and routes clicks on the two message rows to
 * onViewClicked. The row views are kept in fields so that unbind can detach their listeners.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View rlMallView;

  private View rlGoodsView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With no source given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    target.mallNum = Utils.findRequiredViewAsType(source, R.id.mall_num, "field 'mallNum'", TextView.class);
    target.mallMsg = Utils.findRequiredViewAsType(source, R.id.mall_msg, "field 'mallMsg'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.goodsMsg = Utils.findRequiredViewAsType(source, R.id.goods_msg, "field 'goodsMsg'", TextView.class);
    View view;
    // The description names the method, so a missing row id reports which click handler could not
    // be bound.
    view = Utils.findRequiredView(source, R.id.rl_mall, "method 'onViewClicked'");
    rlMallView = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after the previous one,
    // then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods, "method 'onViewClicked'");
    rlGoodsView = view;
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
    MessageActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallNum = null;
    target.mallMsg = null;
    target.goodsNum = null;
    target.goodsMsg = null;

    // Listeners are removed before the fields are cleared, so the rows no longer refer to the
    // activity.
    rlMallView.setOnClickListener(null);
    rlMallView = null;
    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
  }
}
