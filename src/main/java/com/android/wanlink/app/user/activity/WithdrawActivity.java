/*
 * Lets the user withdraw part of their balance to a chosen bank card. setListeners asks
 * WithdrawPresenter for the balance, and showBalance stores it. The card comes back from
 * BankCardActivity through onActivityResult. The withdraw button checks the amount against that
 * balance, the chosen card and the daily-limit flag. It then either sends the user off to set a
 * payment password or, after confirmation, opens the password overlay, whose completed entry calls
 * presenter.withdraw. onWithdrawSuccess reveals the result view.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.app.bean.BalanceBean;
import com.android.wanlink.app.bean.BankCardBean;
import com.android.wanlink.app.cart.activity.PayPwdActivity;
import com.android.wanlink.app.user.presenter.WithdrawPresenter;
import com.android.wanlink.app.user.view.BalanceView;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.PasswordView;
import com.android.wanlink.widget.dialog.CommonDialog;

public class WithdrawActivity extends TitleBarMvpActivity<BalanceView, WithdrawPresenter> implements BalanceView {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.view_pay_pwd)
    LinearLayout viewPayPwd;
    @BindView(R.id.withdraw_view)
    RelativeLayout withdrawView;
    /**
     * Null until a card is returned from BankCardActivity, and the withdraw button refuses to
     * proceed while it is null.
     */
    private BankCardBean selectedCard;
    /**
     * Replaced by showBalance. The balance and status flags read on withdraw come from whichever
     * bean is current at that moment.
     */
    private BalanceBean balance = new BalanceBean();
    /**
     * Holds the amount text as read on the last withdraw press. The password callback sends this
     * value, not the live input.
     */
    private String amount;

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // The balance request starts during setup, so the hint, the non-withdrawable line and the
        // checks use loaded data only after showBalance runs.
        presenter.loadBalance();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("余额提现");
    }

    @Override
    public void initData() {
        super.initData();
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips leading zeros by reparsing: "007" becomes 7 and is written back, while a
                // lone "0", "00" or text that does not parse as an int empties the field. The
                // rewritten text never starts with 0, so the setText call re-entering this watcher
                // changes nothing further. Text not starting with 0 is left alone.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text) && text.indexOf("0") == 0) {
                    try {
                        int amount = Integer.parseInt(text);
                        if (amount == 0) {
                            etMoney.setText("");
                        } else {
                            etMoney.setText(String.valueOf(amount));
                        }
                    } catch (Exception e) {
                        etMoney.setText("");
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_card, R.id.rl_card, R.id.tv_reason, R.id.tv_btn, R.id.iv_pay_close, R.id.tv_back, R.id.view_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the text link and the placeholder row open BankCardActivity with request code
            // 0, which onActivityResult matches.
            case R.id.tv_card:
            case R.id.rl_card:
                Bundle bundle = new Bundle();
                bundle.putInt("BANK_TYPE", 1);
                openActivityForResult(BankCardActivity.class, 0, bundle);
                break;
            case R.id.iv_pay_close:
            // Tapping the close icon or the overlay itself hides the password overlay without
            // sending anything.
            case R.id.view_pay_pwd:
                viewPayPwd.setVisibility(View.GONE);
                break;
            case R.id.tv_reason:
                Bundle bundle1 = new Bundle();
                bundle1.putString("TITLE", "余额提现");
                bundle1.putString("CONFIG_TYPE", "cant_withdraw_tip");
                openActivity(WebViewActivity.class, bundle1);
                break;
            case R.id.tv_btn:
                // Checks stop at the first failure with a single toast. Example: with a loaded
                // balance of "100", entering "150" passes the positive check but fails the
                // comparison, since 150.0 > 100.0.
                amount = etMoney.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showToast("请输入提现金额");
                } else if (StringUtils.parseAmount(amount) <= 0) {
                    showToast("提现金额要大于0");
                } else if (Double.parseDouble(amount) > Double.parseDouble(balance.getBalance())) {
                    showToast("提现金额不能大于可提现金额");
                } else if (null == selectedCard) {
                    showToast("请选择银行卡");
                } else if ("1".equals(balance.getIsDrawMoneyStatus())) {//1每天限制
                    showToast("提现申请每天仅限一次");
                } else {
                    // A password status of "0" sends the user to PayPwdActivity with PWD_TYPE 1
                    // and closes this screen, so the withdrawal has to be started again
                    // afterwards.
                    if ("0".equals(balance.getIsPasswordStatus())) {//是否设置密码
                        new CommonDialog(context)
                                .setTitleText("请设置余额支付密码")
                                .setConfirmText("设置")
                                .setCancelText("取消")
                                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("PWD_TYPE", 1);
                                        openActivityAndFinish(PayPwdActivity.class, bundle);
                                    }
                                })
                                .show();
                    } else {
                        new CommonDialog(context)
                                .setTitleText("提现金额将在1-3个工作日到账")
                                .setConfirmText("提现")
                                .setCancelText("取消")
                                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The confirm dialog only opens the password overlay; the
                                        // request goes out once the password is complete.
                                        showPasswordDialog();
                                    }
                                })
                                .show();
                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void showPasswordDialog() {
        // Each call installs a fresh listener, replacing the previous one, and raises the keyboard
        // so entry can start at once.
        viewPayPwd.setVisibility(View.VISIBLE);
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onPasswordChanged(String password) {
            }

            @Override
            public void onPasswordComplete(String password) {
                // Sends the amount stored on the last withdraw press and the currently selected
                // card, together with the entered password.
                presenter.withdraw(amount, selectedCard, password);
            }

            @Override
            public void onPasswordChangedWithFlag(String password, boolean complete) {
            }
        });
        passwordView.showKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the bank-card picker. On success, the card is stored and the
        // placeholder row is swapped for the card's logo, bank name and number.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            selectedCard = (BankCardBean) data.getSerializableExtra("BANK_INFO");
            rlCard.setVisibility(View.GONE);
            llBankCard.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(context, selectedCard.getBankLogo(), ivBankIcon);
            tvBankName.setText(selectedCard.getBankName());
            tvCardNo.setText(selectedCard.getCardNo());
        }
    }

    @Override
    public void showBalance(BalanceBean balance) {
        // Stores the bean for the withdraw checks. Its withdrawable amount becomes the input hint,
        // and its bound amount is shown as the part that cannot be withdrawn.
        this.balance = balance;
        etMoney.setHint("可提现金额" + balance.getBalance());
        tvBalance.setText("有" + balance.getBindBalance() + "元不可提现");
    }

    @Override
    public void onWithdrawSuccess() {
        withdrawView.setVisibility(View.VISIBLE);
    }
}
