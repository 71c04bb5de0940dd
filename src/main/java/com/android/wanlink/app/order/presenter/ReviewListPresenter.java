/*
 * Loads review data for the review list screen. loadReviewDetail fetches a score string for an
 * order, and loadReviewList fetches pages of reviews filtered by status, size, creation-time range
 * and goods name. Results go to ReviewListView only while it is attached. A failed page load,
 * besides the toast, also tells the view through showError.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.ReviewListBean;
import com.android.wanlink.app.order.view.ReviewListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

/**
 * 评论列表
 */
public class ReviewListPresenter extends BasePresenter<ReviewListView> {

    /**
     * Requests getReviewScore for the order. The String result is passed to showReview without
     * parsing.
     */
    public void loadReviewDetail(String orderId) {

        RetrofitClient.getService()
                .getReviewScore(orderId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {

                        if (isViewAttached()) {

                            getView().showReview(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 评论列表，每页20条
     */
    public void loadReviewList(String status, int offset, String size, String beginCreationTime,
                               String endCreationTime, String goodsInfoName) {

        // The page size is fixed at 20 and sits between offset and size. The size argument is
        // forwarded separately and unchanged, as are the time bounds and goods name.
        RetrofitClient.getService()
                .getReviewListByItemId(status, offset, 20, size, beginCreationTime,
                        endCreationTime, goodsInfoName)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<ReviewListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull ReviewListBean bean) {

                        if (isViewAttached()) {

                            // The whole ReviewListBean for the page is handed to the view.
                            getView().showReviewList(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // The toast is raised regardless of attachment.
                        showToast(e.getMsg());
                        // showError additionally lets the attached view reflect the failure
                        // itself, which the other presenters here do not do.
                        if (isViewAttached()) {
                            getView().showError(e.getMsg());
                        }
                    }
                });
    }
}
