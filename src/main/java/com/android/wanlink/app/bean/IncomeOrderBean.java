/*
 * Holds one page of orders that earned income. Each record carries a source type, a settlement
 * state, the earned amount and its goods, and each of those goods has its own picture, name,
 * quantity and amount paid. Every code and amount is text.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 收益订单（分页）
 */
public class IncomeOrderBean {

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
     * 一笔收益订单
     */
    public static class RecordsBean {

        private String orderNo; //订单号
        private String time; //时间
        /**
         * Source code as text: "5" my share, "6" team share reward, "8", "9" and "10" gold, silver
         * and bronze team management rewards; any other value means my own purchase.
         */
        private String type; //来源 5我的分享 6团队分享奖励 8/9/10金/银/铜牌团队管理奖励，其他我的消费
        /**
         * "0" means pending, "1" means credited and "2" means the order failed.
         */
        private String status; //0待到账 1已到账 2订单失败
        private String rebate; //收益
        /**
         * Has no initializer, so it is null when an order comes back without goods.
         */
        private List<ItemListBean> itemList; //订单商品

        public String getOrderNo() {
            return orderNo;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getRebate() {
            return rebate;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }
    }

    /**
     * 收益订单中的一件商品
     */
    public static class ItemListBean {

        private String itemId; //商品id
        private String itemImage; //商品图片
        private String itemName; //商品名称
        private String itemNumber; //数量
        /**
         * The amount actually paid for this line, as text.
         */
        private String itemRealMoney; //实付

        public String getItemId() {
            return itemId;
        }

        public String getItemImage() {
            return itemImage;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public String getItemRealMoney() {
            return itemRealMoney;
        }
    }
}
