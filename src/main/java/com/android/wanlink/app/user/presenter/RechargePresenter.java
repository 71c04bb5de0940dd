/*
 * Drives a top-up for a PayView in two chained requests. recharge creates an order through
 * addRecharge, and its success feeds the returned order number into requestWxPay, whose WxPayBean
 * reaches the view through showWxPay. loadBalance is a separate request that shows the current
 * balance through showBalancePay. Every step uses the same ResponseTransformer then
 * SchedulerTransformer pipeline, and any failed step ends the chain with a toast of its
 * ApiException message.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.RechargeBean;
import com.android.wanlink.app.bean.WxPayBean;
import com.android.wanlink.app.user.view.PayView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class RechargePresenter extends BasePresenter<PayView> {
    public void loadBalance() {
        RetrofitClient.getService().getBalance()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<BalanceBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull BalanceBean balanceBean) {
                        if (isViewAttached())
                            getView().showBalancePay(balanceBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void recharge(String amount) {
        // amount is sent as given, with a fixed second argument "5"; nothing here parses or bounds
        // it.
        RetrofitClient.getService().addRecharge(amount, "5")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<RechargeBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull RechargeBean rechargeBean) {
                        // There is no view check here because nothing is shown yet. The second
                        // request starts only after the order exists, since it needs that order's
                        // number, and the fixed "2" is passed as requestWxPay's s.
                        requestWxPay(rechargeBean.getOrderNo(), "2");
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    private void requestWxPay(String orderNo, String s) {
        // orderNo and s are forwarded with the constant "APP" as the third argument.
        RetrofitClient.getService().getPrepayId(orderNo, s, "APP")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<WxPayBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull WxPayBean wxPayBean) {
                        if (isViewAttached())
                            getView().showWxPay(wxPayBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
