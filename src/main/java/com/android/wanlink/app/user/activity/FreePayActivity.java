/*
 * Screen that turns password-free payment on and off. switchType holds the confirmed state, read
 * from the SWITCH_TYPE extra, where "0" means off and anything else is shown as on; initView picks
 * the switch icon from it. Tapping the switch records the wanted state in newSwitchType and sends
 * it to the PasswordPresenter, after a six-field password entry when turning on, or directly with
 * an empty password when turning off. The change is committed only when the ReloadView callback
 * onPasswordChanged runs, which updates the icon, shows a toast and posts a type 14 MessageEvent.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.user.presenter.PasswordPresenter;
import com.android.wanlink.app.user.view.ReloadView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.widget.PasswordView;

import org.greenrobot.eventbus.EventBus;

public class FreePayActivity extends TitleBarMvpActivity implements ReloadView {

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.view_pay_pwd)
    LinearLayout viewPayPwd;

    private String switchType = "0";//0-关闭 1-开启
    /**
     * Holds the state the user asked for. It is copied into switchType only when onPasswordChanged
     * confirms the change.
     */
    private String newSwitchType = "0";
    public static final String SWITCH_TYPE = "SWITCH_TYPE";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_pay;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // getStringExtra returns null when the extra is absent, and since "0".equals(null) is
        // false, such a screen starts showing the switch as open.
        switchType = extras.getStringExtra(SWITCH_TYPE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Being protected, this can be overridden to supply another presenter, but onViewClicked casts
     * presenter to PasswordPresenter, so whatever it returns must be one.
     */
    protected PasswordPresenter newPresenter() {
        return new PasswordPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("免密支付");
        if ("0".equals(switchType)) {
            ivSwitch.setImageResource(R.mipmap.switch_close);
        } else {
            ivSwitch.setImageResource(R.mipmap.switch_open);
        }
    }

    @OnClick({R.id.iv_switch, R.id.view_pay_pwd, R.id.iv_pay_close, R.id.tv_title, R.id.iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The decision uses the confirmed switchType, not newSwitchType, so repeated taps
                // before the presenter answers keep asking for the same change.
                if ("0".equals(switchType)) {
                    newSwitchType = "1";
                    viewPayPwd.setVisibility(View.VISIBLE);
                    //输入密码
                    passwordView.setPasswordListener(new PasswordView.PasswordListener() {
                        @Override
                        public void onPasswordChanged(String s) {

                        }

                        @Override
                        public void onPasswordComplete(String s) {
                            ((PasswordPresenter) presenter).changePassword(s, newSwitchType);
                        }

                        @Override
                        public void onPasswordChangedWithFlag(String s, boolean b) {

                        }
                    });
                    passwordView.showKeyboard();
                } else {
                    // Turning off needs no password, so an empty string is sent, and the icon
                    // stays open until onPasswordChanged confirms the change.
                    newSwitchType = "0";
                    ((PasswordPresenter) presenter).changePassword("", newSwitchType);
                }
                break;

            // Closing the panel, or tapping the panel itself, only hides it. switchType is
            // unchanged, so the icon still shows the confirmed state.
            case R.id.iv_pay_close:
            case R.id.view_pay_pwd:
                viewPayPwd.setVisibility(View.GONE);
                break;

            // The title and the help icon both open the same WebViewActivity page, chosen by
            // CONFIG_TYPE "pay_nopwd".
            case R.id.tv_title:
            case R.id.iv_help:
                Bundle bundle1 = new Bundle();
                bundle1.putString("TITLE", "免密支付");
                bundle1.putString("CONFIG_TYPE", "pay_nopwd");
                openActivity(WebViewActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void onPasswordChanged() {
        viewPayPwd.setVisibility(View.GONE);
        // Copying newSwitchType here is the only place the confirmed state changes. For example,
        // off ("0") then tap then password then callback gives "1".
        switchType = newSwitchType;
        if ("0".equals(switchType)) {
            ivSwitch.setImageResource(R.mipmap.switch_close);
            showToast("免密已关闭");
        } else {
            ivSwitch.setImageResource(R.mipmap.switch_open);
            showToast("免密已开启");
        }
        // Type 14 is posted after every committed change, on or off, so subscribers elsewhere can
        // react to the new setting.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(14);
        EventBus.getDefault().post(messageEvent);
    }
}
