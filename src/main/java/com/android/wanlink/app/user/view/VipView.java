/*
 * Delivers a VipVirtualBean and a VipCostBean list; startPay hands the implementer an order number
 * as a String.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface VipView extends BaseView {

    void showVipVirtual(VipVirtualBean vipVirtualBean);

    void showVipCosts(List<VipCostBean> vipCostBeanList);

    void startPay(String orderNo);

}
