/*
 * Shows the sign-in rules screen: it sets the title and puts the value of the member_sign config
 * entry from UserManager into the rule view, with no presenter.
 */
package com.android.wanlink.app.user.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;

/**
 * 功能描述：签到规则
 */

public class SignRuleActivity extends TitleBarMvpActivity {

    @BindView(R.id.rule)
    TextView rule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_rule;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("签到规则");
        ConfigBean configBean = UserManager.getInstance().findConfigByCode("member_sign");
        // With no such config or an empty value, the rule view keeps whatever text the layout
        // gives it.
        if (configBean != null && !TextUtils.isEmpty(configBean.getValue())) {
            rule.setText(configBean.getValue());
        }
    }
}
