/*
 * Pages through the users the current user follows and unfollows one by user id. Each is one
 * request whose result reaches FollowView only while it is attached, with failures shown as a
 * toast. The methods share no state.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.FollowBean;
import com.android.wanlink.app.user.view.FollowView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 关注
public class FollowPresenter extends BasePresenter<FollowView> {

    /**
     * Page size is fixed at 20, so page 3 becomes getFollowList(3, 20), and the whole FollowBean
     * goes to showFollow.
     */
    public void loadFollows(int page) {
        RetrofitClient.getService()
                .getFollowList(page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<FollowBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull FollowBean result) {
                        if (isViewAttached()) {
                            getView().showFollow(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    // 根据Id取消一个关注
    public void cancelFollow(String userId) {
        // Sends deleteFollow with the user id; its string reply is ignored.
        RetrofitClient.getService()
                .deleteFollow(userId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            // The list is not reloaded here, and onFollowCancelled carries no id,
                            // so the view has to remember which row it asked to remove.
                            getView().onFollowCancelled();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
