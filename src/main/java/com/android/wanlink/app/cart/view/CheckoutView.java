/*
 * Screen callbacks for checkout, receiving the cart count through a show and an update callback, a
 * coupon list, a single AddressBean and the result of creating an order.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.OrderCreateBean;
import com.android.wanlink.base.BaseView;

public interface CheckoutView extends BaseView {

    void showCartCount(CartCountBean cartCountBean);

    void updateCartCount(CartCountBean cartCountBean);

    void showCoupons(CouponListBean couponListBean);

    void showAddress(AddressBean addressBeans);

    void showOrderCreated(OrderCreateBean orderCreateBean);
}
