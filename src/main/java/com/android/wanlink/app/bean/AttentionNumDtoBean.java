/*
 * Carries four profile counters through plain getters and setters, and implements Serializable so
 * an instance can be passed as a Serializable extra between Android components.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 个人中心统计数据
 */
public class AttentionNumDtoBean implements Serializable {
    /**
     * None of the four counts has a default, so each getter returns null until its setter runs;
     * callers must null-check before parsing or displaying a count.
     */
    private String attentionNum; //关注
    private String collectionNum; //收藏
    private String fansNum; //粉丝
    private String integralNum; //积分

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }
}
