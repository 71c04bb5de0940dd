/*
 * Holds one page of order items that can enter after-sales; each record holds item data plus its
 * current request id, status and type. The outer page class is not Serializable but RecordsBean
 * is, so single records can travel on their own while the page cannot. Item fields have setters,
 * while orderReturnId, returnStatus and returnType are read-only.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description: 售后商品列表（分页）
 */
public class ServiceListBean {

    /**
     * Null when never assigned; current and pages tell whether a further page exists.
     */
    private List<RecordsBean> records; //当前页数据
    private int current; //当前页码
    private int pages; //总页数

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 一件可售后的商品。经 Intent 传递，所以可序列化
     */
    public static class RecordsBean implements Serializable {

        /**
         * ServiceDetailBean.OrderDescBean calls this same id simply id, so map between them by
         * meaning, not by name.
         */
        private String orderDetailId; //订单明细id
        private String orderStatus; //订单状态
        private String itemName; //商品名称
        private String picUrl; //图片
        private String specItemName; //规格
        private String amount; //数量
        private String totalPrice; //金额
        /**
         * Reads null when no request exists yet, alongside an empty returnStatus.
         */
        private String orderReturnId; //售后单id
        /**
         * Test for null and empty before comparing with "0" to "9", since empty means no request
         * yet.
         */
        private String returnStatus; //售后状态 "0".."9"，空为未申请
        /**
         * Only two codes are listed here, unlike OrderReturnBean, which also uses "2" for a
         * whole-order refund.
         */
        private String returnType; //售后类型 "0" 换货，"1" 退款

        public String getOrderDetailId() {
            return orderDetailId;
        }

        /**
         * Setters exist only for item fields, so a record built by hand always has null
         * after-sales fields.
         */
        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSpecItemName() {
            return specItemName;
        }

        public void setSpecItemName(String specItemName) {
            this.specItemName = specItemName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getOrderReturnId() {
            return orderReturnId;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public String getReturnType() {
            return returnType;
        }
    }
}
