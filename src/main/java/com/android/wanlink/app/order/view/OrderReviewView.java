/*
 * Callbacks that deliver a list of order review entries and report a successful submission.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.OrderReviewBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface OrderReviewView extends BaseView {

    void showOrderReviews(List<OrderReviewBean> orderReviews);

    void onSubmitSuccess();
}
