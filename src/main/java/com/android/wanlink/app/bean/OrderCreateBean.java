/*
 * Holds the result of placing an order: the number that identifies it and the amount to pay, kept
 * as text.
 */
package com.android.wanlink.app.bean;

/**
 * description: 下单结果
 */
public class OrderCreateBean {

    private String orderNo; //订单号
    private String payable; //应付金额

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayable() {
        return payable;
    }
}
