/*
 * Holds the detail of one goods entry as plain fields with getters and setters, plus four nested
 * holder classes for its parts. The only logic is in the two lookups near the top. Both scan
 * itemSpecConfigList in order and compare each element's getId() with the id passed in. One
 * returns the matching element and the other returns its position. Every other member only stores
 * or returns a value. The nested ItemSpecConfigListBean repeats several top-level fields, such as
 * stockQty, the price fields and picUrl, but nothing here keeps the two copies in step.
 */
package com.android.wanlink.app.bean;

import android.text.TextUtils;

import java.util.List;

public class GoodsDetailBean {

    /**
     * Scalar values, prices and counts included, are kept as String. Nothing in this class parses
     * them, so a caller that compares or adds them must convert them itself and must allow for
     * null or non-numeric text.
     */
    private String itemSpecItemName;
    private String scVipPrice1;
    private String qualityGoods;
    private String describe;
    /**
     * This nested object and the other nested beans stay null until a setter stores one, so
     * callers should check before reading through them.
     */
    private ItemScItemLinkDtoBean itemScItemLinkDto;
    private ItemScItemSpecPramsBean itemScItemSpecPrams;
    /**
     * This top-level stockQty is separate from the stockQty on each ItemSpecConfigListBean, and
     * setting one does not change the other.
     */
    private String stockQty;
    private String afterSale;
    /**
     * Flag-like fields such as isReturn, isCoupon, isPostage, isCollect and isVipItem are strings,
     * and this class never decides which text counts as set.
     */
    private String isReturn;
    /**
     * The two lookups take their id as an argument and do not read this field, so a caller wanting
     * the config for this bean's own selection passes getItemSpecConfigId() in.
     */
    private String itemSpecConfigId;
    private String itemRebate;
    private String mainPicUrl;
    private String reviewNumber;
    private String isCoupon;
    private String flashConfigId;
    private String picUrl;
    private String status;
    private String mainWatermarkPic;
    private String name;
    private String isPostage;
    private String itemDesc;
    private String itemDescMobile;
    private String selfMention;
    private String id;
    private String isVipItem;
    private String isAutotrophy;
    private String isCollect;
    private String reviewScore;
    /**
     * This is the only list the class itself reads. The lookups walk it front to back and tolerate
     * it being null.
     */
    private List<ItemSpecConfigListBean> itemSpecConfigList;
    /**
     * Getters for this and the other list fields return the stored list reference itself, so
     * changes made through a returned list change this bean's state.
     */
    private List<GoodsBean> hotRecordList;
    private List<GoodsBean> hotSellList;
    private List<ReviewBean> itemReviewList;
    private List<ItemLabelRemarkListBean> itemLabelRemarkList;
    /**
     * label and labelList are stored independently, and neither is derived from the other here.
     */
    private String label;
    private List<String> labelList;
    private String scVipPrice2;

