/*
 * Feeds the home screen: the combined index modules, a short top-line list, the flash configs, a
 * first slice of flash items, paged recommended goods, and adding or removing a flash reminder.
 * Every method follows the same path: one service call, the response and scheduler transformers,
 * then a view callback guarded by the attachment check. Failures are shown as a toast. Each
 * observer here passes false as the second argument to BaseObserver. The presenter keeps no state,
 * and the member id is read from the user manager only when flash items are loaded.
 */
package com.android.wanlink.app.home.presenter;

import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.IndexBean;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.home.view.HomeView;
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
 * @ClassName: HomePresenter
 * @Description: 首页
 */
public class HomePresenter extends BasePresenter<HomeView> {

    /*
     * 获取首页数据汇总
     */
    public void loadIndex() {
        // Takes no arguments, so every call asks for the same index bundle, and the view gets it
        // whole.
        RetrofitClient.getService().getIndexModules()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<IndexBean>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull IndexBean indexBean) {
                        if (isViewAttached()) {
                            getView().showIndex(indexBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /*
     * 加载首页头条
     */
    public void loadTopLine() {
        // All three arguments are fixed literals, so the top-line request is the same on every
        // call.
        RetrofitClient.getService().getTopLineByRecommendType("0", 1, 3)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<TopLineBean>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull TopLineBean topLineBean) {
                        if (isViewAttached()) {
                            getView().showTopLine(topLineBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });

    }

    /*
     * 获取秒杀配置列表
     */
    public void loadFlashConfigs() {
        // Same request as the flash screen's config load. Only the observer's second argument and
        // the view differ.
        RetrofitClient.getService().getFlashConfigs()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<FlashConfigBean>>(getView(), false) {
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

    /**
     * 获取秒杀列表
     *
     * @param timeId
     */
    public void loadFlash(String timeId) {
        // Read at call time, so the flash items follow the member the user manager holds right
        // now.
        String memberId = UserManager.getInstance().getMemberId();
        // The flash screen calls this endpoint with pageNum and 20. Here it is pinned to page 1
        // with 6 in the size slot, so the home screen only gets the first page, sized 6 instead of
        // 20.
        RetrofitClient.getService().getFlashItemList(memberId, timeId, 1, 6)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<FlashBean>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull FlashBean flashBean) {
                        if (isViewAttached()) {
                            getView().showFlash(flashBean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    /*
     * 首页商品列表
     */
    public void loadFlashGoods(int pageNum) {
        // Recommended goods come in pages of 10, half the size the other list screens use, so
        // pageNum 3 asks for the third block of ten.
        RetrofitClient.getService().getRecommendItems(pageNum, 10)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<GoodsListBean>(getView(), false) {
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

    /**
     * 订阅限时购提醒
     */
    public void loadFlashNotice(String flashConfigId, String itemSpecConfigId) {
        // Identical to the flash screen's reminder subscription, and the view receives the notice
        // bean.
        RetrofitClient.getService().addFlashNotice(flashConfigId, itemSpecConfigId)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<FlashNoticeBean>(getView(), false) {
                    @Override
                    public void onSuccess(@NonNull FlashNoticeBean flashNoticeBean) {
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
                            // The home view has its own callback for a cancelled reminder. The
                            // flash screen instead gets the generic onRequestSuccess.
                            getView().onNoticeAckSuccess();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
