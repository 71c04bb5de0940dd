/*
 * Delivers one CollectBean, and a no-argument callback for a cancelled collect.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.CollectBean;
import com.android.wanlink.base.BaseView;

public interface CollectView extends BaseView {

    void showCollect(CollectBean collectBean);

    void onCollectCancelled();

}
