/*
 * Both setters write the single type field and both getters read it, so setCode(3) then getType()
 * gives 3; if nothing is set, either getter returns 0.
 */
package com.android.wanlink.event;

/**
 * description : EventBus 刷新事件。type 和 code 是同一个值的两个名字，发送方和接收方可以任用其一
 */
public class MessageEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return type;
    }

    public void setCode(int code) {
        this.type = code;
    }
}
