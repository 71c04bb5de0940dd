/*
 * Holds one page of brands: the records, the current page number and the total page count. Each
 * record carries a brand's identity and images plus the goods shown under it.
 */
package com.android.wanlink.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 品牌列表（分页）
 */
public class BrandListBean {

    /**
     * Has no initializer, so it is null when the response does not include it.
     */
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
     * 一个品牌及其展示商品
     */
    public static class RecordsBean {

        private String id; //品牌id
        private String bannerUrl; //横幅
        private String logo; //标志
        private String name; //品牌名称
        /**
         * Unlike records above, this starts as an empty list, so a brand with no goods yields an
         * empty list rather than null.
         */
        private List<GoodsBean> brandItemDtoList = new ArrayList<>(); //展示商品

        public String getId() {
            return id;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public List<GoodsBean> getBrandItemDtoList() {
            return brandItemDtoList;
        }
    }
}
