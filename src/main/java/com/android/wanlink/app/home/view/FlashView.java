package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Callbacks for the flash-sale screen: goods, time slots, reminder subscription result and the
 * reminder cancel result.
 */
public interface FlashView  extends BaseView{
    void showFlash(FlashBean flashBean);

    void showFlashNotice(FlashNoticeBean noticeBean);

    void showFlashConfigs(List<FlashConfigBean> flashConfigBeans);

    void onRequestSuccess();
}
