/*
 * Represents one shopping-cart row. Goods, spec, price and stock data from the server sit in
 * private fields with accessors. Public fields hold per-row state and have no accessors, so they
 * are read and written directly; they start as false or as empty strings. Every server value is a
 * string, so quantity and price math needs parsing first. Private fields without an initializer
 * start as null.
 */
package com.android.wanlink.app.bean;

/**
 * description: 购物车
 */
public class CartListBean {
    /**
     * No default: like every private field below, this stays null until its setter runs.
     */
    private String id;
    /**
     * These accessor-free flags start false, so a new row is neither open, checked nor marked
     * flash until code sets them.
     */
    public boolean isOpen = false;
    public boolean isCheck = false;
    public boolean isFlash = false; //是否限时抢购商品，默认不是
    /**
     * price and remark start as empty strings rather than null, so they can be shown or
     * concatenated without a null check; an empty price still fails a numeric parse.
     */
    public String price = "";
    public String remark = "";

    /**
     * The quantity is a string, so a line total needs both values parsed first: for example,
     * amount "2" with a price of "9.90" gives 19.80.
     */
    private String amount;//购买数量
    private String branchId;//商品所属门店 id
    private String specConfigId;
    private String itemId;
    private String picUrl;//商品图片
    /**
     * Three price tiers are stored side by side; this class never picks one, so choosing the tier
     * that applies is left to the caller.
     */
    private String scVipPrice1;//商城v1会员价
    private String scVipPrice2;//商城v2会员价
    private String scVipPrice3;//商城v3会员价
    private String itemName;//商品名称
    private String specName;//规格名称
    private String specItemName;//规格单位
    /**
     * The flag fields below hold string codes. Compare with the literal first, as in
     * "1".equals(status), because an unset field is null.
     */
    private String isAutotrophy;//1自动打烊0不自动
    private String stockQty;//库存数量
    private String isPostage;//1免邮0不免邮
    private String inviteCode; //判断是否可以加入购物车
    private String status; //是否审核通过，1通过0未通过
    private String maxMakeMoney; //0免费
    /**
     * The discount fields carry a quantity, a price, a status and a begin/end time pair as raw
     * strings; nothing here parses the times or checks the current time against them.
     */
    private String discountQty;
    private String discountPrice;
    private String discountStatus;
    private String discountEndTime;
    private String discountBeginTime;
    private String activityLimit; //活动是否重复，0重复，1一次
    private String activityMemberLimit; //是否会员，0会员，1一次
    /**
     * Flag polarity differs across fields: per their comments, "0" marks a VIP item here and "0"
     * means repeatable in activityLimit, while "1" is the positive value in status and isPostage.
     */
    private String isVipItem; //是否Vip,0是vip商品，1不是

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getSpecConfigId() {
        return specConfigId;
    }

    public void setSpecConfigId(String specConfigId) {
        this.specConfigId = specConfigId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getScVipPrice1() {
        return scVipPrice1;
    }

    public void setScVipPrice1(String scVipPrice1) {
        this.scVipPrice1 = scVipPrice1;
    }

    public String getScVipPrice2() {
        return scVipPrice2;
    }

    public void setScVipPrice2(String scVipPrice2) {
        this.scVipPrice2 = scVipPrice2;
    }

    public String getScVipPrice3() {
        return scVipPrice3;
    }

    public void setScVipPrice3(String scVipPrice3) {
        this.scVipPrice3 = scVipPrice3;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecItemName() {
        return specItemName;
    }

    public void setSpecItemName(String specItemName) {
        this.specItemName = specItemName;
    }

    public String getIsAutotrophy() {
        return isAutotrophy;
    }

    public void setIsAutotrophy(String isAutotrophy) {
        this.isAutotrophy = isAutotrophy;
    }

    public String getStockQty() {
        return stockQty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    public String getIsPostage() {
        return isPostage;
    }

    public void setIsPostage(String isPostage) {
        this.isPostage = isPostage;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMaxMakeMoney() {
        return maxMakeMoney;
    }

    public void setMaxMakeMoney(String maxMakeMoney) {
        this.maxMakeMoney = maxMakeMoney;
    }

    public String getDiscountQty() {
        return discountQty;
    }

    public void setDiscountQty(String discountQty) {
        this.discountQty = discountQty;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountStatus() {
        return discountStatus;
    }

    public void setDiscountStatus(String discountStatus) {
        this.discountStatus = discountStatus;
    }

    public String getDiscountEndTime() {
        return discountEndTime;
    }

    public void setDiscountEndTime(String discountEndTime) {
        this.discountEndTime = discountEndTime;
    }

    public String getDiscountBeginTime() {
        return discountBeginTime;
    }

    public void setDiscountBeginTime(String discountBeginTime) {
        this.discountBeginTime = discountBeginTime;
    }

    public String getActivityLimit() {
        return activityLimit;
    }

    public void setActivityLimit(String activityLimit) {
        this.activityLimit = activityLimit;
    }

    public String getActivityMemberLimit() {
        return activityMemberLimit;
    }

    public void setActivityMemberLimit(String activityMemberLimit) {
        this.activityMemberLimit = activityMemberLimit;
    }

    public String getIsVipItem() {
        return isVipItem;
    }

    public void setIsVipItem(String isVipItem) {
        this.isVipItem = isVipItem;
    }
}
