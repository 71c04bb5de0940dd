/*
 * Callbacks through which an after-sale screen receives order detail, delivery data and return
 * reasons, and learns that a submission or a receipt confirmation succeeded.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.DeliverBean;
import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface AfterSaleView extends BaseView {

    void showOrderDetail(OrderDetailBean orderDetail);

    void showDeliver(DeliverBean deliver);

    void showReturnReasons(List<ReturnReasonBean> reasons);

    void onSubmitSuccess();

    void onReceiptConfirmed();
}
