/*
 * Shows the app's version name and three rows that each open WebViewActivity, passing a title and
 * a CONFIG_TYPE key in a Bundle. There is no presenter: initView fills in the version text, and
 * onViewClicked picks the title and key from whichever row was tapped.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.AppUtils;

/**
 * @用途：关于页面，显示版本号及平台规则入口
 */
public class AboutActivity extends TitleBarMvpActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected BasePresenter createPresenter() {
        // Nothing on this screen calls a presenter, so none is created.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void setListeners() {
        super.setListeners();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("平台规则");
        tvVersion.setText(AppUtils.getVersionName(this));
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3})
    public void onViewClicked(View view) {
        // Each click gets a fresh Bundle with TITLE and CONFIG_TYPE. The rows differ only in these
        // two strings; for example, rl2 sends the privacy-terms title with the key
        // secret_describe.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl1:
                bundle.putString("TITLE", "服务条款");
                bundle.putString("CONFIG_TYPE", "service_describe");
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl2:
                bundle.putString("TITLE", "隐私条款");
                bundle.putString("CONFIG_TYPE", "secret_describe");
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl3:
                bundle.putString("TITLE", "帮助");
                bundle.putString("CONFIG_TYPE", "more_help");
                openActivity(WebViewActivity.class, bundle);
                break;
        }
    }
}
