/*
 * Fetches after-sales data for a ServiceListView. Each request takes a call from RetrofitClient's
 * service, composes it with ResponseTransformer.handleResponse and
 * SchedulerTransformer.ioToMainSchedulers, and subscribes a BaseObserver built with the current
 * view. A successful list reaches the view only while it is attached. A failure shows the
 * ApiException's message as a toast.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.OrderNumDtoBean;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.app.order.view.ServiceListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class ServicePresenter extends BasePresenter<ServiceListView> {

    /**
     * 获取售后列表，每页20条
     *
     * @param pageNum     页码
     * @param deliverType 状态
     */
    public void loadServiceList(int pageNum, String deliverType) {
        // The page size is fixed at 20 whatever the caller needs. pageNum and deliverType pass
        // through unchanged, so the caller must track which page comes next.
        RetrofitClient.getService()
                .getAfterSalesItemList(pageNum, 20, deliverType)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<ServiceListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull ServiceListBean serviceListBean) {
                        // This guard drops a reply that arrives after the view has detached.
                        if (isViewAttached()) {
                            getView().showServiceList(serviceListBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Unlike the success path, the failure toast does not check that the view
                        // is attached.
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 查询各订单状态数量
     */
    public void loadOrderNum() {
        // The order-count reply is received but not passed to the view, so the only visible
        // outcome is a toast on failure.
        RetrofitClient.getService()
                .checkOrderReturn()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<OrderNumDtoBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull OrderNumDtoBean orderNumDtoBean) {
                        // 结果未使用
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
