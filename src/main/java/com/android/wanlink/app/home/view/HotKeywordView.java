package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Shows popular search keywords, or an empty state when there are none.
 */
public interface HotKeywordView extends BaseView {
    void showKeyWords(List<String> hotKeywords);

    void showEmpty();
}
