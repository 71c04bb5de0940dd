/*
 * Two callbacks: showBalancePay takes a BalanceBean, the type BalanceDetailView also delivers, and
 * showWxPay takes a WxPayBean.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.WxPayBean;
import com.android.wanlink.base.BaseView;

public interface PayView extends BaseView {

    void showBalancePay(BalanceBean balanceBean);

    void showWxPay(WxPayBean wxPayBean);

}
