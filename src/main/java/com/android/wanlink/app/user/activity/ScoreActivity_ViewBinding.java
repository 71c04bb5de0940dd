/*
 * Binds ScoreActivity's avatar, name and points views and routes clicks on rl_earn and rl_detail
 * to onViewClicked. The two rows are kept here only so unbind can detach their listeners. unbind
 * also nulls the three fields and throws if called a second time.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  private View rlEarnView;
  private View rlDetailView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // The window's decor view is the search root, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is missing or the view has another type; the quoted text
    // names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // These rows bind only a click, so they are found as plain Views with no cast.
    view = Utils.findRequiredView(source, R.id.rl_earn, "method 'onViewClicked'");
    rlEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onViewClicked'");
    rlDetailView = view;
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
    ScoreActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a later call stops at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvScore = null;

    // Detaching breaks the link from the rows to the activity through the anonymous listeners.
    rlEarnView.setOnClickListener(null);
    rlEarnView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
