/*
 * Holds one page of flash-sale results: four paging counters and a list of RecordsBean rows. Each
 * row ties an item and spec config to a flash config, and carries a discounted price next to
 * scVipPrice1. It also holds two int quantities, the activity amount and the amount left. Unset
 * ints read as 0, while unset strings and the records list read as null.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 限时抢购实体类
 */
public class FlashBean {

    /**
     * The paging counters are plain ints, so a value the server never sent reads as 0, not null.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Null until set, so check for null before iterating.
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

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A static nested row type, so rows can be created and read without a FlashBean instance.
     */
    public static class RecordsBean {

        private String noticeId;
        /**
         * activityLimit is a string code, unlike the int quantities below, and is null when unset.
         */
        private String activityLimit;
        private String flashConfigId;
        private String  itemSpecName;
        private String  describe;
        private String scVipPrice1;
        private String name;
        private String itemId;
        private String mainPicUrl;
        private String isAutotrophy;
        /**
         * Both quantities are ints and can be compared directly. If activityQty is the sale total,
         * the sold count is activityQty minus lastActivityQty: 100 and 30 give 70. A
         * lastActivityQty of 0 is the sold-out case in which the indexPicUrl comment says that
         * image is shown.
         */
        private int activityQty;
        /**
         * The prices stay strings, unlike the int quantities, so discountPrice and scVipPrice1
         * must be parsed before any comparison.
         */
        private String discountPrice;
        private int lastActivityQty;//剩余数量
        private String itemSpecConfigId;


        /**
         * A second image field independent of mainPicUrl; nothing in this class chooses between
         * them, so the caller does.
         */
        private String indexPicUrl; //抢完显示

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getItemSpecConfigId() {
            return itemSpecConfigId;
        }

        public void setItemSpecConfigId(String itemSpecConfigId) {
            this.itemSpecConfigId = itemSpecConfigId;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getLastActivityQty() {
            return lastActivityQty;
        }

        public void setLastActivityQty(int lastActivityQty) {
            this.lastActivityQty = lastActivityQty;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getFlashConfigId() {
            return flashConfigId;
        }

        public void setFlashConfigId(String flashConfigId) {
            this.flashConfigId = flashConfigId;
        }

        public int getActivityQty() {
            return activityQty;
        }

        public void setActivityQty(int activityQty) {
            this.activityQty = activityQty;
        }

        public String getActivityLimit() {
            return activityLimit;
        }

        public void setActivityLimit(String activityLimit) {
            this.activityLimit = activityLimit;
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

        public String getScVipPrice1() {
            return scVipPrice1;
        }

        public void setScVipPrice1(String scVipPrice1) {
            this.scVipPrice1 = scVipPrice1;
        }

        public String getIsAutotrophy() {
            return isAutotrophy;
        }

        public void setIsAutotrophy(String isAutotrophy) {
            this.isAutotrophy = isAutotrophy;
        }

        public String getItemSpecName() {
            return itemSpecName;
        }

        public void setItemSpecName(String itemSpecName) {
            this.itemSpecName = itemSpecName;
        }

        public String getIndexPicUrl() {
            return indexPicUrl;
        }

        public void setIndexPicUrl(String indexPicUrl) {
            this.indexPicUrl = indexPicUrl;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }
}
