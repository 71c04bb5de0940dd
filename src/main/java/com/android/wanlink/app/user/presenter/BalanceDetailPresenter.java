/*
 * Loads balance history for one account sign: a per-month list, and the changes between two times.
 * Both methods follow the same path: a service call, then ResponseTransformer.handleResponse, then
 * SchedulerTransformer.ioToMainSchedulers, then a BaseObserver tied to the view. Results are
 * passed to the view only while it is attached, and failures are shown as a toast. No state is
 * kept between calls, so the two lists load independently.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.BalanceChangeBean;
import com.android.wanlink.app.bean.BalanceListBean;
import com.android.wanlink.app.user.view.BalanceRecordView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 余额详情
 */
public class BalanceDetailPresenter extends BasePresenter<BalanceRecordView> {

    // 获取账户余额记录
    public void loadBalanceList(String sign) {
        // The sign is forwarded unchanged, with no null or empty check here, and the resulting
        // list goes to showBalanceList whole.
        RetrofitClient.getService()
                .getBalanceListByYearMonth(sign)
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
    public void loadBalanceChanges(String sign, String startTime, String endTime) {
        // startTime and endTime are forwarded as strings without parsing or ordering checks, so a
        // start later than the end is not caught here. The sign is sent first, ahead of the two
        // bounds.
        RetrofitClient.getService()
                .getBalanceChanges(sign, startTime, endTime)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BalanceChangeBean>>(getView()) {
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
}
