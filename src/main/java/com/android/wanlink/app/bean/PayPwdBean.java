/*
 * Holds a single string value read and written through one getter and setter, with no default and
 * no checks.
 */
package com.android.wanlink.app.bean;

public class PayPwdBean {

    private String smallMoneyType;

    public String getSmallMoneyType() {
        return smallMoneyType;
    }

    public void setSmallMoneyType(String smallMoneyType) {
        this.smallMoneyType = smallMoneyType;
    }
}
