/*
 * Attaches an ActionView to BasePresenter and adds no requests of its own.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.ActionView;
import com.android.wanlink.base.BasePresenter;

public class ScoreOrderPresenter extends BasePresenter<ActionView> {
}
