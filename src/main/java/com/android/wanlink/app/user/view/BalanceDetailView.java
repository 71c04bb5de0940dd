/*
 * Single callback handing the implementer one BalanceBean, on top of BaseView.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.base.BaseView;

public interface BalanceDetailView extends BaseView {

    void showBalanceDetail(BalanceBean balanceBean);

}
