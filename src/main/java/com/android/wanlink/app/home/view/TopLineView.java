package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.bean.TopLineTypeBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Headline screens: a headline list, its category types and a single headline's detail.
 */
public interface TopLineView  extends BaseView {

    void showTopLine(TopLineBean topLineBean);

    void showTopLineTypes(List<TopLineTypeBean> typeBeanList);

    void showTopLineDetail(TopLineBean topLineBean);
}
