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

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 积分管理对应的presenter
 */

public class ScoreDetailPresenter extends BasePresenter<ScoreDetailView> {

    /** The month changes request last sent, replaced by the next one. */
    private Disposable changesRequest;

    /**
     * 积分明细加载
     */
    public void loadMonthList(String TransactionType) {
        // TransactionType is forwarded unchanged. The response is a list that is passed to the
        // view as is.
        RetrofitClient.getService().getScoreDetailYearMonths(TransactionType)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ScoreDetailBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<ScoreDetailBean> scoreDetailBeans) {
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

    public void loadScoreChanges(String TransactionType, String year, String month) {
        // The type, year and month are sent as strings in the order given. Nothing here checks
        // their format.
        // A month asked for while another one is still loading replaces it, so the answer that
        // arrives is the one for the month the view asked for last.
        if (changesRequest != null) {
            changesRequest.dispose();
        }
        RetrofitClient.getService().getIntegralGetList(TransactionType, year, month)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ScoreChangeBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        changesRequest = d;
                    }

                    @Override
                    public void onSuccess(@NonNull List<ScoreChangeBean> change) {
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
     * 可用积分
     */
    public void loadScore() {
        // The usable points come back as a plain String and are shown through showScoreMessage.
        RetrofitClient.getService().getAvailableIntegral()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String scoreRuleBean) {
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
