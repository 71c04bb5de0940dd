/*
 * Loads two paged share lists, the user's own and the team's, each filtered by a sign string
 * chosen by the caller. The methods are independent. Each sends one request with page size 20 and
 * passes the whole page bean to its own view callback, showMyShare or showTeamShare, only while
 * the view is attached. Failures become toasts.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.MyShareBean;
import com.android.wanlink.app.bean.TeamShareBean;
import com.android.wanlink.app.user.view.ShareView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 分享
public class SharePresenter extends BasePresenter<ShareView> {

    /**
     * recordSign is passed unchanged, so page 2 becomes getMyShare(recordSign, 2, 20).
     */
    public void loadMyShares(String recordSign, int page) {
        RetrofitClient.getService()
                .getMyShare(recordSign, page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<MyShareBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull MyShareBean result) {
                        if (isViewAttached()) {
                            getView().showMyShare(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * Same shape as loadMyShares, but using getMyTeamShare and shareSign. The two lists are loaded
     * separately, so a screen showing both needs two calls.
     */
    public void loadTeamShares(String shareSign, int page) {
        RetrofitClient.getService()
                .getMyTeamShare(shareSign, page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<TeamShareBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull TeamShareBean result) {
                        if (isViewAttached()) {
                            getView().showTeamShare(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
