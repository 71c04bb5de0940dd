/*
 * Runs the phone sign-up screen, keeping the phone, the verification code and the chosen inviter
 * in fields, and enabling the code button only for an 11-character phone. Every bound click goes
 * through onViewClicked. Register validates the inputs, then either shows the inviter confirmation
 * dialog at once or asks LoginPresenter to look the code up, with the answer arriving in
 * showRecommend; confirming the dialog calls bindPhone. The inviter can also be picked in
 * RecommendActivity, whose result onActivityResult copies into the fields and the invite box.
 * Presenter callbacks open BindActivity with a unionId or, on success, open MainActivity.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.app.home.presenter.LoginPresenter;
import com.android.wanlink.app.home.view.RecommendView;
import com.android.wanlink.app.user.activity.WebViewActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.ActivityStack;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.UMShareAPI;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Describe: 注册
 */

public class RegisterActivity extends TitleBarMvpActivity implements RecommendView {

    public static final String PHONE_KEY = "PHONE";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.btn_identify)
    Button btnIdentify;
    @BindView(R.id.et_invite)
    EditText etInvite;

    /**
     * These start empty rather than null; handleExtras and onActivityResult later copy in
     * getStringExtra results, which are null when an extra is missing.
     */
    private String phone = "";
    private String identifyCode = "";
    /**
     * inviteCode, inviterAvatar and inviterName describe one inviter and are always written
     * together, by onActivityResult or by showRecommend.
     */
    private String inviteCode = "";
    private String inviterAvatar = "";
    private String inviterName = "";

    private BottomDialog dialog;

    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Protected factory so a subclass can supply its own LoginPresenter; every presenter call
     * below casts to that type.
     */
    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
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
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        // A missing extra gives null here, which initView tolerates because TextUtils.isEmpty
        // treats null as empty.
        phone = intent.getStringExtra(PHONE_KEY);
    }

    @Override
    public void initView() {
        super.initView();

        etPhone.setText(phone);
        // Enables the code button for a prefilled number of exactly 11 characters, the same rule
        // the text watcher applies while typing; a 10-character number leaves the button as the
        // layout defines it.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            btnIdentify.setEnabled(true);
            btnIdentify.setTextColor(getResources().getColor(R.color.appColor));
        }
    }

    @Override
    public void initData() {
        super.initData();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit refreshes the phone field and toggles the button on length alone; the
                // full format check happens only on click.
                phone = editable.toString();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    btnIdentify.setEnabled(false);
                    btnIdentify.setTextColor(getResources().getColor(R.color.hint));
                } else {
                    btnIdentify.setEnabled(true);
                    btnIdentify.setTextColor(getResources().getColor(R.color.appColor));
                }
            }
        });
    }

    @OnClick({R.id.tv_wx, R.id.tv_invite, R.id.btn_register, R.id.protocol, R.id.btn_identify, R.id.iv_wx})
    public void onViewClicked(View view) {
        // Read on every click, so phone always holds the trimmed box text, even for clicks that
        // never use it.
        phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_wx:
            case R.id.iv_wx:
                ((LoginPresenter) presenter).authorizeWeixin();
                break;
            case R.id.tv_invite:
                // The chosen inviter comes back in onActivityResult under REQUEST_INVITER.
                openActivityForResult(RecommendActivity.class, RecommendActivity.REQUEST_INVITER);
                break;
            case R.id.btn_register:
                identifyCode = etIdentify.getText().toString().trim();
                // This local shadows the inviteCode field, which holds the last picked or
                // looked-up inviter; the comparison below uses both.
                String inviteCode = etInvite.getText().toString().trim();
                // Checks stop at the first failure with a toast: empty phone, bad phone format,
                // empty verification code, then empty invite code.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                if (TextUtils.isEmpty(identifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(inviteCode)) {
                    showToast("请输入邀请码");
                    return;
                }
                // A code equal to the known inviter's shows the dialog right away. Any other code
                // goes to the presenter for lookup, which ends in showRecommend.
                if (inviteCode.equals(this.inviteCode)) {
                    showInviterDialog();
                } else {
                    ((LoginPresenter) presenter).loadRecommend(inviteCode);
                }
                break;
            case R.id.btn_identify:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                ((LoginPresenter) presenter).sendCode(phone, "1");
                break;
            case R.id.protocol:
                // The web screen receives a title and a CONFIG_TYPE value in its Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "服务协议");
                bundle.putString("CONFIG_TYPE", "service_describe");
                openActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI before the request code is checked, so results for other
        // requests still reach that library.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == RecommendActivity.REQUEST_INVITER) {
            // resultCode is not examined; a null Intent, or one with no extras, leaves the inviter
            // fields and the invite box unchanged.
            if (data != null) {
                if (data.getExtras() != null) {
                    inviteCode = data.getStringExtra(RecommendActivity.INVITER_CODE_KEY);
                    inviterName = data.getStringExtra(RecommendActivity.INVITER_NAME_KEY);
                    inviterAvatar = data.getStringExtra(RecommendActivity.INVITER_AVATAR_KEY);
                    // The box now matches the inviteCode field, so a register click without edits
                    // shows the dialog directly.
                    etInvite.setText(inviteCode);
                }
            }
        }
    }

    /**
     * Shows the current inviter's avatar, name and code. Confirming binds using the phone and
     * verification code read at the last register click. The dialog field must be assigned before
     * show(), because both buttons call dialog.dismiss() through it.
     */
    private void showInviterDialog() {
        dialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        ImageView mAvatar = v.findViewById(R.id.avatar);
                        TextView mName = v.findViewById(R.id.name);
                        TextView mCode = v.findViewById(R.id.code);
                        // The dialog reads the fields when it binds, so it shows whichever inviter
                        // was stored last.
                        ImageLoader2.loadAvatar(context, inviterAvatar, mAvatar);
                        mName.setText(inviterName);
                        mCode.setText(inviteCode);
                        v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        v.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ((LoginPresenter) presenter).bindPhone(phone, identifyCode, inviteCode, "");
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.dialog_bottom_inviter)
                .setCancelOutside(false)
                .setTag("InviterDilaog");
        dialog.show();
    }

    @Override
    public void onUserNotExist() {

    }

    @Override
    public Button getCodeButton() {
        return btnIdentify;
    }

    @Override
    public void showRecommend(RecommendBean recommendBean) {
        // Stores the looked-up inviter so the dialog shows it, and a later register with the same
        // code skips the lookup.
        inviteCode = recommendBean.getInviteCode();
        inviterAvatar = recommendBean.getHeadImg();
        inviterName = recommendBean.getNickName();
        showInviterDialog();
    }

    @Override
    public void toBindPhone(String unionId) {
        Bundle bundle = new Bundle();
        bundle.putString("UNIONID", unionId);
        openActivity(BindActivity.class, bundle);
    }

    @Override
    public void onLoginSuccess() {
        // Finishes the activities held by ActivityStack, then opens MainActivity from this one.
        ActivityStack.getInstance().finishAllActivities();
        openActivity(MainActivity.class);
    }
}
