/*
 * Empty contract: implementers need only the methods inherited from BaseView.
 */
package com.android.wanlink.app.user.view;

import com.android.wanlink.base.BaseView;

public interface ActionView extends BaseView {
}
