package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.base.BaseView;

public interface UserView extends BaseView {

    void showUser(UserBean userBean);

    /**
     * Unlike its sibling views, this one ends loading with onRefreshDone, not onLoadFinished.
     */
    void onRefreshDone();

}
