/*
 * Delivers a BankBean list, and onBankCardAdded, a no-argument callback that carries no data.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BankBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface BankListView extends BaseView {

    void showBankList(List<BankBean> bankBeanList);

    void onBankCardAdded();

}
