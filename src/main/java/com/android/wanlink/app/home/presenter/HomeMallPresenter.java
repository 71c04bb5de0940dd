/*
 * Serves the brand detail screen: the brand itself, its coupons, claiming a coupon, and a
 * filtered, paged list of its goods. Each method issues one service call and sends it through the
 * response and scheduler transformers. It passes the result to the view only if the view is still
 * attached, and failures are shown as a toast. The methods share no state, so the screen can call
 * them in any order.
 */
package com.android.wanlink.app.home.presenter;

import com.android.wanlink.app.bean.BrandBean;
import com.android.wanlink.app.bean.CouponBrandBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.home.view.BrandCouponView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * @ClassName: HomeMallPresenter
 * @Description: 品牌详情
 */
public class HomeMallPresenter extends BasePresenter<BrandCouponView> {

    /**
     * Fetches the coupons offered for one brand and passes the full list on.
     */
    public void getCouponBrands(String brandId) {
        RetrofitClient.getService().getBrandCouponList(brandId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<CouponBrandBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<CouponBrandBean> couponBrandBeans) {
                        if (isViewAttached()) {
                            getView().showCouponBrands(couponBrandBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Claims one coupon by id. The view receives the reply bean from the service.
     */
    public void receiveCoupon(String couponId) {
        RetrofitClient.getService().receiveCoupon(couponId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CouponReciveBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CouponReciveBean couponReciveBean) {
                        if (isViewAttached()) {
                            getView().onCouponReceived(couponReciveBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Requests one page of the brand's goods matching the given filters. The page size is fixed at
     * 20, so if pages start at 1, pageNum 3 covers items 41 to 60.
     */
    public void getGoodsList(String brandId, String sortType, String sortAsc, String isPostage, String startMoney, String endMoney, int pageNum) {
        // All six filters go to the service exactly as given; nothing here checks or converts
        // them.
        RetrofitClient.getService().getBrandItemList(brandId, sortType, sortAsc, isPostage, startMoney, endMoney, pageNum, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GoodsListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull GoodsListBean goodsListBean) {
                        if (isViewAttached()) {
                            getView().showGoodsList(goodsListBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }


    /**
     * Loads the header details for one brand id and hands the bean to the view unchanged.
     */
    public void getBrand(String brandId) {
        RetrofitClient.getService().getBrandDetail(brandId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<BrandBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull BrandBean brandBean) {
                        if (isViewAttached()) {
                            getView().showBrand(brandBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
