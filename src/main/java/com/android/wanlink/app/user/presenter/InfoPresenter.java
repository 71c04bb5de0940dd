/*
 * Submits a personal-information form in one request and calls onInfoSubmitted on RefreshView when
 * it succeeds, provided the view is still attached. A failure shows the server message as a toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.RefreshView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

/**
 * 提交信息
 */
public class InfoPresenter extends BasePresenter<RefreshView> {

    /**
     * The five fields go to submitThirdpartyForm in the same order, with no trimming or validation
     * here, so empty strings are sent as they are. The reply string is not passed on.
     */
    public void submitInfo(String realName, String idCard, String mobile, String address, String otherContact) {
        RetrofitClient.getService()
                .submitThirdpartyForm(realName, idCard, mobile, address, otherContact)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            getView().onInfoSubmitted();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
