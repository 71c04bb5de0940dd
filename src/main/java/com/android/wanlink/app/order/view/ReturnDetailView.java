/*
 * Callbacks for showing one return: its record, its images as a list of strings, and the list of
 * return reasons.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.OrderReturnBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface ReturnDetailView extends BaseView {

    void showOrderReturn(OrderReturnBean orderReturn);

    void showImages(List<String> images);

    void showReturnReasons(List<ReturnReasonBean> reasons);
}
