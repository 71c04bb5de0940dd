/*
 * Callbacks for an order list screen: the loaded orders, return reasons to choose from, and
 * success notices for a submission and for a receipt confirmation.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.OrderListBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface OrderListView extends BaseView {

    void showOrderList(OrderListBean orderList);

    void showReturnReasons(List<ReturnReasonBean> reasons);

    void onSubmitSuccess();

    void onReceiptConfirmed();
}
