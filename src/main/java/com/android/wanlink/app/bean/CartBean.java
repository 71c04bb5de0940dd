/*
 * Holds the quantity after a cart add, change or delete.
 */
package com.android.wanlink.app.bean;

/**
 * description: 加入/修改/删除购物车的结果
 */
public class CartBean {

    private int amount; //修改后的数量

    public int getAmount() {
        return amount;
    }
}
