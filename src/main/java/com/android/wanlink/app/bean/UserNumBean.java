/*
 * Carries only the follow counts, order counts and unread-message count, the same three fields
 * UserBean has under the same names, as a serializable bean.
 */
package com.android.wanlink.app.bean;

import java.io.Serializable;

public class UserNumBean implements Serializable {

    private AttentionNumDtoBean attentionNumDto;
    /**
     * No initializer, but as a primitive int it still defaults to 0 when unset.
     */
    private int msgCount;
    private OrderNumDtoBean orderNumDto;

    public AttentionNumDtoBean getAttentionNumDto() {
        return attentionNumDto;
    }

    public void setAttentionNumDto(AttentionNumDtoBean attentionNumDto) {
        this.attentionNumDto = attentionNumDto;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public OrderNumDtoBean getOrderNumDto() {
        return orderNumDto;
    }

    public void setOrderNumDto(OrderNumDtoBean orderNumDto) {
        this.orderNumDto = orderNumDto;
    }

}
