/*
 * Loads headline articles for the TopLineView. There are two paged queries with a fixed page size
 * of 20 and one request for the headline types. Each result goes to its own view callback, so the
 * view can tell a plain listing from a filtered one. Every failure is shown as a toast with the
 * server message.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.bean.TopLineTypeBean;
import com.android.wanlink.app.home.view.TopLineView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class TopLinePresenter extends BasePresenter<TopLineView> {

    /**
     * Lists headlines for the given id a page at a time, 20 per page, and hands them to
     * showTopLines.
     */
    public void loadTopLines(String id, int page){
        RetrofitClient.getService().getTopLineByRecommendType(id, page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<TopLineBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull TopLineBean topLineBean) {
                        if(isViewAttached()){
                            // Results from this query always go to showTopLines, never to the
                            // filtered callback.
                            getView().showTopLines(topLineBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Narrows the listing by typeId and type as well as id, with the same page size of 20.
     */
    public void loadTopLinesByType(String id, String typeId, String type, int page){
        RetrofitClient.getService().getTopLineQuery(id, typeId, type, page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<TopLineBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull TopLineBean topLineBean) {
                        if(isViewAttached()){
                            // Filtered results use showTopLinesByType, so the view can keep them
                            // apart from the plain listing.
                            getView().showTopLinesByType(topLineBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Loads the list of headline types, presumably used to build the filters for
     * loadTopLinesByType.
     */
    public void loadTopLineTypes(){
        RetrofitClient.getService().getTopLineTypes()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<TopLineTypeBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<TopLineTypeBean> topLineTypeBeans) {
                        if(isViewAttached()){
                            // The types reach the view only while it is attached.
                            getView().showTopLineTypes(topLineTypeBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
