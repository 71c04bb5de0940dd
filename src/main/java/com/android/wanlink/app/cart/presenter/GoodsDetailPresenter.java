/*
 * Backs the goods detail screen: it loads the item, adds it to the cart, toggles its collect
 * state, manages a flash notice, claims a coupon and lists unclaimed coupons, and keeps the cart
 * badge current through two count calls. Every call goes through handleResponse and the scheduler
 * transformer, and a view method runs only if the view is still attached when the response
 * arrives. addToCart chains into loadCartCount, which is the only call this presenter makes from
 * inside another response. Most failures show a toast, but loadCartCount and loadCoupons fail
 * without a message.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;
import com.android.wanlink.app.bean.CartBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CollectBean;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.bean.GoodsDetailBean;
import com.android.wanlink.app.cart.view.GoodsDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    /**
     * Passes both the goods id and the member id to getGoodsDetail, so the same goods can come
     * back differently per member.
     */
    public void loadGoodsDetail(String goodsId,String memberId) {
        RetrofitClient.getService()
                .getGoodsDetail(goodsId,memberId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GoodsDetailBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull GoodsDetailBean result) {
                        if (isViewAttached()) {
                            getView().showGoodsDetail(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Calls the same service method, countItems, as CartPresenter.loadCartCount but reports
     * through updateCartCount. loadCartCount below uses getCartCount and showCartCount instead.
     */
    public void updateCartCount(String userId) {
        RetrofitClient.getService()
                .countItems(userId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartCountBean>(getView()) {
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
     * countSelect is the quantity chosen on the screen, sent as an int with the goods and member
     * ids.
     */
    public void addToCart(String goodsId, int countSelect, String memberId) {
        RetrofitClient.getService()
                .addToCart(goodsId, countSelect, memberId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CartBean result) {
                        // The count refresh is started before the attachment check, so it is
                        // requested even if the view has left; loadCartCount checks attachment
                        // again when its own response arrives.
                        loadCartCount();
                        if (isViewAttached()) {
                            getView().showCart(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Uses getCartCount rather than countItems. A failure produces no toast and no view call.
     */
    public void loadCartCount() {
        RetrofitClient.getService()
                .getCartCount()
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
                    }
                });
    }

    /**
     * Toggles the collect state through collectOrCancel; the same call serves both collecting and
     * cancelling.
     */
    public void collectGoods(String userId, String goodsId) {
        RetrofitClient.getService()
                .collectOrCancel(userId,goodsId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CollectBean.RecordsBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CollectBean.RecordsBean result) {
                        if (isViewAttached()) {
                            // The view receives the goods id that was passed in, not the response,
                            // so it learns which item changed but not its new state.
                            getView().showMessage(goodsId);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Sends the id to removeFlashNotice, and on success only calls hideLoading2; no other view
     * state changes.
     */
    public void removeCartItem(String id) {
        RetrofitClient.getService()
                .removeFlashNotice(id)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            getView().hideLoading2();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Calls addFlashNotice for the goods and member and passes the returned FlashNoticeBean to
     * showFlashNotice.
     */
    public void loadFlashNotice(String goodsId,String memberId) {
        RetrofitClient.getService()
                .addFlashNotice(goodsId,memberId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<FlashNoticeBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull FlashNoticeBean result) {
                        if (isViewAttached()) {
                            getView().showFlashNotice(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Claims the coupon with the given id; the claim result goes to showCouponReceived.
     */
    public void receiveCoupon(String id) {
        RetrofitClient.getService()
                .receiveCoupon(id)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CouponReciveBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CouponReciveBean result) {
                        if (isViewAttached()) {
                            getView().showCouponReceived(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Asks for unclaimed coupons 10 per page, unlike the 20-per-page lists elsewhere, so page 2
     * begins at the eleventh coupon.
     */
    public void loadCoupons(String goodsId, int page) {
        RetrofitClient.getService()
                .getUnclaimedCouponList(goodsId, page, 10)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(@NonNull CouponListBean result) {
                        if (isViewAttached()) {
                            getView().showCoupons(result);
                        }
                    }

                    // A failed coupon page is ignored, so the coupon list stays as it was and no
                    // toast appears.
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }
}
