/*
 * Drives a BankListView with two server calls: adding a bank card and loading the list of banks.
 * Each call takes an observable from RetrofitClient's service and composes the shared response and
 * scheduler transformers. It then subscribes a BaseObserver built with the view, which ends in
 * onSuccess with the payload or in onFailure with an ApiException. Results reach the view only
 * while it is still attached, and failures show the server's message as a toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.BankBean;
import com.android.wanlink.app.user.view.BankListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

public class BankPresenter extends BasePresenter<BankListView> {


    /**
     * The five fields go to the server exactly as given, with no checks here; the string body
     * returned on success is not used.
     */
    public void addBankCard(String bankName, String bankCardNo, String cardHolder, String idCardNo, String phone) {
        RetrofitClient.getService().addBankCard(bankName, bankCardNo, cardHolder, idCardNo, phone)
                .compose(ResponseTransformer.<String>handleResponse())
                .compose(SchedulerTransformer.<String>ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {

                    @Override
                    public void onSuccess(@NonNull String response) {
                        // The response can arrive after the screen has detached, so the view is
                        // called only while it is attached.
                        if (isViewAttached()) {
                            getView().onBankCardAdded();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The ApiException's message is shown as a toast, and the view gets no
                        // callback on failure.
                        showToast(e.getMsg());
                    }
                });
    }

    public void loadBankList() {
        // The bank list goes to showBankList unchanged; an empty list is forwarded like any other.
        RetrofitClient.getService().getBanks()
                .compose(ResponseTransformer.<List<BankBean>>handleResponse())
                .compose(SchedulerTransformer.<List<BankBean>>ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BankBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<BankBean> banks) {
                        if (isViewAttached()) {
                            getView().showBankList(banks);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
