/*
 * Empty contract; its implementers use only what BaseView declares.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

public interface PwdPayView extends BaseView {
}
