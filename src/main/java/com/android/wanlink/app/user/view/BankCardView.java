package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.BankCardBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Receives a card list, and onBankCardDeleted once a card is removed.
 */
public interface BankCardView extends BaseView {

    void showBankCards(List<BankCardBean> bankCardBeanList);

    void onBankCardDeleted();

}
