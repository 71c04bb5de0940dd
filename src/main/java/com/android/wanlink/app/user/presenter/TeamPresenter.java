/*
 * Loads pages of team detail and sends a join application for a TeamDetailView. loadTeamDetail
 * forwards the keyword, post id, sort and page number to the server with a fixed page size of 20
 * and passes the result to the view. applyTeam only shows a toast, whatever the outcome.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.TeamDetailBean;
import com.android.wanlink.app.user.view.TeamDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class TeamPresenter extends BasePresenter<TeamDetailView> {


    /**
     * pageNo is passed through unchanged, so the caller decides where pages start and moves to the
     * next one.
     */
    public void loadTeamDetail(String keyword, String postId, String sort, int pageNo) {
        // The page size is fixed at 20 here; the caller cannot change it.
        RetrofitClient.getService().getTeamDetail(keyword, postId, sort, pageNo, 20)
                .compose(ResponseTransformer.<TeamDetailBean>handleResponse())
                .compose(SchedulerTransformer.<TeamDetailBean>ioToMainSchedulers())
                .subscribe(new BaseObserver<TeamDetailBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull TeamDetailBean teamDetail) {
                        if (isViewAttached()) {
                            // The whole TeamDetailBean goes to the view only while it is attached.
                            getView().showTeamDetail(teamDetail);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }


    /**
     * The id is sent to applyMobile; the view gets no callback on success or failure.
     */
    public void applyTeam(String id) {
        RetrofitClient.getService().applyMobile(id)
                .compose(ResponseTransformer.<String>handleResponse())
                .compose(SchedulerTransformer.<String>ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        // The response body is ignored; success is shown only as a
                        // sent-application toast.
                        showToast("已发送申请");
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
