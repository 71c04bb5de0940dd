/*
 * Sends an order's express company, tracking number and goods id to the server through
 * getDeliverDetail. The resulting DeliverBean goes to the attached DeliverView, and a failure's
 * message is shown as a toast.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.DeliverBean;
import com.android.wanlink.app.order.view.DeliverView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class DeliverPresenter extends BasePresenter<DeliverView> {

    /**
     * 确定发货
     */
    public void deliverOrder(String orderId, String expressCompany, String expressNo, String goodsInfoId) {

        // The reply passes through ResponseTransformer.handleResponse before the scheduler switch.
        // The observer is typed to DeliverBean, and failures reach onFailure as ApiException.
        RetrofitClient.getService()
                .getDeliverDetail(orderId, expressCompany, expressNo, goodsInfoId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<DeliverBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull DeliverBean bean) {

                        // The reply arrives asynchronously, so the view is touched only if it is
                        // still attached when it lands.
                        if (isViewAttached()) {

                            getView().showDeliver(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // The toast is raised outside the attachment check and uses the
                        // exception's own message.
                        showToast(e.getMsg());
                    }
                });
    }
}
