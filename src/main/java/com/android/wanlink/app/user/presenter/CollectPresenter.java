/*
 * Pages through the user's favourites and cancels one by product id. loadCollects asks for pages
 * of 20 and hands the whole CollectBean page to the view. cancelCollect reports only that the
 * cancel went through. Both drop results once the view is detached and turn failures into toasts.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.CollectBean;
import com.android.wanlink.app.user.view.CollectView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 收藏
public class CollectPresenter extends BasePresenter<CollectView> {

    /**
     * The page number is forwarded as given with a fixed size of 20, so page 3 becomes
     * getCollectList(3, 20). Each page is a separate CollectBean handed to showCollect.
     */
    public void loadCollects(int page) {
        RetrofitClient.getService()
                .getCollectList(page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CollectBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CollectBean result) {
                        if (isViewAttached()) {
                            getView().showCollect(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * Takes a product id, not the id of a favourite record.
     */
    public void cancelCollect(String productId) {
        // collectOrCancel is always sent "0" from here, and this presenter uses that call only to
        // cancel a favourite.
        RetrofitClient.getService()
                .collectOrCancel(productId, "0")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CollectBean.RecordsBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CollectBean.RecordsBean result) {
                        // The returned RecordsBean is not used, and the list is not reloaded here.
                        // The view only learns that the cancel succeeded and has to update its own
                        // rows.
                        if (isViewAttached()) {
                            getView().onCollectCancelled();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
