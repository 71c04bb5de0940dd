/*
 * Drives the cart screen: it loads the cart, its item count and the full cart list, updates an
 * item's quantity, and loads a paged list of recommended goods. Each method makes one service
 * call, composes handleResponse and then the scheduler transformer, and passes a successful result
 * to one CartView method, but only while the view is still attached. The methods share no state,
 * so they can be called in any order; their responses may arrive in any order too. Cart, count and
 * update failures show a toast, while failures of the goods list and the cart list are silent.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;
import com.android.wanlink.app.bean.CartBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.cart.view.CartView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class CartPresenter extends BasePresenter<CartView> {

    /**
     * Calls the service's deleteCartItems with the class id and shows whatever CartBean comes back
     * through showCart.
     */
    public void loadCart(String classId) {
        RetrofitClient.getService().deleteCartItems(classId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull CartBean result) {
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
     * Asks countItems for the given class id and passes the CartCountBean to showCartCount.
     */
    public void loadCartCount(String classId) {
        RetrofitClient.getService().countItems(classId)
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
     * The new quantity is passed as a string, unconverted; the service gets the updated CartBean
     * back and the view receives it through updateCart rather than showCart.
     */
    public void updateCartItem(String countBuyNum, String cartId) {
        RetrofitClient.getService().updateCart(countBuyNum, cartId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartBean>() {
                    @Override
                    public void onSuccess(@NonNull CartBean result) {
                        if (isViewAttached()) {
                            getView().updateCart(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * The page number comes from the caller, but the page size is fixed at 20, so page 2 asks for
     * the items after the first 20.
     */
    public void loadGoodsList(int page) {
        RetrofitClient.getService().getRecommendItems(page, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GoodsListBean>() {
                    @Override
                    public void onSuccess(@NonNull GoodsListBean result) {
                        if (isViewAttached()) {
                            getView().showGoodsList(result);
                        }
                    }

                    // Empty on purpose or not, a failed load leaves the goods list as it was and
                    // the user sees no message.
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    /**
     * Takes no id and shows the returned list through showCartList; as with loadGoodsList, errors
     * are not reported.
     */
    public void loadCartList() {
        RetrofitClient.getService().getCartList()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<CartListBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<CartListBean> result) {
                        if (isViewAttached()) {
                            getView().showCartList(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }
}
