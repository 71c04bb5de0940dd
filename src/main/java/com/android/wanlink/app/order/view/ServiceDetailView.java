/*
 * Callbacks that deliver one service record's detail and report a successful submission.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.ServiceDetailBean;
import com.android.wanlink.base.BaseView;

public interface ServiceDetailView extends BaseView {

    void showServiceDetail(ServiceDetailBean serviceDetail);

    void onSubmitSuccess();
}
