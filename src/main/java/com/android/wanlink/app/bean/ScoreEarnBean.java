/*
 * Holds the data for earning points: the running total as text and a list of tasks, each with its
 * completed count against a limit.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 赚积分：累计积分和任务列表
 */
public class ScoreEarnBean {

    private String totalIntegral; //累计积分
    private List<MemberEarnIntegralDtoListBean> memberEarnIntegralDtoList; //任务

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public List<MemberEarnIntegralDtoListBean> getMemberEarnIntegralDtoList() {
        return memberEarnIntegralDtoList;
    }

    /**
     * 一项赚积分任务
     */
    public static class MemberEarnIntegralDtoListBean {

        /**
         * An integer sent as text, so parse it before switching on it.
         */
        private String type; //任务类型，整数文本
        /**
         * Both counts read 0 when unset, so compare complete with limit only after data arrives;
         * for example, 2 of 5 leaves 3.
         */
        private int complete; //已完成次数
        private int limit; //次数上限
        private String desc; //标题
        private String integralDesc; //积分说明

        public String getType() {
            return type;
        }

        public int getComplete() {
            return complete;
        }

        public int getLimit() {
            return limit;
        }

        public String getDesc() {
            return desc;
        }

        public String getIntegralDesc() {
            return integralDesc;
        }
    }
}
