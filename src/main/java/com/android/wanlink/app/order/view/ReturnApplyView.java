/*
 * Callbacks for applying for a return: the order detail, the reasons to choose from, and a notice
 * once the application has been submitted.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface ReturnApplyView extends BaseView {

    void showOrderDetail(OrderDetailBean orderDetail);

    void showReturnReasons(List<ReturnReasonBean> reasons);

    void onSubmitSuccess();
}
