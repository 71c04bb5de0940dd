/*
 * Groups six CountBean snapshots, split by period and by whether they cover the team, each giving
 * an order count and a total price. The outer bean only stores references, so any of the six may
 * be null, and callers must check each one before reading its figures. Nothing sums or compares
 * the periods, so today, month and all are not checked for consistency.
 */
package com.android.wanlink.app.bean;

public class ShareCountBean {

    private CountBean all;
    private CountBean month;
    private CountBean teamAll;
    private CountBean teamMonth;
    private CountBean teamToday;
    private CountBean today;

    public CountBean getAll() {
        return all;
    }

    public void setAll(CountBean all) {
        this.all = all;
    }

    public CountBean getMonth() {
        return month;
    }

    public void setMonth(CountBean month) {
        this.month = month;
    }

    public CountBean getTeamAll() {
        return teamAll;
    }

    public void setTeamAll(CountBean teamAll) {
        this.teamAll = teamAll;
    }

    public CountBean getTeamMonth() {
        return teamMonth;
    }

    public void setTeamMonth(CountBean teamMonth) {
        this.teamMonth = teamMonth;
    }

    public CountBean getTeamToday() {
        return teamToday;
    }

    public void setTeamToday(CountBean teamToday) {
        this.teamToday = teamToday;
    }

    public CountBean getToday() {
        return today;
    }

    public void setToday(CountBean today) {
        this.today = today;
    }

    /**
     * orderNum is an int that defaults to 0, while totalPrice is a string that defaults to null,
     * so an unfilled count reads as zero orders with no price.
     */
    public static class CountBean {

        private int orderNum;
        private String totalPrice;

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
