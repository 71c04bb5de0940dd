/*
 * Pairs a headline category id with its display name; the fields are read through getters only.
 */
package com.android.wanlink.app.bean;

/**
 * description: 头条分类
 */
public class TopLineTypeBean {

    private String id; //分类id
    private String topLineTypeName; //分类名称

    public String getId() {
        return id;
    }

    public String getTopLineTypeName() {
        return topLineTypeName;
    }
}
