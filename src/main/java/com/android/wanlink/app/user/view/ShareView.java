/*
 * Two callbacks, one receiving a MyShareBean and one a TeamShareBean, each taking exactly one
 * bean.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.MyShareBean;
import com.android.wanlink.app.bean.TeamShareBean;
import com.android.wanlink.base.BaseView;

public interface ShareView extends BaseView {

    void showMyShare(MyShareBean myShareBean);

    void showTeamShare(TeamShareBean teamShareBean);

}
