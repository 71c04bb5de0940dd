/*
 * Three callbacks, each taking one bean: an InviteListBean, an InviteBean and an InviteRuleBean;
 * the interface imposes no order among them.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.InviteBean;
import com.android.wanlink.app.bean.InviteListBean;
import com.android.wanlink.app.bean.InviteRuleBean;
import com.android.wanlink.base.BaseView;

public interface InviteView extends BaseView {

    void showInviteList(InviteListBean inviteListBean);
    void showInvite(InviteBean inviteBean);
    void showInviteRule(InviteRuleBean inviteRuleBean);

}
