/*
 * Fetches the recommendation list and shows it on the RecommendListView while that view is
 * attached; a failed request is shown as a toast with the server message.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.app.home.view.RecommendListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendListView> {

    /**
     * Each call requests the full list with no paging arguments.
     */
    public void loadRecommend(){
        RetrofitClient.getService().getRecommendList()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<RecommendBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<RecommendBean> recommendBeans) {
                        // The list goes to the view only while it is attached, so a late response
                        // after the screen closes is dropped.
                        if(isViewAttached()){
                            getView().showRecommendList(recommendBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
