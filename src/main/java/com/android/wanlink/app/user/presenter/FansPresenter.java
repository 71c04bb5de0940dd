/*
 * Pages through the user's fans and sends a follow request for one of them. Both requests pass
 * through ResponseTransformer.handleResponse and then SchedulerTransformer.ioToMainSchedulers.
 * Results go to FansView only while it is attached, and failures become toasts. No state is kept
 * between calls.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.FansBean;
import com.android.wanlink.app.user.view.FansView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 粉丝
public class FansPresenter extends BasePresenter<FansView> {

    /**
     * Page size is fixed at 20, so page 2 becomes getFansList(2, 20), and the whole FansBean page
     * goes to showFans.
     */
    public void loadFans(int page) {
        RetrofitClient.getService()
                .getFansList(page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<FansBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull FansBean result) {
                        if (isViewAttached()) {
                            getView().showFans(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    // 回关粉丝
    public void removeFan(String userId) {
        // The request made is addFollow for the given user id. On success the view's onFanRemoved
        // is called with no data, and the fans list is not reloaded here.
        RetrofitClient.getService()
                .addFollow(userId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            getView().onFanRemoved();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        // Only a toast is shown on failure, so the view is not told that its row
                        // should stay as it was.
                        showToast(throwable.getMsg());
                    }
                });
    }
}
