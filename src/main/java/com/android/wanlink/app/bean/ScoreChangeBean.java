/*
 * Holds one entry of a score change history: a time, a description and a change amount, all kept
 * as strings exactly as set. changeNums is never parsed, so its sign and number format are
 * whatever the source supplied.
 */
package com.android.wanlink.app.bean;

public class ScoreChangeBean {

    private String createTime;
    private String opeDesc;
    private String changeNums;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOpeDesc() {
        return opeDesc;
    }

    public void setOpeDesc(String opeDesc) {
        this.opeDesc = opeDesc;
    }

    public String getChangeNums() {
        return changeNums;
    }

    public void setChangeNums(String changeNums) {
        this.changeNums = changeNums;
    }
}
