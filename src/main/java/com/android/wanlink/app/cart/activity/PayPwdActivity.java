/*
 * Runs a multi-step screen that sets, changes or resets a six-digit payment password, keeping the
 * current stage in step and the route in flowMode. Digits typed into PasswordView go to oldPwd,
 * firstPwd or confirmPwd according to step. submitPassword then checks them and either advances
 * the screen itself or calls the presenter. The presenter answers through the ActionView
 * callbacks: hideLoading4 and showLoading2 move to new-password entry, showMessage shows an error
 * and showEmpty shows the success pane. initView relies on the values that handleExtras stores, so
 * the extras have to be read before the view is set up.
 */
package com.android.wanlink.app.cart.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.cart.presenter.PayPwdPresenter;
import com.android.wanlink.app.cart.view.ActionView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.PasswordView;
import com.android.wanlink.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付密码设置与修改
 */
public class PayPwdActivity extends TitleBarMvpActivity implements ActionView {

    /**
     * The view fields below are filled by the companion binding class and set back to null by its
     * unbind.
     */
    @BindView(R.id.tv_pwd_title)
    TextView tvPwdTitle;

    @BindView(R.id.passwordView)
    PasswordView passwordView;

    @BindView(R.id.tv_pwd_btn)
    TextView tvPwdBtn;

    @BindView(R.id.tv_forget_btn)
    TextView tvForgetBtn;

    @BindView(R.id.ll_pwd_set)
    LinearLayout llPwdSet;

    @BindView(R.id.tv_pwd_tag)
    TextView tvPwdTag;

    @BindView(R.id.tv_pwd_back)
    TextView tvPwdBack;

