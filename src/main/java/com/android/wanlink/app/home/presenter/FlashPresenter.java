/*
 * Drives the flash sale screen with four independent requests: the list of flash configs, one page
 * of items for a given time id, and adding or removing a sale reminder. Each builds a service call
 * and passes it through the response and scheduler transformers. It forwards the result to the
 * view only while the view is attached, and a failure in any of them shows a toast. No state is
 * kept between calls, so the ids each method needs must come from data the view already holds.
 */
package com.android.wanlink.app.home.presenter;

import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.home.view.FlashView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * @ClassName: FlashPresenter
 * @Description: 秒杀专场
 *
 */
public class FlashPresenter extends BasePresenter<FlashView> {

    /**
     * The whole config list is handed over as received, with no filtering or sorting here.
     */
    public void loadFlashConfigs() {
        RetrofitClient.getService().getFlashConfigs()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<FlashConfigBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<FlashConfigBean> flashConfigBeans) {
                        if (isViewAttached()) {
                            getView().showFlashConfigs(flashConfigBeans);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /*
     * 获取秒杀列表
     */
    public void loadFlashSales(String timeId, int pageNum) {
        // The member id is read on every call, so the list follows whichever member the user
        // manager holds at that moment.
        String memberId = UserManager.getInstance().getMemberId();
        // Pages hold 20 items, so pageNum 2 asks for the second block of 20.
        RetrofitClient.getService().getFlashItemList(memberId, timeId, pageNum, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<FlashBean>(getView()) {
                    @Override
                    public void onSuccess(@NonNull FlashBean flashSalesBean) {
                        if (isViewAttached()) {
                            getView().showFlash(flashSalesBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /*
     * 订阅限时购提醒
     */
    public void loadFlashNotice(String flashConfigId, String itemSpecConfigId) {
        RetrofitClient.getService().addFlashNotice(flashConfigId, itemSpecConfigId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<FlashNoticeBean>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull FlashNoticeBean flashNoticeBean) {
                        // The returned notice bean goes to the view, not just a success flag.
                        if (isViewAttached()) {
                            getView().showFlashNotice(flashNoticeBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /*
     * 取消限时购提醒
     */
    public void loadNoticeAck(String noticeId) {
        RetrofitClient.getService().removeFlashNotice(noticeId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (isViewAttached()) {
                            // The view gets only a success signal. The notice id is not passed
                            // back, so the caller must keep track of the row.
                            getView().onRequestSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
