/*
 * Connects OrderListActivity's view fields and its tab handler to views found under a root view,
 * and removes them again. The constructor finds each required view, casts it and writes it into
 * the activity. Each of the five tabs also gets a debouncing listener that forwards to
 * onViewClicked. unbind may run only once after construction; it nulls the activity's fields and
 * detaches the tab listeners.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds OrderListActivity's views and tab click handlers. unbind() undoes every binding made here.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call detectable.
     */
    private OrderListActivity target;

    private View tab1View;

    private View tab2View;

    private View tab3View;

    private View tab4View;

    private View tab5View;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // Searches the window's decor view, so every bound id must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw an exception naming the field when the id is missing
        // under source or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'refreshLayout\'", SmartRefreshLayout.class);
        // Each tab view is both assigned to the activity field and kept here, so that unbind() can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_tab1, "field \'tvTab1\' and method \'onViewClicked\'");
        target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field \'tvTab1\'", TextView.class);
        tab1View = view;
        // A debouncing listener ignores a tap that arrives while an earlier debounced click is
        // still being handled, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view, whose id onViewClicked switches on to pick the status
                // filter.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab2, "field \'tvTab2\' and method \'onViewClicked\'");
        target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field \'tvTab2\'", TextView.class);
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab3, "field \'tvTab3\' and method \'onViewClicked\'");
        target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field \'tvTab3\'", TextView.class);
        tab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab4, "field \'tvTab4\' and method \'onViewClicked\'");
        target.tvTab4 = Utils.castView(view, R.id.tv_tab4, "field \'tvTab4\'", TextView.class);
        tab4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab5, "field \'tvTab5\' and method \'onViewClicked\'");
        target.tvTab5 = Utils.castView(view, R.id.tv_tab5, "field \'tvTab5\'", TextView.class);
        tab5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvTab4 = null;
        target.tvTab5 = null;

        // The listeners capture the activity, so they are detached here as well as the fields
        // being nulled.
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
        tab3View.setOnClickListener(null);
        tab3View = null;
        tab4View.setOnClickListener(null);
        tab4View = null;
        tab5View.setOnClickListener(null);
        tab5View = null;
    }
}
