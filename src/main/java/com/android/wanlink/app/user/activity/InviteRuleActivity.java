/*
 * Shows the reward rules for inviting members. setListeners asks InvitePresenter for the rule
 * data, and showInviteRule writes four values from InviteRuleBean into tvNum1 to tvNum4. Each
 * value is given a leading "+" and a unit suffix. The list and summary callbacks of InviteView are
 * left empty because this screen never requests that data.
 */
package com.android.wanlink.app.user.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.InviteBean;
import com.android.wanlink.app.bean.InviteListBean;
import com.android.wanlink.app.bean.InviteRuleBean;
import com.android.wanlink.app.user.presenter.InvitePresenter;
import com.android.wanlink.app.user.view.InviteView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

public class InviteRuleActivity extends TitleBarMvpActivity implements InviteView {
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;

    @Override
    protected BasePresenter createPresenter() {
        return newInvitePresenter();
    }

    protected InvitePresenter newInvitePresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_rule;
    }

    /**
     * Only the rule data is requested, so showInviteRule is the only callback that does any work
     * here.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        ((InvitePresenter) presenter).loadInviteRule();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("奖励规则");
    }

    @Override
    public void showInviteList(InviteListBean inviteListBean) {

    }

    @Override
    public void showInviteRule(InviteRuleBean inviteRuleBean) {
        // Values are joined as strings, so a rule value of 50 appears as "+50" followed by the
        // suffix; a null value would show as "+null".
        tvNum1.setText("+" + inviteRuleBean.getRegisteNormal() + "积分");
        tvNum2.setText("+" + inviteRuleBean.getRegisteNormalExtra() + "积分");
        tvNum3.setText("+" + inviteRuleBean.getRegisteWanlin() + "积分");
        tvNum4.setText("+" + inviteRuleBean.getRegisteWanlinExtra() + "积分");
    }

    @Override
    public void showInvite(InviteBean inviteBean) {

    }
}
