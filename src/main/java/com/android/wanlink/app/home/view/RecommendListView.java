/*
 * Single callback that gives the screen its list of recommendations once they are loaded.
 */
package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface RecommendListView extends BaseView {
    void showRecommendList(List<RecommendBean> recommendBeans);
}
