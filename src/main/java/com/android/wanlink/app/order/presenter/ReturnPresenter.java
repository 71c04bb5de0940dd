/*
 * Handles the return flow: uploading evidence images, submitting a return application and loading
 * return reasons for a given type. uploadReturnImages uploads the picked LocalMedia files one by
 * one on a new thread. It builds a link for each from the upload key and hands the list of links
 * to showImages on the main thread. submitReturn and loadReturnReasons are single requests whose
 * results go to ReturnDetailView while it is attached. Failures in any of these are shown as
 * toasts.
 */
package com.android.wanlink.app.order.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.android.wanlink.app.bean.OrderReturnBean;
import com.android.wanlink.app.bean.ReturnReasonBean;
import com.android.wanlink.app.order.view.ReturnDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.util.FileKeyUtil;
import com.android.wanlink.util.ImageLoader2;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * 执行退货
 */
public class ReturnPresenter extends BasePresenter<ReturnDetailView> {

    /**
     * 上传退货凭证
     */
    public void uploadReturnImages(final List<LocalMedia> images) {

        // The loading indicator is shown before the stream is created, and onError or onComplete
        // hides it.
        showLoading();

        // The lambda runs on a new thread because of subscribeOn, since each uploadFile call
        // blocks until its upload finishes.
        Observable.create((ObservableOnSubscribe<List<String>>) emitter -> {

            List<String> paths = new ArrayList<>();
            // Images are processed in list order, so the emitted links keep the order in which
            // they were picked; an empty list emits an empty list.
            for (int i = 0; i < images.size(); i++) {

                // ImageLoader2 resolves the local path of each LocalMedia, and FileKeyUtil derives
                // the upload key from that path.
                String objPath = ImageLoader2.getImagePath(images.get(i));
                String uploadKey = FileKeyUtil.getFileKey(objPath);
                ResponseInfo info = FileUploader.getInstance().uploadFile(objPath, uploadKey);
                // The first failed upload stops the loop. The error message is info.error, and no
                // links are emitted, not even those already uploaded.
                if (!info.isOK()) {

                    emitter.onError(new Exception(info.error));
                    emitter.onComplete();
                    return;
                }

                // Each link is the upload base link, a slash and the key; for example, base "B"
                // and key "K" give "B/K".
                String link = FileUploader.getInstance().getUploadInfo().getLink() + "/" + uploadKey;
                paths.add(link);
            }

            // The full list is emitted once, after every image succeeded.
            emitter.onNext(paths);
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                        if (isViewAttached()) {

                            // The disposable is registered with the view only while it is
                            // attached.
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull Object obj) {

                        // The observer is typed Object, but this stream only emits the
                        // List<String> of links built above.
                        onImagesReady((List<String>) obj);
                    }

                    public void onImagesReady(@NonNull List<String> paths) {

                        if (isViewAttached()) {

                            // The links go to the view only while it is attached.
                            getView().showImages(paths);
                        }
                    }

                    // Unlike OrderReviewPresenter, hideLoading here is the presenter's own method
                    // and is called without an attachment check.
                    @Override
                    public void onError(@NonNull Throwable e) {

                        // hide loading
                        hideLoading();

                        // show message
                        showToast(e.getMessage());
                    }

                    // Runs after the links are delivered, or after the error path, and hides the
                    // indicator in both cases.
                    @Override
                    public void onComplete() {

                        // hide progress
                        hideLoading();
                    }
                });
    }

    /**
     * 提交退货申请
     */
    public void submitReturn(String orderId, String orderDetailId, String returnType,
                             String reasonId, String reasonText, String description, String contactName,
                             String contactPhone, String consigneeAddress) {

        // All nine form fields are forwarded in order, unchanged. The resulting OrderReturnBean
        // goes to showOrderReturn.
        RetrofitClient.getService()
                .applyOrderReturn(orderId, orderDetailId, returnType, reasonId, reasonText,
                        description, contactName, contactPhone, consigneeAddress)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<OrderReturnBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull OrderReturnBean bean) {

                        if (isViewAttached()) {

                            getView().showOrderReturn(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 加载退货理由
     */
    public void loadReturnReasons(String type) {

        // The reason type comes from the caller and is forwarded unchanged, unlike the fixed "1"
        // and "3" in the other presenters.
        RetrofitClient.getService()
                .getReturnReasons(type)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ReturnReasonBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<ReturnReasonBean> list) {

                        if (isViewAttached()) {

                            getView().showReturnReasons(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        // Failure only raises a toast, and the view keeps whatever reasons it
                        // already shows.
                        showToast(e.getMsg());
                    }
                });
    }
}
