/*
 * Mutable holder for order amount inputs: two amount strings and a list of ItemParams entries,
 * read and written through plain getters and setters.
 */
package com.android.wanlink.app.bean;

import java.util.List;

/**
 * description: 订单支付参数
 */
public class AmountParams {
    /**
     * Both amount strings start as "0", so a getter called before any setter returns a parseable
     * zero rather than null.
     */
    private String favMoney = "0";//使用红包
    private String vare = "0";//免邮券
    //商品信息
    private List<ItemParams> orderDetailJson;

    public String getFavMoney() {
        return favMoney;
    }

    public void setFavMoney(String favMoney) {
        this.favMoney = favMoney;
    }

    public String getVare() {
        return vare;
    }

    public void setVare(String vare) {
        this.vare = vare;
    }

    public List<ItemParams> getOrderDetailJson() {
        return orderDetailJson;
    }

    public void setOrderDetailJson(List<ItemParams> orderDetailJson) {
        this.orderDetailJson = orderDetailJson;
    }
}
