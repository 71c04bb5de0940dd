package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

/**
 * Reports a text message, and the end of loading is signalled through a separate callback.
 */
public interface ResultView extends BaseView {

    void showResult(String message);

    void onLoadFinished();

}
