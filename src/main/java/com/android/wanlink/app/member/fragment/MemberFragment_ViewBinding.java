/*
 * Connects MemberFragment's view fields and click handler to the inflated layout by id, and later
 * disconnects them. The constructor looks up each required view, stores it in the fragment's
 * field, and routes clicks on four views to onViewClicked through debouncing listeners. unbind
 * reverses this and may run only once per binding.
 */
package com.android.wanlink.app.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.stx.xmarqueeview.XMarqueeView;

/**
 * Holds the fragment and the four clickable views so that unbind can clear both the fields and the
 * listeners.
 */
public class MemberFragment_ViewBinding implements Unbinder {
    private MemberFragment target;

    /**
     * Kept only so unbind can remove their click listeners; btn_vip1 and btn_vip2 have no fragment
     * field at all.
     */
    private View viewTvLogin;
    private View viewBtnBottom;
    private View viewBtnVip1;
    private View viewBtnVip2;

    /**
     * Must run on the UI thread after the layout is inflated into source. A missing id or wrong
     * view type fails here with an exception whose message carries the given description of the
     * field or method.
     */
    @UiThread
    public MemberFragment_ViewBinding(final MemberFragment target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        View view;
        // tv_login is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.viewTvLogin = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", XMarqueeView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.tvVipText = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tvVipText'", TextView.class);
        target.layoutVip1 = Utils.findRequiredViewAsType(source, R.id.layout_vip1, "field 'layoutVip1'", RelativeLayout.class);
        target.layoutVip2 = Utils.findRequiredViewAsType(source, R.id.layout_vip2, "field 'layoutVip2'", RelativeLayout.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
        target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
        target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
        target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
        target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", Button.class);
        this.viewBtnBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only view: it gets no fragment field, just the shared handler.
        viewBtnVip1 = Utils.findRequiredView(source, R.id.btn_vip1, "method 'onViewClicked'");
        viewBtnVip1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBtnVip2 = Utils.findRequiredView(source, R.id.btn_vip2, "method 'onViewClicked'");
        viewBtnVip2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberFragment target = this.target;
        // A second unbind throws, so each binding must be paired with exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields are nulled so the fragment holds no views once its view is gone; fragment code
        // that touches them afterwards sees null.
        this.target = null;
        target.ivAvatar = null;
        target.tvLogin = null;
        target.tvName = null;
        target.tvDate = null;
        target.viewPager = null;
        target.marqueeView = null;
        target.gridView = null;
        target.tvVipText = null;
        target.layoutVip1 = null;
        target.layoutVip2 = null;
        target.recyclerView1 = null;
        target.layout1 = null;
        target.recyclerView2 = null;
        target.layout2 = null;
        target.layout3 = null;
        target.recyclerView4 = null;
        target.layout4 = null;
        target.scrollView = null;
        target.tvTitleBar = null;
        target.btnBottom = null;

        // Listeners are removed so the views no longer reference the fragment through the
        // anonymous click handlers.
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewBtnBottom.setOnClickListener(null);
        viewBtnBottom = null;
        viewBtnVip1.setOnClickListener(null);
        viewBtnVip1 = null;
        viewBtnVip2.setOnClickListener(null);
        viewBtnVip2 = null;
    }
}
