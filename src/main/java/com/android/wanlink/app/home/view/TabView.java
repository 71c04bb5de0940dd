package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

/**
 * Lets a presenter set how many tabs exist and which one is selected.
 */
public interface TabView extends BaseView {

    void setTabCount(int count);

    void setSelectedTab(int index);
}
