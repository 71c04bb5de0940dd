package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.BuyCateBean;
import com.android.wanlink.app.bean.BuyMemberBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Purchasing screen callbacks: buyer list, uploaded image links, categories and the submit result.
 */
public interface BuyView extends BaseView{
    void showBuyMembers(List<BuyMemberBean> buyMemberBeans);

    void onImagesUploaded(List<String> images);

    void onSubmitSuccess();

    void showBuyCates(List<BuyCateBean> buyCateBeans);
}
