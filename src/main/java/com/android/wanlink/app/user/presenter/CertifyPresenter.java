/*
 * Uploads picked images to the file store and submits a form whose image list is sent as JSON, for
 * a TagListView. uploadImages runs the uploads one after another on an IO thread inside
 * Observable.create, stops at the first failure, and otherwise emits one list of resulting URLs to
 * showNames. That URL list has the same shape submitCertify takes for its image paths. Loading is
 * shown before the uploads start and hidden on either completion or error.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.TagListView;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CertifyPresenter extends BasePresenter<TagListView> {

    /**
     * An empty images list skips the loop, so showNames receives an empty list and loading is then
     * hidden.
     */
    public void uploadImages(final List<LocalMedia> images) {
        // Called on the caller's thread before subscribing; onError or onComplete hides it again.
        showLoading();
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                List<String> names = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    // Each picked image is resolved to a local file path, and the upload key is
                    // derived from that path.
                    String filePath = ImageLoader2.getImagePath(images.get(i));
                    String key = FileKeyUtil.getFileKey(filePath);
                    // uploadFile returns its ResponseInfo directly, so each upload finishes before
                    // the next one begins and the loop blocks the IO thread meanwhile.
                    ResponseInfo info = FileUploader.getInstance().uploadFile(filePath, key);
                    if (info.isOK()) {
                        // The public URL is the upload info's link, a slash and the key; link L
                        // with key k gives "L/k".
                        names.add(FileUploader.getInstance().getUploadInfo().getLink() + "/" + key);
                    } else {
                        // Only this exact error text triggers a token refresh and the generic busy
                        // message; any other failure passes info.error through as the message.
                        if ("expired  token".equals(info.error)) {
                            // refresh the upload token so a later retry can succeed
                            FileUploader.getInstance().fetchUploadToken();
                            emitter.onError(new Exception("服务忙，稍后重试"));
                        } else {
                            emitter.onError(new Exception(info.error));
                        }
                        emitter.onComplete();
                        // Returning ends the loop, so later images are not uploaded and the URLs
                        // already gathered are never emitted.
                        return;
                    }
                }
                // Reached only when every upload succeeded; the URLs are in the same order as the
                // picked images.
                emitter.onNext(names);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (isViewAttached()) {
                            // The subscription is handed to the view only if the view is attached
                            // when subscribing.
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<String> names) {
                        if (isViewAttached()) {
                            getView().showNames(names);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        // The toast shows either the busy message or the upload's own error text.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // On success this runs after onNext, so the names are already delivered
                        // when loading is hidden.
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    }
                });

    }

    public void submitCertify(String realName, String phone, String email, String weChat, List<String> imagePath) {
        // Gson serializes the list as a JSON array string, so two paths a and b are sent as
        // ["a","b"].
        String imagesPath = new Gson().toJson(imagePath);
        // The returned string is not used; success only triggers onCertifySubmitted on an attached
        // view.
        RetrofitClient.getService().submitWelfareForm(realName, phone, email, weChat, imagesPath)
                .compose(ResponseTransformer.<String>handleResponse())
                .compose(SchedulerTransformer.<String>ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String response) {
                        if (isViewAttached()) {
                            getView().onCertifySubmitted();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
