/*
 * Screen callbacks that receive one page of goods as a GoodsListBean and a list of brands to
 * display.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface BrandView extends BaseView {

    void showGoodsList(GoodsListBean goodsListBean);

    void showBrands(List<ItemBrandBean> itemBrands);

}
