/*
 * Holds one month of points: year, month and the month's total arrive filled, while list starts
 * empty until setList replaces it.
 */
package com.android.wanlink.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 按月的积分汇总，list 展开后由 setList 填入当月明细
 */
public class ScoreDetailBean {

    private String year; //年
    private String month; //月
    private String integralMonthCount; //当月合计
    /**
     * Starting empty, a collapsed month has nothing to draw; setList swaps the reference rather
     * than copying it, so later changes to the passed list show here.
     */
    private List<ScoreChangeBean> list = new ArrayList<>(); //当月明细

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getIntegralMonthCount() {
        return integralMonthCount;
    }

    public List<ScoreChangeBean> getList() {
        return list;
    }

    public void setList(List<ScoreChangeBean> list) {
        this.list = list;
    }
}
