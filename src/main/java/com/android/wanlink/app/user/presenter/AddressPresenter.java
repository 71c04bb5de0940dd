/*
 * Drives the address screens. Each method sends one request from RetrofitClient's service,
 * composes it through ResponseTransformer.handleResponse and then
 * SchedulerTransformer.ioToMainSchedulers, and subscribes a BaseObserver built with the current
 * view. On success the view is updated only while isViewAttached is true, so an answer that
 * arrives after the view has gone is dropped. On failure the ApiException's message goes to
 * showToast and no view method is called. The methods keep no shared state, so calls can overlap
 * and their answers come back independently.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.user.view.AddressView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

import java.util.List;

// 收货地址管理
public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * Fetches the whole address list with no paging arguments and hands the list to showAddresses
     * as received.
     */
    public void loadAddresses() {
        RetrofitClient.getService()
                .getAddressList()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<AddressBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<AddressBean> result) {
                        if (isViewAttached()) {
                            getView().showAddresses(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * Creates an address from the bean's province, city and county codes, street address,
     * consignee, phone and default flag. The bean's id is not read, so a bean that already has one
     * is still sent as a new address.
     */
    public void addAddress(AddressBean addressBean) {
        RetrofitClient.getService()
                .addAddress(addressBean.getProvinceCode(), addressBean.getCityCode(), addressBean.getCountyCode(),
                        addressBean.getAddress(), addressBean.getConsignee(), addressBean.getPhone(),
                        addressBean.getIsDefault())
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            // The server's string reply is not used; the view gets the fixed text
                            // 创建成功 instead.
                            getView().showAddressResult("创建成功");
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        // Failures only reach showToast; nothing on the view is called from this
                        // callback.
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * Sends the same fields as addAddress, with getId placed first, so the bean has to carry the
     * id of the address being changed.
     */
    public void updateAddress(AddressBean addressBean) {
        RetrofitClient.getService()
                .updateAddress(addressBean.getId(), addressBean.getProvinceCode(), addressBean.getCityCode(),
                        addressBean.getCountyCode(), addressBean.getAddress(), addressBean.getConsignee(),
                        addressBean.getPhone(), addressBean.getIsDefault())
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            // As with creation, the reply string is replaced by a fixed message,
                            // here 修改成功.
                            getView().showAddressResult("修改成功");
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    /**
     * Deletes by id alone. Add, update and delete all report success through showAddressResult, so
     * the view can tell them apart only by the fixed text: 创建成功, 修改成功 or 删除成功.
     */
    public void deleteAddress(String id) {
        RetrofitClient.getService()
                .deleteAddress(id)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            getView().showAddressResult("删除成功");
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
