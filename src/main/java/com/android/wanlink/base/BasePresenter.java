/*
 * Presenter base that holds its view only weakly, so a presenter that outlives its screen does not
 * keep it in memory. Every call first checks that the view is still attached and otherwise does
 * nothing. Toasts and subscription disposal are dispatched by testing whether the view is a
 * BaseActivity or a BaseFragment, while dialog and login calls go through BaseView.
 */
package com.android.wanlink.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {
    protected WeakReference<V> viewRef;

    public Context getContext() {
        if (!isViewAttached()) {
            return null;
        } else if (viewRef.get() instanceof BaseActivity) {
            // Returns the view's own context field; views of any other type give null.
            return ((BaseActivity) viewRef.get()).context;
        } else if (viewRef.get() instanceof BaseFragment) {
            return  ((BaseFragment) viewRef.get()).context;
        }
        return null;
    }

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    protected V getView() {
        return isViewAttached() ? viewRef.get() : null;
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detachView() {
        // Disposal runs before the reference is cleared because disposeSubscriptions needs the
        // view to still be reachable.
        disposeSubscriptions();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void disposeSubscriptions() {
        if (!isViewAttached()) {
            return;
        }
        if (viewRef.get() instanceof BaseActivity) {
            ((BaseActivity)viewRef.get()).disposeAll();
        } else if (viewRef.get() instanceof BaseFragment) {
            ((BaseFragment)viewRef.get()).disposeAll();

        }
    }

    //展示toast
    public void showToast(String message) {
        if (!isViewAttached()) {
            return;
        }
        // The two checks run separately, but no class can extend both BaseActivity and
        // BaseFragment, so at most one toast is shown.
        if (viewRef.get() instanceof BaseActivity) {
            ((BaseActivity)viewRef.get()).showToast(message);
        }
        if (viewRef.get() instanceof BaseFragment) {
            ((BaseFragment)viewRef.get()).showToast(message);
        }
    }

    /**
     * The view must implement BaseView, or this cast throws ClassCastException; the same holds for
     * the calls below.
     */
    public void showLoadingMessage(String message) {
        if (!isViewAttached()) {
            return;
        }
        ((BaseView)viewRef.get()).showLoadingMessage(message);
    }
    // 显示加载框
    public void showLoading() {
        if (!isViewAttached()) {
            return;
        }
        ((BaseView)viewRef.get()).showLoading();
    }

    public void hideLoading() {
        if (!isViewAttached()) {
            return;
        }
        ((BaseView)viewRef.get()).hideLoading();
    }

    public void redirectToLogin() {
        if (!isViewAttached()) {
            return;
        }
        ((BaseView)viewRef.get()).redirectToLogin();
    }

    public void goToLogin() {
        if (!isViewAttached()) {
            return;
        }
        ((BaseView)viewRef.get()).goToLogin();
    }
}
