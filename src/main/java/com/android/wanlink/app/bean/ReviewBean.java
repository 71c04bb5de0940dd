/*
 * Holds one product review: reviewer, level, time, spec, text and pictures, all as text.
 */
package com.android.wanlink.app.bean;

/**
 * description: 一条商品评价（商品详情和评价列表共用）
 */
public class ReviewBean {

    private String headImg; //头像
    private String nickName; //昵称
    /**
     * Only "01" and "11" are listed; any other value, null included, matches neither when compared
     * with equals.
     */
    private String vipClsId; //会员等级 "01"/"11"
    private String judgeTime; //评价时间
    private String specItemName; //规格
    private String judgeContent; //评价内容
    /**
     * A JSON array held as text, not a list, so parse it before showing and expect null when
     * unset.
     */
    private String judgePics; //评价图片，JSON 数组文本

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getVipClsId() {
        return vipClsId;
    }

    public String getJudgeTime() {
        return judgeTime;
    }

    public String getSpecItemName() {
        return specItemName;
    }

    public String getJudgeContent() {
        return judgeContent;
    }

    public String getJudgePics() {
        return judgePics;
    }
}
