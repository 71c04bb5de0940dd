/*
 * Holds four strings in two pairs, a Normal pair and a Wanlin pair, each with a plain and an Extra
 * value. Each has a getter and setter and there is no other logic.
 */
package com.android.wanlink.app.bean;

public class InviteRuleBean {

    private String registeNormal;
    private String registeNormalExtra;
    private String registeWanlin;
    private String registeWanlinExtra;

    public String getRegisteWanlin() {
        return registeWanlin;
    }

    public void setRegisteWanlin(String registeWanlin) {
        this.registeWanlin = registeWanlin;
    }

    public String getRegisteNormalExtra() {
        return registeNormalExtra;
    }

    public void setRegisteNormalExtra(String registeNormalExtra) {
        this.registeNormalExtra = registeNormalExtra;
    }

    public String getRegisteWanlinExtra() {
        return registeWanlinExtra;
    }

    public void setRegisteWanlinExtra(String registeWanlinExtra) {
        this.registeWanlinExtra = registeWanlinExtra;
    }

    public String getRegisteNormal() {
        return registeNormal;
    }

    public void setRegisteNormal(String registeNormal) {
        this.registeNormal = registeNormal;
    }
}
