package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.PlaceholderView;
import com.android.wanlink.base.BasePresenter;

/**
 * Has no requests of its own. It only binds BasePresenter to PlaceholderView.
 */
public class PlaceholderPresenter extends BasePresenter<PlaceholderView> {
}
