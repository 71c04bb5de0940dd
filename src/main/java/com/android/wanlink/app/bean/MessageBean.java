/*
 * Groups the unread count and newest text for the system and dynamic message categories, each in
 * its own nested object that reads null if never assigned.
 */
package com.android.wanlink.app.bean;

/**
 * description: 消息中心两类消息的未读数和最新一条
 */
public class MessageBean {

    private MsgCountBean system; //系统消息
    private MsgCountBean dynamic; //动态消息

    public MsgCountBean getSystem() {
        return system;
    }

    public MsgCountBean getDynamic() {
        return dynamic;
    }

    /**
     * 一类消息的统计
     */
    public static class MsgCountBean {

        /**
         * Reads 0 when unset, the same as having no unread messages.
         */
        private int count; //未读数
        private String lastetMsg; //最新一条

        public int getCount() {
            return count;
        }

        public String getLastetMsg() {
            return lastetMsg;
        }
    }
}
