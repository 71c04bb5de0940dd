/*
 * Single callback handing the implementer one IntegralBean, beyond BaseView.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.IntegralBean;
import com.android.wanlink.base.BaseView;

public interface IntegralView extends BaseView {

    void showIntegral(IntegralBean integralBean);

}
