/*
 * Delivers a plain list of strings plus a no-argument profile-updated callback.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

import java.util.List;

public interface NameListView extends BaseView {

    void showNames(List<String> nameList);

    void onProfileUpdated();

}
