/*
 * Uploads picked images to the file store and saves the member's profile, for a NameListView.
 * uploadImages uploads the files one after another on an IO thread, stops at the first failure,
 * and otherwise emits the full URL list once to showNames. updateProfile sends eleven profile
 * fields and, only after the server accepts them, writes the same values into the member held by
 * UserManager's cached user. Loading is shown before uploading and hidden on completion or error.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.user.view.NameListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.android.wanlink.manager.FileUploader;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.FileKeyUtil;
import com.android.wanlink.util.ImageLoader2;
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

public class ProfilePresenter extends BasePresenter<NameListView> {


    /**
     * Each image is uploaded under a key derived from its local path; an empty list produces an
     * empty names list.
     */
    public void uploadImages(final List<LocalMedia> images) {
        showLoading();
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Collects one URL per successful upload, in the order of the picked images.
                List<String> names = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    String filePath = ImageLoader2.getImagePath(images.get(i));
                    String key = FileKeyUtil.getFileKey(filePath);
                    // The call returns its result directly, so uploads run in sequence and the IO
                    // thread waits on each one.
                    ResponseInfo info = FileUploader.getInstance().uploadFile(filePath, key);
                    if (info.isOK()) {
                        // URL is the upload info's link plus "/" plus the key, for example link L
                        // and key k give "L/k".
                        names.add(FileUploader.getInstance().getUploadInfo().getLink() + "/" + key);
                    } else {
                        // Only this exact error text leads to fetching a new upload token and
                        // showing the generic busy message.
                        if ("expired token".equals(info.error)) {
                            // refresh the upload token so a later retry can succeed
                            FileUploader.getInstance().fetchUploadToken();
                            emitter.onError(new Exception("服务忙，稍后重试"));
                        } else {
                            // Any other upload error is reported with its own text, which the
                            // toast in onError shows.
                            emitter.onError(new Exception(info.error));
                        }
                        emitter.onComplete();
                        // Stops the loop at the first failure; remaining images are skipped and
                        // onNext never runs.
                        return;
                    }
                }
                // Reached only after every upload has succeeded, so the view never receives a
                // partial list.
                emitter.onNext(names);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (isViewAttached()) {
                            // The subscription is registered with the view only if the view is
                            // attached at subscribe time.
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
                        // The error message becomes the toast, whether or not the view is still
                        // attached.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            // Runs after onNext on success, so hiding the loading follows the
                            // delivery of the names.
                            getView().hideLoading();
                        }
                    }
                });

    }


    /**
     * All eleven values are sent as given, and the same values are later copied into the cached
     * member, so the arguments must describe the full intended profile rather than only the
     * changed fields.
     */
    public void updateProfile(final String headImg, final String nickName, final String company, final String realName,
                              final String birthday, final String homeProvince, final String homeCity, final String homeCounty,
                              final String siteProvince, final String siteCity, final String siteCounty) {
        // The response body is typed as Object and is not read; only success or failure matters.
        RetrofitClient.getService().updateMember(headImg, nickName, company, realName,
                birthday, homeProvince, homeCity, homeCounty, siteProvince, siteCity, siteCounty)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.<Object>ioToMainSchedulers())
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(@NonNull Object response) {
                        // The cached member is changed only after the server accepts the update,
                        // so a failed request leaves it as it was.
                        MemberDtoBean user = UserManager.getInstance().getUser().getMemberDto();
                        user.setHeadImg(headImg);
                        user.setNickName(nickName);
                        user.setCompany(company);
                        user.setRealName(realName);
                        user.setBirthday(birthday);
                        user.setHomeProvince(homeProvince);
                        user.setHomeCity(homeCity);
                        user.setHomeCounty(homeCounty);
                        user.setSiteProvince(siteProvince);
                        user.setSiteCity(siteCity);
                        user.setSiteCounty(siteCounty);
                        // The view is notified after the cache has been updated, so reads of the
                        // cached member inside onProfileUpdated already see the new values.
                        if (isViewAttached()) {
                            getView().onProfileUpdated();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
