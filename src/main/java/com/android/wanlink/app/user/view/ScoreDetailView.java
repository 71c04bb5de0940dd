/*
 * Delivers score data as two separate lists, of ScoreDetailBean and ScoreChangeBean entries, plus
 * a text message, mirroring BalanceRecordView's pair of list callbacks.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.ScoreChangeBean;
import com.android.wanlink.app.bean.ScoreDetailBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface ScoreDetailView extends BaseView {

    void showScoreDetails(List<ScoreDetailBean> scoreDetailList);

    void showScoreChanges(List<ScoreChangeBean> scoreChangeList);

    void showScoreMessage(String message);

}
