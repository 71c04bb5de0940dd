package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

/**
 * Reports a text message, and a finished transfer through a separate callback.
 */
public interface ResultView extends BaseView {

    void showResult(String message);

    void onAccountBound();

}
