/*
 * Shows an HTML page with a title, where the intent extras give the title and a config code, and
 * the page's HTML is the value of that config. If there are no extras, or the config is missing or
 * has an empty value, nothing is loaded and the page stays blank.
 */
package com.android.wanlink.app.user.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;

public class WebViewActivity extends TitleBarMvpActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    public static final String EXTRA_CONFIG_TYPE = "CONFIG_TYPE";
    public static final String EXTRA_TITLE = "TITLE";

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void setListeners() {
        super.setListeners();
    }

    @Override
    public void initView() {
        super.initView();

        if (getIntent() != null && getIntent().getExtras() != null) {
            String title = getIntent().getStringExtra(EXTRA_TITLE);
            String type = getIntent().getStringExtra(EXTRA_CONFIG_TYPE);

            setTitleText(title);
            // The config is found by the code from the extras; if that extra is missing, the type
            // passed here is null.
            ConfigBean configBean = UserManager.getInstance().findConfigByCode(type);
            if (configBean != null && !TextUtils.isEmpty(configBean.getValue())) {
                // The HTML string is loaded directly with a null base URL, so the content comes
                // from the config value and not from a network address.
                webView.loadDataWithBaseURL(null, configBean.getValue(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its container before destroy is called, and the field is
        // then set to null so the cleanup cannot run twice.
        if (webView != null) {
            llContent.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
