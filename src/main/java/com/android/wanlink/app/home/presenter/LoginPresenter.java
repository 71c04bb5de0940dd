/*
 * Drives the login screen: SMS code sending with a 60-second resend countdown, phone login, phone
 * binding, WeChat authorization through the Umeng share SDK, invite-code lookup and config
 * loading. WeChat login flows through authorizeWeixin, then authListener, then checkUser, which
 * either logs the user in or sends the view to phone binding. Logging in, checking and binding all
 * store the returned UserBean in the UserManager singleton before telling the view. The countdown
 * changes the view's code button directly and registers its subscription with the view.
 */
package com.android.wanlink.app.home.presenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.text.TextUtils;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.app.home.view.RecommendView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;
import com.android.wanlink.manager.UserManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<RecommendView> {

    /**
     * Locks the code button for 60 seconds and shows the seconds left; it is only started after
     * sendCode succeeds.
     */
    private void countdown(){
        if(!isViewAttached()) return;
        // Views without a code button get no countdown, so the same presenter can serve screens
        // that lack one.
        if(getView().getCodeButton() == null){
            return;
        }

        // The button is disabled and greyed at once, before the first tick arrives.
        getView().getCodeButton().setEnabled(false);
        getView().getCodeButton().setTextColor(getContext().getResources().getColor(R.color.hint));

        // intervalRange(0, 60, 0, 1s) emits 0 through 59 with no initial delay, one per second,
        // then completes.
        Disposable d = Flowable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>(){
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick re-checks the view and button, since the view may detach
                        // during the 60 seconds.
                        if(!isViewAttached() || getView().getCodeButton() == null){
                            return;
                        }

                        // The label counts down from 60 - 0 = "60S" on the first tick to 60 - 59 =
                        // "1S" on the last.
                        getView().getCodeButton().setText((60 - aLong) + "S");
                    }
                })
                .doOnComplete(new Action(){

                    @Override
                    public void run() throws Exception {
                        if(!isViewAttached() || getView().getCodeButton() == null){
                            return;
                        }

                        // After the last tick the button is enabled again, relabelled for another
                        // request and given the app colour.
                        getView().getCodeButton().setEnabled(true);
                        getView().getCodeButton().setText("重新获取");
                        getView().getCodeButton().setTextColor(getContext().getResources().getColor(R.color.appColor));
                    }
                })
                .subscribe();

        // The view holds the disposable so the timer can be stopped when the view is destroyed.
        getView().addDisposable(d);
    }

    /**
     * Only stores the configs in UserManager; unlike the home config chain it loads no member and
     * signals no finish to the view.
     */
    public void loadConfig(){
        RetrofitClient.getService().getAllConfigs()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<ConfigBean>>(getView(), false) {
                    @Override
                    public void onSuccess(List<ConfigBean> configBeans) {
                        UserManager.getInstance().setConfigs(configBeans);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if(isViewAttached()){
                            showToast(e.getMsg());
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendCode(String phone, String code){
        // Asks the server to send an SMS code to the phone, and the countdown starts only once the
        // server accepts.
        RetrofitClient.getService().sendSmsCode(phone, code)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        if(isViewAttached()){
                            countdown();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 查询用户
     */
    public void checkUser(final String code){
        // The code here is the WeChat unionid from authListener; any failure or incomplete member
        // sends the user to phone binding with that code.
        RetrofitClient.getService().loginByUnionId(code)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull UserBean userBean) {
                        // The user is stored even when it may be incomplete, before the checks
                        // below decide the route.
                        UserManager.getInstance().setUser(userBean);
                        if(isViewAttached()){
                            // A null bean or missing member record means the WeChat account has no
                            // member yet.
                            if(userBean == null || userBean.getMemberDto() == null){
                                getView().toBindPhone(code);
                            }else{
                                String phone = userBean.getMemberDto().getPhone();
                                // A member with an empty id or phone still counts as unbound, so
                                // binding is required before login succeeds.
                                if(TextUtils.isEmpty(userBean.getMemberDto().getId()) || TextUtils.isEmpty(phone)){
                                    getView().toBindPhone(code);
                                }else{
                                    getView().onLoginSuccess();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Every lookup error, not only "not found", leads to binding rather than a
                        // toast.
                        if(isViewAttached()){
                            getView().toBindPhone(code);
                        }
                    }
                });
    }

    /**
     * 登录
     */
    public void login(String phone, String code){
        // Logs in with phone and SMS code and stores the returned user on success.
        RetrofitClient.getService().loginByPhone(phone, code)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull UserBean userBean) {
                        UserManager.getInstance().setUser(userBean);
                        if(isViewAttached()){
                            getView().onLoginSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The server message is toasted first, whether or not the view is still
                        // attached.
                        showToast(e.getMsg());

                        if(isViewAttached()){
                            // Either error code 1005 or that exact message counts as a missing
                            // user, and the view is told so.
                            if(e.getCode() == 1005 || "用户不存在".equals(e.getMsg())){
                                getView().onUserNotExist();
                            }
                        }
                    }
                });
    }

    /**
     * 绑定手机
     */
    public void bindPhone(String phone, String phoneCode, String code, String inviteCode){
        // Registers the phone against the given codes and invite code; success is treated the same
        // as a login.
        RetrofitClient.getService().register(phone, phoneCode, code, inviteCode)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<UserBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull UserBean userBean) {
                        UserManager.getInstance().setUser(userBean);
                        if(isViewAttached()){
                            getView().onLoginSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 授权登录微信
     */
    public void authorizeWeixin(){
        // Without a context the authorization cannot start, so the call does nothing.
        if(getContext() == null){
            return;
        }

        // The context is cast to Activity, so this presenter must be attached to a view whose
        // context is an Activity.
        Activity activity = ((Activity)getContext());

        // An already authorized account only fetches its profile; otherwise the OAuth flow runs
        // first, and both paths report to authListener.
        if(UMShareAPI.get(getContext()).isAuthorize(activity , SHARE_MEDIA.WEIXIN)){
            UMShareAPI.get(getContext()).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
        }else {
            UMShareAPI.get(getContext()).doOauthVerify(activity, SHARE_MEDIA.WEIXIN, authListener);
        }
    }

    /**
     * Receives the Umeng callbacks for WeChat; onStart shows the loading indicator that onError
     * and onCancel hide.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param share_media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
           showLoading();
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The unionid from the returned profile identifies the WeChat account; if the map
            // lacks that key, null is passed to checkUser.
            String code = data.get("unionid");
            checkUser(code);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization errors end the loading state and show the SDK's message after a fixed
            // prefix.
            hideLoading();
            showToast("授权失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // A cancelled authorization also clears the loading indicator, so the screen does not
            // stay busy.
            hideLoading();
            showToast("授权取消");
        }
    };

    /**
     * Looks up the member who owns the invite code and shows them as the recommender.
     */
    public void loadRecommend(String code){
        RetrofitClient.getService().getMemberByInviteCode(code)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<RecommendBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull RecommendBean bean) {
                        if(isViewAttached()){
                            getView().showRecommend(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
