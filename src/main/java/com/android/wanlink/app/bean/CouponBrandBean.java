/*
 * Holds a brand coupon's amounts, claim window and the user's claim state.
 */
package com.android.wanlink.app.bean;

/**
 * description: 品牌优惠券
 */
public class CouponBrandBean {

    private String id; //优惠券id
    /**
     * Held as text: "0" means the coupon can be claimed and "1" means it has been claimed.
     */
    private String userStatus; //"0" 可领取，"1" 已领取
    private String favMoney; //优惠金额
    /**
     * Minimum order amount, as text, at which the coupon becomes usable.
     */
    private String fulfilMoeny; //满多少可用
    private String receiveBeginTime; //领取开始时间
    private String receiveEndTime; //领取结束时间

    public String getId() {
        return id;
    }

    public String getUserStatus() {
        return userStatus;
    }

    /**
     * Lets the screen mark a coupon as claimed, by setting "1", without reloading the list.
     */
    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getFavMoney() {
        return favMoney;
    }

    public String getFulfilMoeny() {
        return fulfilMoeny;
    }

    public String getReceiveBeginTime() {
        return receiveBeginTime;
    }

    public String getReceiveEndTime() {
        return receiveEndTime;
    }
}
