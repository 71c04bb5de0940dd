/*
 * Models one page of an order listing. The outer bean holds the paging counters and a list of
 * RecordsBean orders, and each order carries its own list of OrderListDetailsBean lines. Setters
 * store whatever is passed and getters return the same objects, so the list returned by getRecords
 * is the one that was set, and changes to it show through the bean. Nothing keeps total, size,
 * current and pages consistent with each other or with the length of records, so callers that
 * compute page positions must not assume they agree.
 */
package com.android.wanlink.app.bean;

import java.util.List;

public class OrderListBean {

    /**
     * The four paging counters are independent ints that all default to 0, so a bean that was
     * never filled reports zero total and zero pages rather than failing.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Stays null until setRecords is called. An unset list and an empty page are different states,
     * so callers must check for null before iterating.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing records through it changes
     * this bean.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Every field of an order record is a String, including amounts, times and flags, so callers
     * need string equality or explicit parsing to compare status values or add up totals.
     */
    public static class RecordsBean {

        private String orderNo;
        private String memberId;
        private String vare;
        private String payable;
        private String orderStatus;
        /**
         * Spelled isCancle in the field and both accessors, so code that looks this value up by
         * name has to use that spelling.
         */
        private String isCancle;
        private String deliverType;
        private String isInvoice;
        private String favMoney;
        private String detail;
        private String vipMobile;
        private String vipDetailAddress;
        private String vipName;
        private String brandAddr;
        /**
         * Spelled totoalAmount in the field and both accessors, so code that reads the value by
         * name must match it exactly. It is not derived from payable, vare or favMoney here.
         */
        private String totoalAmount;
        private String isCus;
        private String deliverNo;
        private String orderTime;
        /**
         * Each record owns a separate detail list, which stays null until setOrderListDetails is
         * called.
         */
        private List<OrderListDetailsBean> orderListDetails;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getVare() {
            return vare;
        }

        public void setVare(String vare) {
            this.vare = vare;
        }

        public String getPayable() {
            return payable;
        }

        public void setPayable(String payable) {
            this.payable = payable;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getIsCancle() {
            return isCancle;
        }

        public void setIsCancle(String isCancle) {
            this.isCancle = isCancle;
        }

        public String getDeliverType() {
            return deliverType;
        }

        public void setDeliverType(String deliverType) {
            this.deliverType = deliverType;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public void setIsInvoice(String isInvoice) {
            this.isInvoice = isInvoice;
        }

        public String getFavMoney() {
            return favMoney;
        }

        public void setFavMoney(String favMoney) {
            this.favMoney = favMoney;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getVipMobile() {
            return vipMobile;
        }

        public void setVipMobile(String vipMobile) {
            this.vipMobile = vipMobile;
        }

        public String getVipDetailAddress() {
            return vipDetailAddress;
        }

        public void setVipDetailAddress(String vipDetailAddress) {
            this.vipDetailAddress = vipDetailAddress;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getBrandAddr() {
            return brandAddr;
        }

        public void setBrandAddr(String brandAddr) {
            this.brandAddr = brandAddr;
        }

        public String getTotoalAmount() {
            return totoalAmount;
        }

        public void setTotoalAmount(String totoalAmount) {
            this.totoalAmount = totoalAmount;
        }

        public String getIsCus() {
            return isCus;
        }

        public void setIsCus(String isCus) {
            this.isCus = isCus;
        }

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * Returns the stored reference, so changes made to the returned list affect this record.
         */
        public List<OrderListDetailsBean> getOrderListDetails() {
            return orderListDetails;
        }

        public void setOrderListDetails(List<OrderListDetailsBean> orderListDetails) {
            this.orderListDetails = orderListDetails;
        }


    }
}
