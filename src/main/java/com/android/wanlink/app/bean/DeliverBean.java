/*
 * Holds a parcel's courier name, tracking number and list of tracking events, where each event has
 * a time and a message.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 物流信息
 */
public class DeliverBean {

    private String expressName; //快递公司
    private String trackingNo; //快递单号
    /**
     * Has no initializer, so it is null when no tracking events are returned.
     */
    private List<DeliverDetailListBean> deliverDetailList; //物流轨迹

    public String getExpressName() {
        return expressName;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public List<DeliverDetailListBean> getDeliverDetailList() {
        return deliverDetailList;
    }

    /**
     * 一条物流轨迹
     */
    public static class DeliverDetailListBean {

        private String trackingTime; //时间
        private String trackingMsg; //内容

        public String getTrackingTime() {
            return trackingTime;
        }

        public String getTrackingMsg() {
            return trackingMsg;
        }
    }
}
