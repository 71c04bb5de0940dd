/*
 * Single callback handing the implementer one ScoreEarnBean, beyond BaseView.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.ScoreEarnBean;
import com.android.wanlink.base.BaseView;

public interface ScoreEarnView extends BaseView {

    void showScoreEarn(ScoreEarnBean scoreEarnBean);

}
