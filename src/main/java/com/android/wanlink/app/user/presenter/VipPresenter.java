/*
 * Loads membership prices and virtual item data for a VipView and creates the order used to start
 * payment. The three methods are independent server calls, each composed with the shared response
 * and scheduler transformers and subscribed with a BaseObserver built with the view. Results go to
 * the matching view method only while the view is attached, and failures show the server's message
 * as a toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.app.user.view.VipView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

public class VipPresenter extends BasePresenter<VipView> {

    public void loadVipCosts() {
        // The list of costs is passed to showVipCosts unchanged.
        RetrofitClient.getService().getAllVipCosts()
                .compose(ResponseTransformer.<List<VipCostBean>>handleResponse())
                .compose(SchedulerTransformer.<List<VipCostBean>>ioToMainSchedulers())
                .subscribe(new BaseObserver<List<VipCostBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<VipCostBean> costs) {
                        if (isViewAttached()) {
                            getView().showVipCosts(costs);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void loadVipVirtual() {
        // The whole VipVirtualBean goes to showVipVirtual while the view is attached.
        RetrofitClient.getService().getVirtualItemList()
                .compose(ResponseTransformer.<VipVirtualBean>handleResponse())
                .compose(SchedulerTransformer.<VipVirtualBean>ioToMainSchedulers())
                .subscribe(new BaseObserver<VipVirtualBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull VipVirtualBean vipVirtual) {
                        if (isViewAttached()) {
                            getView().showVipVirtual(vipVirtual);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Creates the membership order for the plan's months; the order number goes to startPay.
     */
    public void loadPayInfo(int months) {
        // months is sent as given, with no range check here.
        RetrofitClient.getService().createPreferenceOpenOrder(months)
                .compose(ResponseTransformer.<String>handleResponse())
                .compose(SchedulerTransformer.<String>ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    // The string payload is used directly as the order number.
                    @Override
                    public void onSuccess(@NonNull String orderNo) {
                        if (isViewAttached()) {
                            getView().startPay(orderNo);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // No order number reaches the view on failure, so payment does not start.
                        showToast(e.getMsg());
                    }
                });
    }
}
