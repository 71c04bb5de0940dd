package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

/**
 * Lets a presenter set the message and cart counts shown on the tabs.
 */
public interface TabView extends BaseView {

    void setMessageCount(int count);

    void setCartCount(int count);
}
