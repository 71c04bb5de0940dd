/*
 * Holds a sign-in summary: a count, total and today integral figures as ints, and a list of date
 * strings. The ints default to 0 and the list to null. signCount is not derived from the size of
 * the list, so the two can differ.
 */
package com.android.wanlink.app.bean;

import java.util.List;

public class SignBean {

    private int signCount;
    private int integralTotal;
    private int integralToday;
    private List<String> signDateList;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getIntegralTotal() {
        return integralTotal;
    }

    public void setIntegralTotal(int integralTotal) {
        this.integralTotal = integralTotal;
    }

    public int getIntegralToday() {
        return integralToday;
    }

    public void setIntegralToday(int integralToday) {
        this.integralToday = integralToday;
    }

    public List<String> getSignDateList() {
        return signDateList;
    }

    public void setSignDateList(List<String> signDateList) {
        this.signDateList = signDateList;
    }
}
