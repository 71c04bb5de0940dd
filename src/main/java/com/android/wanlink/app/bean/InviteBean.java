/*
 * Holds invitation totals for three member tiers, each in its own nested count object, and any
 * tier reads null if it was never assigned, so check getPutong, getYouxuan and getWanlin before
 * use.
 */
package com.android.wanlink.app.bean;

/**
 * description: 三种会员的邀请统计
 */
public class InviteBean {

    private InviteCountBean putong; //普通会员
    private InviteCountBean youxuan; //优选会员
    private InviteCountBean wanlin; //星禾会员

    public InviteCountBean getPutong() {
        return putong;
    }

    public InviteCountBean getYouxuan() {
        return youxuan;
    }

    public InviteCountBean getWanlin() {
        return wanlin;
    }

    /**
     * 一种会员的邀请人数和积分
     */
    public static class InviteCountBean {

        /**
         * Points are text, so arithmetic needs parsing first, while count is an int that reads 0
         * when unset.
         */
        private String amount; //获得积分
        private int count; //邀请人数

        public String getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }
    }
}
