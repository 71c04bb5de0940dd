/*
 * Holds either an item count or a money amount, depending on which cart call filled it.
 */
package com.android.wanlink.app.bean;

/**
 * description: 购物车数量或结算金额
 */
public class CartCountBean {

    private int totalAmount; //商品总数
    private String totalPrice; //金额（运费、合计）

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
