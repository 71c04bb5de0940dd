/*
 * Shows the member's invite code and copies it to the clipboard on tap; no presenter is created
 * because nothing is loaded.
 */
package com.android.wanlink.app.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;

/**
 * 邀请赚钱：显示会员自己的邀请码，可复制后分享给好友
 */
public class InviteCodeActivity extends TitleBarMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("邀请赚钱");
        MemberDtoBean member = UserManager.getInstance().getMemberDto();
        // With no logged-in member the code is empty, and copying then puts empty text on the
        // clipboard.
        String inviteCode = member == null ? "" : member.getInviteCode();
        ((TextView) findViewById(R.id.tv_code)).setText(inviteCode);
        findViewById(R.id.btn_copy).setOnClickListener(v -> {
            // Same copy as the user tab's invite-code button.
            try {
                // Any exception while getting the clipboard or setting the clip is caught and
                // reported with a toast instead of propagating.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("邀请码", inviteCode));
                showToast("复制成功");
            } catch (Exception e) {
                showToast("复制失败");
            }
        });
    }
}
