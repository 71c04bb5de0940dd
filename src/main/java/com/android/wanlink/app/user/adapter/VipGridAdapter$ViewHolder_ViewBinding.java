/*
 * Connects VipGridAdapter.ViewHolder's fields to the views of one grid cell and clears them again.
 * The constructor looks up each required view by id and casts it to its field type, and the
 * ButterKnife.bind call in the holder leads here. unbind releases the references so the holder no
 * longer points at the views.
 */
package com.android.wanlink.app.user.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class VipGridAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VipGridAdapter.ViewHolder target;

    @UiThread
    public VipGridAdapter$ViewHolder_ViewBinding(VipGridAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvOldCost = Utils.findRequiredViewAsType(source, R.id.tv_old_cost, "field 'tvOldCost'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipGridAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind call fails with this
        // exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCost = null;
        target.tvText = null;
        target.tvOldCost = null;
        target.rlVip = null;
    }
}
