/*
 * Screen that only sets its layout, its title and a ScoreOrderPresenter, and loads no data of its
 * own.
 */
package com.android.wanlink.app.user.activity;

import com.android.wanlink.R;
import com.android.wanlink.app.user.presenter.ScoreOrderPresenter;
import com.android.wanlink.app.user.view.ActionView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

public class ScoreOrderActivity extends TitleBarMvpActivity implements ActionView {
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Protected, so a subclass can return a different presenter; createPresenter uses whatever
     * this returns.
     */
    protected ScoreOrderPresenter buildPresenter() {
        return new ScoreOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_order;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("积分订单");
    }
}
