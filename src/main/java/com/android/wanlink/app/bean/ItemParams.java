package com.android.wanlink.app.bean;

/**
 * Holds eight string values describing one item entry, such as item id, spec config id, amount and
 * cart id, and has no logic of its own.
 */
public class ItemParams {

    /**
     * Every field starts as an empty string rather than null, so a field never set reads as "". A
     * setter can still store null, so code reading these should not assume non-null after a set.
     */
    private String itemId = "";
    private String specItemConfigId ="";
    /**
     * amount and dealPrice are strings, so any numeric use needs the caller to parse them.
     */
    private String amount ="";
    private String cartId ="";
    private String dealPrice ="";
    private String isPostage ="";
    private String inviteCode ="";
    private String vipWord ="";

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSpecItemConfigId() {
        return specItemConfigId;
    }

    public void setSpecItemConfigId(String specItemConfigId) {
        this.specItemConfigId = specItemConfigId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getIsPostage() {
        return isPostage;
    }

    public void setIsPostage(String isPostage) {
        this.isPostage = isPostage;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getVipWord() {
        return vipWord;
    }

    public void setVipWord(String vipWord) {
        this.vipWord = vipWord;
    }
}
