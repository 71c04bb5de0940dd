/*
 * Holds the avatar and nickname of a member who recently submitted a purchase request.
 */
package com.android.wanlink.app.bean;

/**
 * description: 最近提交采购需求的会员
 */
public class BuyMemberBean {

    private String headImg; //头像
    private String nickName; //昵称

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
