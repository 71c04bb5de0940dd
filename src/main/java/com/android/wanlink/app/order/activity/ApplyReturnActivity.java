/*
 * Shows the items of one order for an after-sales request and lets the user go on to the return
 * form. The order number arrives as the ORDER_NO extra in handleExtras. setListeners asks an
 * OrderDetailPresenter to load that order, and the presenter answers through showOrderDetail,
 * which fills the list adapter built in initView and the two price labels. Tapping the ll_return
 * row forwards the same order number to ReturnApplyActivity.
 */
package com.android.wanlink.app.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderDetailBean;
import com.android.wanlink.app.order.adapter.ReturnAdapter;
import com.android.wanlink.app.order.presenter.OrderDetailPresenter;
import com.android.wanlink.app.order.view.OrderDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

import java.util.ArrayList;

public class ApplyReturnActivity extends TitleBarMvpActivity implements OrderDetailView{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private String orderNo;
    private ReturnAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter handed to the base class comes from clearContainer. setListeners later
        // casts presenter back to OrderDetailPresenter, so these two must stay in step.
        return clearContainer();
    }

    protected OrderDetailPresenter clearContainer() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        // Without this extra, orderNo stays null, and that null is what both the detail request
        // and the forward to the return form carry.
        if (intent.hasExtra("ORDER_NO")) {
            orderNo = intent.getStringExtra("ORDER_NO");
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("售后申请");
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter starts with an empty list and is filled by showOrderDetail, so it must exist
        // before the detail reply arrives.
        adapter = new ReturnAdapter(context,new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context){
            // With vertical scrolling turned off, the list itself never scrolls.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((OrderDetailPresenter)presenter).loadOrderDetail(orderNo);
    }

    @OnClick({R.id.ll_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                Bundle bundle = new Bundle();
                // The order number is stored as a Serializable. Because it is a String, the
                // receiving screen can still read it back as a string extra.
                bundle.putSerializable("ORDER_NO", orderNo);
                openActivity(ReturnApplyActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        adapter.setNewData(bean.getOrderListDetails());
        // Both amounts are shown as a yen sign prefixed to whatever the bean returns. For example,
        // a payment of 59.9 becomes ¥59.9, and getVare feeds the tvPost label the same way.
        tvTotal.setText("¥"+bean.getPayment());
        tvPost.setText("¥"+bean.getVare());
    }
}
