/*
 * Screen callbacks that each receive one bean: a VirtualGoodsBean to display and a VirtualPayBean
 * result.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.VirtualGoodsBean;
import com.android.wanlink.app.bean.VirtualPayBean;
import com.android.wanlink.base.BaseView;

public interface VirtualGoodsView extends BaseView {

    void showVirtualGoods(VirtualGoodsBean virtualGoodsBeans);

    void showVirtualPay(VirtualPayBean virtualPayBeans);

}
