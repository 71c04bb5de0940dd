/*
 * Holds one page of results: the four int counters total, size, current and pages, plus a records
 * list whose elements are the nested RecordsBean. The counters are stored as given, and nothing
 * here checks that records.size() agrees with size or that current lies within pages. Each record
 * is a flat set of string fields plus a labelList, exposed through getters and setters with no
 * logic.
 */
package com.android.wanlink.app.bean;

import java.util.List;

public class MemberGoodsBean {

    /**
     * The int counters default to 0 when never set, so an unset page reads as zero total and zero
     * pages rather than null.
     */
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * records stays null until setRecords runs, and getRecords returns the stored list itself, so
     * an empty page and an unset one differ, null versus an empty list.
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
     * This RecordsBean shares its simple name with IntegralBean.RecordsBean in the same package,
     * so code using both must refer to them through their outer class.
     */
    public static class RecordsBean  {

        /**
         * All scalar fields are strings, counts and prices included, such as saleCount, stockQty
         * and scVipPrice1. Callers must parse them and allow for null or non-numeric text.
         */
        private String isNew;
        private String isReturn;
        private String itemRebate;
        private String stockQty;
        private String name;
        private String id;
        private String mainWatermarkPic;
        private String mainPicUrl;
        private String itemSpecItemName;
        /**
         * Flag-like fields such as isNew, isReturn, isPostage and isAutotrophy are strings, and
         * this class does not decide which text means set.
         */
        private String isAutotrophy;
        private String scVipPrice2;
        private String selfMention;
        private String saleCount;
        private String qualityGoods;
        private String itemSpecConfigId;
        private String isPostage;
        private String label;
        private String activityLimit;
        private String scVipPrice1;
        private String status;
        private String flashConfigId;

        public String getActivityLimit() {
            return activityLimit;
        }

        public void setActivityLimit(String activityLimit) {
            this.activityLimit = activityLimit;
        }

        public String getFlashConfigId() {
            return flashConfigId;
        }

        public void setFlashConfigId(String flashConfigId) {
            this.flashConfigId = flashConfigId;
        }

        /**
         * labelList is declared among the accessors, but Java field order has no effect here, so
         * it behaves like the fields above. It starts null and is stored apart from label, with
         * neither built from the other.
         */
        private List<String> labelList;



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsAutotrophy() {
            return isAutotrophy;
        }

        public void setIsAutotrophy(String isAutotrophy) {
            this.isAutotrophy = isAutotrophy;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public String getIsPostage() {
            return isPostage;
        }

        public void setIsPostage(String isPostage) {
            this.isPostage = isPostage;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public String getItemRebate() {
            return itemRebate;
        }

        public void setItemRebate(String itemRebate) {
            this.itemRebate = itemRebate;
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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMainPicUrl() {
            return mainPicUrl;
        }

        public void setMainPicUrl(String mainPicUrl) {
            this.mainPicUrl = mainPicUrl;
        }

        public String getMainWatermarkPic() {
            return mainWatermarkPic;
        }

        public void setMainWatermarkPic(String mainWatermarkPic) {
            this.mainWatermarkPic = mainWatermarkPic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQualityGoods() {
            return qualityGoods;
        }

        public void setQualityGoods(String qualityGoods) {
            this.qualityGoods = qualityGoods;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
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

        public String getSelfMention() {
            return selfMention;
        }

        public void setSelfMention(String selfMention) {
            this.selfMention = selfMention;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStockQty() {
            return stockQty;
        }

        public void setStockQty(String stockQty) {
            this.stockQty = stockQty;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * record.
         */
        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }
    }
}
