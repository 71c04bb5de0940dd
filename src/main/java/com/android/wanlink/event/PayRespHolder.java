/*
 * Wraps a WeChat PayResp so EventBus subscribers can receive it; the response is fixed at
 * construction and handed back unchanged.
 */
package com.android.wanlink.event;

import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * description : EventBus 事件：微信支付结果
 */
public class PayRespHolder {

    private final PayResp payResp;

    public PayRespHolder(PayResp payResp) {
        this.payResp = payResp;
    }

    public PayResp getPayResp() {
        return payResp;
    }
}
