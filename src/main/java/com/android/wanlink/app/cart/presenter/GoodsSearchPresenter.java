/*
 * Backs the goods search screen with four independent lookups: the paged and filtered goods list,
 * brands for a category, suggestions for typed text, and hot search words. Each method sends one
 * RetrofitClient request through the response handler and the io-to-main scheduler transformer. It
 * passes the typed result to the matching SearchView callback, or toasts the ApiException message
 * on failure. Nothing is cached or shared between calls, so each keystroke or filter change issues
 * a fresh request whose result is shown when it arrives.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.HotWordBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.app.bean.KeyWordBean;
import com.android.wanlink.app.cart.view.SearchView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class GoodsSearchPresenter extends BasePresenter<SearchView> {
    /**
     * 商品检索
     */
    public void searchGoods(String searchStr,int pageNo, int pageSize, String brandIds,String catId, String priceFrom, String priceTo,
                            String order, String sort, String storeIds,String filterDirect) {
        // searchStr must be non-null, because trim() runs before the request is built. Surrounding
        // spaces are dropped, so "  shoes " is sent as "shoes", while the paging, filter and sort
        // arguments are forwarded untouched.
        RetrofitClient.getService().getGoodsList(searchStr.trim(), pageNo, pageSize, brandIds, catId,
                priceFrom, priceTo, order, sort, storeIds,filterDirect)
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

    public void getBrands(String catId){
        RetrofitClient.getService().getItemClsBrands(catId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ItemBrandBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<ItemBrandBean> list) {
                        if (isViewAttached()) {
                            getView().showBrands(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void getKeyWords(String keyword){
        RetrofitClient.getService().searchKeyWords(keyword)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<KeyWordBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<KeyWordBean> list) {
                        if (isViewAttached()) {
                            getView().showKeyWords(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void getHotWords(){
        // Takes no arguments, and the hot word list is fetched again on every call rather than
        // kept.
        RetrofitClient.getService().getHotWords()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<HotWordBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<HotWordBean> list) {
                        if (isViewAttached()) {
                            getView().showHotWords(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
