/*
 * Holds a total, countIncome, and a list of change records, each a changeNums string and a
 * createTime string, as plain stored strings with getters and setters.
 */
package com.android.wanlink.app.bean;

import java.util.List;

public class IntegralBean {

    private String countIncome;
    private List<RecordsBean> balanceCumulationIncomeDtos;

    public String getCountIncome() {
        return countIncome;
    }

    public void setCountIncome(String countIncome) {
        this.countIncome = countIncome;
    }

    public List<RecordsBean> getBalanceCumulationIncomeDtos() {
        return balanceCumulationIncomeDtos;
    }

    public void setBalanceCumulationIncomeDtos(List<RecordsBean> balanceCumulationIncomeDtos) {
        this.balanceCumulationIncomeDtos = balanceCumulationIncomeDtos;
    }

    /**
     * This RecordsBean shares its simple name with MemberGoodsBean.RecordsBean in the same
     * package. Code using both must refer to them through their outer class.
     */
    public static class RecordsBean {

        private String changeNums;
        private String createTime;

        public String getChangeNums() {
            return changeNums;
        }

        public void setChangeNums(String changeNums) {
            this.changeNums = changeNums;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
