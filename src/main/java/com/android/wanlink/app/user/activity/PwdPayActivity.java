/*
 * Screen for setting a payment password: it supplies PwdPayPresenter, the activity_pwd_pay layout
 * and the title.
 */
package com.android.wanlink.app.user.activity;

import com.android.wanlink.R;
import com.android.wanlink.app.user.presenter.PwdPayPresenter;
import com.android.wanlink.app.user.view.PwdPayView;
import com.android.wanlink.base.TitleBarMvpActivity;

public class PwdPayActivity extends TitleBarMvpActivity<PwdPayView, PwdPayPresenter> implements PwdPayView {

	@Override
	protected PwdPayPresenter createPresenter() {
		return new PwdPayPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pwd_pay;
	}

	/**
	 * Only calls the base version; this screen starts no request of its own.
	 */
	@Override
	public void setListeners() {
		super.setListeners();
	}

	@Override
	public void initView() {
		super.initView();
		setTitleText("支付密码设置");
	}
}
