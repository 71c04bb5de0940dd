/*
 * Signs the member in and loads the sign-in info for a SignView. signIn always follows up with
 * loadSignInfo, whether the sign-in succeeded or failed, so the view shows the current server
 * state either way. Only loadSignInfo passes data to the view.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.SignBean;
import com.android.wanlink.app.user.view.SignView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class SignPresenter extends BasePresenter<SignView> {


    /**
     * The sign-in response body is not used; its outcome is seen only through the reloaded sign
     * info.
     */
    public void signIn() {
        RetrofitClient.getService().signIn()
                .compose(ResponseTransformer.<String>handleResponse())
                .compose(SchedulerTransformer.<String>ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String response) {
                        loadSignInfo();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                        // A failed sign-in still reloads, so after the toast the view shows
                        // whatever sign state the server reports.
                        loadSignInfo();
                    }
                });
    }

    /**
     * Can be called on its own to show the current sign state without signing in.
     */
    public void loadSignInfo() {
        RetrofitClient.getService().getSignInfo()
                .compose(ResponseTransformer.<SignBean>handleResponse())
                .compose(SchedulerTransformer.<SignBean>ioToMainSchedulers())
                .subscribe(new BaseObserver<SignBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull SignBean sign) {
                        if (isViewAttached()) {
                            // The fetched SignBean goes to showSign only while the view is
                            // attached.
                            getView().showSign(sign);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
