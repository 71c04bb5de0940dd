/*
 * Screen callbacks for showing a message or an empty state, switching loading indicators, and
 * exposing the screen's submit Button.
 */
package com.android.wanlink.app.cart.view;

import android.widget.Button;

import com.android.wanlink.base.BaseView;

public interface ActionView extends BaseView {

    void showMessage(String str);

    void showEmpty();

    void hideLoading4();

    void showLoading2();

    Button getSubmitButton();

}
