/*
 * Receives an IncomeDrawBean and a text result message, and repeats BalanceRecordView's two list
 * callbacks without extending it, so implementers are not BalanceRecordView instances.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BalanceChangeBean;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.app.bean.IncomeDrawBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface IncomeDrawView extends BaseView {

    void showIncomeDraw(IncomeDrawBean incomeDrawBean);

    void showDrawResult(String message);

    void showBalanceList(List<BalanceListBean> balanceList);

    void showBalanceChanges(List<BalanceChangeBean> balanceChangeBeanList);

}
