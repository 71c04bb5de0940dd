/*
 * Single callback passing a whole ConsumeListBean, not a list, to the implementer.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.ConsumeListBean;
import com.android.wanlink.base.BaseView;

public interface ConsumeView extends BaseView {

    void showConsumeList(ConsumeListBean consumeListBean);

}
