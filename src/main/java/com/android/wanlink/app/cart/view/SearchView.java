/*
 * Screen callbacks for search, one per kind of result: a page of goods, and separate lists of
 * KeyWordBean, HotWordBean and ItemBrandBean entries.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.HotWordBean;
import com.android.wanlink.app.bean.ItemBrandBean;
import com.android.wanlink.app.bean.KeyWordBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface SearchView extends BaseView {

    void showGoodsList(GoodsListBean goodsListBean);

    void showKeyWords(List<KeyWordBean> keyWords);

    void showHotWords(List<HotWordBean> hotWords);

    void showBrands(List<ItemBrandBean> itemBrands);

}
