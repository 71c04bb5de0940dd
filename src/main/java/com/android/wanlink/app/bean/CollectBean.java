/*
 * Holds one page of favourited goods. Each record carries the item's shelf status, pictures, two
 * VIP prices and a UI-only flag for the swipe menu.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 收藏列表（分页）
 */
public class CollectBean {

    /**
     * Has no initializer, so it is null when the response omits it.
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
     * 一件收藏的商品
     */
    public static class RecordsBean {

        private String itemId; //商品id
        /**
         * Shelf status as text: "0" means the item is off the shelf and "1" means it is on sale,
         * so compare it as a String.
         */
        private String status; //上架状态 0 下架，1 上架
        private String mainPicUrl; //商品图片
        private String itemRebate; //最高赚
        private String name; //商品名称
        /**
         * The two VIP tier prices are separate text fields; neither one is derived from the other.
         */
        private String scVipPrice1; //vip1价格
        private String scVipPrice2; //vip2价格
        /**
         * Public per-row UI state for the swipe menu, not part of the data itself.
         */
        public boolean isOpen = false; //侧滑菜单是否展开，界面状态

        public String getItemId() {
            return itemId;
        }

        public String getStatus() {
            return status;
        }

        public String getMainPicUrl() {
            return mainPicUrl;
        }

        public String getItemRebate() {
            return itemRebate;
        }

        public String getName() {
            return name;
        }

        public String getScVipPrice1() {
            return scVipPrice1;
        }

        public String getScVipPrice2() {
            return scVipPrice2;
        }
    }
}
