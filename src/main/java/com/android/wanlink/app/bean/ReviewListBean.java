/*
 * Holds one page of reviews; total counts reviews over all pages, so it can be shown as a review
 * count while records holds only this page.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 商品评价列表（分页）
 */
public class ReviewListBean {

    private List<ReviewBean> records; //当前页数据
    private int current; //当前页码
    private int pages; //总页数
    private int total; //总条数

    public List<ReviewBean> getRecords() {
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
