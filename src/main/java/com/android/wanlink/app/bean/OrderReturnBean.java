/*
 * Describes one after-sales request: its ids, status and type codes, reason and photos, contact,
 * return address, and shipping tracking. Every field is text and read-only through this class.
 * Being Serializable, it can go into an Intent extra as a whole, which requires every field to
 * stay serializable.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

/**
 * description: 售后单。经 Intent 传递，所以可序列化
 */
public class OrderReturnBean implements Serializable {

    private String id; //售后单id
    private String orderNo; //订单号
    private String returnSn; //售后单号
    /**
     * Codes are text from "1" to "9", so compare with equals.
     */
    private String returnStatus; //售后状态 "1".."9"
    /**
     * "2", a whole-order refund, is distinct from the single refund "1", so test both wherever any
     * refund counts.
     */
    private String returnType; //类型 "0" 换货，"1" 退款，"2" 整单退款
    /**
     * Only "0" means mailing; any other value means store, and null also lands there when tested
     * with "0".equals.
     */
    private String returnWay; //方式 "0" 邮寄快递，其他为门店
    private String returnReason; //原因
    private String returnMemo; //说明
    /**
     * Despite the name, this is the quantity, stored as text.
     */
    private String returnAmount; //数量
    /**
     * Text, not a list, so it must be parsed as a JSON array before the pictures can be used.
     */
    private String returnPics; //图片，JSON 数组文本
    private String name; //联系人
    private String phone; //联系电话
    private String returnName; //寄回收件人
    private String returnPhone; //寄回电话
    private String returnAddr; //寄回地址
    private String expressName; //快递公司
    private String trachingNo; //快递单号
    private String returnMark; //备注

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getReturnType() {
        return returnType;
    }

    public String getReturnWay() {
        return returnWay;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getReturnMemo() {
        return returnMemo;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getReturnPics() {
        return returnPics;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getReturnName() {
        return returnName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public String getReturnAddr() {
        return returnAddr;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getTrachingNo() {
        return trachingNo;
    }

    public String getReturnMark() {
        return returnMark;
    }
}
