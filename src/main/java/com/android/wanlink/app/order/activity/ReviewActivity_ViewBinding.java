/*
 * Connects ReviewActivity's annotated fields and its click handler to views in the layout, and
 * undoes that on unbind. The constructor looks up each view by id under a root view, which is the
 * window's decor view by default, and puts it into the target's field. It keeps a private
 * reference to each clickable view and attaches a DebouncingOnClickListener that forwards the
 * click to onViewClicked. unbind clears the target fields and the listeners and may run only once.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private ReviewActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove listeners after it has nulled
   * those fields.
   */
  private View starView1;

  private View starView2;

  private View starView3;

  private View starView4;

  private View starView5;

  private View starView21;

  private View starView22;

  private View starView23;

  private View starView24;

  private View starView25;

  /**
   * The submit button has no field on the activity, so this is the only reference the binding
   * keeps to it.
   */
  private View submitView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Uses the decor view as the root so any view in the window can be found; the layout must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_start1, "field 'ivStart1' and method 'onViewClicked'");
    target.ivStart1 = Utils.castView(view, R.id.iv_start1, "field 'ivStart1'", ImageView.class);
    starView1 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled in the same main-thread pass, so a quick double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining star follows the same steps: find the view, cast it into the activity field,
    // keep the view, and forward its clicks.
    view = Utils.findRequiredView(source, R.id.iv_start2, "field 'ivStart2' and method 'onViewClicked'");
    target.ivStart2 = Utils.castView(view, R.id.iv_start2, "field 'ivStart2'", ImageView.class);
    starView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start3, "field 'ivStart3' and method 'onViewClicked'");
    target.ivStart3 = Utils.castView(view, R.id.iv_start3, "field 'ivStart3'", ImageView.class);
    starView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start4, "field 'ivStart4' and method 'onViewClicked'");
    target.ivStart4 = Utils.castView(view, R.id.iv_start4, "field 'ivStart4'", ImageView.class);
    starView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start5, "field 'ivStart5' and method 'onViewClicked'");
    target.ivStart5 = Utils.castView(view, R.id.iv_start5, "field 'ivStart5'", ImageView.class);
    starView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second-row stars ivStart21 to ivStart25 are bound the same way; ReviewActivity maps them
    // to row 2 by their ids.
    view = Utils.findRequiredView(source, R.id.iv_start21, "field 'ivStart21' and method 'onViewClicked'");
    target.ivStart21 = Utils.castView(view, R.id.iv_start21, "field 'ivStart21'", ImageView.class);
    starView21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start22, "field 'ivStart22' and method 'onViewClicked'");
    target.ivStart22 = Utils.castView(view, R.id.iv_start22, "field 'ivStart22'", ImageView.class);
    starView22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start23, "field 'ivStart23' and method 'onViewClicked'");
    target.ivStart23 = Utils.castView(view, R.id.iv_start23, "field 'ivStart23'", ImageView.class);
    starView23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start24, "field 'ivStart24' and method 'onViewClicked'");
    target.ivStart24 = Utils.castView(view, R.id.iv_start24, "field 'ivStart24'", ImageView.class);
    starView24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start25, "field 'ivStart25' and method 'onViewClicked'");
    target.ivStart25 = Utils.castView(view, R.id.iv_start25, "field 'ivStart25'", ImageView.class);
    starView25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only findRequiredView is used here, with no cast, because the activity keeps no field for
    // tv_btn.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
    submitView = view;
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
    // Copied to a local so the field can be nulled first; a second call then finds null and
    // throws.
    ReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views after unbind.
    target.recyclerView = null;
    target.ivStart1 = null;
    target.ivStart2 = null;
    target.ivStart3 = null;
    target.ivStart4 = null;
    target.ivStart5 = null;
    target.ivStart21 = null;
    target.ivStart22 = null;
    target.ivStart23 = null;
    target.ivStart24 = null;
    target.ivStart25 = null;

    // Removing each listener stops the views from holding the anonymous listeners, which keep a
    // reference to the target activity.
    starView1.setOnClickListener(null);
    starView1 = null;
    starView2.setOnClickListener(null);
    starView2 = null;
    starView3.setOnClickListener(null);
    starView3 = null;
    starView4.setOnClickListener(null);
    starView4 = null;
    starView5.setOnClickListener(null);
    starView5 = null;
    starView21.setOnClickListener(null);
    starView21 = null;
    starView22.setOnClickListener(null);
    starView22 = null;
    starView23.setOnClickListener(null);
    starView23 = null;
    starView24.setOnClickListener(null);
    starView24 = null;
    starView25.setOnClickListener(null);
    starView25 = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
