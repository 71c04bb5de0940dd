package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

/**
 * Minimal screen contract whose only own callback shows an empty state.
 */
public interface HomeStateView  extends BaseView {
    void showEmpty();
}
