/*
 * Single callback handing the implementer one ScoreBean.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.ScoreBean;
import com.android.wanlink.base.BaseView;

public interface ScoreView extends BaseView {

    void showScore(ScoreBean scoreBean);

}
