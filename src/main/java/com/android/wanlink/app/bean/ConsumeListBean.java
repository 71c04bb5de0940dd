/*
 * Wraps team spending details as one page of ConsumeBean rows plus an overall summary. Each part
 * sits in its own nested object, so either one can be null independently.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 团队消费明细：分页列表和合计
 */
public class ConsumeListBean {

    /**
     * The paging fields live inside this nested object, not at the top level as in the other list
     * beans.
     */
    private PageBean page; //分页列表
    private ConsumeCountBean consumeCount; //合计

    public PageBean getPage() {
        return page;
    }

    public ConsumeCountBean getConsumeCount() {
        return consumeCount;
    }

    /**
     * 分页的消费记录
     */
    public static class PageBean {

        private List<ConsumeBean> records; //当前页数据
        private int current; //当前页码
        private int pages; //总页数

        public List<ConsumeBean> getRecords() {
            return records;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }
    }

    /**
     * 合计
     */
    public static class ConsumeCountBean {

        /**
         * The summary counts and amount are text, so they must be parsed before any arithmetic.
         */
        private String teamCount; //团队人数
        private String orderNum; //订单数
        private String totalPrice; //订单金额

        public String getTeamCount() {
            return teamCount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
