/*
 * Groups a month's balance or income changes under a year, a month and a monthly total. The detail
 * list is supplied later through setList.
 */
package com.android.wanlink.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 按月的余额/收益汇总，list 展开后由 setList 填入当月明细
 */
public class BalanceListBean {

    private String year; //年
    private String month; //月
    private String totalAmount; //当月合计
    /**
     * Starts as an empty list, so getList returns non-null until setList is given null.
     */
    private List<BalanceChangeBean> list = new ArrayList<>(); //当月明细

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<BalanceChangeBean> getList() {
        return list;
    }

    /**
     * Replaces the whole list reference rather than appending to it.
     */
    public void setList(List<BalanceChangeBean> list) {
        this.list = list;
    }
}
