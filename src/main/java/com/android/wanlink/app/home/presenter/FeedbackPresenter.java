/*
 * Sends a feedback form to the service and reports success to the view. All six strings go to
 * submitFinishApply unchanged. The string the service returns is ignored, and failures surface as
 * a toast.
 */
package com.android.wanlink.app.home.presenter;

import com.android.wanlink.app.home.view.HomeLoadingView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

/**
 * @ClassName: FeedbackPresenter
 */
public class FeedbackPresenter extends BasePresenter<HomeLoadingView> {

    public void submitFeedback(String category, String typeId, String desc, String mark, String image, String contact) {
        RetrofitClient.getService().submitFinishApply(category, typeId, desc, mark, image, contact)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        // The reply may arrive after the screen has gone, so the view is called
                        // only if it is still attached.
                        if (isViewAttached()) {
                            getView().onRequestSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
