/*
 * Detail of one virtual item: status, images, name, summary, price and an HTML detail body, all
 * held as strings.
 */
package com.android.wanlink.app.bean;

/**
 * description: 虚拟商品详情
 */
public class VirtualGoodsBean {

    private String itemStatus; //状态 "0" 不可购买
    /**
     * The value is raw JSON array text, so callers must parse it before they can use individual
     * image addresses.
     */
    private String picUrl; //图片，JSON 数组文本
    private String itemName; //名称
    private String itemDesc; //简介
    private String price; //价格
    private String mobileItemDetail; //详情 html

    public String getItemStatus() {
        return itemStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getMobileItemDetail() {
        return mobileItemDetail;
    }
}
