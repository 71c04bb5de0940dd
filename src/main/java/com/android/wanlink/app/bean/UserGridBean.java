/*
 * One grid cell in the user center; it is built through its constructor and never changed
 * afterwards, since it has no setters.
 */
package com.android.wanlink.app.bean;

/**
 * description: 个人中心宫格的一项：图标资源和文字
 */
public class UserGridBean {

    private int iconId; //图标资源id
    private String text; //文字

    public UserGridBean(int iconId, String text) {
        this.iconId = iconId;
        this.text = text;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText() {
        return text;
    }
}
