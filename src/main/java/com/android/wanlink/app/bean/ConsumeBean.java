/*
 * Holds one team member's spending row: avatar, nickname, order count and total spent, all as
 * text.
 */
package com.android.wanlink.app.bean;

/**
 * description: 团队成员消费（TeamConsumeBean 的各列表、消费明细和团队分销列表的一行）
 */
public class ConsumeBean {

    private String headImg; //头像
    private String nickName; //昵称
    private String orderNum; //订单数
    private String totalPrice; //消费金额

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
