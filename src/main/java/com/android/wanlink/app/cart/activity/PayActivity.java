/*
 * Runs the checkout payment screen for one order. It reads the order number, amount and operation
 * type from the launching intent, and refreshes the balance from the presenter on every resume.
 * The user picks balance or WeChat payment. Balance payment may first ask for a payment password
 * in the password overlay, and reports success through hideLoading3. WeChat payment asks the
 * presenter for a prepay order, hands it to the WeChat SDK in showWxPay, and learns the outcome
 * later from a PayRespHolder event on the main thread. Both success paths show the same result
 * panel, then either post a type-8 MessageEvent or reload user info, and log analytics events.
 */
package com.android.wanlink.app.cart.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.WxPayBean;
import com.android.wanlink.app.cart.presenter.CartPayPresenter;
import com.android.wanlink.app.cart.view.PayView;
import com.android.wanlink.app.order.activity.OrderDetailActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.event.PayRespHolder;
import com.android.wanlink.widget.PasswordView;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付界面
 */
public class PayActivity extends TitleBarMvpActivity<PayView, CartPayPresenter> implements PayView {

    /**
     * Intent extra keys that initView reads with getStringExtra, so callers must put them as
     * strings.
     */
    public static final String ORDER_NO = "ORDER_NO";
    public static final String PAYMENT = "PAYMENT";
    public static final String OPR_PAY_TYPE = "OPR_PAY_TYPE";
    /**
     * After a successful goods payment, a value of "1" also logs the member_pay2 analytics event.
     */
    public static final String IS_VIP_ITEM = "IS_VIP_ITEM";//会员商品为1

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;//订单编号
    @BindView(R.id.tv_payment)
    TextView tvPayment;//支付金额
    @BindView(R.id.iv_balance)
    ImageView ivBalance;//余额支付选择框
    @BindView(R.id.tv_balance)
    TextView tvBalance;//余额值
    @BindView(R.id.iv_wx)
    ImageView ivWx;//微信支付选择框
    @BindView(R.id.tv_pay)
    TextView tvPay;//去支付
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;//支付成功或失败标识
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;//支付金额，成功界面
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;//支付方式成功界面
    @BindView(R.id.ll_success)
    RelativeLayout llSuccess;//支付成功界面
    @BindView(R.id.tv_look_order)
    TextView tvlookOrder;//查看订单
    @BindView(R.id.tv_pay_error)
    TextView tvPayError;//支付失败提示的文本
    @BindView(R.id.ll_error)
    LinearLayout llError;//失败界面
    @BindView(R.id.view_pay_result)
    LinearLayout viewPayResult;//整个结果界面的父布局
    @BindView(R.id.view_pay_pwd)
    LinearLayout viewPayPwd;//输入密码父布局
    @BindView(R.id.passwordView)
    PasswordView passwordView;//密码输入控件
    /**
     * Only rl_balance and rl_wx clicks change this; tv_pay branches on it, and it starts at
     * balance to match the button text set in initView.
     */
    private int payType = 0;///支付方式（0 余额支付， 1 微信支付）
    private String orderNo;
    private String payment;
    /**
     * Passed to every presenter payment call. After success, "1" shows the order link and posts
     * the event, "3" and "4" pick member analytics events, and any other value only reloads user
     * info.
     */
    private String oprPayType;
    private String isVipItem;//判断是否是会员商品
    /**
     * Replaced by showBalance after each presenter.getBalance call; tv_pay reads the balance,
     * password status and small-amount flag from it.
     */
    private BalanceBean balanceBean = new BalanceBean();
    /**
     * Created in initView and used for the install check, the version check and sending the pay
     * request.
     */
    private IWXAPI wxApi;

    @Override
    protected CartPayPresenter createPresenter() {
        return clearContainer();
    }

