/*
 * Shows HTML text from config code fixtures_help in a WebView and offers two actions, service and
 * apply, both of which require login. The screen uses no presenter. onDestroy detaches and
 * destroys the WebView.
 */
package com.android.wanlink.app.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.user.activity.ServiceActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;

public class DecorateActivity extends TitleBarMvpActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decorate;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("房监理");

        ConfigBean config = UserManager.getInstance().findConfigByCode("fixtures_help");
        // Loads only when the config entry exists and is non-empty; otherwise the WebView stays
        // blank. With a null base URL, the string is rendered directly as UTF-8 HTML.
        if (config != null && !TextUtils.isEmpty(config.getValue())) {
            webView.loadDataWithBaseURL(null, config.getValue(), "text/html", "utf-8", null);
        }
    }

    @OnClick({R.id.serve, R.id.apply})
    public void onViewClicked(View view) {
        // A logged-out user is sent to login before either action runs.
        if (!isLoggedIn()) {
            goToLogin();
            return;
        }

        switch (view.getId()) {
            case R.id.serve:
                openActivity(ServiceActivity.class);
                break;
            case R.id.apply:
                // Opens the booking form.
                openActivity(DecorationActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy. The null check and the reset to
        // null make a repeated call do nothing.
        if (webView != null) {
            rlContent.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
