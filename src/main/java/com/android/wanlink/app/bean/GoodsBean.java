/*
 * Models one product entry: identity, name, images, two price tiers, stock and sales, several
 * string-coded flags, and label data held both as one string and as a list. Every string field
 * starts null and saleCount starts at 0 when unset. Display code therefore needs null checks on
 * everything except the sales count.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 商品实体类
 */

public class GoodsBean {
    /**
     * id identifies the product, while itemSpecConfigId and flashConfigId refer to a spec config
     * and a flash-sale config; each stays null when not set.
     */
    private String id; //商品id
    private String name; //商品名称
    private String mainPicUrl; //商品图片
    private String scVipPrice1; //vip1价格
    private String scVipPrice2; //vip2价格
    /**
     * stockQty is a string while saleCount is an int, so stock math needs parsing but the sales
     * count does not: a sold-out check must parse "0" first.
     */
    private String stockQty; //库存数量
    private String itemRebate; //商品比例和活动比例
    /**
     * Flag polarity differs: per their comments, status, isAutotrophy, isPostage and isReturn
     * treat "1" as yes, but selfMention treats "0" as supported, so check each field's codes
     * before comparing.
     */
    private String status;//上架状态 0 下架，1 上架
    private String isAutotrophy;//自动打烊 0 否，1 是
    private String itemSpecConfigId; //规格id
    private String itemSpecItemName;//规格名称 单位：支
    private String isPostage;//是否可以使用免邮券 0 否，1 是
    private String selfMention;     //是否支持自提，0:支持，1:不支持
    private String isReturn; //是否七天无理由退货，1是，0否
    /**
     * The watermarked image is kept apart from mainPicUrl; nothing here decides which one is
     * displayed.
     */
    private String mainWatermarkPic; //带水印的
    private String qualityGoods; //是否优质商品
    /**
     * label and labelList are stored independently; setting one does not update the other, so a
     * caller that fills only label still gets a null labelList.
     */
    private String label; //标签
    private String flashConfigId; //限时抢购配置id
    /**
     * setLabelList stores the list reference as given, so changes made to that list elsewhere show
     * through getLabelList.
     */
    private List<String> labelList; //标签集合
    private int saleCount; //销量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getIsAutotrophy() {
        return isAutotrophy;
    }

    public void setIsAutotrophy(String isAutotrophy) {
        this.isAutotrophy = isAutotrophy;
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

    public String getItemSpecConfigId() {
        return itemSpecConfigId;
    }

    public void setItemSpecConfigId(String itemSpecConfigId) {
        this.itemSpecConfigId = itemSpecConfigId;
    }

    public String getItemSpecItemName() {
        return itemSpecItemName;
    }

    public void setItemSpecItemName(String itemSpecItemName) {
        this.itemSpecItemName = itemSpecItemName;
    }

    public String getIsPostage() {
        return isPostage;
    }

    public void setIsPostage(String isPostage) {
        this.isPostage = isPostage;
    }

    public String getStockQty() {
        return stockQty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    public String getItemRebate() {
        return itemRebate;
    }

    public void setItemRebate(String itemRebate) {
        this.itemRebate = itemRebate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public String getMainWatermarkPic() {
        return mainWatermarkPic;
    }

    public void setMainWatermarkPic(String mainWatermarkPic) {
        this.mainWatermarkPic = mainWatermarkPic;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getQualityGoods() {
        return qualityGoods;
    }

    public void setQualityGoods(String qualityGoods) {
        this.qualityGoods = qualityGoods;
    }

    public String getSelfMention() {
        return selfMention;
    }

    public void setSelfMention(String selfMention) {
        this.selfMention = selfMention;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFlashConfigId() {
        return flashConfigId;
    }

    public void setFlashConfigId(String flashConfigId) {
        this.flashConfigId = flashConfigId;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
