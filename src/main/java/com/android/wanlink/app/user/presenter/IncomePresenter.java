/*
 * Backs the income screen with four requests: a raw total, a per-month balance list, the changes
 * inside a time range, and pages of withdrawals. Each method sends one request through the same
 * transformer chain and a BaseObserver tied to the view. IncomeDrawView is updated only while it
 * is attached, and failures are shown as a toast. Only loadIncomeChanges keeps state, recording
 * its subscription in changesRequest so that a later call can dispose of the earlier one. The
 * other three requests may overlap freely.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.BalanceChangeBean;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.app.bean.IncomeDrawBean;
import com.android.wanlink.app.user.view.IncomeDrawView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

// 收益
public class IncomePresenter extends BasePresenter<IncomeDrawView> {

    /** The month changes request last sent, replaced by the next one. */
    private Disposable changesRequest;

    /**
     * Uses the same getCurrentIncome request as BindPresenter.loadAccount, and the raw string goes
     * to showDrawResult without parsing.
     */
    public void loadIncomeTotal() {
        RetrofitClient.getService()
                .getCurrentIncome()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            getView().showDrawResult(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    // 获取账户余额记录
    public void loadIncomeList() {
        // Takes no sign or date. getBalanceDetailsByYearMonth returns the per-month list, which
        // goes to showBalanceList as received.
        RetrofitClient.getService()
                .getBalanceDetailsByYearMonth()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BalanceListBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<BalanceListBean> result) {
                        if (isViewAttached()) {
                            getView().showBalanceList(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    // 获取账户余额变化情况
    public void loadIncomeChanges(String startTime, String endTime) {
        // Unlike BalanceDetailPresenter.loadBalanceChanges, no sign is sent, only the two time
        // bounds as given.
        // A month asked for while another one is still loading replaces it, so the answer that
        // arrives is the one for the month the view asked for last.
        if (changesRequest != null) {
            // Disposing a request that has already finished does nothing in RxJava, so
            // changesRequest does not need clearing after success or failure.
            changesRequest.dispose();
        }
        // changesRequest is replaced only when the new subscription starts, in onSubscribe below,
        // so until then it still holds the previous, now disposed, request.
        RetrofitClient.getService()
                .getBalanceDetailByYearMonth(startTime, endTime)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BalanceChangeBean>>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The super call runs first so that BaseObserver's own onSubscribe still
                        // runs before the Disposable is kept here.
                        super.onSubscribe(d);
                        // Asking for March and then April before March returns disposes of March's
                        // request here, so only April's list reaches showBalanceChanges.
                        changesRequest = d;
                    }

                    @Override
                    public void onSuccess(@NonNull List<BalanceChangeBean> result) {
                        if (isViewAttached()) {
                            getView().showBalanceChanges(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    // 获取提现列表
    public void loadIncomeDraws(int page) {
        // Withdrawal records are paged 20 at a time, so page 1 becomes getOutgoingList(1, 20), and
        // each page is delivered whole to showIncomeDraw.
        RetrofitClient.getService()
                .getOutgoingList(page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<IncomeDrawBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull IncomeDrawBean result) {
                        if (isViewAttached()) {
                            getView().showIncomeDraw(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
