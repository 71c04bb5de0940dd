/*
 * Backs a TeamView with independent requests for current income, member packet, share count, team
 * consumption, teammates, distribution reward and gift invite reward, plus one submit action that
 * sends an application. Each method builds its own pipeline through ResponseTransformer then
 * SchedulerTransformer, and the class keeps no state, so the loads can run in any order or at
 * once. Where a result goes to the view, isViewAttached is checked first. Every failure becomes a
 * toast with the ApiException message.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.DistributionRewardBean;
import com.android.wanlink.app.bean.GiftInviteRewardBean;
import com.android.wanlink.app.bean.MemberPacketBean;
import com.android.wanlink.app.bean.ShareCountBean;
import com.android.wanlink.app.bean.TeamConsumeBean;
import com.android.wanlink.app.bean.TeammateBean;
import com.android.wanlink.app.user.view.TeamView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class UserCenterPresenter extends BasePresenter<TeamView> {
    public void loadUserInfo() {
        // getCurrentIncome yields a plain String, which goes to showTeamMessage unchanged; no
        // parsing happens here.
        RetrofitClient.getService().getCurrentIncome()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {

                    @Override
                    public void onSuccess(@NonNull String teamUserMessageBean) {
                        // The response can come back after the view has detached, so it is only
                        // shown while the view is attached.
                        if (isViewAttached())
                            getView().showTeamMessage(teamUserMessageBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });

    }

    /**
     * Like the other loads, this can be called again at any time. Each call starts a new request,
     * and nothing cancels an earlier one that is still in flight.
     */
    public void loadMemberPacket() {
        RetrofitClient.getService().getMemberPacket()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<MemberPacketBean>(getView()) {

                    @Override
                    public void onSuccess(@NonNull MemberPacketBean memberPacketBean) {
                        if (isViewAttached())
                            getView().showMemberPacket(memberPacketBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });

    }

    /**
     * Share count, team consumption and teammates follow the same shape: one call with no
     * arguments, one bean, and one show method on the view.
     */
    public void loadShareCount() {
        RetrofitClient.getService().getShareCount()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<ShareCountBean>(getView()) {

                    @Override
                    public void onSuccess(@NonNull ShareCountBean shareCountBean) {
                        if (isViewAttached())
                            getView().showShareCount(shareCountBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    public void loadTeamConsume() {
        RetrofitClient.getService().getTeamConsume()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<TeamConsumeBean>(getView()) {

                    @Override
                    public void onSuccess(@NonNull TeamConsumeBean teamConsumeBean) {
                        if (isViewAttached())
                            getView().showTeamConsume(teamConsumeBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * Teammates arrive as a single TeammateBean, not a list, and are handed over whole.
     */
    public void loadTeammates() {
        RetrofitClient.getService().getTeammate()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<TeammateBean>(getView()) {

                    @Override
                    public void onSuccess(@NonNull TeammateBean teammateBean) {
                        if (isViewAttached())
                            getView().showTeammate(teammateBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * The inviter's member id is sent exactly as given. Nothing here trims it or rejects an empty or
     * null value.
     */
    public void submitApply(String applyIntroduction) {
        // Each call sends a new application, and nothing here stops a second submission while the
        // first is still pending.
        RetrofitClient.getService().applyMobile(applyIntroduction)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {

                    @Override
                    public void onSuccess(@NonNull String stringBaseResponse) {
                        // The returned String is ignored. Success is reported only by a fixed
                        // toast, and no TeamView method is called, so the view is not told that
                        // the application went through.
                        showToast("已发送申请");
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // Failures use the same toast path as the loads, so a rejected application
                        // shows the ApiException message instead of the fixed text.
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 加载分销业绩
     */
    public void loadDistributionReward() {
        RetrofitClient.getService().getDistributionReward()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<DistributionRewardBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull DistributionRewardBean distributionRewardBean) {
                        if (isViewAttached()) {

                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /**
     * 加载礼品邀请明细
     */
    public void loadGiftInviteReward() {
        // Both arguments are fixed at 1 and 3, so every call sends the same request.
        RetrofitClient.getService().getGiftInviteReward(1, 3)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GiftInviteRewardBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull GiftInviteRewardBean giftInviteRewardBean) {
                        if (isViewAttached()) {

                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

}
