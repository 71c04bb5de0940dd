/*
 * Shows the user's total income and its records. initView sets up an empty list with an
 * empty-state image and text, initData asks the presenter to load, and showIntegral fills in the
 * total and replaces the list.
 */
package com.android.wanlink.app.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.IntegralBean;
import com.android.wanlink.app.user.adapter.IntegralAdapter;
import com.android.wanlink.app.user.presenter.IntegralPresenter;
import com.android.wanlink.app.user.view.IntegralView;
import com.android.wanlink.base.TitleBarMvpActivity;

import java.util.ArrayList;

/**
 * 累计收益: the total income and its records, opened from the wallet's income label.
 */
public class IntegralActivity extends TitleBarMvpActivity<IntegralView, IntegralPresenter> implements IntegralView {
    private TextView tvTotal;
    private IntegralAdapter adapter;

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("累计收益");
        tvTotal = (TextView) findViewById(R.id.tv_total);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Starts with an empty list so the adapter exists, and the empty view can be attached,
        // before any data arrives.
        adapter = new IntegralAdapter(context, new ArrayList<IntegralBean.RecordsBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setEmptyView(adapter, R.mipmap.empty_score, "暂无收益", null);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadIntegral();
    }

    @Override
    public void showIntegral(IntegralBean bean) {
        // The total text is shown as received, without formatting; setNewData then swaps in the
        // income records.
        tvTotal.setText(bean.getCountIncome());
        adapter.setNewData(bean.getBalanceCumulationIncomeDtos());
    }
}
