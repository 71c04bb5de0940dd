/*
 * Holds the member summary for the points center: avatar, name and current points, the points kept
 * as text.
 */
package com.android.wanlink.app.bean;

/**
 * description: 积分中心的会员信息
 */
public class ScoreBean {

    private String headImg; //头像
    private String nickName; //昵称
    private String integral; //积分

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIntegral() {
        return integral;
    }
}
