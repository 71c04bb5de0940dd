/*
 * Presenter for the membership screen. Each load method makes one Retrofit request and unwraps the
 * response with ResponseTransformer. It does the work on the io scheduler and delivers on the main
 * thread, handing the result to the matching MemberView method. Failures show the ApiException
 * message as a toast. The five loads are independent, and nothing here orders them or cancels
 * them.
 */
package com.android.wanlink.app.member.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.MemberGoodsBean;
import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.app.member.view.MemberView;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class MemberPresenter extends BasePresenter<MemberView> {

    /**
     * 获取VIP成本
     */
    public void loadVipCosts() {

        // The list of plan costs goes to showVipCosts unchanged.
        RetrofitClient.getService()
            .getAllVipCosts()
            .compose(ResponseTransformer.handleResponse())
            .compose(SchedulerTransformer.ioToMainSchedulers())
            .subscribe(new BaseObserver<List<VipCostBean>>() {
                @Override
                public void onSuccess(@NonNull List<VipCostBean> result) {
                    // Skips delivery if the view detached before the response arrived. The same
                    // guard appears in each load.
                    if (isViewAttached()) {
                        getView().showVipCosts(result);
                    }
                }

                @Override
                public void onFailure(ApiException exception) {
                    // The failure toast goes through BasePresenter's showToast without checking
                    // whether the view is attached.
                    showToast(exception.getMsg());
                }
            });
    }

    /**
     * 获取会员虚拟数据
     */
    public void loadVipVirtual() {

        // One VipVirtualBean is fetched and handed whole to showVipVirtual.
        RetrofitClient.getService()
            .getVirtualItemList()
            .compose(ResponseTransformer.handleResponse())
            .compose(SchedulerTransformer.ioToMainSchedulers())
            .subscribe(new BaseObserver<VipVirtualBean>() {
                @Override
                public void onSuccess(@NonNull VipVirtualBean result) {
                    if (isViewAttached()) {
                        getView().showVipVirtual(result);
                    }
                }

                @Override
                public void onFailure(ApiException exception) {
                    showToast(exception.getMsg());
                }
            });
    }

    /**
     * 获取会员商品集合
     */
    public void loadMemberGoods() {
        // The same fixed arguments are sent on every call, and the single result is delivered with
        // no follow-up request.
        RetrofitClient.getService()
            .getWelfareItemList(1, 1000)
            .compose(ResponseTransformer.handleResponse())
            .compose(SchedulerTransformer.ioToMainSchedulers())
            .subscribe(new BaseObserver<MemberGoodsBean>() {
                @Override
                public void onSuccess(@NonNull MemberGoodsBean result) {
                    if (isViewAttached()) {
                        getView().showMemberGoods(result);
                    }
                }

                @Override
                public void onFailure(ApiException exception) {
                    showToast(exception.getMsg());
                }
            });
    }

    /**
     * 获取商品集合
     */
    public void loadGoodsList() {
        // Fetches the share goods with the same fixed argument pair as the welfare list.
        RetrofitClient.getService()
            .getShareItemList(1, 1000)
            .compose(ResponseTransformer.handleResponse())
            .compose(SchedulerTransformer.ioToMainSchedulers())
            .subscribe(new BaseObserver<GoodsListBean>() {
                @Override
                public void onSuccess(@NonNull GoodsListBean result) {
                    if (isViewAttached()) {
                        getView().showGoodsList(result);
                    }
                }

                @Override
                public void onFailure(ApiException exception) {
                    showToast(exception.getMsg());
                }
            });
    }

    /**
     * 获取支付信息
     *
     * @param payType 支付类型
     */
    public void loadPayInfo(int payType) {
        // payType is passed through unchanged to the order request.
        RetrofitClient.getService()
            .createPreferenceOpenOrder(payType)
            .compose(ResponseTransformer.handleResponse())
            .compose(SchedulerTransformer.ioToMainSchedulers())
            .subscribe(new BaseObserver<String>(getView()) {
                @Override
                public void onSuccess(@NonNull String result) {
                    if (isViewAttached()) {
                        // The returned string goes to startPay unchanged.
                        getView().startPay(result);
                    }
                }

                @Override
                public void onFailure(ApiException exception) {
                    // A not-logged-in failure is sent to login by BaseObserver itself.
                    showToast(exception.getMsg());
                }
            });
    }
}
