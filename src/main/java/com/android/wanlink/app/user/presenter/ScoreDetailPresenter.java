package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.ScoreChangeBean;
import com.android.wanlink.app.bean.ScoreDetailBean;
import com.android.wanlink.app.user.view.ScoreDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import a.a.b.f;

import java.util.List;

/**
 * 积分管理对应的presenter
 */

public class ScoreDetailPresenter extends BasePresenter<ScoreDetailView> {
    /**
     * 积分明细加载
     */
    public void loadScoreDetails(String TransactionType) {
        // TransactionType is forwarded unchanged. The response is a list that is passed to the
        // view as is.
        RetrofitClient.getService().getScoreDetails(TransactionType)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ScoreDetailBean>>(getView()) {
                    @Override
                    public void onSuccess(@f List<ScoreDetailBean> scoreDetailBeans) {
                        if (isViewAttached()) {
                            // Only an attached view receives the list. A late response is dropped.
                            getView().showScoreDetails(scoreDetailBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());

                    }
                });


    }

    public void loadScoreChanges(String starDate, String endDate, String TransactionType) {
        // The dates and type are sent as strings in the order given. Nothing here checks their
        // format or that the start date comes before the end date.
        RetrofitClient.getService().getScoreChanges(starDate, endDate, TransactionType)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ScoreChangeBean>>(getView()) {
                    @Override
                    public void onSuccess(@f List<ScoreChangeBean> change) {
                        if (isViewAttached()) {
                            // The list goes to showScoreChanges unchanged, and only while the view
                            // is attached.
                            getView().showScoreChanges(change);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });

    }

    /**
     * 积分规则
     */
    public void loadScoreRule() {
        // The rule comes back as a plain String and is shown through showScoreMessage.
        RetrofitClient.getService().getScoreRule()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@f String scoreRuleBean) {
                        if (isViewAttached())
                            getView().showScoreMessage(scoreRuleBean);

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
