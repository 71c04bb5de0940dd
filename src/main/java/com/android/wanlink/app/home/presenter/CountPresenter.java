/*
 * Fetches two badge counts for the tab bar, unread messages and cart items, and pushes each to the
 * TabView. Both requests use BaseObserver's no-argument constructor, so no view is passed to it.
 * Both failure handlers are empty, so a failed request leaves the current badge value as it is.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.home.view.TabView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

public class CountPresenter extends BasePresenter<TabView> {

    /**
     * 获取消息数量
     */
    public void loadMessageCount(){
        // The message count comes from the msgCount field of the UserBean returned by
        // getMemberNums.
        RetrofitClient.getService().getMemberNums()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(@NonNull UserBean bean) {
                        int count = bean.getMsgCount();

                        if(isViewAttached()){
                            getView().setMessageCount(count);
                        }
                    }

                    // Failures are deliberately silent; no toast is shown and the badge is not
                    // cleared.
                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * 获取购物车数量
     */
    public void loadCartCount(){
        RetrofitClient.getService().getCartCount()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<CartCountBean>() {
                    @Override
                    public void onSuccess(CartCountBean bean) {
                        // The cart badge shows the bean's totalAmount value as the count.
                        int count = bean.getTotalAmount();

                        if(isViewAttached()){
                            getView().setCartCount(count);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }
}
