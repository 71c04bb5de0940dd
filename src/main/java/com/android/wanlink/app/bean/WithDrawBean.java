/*
 * Holds the details of a withdrawal request: the amount, the bank card and its bank and branch,
 * the account holder's name and phone, and a status. Every field is a String with a plain getter
 * and setter, so no value is parsed or checked here. Unlike the other beans shown, it does not
 * implement Serializable, so it cannot go through Java serialization as it stands.
 */
package com.android.wanlink.app.bean;

/**
 * 描述：提现实体类
 */
public class WithDrawBean {

    /**
     * Kept as text, not a number, so any arithmetic or format check on the amount has to happen
     * wherever the string is read.
     */
    private String drawMoney;//提现金额
    private String cardNumber;//银行卡号
    private String telPhone;//电话号码
    private String bankOfDeposit;//所属银行
    private String accountOpeningBranch;//开户行
    private String name;//姓名
    /**
     * The status is also a String, not a boolean, despite the is prefix; callers compare its text.
     */
    private String isDrawMoneyStatus;//提现状态

    public String getDrawMoney() {
        return drawMoney;
    }

    public void setDrawMoney(String drawMoney) {
        this.drawMoney = drawMoney;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }

    public String getAccountOpeningBranch() {
        return accountOpeningBranch;
    }

    public void setAccountOpeningBranch(String accountOpeningBranch) {
        this.accountOpeningBranch = accountOpeningBranch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsDrawMoneyStatus() {
        return isDrawMoneyStatus;
    }

    public void setIsDrawMoneyStatus(String isDrawMoneyStatus) {
        this.isDrawMoneyStatus = isDrawMoneyStatus;
    }
}
