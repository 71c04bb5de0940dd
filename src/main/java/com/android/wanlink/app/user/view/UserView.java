package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.base.BaseView;

public interface UserView extends BaseView {

    void showUser(UserBean userBean);

    /**
     * Called once the reloaded user has been stored in UserManager.
     */
    void onRefreshDone();

}
