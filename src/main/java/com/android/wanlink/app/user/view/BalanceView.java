package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.base.BaseView;

/**
 * Receives one BalanceBean, and onLoadFinished is a separate end-of-load signal.
 */
public interface BalanceView extends BaseView {

    void showBalance(BalanceBean balanceBean);

    void onLoadFinished();

}
