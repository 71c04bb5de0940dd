/*
 * Loads the item class list and the cart total for a ClassListView. Each call runs through
 * handleResponse and the scheduler transformer, with an observer bound to the view. The class list
 * is shown through showClasses, while the count call hands only its total amount on, to
 * showSelectedClass. Class-list errors show a toast, and count errors are dropped.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.ClassBean;
import com.android.wanlink.app.cart.view.ClassListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class CartSummaryPresenter extends BasePresenter<ClassListView> {

    /**
     * Needs no arguments; the whole class list comes back as one List and is passed unchanged to
     * showClasses.
     */
    public void loadClasses() {
        RetrofitClient.getService().getItemClassList()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ClassBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<ClassBean> result) {
                        if (isViewAttached()) {
                            getView().showClasses(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Reuses the cart-count endpoint, but only the total amount leaves this presenter, so the view
     * never sees the rest of the CartCountBean.
     */
    public void loadTotalAmount() {
        RetrofitClient.getService().getCartCount()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartCountBean>(getView()) {
                    @Override
                    public void onSuccess(CartCountBean result) {
                        // The total is read before the attachment check, so it is unboxed into an
                        // int even when the view has gone away; only that int reaches
                        // showSelectedClass.
                        int totalAmount = result.getTotalAmount();
                        if (isViewAttached()) {
                            getView().showSelectedClass(totalAmount);
                        }
                    }

                    // Any failure here is silent: no toast, and showSelectedClass is not called,
                    // so the view keeps its previous total.
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }
}
