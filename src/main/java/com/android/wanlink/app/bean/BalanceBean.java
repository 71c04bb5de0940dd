/*
 * Holds a wallet snapshot for one user: balance amounts, point totals and three status flags, all
 * kept as strings. Every field starts as "0", so a freshly built instance reads as zero balances
 * with each flag in its "0" state, never null.
 */
package com.android.wanlink.app.bean;

/**
 * description: 余额数据
 */
public class BalanceBean {

    /**
     * Amounts stay strings, so arithmetic needs a parse first; the "0" default means parsing an
     * unset field yields 0 instead of failing on null.
     */
    private String bindBalance = "0";// 绑定余额
    private String balance = "0";// 可传导余额
    private String countBalance = "0";// 可用加价币
    private String integral = "0";// 累计获取积分
    private String incomeIntegral = "0";// 可用积分
    /**
     * The three flags are string codes rather than booleans, so they are compared as text such as
     * "0" and "1" (see each field's comment for what each code means).
     */
    private String isPasswordStatus = "0";// 是否已经设过支付密码 0 未设置 1，已设置
    private String smallMoneyType = "0";//100及100以下免密状态，0 未开始，1免密
    private  String isDrawMoneyStatus = "0"; //0可以提现1不可以提现

    public String getBindBalance() {
        return bindBalance;
    }

    public void setBindBalance(String bindBalance) {
        this.bindBalance = bindBalance;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCountBalance() {
        return countBalance;
    }

    public void setCountBalance(String countBalance) {
        this.countBalance = countBalance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIncomeIntegral() {
        return incomeIntegral;
    }

    public void setIncomeIntegral(String incomeIntegral) {
        this.incomeIntegral = incomeIntegral;
    }

    public String getIsPasswordStatus() {
        return isPasswordStatus;
    }

    public void setIsPasswordStatus(String isPasswordStatus) {
        this.isPasswordStatus = isPasswordStatus;
    }

    public String getSmallMoneyType() {
        return smallMoneyType;
    }

    public void setSmallMoneyType(String smallMoneyType) {
        this.smallMoneyType = smallMoneyType;
    }

    public String getIsDrawMoneyStatus() {
        return isDrawMoneyStatus;
    }

    public void setIsDrawMoneyStatus(String isDrawMoneyStatus) {
        this.isDrawMoneyStatus = isDrawMoneyStatus;
    }
}
