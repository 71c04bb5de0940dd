/*
 * Backs AfterSaleView with five independent requests: load an order's details, change its status,
 * confirm receipt, submit delivery data and load return reasons. Each method builds one request
 * from its arguments, runs it through the shared response and scheduler transformers, and reports
 * back in a BaseObserver. A success is forwarded to the view only while it is attached, and a
 * failure becomes a toast. The presenter keeps no fields, so the calls need no particular order
 * and can overlap.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.DeliverBean;
import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.order.view.AfterSaleView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

public class OrderActionPresenter extends BasePresenter<AfterSaleView> {

    /**
     * 订单详情
     */
    public void loadOrderDetail(String orderId) {

        // Fetches the full order by id. The OrderDetailBean is passed unchanged to
        // showOrderDetail.
        RetrofitClient.getService()
                .getOrderDetail(orderId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<OrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull OrderDetailBean bean) {

                        if (isViewAttached()) {

                            // Reached only on success and only while the view is attached. A
                            // detached view simply drops the result.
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
     * 修改订单状态
     */
    public void updateOrderStatus(String orderId, String status) {

        // The status change goes through the cancelOrder endpoint with whatever status string the
        // caller passes. The String body of the reply is not used; success only triggers
        // onSubmitSuccess.
        RetrofitClient.getService()
                .cancelOrder(orderId, status)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String bean) {

                        if (isViewAttached()) {

                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // Failure leaves the view untouched apart from the toast, so the view
                        // receives no callback for a failed status change.
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 确认收货
     */
    public void confirmReceive(String orderId) {

        // Only the order id is sent. A successful reply is signalled to the view through
        // onReceiptConfirmed, and its String body is ignored.
        RetrofitClient.getService()
                .confirmReceive(orderId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String bean) {

                        if (isViewAttached()) {

                            getView().onReceiptConfirmed();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 确定发货
     */
    public void deliverOrder(String orderId, String expressCompany, String expressNo, String goodsInfoId) {

        // Same request and handling as DeliverPresenter.deliverOrder. The four arguments are
        // forwarded in order, and the DeliverBean goes to showDeliver.
        RetrofitClient.getService()
                .getDeliverDetail(orderId, expressCompany, expressNo, goodsInfoId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<DeliverBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull DeliverBean bean) {

                        if (isViewAttached()) {

                            getView().showDeliver(bean);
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

        // The reason type is fixed to "1" here. OrderStatusPresenter asks for "3", and
        // ReturnPresenter takes the type from its caller.
        RetrofitClient.getService()
                .getReturnReasons("1")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ReturnReasonBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<ReturnReasonBean> list) {

                        if (isViewAttached()) {

                            // The list is handed over as received, including when it is empty.
                            getView().showReturnReasons(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // As elsewhere, the message comes from ApiException.getMsg() and is shown
                        // whether or not the view is attached.
                        showToast(e.getMsg());
                    }
                });
    }
}
