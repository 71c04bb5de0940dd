/*
 * Reads the current income string and sends an account through transferIncome. Both requests pass
 * through ResponseTransformer.handleResponse and then SchedulerTransformer.ioToMainSchedulers.
 * ResultView is told of a result only while it is attached, and a failure becomes a toast. No
 * state is shared between the two methods.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.ResultView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 绑定账户
public class BindPresenter extends BasePresenter<ResultView> {

    /**
     * The request sent is getCurrentIncome, the same one IncomePresenter.loadIncomeTotal makes,
     * and its raw string reply goes to showResult unchanged.
     */
    public void loadAccount() {
        RetrofitClient.getService()
                .getCurrentIncome()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            getView().showResult(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * The first argument to transferIncome is always "0"; only the account changes from call to
     * call.
     */
    public void bindAccount(String account) {
        // The account string is sent without validation, so an empty or malformed account still
        // goes out as the second argument.
        RetrofitClient.getService()
                .transferIncome("0", account)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            // onAccountBound carries no data; the reply string from transferIncome
                            // is dropped.
                            getView().onAccountBound();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
