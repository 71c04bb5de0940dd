/*
 * Wallet screen that shows the balance and income, plus a configurable image, and routes taps to
 * the balance, income, recharge, withdraw, card, small-payment and password screens. setListeners
 * asks BalancePresenter for the balance, and showBalanceDetail stores the result in balance and
 * fills the two text views. The stored balance decides how the small-payment and password taps
 * behave. A MessageEvent of type 14 reruns setListeners, which loads the balance again.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.cart.activity.PayPwdActivity;
import com.android.wanlink.app.user.presenter.BalancePresenter;
import com.android.wanlink.app.user.view.BalanceDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyActivity extends TitleBarMvpActivity implements BalanceDetailView {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Starts as an empty bean, so taps made before the first load read a fresh BalanceBean rather
     * than null.
     */
    private BalanceBean balance = new BalanceBean();

    @Override
    protected BasePresenter createPresenter() {
        return newBalancePresenter();
    }

    protected BalancePresenter newBalancePresenter() {
        return new BalancePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((BalancePresenter) presenter).loadBalance();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的钱包");
        // The image is loaded only when the config entry exists and its value is non-empty;
        // otherwise imageView keeps its layout image.
        ConfigBean configBean = UserManager.getInstance().findConfigByCode("wallet_bottom_img");
        if (configBean != null) {
            if (!TextUtils.isEmpty(configBean.getValue())) {
                ImageLoader2.loadRoundedBanner(context, configBean, imageView, R.mipmap.money_img, 12);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Type 14 reruns setListeners, which requests the balance again; every other event type is
        // ignored.
        if (event.getType() == 14) {
            setListeners();
        }
    }

    @OnClick({R.id.iv_help, R.id.rl_balance, R.id.tv_recharge, R.id.tv_withdraw, R.id.rl_card, R.id.rl_pay, R.id.rl_pwd,
            R.id.tv_income_tag})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rl_balance:// 余额
                openActivity(BalanceActivity.class);
                break;
            case R.id.iv_help:
            case R.id.tv_income_tag:// 收益
                openActivity(IntegralActivity.class);
                break;
            case R.id.tv_recharge:// 充值
                openActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdraw:// 提现
                openActivity(WithdrawActivity.class);
                break;
            case R.id.rl_card:// 银行卡
                openActivity(BankCardActivity.class);
                break;
            case R.id.rl_pay:// 免密支付
                // A status of "0" means no balance payment password has been set yet. In that case
                // a dialog offers to set one up, and the return keeps the small-payment screen
                // from opening.
                if ("0".equals(balance.getIsPasswordStatus())) {
                    new CommonDialog(context).setTitleText("请设置余额支付密码").setConfirmText("设置").setCancelText("取消").setConfirmListener(new CommonDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // 去设置支付密码
                            Bundle bundle = new Bundle();
                            // PWD_TYPE 1 is also sent from the password row, so both routes open
                            // PayPwdActivity in the same mode.
                            bundle.putInt("PWD_TYPE", 1);
                            openActivity(PayPwdActivity.class, bundle);
                        }
                    }).show();
                    return;
                }
                // With a password already set, the small-payment screen receives the current
                // switch state from the loaded balance.
                Bundle bundle = new Bundle();
                bundle.putString("SWITCH_TYPE", balance.getSmallMoneyType());
                openActivity(FreePayActivity.class, bundle);
                break;
            case R.id.rl_pwd://余额支付密码
                // The password screen receives the password status and the small-payment switch
                // state from the last balance loaded.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("PWD_TYPE", 1);
                bundle2.putString("IS_PWD", balance.getIsPasswordStatus());
                bundle2.putString("FREE_TYPE", balance.getSmallMoneyType());
                openActivity(PayPwdActivity.class, bundle2);
                break;
        }
    }

    @Override
    public void showBalanceDetail(BalanceBean balanceBean) {
        // The stored bean is what the pay and password taps read. For example, a count balance of
        // 12.5 is formatted from the string "¥12.5".
        this.balance = balanceBean;
        tvBalance.setText(StringUtils.formatPrice("¥" + balanceBean.getCountBalance(), 14, 20));
        tvIncome.setText(balanceBean.getIncomeIntegral());
    }
}
