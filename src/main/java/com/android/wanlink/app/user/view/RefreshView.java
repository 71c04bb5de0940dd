/*
 * Pure signal contract: its one callback passes no data to the implementer.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

/**
 * Declares only onInfoSubmitted.
 */
public interface RefreshView extends BaseView {

    void onInfoSubmitted();

}
