/*
 * Carries a chosen pickup store, the pickup person's name (label) and phone (note) through
 * EventBus; each field is null until its setter runs, so a receiver should check before use.
 */
package com.android.wanlink.event;

import com.android.wanlink.app.bean.BranchBean;

/**
 * description : EventBus 事件：选中的自提门店，以及自提人姓名（label）和电话（note）
 */
public class BranchHolder {

    private BranchBean branch;
    private String label;
    private String note;

    public BranchBean getBranch() {
        return branch;
    }

    public void setBranch(BranchBean branch) {
        this.branch = branch;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
