/*
 * Shows the tracking number, carrier name and tracking steps for a shipment. handleExtras copies
 * four string extras: a shipping type and three kinds of order number. setListeners passes all
 * four, in that order, to DeliverPresenter.deliverOrder, and the presenter answers through
 * showDeliver, which fills the two labels and builds the step list. Any extra missing from the
 * intent is passed on as null.
 */
package com.android.wanlink.app.order.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.DeliverBean;
import com.android.wanlink.app.order.adapter.DeliverAdapter;
import com.android.wanlink.app.order.presenter.DeliverPresenter;
import com.android.wanlink.app.order.view.DeliverView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

public class DeliverActivity extends TitleBarMvpActivity implements DeliverView {
    /**
     * These are the keys a caller must use when starting this screen; each maps to one
     * deliverOrder parameter in the same order.
     */
    public static final String EXTRA_SHIP_TYPE = "SHIP_TYPE";
    public static final String EXTRA_ORDER_NO = "ORDER_NO";
    public static final String EXTRA_ORDER_RETURN_NO = "ORDER_RETURN_NO";
    public static final String EXTRA_INTEGRAL_ORDER_NO = "INTEGRAL_ORDER_NO";
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DeliverAdapter adapter;

    private String shipType;
    private String orderNo;
    private String orderReturnNo;
    private String integralOrderNo;

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    /**
     * The presenter created here is the one that setListeners casts back to DeliverPresenter.
     */
    protected DeliverPresenter clearContainer() {
        return new DeliverPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver;
    }

    @Override
    public void handleExtras(Intent intent) {
        // getStringExtra returns null for a missing key, so a caller may set only the numbers that
        // apply to it.
        shipType = intent.getStringExtra(EXTRA_SHIP_TYPE);
        orderNo = intent.getStringExtra(EXTRA_ORDER_NO);
        orderReturnNo = intent.getStringExtra(EXTRA_ORDER_RETURN_NO);
        integralOrderNo = intent.getStringExtra(EXTRA_INTEGRAL_ORDER_NO);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("物流详情");
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((DeliverPresenter) presenter).deliverOrder(shipType, orderNo, orderReturnNo, integralOrderNo);
    }

    @Override
    public void showDeliver(DeliverBean bean) {
        tvNo.setText("物流单号：" + bean.getTrackingNo());
        tvName.setText("物流公司：" + bean.getExpressName());

        // The layout manager and adapter are created fresh on every reply, so a repeated
        // showDeliver replaces the list rather than adding to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DeliverAdapter(context, bean.getDeliverDetailList());

        // The empty view reuses the tracking-row layout with its date hidden and a "no tracking
        // information" text. It is then handed to the adapter as its empty view.
        View empty = LayoutInflater.from(context).inflate(R.layout.item_deliver, null);
        empty.findViewById(R.id.tv_date).setVisibility(View.GONE);
        ((TextView) empty.findViewById(R.id.tv_content)).setText("暂无物流信息");
        adapter.setEmptyView(empty);

        recyclerView.setAdapter(adapter);
    }
}
