/*
 * Loads a virtual item's details and places an order for it. getVirtualGoods fetches a
 * VirtualGoodsBean for showVirtualGoods, and payVirtualGoods creates the order and hands the
 * VirtualPayBean to showVirtualPay. Both go through the shared response handler and the io-to-main
 * scheduler transformer, skip view updates once the view has detached, and toast the ApiException
 * message on failure. The two calls share no state, so either may be made without the other.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.VirtualGoodsBean;
import com.android.wanlink.app.bean.VirtualPayBean;
import com.android.wanlink.app.cart.view.VirtualGoodsView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

public class VirtualGoodsPresenter extends BasePresenter<VirtualGoodsView> {
    public void getVirtualGoods(String goodsId){
        // The detail fetch is keyed only by goodsId, and its result is shown as soon as it
        // arrives.
        RetrofitClient.getService().getVirtualItemDetail(goodsId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<VirtualGoodsBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull VirtualGoodsBean virtualGoodsBean) {
                        if (isViewAttached()) {
                            getView().showVirtualGoods(virtualGoodsBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void payVirtualGoods(String goodsId){
        // Only the goods id is sent to createVirtualItemOrder; the VirtualPayBean it returns is
        // passed on unchanged to showVirtualPay.
        RetrofitClient.getService().createVirtualItemOrder(goodsId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<VirtualPayBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull VirtualPayBean virtualPayBean) {
                        if (isViewAttached()) {
                            getView().showVirtualPay(virtualPayBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
