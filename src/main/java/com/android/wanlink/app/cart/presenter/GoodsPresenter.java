/*
 * Loads goods lists and the brand list for a BrandView. One loadGoods overload runs a filtered
 * search with paging chosen by the caller, and the other lists coupon items for a class; both hand
 * their GoodsListBean to showGoodsList, so the view cannot tell which one produced a result. Each
 * call composes handleResponse and the scheduler transformer, updates the view only if it is still
 * attached, and shows the ApiException message as a toast on failure.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.app.cart.view.BrandView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class GoodsPresenter extends BasePresenter<BrandView> {

    /**
     * Every filter is passed through as given, as a string except page and pageSize; empty or null
     * filters go to the service unchanged, apart from the keyword.
     */
    public void loadGoods(String keyword, int page, int pageSize, String sort, String properties,
                            String brands, String classId, String minPrice, String maxPrice, String initialPros,
                            String mnemonic) {
        // keyword must not be null, since trim is called on it; trim removes surrounding
        // whitespace, so "  shoes " is sent as "shoes".
        RetrofitClient.getService().getGoodsList(keyword.trim(), page, pageSize, sort, properties, brands, classId,
                minPrice, maxPrice, initialPros, mnemonic)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GoodsListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull GoodsListBean result) {
                        if (isViewAttached()) {
                            getView().showGoodsList(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * The argument after the page is fixed at 20 here, while the 11-argument loadGoods takes pageSize from the
     * caller.
     */
    public void loadGoods(int page, String classId) {
        // Calls getCouponItemList, not getGoodsList, so this overload lists coupon items for the
        // class rather than running a search.
        RetrofitClient.getService().getCouponItemList(page, 20, classId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GoodsListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull GoodsListBean result) {
                        if (isViewAttached()) {
                            getView().showGoodsList(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Loads the brands for one class and passes them to showBrands; its observer, unlike the two
     * loadGoods calls, is not given the view.
     */
    public void loadBrands(String classId) {
        RetrofitClient.getService().getItemClsBrands(classId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ItemBrandBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<ItemBrandBean> result) {
                        if (isViewAttached()) {
                            getView().showBrands(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
