/*
 * One callback that hands a screen its loaded delivery data.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.DeliverBean;
import com.android.wanlink.base.BaseView;

public interface DeliverView extends BaseView {

    void showDeliver(DeliverBean deliver);
}
