/*
 * Holds my-team data: one page of members and counts per level. teammateDetails wraps the records
 * with current and pages, and teammateCount holds normal, vip, manager and total as text. Each
 * member record carries its role code, contact, join time and sales figures. Any nested part reads
 * null if never assigned.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 我的团队：成员分页列表和各级人数
 */
public class TeamDetailBean {

    private TeammateDetailsBean teammateDetails; //成员列表
    private TeammateCountBean teammateCount; //人数统计

    public TeammateDetailsBean getTeammateDetails() {
        return teammateDetails;
    }

    public TeammateCountBean getTeammateCount() {
        return teammateCount;
    }

    /**
     * 分页的成员
     */
    public static class TeammateDetailsBean {

        /**
         * Null rather than empty when unset; when current equals pages, no later page remains.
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
     * 各级人数
     */
    public static class TeammateCountBean {

        private String normal; //普通
        private String vip; //会员
        private String manager; //经理
        /**
         * Delivered as its own value; this class does not check it against normal plus vip plus
         * manager.
         */
        private String total; //合计

        public String getNormal() {
            return normal;
        }

        public String getVip() {
            return vip;
        }

        public String getManager() {
            return manager;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * 一个团队成员
     */
    public static class RecordsBean {

        private String memberId; //会员id
        /**
         * Test for both null and empty before treating the number as hidden.
         */
        private String mobile; //手机号，空时可申请查看
        private String headImg; //头像
        private String nickName; //昵称
        private String time; //加入时间
        /**
         * Role codes are text; "4", "3" and "2" are named, and any other value, null included,
         * counts as a normal member.
         */
        private String roleType; //角色 4合伙人 3销售经理 2星悦卡会员，其他普通会员
        /**
         * inviteNum, totalPrice and orderNum are text, so sorting by them needs numeric parsing,
         * because string order puts "10" before "9".
         */
        private String inviteNum; //邀请人数
        private String totalPrice; //消费金额
        private String orderNum; //订单数

        public String getMemberId() {
            return memberId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTime() {
            return time;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getInviteNum() {
            return inviteNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
