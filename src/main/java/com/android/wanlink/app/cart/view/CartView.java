/*
 * Screen callbacks for the cart: showCart and updateCart both take a whole CartBean, alongside
 * callbacks for the cart count, a goods list and a list of cart entries.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.CartBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.base.BaseView;

import java.util.List;

public interface CartView extends BaseView {

    void showCart(CartBean cartBean);

    void updateCart(CartBean cartBean);

    void showCartCount(CartCountBean cartCountBean);

    void showGoodsList(GoodsListBean goodsListBean);

    void showCartList(List<CartListBean> cartList);

}
