/*
 * Loads every subject and hands the list to the view. The call takes no arguments and passes
 * through the response and scheduler transformers. The result reaches the view only while it is
 * attached, and a failure shows a toast.
 */
package com.android.wanlink.app.home.presenter;

import com.android.wanlink.app.bean.SubjectBean;
import com.android.wanlink.app.home.view.SubjectListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * @ClassName: SubjectPresenter
 * @Description: 专题
 */
public class SubjectPresenter extends BasePresenter<SubjectListView> {

    public void loadSubjects() {
        RetrofitClient.getService().getAllSubjects()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<SubjectBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<SubjectBean> banners) {
                        // The list goes to the view as received, in the service's order and
                        // without filtering.
                        if (isViewAttached()) {
                            getView().showSubjects(banners);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
