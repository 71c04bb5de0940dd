/*
 * Two independent callbacks deliver balance data as lists, one of BalanceListBean entries and one
 * of BalanceChangeBean entries; IncomeDrawView repeats both signatures.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BalanceChangeBean;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface BalanceRecordView extends BaseView {

    void showBalanceList(List<BalanceListBean> balanceList);

    void showBalanceChanges(List<BalanceChangeBean> balanceChangeBeanList);

}
