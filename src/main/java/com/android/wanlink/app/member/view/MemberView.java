/*
 * Results the member screen receives after loading: VIP cost options, virtual VIP items with
 * marquee data, member goods, the goods list, and an order number to start payment.
 */
package com.android.wanlink.app.member.view;

import com.android.wanlink.base.BaseView;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.MemberGoodsBean;
import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.app.bean.VipVirtualBean;

import java.util.List;

public interface MemberView extends BaseView{
    void showVipCosts(List<VipCostBean> costs);

    void showVipVirtual(VipVirtualBean bean);

    void showMemberGoods(MemberGoodsBean bean);

    void showGoodsList(GoodsListBean bean);

    void startPay(String orderNo);
}
