package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.base.BaseView;

/**
 * Receives one BalanceBean, and onWithdrawSuccess signals a completed withdrawal.
 */
public interface BalanceView extends BaseView {

    void showBalance(BalanceBean balanceBean);

    void onWithdrawSuccess();

}
