/*
 * Uploads picked images one at a time to file storage and submits an application form.
 * uploadImages turns the chosen media into local paths and uploads each one under a key built from
 * its path. It collects a URL made of the upload link and the key for each image, then hands the
 * list to the view on the main thread. The first failed upload ends the stream with an error, so
 * none of the URLs gathered so far reach the view. A loading indicator is shown at the start and
 * hidden on completion or on error.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.android.wanlink.app.home.view.HotKeywordView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.util.FileKeyUtil;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ImageUploadPresenter
 * @Description: 图片上传
 */
public class ImageUploadPresenter extends BasePresenter<HotKeywordView> {

    public void uploadImages(final List<LocalMedia> images) {
        // Shown before subscribing and hidden again in onError or onComplete.
        showLoading();

        // The emitter body blocks on each upload, so it is subscribed on a new thread and observed
        // on the main thread.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                List<String> uploadImageNames = new ArrayList<>();
                // Each upload finishes before the next starts, so the URL list keeps the order of
                // the images. An empty list emits an empty URL list.
                for (int i = 0; i < images.size(); i++) {
                    String imgPath = ImageLoader2.getImagePath(images.get(i));
                    String fileKey = FileKeyUtil.getFileKey(imgPath);
                    ResponseInfo responseInfo = FileUploader.getInstance().uploadFile(imgPath, fileKey);
                    if (responseInfo.isOK()) {
                        // Each URL is the configured link, a slash, then the file key; for
                        // example, link L and key K give L/K.
                        uploadImageNames.add(FileUploader.getInstance().getUploadInfo().getLink() + "/" + fileKey);
                    } else {
                        // The error text comes from the failed response, and the return stops any
                        // further uploads.
                        e.onError(new Exception(responseInfo.error));
                        e.onComplete();
                        return;
                    }
                }
                e.onNext(uploadImageNames);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (isViewAttached()) {
                            // The subscription is handed to the view through addDisposable.
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<String> list) {
                        if (isViewAttached()) {
                            getView().onImagesUploaded(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onComplete does not follow an error, so the indicator must also be
                        // hidden here.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Submits the manager application. Every argument is passed to the service as given, and the
     * view gets only a success signal.
     */
    public void publishGoods(String name, String sex, String areaDesc, String itemDesc, String experienceDesc, String picUrl, String phone) {
        RetrofitClient.getService().submitApply(name, sex, areaDesc, itemDesc, experienceDesc, picUrl, phone)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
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
