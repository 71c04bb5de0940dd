/*
 * Holds one page of invitees: records holds the rows, and current and pages tell whether more
 * follow; for example current 2 with pages 3 leaves one page to load.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 邀请明细（分页）
 */
public class InviteListBean {

    /**
     * Null rather than empty when never assigned, so check before iterating.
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
     * 一个被邀请的人
     */
    public static class RecordsBean {

        private String headImg; //头像
        private String nickName; //昵称
        /**
         * Date and time share this one string, so showing them apart means splitting on the space.
         */
        private String time; //时间 "日期 时间"
        private String amount; //获得积分

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
