/*
 * Screen of extra service links: two info screens, a web page set up through bundle extras, and a
 * support hotline call. It has no presenter, and the only state is the hotline number, which
 * initView reads from the "hot_line" config entry.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.CallPhoneHelper;

public class MoreActivity extends TitleBarMvpActivity {
    /**
     * Stays an empty string unless the config entry exists and has a non-empty value.
     */
    private String hotLine = "";

    @Override
    protected BasePresenter createPresenter() {
        // A null presenter; this screen makes no data requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void setListeners() {
        super.setListeners();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("更多服务");
        ConfigBean configBean = UserManager.getInstance().findConfigByCode("hot_line");
        if (configBean != null) {
            if (!TextUtils.isEmpty(configBean.getValue())) {
                hotLine = configBean.getValue();
            }
        }
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl1:
                openActivity(CompanyActivity.class);
                break;
            case R.id.rl2:
                openActivity(AboutActivity.class);

                break;
            case R.id.rl3:
                // The web screen is given its title and a config code; the code "about_us" selects
                // which page it shows.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "关于悦家");
                bundle.putString("CONFIG_TYPE", "about_us");
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.ll_bottom://拨打客服电话
                // hotLine is passed as is, so it is still an empty string when the config entry
                // was missing or blank.
                CallPhoneHelper.callPhone(this, hotLine);
                break;
        }
    }
}
