package com.android.wanlink.app.home.view;

import android.widget.Button;

import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.base.BaseView;

/**
 * Recommendation screen that also exposes its action button and sets its title.
 */
public interface RecommendView extends BaseView {

    void showRecommend(RecommendBean recommendBean);

    void showError();

    void showEmpty();

    Button getActionButton();

    void showTitle(String recommendTitle);

}
