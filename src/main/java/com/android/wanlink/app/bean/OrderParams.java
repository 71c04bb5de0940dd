/*
 * Gathers the values sent when an order is placed, with defaults set so that a new object already
 * has every string field filled. Each string field starts non-null, either empty or a fixed code
 * such as payment "0" or isInvoice "2", so callers only set what differs. orderDetailJson is the
 * one field left null and must be set before the item lines are read. Setters accept any string,
 * including null, which replaces the default.
 */
package com.android.wanlink.app.bean;

import java.util.List;

public class OrderParams {
    private String payment = "0"; // 0微信，1支付宝
    private String vipWords = ""; //备注信息
    private String vare = ""; //运费
    private String couponId = ""; // 优惠券id
    /**
     * Both coupon amounts default to "0" rather than empty, so reading them as numbers gives zero
     * when no coupon has been set.
     */
    private String couponPrice = "0"; // 优惠券金额
    private String totalCouponPrice = "0"; // 总优惠券金额
    /**
     * Starts empty and is not derived here from vare or the coupon amounts, so the caller must
     * compute it and set it.
     */
    private String payable = ""; // 应付金额
    private String deliverType = ""; // 配送方式（0邮寄，1门店自提）
    private String vipName = ""; // 买家昵称
    private String vipMobile = ""; // 买家联系方式
    private String vipAddress = ""; // 买家详细住址
    private String vipAddressId = ""; // 买家收货地址Id
    private String storeId = ""; //门店Id
    private String isInvoice = "2"; // 是否需要发票（1需要，2不需要）
    private String invoiceId = ""; // 发票Id
    /**
     * The only field left null, so a request built without calling setOrderDetailJson carries no
     * item list at all.
     */
    private List<ItemParams> orderDetailJson;

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getVipWords() {
        return vipWords;
    }

    public void setVipWords(String vipWords) {
        this.vipWords = vipWords;
    }

    public String getVare() {
        return vare;
    }

    public void setVare(String vare) {
        this.vare = vare;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getTotalCouponPrice() {
        return totalCouponPrice;
    }

    public void setTotalCouponPrice(String totalCouponPrice) {
        this.totalCouponPrice = totalCouponPrice;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipMobile() {
        return vipMobile;
    }

    public void setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
    }

    public String getVipAddress() {
        return vipAddress;
    }

    public void setVipAddress(String vipAddress) {
        this.vipAddress = vipAddress;
    }

    public String getVipAddressId() {
        return vipAddressId;
    }

    public void setVipAddressId(String vipAddressId) {
        this.vipAddressId = vipAddressId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * Returns the stored list rather than a copy, so changes made through it affect this object.
     */
    public List<ItemParams> getOrderDetailJson() {
        return orderDetailJson;
    }

    public void setOrderDetailJson(List<ItemParams> orderDetailJson) {
        this.orderDetailJson = orderDetailJson;
    }
}
