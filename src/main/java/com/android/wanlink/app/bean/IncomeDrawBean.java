/*
 * Holds one page of income withdrawal records, each with a time, a destination code and an amount.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 收益转出记录（分页）
 */
public class IncomeDrawBean {

    private List<RecordsBean> records; //当前页数据
    private int current; //当前页码
    private int pages; //总页数

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 一条转出记录
     */
    public static class RecordsBean {

        private String createTime; //时间
        /**
         * 0 means the income went to the account balance, and any other value means it went to a
         * bank card.
         */
        private int transferTo; //0 转出至余额，其他 银行卡
        private String outgoingAmount; //转出金额

        public String getCreateTime() {
            return createTime;
        }

        public int getTransferTo() {
            return transferTo;
        }

        public String getOutgoingAmount() {
            return outgoingAmount;
        }
    }
}
