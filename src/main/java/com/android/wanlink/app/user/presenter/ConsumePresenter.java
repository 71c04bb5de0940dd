/*
 * Loads one page of teammate consumption records for a time range and gives the whole
 * ConsumeListBean to the view. The result is dropped if the view has detached, and a toast is
 * shown on failure.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.ConsumeListBean;
import com.android.wanlink.app.user.view.ConsumeView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 消费记录
public class ConsumePresenter extends BasePresenter<ConsumeView> {

    /**
     * The range strings go straight to getTeammateConsumeDetail with a fixed page size of 20, so
     * currentPage 1 becomes (startTime, endTime, 1, 20). Each page is its own request, so
     * combining pages is left to the view.
     */
    public void loadConsumeList(String startTime, String endTime, int currentPage) {
        RetrofitClient.getService()
                .getTeammateConsumeDetail(startTime, endTime, currentPage, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<ConsumeListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull ConsumeListBean result) {
                        if (isViewAttached()) {
                            getView().showConsumeList(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
