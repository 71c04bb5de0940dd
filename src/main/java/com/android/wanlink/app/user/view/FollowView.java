package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.FollowBean;
import com.android.wanlink.base.BaseView;

/**
 * Receives one FollowBean, and onFollowCancelled reports a cancelled follow.
 */
public interface FollowView extends BaseView {

    void showFollow(FollowBean followBean);

    void onFollowCancelled();

}
