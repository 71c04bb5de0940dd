/*
 * Top-up screen that pays through WeChat. On start it loads the balance; the user picks or types
 * an amount, and tv_btn checks the amount and the WeChat install, then asks for confirmation
 * before presenter.recharge runs. The presenter answers with showWxPay, which hands a PayReq to
 * the WeChat API. The outcome returns as a PayRespHolder on EventBus, and onEvent fills the result
 * panel whose back button depends on paySuccess.
 */
package com.android.wanlink.app.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.WxPayBean;
import com.android.wanlink.app.user.presenter.RechargePresenter;
import com.android.wanlink.app.user.view.PayView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.event.PayRespHolder;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends TitleBarMvpActivity<PayView, RechargePresenter> implements PayView {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_back)
    TextView tvPayBack;
    @BindView(R.id.recharge_view)
    RelativeLayout rechargeView;

    private IWXAPI wxApi;
    /**
     * Amount text read when tv_btn is tapped; the confirm dialog sends this value, not whatever
     * the field holds at confirm time.
     */
    private String money;
    /**
     * Set by onEvent; decides whether tv_pay_back closes the screen or only hides the result
     * panel.
     */
    private boolean paySuccess = false;

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // The balance loads at startup. recharge(amount) runs only after the confirm dialog.
        presenter.loadBalance();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("充值");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    @OnClick({R.id.tv_money1, R.id.tv_money2, R.id.tv_money3, R.id.tv_money4, R.id.tv_btn, R.id.tv_pay_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_money1:
                // Preset buttons only fill the field; nothing is sent until tv_btn passes its
                // checks.
                etMoney.setText("100");
                break;
            case R.id.tv_money2:
                etMoney.setText("200");
                break;
            case R.id.tv_money3:
                etMoney.setText("500");
                break;
            case R.id.tv_money4:
                etMoney.setText("1000");
                break;
            case R.id.tv_pay_back:
                // After success, back leaves the screen; after a failure it hides the panel and
                // returns to the form for another try.
                if (paySuccess) {
                    finish();
                } else {
                    rechargeView.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_btn:
                money = etMoney.getText().toString();
                // Checks run in order and stop at the first failure: empty text, amount not above
                // zero, WeChat not installed, WeChat's reported API level below
                // Build.PAY_SUPPORTED_SDK_INT.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入要充值的金额");
                } else if (!(StringUtils.parseAmount(money) > 0)) {
                    showToast("充值的金额要大于0");
                } else if (!wxApi.isWXAppInstalled()) {
                    showToast("未安装微信");
                } else if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                    showToast("微信版本太低，不支持微信支付");
                } else {
                    new CommonDialog(context)
                            .setTitleText("确认充值？")
                            .setCancelText("取消")
                            .setConfirmText("确认")
                            .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    presenter.recharge(money);
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void showBalancePay(BalanceBean bean) {
        // Shows the balance text as the server returns it, with no formatting.
        tvBalance.setText(bean.getBalance());
    }

    @Override
    public void showWxPay(WxPayBean bean) {
        // The loading message stays up until onStop runs as WeChat comes to the front.
        showLoadingMessage("微信支付...");
        // Every field of the request is copied from the server's prepay answer, the signature
        // included; nothing is computed here.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        wxApi.sendReq(req);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // As in PayActivity: the "微信支付..." message goes once WeChat takes the foreground.
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayRespHolder holder) {
        PayResp payResp = holder.getPayResp();
        // Success shows the success panel and posts a MessageEvent of type 14 to any subscriber; a
        // user cancel only shows a toast and leaves the form as it is; any other code shows the
        // failure panel with WeChat's errStr.
        if (payResp.errCode == BaseResp.ErrCode.ERR_OK) {
            setTitleText("充值结果");
            ivPayResult.setImageResource(R.mipmap.pay_success_icon);
            tvPayResult.setText("充值成功！");
            tvPayBack.setText("返回余额");
            paySuccess = true;
            rechargeView.setVisibility(View.VISIBLE);
            MessageEvent event = new MessageEvent();
            event.setType(14);
            EventBus.getDefault().post(event);
        } else if (payResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("取消支付");
        } else {
            setTitleText("充值结果");
            ivPayResult.setImageResource(R.mipmap.pay_error_icon);
            tvPayResult.setText(payResp.errStr);
            tvPayBack.setText("返回充值界面");
            paySuccess = false;
            rechargeView.setVisibility(View.VISIBLE);
        }
    }
}
