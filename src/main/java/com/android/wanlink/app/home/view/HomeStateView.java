package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

/**
 * Minimal screen contract whose only own callback tells that the start-up load has finished.
 */
public interface HomeStateView  extends BaseView {
    void onLoadFinished();
}
