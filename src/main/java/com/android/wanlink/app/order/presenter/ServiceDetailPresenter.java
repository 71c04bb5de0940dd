/*
 * Serves the service-order detail screen: it loads a service order by id and changes its status
 * through cancelOrderReturn. Both methods send one request through the shared response and
 * scheduler transformers. Results reach ServiceDetailView only while it is attached, and failures
 * are shown as toasts. No state is kept between calls.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.ServiceDetailBean;
import com.android.wanlink.app.order.view.ServiceDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

/**
 * 服务单详情
 */
public class ServiceDetailPresenter extends BasePresenter<ServiceDetailView> {

    /**
     * 服务单详情
     */
    public void loadServiceDetail(String serviceId) {

        // Fetches the service order by id. The ServiceDetailBean goes to showServiceDetail
        // unchanged.
        RetrofitClient.getService()
                .getServiceDetail(serviceId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<ServiceDetailBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull ServiceDetailBean bean) {

                        // A result arriving after the view detached is dropped.
                        if (isViewAttached()) {

                            getView().showServiceDetail(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 修改服务单状态
     */
    public void updateServiceStatus(String serviceId) {

        // Only the service id is sent; unlike the order status updates, no status value is passed.
        // The String reply body is ignored.
        RetrofitClient.getService()
                .cancelOrderReturn(serviceId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String bean) {

                        if (isViewAttached()) {

                            // Success is signalled only through onSubmitSuccess.
                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // Failure raises only a toast with the server's message.
                        showToast(e.getMsg());
                    }
                });
    }
}
