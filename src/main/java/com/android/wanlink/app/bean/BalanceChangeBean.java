/*
 * Holds one line of a balance change record: when it happened, where it came from, the amount and
 * a type code, all as text.
 */
package com.android.wanlink.app.bean;

/**
 * description: 一条余额变动
 */
public class BalanceChangeBean {

    private String createTime; //时间
    private String operDesc; //来源
    private String changeBalance; //变动金额
    /**
     * Holds an integer as text, so it must be parsed before any numeric comparison.
     */
    private String payType; //类型，整数文本

    public String getCreateTime() {
        return createTime;
    }

    public String getOperDesc() {
        return operDesc;
    }

    public String getChangeBalance() {
        return changeBalance;
    }

    public String getPayType() {
        return payType;
    }
}
