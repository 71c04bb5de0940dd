/*
 * Signs a user in with a phone number and SMS code, or through WeChat authorization. Building the
 * screen clears the stored token and WeChat authorization and prefills the stored member's phone.
 * setListeners asks for the phone permissions, exits the app if they are refused, and asks the
 * presenter for its config. onViewClicked checks the number and code before handing them to the
 * presenter, whose callbacks open the main screen, the register screen with the number, or the
 * bind screen with the WeChat union id. The phone field is shared by the text watcher, the click
 * handler and onUserNotExist.
 */
package com.android.wanlink.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.app.home.presenter.LoginPresenter;
import com.android.wanlink.app.home.view.RecommendView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.ActivityStack;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.CallPhoneHelper;
import com.android.wanlink.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends TitleBarMvpActivity implements RecommendView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.btn_identify)
    Button btnIdentify;

    /**
     * Set raw by the text watcher on each edit and trimmed on each click; onUserNotExist sends
     * whichever value was set last.
     */
    private String phone; //电话号码

    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        // Runs each time the screen is built, so arriving here always drops the stored token and
        // the WeChat authorization, while the stored member's phone, if any, is prefilled.
        UserManager.getInstance().clearToken();
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        MemberDtoBean bean = UserManager.getInstance().getMemberDto();
        if (bean != null) {
            etPhone.setText(bean.getPhone());
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        RxPermissions permissions = new RxPermissions(this);
        // The permission result arrives later in onPermissionResult; loadConfig is sent without
        // waiting for it.
        permissions.request(CallPhoneHelper.PERMISSIONS).subscribe(this::onPermissionResult);
        ((LoginPresenter) presenter).loadConfig();
    }

    /**
     * 请求权限结果回调处理
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        // Refusing the permissions closes the app; granting them does nothing further.
        if (!granted) {
            ActivityStack.getInstance().exitApp(context, true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                // The send-code button is enabled only at exactly 11 characters. Length is counted
                // before trimming, so a space counts, and the click handler still checks the
                // format.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    btnIdentify.setEnabled(true);
                    btnIdentify.setTextColor(getResources().getColor(R.color.appColor));
                } else {
                    btnIdentify.setEnabled(false);
                    btnIdentify.setTextColor(getResources().getColor(R.color.hint));
                }
            }
        });
    }

    @OnClick({R.id.btn_identify, R.id.tv_register, R.id.btn_login, R.id.iv_wx, R.id.tv_wx})
    public void onViewClicked(View view) {
        // Re-read and trimmed on every click. onUserNotExist later passes this value on.
        phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_identify:
                // Empty and format checks happen before the request, each with its own toast and
                // an early return.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                ((LoginPresenter) presenter).sendCode(phone, "2");
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                // Login checks the phone, then its format, then the code, and stops at the first
                // failure, so only the first problem is reported.
                String identify = etIdentify.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                if (TextUtils.isEmpty(identify)) {
                    showToast("请输入验证码");
                    return;
                }
                // The login event is recorded before the request; login_success is recorded only
                // in onLoginSuccess.
                MobclickAgent.onEvent(context, "login");
                ((LoginPresenter) presenter).login(phone, identify);
                break;
            case R.id.iv_wx:
            // The WeChat icon and its label both start the same authorization.
            case R.id.tv_wx:
                ((LoginPresenter) presenter).authorizeWeixin();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK, which needs it to finish the WeChat
        // authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void redirectToLogin() {

    }

    @Override
    public void toBindPhone(String unionId) {
        // Opens the bind screen with the union id under the UNIONID key.
        Bundle bundle = new Bundle();
        bundle.putString("UNIONID", unionId);
        openActivity(BindActivity.class, bundle);
    }

    @Override
    public void onLoginSuccess() {
        MobclickAgent.onEvent(context, "login_success");
        // Every screen on the stack is finished before the main screen opens, so this login screen
        // closes as well.
        ActivityStack.getInstance().finishAllActivities();
        openActivity(MainActivity.class);
    }

    @Override
    public void onUserNotExist() {
        Bundle bundle = new Bundle();
        // Passes the phone from the last click so the register screen starts with it.
        bundle.putString("PHONE", phone);
        openActivity(RegisterActivity.class, bundle);
    }

    @Override
    public Button getCodeButton() {
        // Exposes the send-code button through the view interface.
        return btnIdentify;
    }

    @Override
    public void showRecommend(RecommendBean bean) {
    }

    @Override
    public void onBackPressed() {
        // When login is the only screen left, back opens the main screen and finishes this one
        // instead of leaving the app.
        if (ActivityStack.getInstance().getActivityCount() == 1) {
            openActivityAndFinish(MainActivity.class);
        } else {
            super.onBackPressed();
        }
    }

}