    /**
     * Returns the spec config whose id matches, or null if there is none.
     */
    public ItemSpecConfigListBean getItemSpecConfigListBean(String itemSpecConfigId) {
        // A null list, or a null or empty id (TextUtils.isEmpty covers both), gives null without
        // scanning anything.
        if (itemSpecConfigList != null && !TextUtils.isEmpty(itemSpecConfigId)) {
            // An empty list returns here with the same null the loop would have produced.
            if (itemSpecConfigList.size() == 0) {
                return null;
            }
            for (int i = 0; i < itemSpecConfigList.size(); i++) {
                ItemSpecConfigListBean itemSpecConfigListBean = itemSpecConfigList.get(i);
                // equals is called on the argument, which is known to be non-empty at this point,
                // so an element whose id is null just fails to match instead of throwing. With
                // duplicate ids the first element wins. For ids ["a","b","c"], "b" returns the
                // second element and "z" falls through to null.
                if (itemSpecConfigId.equals(itemSpecConfigListBean.getId())) {
                    return itemSpecConfigListBean;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the position of the spec config whose id matches, or 0 if there is none.
     */
    public int getItemSpecConfigListIndex(String itemSpecConfigId) {
        // index starts at 0 and is only changed by a match. A miss, a null list, an empty id and a
        // match at position 0 therefore all return 0, and callers cannot tell them apart by the
        // result alone.
        int index = 0;
        if (itemSpecConfigList != null && !TextUtils.isEmpty(itemSpecConfigId)) {
            if (itemSpecConfigList.size() == 0) {
                return index;
            }
            for (int i = 0; i < itemSpecConfigList.size(); i++) {
                ItemSpecConfigListBean itemSpecConfigListBean = itemSpecConfigList.get(i);
                if (itemSpecConfigId.equals(itemSpecConfigListBean.getId())) {
                    // For ids ["a","b","c"], "c" sets index to 2, while "x" leaves it at 0, the
                    // same value "a" yields.
                    index = i;
                    // Breaking at the first match means that with duplicate ids this method points
                    // at the same element getItemSpecConfigListBean returns.
                    break;
                }
            }
            return index;
        }
        return index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemSpecConfigId() {
        return itemSpecConfigId;
    }

    public void setItemSpecConfigId(String itemSpecConfigId) {
        this.itemSpecConfigId = itemSpecConfigId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getItemSpecItemName() {
        return itemSpecItemName;
    }

    public void setItemSpecItemName(String itemSpecItemName) {
        this.itemSpecItemName = itemSpecItemName;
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

    public String getItemDescMobile() {
        return itemDescMobile;
    }

    public void setItemDescMobile(String itemDescMobile) {
        this.itemDescMobile = itemDescMobile;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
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

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getReviewNumber() {
        return reviewNumber;
    }

    public void setReviewNumber(String reviewNumber) {
        this.reviewNumber = reviewNumber;
    }

    public String getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(String reviewScore) {
        this.reviewScore = reviewScore;
    }

    public ItemScItemSpecPramsBean getItemScItemSpecPrams() {
        return itemScItemSpecPrams;
    }

    public void setItemScItemSpecPrams(ItemScItemSpecPramsBean itemScItemSpecPrams) {
        this.itemScItemSpecPrams = itemScItemSpecPrams;
    }

    public String getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(String afterSale) {
        this.afterSale = afterSale;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public ItemScItemLinkDtoBean getItemScItemLinkDto() {
        return itemScItemLinkDto;
    }

    public void setItemScItemLinkDto(ItemScItemLinkDtoBean itemScItemLinkDto) {
        this.itemScItemLinkDto = itemScItemLinkDto;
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

    public String getMainWatermarkPic() {
        return mainWatermarkPic;
    }

    public void setMainWatermarkPic(String mainWatermarkPic) {
        this.mainWatermarkPic = mainWatermarkPic;
    }

    public String getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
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

    public String getIsVipItem() {
        return isVipItem;
    }

    public void setIsVipItem(String isVipItem) {
        this.isVipItem = isVipItem;
    }

    public List<ItemSpecConfigListBean> getItemSpecConfigList() {
        return itemSpecConfigList;
    }

    /**
     * Replacing the list changes what both lookups search on their next call, and the lookups keep
     * no cached result from the old list.
     */
    public void setItemSpecConfigList(List<ItemSpecConfigListBean> itemSpecConfigList) {
        this.itemSpecConfigList = itemSpecConfigList;
    }

    public List<GoodsBean> getHotRecordList() {
        return hotRecordList;
    }

    public void setHotRecordList(List<GoodsBean> hotRecordList) {
        this.hotRecordList = hotRecordList;
    }

    public List<GoodsBean> getHotSellList() {
        return hotSellList;
    }

    public void setHotSellList(List<GoodsBean> hotSellList) {
        this.hotSellList = hotSellList;
    }

    public List<ReviewBean> getItemReviewList() {
        return itemReviewList;
    }

    public void setItemReviewList(List<ReviewBean> itemReviewList) {
        this.itemReviewList = itemReviewList;
    }

    public List<ItemLabelRemarkListBean> getItemLabelRemarkList() {
        return itemLabelRemarkList;
    }

    public void setItemLabelRemarkList(List<ItemLabelRemarkListBean> itemLabelRemarkList) {
        this.itemLabelRemarkList = itemLabelRemarkList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }


    /**
     * Groups three string values reached through itemScItemSpecPrams, with no logic beyond storing
     * them.
     */
    public static class ItemScItemSpecPramsBean {

        private String productPlace;
        private String unitName;
        private String brandName;

        public String getProductPlace() {
            return productPlace;
        }

        public void setProductPlace(String productPlace) {
            this.productPlace = productPlace;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * One element of itemLabelRemarkList, holding its own id and time strings apart from the
     * enclosing bean.
     */
    public static class ItemLabelRemarkListBean {

        private String id;
        private String createTime;
        private String updateTime;
        /**
         * delFlag is a primitive boolean, so it reads false when never set, unlike the String
         * fields here, which read null.
         */
        private boolean delFlag;
        private String page;
        private String keyword;
        private String fields;
        private String labelName;
        /**
         * isShow stays a String even though delFlag beside it is a boolean, so the two need
         * different checks.
         */
        private String isShow;
        private String labelRemark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isDelFlag() {
            return delFlag;
        }

        public void setDelFlag(boolean delFlag) {
            this.delFlag = delFlag;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getFields() {
            return fields;
        }

        public void setFields(String fields) {
            this.fields = fields;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getLabelRemark() {
            return labelRemark;
        }

        public void setLabelRemark(String labelRemark) {
            this.labelRemark = labelRemark;
        }
    }

    /**
     * Holds one linked entry for the enclosing bean, and its id, name and mainPicUrl are separate
     * from the fields of the same names on GoodsDetailBean.
     */
    public static class ItemScItemLinkDtoBean {

        private String id;
        private String describe;
        private String name;
        private String linkUrl;
        private String mainPicUrl;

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

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * One element of itemSpecConfigList, and its getId() is the value both lookups in the
     * enclosing class match against.
     */
    public static class ItemSpecConfigListBean {

        /**
         * Fields such as flashConfigId, stockQty, itemRebate, itemSpecItemName, picUrl and the two
         * scVipPrice values also exist on GoodsDetailBean, and each copy is set and read on its
         * own.
         */
        private String flashNoticeId;
        private String flashConfigId;
        private String activityLimit;
        private String activityMemberLimit;
        private String stockQty;
        /**
         * startTime and endTime are plain strings, and nothing here parses them or checks that one
         * comes before the other.
         */
        private String startTime;
        private String id;
        private String discountPrice;
        private String activityQty;
        private String itemRebate;
        private String itemSpecItemName;
        private String picUrl;
        private String priceSpread;
        /**
         * isDefault is not consulted by either lookup, so picking a default config from the list
         * is left to callers.
         */
        private String isDefault;
        private String scVipPrice1;
        /**
         * itemRebate2 is stored beside itemRebate with no relation enforced between the two.
         */
        private String itemRebate2;
        private String endTime;
        private String scVipPrice2;
        private String lastActivityQty;
        private String watermarkPic;
        private String isWelfareItem;

        public String getIsWelfareItem() {
            return isWelfareItem;
        }

        public void setIsWelfareItem(String isWelfareItem) {
            this.isWelfareItem = isWelfareItem;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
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

        public String getItemSpecItemName() {
            return itemSpecItemName;
        }

        public void setItemSpecItemName(String itemSpecItemName) {
            this.itemSpecItemName = itemSpecItemName;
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

        public String getItemRebate2() {
            return itemRebate2;
        }

        public void setItemRebate2(String itemRebate2) {
            this.itemRebate2 = itemRebate2;
        }

        public String getPriceSpread() {
            return priceSpread;
        }

        public void setPriceSpread(String priceSpread) {
            this.priceSpread = priceSpread;
        }

        public String getWatermarkPic() {
            return watermarkPic;
        }

        public void setWatermarkPic(String watermarkPic) {
            this.watermarkPic = watermarkPic;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getActivityQty() {
            return activityQty;
        }

        public void setActivityQty(String activityQty) {
            this.activityQty = activityQty;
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

        public String getLastActivityQty() {
            return lastActivityQty;
        }

        public void setLastActivityQty(String lastActivityQty) {
            this.lastActivityQty = lastActivityQty;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFlashNoticeId() {
            return flashNoticeId;
        }

        public void setFlashNoticeId(String flashNoticeId) {
            this.flashNoticeId = flashNoticeId;
        }

        public String getFlashConfigId() {
            return flashConfigId;
        }

        public void setFlashConfigId(String flashConfigId) {
            this.flashConfigId = flashConfigId;
        }
    }

}
