/*
 * Identifies the customer-service member assigned to the user by member id, name and avatar.
 */
package com.android.wanlink.app.bean;

/**
 * description: 分配的客服
 */
public class ServiceBean {

    private String memberId; //客服会员id
    private String nickName; //昵称
    private String headImg; //头像

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
