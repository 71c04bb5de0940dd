/*
 * Loads the earned points as one ScoreEarnBean and hands it to ScoreEarnView.showScoreEarn. The
 * request runs through ResponseTransformer and then SchedulerTransformer, and a BaseObserver built
 * on the current view delivers the result. A failure is shown as a toast with the ApiException
 * message.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.ScoreEarnBean;
import com.android.wanlink.app.user.view.ScoreEarnView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

/**
 * 赚积分对应的presenter
 */

public class ScoreEarnPresenter extends BasePresenter<ScoreEarnView> {
    public void loadScoreEarn() {
        RetrofitClient.getService().getEarnedIntegralList()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<ScoreEarnBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull ScoreEarnBean scoreEarnBean) {
                        // The check drops a result that arrives after the view has detached.
                        if (isViewAttached())
                            getView().showScoreEarn(scoreEarnBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }

                });

    }
}
