/*
 * Five independent callbacks, four taking one bean each (TeammateBean, TeamConsumeBean,
 * ShareCountBean, MemberPacketBean) and one a plain text message; the interface fixes no order
 * among them.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.MemberPacketBean;
import com.android.wanlink.app.bean.ShareCountBean;
import com.android.wanlink.app.bean.TeamConsumeBean;
import com.android.wanlink.app.bean.TeammateBean;
import com.android.wanlink.base.BaseView;

public interface TeamView extends BaseView {

    void showTeammate(TeammateBean teammateBean);

    void showTeamConsume(TeamConsumeBean teamConsumeBean);

    void showTeamMessage(String message);

    void showShareCount(ShareCountBean shareCountBean);

    void showMemberPacket(MemberPacketBean memberPacketBean);

}
