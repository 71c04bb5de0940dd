package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

/**
 * Screen whose only callback reports that a request succeeded.
 */
public interface HomeLoadingView extends BaseView{
    void onRequestSuccess();
}
