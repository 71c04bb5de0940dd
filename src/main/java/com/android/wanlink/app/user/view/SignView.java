/*
 * Single callback handing the implementer one SignBean.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.app.bean.SignBean;
import com.android.wanlink.base.BaseView;

public interface SignView extends BaseView {

    void showSign(SignBean signBean);

}
