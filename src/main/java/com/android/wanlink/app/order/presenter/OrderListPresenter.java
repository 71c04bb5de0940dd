/*
 * Drives the order list screen. It loads pages of orders filtered by status and goods name,
 * changes an order's status, confirms receipt and loads return reasons. Each call is a single
 * request whose result goes to OrderListView only while the view is attached, while failures
 * become toasts. The presenter holds no paging state, so the view must track the offset for each
 * page and decide when to reload after a status change or confirmation.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.OrderListBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.order.view.OrderListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * 订单列表
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    /**
     * 订单列表
     */
    public void loadOrderList(int offset, String status, String goodsInfoName) {

        // The page size is fixed at 20. Offset, status and goodsInfoName are forwarded as given,
        // and the presenter does not remember which offset was requested last.
        RetrofitClient.getService()
                .getOrderList(offset, 20, status, goodsInfoName)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<OrderListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull OrderListBean bean) {

                        if (isViewAttached()) {

                            // The whole OrderListBean for the page goes to the view. Appending it
                            // to, or replacing, the shown list is left to showOrderList.
                            getView().showOrderList(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // A failed page load only raises a toast, and the view gets no separate
                        // error callback.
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

        // The status is changed through the cancelOrder endpoint with the caller's status string.
        // The reply body is ignored, and onSubmitSuccess is the only signal.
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

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 确认收货
     */
    public void confirmReceive(String orderId) {

        // Confirms receipt for a single order id. Success is reported through onReceiptConfirmed.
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
     * 加载退货理由
     */
    public void loadReturnReasons() {

        // The reason type is fixed to "1", the same value OrderActionPresenter uses.
        RetrofitClient.getService()
                .getReturnReasons("1")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ReturnReasonBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<ReturnReasonBean> list) {

                        if (isViewAttached()) {

                            // The reasons list is delivered as received.
                            getView().showReturnReasons(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

}
