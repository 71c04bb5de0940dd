/*
 * Holds one page of goods with the current page, the page count and the total record count.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 商品列表（分页）
 */
public class GoodsListBean {

    private List<GoodsBean> records; //当前页数据
    private int current; //当前页码
    private int pages; //总页数
    /**
     * Total number of records across all pages, separate from pages.
     */
    private int total; //总条数

    public List<GoodsBean> getRecords() {
        return records;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
