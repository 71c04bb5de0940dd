/*
 * Holds a bound bank card as read-only data from its getters, plus one mutable UI flag. It is
 * Serializable so a card can be passed through an Intent extra.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 已绑定的银行卡。经 Intent 传递，所以可序列化
 */
public class BankCardBean implements Serializable {

    /**
     * No setters exist, so the card details can only be read.
     */
    private String id; //银行卡id
    private String bankLogo; //银行图标
    private String bankName; //银行名称
    private String cardNo; //卡号
    private String cardMobile; //预留手机号
    private String accountOpeningBranch; //开户支行
    private String openName; //开户人
    /**
     * A public UI field for the swipe menu state; because the class is Serializable, this flag
     * travels with the card too.
     */
    public boolean isOpen = false; //侧滑菜单是否展开，界面状态

    public String getId() {
        return id;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardMobile() {
        return cardMobile;
    }

    public String getAccountOpeningBranch() {
        return accountOpeningBranch;
    }

    public String getOpenName() {
        return openName;
    }
}
