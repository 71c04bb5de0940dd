/*
 * Connects SignActivity's annotated fields and click handler to its layout. The constructor looks
 * up each view by id, failing if one is missing or of the wrong type, and routes clicks on five
 * buttons to onViewClicked through debouncing listeners. It keeps those five views so that unbind
 * can detach their listeners, and unbind nulls every field so the views no longer reference the
 * activity.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.haibin.calendarview.CalendarView;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SignActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewMallScore;

  private View viewKnow;

  private View viewArrowDown;

  private View viewArrowUp;

  private View viewRule;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field in the message, if the id is absent or the view
    // is not of the given class.
    target.tvAllscore = Utils.findRequiredViewAsType(source, R.id.tv_allscore, "field 'tvAllscore'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.mCalendarTitle = Utils.findRequiredViewAsType(source, R.id.calendarTitle, "field 'mCalendarTitle'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvSignScore = Utils.findRequiredViewAsType(source, R.id.tv_sign_score, "field 'tvSignScore'", TextView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewRule = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mall_score, "method 'onViewClicked'");
    viewMallScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_know, "method 'onViewClicked'");
    viewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_down, "method 'onViewClicked'");
    viewArrowDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_up, "method 'onViewClicked'");
    viewArrowUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails at once.
    this.target = null;

    target.tvAllscore = null;
    target.tvScore = null;
    target.tvDay = null;
    target.mCalendarTitle = null;
    target.mCalendarView = null;
    target.tvSignScore = null;
    target.tvSignDay = null;
    target.signView = null;

    // Detaching the listeners drops the inner classes' hold on the activity.
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewMallScore.setOnClickListener(null);
    viewMallScore = null;
    viewKnow.setOnClickListener(null);
    viewKnow = null;
    viewArrowDown.setOnClickListener(null);
    viewArrowDown = null;
    viewArrowUp.setOnClickListener(null);
    viewArrowUp = null;
  }
}
