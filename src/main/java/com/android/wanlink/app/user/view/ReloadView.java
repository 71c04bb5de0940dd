package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

/**
 * Told when the pay-without-password setting has been changed.
 */
public interface ReloadView extends BaseView {

    void onPasswordChanged();

}
