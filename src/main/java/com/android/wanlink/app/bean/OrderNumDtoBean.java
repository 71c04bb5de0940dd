/*
 * Holds four order counts for the personal center, each as text, so showing a badge or testing for
 * zero needs a null check and parsing.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 个人中心订单数量，数字以字符串给出
 */
public class OrderNumDtoBean implements Serializable {

    private String waitPayNum; //待付款
    private String waitSendNum; //待发货
    private String waitReceiveNum; //待收货
    private String afterSalesNum; //售后

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public String getWaitSendNum() {
        return waitSendNum;
    }

    public String getWaitReceiveNum() {
        return waitReceiveNum;
    }

    public String getAfterSalesNum() {
        return afterSalesNum;
    }
}
