/*
 * Fetches the assigned customer-service data with one server call and passes it to a ServiceView
 * while the view is attached; failures show the server's message as a toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.ServiceBean;
import com.android.wanlink.app.user.view.ServiceView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class ServicePresenter extends BasePresenter<ServiceView> {


    public void loadService() {
        // Same chain shape as the other presenters: the shared response and scheduler
        // transformers, then a BaseObserver built with the view that ends in onSuccess or
        // onFailure.
        RetrofitClient.getService().getCustomServiceAllot()
                .compose(ResponseTransformer.<ServiceBean>handleResponse())
                .compose(SchedulerTransformer.<ServiceBean>ioToMainSchedulers())
                .subscribe(new BaseObserver<ServiceBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull ServiceBean service) {
                        if (isViewAttached()) {
                            // Only an attached view receives the result.
                            getView().showService(service);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
