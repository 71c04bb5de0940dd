/*
 * One membership price tier: a label, the current and original price as text, and the length in
 * months, all read through getters only.
 */
package com.android.wanlink.app.bean;

/**
 * description: 一档会员价格
 */
public class VipCostBean {

    private String remark; //名称
    private String cost; //价格
    private int months; //月数
    private String originalCost; //原价

    public String getRemark() {
        return remark;
    }

    public String getCost() {
        return cost;
    }

    public int getMonths() {
        return months;
    }

    public String getOriginalCost() {
        return originalCost;
    }
}
