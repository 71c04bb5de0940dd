package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.FansBean;
import com.android.wanlink.base.BaseView;

/**
 * Receives one FansBean, and onFanRemoved reports the follow-button result.
 */
public interface FansView extends BaseView {

    void showFans(FansBean fansBean);

    void onFanRemoved();

}
