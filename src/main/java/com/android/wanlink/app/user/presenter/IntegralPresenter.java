/*
 * Requests the cumulative income from the service and shows it through IntegralView.showIntegral
 * as an IntegralBean. It uses the same composed pipeline as the other presenters here: the service
 * stream goes through ResponseTransformer, then SchedulerTransformer, into a BaseObserver holding
 * the current view.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.IntegralBean;
import com.android.wanlink.app.user.view.IntegralView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class IntegralPresenter extends BasePresenter<IntegralView> {

    public void loadIntegral() {
        RetrofitClient.getService().getCumulativeIncome()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<IntegralBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull IntegralBean integralBean) {
                        // Drops the result when the view has detached before the answer came back.
                        if (isViewAttached())
                            getView().showIntegral(integralBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }
}
