/*
 * Uploads chosen images and submits a purchase request, and loads the category and member lists
 * that the request form offers. uploadImages runs its own Observable on a new thread and wraps the
 * whole batch in showLoading and hideLoading. The three list and submit calls share one network
 * pipeline: a service call, then ResponseTransformer.handleResponse, then the io-to-main scheduler
 * switch, then a BaseObserver. Results go to the BuyView only while it is attached, and failures
 * become toasts. uploadImages is a separate step, so its URLs presumably reach submitBuy's imgs
 * through the view.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.android.wanlink.app.bean.BuyCateBean;
import com.android.wanlink.app.bean.BuyMemberBean;
import com.android.wanlink.app.home.view.BuyView;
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

public class BuyPresenter extends BasePresenter<BuyView> {

    /**
     * 批量上传图片
     */
    public void uploadImages(final List<LocalMedia> mediaList){
        // Loading is shown before subscribing and hidden in onError or onComplete, so every
        // finished upload run clears the indicator.
        showLoading();

        // The emitter body runs on the thread chosen by subscribeOn(Schedulers.newThread()), so
        // the blocking upload calls below stay off the main thread.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                List<String> urls = new ArrayList<>();

                // Files upload one at a time in list order, so urls keeps the order of mediaList;
                // an empty list skips the loop and emits an empty list.
                for(int i = 0 ; i < mediaList.size() ; i++){
                    LocalMedia localMedia = mediaList.get(i);
                    String path = ImageLoader2.getImagePath(localMedia);

                    String key = FileKeyUtil.getFileKey(path);
                    // uploadFile returns its ResponseInfo directly, so this line blocks until that
                    // single file finishes uploading.
                    ResponseInfo res = FileUploader.getInstance().uploadFile(path, key);

                    // The first failed file ends the batch: the error message goes downstream and
                    // the return stops any later files from uploading, so no partial URL list is
                    // emitted.
                    if(!res.isOK()) {
                        e.onError(new Exception(res.error));
                        e.onComplete();
                        return;
                    }else{
                        // The public URL is the upload link plus a slash plus the key; with link L
                        // and key K the stored value is "L/K".
                        String url = FileUploader.getInstance().getUploadInfo().getLink() + "/" + key;
                        urls.add(url);
                    }
                }

                // All URLs go out in one onNext only after every file has succeeded.
                e.onNext(urls);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is handed to the view only when attached, so the view can
                        // cancel the upload when it is torn down.
                        if(isViewAttached()){
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<String> s) {
                        if(isViewAttached()){
                            getView().onImagesUploaded(s);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The loading indicator is hidden and the toast shown without checking
                        // whether the view is attached, unlike onNext.
                        hideLoading();

                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // A successful run reaches here right after onNext, so the indicator is
                        // hidden once the URLs have been delivered.
                        hideLoading();
                    }
                });
    }

    public void loadBuyCates(){
        // Fetches the categories through getHelpCateList and hands them to showBuyCates.
        RetrofitClient.getService().getHelpCateList()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BuyCateBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<BuyCateBean> buyCateBeans) {
                        if(isViewAttached()){
                            getView().showBuyCates(buyCateBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void loadBuyMembers(){
        // Fetches the selectable members through getMemberNames and hands them to showBuyMembers.
        RetrofitClient.getService().getMemberNames()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BuyMemberBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<BuyMemberBean> buyMemberBeans) {
                        if(isViewAttached()){
                            getView().showBuyMembers(buyMemberBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * The fields go to addRecord as need (mall), cateId (typeId), detailRemark (desc), pics (imgs)
     * and phone (contactWay). The returned string is ignored, and only success reaches the view.
     */
    public void submitBuy(String imgs, String typeId, String mall, String desc, String contactWay){
        RetrofitClient.getService().addRecord(mall, typeId, desc, imgs, contactWay)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if(isViewAttached()){
                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
