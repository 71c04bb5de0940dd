/*
 * Looks up DeliverActivity's three annotated views under a root view and clears them again in
 * unbind. The one-argument constructor takes the activity window's decor view as that root. No
 * click handlers are installed, so unbind only nulls fields.
 */
package com.android.wanlink.app.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class DeliverActivity_ViewBinding implements Unbinder {
    private DeliverActivity target;

    @UiThread
    public DeliverActivity_ViewBinding(DeliverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliverActivity_ViewBinding(DeliverActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or its view has a different type.
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliverActivity target = this.target;
        // unbind works only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNo = null;
        target.tvName = null;
        target.recyclerView = null;
    }
}
