/*
 * Connects VirtualGoodsActivity's seven view fields and its two click handlers to the inflated
 * layout, and releases them in unbind. The constructor looks up each id in the source view and
 * casts it to the field's type. Both iv_back and tv_buy route their clicks to onViewClicked, which
 * switches on the view id. The two clicked views are kept in fields so that unbind can remove
 * their listeners. unbind may run only once per binding.
 */
package com.android.wanlink.app.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.youth.banner.Banner;

public class VirtualGoodsActivity_ViewBinding implements Unbinder {
    private VirtualGoodsActivity target;
    private View view2131296631;
    private View view2131297169;

    @UiThread
    public VirtualGoodsActivity_ViewBinding(VirtualGoodsActivity target) {
        // Given only the activity, the lookups search its whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VirtualGoodsActivity_ViewBinding(final VirtualGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, so the
        // layout must contain all of these views.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llContnet = Utils.findRequiredViewAsType(source, R.id.ll_contnet, "field 'llContnet'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.wvDesc = Utils.findRequiredViewAsType(source, R.id.wv_desc, "field 'wvDesc'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296631 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
        // message. This keeps a fast double tap on buy from sending two pay requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        view2131297169 = view;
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
        VirtualGoodsActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scrollView = null;
        target.llContnet = null;
        target.banner = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvPrice = null;
        target.wvDesc = null;

        // Removing the listeners drops the references they hold to the activity.
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
    }
}
