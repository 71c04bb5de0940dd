/*
 * Loads the home screen's startup data in a fixed chain: all configs first, then the current
 * member. Both results are stored in the UserManager singleton rather than handed to the view.
 * Only loadUser's success path, or a failure at either step, calls onLoadFinished, so the view
 * gets one finish signal per loadConfig call whatever the outcome.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.annotations.NonNull;

import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.home.view.HomeStateView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.android.wanlink.manager.UserManager;

import java.util.List;

/**
 * 首页配置
 */
public class ConfigPresenter extends BasePresenter<HomeStateView> {

    /**
     * Starts the chain; the view learns of the end only through onLoadFinished, which is called in
     * loadUser or in the failure branch here.
     */
    public void loadConfig(){
        RetrofitClient.getService().getAllConfigs()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ConfigBean>>(getView(), false) {
                    @Override
                    public void onSuccess(List<ConfigBean> configBeans) {
                        UserManager.getInstance().setConfigs(configBeans);
                        // The member is requested only after the configs are stored, so a config
                        // failure means no member request is made.
                        loadUser();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A config failure still ends the loading state on the view, so the screen
                        // is not left waiting for loadUser.
                        if(isViewAttached()){
                            showToast(e.getMsg());
                            getView().onLoadFinished();
                        }
                    }
                });
    }

    /**
     * Can also be called alone to refresh the stored member; each outcome calls onLoadFinished
     * when the view is attached.
     */
    public void loadUser(){
        RetrofitClient.getService().getMember()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull UserBean userBean) {
                        // The member is stored before the attachment check, so UserManager is
                        // updated even if the view has gone.
                        UserManager.getInstance().setUser(userBean);
                        if(isViewAttached()){
                            getView().onLoadFinished();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if(isViewAttached()) {
                            showToast(e.getMsg());
                            getView().onLoadFinished();
                        }
                    }
                });
    }
}
