/*
 * Callbacks that deliver the service list and report a successful submission.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.base.BaseView;

public interface ServiceListView extends BaseView {

    void showServiceList(ServiceListBean serviceBean);

    void onSubmitSuccess();
}
