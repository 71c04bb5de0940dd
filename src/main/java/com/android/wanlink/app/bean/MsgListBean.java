/*
 * Holds one page of messages: records holds the rows, and current and pages drive paging. Each
 * record carries its type and handling state, and only dealStatus can change after filling, so a
 * handled item can be updated in place.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 消息列表（分页）
 */
public class MsgListBean {

    /**
     * Null rather than empty when never assigned; when current equals pages, no later page
     * remains.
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
     * 一条消息
     */
    public static class RecordsBean {

        private String id; //消息id
        /**
         * Compare as text; only type "16" is marked as needing handling, so dealStatus matters for
         * those rows.
         */
        private String type; //类型，"16" 为需要处理的申请
        private String dealStatus; //处理状态 "0"未处理 "1" "2"
        private String title; //标题
        private String createTime; //时间
        private String content; //内容

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getDealStatus() {
            return dealStatus;
        }

        /**
         * Changes only this record in memory; the page's list holds this same object, so anything
         * reading the list sees the new state.
         */
        public void setDealStatus(String dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
