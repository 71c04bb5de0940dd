/*
 * Calls presenters make on their view; BaseActivity and BaseFragment provide methods with these
 * signatures.
 */
package com.android.wanlink.base;

import io.reactivex.disposables.Disposable;

public interface BaseView {

    void showLoadingMessage(String message);

    void showLoading();

    void hideLoading();

    void redirectToLogin();

    void goToLogin();

    void addDisposable(Disposable disposable);
}
