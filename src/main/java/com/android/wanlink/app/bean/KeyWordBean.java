/*
 * Holds one product suggested while typing a search, with its id and its name to display.
 */
package com.android.wanlink.app.bean;

/**
 * description: 搜索联想的商品
 */
public class KeyWordBean {

    private String id; //商品id
    private String itemName; //商品名称

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }
}
