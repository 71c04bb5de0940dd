/*
 * Loads one page of income orders under a set of filters and passes the whole IncomeOrderBean to
 * the view while it is attached. Failures become toasts.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.IncomeOrderBean;
import com.android.wanlink.app.user.view.IncomeOrderView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 收益-订单
public class IncomeOrderPresenter extends BasePresenter<IncomeOrderView> {

    /**
     * All five filters are strings forwarded unchanged in the order type, startTime, endTime,
     * status, wechatNickname, followed by page and a fixed size of 20. No filter is checked or
     * defaulted here, so an empty nickname is sent as an empty string.
     */
    public void loadIncomeOrders(String type, String startTime, String endTime, String status, String wechatNickname, int page) {
        RetrofitClient.getService()
                .getIncomeOrderList(type, startTime, endTime, status, wechatNickname, page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<IncomeOrderBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull IncomeOrderBean result) {
                        if (isViewAttached()) {
                            getView().showIncomeOrder(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
