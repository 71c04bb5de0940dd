/*
 * Loads a subject (topic) page: its detail record and its goods list, page by page. Both calls
 * pass the view with false to BaseObserver, deliver results to the SubjectDetailView only while it
 * is attached, and show failures as toasts.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.SubjectDetailBean;
import com.android.wanlink.app.home.view.SubjectDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

public class GoodsPresenter extends BasePresenter<SubjectDetailView> {

    /**
     * Fetches the detail of the subject with this id and passes it to showSubjectDetail.
     */
    public void loadSubjectDetail(String id){
        RetrofitClient.getService().getSubjectDetail(id)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<SubjectDetailBean>(getView(),false) {
                    @Override
                    public void onSuccess(@NonNull SubjectDetailBean subjectDetailBean) {
                        if(isViewAttached()){
                            getView().showSubjectDetail(subjectDetailBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The toast is shown even if the view is no longer attached; only the
                        // success path checks attachment.
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Requests one page of the subject's goods with a fixed page size of 20; paging state is kept
     * by the caller, which passes the page number.
     */
    public void loadGoods(String id, int page){
        RetrofitClient.getService().getSubjectNewItems(id, page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GoodsListBean>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull GoodsListBean bean) {
                        if(isViewAttached()){
                            getView().showGoods(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
