/*
 * Holds one home-page topic: id, name and background color.
 */
package com.android.wanlink.app.bean;

/**
 * description: 首页专题
 */
public class SubjectBean {

    private String id; //专题id
    private String subjectName; //专题名称
    /**
     * Color text in #RRGGBB form; unset reads null, so check before parsing.
     */
    private String bgColor; //背景色 #RRGGBB

    public String getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getBgColor() {
        return bgColor;
    }
}
