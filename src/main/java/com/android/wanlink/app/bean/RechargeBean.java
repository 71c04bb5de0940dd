/*
 * Holds the result of a recharge request: only the order number for it.
 */
package com.android.wanlink.app.bean;

/**
 * description: 充值下单结果
 */
public class RechargeBean {

    private String orderNo; //订单号

    public String getOrderNo() {
        return orderNo;
    }
}
