/*
 * Two callbacks, one receiving a CouponListBean and the other a CouponReciveBean; neither returns
 * a value.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.base.BaseView;

public interface CouponView extends BaseView {

    void showCouponList(CouponListBean couponListBean);

    void showCouponReceive(CouponReciveBean couponReciveBean);

}
