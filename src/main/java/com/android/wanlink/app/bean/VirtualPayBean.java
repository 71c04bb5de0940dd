/*
 * Result of placing a virtual-item order: the order number and the amount to pay, both held as
 * text.
 */
package com.android.wanlink.app.bean;

/**
 * description: 虚拟商品下单结果
 */
public class VirtualPayBean {

    private String orderNo; //订单号
    private String payment; //支付金额

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayment() {
        return payment;
    }
}
