package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

/**
 * Its methods match RefreshView exactly, but it is still a separate, non-interchangeable type.
 */
public interface ReloadView extends BaseView {

    void onLoadFinished();

}
