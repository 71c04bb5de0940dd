/*
 * Lists the user's saved delivery addresses. Any non-zero ADDRESS_TYPE extra turns row taps into a
 * pick that returns the AddressBean to the caller, and type 1 also shows the rl_self row.
 * setListeners and any type 6 MessageEvent call AddressPresenter.loadAddresses, whose reply in
 * showAddresses replaces both addressList and the adapter data. Tapping a row's child view opens
 * AddressDetailActivity to edit that address, and the add button opens it to create one.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.AddressBean;
import com.android.wanlink.app.cart.activity.BranchActivity;
import com.android.wanlink.app.user.adapter.AddressAdapter;
import com.android.wanlink.app.user.presenter.AddressPresenter;
import com.android.wanlink.app.user.view.AddressView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.widget.RecyclerViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @用途：收货地址管理
 */
public class AddressActivity extends TitleBarMvpActivity implements AddressView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AddressAdapter adapter;
    /**
     * 0 means browse only. Any other value makes a row tap return the address, and 1 also shows
     * the rl_self row.
     */
    private int addressType = 0;
    /**
     * Kept in step with the adapter so that click positions index the same list; showAddresses
     * swaps both together.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    @BindView(R.id.rl_self)
    RelativeLayout rlSelf;

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected AddressPresenter clearContainer() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("我的地址");
        // Without extras the screen stays in browse mode with addressType 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            addressType = getIntent().getIntExtra(AddressDetailActivity.EXTRA_ADDRESS_TYPE, 0);
            if (addressType == 1) {
                rlSelf.setVisibility(View.VISIBLE);
            }
        }
        adapter = new AddressAdapter(this, addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(context)
                .setOrientation(1)
                .setStyle(3)
                .setColorRes(R.color.line)
                .setMarginLeft(10.0F)
                .setMarginRight(0.0F)
                .build();
        recyclerView.addItemDecoration(divider);
        setEmptyView(adapter, R.mipmap.empty_address, "您暂时没有收货地址", null);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, when opened with type 2, the tapped AddressBean is put under
                // EXTRA_ADDRESS_DETAIL and returned with RESULT_OK.
                if (addressType != 0) {
                    AddressBean address = addressList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(AddressDetailActivity.EXTRA_ADDRESS_DETAIL, address);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean address = addressList.get(position);
                Bundle bundle = new Bundle();
                // Type 1 puts AddressDetailActivity in edit mode, where it reads the address
                // passed alongside.
                bundle.putInt(AddressDetailActivity.EXTRA_ADDRESS_TYPE, 1);
                bundle.putSerializable(AddressDetailActivity.EXTRA_ADDRESS_DETAIL, address);
                openActivity(AddressDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // AddressDetailActivity posts type 6 from showAddressResult, so the list reloads after
        // that screen reports a result.
        if (event.getType() == 6) {
            ((AddressPresenter) presenter).loadAddresses();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((AddressPresenter) presenter).loadAddresses();
    }

    @Override
    public void showAddresses(List<AddressBean> addresses) {
        this.addressList = addresses;
        adapter.setNewData(addresses);
    }

    @Override
    public void showAddressResult(String result) {

    }

    @OnClick({R.id.btn_add, R.id.rl_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                // Type 0 opens the detail screen in create mode, with no address passed.
                bundle.putInt(AddressDetailActivity.EXTRA_ADDRESS_TYPE, 0);
                openActivity(AddressDetailActivity.class, bundle);
                break;
            case R.id.rl_self:
                // Switches to BranchActivity and closes this screen without setting a result.
                openActivityAndFinish(BranchActivity.class);
                break;
        }
    }
}
