package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.bean.TopLineTypeBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Headline screens: a headline list, its category types and a list filtered by type (the detail
 * screen reads its headline from it).
 */
public interface TopLineView  extends BaseView {

    void showTopLines(TopLineBean topLineBean);

    void showTopLineTypes(List<TopLineTypeBean> typeBeanList);

    void showTopLinesByType(TopLineBean topLineBean);
}
