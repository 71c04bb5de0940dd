/*
 * Sends an old and a new password in one request and calls onPasswordChanged on ReloadView if it
 * succeeds while the view is attached. A failure only shows a toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.ReloadView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 修改密码
public class PasswordPresenter extends BasePresenter<ReloadView> {

    /**
     * The request used is payWithoutSecret, with oldPassword first and newPassword second. Neither
     * value is checked here, and the string reply is dropped.
     */
    public void changePassword(String oldPassword, String newPassword) {
        RetrofitClient.getService()
                .payWithoutSecret(oldPassword, newPassword)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            getView().onPasswordChanged();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
