/*
 * Fetches one order's details by id and passes the OrderDetailBean to OrderDetailView, or shows
 * the failure message as a toast. The request matches loadOrderDetail in OrderActionPresenter and
 * OrderStatusPresenter; only the view it feeds differs.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.order.view.OrderDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * 订单详情
     */
    public void loadOrderDetail(String orderId) {

        // The reply passes through handleResponse before the scheduler switch, so onSuccess
        // receives an OrderDetailBean.
        RetrofitClient.getService()
                .getOrderDetail(orderId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<OrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull OrderDetailBean bean) {

                        // Results that arrive after the view has detached are dropped rather than
                        // delivered.
                        if (isViewAttached()) {

                            getView().showOrderDetail(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }
}
