/*
 * Delivers a MsgListBean, a single MessageBean, and onReplySent, a no-argument callback carrying
 * no data.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.MessageBean;
import com.android.wanlink.app.bean.MsgListBean;
import com.android.wanlink.base.BaseView;

public interface MessageView extends BaseView {

    void showMessageList(MsgListBean msgListBean);

    void showMessage(MessageBean messageBean);

    void onReplySent();

}