    @BindView(R.id.ll_pwd_success)
    LinearLayout llPwdSuccess;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_identify)
    Button btnIdentify;
    @BindView(R.id.ll_forget)
    LinearLayout llForget;

    /**
     * Chooses the back-button label in initView and whether showEmpty posts an event.
     */
    private int pwdType = 0;//0:订单    1:余额

    /**
     * Negative steps come before new-password entry. The password listener and submitPassword
     * branch on this value, and onBackPressed treats -2 on its own.
     */
    private int step = 0;//当前步骤 -2:短信验证 -1:旧密码 0:新密码 1:确认密码
    private String firstPwd;//第一次输入的密码
    private String confirmPwd;//确认的密码
    private String oldPwd;//旧密码
    private String phone;//手机号
    private String smsCode;//验证码

    /**
     * hideLoading4 sets this to 0 and showLoading2 sets it to 1. It picks between setPayPassword
     * and resetPayPassword in submitPayment and decides whether the free-pay dialog can appear.
     */
    private int flowMode = 0;//0:旧密码修改 1:短信验证重置
    public static final String PWD_TYPE_KEY = "PWD_TYPE";//0:订单    1:余额

    public static final String IS_PWD_KEY = "IS_PWD";//0:未设置密码    1:已设置密码
    /**
     * handleExtras overwrites this default with getStringExtra, which gives null when the extra is
     * absent. Every check uses "1".equals, so null counts as not set.
     */
    private String isPwdSet = "0";

    public static final String FREE_TYPE_KEY = "FREE_TYPE";//0:未开通免密支付    1:已开通免密支付
    /**
     * This can also become null. In submitPassword, null is not equal to "0", so the dialog is
     * skipped and freePayFlag is copied as null.
     */
    private String freeType = "0";
    /**
     * Decided at the confirm step and passed to the presenter. showEmpty reads it afterwards to
     * pick its text.
     */
    private String freePayFlag;//0:不免密    1:免密

    @Override
    protected BasePresenter createPresenter() {
        return newPayPwdPresenter();
    }

    /**
     * createPresenter delegates here, so every (PayPwdPresenter) cast in this class depends on
     * what this method returns.
     */
    protected PayPwdPresenter newPayPwdPresenter() {
        return new PayPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // A missing PWD_TYPE falls back to 0, the order flow. The two string extras have no
        // fallback.
        pwdType = extras.getIntExtra(PWD_TYPE_KEY, 0);
        isPwdSet = extras.getStringExtra(IS_PWD_KEY);
        freeType = extras.getStringExtra(FREE_TYPE_KEY);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("支付密码设置");
        if (pwdType == 0) {
            tvPwdBack.setText("返回订单");
        } else {
            tvPwdBack.setText("返回余额");
        }

        // When a password already exists the screen starts at step -1, asks for the old password
        // and shows the forget link. Otherwise step stays 0 for first-time entry.
        if ("1".equals(isPwdSet)) {
            tvForgetBtn.setVisibility(View.VISIBLE);
            setTitleText("支付密码更改");
            step = -1;
            tvPwdTitle.setText("请输入旧密码");
        } else {
            tvForgetBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onPasswordChangedWithFlag(String str, boolean isInputFinish) {

            }

            @Override
            public void onPasswordComplete(String str) {
                // The sixth digit submits at once, with no tap needed. For example, at step 0
                // typing 123456 stores firstPwd and moves to step 1 with a cleared view; typing
                // 123456 again fills confirmPwd, the two match and submitPayment runs. Step -2 is
                // not handled here because the SMS step uses the text fields.
                tvPwdBtn.setEnabled(true);
                if (step == -1) {
                    oldPwd = str;
                    submitPassword();
                } else if (step == 0) {
                    firstPwd = str;
                    submitPassword();
                } else if (step == 1) {
                    confirmPwd = str;
                    submitPassword();
                }
            }

            @Override
            public void onPasswordChanged(String str) {
                // Mirrors each change into the field for the current step and enables the button
                // only at exactly six characters.
                if (step == -1) {
                    oldPwd = str;
                    if (TextUtils.isEmpty(oldPwd) || oldPwd.length() != 6) {
                        tvPwdBtn.setEnabled(false);
                    } else {
                        tvPwdBtn.setEnabled(true);
                    }
                } else if (step == 0) {
                    firstPwd = str;
                    if (TextUtils.isEmpty(firstPwd) || firstPwd.length() != 6) {
                        tvPwdBtn.setEnabled(false);
                    } else {
                        tvPwdBtn.setEnabled(true);
                    }
                } else if (step == 1) {
                    confirmPwd = str;
                    if (TextUtils.isEmpty(confirmPwd) || confirmPwd.length() != 6) {
                        tvPwdBtn.setEnabled(false);
                    } else {
                        tvPwdBtn.setEnabled(true);
                    }
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Eleven characters enable the code button. The confirm button also needs a
                // non-empty smsCode. Only the length is checked here; the format is checked when
                // the code button is clicked.
                phone = s.toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    btnIdentify.setEnabled(false);
                } else {
                    btnIdentify.setEnabled(true);
                }

                if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(smsCode)) {
                    tvPwdBtn.setEnabled(false);
                } else {
                    tvPwdBtn.setEnabled(true);
                }
            }
        });

        etSms.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                smsCode = s.toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(smsCode)) {
                    tvPwdBtn.setEnabled(false);
                } else {
                    tvPwdBtn.setEnabled(true);
                }
            }
        });
    }

    private void submitPassword() {
        if (step == -2) {
            // Reads the field directly instead of relying on the value the watcher stored.
            smsCode = etSms.getText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入验证码");
                return;
            }
            ((PayPwdPresenter) presenter).bindAccount(phone, smsCode);
        } else if (step == -1) {
            if (TextUtils.isEmpty(oldPwd) || oldPwd.length() != 6) {
                showToast("请输入6位数字旧密码");
                return;
            }
            ((PayPwdPresenter) presenter).sendSmsCode(oldPwd);
        } else if (step == 0) {
            if (TextUtils.isEmpty(firstPwd) || firstPwd.length() != 6) {
                showToast("请输入6位数字密码");
                return;
            }
            // Moving to step 1 happens on the device with no presenter call. firstPwd is kept, the
            // view is cleared for re-entry, and the button stays off until six digits are typed
            // again.
            step++;
            passwordView.clearPassword();
            tvPwdBtn.setText("确认");
            tvPwdBtn.setEnabled(false);
            tvPwdTitle.setText("再次输入密码");
            tvPwdTitle.setTextColor(context.getResources().getColor(R.color.color444));
        } else if (step == 1) {
            // On a short entry or a mismatch, step stays at 1 and firstPwd is kept, so only the
            // confirmation has to be typed again.
            if (TextUtils.isEmpty(confirmPwd) || confirmPwd.length() != 6) {
                tvPwdTitle.setText("密码不一致");
                tvPwdTitle.setTextColor(context.getResources().getColor(R.color.appColor));
                return;
            }

            if (!firstPwd.equals(confirmPwd)) {
                tvPwdTitle.setText("密码不一致");
                tvPwdTitle.setTextColor(context.getResources().getColor(R.color.appColor));
                return;
            }

            // The dialog appears only in the reset flow (flowMode 1) when freeType is exactly "0".
            // In every other case the flag copies freeType.
            if (flowMode == 0 || !"0".equals(freeType)) {
                freePayFlag = freeType;
                submitPayment();
            } else {
                CommonDialog dialog = new CommonDialog(context)
                        .setTitleText("是否开通 免密支付")
                        .setConfirmText("开通")
                        .setCancelText("不开通")
                        .setConfirmListener(new CommonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                freePayFlag = "1";
                                submitPayment();
                            }
                        })
                        .setCancelListener(new CommonDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                freePayFlag = "0";
                                submitPayment();
                            }
                        });
                // Because the dialog cannot be dismissed, one of its two buttons must set
                // freePayFlag before submitPayment runs.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @OnClick({R.id.btn_identify, R.id.tv_forget_btn, R.id.tv_pwd_back, R.id.tv_pwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_identify:
                // The full phone-number check happens here, because the watcher only counts
                // characters. The "3" is passed to the presenter unchanged.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }

                ((PayPwdPresenter) presenter).verifyCode(phone, "3");
                break;
            case R.id.tv_forget_btn:
                // Switches to the SMS step and shows the phone and code pane. The button stays
                // disabled until both text watchers see valid input.
                step = -2;
                llForget.setVisibility(View.VISIBLE);
                tvForgetBtn.setVisibility(View.GONE);
                tvPwdBtn.setVisibility(View.VISIBLE);
                tvPwdBtn.setEnabled(false);
                break;
            case R.id.tv_pwd_btn:
                submitPassword();
                break;
            case R.id.tv_pwd_back:
                finish();
                break;
        }
    }

    private void submitPayment() {
        // Only "1" is the change or reset flow (as in initView); anything else, null included,
        // is first-time setup.
        if (!"1".equals(isPwdSet)) {
            ((PayPwdPresenter) presenter).checkSmsCode(firstPwd, confirmPwd, freePayFlag);
        } else {
            if (flowMode == 0) {//旧密码修改
                ((PayPwdPresenter) presenter).setPayPassword(oldPwd, firstPwd, confirmPwd);
            } else {//重置
                ((PayPwdPresenter) presenter).resetPayPassword(phone, smsCode, firstPwd, confirmPwd, freePayFlag);
            }
        }
    }

    /**
     * Hides the entry pane and shows the success pane, with tag text chosen by freePayFlag. The
     * event of type 14 is posted only for the balance flow.
     */
    @Override
    public void showEmpty() {
        if ("1".equals(freePayFlag)) {
            tvPwdTag.setText("已开通免密支付，若要关闭请打开");
        } else {
            tvPwdTag.setText("若要开通免密支付请打开");
        }
        llPwdSuccess.setVisibility(View.VISIBLE);
        llPwdSet.setVisibility(View.GONE);

        if (pwdType == 1) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(14);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * step++ takes step -1 to 0. Setting flowMode to 0 makes a later submitPayment call
     * setPayPassword with the stored oldPwd.
     */
    @Override
    public void hideLoading4() {
        step++;
        passwordView.clearPassword();
        tvPwdBtn.setText("下一步");
        tvPwdTitle.setText("请输入6位数字密码");
        tvPwdTitle.setTextColor(context.getResources().getColor(R.color.color444));
        flowMode = 0;
        tvForgetBtn.setVisibility(View.GONE);
        tvPwdBtn.setEnabled(false);
    }

    /**
     * Shows the message in the accent colour and clears oldPwd, so the button stays off until the
     * old password is typed again. PasswordView itself is not cleared.
     */
    @Override
    public void showMessage(String msg) {
        tvPwdTitle.setText(msg);
        tvPwdTitle.setTextColor(context.getResources().getColor(R.color.appColor));
        oldPwd = "";
        tvPwdBtn.setEnabled(false);
    }

    /**
     * Jumps straight to step 0 from the SMS step. flowMode 1 makes submitPayment call
     * resetPayPassword with the phone and smsCode gathered at that step.
     */
    @Override
    public void showLoading2() {
        step = 0;
        passwordView.clearPassword();
        tvPwdBtn.setText("下一步");
        tvPwdTitle.setText("请输入6位数字密码");
        tvPwdTitle.setTextColor(context.getResources().getColor(R.color.color444));
        flowMode = 1;
        llForget.setVisibility(View.GONE);
        tvPwdBtn.setEnabled(false);
    }

    /**
     * Hands over the SMS-code button, not the password submit button.
     */
    @Override
    public Button getSubmitButton() {
        return btnIdentify;
    }

    /**
     * At step -2, back returns to old-password entry and restores the forget link instead of
     * closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (step == -2) {
            step = -1;
            tvPwdBtn.setEnabled(false);
            tvPwdBtn.setVisibility(View.GONE);
            llForget.setVisibility(View.GONE);
            tvForgetBtn.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
