/*
 * Holds one page of fans. Each fan carries profile counts, a VIP grade text and a follow state
 * that the screen can change in place.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 粉丝列表（分页）
 */
public class FansBean {

    /**
     * Has no initializer, so it is null when the response omits it.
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
     * 一个粉丝
     */
    public static class RecordsBean {

        private String userId; //用户id
        private String headImg; //头像
        private String userName; //昵称
        private String fansCount; //粉丝数
        private String newsCount; //动态数
        /**
         * The grade is text such as "00" or "01", not a number.
         */
        private String vipGrade; //会员等级 "00"/"01"
        /**
         * Integer state: 0 means not followed, 1 means followed, and any other value means mutual
         * follow.
         */
        private int userStatus; //0 未关注，1 已关注，其他 相互关注；回关后界面置 2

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

        /**
         * Used after following a fan back, where the screen sets 2 to show a mutual follow without
         * reloading.
         */
        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }
    }
}
