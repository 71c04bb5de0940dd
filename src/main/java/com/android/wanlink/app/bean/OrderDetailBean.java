/*
 * Holds what an order detail view shows: number, status codes, items, delivery contact and money
 * fields. Money values are text, so any sum or comparison needs parsing first. orderListDetails
 * starts as an empty list rather than null.
 */
package com.android.wanlink.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 订单详情
 */
public class OrderDetailBean {

    private String orderNo; //订单号
    /**
     * Status codes are text from "1" to "6", so compare with equals, not ==.
     */
    private String orderStatus; //订单状态 "1".."6"
    private String isCus; //售后状态
    /**
     * Starting empty means getOrderListDetails can be iterated even when no items were assigned.
     */
    private List<OrderListDetailsBean> orderListDetails = new ArrayList<>(); //订单商品
    private String deliverType; //配送方式 "2" 邮寄
    private String vipName; //收货人
    private String vipMobile; //电话
    private String vipDetailAddress; //收货地址
    private String vare; //运费
    /**
     * favMoney, payment and payable are independent text values; this class does not compute
     * payable from the others.
     */
    private String favMoney; //优惠金额
    private String payment; //商品总额
    private String payable; //应付金额
    private String orderTime; //下单时间

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getIsCus() {
        return isCus;
    }

    public List<OrderListDetailsBean> getOrderListDetails() {
        return orderListDetails;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public String getVipName() {
        return vipName;
    }

    public String getVipMobile() {
        return vipMobile;
    }

    public String getVipDetailAddress() {
        return vipDetailAddress;
    }

    public String getVare() {
        return vare;
    }

    public String getFavMoney() {
        return favMoney;
    }

    public String getPayment() {
        return payment;
    }

    public String getPayable() {
        return payable;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
