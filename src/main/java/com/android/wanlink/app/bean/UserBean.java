/*
 * Holds the signed-in user's profile data: the member record, the follow and order counts, two
 * membership-configuration beans, an unread-message count, a sign flag and a token. Every field is
 * reached only through its own getter and setter. Implementing Serializable lets the whole bean be
 * serialized, which succeeds only if the nested bean types are Serializable too.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    private AttentionNumDtoBean attentionNumDto;
    /**
     * Starts false, so a bean built without setIsSign reports the user as not signed.
     */
    private boolean isSign = false;
    private MemberDtoBean memberDto;
    /**
     * Primitive int defaulting to 0, so the count is never null even if no value was set.
     */
    private int msgCount = 0;
    private NormalMemberConFigBean normalMemberConFig;
    private OrderNumDtoBean orderNumDto;
    private WanlinMemberConfigBean wanlinMemberConfig;
    /**
     * Starts as an empty string rather than null, so getToken returns a non-null value until
     * setToken is handed null.
     */
    private String token = "";


    public AttentionNumDtoBean getAttentionNumDto() {
        return attentionNumDto;
    }

    public void setAttentionNumDto(AttentionNumDtoBean attentionNumDto) {
        this.attentionNumDto = attentionNumDto;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public MemberDtoBean getMemberDto() {
        return memberDto;
    }

    public void setMemberDto(MemberDtoBean memberDto) {
        this.memberDto = memberDto;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public NormalMemberConFigBean getNormalMemberConFig() {
        return normalMemberConFig;
    }

    public void setNormalMemberConFig(NormalMemberConFigBean normalMemberConFig) {
        this.normalMemberConFig = normalMemberConFig;
    }

    public OrderNumDtoBean getOrderNumDto() {
        return orderNumDto;
    }

    public void setOrderNumDto(OrderNumDtoBean orderNumDto) {
        this.orderNumDto = orderNumDto;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public WanlinMemberConfigBean getWanlinMemberConfig() {
        return wanlinMemberConfig;
    }

    public void setWanlinMemberConfig(WanlinMemberConfigBean wanlinMemberConfig) {
        this.wanlinMemberConfig = wanlinMemberConfig;
    }


}
