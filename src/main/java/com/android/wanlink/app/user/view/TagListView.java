/*
 * Same showNames signature as NameListView, paired with a certify-submitted signal.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

import java.util.List;

public interface TagListView extends BaseView {

    void showNames(List<String> nameList);

    void onCertifySubmitted();

}
