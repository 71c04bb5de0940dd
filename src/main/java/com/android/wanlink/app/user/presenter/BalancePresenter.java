/*
 * Fetches the account balance on each loadBalance call and hands it to the attached
 * BalanceDetailView. The service stream passes through ResponseTransformer and then
 * SchedulerTransformer. A BaseObserver built on the current view then receives the BalanceBean:
 * success goes to showBalanceDetail, and failure becomes a toast with the ApiException message.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.user.view.BalanceDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class BalancePresenter extends BasePresenter<BalanceDetailView> {

    public void loadBalance() {
        RetrofitClient.getService().getBalance()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<BalanceBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull BalanceBean balanceBean) {
                        // The answer arrives after the request has gone out, and the view may have
                        // detached in the meantime, so the bean is only passed on while the view
                        // is still attached.
                        if (isViewAttached())
                            getView().showBalanceDetail(balanceBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
