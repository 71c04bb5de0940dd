/*
 * Binds a phone number, together with the union id taken from the launching intent and an invite
 * code, through LoginPresenter. The user enters a phone and asks for a verification code, then
 * types an invite code or picks one. A picked code comes back through RecommendActivity into
 * onActivityResult; a typed code is looked up with loadRecommend and the reply arrives in
 * showRecommend. Either path fills the shared inviter fields and opens a confirmation dialog,
 * whose confirm button calls bindPhone. onLoginSuccess then clears the activity stack and opens
 * MainActivity.
 */
package com.android.wanlink.app.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import me.shaohui.bottomdialog.BottomDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.app.home.presenter.LoginPresenter;
import com.android.wanlink.app.home.view.RecommendView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.ActivityStack;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;

public class BindActivity extends TitleBarMvpActivity implements RecommendView {

    /**
     * Intent extra key read in handleExtras; its value is passed unchanged to bindPhone.
     */
    public static final String EXTRA_UNION_ID = "UNIONID";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.btn_identify)
    Button btnIdentify;
    @BindView(R.id.et_invite)
    EditText etInvite;
    private String phone = "";
    private String identifyCode = "";
    /**
     * These inviter fields are filled either by onActivityResult or by showRecommend, and the
     * dialog and bindPhone read them from here.
     */
    private String inviteCode = "";
    private String inviterAvatar = "";
    private String inviterName = "";
    private String unionId;
    /**
     * Reassigned on every showInviterDialog call, and the button listeners dismiss whichever
     * dialog was created last.
     */
    private BottomDialog dialog;


    @Override
    protected BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    /**
     * Every use of presenter in this class casts it to LoginPresenter, which matches what this
     * method returns.
     */
    protected LoginPresenter createLoginPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        unionId = intent.getStringExtra(EXTRA_UNION_ID);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("绑定");
    }


    @OnClick({R.id.btn_identify, R.id.tv_invite, R.id.btn_bind})
    public void onViewClicked(View view) {
        // The phone is read again on every click. The bind path therefore uses the text as it is
        // at that moment, not the value that was used when the code was sent.
        phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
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
            case R.id.btn_bind:
                identifyCode = etIdentify.getText().toString().trim();
                String recommendCode = etInvite.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(identifyCode)) {
                    showToast("请输入验证码");
                    return;
                }

                // An empty invite code stops binding. A non-empty one leads either straight to the
                // dialog or to a lookup whose reply arrives in showRecommend.
                if (TextUtils.isEmpty(recommendCode)) {
                    showToast("请输入邀请码");
                    return;
                } else {
                    // A code picked from the recommend list is already resolved; otherwise look it up first
                    if (recommendCode.equals(inviteCode)) {
                        showInviterDialog();
                    } else {
                        ((LoginPresenter) presenter).loadRecommend(recommendCode);
                    }
                }
                break;
            case R.id.tv_invite:
                // Request code 1 is the value onActivityResult matches before it reads the picked
                // inviter.
                openActivityForResult(RecommendActivity.class, 1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under request code 1 that carries extras overwrites the inviter fields and
        // the invite box. A later bind click with that unedited code then skips the lookup.
        if (requestCode == 1) {
            if (data != null && data.getExtras() != null) {
                inviteCode = data.getStringExtra("INVIITER_CODE");
                inviterName = data.getStringExtra("INVIITER_NAME");
                inviterAvatar = data.getStringExtra("INVIITER_AVATAR");
                etInvite.setText(inviteCode);
            }
        }
    }

    // Asks the user to confirm the inviter before the phone is bound
    private void showInviterDialog() {
        dialog = BottomDialog.create(getSupportFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View view) {
                ImageView imgHead = view.findViewById(R.id.avatar);
                TextView tvName = view.findViewById(R.id.name);
                TextView tvCode = view.findViewById(R.id.code);
                ImageLoader2.loadAvatar(context, inviterAvatar, imgHead);
                tvName.setText(inviterName);
                tvCode.setText(inviteCode);
                view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ((LoginPresenter) presenter).bindPhone(phone, identifyCode, inviteCode, unionId);
                    }
                });
            }
        }).setLayoutRes(R.layout.dialog_bottom_inviter)
                .setCancelOutside(false)
                .setTag("InviterDilaog");
        dialog.show();
    }

    @Override
    public void onLoginSuccess() {
        // Clearing the stack first leaves MainActivity as the only screen, so pressing back does
        // not return here.
        ActivityStack.getInstance().finishAllActivities();
        openActivity(MainActivity.class);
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
        // Overwrites the inviter fields, so the dialog and a later bind click with the same code
        // both use this lookup result.
        inviteCode = recommendBean.getInviteCode();
        inviterAvatar = recommendBean.getHeadImg();
        inviterName = recommendBean.getNickName();
        showInviterDialog();
    }

    @Override
    public void toBindPhone(String unionId) {

    }
}
