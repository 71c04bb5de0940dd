/*
 * Holds the id of the coupon that was just claimed.
 */
package com.android.wanlink.app.bean;

/**
 * description: 领取优惠券的结果
 */
public class CouponReciveBean {

    private String couponId; //优惠券id

    public String getCouponId() {
        return couponId;
    }
}
