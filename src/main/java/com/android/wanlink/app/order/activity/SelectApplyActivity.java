/*
 * Shows one after-sales item (picture, name, spec with quantity, price) and lets the user choose
 * one of two return types before moving to ServiceApplyActivity. The item arrives as the
 * SERVICE_DATA extra, is kept in serviceRecord and is forwarded unchanged with RETURN_TYPE "0" or
 * "1".
 */
package com.android.wanlink.app.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.ImageLoader2;

public class SelectApplyActivity extends TitleBarMvpActivity {

    @BindView(R.id.tv_icon)
    ImageView tvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_return1)
    TextView tvReturn1;
    @BindView(R.id.ll_return2)
    LinearLayout llReturn2;

    private ServiceListBean.RecordsBean serviceRecord;

    /**
     * No presenter; the screen only displays the passed record and forwards it.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_apply;
    }

    @Override
    public void handleExtras(Intent extras) {
        super.handleExtras(extras);
        // Without this extra serviceRecord stays null, and initView reads it with no null check.
        if (extras.hasExtra("SERVICE_DATA")) {
            serviceRecord = (ServiceListBean.RecordsBean) extras.getSerializableExtra("SERVICE_DATA");
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("售后申请");
        ImageLoader2.loadCenterCropDefault(context, serviceRecord.getPicUrl(), tvIcon);
        tvName.setText(serviceRecord.getItemName());
        // Example: spec "Red" and amount 2 give "Red    数量：2".
        tvSpec.setText(serviceRecord.getSpecItemName() + "    数量：" + serviceRecord.getAmount());
        tvPrice.setText("¥" + serviceRecord.getTotalPrice());
    }

    @OnClick({R.id.ll_return1, R.id.ll_return2})
    public void onViewClicked(View view) {
        // The bundle is built once before the switch, so both rows forward the same record and
        // differ only in RETURN_TYPE.
        Bundle bundle = new Bundle();
        bundle.putSerializable("SERVICE_DATA", serviceRecord);
        switch (view.getId()) {
            case R.id.ll_return1:
                bundle.putString("RETURN_TYPE", "0");
                openActivity(ServiceApplyActivity.class, bundle);
                break;
            case R.id.ll_return2:
                bundle.putString("RETURN_TYPE", "1");
                openActivity(ServiceApplyActivity.class, bundle);
                break;
        }
    }
}
