/*
 * Screen that only sets its layout, its title and a ScoreMallPresenter, and loads no data of its
 * own.
 */
package com.android.wanlink.app.user.activity;

import com.android.wanlink.R;
import com.android.wanlink.app.user.presenter.ScoreMallPresenter;
import com.android.wanlink.app.user.view.SimpleView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;

public class ScoreMallActivity extends TitleBarMvpActivity implements SimpleView {
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Protected, so a subclass can return a different presenter; createPresenter uses whatever
     * this returns.
     */
    protected ScoreMallPresenter buildPresenter() {
        return new ScoreMallPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_mall;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("积分商城");
    }
}
