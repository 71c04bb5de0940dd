/*
 * Describes the member who invited the user: invite code plus the name and avatar to show.
 */
package com.android.wanlink.app.bean;

/**
 * description: 推荐人/邀请人
 */
public class RecommendBean {

    private String inviteCode; //邀请码
    private String headImg; //头像
    private String nickName; //昵称

    public String getInviteCode() {
        return inviteCode;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }
}
