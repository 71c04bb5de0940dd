/*
 * Holds one page of followed users, with profile counts, a VIP grade text and a read-only follow
 * state.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 关注列表（分页）
 */
public class FollowBean {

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
     * 一个关注的人
     */
    public static class RecordsBean {

        private String userId; //用户id
        private String headImg; //头像
        private String userName; //昵称
        private String fansCount; //粉丝数
        private String newsCount; //动态数
        private String vipGrade; //会员等级 "00"/"01"
        /**
         * 1 means a one-way follow, and any other value means mutual follow; there is no setter
         * here.
         */
        private int userStatus; //1 已关注，其他 相互关注

        public String getUserId() {
            return userId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getNewsCount() {
            return newsCount;
        }

        public String getVipGrade() {
            return vipGrade;
        }

        public int getUserStatus() {
            return userStatus;
        }
    }
}
