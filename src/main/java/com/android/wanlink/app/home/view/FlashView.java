package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Callbacks for the flash-sale screen: goods, time slots, reminder subscription result and an
 * empty state.
 */
public interface FlashView  extends BaseView{
    void showFlashGoods(FlashBean flashBean);

    void showSubscribeNoticeSuccess(FlashNoticeBean noticeBean);

    void showFlashConfigs(List<FlashConfigBean> flashConfigBeans);

    void showEmpty();
}
