/* Stand-in for SmartRefreshLayout 1.x (not served here): own code, only what wanlink calls. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a pull-up or reaching the end of the content starts loading more. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
