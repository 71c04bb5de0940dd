/*
 * Loads one page of brands for the brand list screen and hands it to the view. The request goes
 * through the shared response and scheduler transformers. The result is delivered only while the
 * view is still attached, and any failure is shown as a toast with the exception's message.
 */
package com.android.wanlink.app.home.presenter;

import com.android.wanlink.app.bean.BrandListBean;
import com.android.wanlink.app.home.view.BrandListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

/**
 * @ClassName: BrandListPresenter
 * @Description: 品牌列表
 */
public class BrandListPresenter extends BasePresenter<BrandListView> {

    public void loadBrandList(int pageNum) {
        // Page size is fixed at 20, and the caller supplies only the page number.
        RetrofitClient.getService().getBrandList(pageNum, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<BrandListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull BrandListBean allSpcChannels) {
                        if (isViewAttached()) {
                            getView().showBrandList(allSpcChannels);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
