/*
 * Lists the user's bank cards and, when opened with bank type 1, lets the caller pick one. The
 * list is loaded when listeners are set up, and it is reloaded after a MessageEvent with code 13
 * and after each deletion the presenter confirms. In pick mode, tapping a card's row returns that
 * card as a result and closes the screen. The row's delete button asks the presenter to delete
 * that card by id.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BankCardBean;
import com.android.wanlink.app.user.adapter.BankAdapter;
import com.android.wanlink.app.user.presenter.BankCardPresenter;
import com.android.wanlink.app.user.view.BankCardView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends TitleBarMvpActivity<BankCardView, BankCardPresenter> implements BankCardView {

    /**
     * Intent extra keys: the caller sends the mode under EXTRA_BANK_TYPE and reads the picked card
     * from EXTRA_BANK_INFO in the result.
     */
    public static final String EXTRA_BANK_TYPE = "BANK_TYPE";
    public static final String EXTRA_BANK_INFO = "BANK_INFO";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BankAdapter adapter;
    /**
     * Screen mode from the intent. A value of 1 enables picking; any other value, including the
     * default 0 when the extra is absent, leaves row taps without effect.
     */
    private int bankType = 0;

    @Override
    protected BankCardPresenter createPresenter() {
        return new BankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        bankType = extras.getIntExtra(EXTRA_BANK_TYPE, 0);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        presenter.loadBankCards();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("银行卡");

        adapter = new BankAdapter(context, new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getCode() == 13) {
            // Re-runs setListeners, including its super call, to reload the cards.
            setListeners();
        }
    }

    @Override
    public void initData() {
        super.initData();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before the switch because both cases need it: the whole bean
                // for a pick, and its id for a delete.
                BankCardBean bean = (BankCardBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.slideLayout:
                        // in pick mode, return the chosen card to the caller
                        if (bankType == 1) {
                            Bundle params = new Bundle();
                            // putSerializable requires BankCardBean to implement Serializable.
                            params.putSerializable(EXTRA_BANK_INFO, bean);
                            Intent result = new Intent();
                            result.putExtras(params);
                            setResult(RESULT_OK, result);
                            finish();
                        }
                        break;
                    case R.id.btn_delete:
                        presenter.deleteBankCard(bean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Cards are added in AddBankActivity; this screen does not wait for a result from it.
        openActivity(AddBankActivity.class);
    }

    @Override
    public void showBankCards(List<BankCardBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void onBankCardDeleted() {
        // Reloads the list so each reply shows the cards that remain, whatever row was tapped.
        presenter.loadBankCards();
    }
}
