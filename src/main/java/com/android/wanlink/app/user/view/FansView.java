package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.FansBean;
import com.android.wanlink.base.BaseView;

/**
 * Receives one FansBean, and onLoadFinished is a separate end-of-load signal.
 */
public interface FansView extends BaseView {

    void showFans(FansBean fansBean);

    void onLoadFinished();

}
