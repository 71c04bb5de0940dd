/*
 * Serves the return-application screen: it loads the order's details, loads return reasons of type
 * "3", and changes the order's status through cancelOrderApply. Each method issues one request
 * through the shared response and scheduler transformers and reports to ReturnApplyView only while
 * it is attached. Failures are shown as toasts. The presenter keeps no state between calls.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.order.view.ReturnApplyView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

public class OrderStatusPresenter extends BasePresenter<ReturnApplyView> {

    /**
     * 订单详情
     */
    public void loadOrderDetail(String orderId) {

        // Same order-detail request as in OrderDetailPresenter. The bean goes to showOrderDetail
        // unchanged.
        RetrofitClient.getService()
                .getOrderDetail(orderId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<OrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull OrderDetailBean bean) {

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

    /**
     * 加载退货理由
     */
    public void loadReturnReasons() {

        // The reason type is fixed to "3" here. OrderActionPresenter and OrderListPresenter use
        // "1" for the same endpoint.
        RetrofitClient.getService()
                .getReturnReasons("3")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ReturnReasonBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<ReturnReasonBean> list) {

                        if (isViewAttached()) {

                            // The list is delivered as received, so an empty reply reaches the
                            // view as an empty list.
                            getView().showReturnReasons(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 修改订单状态
     *
     * @param orderId 订单ID
     * @param status  订单状态
     */
    public void updateOrderStatus(String orderId, String status) {

        // The reply body is never read or used.
        RetrofitClient.getService()
                .cancelOrderApply(orderId, status)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<Object>(getView()) {
                    // The observer is typed Object, so any reply body is accepted. Success is
                    // signalled only through onSubmitSuccess.
                    @Override
                    public void onSuccess(@NonNull Object bean) {

                        if (isViewAttached()) {

                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // A failed status change produces only the toast and no view callback.
                        showToast(e.getMsg());
                    }
                });
    }
}
