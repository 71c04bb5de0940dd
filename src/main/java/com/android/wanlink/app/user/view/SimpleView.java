package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

/**
 * Declares nothing itself, the same empty contract as PwdPayView and ActionView.
 */
public interface SimpleView extends BaseView {
}
