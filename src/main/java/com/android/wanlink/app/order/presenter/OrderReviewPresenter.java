/*
 * Loads the order lines that still need a review and submits reviews for them. submitReviews turns
 * each OrderReviewBean into a ReviewParams on a new thread, uploading every attached image one at
 * a time and replacing it with a link built from the upload key. Once all uploads succeed, the
 * params list is serialised to JSON with Gson and sent through cancelReview, which calls
 * submitAllItemReviews. A loading indicator is shown before the upload work starts and hidden when
 * that upload stream ends in either completion or error.
 */
package com.android.wanlink.app.order.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.android.wanlink.app.bean.OrderReviewBean;
import com.android.wanlink.app.bean.ReviewParams;
import com.android.wanlink.app.order.view.OrderReviewView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.util.FileKeyUtil;
import com.android.wanlink.util.ImageLoader2;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.annotations.NonNull;

public class OrderReviewPresenter extends BasePresenter<OrderReviewView> {

    /**
     * 订单评论列表
     */
    public void loadOrderReviews(String orderId) {

        // Fetches the reviewable lines of an order. The list is handed to showOrderReviews as
        // received.
        RetrofitClient.getService()
                .getNeedReviewOrderDetails(orderId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<OrderReviewBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<OrderReviewBean> reviews) {

                        if (isViewAttached()) {

                            getView().showOrderReviews(reviews);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 评论订单
     */
    public void cancelReview(String judgeConfig) {

        // Sends the JSON string built by submitReviews as it is. Success is reported through
        // onSubmitSuccess.
        RetrofitClient.getService()
                .submitAllItemReviews(judgeConfig)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String bean) {

                        if (isViewAttached()) {

                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 提交评论
     */
    public void submitReviews(final List<OrderReviewBean> reviews, final int serverStar, final int speedStar) {

        // The indicator is shown before the stream is created, and the onError or onComplete
        // handler below hides it again.
        showLoading();

        // subscribeOn(Schedulers.newThread()) runs this whole lambda off the main thread,
        // including the blocking uploads. observeOn moves the callbacks back to the Android main
        // thread.
        Observable.create((ObservableOnSubscribe<List<ReviewParams>>) emitter -> {

            List<ReviewParams> list = new ArrayList<>();
            // Produces one ReviewParams per review, in the same order as the input list.
            for (int i = 0; i < reviews.size(); i++) {

                OrderReviewBean review = reviews.get(i);

                ReviewParams params = new ReviewParams();
                params.setJudgeContent(review.content);
                // Both star values are sent as strings. serverStar and speedStar come from the
                // method arguments, so each entry carries the same pair; for example, serverStar 5
                // becomes "5" on every item.
                params.setDesStar(String.valueOf(review.star));
                params.setOrderDetailId(review.getId());
                params.setServerStar(String.valueOf(serverStar));
                params.setSpeedStar(String.valueOf(speedStar));

                // upload images
                List<String> judgePics = new ArrayList<>();
                // Images are uploaded sequentially, one blocking call each, and an empty imgList
                // yields an empty judgePics list.
                for (int j = 0; j < review.imgList.size(); j++) {

                    String objPath = ImageLoader2.getImagePath(review.imgList.get(j));
                    String uploadKey = FileKeyUtil.getFileKey(objPath);
                    // uploadFile returns its ResponseInfo directly, so this waits for each upload
                    // to finish before the next one starts.
                    ResponseInfo info = FileUploader.getInstance().uploadFile(objPath, uploadKey);
                    // The first failed upload ends the whole submission. The error carries
                    // info.error, and no JSON is sent to cancelReview.
                    if (!info.isOK()) {

                        emitter.onError(new Exception(info.error));
                        emitter.onComplete();
                        return;
                    }

                    // create file link
                    String link = FileUploader.getInstance().getUploadInfo().getLink() + "/" + uploadKey;
                    // The stored link is the upload base link, a slash and the key; for example,
                    // base "B" and key "K" give "B/K".
                    judgePics.add(link);
                }
                params.setJudgePics(judgePics);

                // add
                list.add(params);
            }

            // The list is emitted once, and only after every image of every review has uploaded.
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        if (isViewAttached()) {

                            // The subscription is handed to the view only while it is attached, so
                            // the view can dispose it.
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull Object obj) {

                        // The observer is typed Object, but the only value this stream emits is
                        // the List<ReviewParams> built above.
                        onReviewsReady((List<ReviewParams>) obj);
                    }

                    public void onReviewsReady(@NonNull List<ReviewParams> params) {

                        if (isViewAttached()) {

                            // Gson serialises the whole params list into one JSON array string,
                            // which cancelReview sends as a single request with its own observer.
                            Gson gson = new Gson();
                            cancelReview(gson.toJson(params));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        if (isViewAttached()) {

                            // hide loading
                            getView().hideLoading();
                        }

                        // show message
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                        // onComplete runs right after onNext, so the indicator is hidden by this
                        // stream's end, not by the result of the cancelReview request.
                        if (isViewAttached()) {

                            // hide loading
                            getView().hideLoading();
                        }
                    }
                });
    }

}
