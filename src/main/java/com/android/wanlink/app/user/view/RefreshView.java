package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

/**
 * Declares only onLoadFinished. ReloadView has exactly the same method set.
 */
public interface RefreshView extends BaseView {

    void onLoadFinished();

}
