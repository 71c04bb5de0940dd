/*
 * Collects a bank card's holder name, bank, branch, card number and phone, then asks BankPresenter
 * to add the card. setListeners starts loading the bank list, which arrives through showBankList
 * and feeds the picker; choosing an entry stores its id in bankId. The submit button checks the
 * fields in a fixed order and stops with a toast at the first failure. onBankCardAdded broadcasts
 * a type 13 MessageEvent and then closes the screen.
 */
package com.android.wanlink.app.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BankBean;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.user.presenter.BankPresenter;
import com.android.wanlink.app.user.view.BankListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加银行卡
 */
public class AddBankActivity extends TitleBarMvpActivity implements BankListView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Empty until showBankList replaces it; while it has no entries the picker is refused and a
     * toast is shown instead.
     */
    private List<BankBean> bankList = new ArrayList<>();
    /**
     * Stays empty until a bank is picked, and the submit check uses that to detect that no bank
     * was chosen.
     */
    private String bankId = "";
    private String branchName = "";
    private String cardNo = "";
    private String accountName = "";
    private String phone = "";

    @Override
    protected BasePresenter createPresenter() {
        // Later code casts presenter to BankPresenter, which clearContainer's return type ensures.
        return clearContainer();
    }

    protected BankPresenter clearContainer() {
        return new BankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((BankPresenter) presenter).loadBankList();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("添加银行卡");
        // Name and phone are prefilled from the cached member; when none is cached the fields
        // start empty and must be typed.
        MemberDtoBean bean = UserManager.getInstance().getMemberDto();
        if (bean != null) {
            etName.setText(bean.getRealName());
            etPhone.setText(bean.getPhone());
        }
    }

    @OnClick({R.id.rl_bank, R.id.tv_btn})
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.rl_bank:
                if (bankList.size() > 0) {
                    showBankPicker();
                } else {
                    showToast("暂无可选择的银行");
                }
                break;
            case R.id.tv_btn:
                // Text fields are read only on submit; bankId comes from the last picker choice,
                // not from a view.
                accountName = etName.getText().toString();
                branchName = etBank.getText().toString();
                cardNo = etCardNo.getText().toString();
                phone = etPhone.getText().toString();
                // Checks run name, bank, branch, card number, phone, phone format, and the first
                // failure returns. For example, a form with no bank picked and an empty card
                // number stops at the bank check.
                if (TextUtils.isEmpty(accountName)) {
                    showToast("请输入银行卡户名");
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    showToast("请选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(branchName)) {
                    showToast("请输入开户支行");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                ((BankPresenter) presenter).addBankCard(cardNo, phone, bankId, accountName, branchName);
                break;
        }
    }

    /**
     * 选择所属银行
     */
    private void showBankPicker() {
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores the selection when options1 is not inside the current list.
                if (bankList.size() > options1) {
                    BankBean bank = bankList.get(options1);
                    bankId = bank.getId();
                    tvBank.setText(bank.getPickerViewText());
                }
            }
        }).build();
        // Single-level picker: each row's label comes from getPickerViewText, and the same text is
        // written to tvBank.
        pickerView.setPicker(bankList);
        pickerView.show();
    }

    @Override
    public void showBankList(List<BankBean> bankList) {
        // Replaces the list reference rather than copying it, so the picker shows the presenter's
        // list.
        this.bankList = bankList;
    }

    @Override
    public void onBankCardAdded() {
        // Type 13 is posted on the default EventBus before finish, so subscribers hear of the new
        // card before the screen closes.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(13);
        EventBus.getDefault().post(messageEvent);
        finish();
    }
}
