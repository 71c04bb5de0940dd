/*
 * Wires the home feed fragment to its layout. The constructor looks up each view by id, stores it
 * in the fragment's fields, and routes clicks on eight views to the fragment's onViewClicked;
 * unbind reverses all of it. The fragment holds the looked-up views, while this object keeps only
 * the fragment and the eight clickable views so it can detach their listeners later. unbind may be
 * called once; a second call throws IllegalStateException.
 */
package com.android.wanlink.app.home.frament;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;

public class DefaultFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private DefaultFragment target;

  /**
   * This and the other seven clickable views below are kept only so unbind can clear the click
   * listener set on each.
   */
  private View viewCompany1;

  private View viewCompany2;

  private View viewCompany3;

  private View viewCompany4;

  private View viewCompany5;

  private View viewCompany6;

  /**
   * Like viewFlash, this view has no matching field in the fragment; it is looked up only to carry
   * a click listener.
   */
  private View viewTopLine;

  private View viewFlash;

  /**
   * source is the inflated root that every id is searched under, so the layout must already be
   * inflated.
   */
  @UiThread
  public DefaultFragment_ViewBinding(final DefaultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field from the quoted text, when the id is missing or the
    // view has another type, so a layout mismatch surfaces at bind time rather than as a later
    // null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    target.xmvTopLine = Utils.findRequiredViewAsType(source, R.id.xmv_top_line, "field 'xmvTopLine'", XMarqueeView.class);
    target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tv_flash_time, "field 'tvFlashTime'", TextView.class);
    target.tvFlashDay = Utils.findRequiredViewAsType(source, R.id.tv_flash_day, "field 'tvFlashDay'", TextView.class);
    target.tvFlashHour = Utils.findRequiredViewAsType(source, R.id.tv_flash_hour, "field 'tvFlashHour'", TextView.class);
    target.tvFlashMinute = Utils.findRequiredViewAsType(source, R.id.tv_flash_minute, "field 'tvFlashMinute'", TextView.class);
    target.tvFlashSecond = Utils.findRequiredViewAsType(source, R.id.tv_flash_second, "field 'tvFlashSecond'", TextView.class);
    target.tvFlashMs = Utils.findRequiredViewAsType(source, R.id.tv_flash_ms, "field 'tvFlashMs'", TextView.class);
    target.rvFlash = Utils.findRequiredViewAsType(source, R.id.rv_flash, "field 'rvFlash'", RecyclerView.class);
    target.companyBanner = Utils.findRequiredViewAsType(source, R.id.company_banner, "field 'companyBanner'", Banner.class);
    target.recommendBanner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'recommendBanner'", Banner.class);
    target.rvFlashTime = Utils.findRequiredViewAsType(source, R.id.rv_flash_time, "field 'rvFlashTime'", RecyclerView.class);
    // Views that both fill a field and take clicks are found untyped first, so one lookup serves
    // both the listener and the field; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.iv_company1, "field 'ivCompany1' and method 'onViewClicked'");
    target.ivCompany1 = Utils.castView(view, R.id.iv_company1, "field 'ivCompany1'", ImageView.class);
    viewCompany1 = view;
    // The debouncing listener ignores further clicks, on this or any other such listener, until
    // the main thread has run once after the first, so a fast double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second to sixth company images follow the same pattern; all six share one handler, which
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_company2, "field 'ivCompany2' and method 'onViewClicked'");
    target.ivCompany2 = Utils.castView(view, R.id.iv_company2, "field 'ivCompany2'", ImageView.class);
    viewCompany2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company3, "field 'ivCompany3' and method 'onViewClicked'");
    target.ivCompany3 = Utils.castView(view, R.id.iv_company3, "field 'ivCompany3'", ImageView.class);
    viewCompany3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company4, "field 'ivCompany4' and method 'onViewClicked'");
    target.ivCompany4 = Utils.castView(view, R.id.iv_company4, "field 'ivCompany4'", ImageView.class);
    viewCompany4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company5, "field 'ivCompany5' and method 'onViewClicked'");
    target.ivCompany5 = Utils.castView(view, R.id.iv_company5, "field 'ivCompany5'", ImageView.class);
    viewCompany5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company6, "field 'ivCompany6' and method 'onViewClicked'");
    target.ivCompany6 = Utils.castView(view, R.id.iv_company6, "field 'ivCompany6'", ImageView.class);
    viewCompany6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and type-checked in one step.
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.viewHomeFlash = Utils.findRequiredViewAsType(source, R.id.view_home_flash, "field 'viewHomeFlash'", LinearLayout.class);
    target.viewHomeCompany = Utils.findRequiredViewAsType(source, R.id.view_home_company, "field 'viewHomeCompany'", LinearLayout.class);
    target.viewHomeRecommend = Utils.findRequiredViewAsType(source, R.id.view_home_recommend, "field 'viewHomeRecommend'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The quoted text names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_top_line, "method 'onViewClicked'");
    viewTopLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the eight clickable views; viewFlash keeps it so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'onViewClicked'");
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultFragment target = this.target;
    // Copying the field to a local and nulling it first makes this call usable once: a repeat
    // finds null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old layout, so fragment code
    // that runs after unbind sees null rather than detached views.
    target.banner = null;
    target.rvSubject = null;
    target.xmvTopLine = null;
    target.tvFlashTime = null;
    target.tvFlashDay = null;
    target.tvFlashHour = null;
    target.tvFlashMinute = null;
    target.tvFlashSecond = null;
    target.tvFlashMs = null;
    target.rvFlash = null;
    target.companyBanner = null;
    target.recommendBanner = null;
    target.rvFlashTime = null;
    target.ivCompany1 = null;
    target.ivCompany2 = null;
    target.ivCompany3 = null;
    target.ivCompany4 = null;
    target.ivCompany5 = null;
    target.ivCompany6 = null;
    target.rvCompany = null;
    target.rvRecommend = null;
    target.viewHomeFlash = null;
    target.viewHomeCompany = null;
    target.viewHomeRecommend = null;
    target.refreshLayout = null;
    target.scrollView = null;

    // Each listener holds the fragment, so removing them leaves the clickable views with no path
    // back to it.
    viewCompany1.setOnClickListener(null);
    viewCompany1 = null;
    viewCompany2.setOnClickListener(null);
    viewCompany2 = null;
    viewCompany3.setOnClickListener(null);
    viewCompany3 = null;
    viewCompany4.setOnClickListener(null);
    viewCompany4 = null;
    viewCompany5.setOnClickListener(null);
    viewCompany5 = null;
    viewCompany6.setOnClickListener(null);
    viewCompany6 = null;
    viewTopLine.setOnClickListener(null);
    viewTopLine = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
  }
}
