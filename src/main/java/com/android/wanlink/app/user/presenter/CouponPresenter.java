/*
 * Loads coupon lists for a tabbed screen and claims single coupons. loadCoupons picks one of two
 * endpoints by tab, and both return a CouponListBean that goes to the same showCouponList, so the
 * callback alone does not say which tab a page belongs to. receiveCoupon hands the returned
 * CouponReciveBean to showCouponReceive. Results are dropped once the view detaches, and failures
 * become toasts.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.user.view.CouponView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

// 优惠券
public class CouponPresenter extends BasePresenter<CouponView> {

    /**
     * @param tabPosition 为 0 时单独请求，其余作为状态值传给接口
     */
    public void loadCoupons(int currentPage, int tabPosition) {
        // Tab 0 uses getUnclaimedCouponList with an empty first argument, and every other tab goes
        // to getMemberCouponList.
        if (tabPosition == 0) {
            // This branch's observer, like the one for the member list below, is built without the
            // view, unlike the observer in receiveCoupon. Page size is fixed at 20.
            RetrofitClient.getService()
                    .getUnclaimedCouponList("", currentPage, 20)
                    .compose(ResponseTransformer.handleResponse())
                    .compose(SchedulerTransformer.ioToMainSchedulers())
                    .subscribe(new BaseObserver<CouponListBean>() {
                        @Override
                        public void onSuccess(@NonNull CouponListBean result) {
                            if (isViewAttached()) {
                                getView().showCouponList(result);
                            }
                        }

                        @Override
                        public void onFailure(ApiException throwable) {
                            showToast(throwable.getMsg());
                        }
                    });
            // Returning here keeps tab 0 from also sending the member-list request below.
            return;
        }
        // The tab index becomes the status string. With tabPosition 2 and currentPage 1 the call
        // is getMemberCouponList(1, 20, "2", "", ""), and the two trailing arguments are always
        // empty here.
        RetrofitClient.getService()
                .getMemberCouponList(currentPage, 20, String.valueOf(tabPosition), "", "")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(@NonNull CouponListBean result) {
                        if (isViewAttached()) {
                            getView().showCouponList(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * Claims one coupon by id. The coupon lists are not reloaded by this method, so any refresh of
     * the tabs happens after showCouponReceive.
     */
    public void receiveCoupon(String couponId) {
        RetrofitClient.getService()
                .receiveCoupon(couponId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CouponReciveBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CouponReciveBean result) {
                        if (isViewAttached()) {
                            getView().showCouponReceive(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
