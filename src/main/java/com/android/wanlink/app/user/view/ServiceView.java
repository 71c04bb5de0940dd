/*
 * Single callback handing the implementer one ServiceBean, beyond what BaseView declares.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.ServiceBean;
import com.android.wanlink.base.BaseView;

public interface ServiceView extends BaseView {

    void showService(ServiceBean serviceBean);

}
