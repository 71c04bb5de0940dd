/*
 * Shows a third-party merchant application form whose banner image comes from a config entry
 * looked up when the screen is built. Tapping submit hides the keyboard and runs submitForm, which
 * checks the five fields in a fixed order, stops at the first failure with a toast, and only then
 * hands all five values to the presenter. When onInfoSubmitted is invoked, the success panel is
 * shown. The back control does not finish this screen; it opens MainActivity with a page index in
 * the extras.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.user.presenter.InfoPresenter;
import com.android.wanlink.app.user.view.RefreshView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;

public class CompanyActivity extends TitleBarMvpActivity implements RefreshView {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so a subclass can supply its own presenter. submitForm casts
        // the result to InfoPresenter, so any override must still return an InfoPresenter or a
        // subclass of it, or the submit path throws ClassCastException.
        return newPresenter();
    }

    protected InfoPresenter newPresenter() {
        return new InfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company;
    }

    @Override
    public void setListeners() {
        super.setListeners();

    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("第三方商家入驻申请");

        // The banner URL is the value of the "merchant_entry_top" config entry. It is loaded only
        // when the entry exists and its value is non-empty; otherwise ivTop keeps whatever the
        // layout gives it.
        ConfigBean configBean = UserManager.getInstance().findConfigByCode("merchant_entry_top");
        if (configBean != null && !TextUtils.isEmpty(configBean.getValue())) {
            ImageLoader2.loadImage(this, configBean.getValue(), ivTop);
        }
    }

    // 提交成功后显示成功提示
    @Override
    public void onInfoSubmitted() {
        llSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Fields are read as raw text with no trimming, so input made only of spaces counts as filled
     * in. The checks run in order: name, phone, phone format, company, address, product; the first
     * that fails shows its toast and returns, and nothing is sent.
     */
    public void submitForm() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String company = etCompany.getText().toString();
        String address = etAddress.getText().toString();
        String detail = etDetail.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The format check runs only after the empty check. An empty phone therefore gets the
        // "enter phone" toast rather than the format-error toast.
        if (!StringUtils.isPhoneNumber(phone)) {
            showToast("手机号格式错误");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            showToast("请输入公司全称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入公司地址");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showToast("请输入准备售卖的产品名称");
            return;
        }

        ((InfoPresenter) presenter).submitInfo(name, phone, company, address, detail);
    }

    @OnClick({R.id.tv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                Bundle bundle = new Bundle();
                // The integer 3 under the key "FRAGMENT_PAGE" is passed through to MainActivity
                // unchanged; this screen itself stays on the back stack.
                bundle.putInt("FRAGMENT_PAGE", 3);
                openActivity(MainActivity.class, bundle);
                break;
            case R.id.btn_submit:
                // The keyboard is hidden before validation, so it closes even when a validation
                // toast then stops the submit.
                hideKeyboard();
                submitForm();
                break;
        }
    }
}
