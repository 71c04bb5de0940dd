package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

/**
 * Loading screen whose only callback reports a load error.
 */
public interface HomeLoadingView extends BaseView{
    void showError();
}
