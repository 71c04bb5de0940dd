package com.android.wanlink.app.home.view;

import com.android.wanlink.app.bean.BuyCateBean;
import com.android.wanlink.app.bean.BuyMemberBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Purchasing screen callbacks: buyer list, marquee texts, categories and an empty state.
 */
public interface BuyView extends BaseView{
    void showBuyMembers(List<BuyMemberBean> buyMemberBeans);

    void showMarqueeItems(List<String> items);

    void showEmpty();

    void showBuyCategories(List<BuyCateBean> buyCateBeans);
}
