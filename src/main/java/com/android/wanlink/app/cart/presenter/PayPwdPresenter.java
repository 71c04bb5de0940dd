/*
 * Handles the pay password flows: first-time setup checked by SMS code, change, reset, code
 * requests and account binding, plus a 60-second resend countdown. Each public method sends one
 * RetrofitClient request through the response handler and the io-to-main scheduler transformer,
 * then signals the ActionView. Most methods call showEmpty on success and show a toast on failure.
 * verifyCode is the only caller of the private startCountdown, and it calls it only after a
 * successful send while the view is attached. The countdown then drives the view's submit button
 * and registers its subscription with the view.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.android.wanlink.app.bean.PayPwdBean;
import com.android.wanlink.app.cart.view.ActionView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.concurrent.TimeUnit;

public class PayPwdPresenter extends BasePresenter<ActionView> {

    /**
     * Sends the mobile number, new pay password and SMS code to initPayPassword; the returned
     * string is not read, and success only calls showEmpty.
     */
    public void checkSmsCode(String enMobile,String payPassword,String smsCode){
        RetrofitClient.getService().initPayPassword(enMobile,payPassword,smsCode)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (isViewAttached()) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Passes the new password, its confirmation and the SMS code to updatePayPasswordByOldPassword
     * as given. The two passwords are not compared here, and the PayPwdBean result is not read.
     */
    public void setPayPassword(String payPassword,String confirmPassword,String smsCode){
        RetrofitClient.getService().updatePayPasswordByOldPassword(payPassword,confirmPassword,smsCode)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<PayPwdBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull PayPwdBean payPwdBean) {
                        if (isViewAttached()) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Calls verifyOldPayPassword with the mobile number and calls hideLoading4 on success. Unlike
     * the other methods, failure is reported through the view's showMessage, guarded by
     * isViewAttached, rather than a toast.
     */
    public void sendSmsCode(String enMobile){
        RetrofitClient.getService().verifyOldPayPassword(enMobile)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (isViewAttached()) {
                            getView().hideLoading4();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (isViewAttached()) {
                            getView().showMessage(e.getMsg());
                        }
                    }
                });
    }

    /**
     * Forwards all five values in the order updatePayPassword takes them; the screen reacts
     * through showEmpty, as in setPayPassword.
     */
    public void resetPayPassword(String verifyPayPassword,String payPassword,String confirmPassword,String smsCode,String enMobile){
        RetrofitClient.getService().updatePayPassword(verifyPayPassword,payPassword,confirmPassword,smsCode,enMobile)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<PayPwdBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull PayPwdBean payPwdBean) {
                        if (isViewAttached()) {
                            getView().showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Submits the serial number and code to validateSmsCode; success signals the view with
     * showLoading2.
     */
    public void bindAccount(String serialNo,String verificationCode){
        RetrofitClient.getService().validateSmsCode(serialNo,verificationCode)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (isViewAttached()) {
                            getView().showLoading2();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    //60秒倒计时，结束后按钮恢复可点
    private void startCountdown() {
        ((ActionView) getView()).getSubmitButton().setEnabled(false);
        // Emits 0 through 59, the first immediately and then one per second, so the label reads
        // 60S, 59S, and so on down to 1S. Completion follows the last tick, about 59 seconds in.
        Disposable disposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long seconds) throws Exception {
                        if (isViewAttached()) {
                            // Each tick checks attachment again because the view can go away
                            // during the minute.
                            getView().getSubmitButton().setText((60 - seconds) + "S");
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isViewAttached()) {
                            getView().getSubmitButton().setEnabled(true);
                            getView().getSubmitButton().setText("重新获取");
                        }
                    }
                })
                .subscribe();
        // The subscription is registered with the view through addDisposable; this presenter keeps
        // no reference of its own to stop it.
        getView().addDisposable(disposable);
    }

    public void verifyCode(String phone, String code) {
        // Calls the sendSmsCode endpoint with the phone and code. Only a successful response
        // starts the countdown, so a failed send leaves the button as it was and shows the error
        // as a toast.
        RetrofitClient.getService().sendSmsCode(phone, code)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(Object result) {
                        if (isViewAttached()) {
                            startCountdown();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });

    }
}
