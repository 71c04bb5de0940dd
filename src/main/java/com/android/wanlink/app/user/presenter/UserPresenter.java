/*
 * Loads member data for a UserView and logs the member out. loadUserInfo stores the fetched user
 * in UserManager before telling the view the refresh is done, while loadUserDetail passes its
 * result straight to the view without caching it. All three observers are built without the view
 * and leave failure handling empty except for the token clearing in logout, so errors never show a
 * toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.user.view.UserView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.android.wanlink.manager.UserManager;

import io.reactivex.annotations.NonNull;

public class UserPresenter extends BasePresenter<UserView> {

    /**
     * Builds its BaseObserver without the view, unlike the presenters that pass getView().
     */
    public void loadUserInfo() {
        RetrofitClient.getService().getMember()
                .compose(ResponseTransformer.<UserBean>handleResponse())
                .compose(SchedulerTransformer.<UserBean>ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>() {

                    @Override
                    public void onSuccess(@NonNull UserBean user) {
                        // The cache is set before onRefreshDone, so anything reading UserManager
                        // during that callback gets the new user.
                        UserManager.getInstance().setUser(user);
                        if (isViewAttached()) {
                            getView().onRefreshDone();
                        }
                    }

                    // A failed load leaves the cached user as it was and gives the view no signal,
                    // so onRefreshDone is not called.
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    public void loadUserDetail() {
        // This UserBean is only shown and is never written to UserManager.
        RetrofitClient.getService().getMemberNums()
                .compose(ResponseTransformer.<UserBean>handleResponse())
                .compose(SchedulerTransformer.<UserBean>ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>() {

                    @Override
                    public void onSuccess(@NonNull UserBean user) {
                        if (isViewAttached()) {
                            getView().showUser(user);
                        }
                    }

                    // Failures are ignored, and the view keeps whatever it last showed.
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    /**
     * Both the result and any failure are ignored. Nothing reaches the view. The token is cleared
     * once the request (which carries it) has ended.
     */
    public void logout() {
        RetrofitClient.getService().logout()
                .compose(ResponseTransformer.<String>handleResponse())
                .compose(SchedulerTransformer.<String>ioToMainSchedulers())
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onSuccess(@NonNull String result) {
                        UserManager.getInstance().clearToken();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        UserManager.getInstance().clearToken();
                    }
                });
    }

}
