/*
 * Describes one line of an order: the item, its chosen spec, price figures and several status
 * flags, all stored as strings. The bean only stores and returns values, with no conversion,
 * validation or derived field. For example, totalPrice is not computed here from dealPrice and
 * amount, so the three may disagree. OrderListBean.RecordsBean holds a list of these objects.
 */
package com.android.wanlink.app.bean;

public class OrderListDetailsBean {

    /**
     * Every field starts as null, so a value absent from the source data stays null rather than
     * becoming an empty string.
     */
    private String afterSaleId;
    private String itemId;
    private String specItemConfigId;
    /**
     * Flag fields such as isReturn, isReview and isVipItem are strings rather than booleans, so
     * test them by string comparison. This class does not fix their allowed values.
     */
    private String isReturn;
    private String itemName;
    private String specItemName;
    /**
     * dealPrice, amount and totalPrice are strings, so they must be parsed explicitly before any
     * arithmetic, such as multiplying a price by a quantity.
     */
    private String dealPrice;
    private String amount;
    private String cusStatus;
    private String picUrl;
    private String detailId;
    private String isReview;
    private String status;
    private String isVipItem;
    private String totalPrice;

    public String getAfterSaleId() {
        return afterSaleId;
    }

    public void setAfterSaleId(String afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSpecItemConfigId() {
        return specItemConfigId;
    }

    public void setSpecItemConfigId(String specItemConfigId) {
        this.specItemConfigId = specItemConfigId;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSpecItemName() {
        return specItemName;
    }

    public void setSpecItemName(String specItemName) {
        this.specItemName = specItemName;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCusStatus() {
        return cusStatus;
    }

    public void setCusStatus(String cusStatus) {
        this.cusStatus = cusStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getIsReview() {
        return isReview;
    }

    public void setIsReview(String isReview) {
        this.isReview = isReview;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsVipItem() {
        return isVipItem;
    }

    public void setIsVipItem(String isVipItem) {
        this.isVipItem = isVipItem;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }


}
