package com.android.wanlink.app.home.view;

import com.android.wanlink.base.BaseView;

import java.util.List;

/**
 * Receives the uploaded image links, then the success of the submitted form.
 */
public interface HotKeywordView extends BaseView {
    void onImagesUploaded(List<String> images);

    void onRequestSuccess();
}
