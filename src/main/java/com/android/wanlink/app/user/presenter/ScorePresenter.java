/*
 * Fetches the points-center data with one server call and hands it to a ScoreView while the view
 * is attached. Failures show the server's message as a toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.ScoreBean;
import com.android.wanlink.app.user.view.ScoreView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class ScorePresenter extends BasePresenter<ScoreView> {


    public void loadScore() {
        // The response is composed with the shared response and scheduler transformers, and a
        // BaseObserver built with the view receives either the ScoreBean or an ApiException.
        RetrofitClient.getService().getIntegralCenterInfo()
                .compose(ResponseTransformer.<ScoreBean>handleResponse())
                .compose(SchedulerTransformer.<ScoreBean>ioToMainSchedulers())
                .subscribe(new BaseObserver<ScoreBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull ScoreBean score) {
                        // Skips the view when it has detached before the response arrived.
                        if (isViewAttached()) {
                            getView().showScore(score);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

}
