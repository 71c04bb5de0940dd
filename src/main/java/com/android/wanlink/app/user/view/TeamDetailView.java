/*
 * Single callback handing the implementer one TeamDetailBean beyond BaseView.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.TeamDetailBean;
import com.android.wanlink.base.BaseView;

public interface TeamDetailView extends BaseView {

    void showTeamDetail(TeamDetailBean teamDetailBean);

}
