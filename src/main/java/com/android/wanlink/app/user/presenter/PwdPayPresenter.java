package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.PwdPayView;
import com.android.wanlink.base.BasePresenter;

/**
 * Has no requests of its own. It only binds BasePresenter to PwdPayView.
 */
public class PwdPayPresenter extends BasePresenter<PwdPayView> {
}
