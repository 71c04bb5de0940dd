/*
 * Lets the user move income out, checking the amount against the transferable balance loaded
 * through BindPresenter. setListeners asks the presenter to loadAccount, and the answer arrives in
 * showResult, which stores the balance text and shows it as the input hint. Tapping tv_btn checks
 * the typed amount against that stored balance and only then calls bindAccount. Success comes back
 * through onAccountBound, which shows the result panel and posts a MessageEvent on the default
 * EventBus.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.user.presenter.BindPresenter;
import com.android.wanlink.app.user.view.ResultView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.widget.PasswordView;

import org.greenrobot.eventbus.EventBus;

/**
 * 收益转出
 */
public class IncomeDrawActivity extends TitleBarMvpActivity implements ResultView {
    @BindView(R.id.iv_check1)
    ImageView ivCheck1;
    @BindView(R.id.iv_check2)
    ImageView ivCheck2;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R.id.view_pay_pwd)
    LinearLayout viewPayPwd;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.tv_success_title)
    TextView tvSuccessTitle;
    @BindView(R.id.tv_success_text)
    TextView tvSuccessText;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.withdraw_view)
    RelativeLayout withdrawView;

    /**
     * roleType comes from the ROLE_TYPE extra and is 0 when the extra is missing. payType records
     * which option row is ticked: 0 for rl_balance, 1 for rl_card.
     */
    private int roleType = 0;
    private int payType = 0;
    private String inputMoney = "";
    /**
     * Holds the balance text exactly as showResult delivered it. It stays empty until then, so
     * pressing tv_btn before the load returns fails parsing and shows the format-error toast.
     */
    private String balance = "";

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected BindPresenter clearContainer() {
        return new BindPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_draw;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        roleType = intent.getIntExtra("ROLE_TYPE", 0);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((BindPresenter) presenter).loadAccount();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("转出");
        // The card row starts hidden, so the balance row is the only visible option.
        rlCard.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_back, R.id.rl_card, R.id.rl_balance, R.id.tv_card, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rl_card and rl_balance work as a two-option toggle: each one sets payType and swaps
            // the checked and unchecked icons.
            case R.id.rl_card:
                //选择银行卡
                payType = 1;
                ivCheck2.setImageResource(R.mipmap.pay_checked_icon);
                ivCheck1.setImageResource(R.mipmap.pay_uncheck_icon);
                break;
            case R.id.rl_balance:
                //选择余额支付
                payType = 0;
                ivCheck1.setImageResource(R.mipmap.pay_checked_icon);
                ivCheck2.setImageResource(R.mipmap.pay_uncheck_icon);
                break;
            case R.id.tv_back:
                //返回
                openActivityAndFinish(IncomeDetailActivity.class);
                break;
            case R.id.tv_btn:
                //提取
                inputMoney = etMoney.getText().toString();
                if (TextUtils.isEmpty(inputMoney)) {
                    showToast("请输入转出金额");
                    return;
                }
                // Both parses share one try block, so a malformed amount and a still-empty balance
                // both end in the same format toast.
                try {
                    if (Double.parseDouble(inputMoney) <= 0) {
                        showToast("转出金额要大于0");
                        return;
                    }
                    // Grouping commas are removed before parsing. For example, "1,250.00" becomes
                    // 1250.0, so an input of "1300" is rejected here and "1250" passes.
                    String balanceString = balance.replace(",", "");
                    if (Double.parseDouble(inputMoney) > Double.parseDouble(balanceString)) {
                        showToast("转出金额不能大于可转出金额");
                        return;
                    }
                } catch (NumberFormatException e1) {
                    showToast("金额数据格式错误");
                    return;
                }
                //转出
                ((BindPresenter) presenter).bindAccount(inputMoney);
                break;
        }
    }

    @Override
    public void showResult(String balance) {
        this.balance = balance;
        etMoney.setHint("可转出金额" + balance);
    }

    @Override
    public void onAccountBound() {
        tvSuccessTitle.setText("转出至余额成功");
        tvSuccessText.setText("");
        tvBack.setText("返回收益明细");
        // withdrawView shows the success panel over the form. Its tv_back opens
        // IncomeDetailActivity and finishes this screen.
        withdrawView.setVisibility(View.VISIBLE);

        //刷新收益界面
        MessageEvent messageEvent = new MessageEvent();
        // Only the type is set before posting, so subscribers can tell this event apart only by
        // the value 16.
        messageEvent.setType(16);
        EventBus.getDefault().post(messageEvent);
    }
}
