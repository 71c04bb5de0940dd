/*
 * Receives the payment result that WeChat hands back, posts it on the default EventBus wrapped in
 * PayRespHolder, and finishes at once. A fresh launch and a re-delivered intent both go through
 * handleIntent, which calls back onResp or onReq. Only pay-type responses are posted; every other
 * response and every request is dropped.
 */
package com.android.wanlink.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.wanlink.event.PayRespHolder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 微信支付结果回调页。微信把支付结果交给本页，本页以 PayRespHolder 发出后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The cast holds because the type has just matched the pay command.
            EventBus.getDefault().post(new PayRespHolder((PayResp) resp));
        }
    }
}
