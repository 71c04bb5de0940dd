package com.android.wanlink.app.bean;

/**
 * description: 服务端配置项，按 code 查找
 */
public class ConfigBean {

    private String code; //配置编码
    private String value; //配置值（文字、图片地址或 html）
    private String href; //点击跳转地址

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getHref() {
        return href;
    }
}
