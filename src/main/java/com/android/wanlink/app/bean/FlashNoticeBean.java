/*
 * Holds the id of a flash-sale reminder subscription.
 */
package com.android.wanlink.app.bean;

/**
 * description: 抢购提醒订阅结果
 */
public class FlashNoticeBean {

    private String id; //提醒id

    public String getId() {
        return id;
    }
}
