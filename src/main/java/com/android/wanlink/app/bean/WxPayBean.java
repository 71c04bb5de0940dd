/*
 * Holds the WeChat Pay request parameters as strings, read through getters.
 */
package com.android.wanlink.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * description: 微信支付参数
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword and cannot name a field, so Gson maps the JSON key onto packageX.
     */
    @SerializedName("package")
    private String packageX; //JSON 字段名 package
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
