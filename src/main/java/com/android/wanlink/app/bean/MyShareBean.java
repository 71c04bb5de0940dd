/*
 * Combines one page of shared orders with totals across them: page holds records plus current and
 * pages, and myShareCount holds the order count and amount. The two parts are separate objects,
 * and either reads null if never assigned.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 我的分享：分页的订单和合计
 */
public class MyShareBean {

    private PageBean page; //分页列表
    private MyShareCountBean myShareCount; //合计

    public PageBean getPage() {
        return page;
    }

    public MyShareCountBean getMyShareCount() {
        return myShareCount;
    }

    /**
     * 分页的分享订单
     */
    public static class PageBean {

        /**
         * Null rather than empty when unset; when current equals pages, no later page is left to
         * request.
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
    }

    /**
     * 合计
     */
    public static class MyShareCountBean {

        /**
         * Both totals are text, so summing or formatting them needs parsing first.
         */
        private String orderNum; //订单数
        private String totalPrice; //订单金额

        public String getOrderNum() {
            return orderNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }

    /**
     * 一笔分享订单
     */
    public static class RecordsBean {

        private String headImg; //头像
        private String nickName; //昵称
        /**
         * Holds the payment time, even though the field is named createTime.
         */
        private String createTime; //支付时间
        private String totalPrice; //订单金额

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
