/*
 * Bundles an after-sales request, the ordered item it concerns, and store data into one result.
 * orderReturn reuses OrderReturnBean, so its status and type codes apply here too. Any of the
 * three parts reads null if never assigned, so check each before use.
 */
package com.android.wanlink.app.bean;

/**
 * description: 售后详情：售后单、订单商品和门店
 */
public class ServiceDetailBean {

    private OrderReturnBean orderReturn; //售后单
    private OrderDescBean orderDetail; //订单商品
    private BranchBean branchConfigNameDto; //门店

    public OrderReturnBean getOrderReturn() {
        return orderReturn;
    }

    public OrderDescBean getOrderDetail() {
        return orderDetail;
    }

    public BranchBean getBranchConfigNameDto() {
        return branchConfigNameDto;
    }

    /**
     * 售后的订单商品
     */
    public static class OrderDescBean {

        /**
         * Here the order detail id is named id, while ServiceListBean.RecordsBean calls it
         * orderDetailId.
         */
        private String id; //订单明细id
        private String orderStatus; //订单状态
        private String itemName; //商品名称
        private String picUrl; //图片
        private String specItemName; //规格
        /**
         * Quantity and amount are text, so parse them before arithmetic.
         */
        private String amount; //数量
        private String totalPrice; //金额

        public String getId() {
            return id;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSpecItemName() {
            return specItemName;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
