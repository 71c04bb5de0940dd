/*
 * Screen callbacks for payment, receiving a WxPayBean and a BalanceBean and ending a loading state
 * through hideLoading3.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.WxPayBean;
import com.android.wanlink.base.BaseView;

public interface PayView extends BaseView {

    void showWxPay(WxPayBean wxPayBean);

    void showBalance(BalanceBean balanceBean);

    void hideLoading3();

}
