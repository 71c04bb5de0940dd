/*
 * Shows a single headline article. initView asks TopLinePresenter for the article by the id from
 * the launching Intent. showTopLinesByType then fills the title bar, the headline text, an
 * author-and-date line and a WebView holding the article's HTML. If the Intent carries no extras,
 * nothing is requested and the page stays blank.
 */
package com.android.wanlink.app.home.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.bean.TopLineTypeBean;
import com.android.wanlink.app.home.presenter.TopLinePresenter;
import com.android.wanlink.app.home.view.TopLineView;
import com.android.wanlink.base.TitleBarMvpActivity;

import java.util.List;

/**
 * 头条详情页面
 **/
public class TopLineDetailActivity extends TitleBarMvpActivity<TopLineView, TopLinePresenter> implements TopLineView {
    public static final String EXTRA_TOP_LINE_ID = "TOP_LINE_ID";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @Override
    protected TopLinePresenter createPresenter() {
        return new TopLinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_line_detail;
    }

    @Override
    public void initView() {
        super.initView();

        if (getIntent() != null && getIntent().getExtras() != null) {
            String topLineId = getIntent().getStringExtra(EXTRA_TOP_LINE_ID);
            // The id goes in as the first argument with fixed values for the rest, and the answer
            // arrives through showTopLinesByType.
            presenter.loadTopLinesByType(topLineId, "", "0", 1);
        }


    }

    @Override
    public void showTopLines(TopLineBean topLineBean) {

    }

    @Override
    public void showTopLineTypes(List<TopLineTypeBean> typeBeanList) {

    }

    @Override
    public void showTopLinesByType(TopLineBean topLineBean) {
        // A null or empty record list leaves the page as it is; otherwise only the first record is
        // shown.
        if (topLineBean.getRecords() == null || topLineBean.getRecords().size() <= 0) {
            return;
        }

        TopLineBean.RecordsBean topLine = topLineBean.getRecords().get(0);
        setTitleText(topLine.getToplineName());
        tvTitle.setText(topLine.getToplineName());
        tvDate.setText(topLine.getToplineAuthor() + "       " + topLine.getCreateTime());
        // The article HTML is rendered as text/html in UTF-8 with no base URL, so relative links
        // inside it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, topLine.getToplineContent(), "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Child views are removed before destroy is called, and the field is then nulled, so a
        // repeated call fails the null check and skips the already destroyed view.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
