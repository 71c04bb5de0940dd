/*
 * Wires CompanyActivity to its layout in the ButterKnife style. The constructor looks up seven
 * views by id and stores them in the activity's fields. It attaches debounced click listeners to
 * the submit and back views, both routing to onViewClicked, and keeps those two views so unbind
 * can detach them. unbind nulls every field and may run only once.
 */
package com.android.wanlink.app.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;

public class CompanyActivity_ViewBinding implements Unbinder {
    private CompanyActivity target;

    private View viewBtnSubmit;
    private View viewTvBack;

    @UiThread
    public CompanyActivity_ViewBinding(CompanyActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set;
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        // The view is kept only as a click target and is not stored in an activity field, so it is
        // held here so that unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewBtnSubmit = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit
        // does not run validation and submission twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewTvBack = view;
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
        CompanyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTop = null;
        target.etName = null;
        target.etPhone = null;
        target.etCompany = null;
        target.etAddress = null;
        target.etDetail = null;
        target.llSuccess = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
