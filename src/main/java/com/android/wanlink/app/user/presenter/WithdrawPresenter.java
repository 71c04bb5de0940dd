/*
 * Reads the current balance and submits a withdrawal to a chosen bank card. The balance bean goes
 * to showBalance, and a successful withdrawal reaches onWithdrawSuccess without the returned
 * WithDrawBean. Both methods update BalanceView only while it is attached and show failures as a
 * toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.BankCardBean;
import com.android.wanlink.app.bean.WithDrawBean;
import com.android.wanlink.app.user.view.BalanceView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 提现
public class WithdrawPresenter extends BasePresenter<BalanceView> {

    /**
     * No arguments are sent; the BalanceBean reply is handed to showBalance whole.
     */
    public void loadBalance() {
        RetrofitClient.getService()
                .getBalance()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<BalanceBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull BalanceBean result) {
                        if (isViewAttached()) {
                            getView().showBalance(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * money and tradeCode are strings sent as given, with no amount or format check here. From the
     * card, the number, card mobile, bank name, opening branch and holder name are read in that
     * order, so card has to be non-null before the request is built.
     */
    public void withdraw(String money, BankCardBean card, String tradeCode) {
        RetrofitClient.getService()
                .addWithdrawRecord(money, card.getCardNo(), card.getCardMobile(), card.getBankName(), card.getAccountOpeningBranch(),
                        card.getOpenName(), tradeCode)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<WithDrawBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull WithDrawBean result) {
                        if (isViewAttached()) {
                            // The balance shown is not refreshed by this method; a new figure
                            // comes only from calling loadBalance again.
                            getView().onWithdrawSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
