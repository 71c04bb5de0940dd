/*
 * Single callback handing the implementer one IncomeOrderBean; everything else comes from
 * BaseView.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.IncomeOrderBean;
import com.android.wanlink.base.BaseView;

public interface IncomeOrderView extends BaseView {

    void showIncomeOrder(IncomeOrderBean incomeOrderBean);

}
