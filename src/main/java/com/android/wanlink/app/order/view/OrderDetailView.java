/*
 * One callback that hands a screen the detail of a single order.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.base.BaseView;

public interface OrderDetailView extends BaseView {

    void showOrderDetail(OrderDetailBean orderDetail);
}
