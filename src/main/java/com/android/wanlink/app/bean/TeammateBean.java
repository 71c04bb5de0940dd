/*
 * Holds team membership counts as ints together with a parent member's profile fields as strings.
 * total is stored separately and is not computed from manager, normal, optimization and vip, so it
 * need not equal their sum: those four could be 2, 3, 1 and 4, totalling 10, while total holds any
 * value that was set. All ints default to 0 and all strings to null.
 */
package com.android.wanlink.app.bean;

public class TeammateBean {

    private int manager;
    private int normal;
    private int optimization;
    private String parentId;
    private String parentImgUrl;
    private String parentMobile;
    private String parentName;
    /**
     * Kept as a String here, while MemberPacketBean stores roleType as an int, so comparing the
     * two needs an explicit conversion.
     */
    private String parentRoleType;
    private int total;
    private int vip;

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getOptimization() {
        return optimization;
    }

    public void setOptimization(int optimization) {
        this.optimization = optimization;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentImgUrl() {
        return parentImgUrl;
    }

    public void setParentImgUrl(String parentImgUrl) {
        this.parentImgUrl = parentImgUrl;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentRoleType() {
        return parentRoleType;
    }

    public void setParentRoleType(String parentRoleType) {
        this.parentRoleType = parentRoleType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
