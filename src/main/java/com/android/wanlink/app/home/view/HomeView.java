/*
 * Callbacks through which a presenter fills the home feed: the index data, a goods list,
 * headlines, flash-sale data with its time slots and notice, and the success of the notice
 * acknowledgement.
 */
package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.IndexBean;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {
    void showIndex(IndexBean indexBean);

    void showGoodsList(GoodsListBean goodsListBean);

    void showFlashNotice(FlashNoticeBean noticeBean);

    void onNoticeAckSuccess();

    void showFlash(FlashBean flashBean);

    void showFlashConfigs(List<FlashConfigBean> flashConfigBeans);

    void showTopLine(TopLineBean data);
}
