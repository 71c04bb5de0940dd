/*
 * Drives the checkout payment screen. Each public method sends one request through RetrofitClient
 * and composes it with the response handler and then the io-to-main scheduler transformer. It then
 * hands the typed result to a PayView callback, or shows the ApiException message as a toast. The
 * methods keep no state of their own, so they can be called in any order. Results land in the view
 * through showWxPay, showBalance and hideLoading3. getUserInfo differs: it writes the fetched user
 * into UserManager and posts an EventBus event instead of touching the view.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.bean.WxPayBean;
import com.android.wanlink.app.cart.view.PayView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.android.wanlink.manager.UserManager;

import org.greenrobot.eventbus.EventBus;

public class CartPayPresenter extends BasePresenter<PayView> {

    //微信支付
    public void createWxOrder(String orderNo, String payType){
        // Requests a prepay id for the order, passing the caller's payType and the fixed client
        // tag "APP"; the WxPayBean that comes back goes to showWxPay unchanged.
        RetrofitClient.getService().getPrepayId(orderNo,payType,"APP")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<WxPayBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull WxPayBean wxPayBean) {
                        // The view may detach while the request is in flight, so every success
                        // callback checks isViewAttached before calling getView().
                        if (isViewAttached()) {
                            getView().showWxPay(wxPayBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void payWithBalance(String orderNo,String enMobile,String payPassword){
        // Pays the order from the account balance with the mobile number and pay password exactly
        // as given; the response body is ignored and success only triggers hideLoading3.
        RetrofitClient.getService().payStoreOrder(orderNo,enMobile,payPassword)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(@NonNull Object o) {
                        if (isViewAttached()) {
                            getView().hideLoading3();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    //查询账户余额
    public void getBalance(){
        RetrofitClient.getService().getBalance()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<BalanceBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull BalanceBean balanceBean) {
                        if (isViewAttached()) {
                            getView().showBalance(balanceBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    //查询用户资料
    public void getUserInfo(){
        RetrofitClient.getService().getMember()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull UserBean userBean) {
                        // No view check here. The user is saved to UserManager and an event of
                        // type 12 is posted even after the screen is gone, so EventBus subscribers
                        // that act on that type still see the refresh.
                        UserManager.getInstance().setUser(userBean);
                        MessageEvent event = new MessageEvent();
                        event.setType(12);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
