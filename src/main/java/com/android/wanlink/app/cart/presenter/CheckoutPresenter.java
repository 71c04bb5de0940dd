/*
 * Runs the checkout steps against the remote service: loading usable coupons, counting the order
 * for the chosen cart items, loading the default address, pricing freight for a chosen coupon, and
 * creating the order. The methods share no state; the caller carries ids such as finalShopCountIds
 * from one call to the next. Each result reaches one CheckoutView method only while the view is
 * attached, and every failure shows the ApiException message as a toast. None of these observers
 * is given the view.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;
import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.OrderCreateBean;
import com.android.wanlink.app.cart.view.CheckoutView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

public class CheckoutPresenter extends BasePresenter<CheckoutView> {

    /**
     * Page size is fixed at 20 and the third argument at the string "1", so only the page and the
     * two id strings vary; the ids are passed through as built by the caller.
     */
    public void loadCoupons(int page, String finalGoodsIds, String finalShopCountIds) {
        RetrofitClient.getService()
                .getMemberCouponList(page, 20, "1", finalGoodsIds, finalShopCountIds)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(@NonNull CouponListBean result) {
                        if (isViewAttached()) {
                            getView().showCoupons(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Posts the selected cart ids to countOrder and shows the totals with showCartCount, the first
     * count the checkout screen gets.
     */
    public void loadCartCount(String finalShopCountIds) {
        RetrofitClient.getService()
                .countOrder(finalShopCountIds)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartCountBean>() {
                    @Override
                    public void onSuccess(@NonNull CartCountBean result) {
                        if (isViewAttached()) {
                            getView().showCartCount(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Takes no arguments; the server picks the default address, and the view receives it through
     * showAddress.
     */
    public void loadAddress() {
        RetrofitClient.getService()
                .getDefaultAddress()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<AddressBean>() {
                    @Override
                    public void onSuccess(@NonNull AddressBean result) {
                        if (isViewAttached()) {
                            getView().showAddress(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Despite its name, it calls countFreight with the coupon application id, user id and cart
     * ids, and the recalculated CartCountBean goes to updateCartCount, not showCartCount, so the
     * view can tell a recount from the first count.
     */
    public void applyCoupon(String userClassApplyId, String userId, String finalShopCountIds) {
        RetrofitClient.getService()
                .countFreight(userClassApplyId, userId, finalShopCountIds)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartCountBean>() {
                    @Override
                    public void onSuccess(@NonNull CartCountBean result) {
                        if (isViewAttached()) {
                            getView().updateCartCount(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * The second argument to createOrder is fixed at the string "5"; only the user id and order
     * info id come from the caller, and the created order goes to showOrderCreated.
     */
    public void createOrder(String userId,String orderInfoId) {
        RetrofitClient.getService()
                .createOrder(userId, "5",orderInfoId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<OrderCreateBean>() {
                    @Override
                    public void onSuccess(@NonNull OrderCreateBean result) {
                        if (isViewAttached()) {
                            getView().showOrderCreated(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
