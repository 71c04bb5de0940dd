package com.android.wanlink.app.home.presenter;

import a.a.a.b.a_2;
import a.a.ab;
import a.a.ad;
import a.a.ae;
import a.a.ai;
import a.a.b.f;
import a.a.c.c_2;
import a.a.m.b_2;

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
        // Uploads every selected file in list order and yields one URL per file in that same
        // order. Loading is shown here and hidden on either error or completion.
        showLoading();

        // The uploads return their results directly inside this block, so they run on the
        // scheduler given to subscribeOn rather than on the caller's thread.
        ab.create(new ae<List<String>>() {
            @Override
            public void subscribe(ad<List<String>> e) throws Exception {
                List<String> urls = new ArrayList<>();

                for(int i = 0 ; i < mediaList.size() ; i++){
                    LocalMedia localMedia = mediaList.get(i);
                    String path = ImageLoader2.getImagePath(localMedia);

                    String key = FileKeyUtil.createFileKey(path);
                    ResponseInfo res = FileUploader.getInstance().uploadFile(path, key);

                    // The first failed upload ends the whole batch. Later files are not uploaded,
                    // URLs already built are discarded, and the response's error text becomes the
                    // toast.
                    if(!res.isOK()) {
                        e.a(new Exception(res.error));
                        e.f_();
                        return;
                    }else{
                        // The URL is the uploader's link, a slash, and the key: a link "base" and
                        // a key "abc" give "base/abc".
                        String url = FileUploader.getInstance().getUploadInfo().getLink() + "/" + key;
                        urls.add(url);
                    }
                }

                // An empty media list reaches this point at once and yields an empty URL list.
                e.a(urls);
                e.f_();
            }
        }).subscribeOn(b_2.d())
                .observeOn(a_2.a())
                .subscribe(new ai<List<String>>() {
                    @Override
                    public void onSubscribe(@f c_2 d) {
                        // The subscription is handed to the view only while a view is attached. If
                        // none is attached, the uploads still run to the end.
                        if(isViewAttached()){
                            getView().addDisposable(d);
                        }
                    }

                    @Override
                    public void onNext(@f List<String> s) {
                        if(isViewAttached()){
                            // The URLs arrive before completion, so the view receives them while
                            // the loading indicator is still showing.
                            getView().onImagesUploaded(s);
                        }
                    }

                    @Override
                    public void onError(@f Throwable e) {
                        hideLoading();

                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void loadBuyCates(){
        RetrofitClient.getService().getBuyCates()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BuyCateBean>>(getView()) {
                    @Override
                    public void onSuccess(@f List<BuyCateBean> buyCateBeans) {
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
        RetrofitClient.getService().getBuyMembers()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BuyMemberBean>>(getView()) {
                    @Override
                    public void onSuccess(@f List<BuyMemberBean> buyMemberBeans) {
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
     * All fields are passed through unchanged. The returned string is ignored, and only success
     * reaches the view.
     */
    public void submitBuy(String imgs, String typeId, String mall, String desc, String contactWay){
        RetrofitClient.getService().submitBuy(imgs, typeId, mall, desc, contactWay)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@f String s) {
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
