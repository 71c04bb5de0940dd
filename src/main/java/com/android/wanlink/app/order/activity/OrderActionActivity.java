/*
 * Confirms a finished order action (cancel, receive or review) and offers two onward buttons.
 * initView reads the action type and order number from the intent, then sets the title, icon and
 * both button texts for that type. onViewClicked uses the same type to pick each button's
 * destination, always through openActivityAndFinish. No presenter is used, so createPresenter
 * returns null.
 */
package com.android.wanlink.app.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

public class OrderActionActivity extends TitleBarMvpActivity {
    public static final String EXTRA_ORDER_NO = "ORDER_NO";
    public static final String EXTRA_ACTION_TYPE = "ACTION_TYPE";
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * The field starts as an empty string, but when the intent has extras without ORDER_NO,
     * getStringExtra replaces it with null.
     */
    private String orderNo = "";
    /**
     * Values 0, 1 and 2 pick the cancel, receive and review texts. Any other value keeps the
     * layout's own texts and icon, yet onViewClicked still treats it like 1 or 2 because it is
     * non-zero.
     */
    private int actionType = 0;   //0取消成功   1收货成功   2评论成功

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_action;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Extras are read only when the intent carries some. Otherwise the defaults stay, and the
        // defaults select the cancel texts.
        if (getIntent() != null && getIntent().getExtras() != null) {
            actionType = getIntent().getIntExtra(EXTRA_ACTION_TYPE, 0);
            orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        }

        if (actionType == 0) {
            setTitleText("取消订单");
            ivAction.setImageResource(R.mipmap.order_cancel_icon);
            tvAction.setText("订单已取消!");
            tvLook.setText("再去逛逛");
            tvBack.setText("返回订单");
        } else if (actionType == 1) {
            setTitleText("收货成功");
            ivAction.setImageResource(R.mipmap.order_receive_icon);
            tvAction.setText("收货成功!");
            tvLook.setText("查看订单");
            tvBack.setText("返回首页");
        } else if (actionType == 2) {
            setTitleText("评价成功");
            ivAction.setImageResource(R.mipmap.order_review_icon);
            tvAction.setText("评价成功!");
            tvLook.setText("查看订单");
            tvBack.setText("返回首页");
        }
    }

    @OnClick({R.id.tv_look, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // The two buttons swap destinations by type. For a cancelled order, tv_look opens
                // MainActivity on page 0 and tv_back opens the order detail; for every other type
                // it is the reverse. For example, actionType 1 with tv_look opens
                // OrderDetailActivity with the order number.
                if (actionType == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FRAGMENT_PAGE", 0);
                    openActivityAndFinish(MainActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_NO", orderNo);
                    openActivityAndFinish(OrderDetailActivity.class, bundle);
                }
                break;
            case R.id.tv_back:
                if (actionType == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_NO", orderNo);
                    openActivityAndFinish(OrderDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("FRAGMENT_PAGE", 0);
                    openActivityAndFinish(MainActivity.class, bundle);

                }
                break;
        }
    }
}
