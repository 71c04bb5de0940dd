/*
 * Screen callbacks for a goods detail page, receiving the goods details, cart data, the cart count
 * through a show and an update callback, a coupon list, the result of receiving a coupon, a flash
 * notice, and plain text messages, plus a hideLoading2 call to end one loading state.
 */
package com.android.wanlink.app.cart.view;

import com.android.wanlink.app.bean.CartBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.bean.GoodsDetailBean;
import com.android.wanlink.base.BaseView;

public interface GoodsDetailView extends BaseView {

    void showCart(CartBean cartBean);

    void showCartCount(CartCountBean cartCountBean);

    void updateCartCount(CartCountBean cartCountBean);

    void showCoupons(CouponListBean couponBeen);

    void showCouponReceived(CouponReciveBean bean);

    void showFlashNotice(FlashNoticeBean flashNoticeBean);

    void showGoodsDetail(GoodsDetailBean goodsDetailBean);

    void showMessage(String str);

    void hideLoading2();

}
