/*
 * Loads invitation data for an InviteView through three independent requests: the invite counts,
 * the invite rule, and one page of invite records. Each call builds its own pipeline through
 * ResponseTransformer and then SchedulerTransformer, and the calls share no state, so they may run
 * in any order or together. Every success callback checks that the view is attached before passing
 * its bean to the matching show method. Every failure shows the ApiException message as a toast.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.InviteBean;
import com.android.wanlink.app.bean.InviteListBean;
import com.android.wanlink.app.bean.InviteRuleBean;
import com.android.wanlink.app.user.view.InviteView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

/**
 * 邀请相关的请求
 */

public class InvitePresenter extends BasePresenter<InviteView> {
    /**
     *邀请好友接口
     */
    public void loadInviteInfo() {
        RetrofitClient.getService().getInviteCount()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<InviteBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull InviteBean inviteBean) {
                        // Guarded by isViewAttached because the answer can arrive after the view
                        // has gone.
                        if (isViewAttached())
                            getView().showInvite(inviteBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
    /**
     * 邀请规则
     */
    public void loadInviteRule() {
        RetrofitClient.getService().getInviteIntegralRule()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<InviteRuleBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull InviteRuleBean inviteRuleBean) {
                        if (isViewAttached())
                            getView().showInviteRule(inviteRuleBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 邀请记录
     */
    public void loadInviteList(String type, int i) {
        // type and i are forwarded unchanged as the first two arguments, and the third is fixed at
        // 20, so a caller cannot change it here. Nothing checks type for null or i for range.
        RetrofitClient.getService().getInviteDetailByType(type, i, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<InviteListBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull InviteListBean inviteListBean) {
                        // The presenter keeps no earlier pages; each InviteListBean is handed to
                        // showInviteList on its own.
                        if (isViewAttached())
                            getView().showInviteList(inviteListBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
