package com.android.wanlink.app.home.view;

import android.widget.Button;

import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.base.BaseView;

/**
 * Sign-in screens: the code button, the inviter looked up by code, and where a login leads.
 */
public interface RecommendView extends BaseView {

    void showRecommend(RecommendBean recommendBean);

    void toBindPhone(String unionId);

    void onUserNotExist();

    Button getCodeButton();

    void onLoginSuccess();

}
