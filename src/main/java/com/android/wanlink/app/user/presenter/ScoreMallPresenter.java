/*
 * Attaches a SimpleView to BasePresenter and adds no requests of its own.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.user.view.SimpleView;
import com.android.wanlink.base.BasePresenter;

public class ScoreMallPresenter extends BasePresenter<SimpleView> {

}
