package com.android.wanlink.app.bean;

/**
 * description: 限时抢购场次
 */
public class FlashConfigBean {

    private String id; //场次id
    private String startTime; //开始时间 yyyy-MM-dd HH:mm:ss
    private String endTime; //结束时间 yyyy-MM-dd HH:mm:ss
    private int falshType; //界面算出的状态 0 已结束，1 抢购中，2 未开始

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFalshType() {
        return falshType;
    }

    public void setFalshType(int falshType) {
        this.falshType = falshType;
    }
}
