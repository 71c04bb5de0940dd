/*
 * Binds the six views of a MemberGridAdapter.ViewHolder. The constructor finds each view by id in
 * the inflated item and stores it in the holder's matching field. unbind clears those fields
 * again. Each binding instance can be unbound only once.
 */
package com.android.wanlink.app.member.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class MemberGridAdapter$ViewHolder_ViewBinding implements Unbinder {

    private MemberGridAdapter.ViewHolder target;

    @UiThread
    public MemberGridAdapter$ViewHolder_ViewBinding(MemberGridAdapter.ViewHolder target, View source) {

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted field name appears in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.rlBox = Utils.findRequiredViewAsType(source, R.id.rl_box, "field 'rlBox'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        MemberGridAdapter.ViewHolder t = this.target;

        // target is nulled by the first unbind, so a second call lands here and throws.
        if (t == null) { throw new IllegalStateException("Bindings already cleared."); }

        this.target = null;

        // Nulling every field drops the holder's references to the item views.
        t.tvTitle = null;
        t.tvCost = null;
        t.tvText = null;
        t.ivCheck = null;
        t.rlVip = null;
        t.rlBox = null;
    }
}