    /**
     * Builds the presenter for createPresenter; a subclass can override it to supply another
     * CartPayPresenter.
     */
    protected CartPayPresenter clearContainer() {
        return new CartPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("支付");
        // Extras are read only when the intent carries a bundle; otherwise the order fields stay
        // null and the labels keep their layout text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderNo = getIntent().getStringExtra(ORDER_NO);
            payment = getIntent().getStringExtra(PAYMENT);
            oprPayType = getIntent().getStringExtra(OPR_PAY_TYPE);
            isVipItem = getIntent().getStringExtra(IS_VIP_ITEM);
            tvOrderNo.setText(orderNo);
            // The same amount string appears in the header, the success panel and the pay button;
            // for example, payment "12.50" shows as ¥12.50.
            tvPayment.setText("¥" + payment);
            tvPayMoney.setText("¥" + payment);
            tvPay.setText("使用余额付款¥" + payment);//支付按钮上显示支付价格
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from PayPwdActivity after setting a password also
        // refreshes the password status that tv_pay checks.
        presenter.getBalance();//获取余额
    }

    @OnClick({R.id.tv_back_home, R.id.tv_look_order, R.id.iv_pay_close, R.id.rl_balance, R.id.rl_wx, R.id.tv_pay, R.id.view_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_home://返回首页
                Bundle bundle = new Bundle();
                bundle.putInt("FRAGMENT_PAGE", 0);
                // Passes page index 0 to MainActivity and finishes this screen, so Back does not
                // return to the paid order.
                openActivityAndFinish(MainActivity.class, bundle);
                break;
            case R.id.tv_look_order://查看订单
                Bundle bundle1 = new Bundle();
                bundle1.putString("ORDER_NO", orderNo);
                openActivityAndFinish(OrderDetailActivity.class, bundle1);
                break;
            case R.id.iv_pay_close://关闭密码输入界面
            case R.id.view_pay_pwd:
                // Tapping either the close icon or the overlay background hides the password panel
                // without paying.
                viewPayPwd.setVisibility(View.GONE);
                break;
            case R.id.rl_balance://余额支付
                // Switching method updates the button text, the success-panel label and both check
                // icons together, so they stay in step.
                payType = 0;
                tvPay.setText("使用余额付款¥" + payment);
                tvPayType.setText("余额支付");
                ivBalance.setImageResource(R.mipmap.pay_checked);
                ivWx.setImageResource(R.mipmap.pay_uncheck_icon);
                break;
            case R.id.rl_wx://微信支付
                payType = 1;
                tvPay.setText("使用微信付款¥" + payment);
                tvPayType.setText("微信支付");
                ivWx.setImageResource(R.mipmap.pay_checked);
                ivBalance.setImageResource(R.mipmap.pay_uncheck_icon);
                break;
            case R.id.tv_pay://去支付
                if (payType == 0) {//余额支付
                    // Compares the balance and the payment as doubles. For example, balance
                    // "10.00" against payment "12.50" stops here with the insufficient-balance
                    // toast, before any password prompt.
                    if (Double.parseDouble(balanceBean.getCountBalance()) < Double.parseDouble(payment)) {
                        showToast("余额不足");
                        return;
                    }
                    // Without a payment password, a dialog offers PayPwdActivity; onResume reloads
                    // the balance bean when the user comes back.
                    if ("0".equals(balanceBean.getIsPasswordStatus())) {//0 未设置支付密码
                        new CommonDialog(context)
                                .setTitleText("请设置余额支付密码")
                                .setConfirmText("设置")
                                .setCancelText("取消")
                                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(PayPwdActivity.class);
                                    }
                                }).show();
                    } else {//已设置支付密码，0 需要输入支付密码
                        // A small-amount flag of "0" means the password is required; any other
                        // value pays at once with an empty password.
                        if ("0".equals(balanceBean.getSmallMoneyType())) {
                            viewPayPwd.setVisibility(View.VISIBLE);
                            // A new listener replaces the old one on each tap, and it calls
                            // payWithBalance once the password entry completes.
                            passwordView.setPasswordListener(new PasswordView.PasswordListener() {
                                @Override
                                public void onPasswordChanged(String password) {

                                }

                                @Override
                                public void onPasswordChangedWithFlag(String password, boolean isComplete) {

                                }

                                @Override
                                public void onPasswordComplete(String payPwd) {
                                    presenter.payWithBalance(orderNo, payPwd, oprPayType);
                                }

                            });
                            passwordView.showKeyboard();//显示输入密码
                        } else {//无需输入密码
                            presenter.payWithBalance(orderNo, "", oprPayType);
                        }
                    }
                } else {//微信支付
                    // WeChat must be installed, and its supported API level must be at least the
                    // SDK's payment minimum, before the presenter creates a prepay order.
                    if (!wxApi.isWXAppInstalled()) {
                        showToast("未安装微信");
                        return;
                    } else if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                        showToast("微信版本太低，不支持微信支付");
                        return;
                    }
                    presenter.createWxOrder(orderNo, oprPayType);
                }
                break;
        }
    }

    @Override
    public void showWxPay(WxPayBean bean) {
        // Called by the presenter with the server's prepay data. It copies each field unchanged
        // into a PayReq and sends it to WeChat; the loading message stays up until onStop.
        showLoadingMessage("微信支付...");
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.packageValue = bean.getPackageX();
        request.sign = bean.getSign();
        wxApi.sendReq(request);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the loading shown by showWxPay once another app covers this screen; the payment
        // result arrives separately through onEvent.
        hideLoading();//微信支付隐藏进度条
    }

    /**
     * 余额支付成功
     */
    @Override
    public void hideLoading3() {
        // Balance success path. It hides the password overlay before showing the success panel.
        // For oprPayType "1" it reveals the order link, posts a type-8 MessageEvent and logs
        // goods_pay, plus member_pay2 for member items. Otherwise "4" logs member_pay1 and "3"
        // logs member_pay2, the order link is hidden, and user info is reloaded.
        viewPayPwd.setVisibility(View.GONE);
        setTitleText("付款成功");
        viewPayResult.setVisibility(View.VISIBLE);
        ivPayResult.setImageResource(R.mipmap.pay_success_icon);
        llSuccess.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        if ("1".equals(oprPayType)) {
            tvlookOrder.setVisibility(View.VISIBLE);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setType(8);
            EventBus.getDefault().post(messageEvent);
            MobclickAgent.onEvent(context, "goods_pay");
            if (!TextUtils.isEmpty(isVipItem) && "1".equals(isVipItem)) {
                MobclickAgent.onEvent(context, "member_pay2");
            }
        } else {
            if ("4".equals(oprPayType)) {
                MobclickAgent.onEvent(context, "member_pay1");
            } else if ("3".equals(oprPayType)) {
                MobclickAgent.onEvent(context, "member_pay2");
            }
            tvlookOrder.setVisibility(View.GONE);
            presenter.getUserInfo();//获取用户信息
        }
    }

    /**
     * 获取余额
     *
     * @param balance
     */
    @Override
    public void showBalance(BalanceBean balance) {
        // Keeps the whole bean for the next tv_pay check and shows the balance in parentheses, for
        // example "(35.00)".
        this.balanceBean = balance;
        tvBalance.setText("(" + balance.getCountBalance() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayRespHolder payRespHolder) {
        PayResp resp = payRespHolder.getPayResp();
        if (resp.errCode == 0) {
            setTitleText("付款成功");
            viewPayResult.setVisibility(View.VISIBLE);
            ivPayResult.setImageResource(R.mipmap.pay_success_icon);
            llSuccess.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);
            if ("1".equals(oprPayType)) {
                tvlookOrder.setVisibility(View.VISIBLE);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(8);
                EventBus.getDefault().post(messageEvent);
                MobclickAgent.onEvent(context, "goods_pay");
                if (!TextUtils.isEmpty(isVipItem) && "1".equals(isVipItem)) {
                    MobclickAgent.onEvent(context, "member_pay2");
                }
            } else {
                tvlookOrder.setVisibility(View.GONE);
                presenter.getUserInfo();//获取用户信息
                if ("4".equals(oprPayType)) {
                    MobclickAgent.onEvent(context, "member_pay1");
                } else if ("3".equals(oprPayType)) {
                    MobclickAgent.onEvent(context, "member_pay2");
                }
            }
        } else if (resp.errCode == -2) {
            showToast("取消支付");
            llSuccess.setVisibility(View.GONE);
            llError.setVisibility(View.GONE);
        } else {
            setTitleText("付款失败");
            ivPayResult.setImageResource(R.mipmap.pay_error_icon);
            viewPayResult.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
            // Shows the SDK response's error text as is.
            tvPayError.setText(resp.errStr);
        }
    }
}
