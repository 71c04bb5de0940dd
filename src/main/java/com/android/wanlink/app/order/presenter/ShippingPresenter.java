/*
 * Loads the data a return form needs, and sends or withdraws return requests, for a
 * DeliverOptionsView. Three loaders fetch the user's addresses, the service branches for a
 * province, city and area, and the carrier list. submitReturn posts the filled form and
 * cancelReturn withdraws a request. Every call uses the same chain: a service call from
 * RetrofitClient composed with the response and scheduler transformers. Each result reaches the
 * view through its matching callback only while the view is attached, and any ApiException shows
 * its message as a toast instead.
 */
package com.android.wanlink.app.order.presenter;

import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.bean.ExpressBean;
import com.android.wanlink.app.order.view.DeliverOptionsView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class ShippingPresenter extends BasePresenter<DeliverOptionsView> {

    /**
     * 查询地址列表
     */
    public void loadAddresses() {
        // The address list takes no parameters and is passed to showAddresses exactly as received.
        RetrofitClient.getService()
                .getAddressList()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<AddressBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<AddressBean> addressBeans) {
                        if (isViewAttached()) {
                            getView().showAddresses(addressBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 查询服务网点
     *
     * @param provinceName 查询省
     * @param cityName     查询市
     * @param areaName     查询区
     */
    public void loadBranches(String provinceName, String cityName, String areaName) {
        // The three area names pass through as given; the fourth request argument is fixed inside
        // this method, so callers cannot set it.
        RetrofitClient.getService()
                .getBranchList(provinceName, cityName, areaName, "")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BranchBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<BranchBean> branchBeans) {
                        // The branch list goes to showBranches as received, so an empty list
                        // reaches the view like any other list.
                        if (isViewAttached()) {
                            getView().showBranches(branchBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 查询物流公司信息
     */
    public void loadExpress() {
        // The carrier list has no query parameters; its results go to showExpresses.
        RetrofitClient.getService()
                .getAllExpress()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ExpressBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<ExpressBean> expressBeans) {
                        if (isViewAttached()) {
                            getView().showExpresses(expressBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 申请退货
     */
    public void submitReturn(String orderNo, String returnWay, String returnReason, String contactName, String contactPhone,
                             String returnAddress, String branchId, String expressCode, String returnRemark) {
        // All nine form values are sent in the declared order. Because every argument is a String,
        // swapping two of them would still compile, so this order must match commitExchangeData's
        // parameters by hand.
        RetrofitClient.getService()
                .commitExchangeData(orderNo, returnWay, returnReason, contactName, contactPhone, returnAddress, branchId, expressCode, returnRemark)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        // The String reply body is ignored; success alone triggers
                        // onReturnShipped.
                        if (isViewAttached()) {
                            getView().onReturnShipped();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed submission triggers no view callback, so the view learns of it
                        // only through this toast.
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 取消申请
     *
     * @param orderNo 申请单号
     */
    public void cancelReturn(String orderNo) {
        RetrofitClient.getService()
                .cancelOrderReturn(orderNo)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        // Success here calls onSubmitSuccess rather than onReturnShipped, which
                        // lets the view tell a withdrawal apart from a new submission.
                        if (isViewAttached()) {
                            getView().onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
