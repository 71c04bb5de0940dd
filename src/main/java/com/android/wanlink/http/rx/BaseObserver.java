/*
 * Adapts an RxJava Observer to a BaseView that is held only through a WeakReference, so once the
 * view is gone every view step is skipped. On subscribe it gives the Disposable to the view and
 * may show loading. onNext and onError both hide loading through onComplete before passing the
 * value, or the error converted to ApiException, to the subclass's onSuccess or onFailure. If the
 * converted error reports unLogin(), an attached view is sent to login.
 */
package com.android.wanlink.http.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.android.wanlink.base.BaseView;
import com.android.wanlink.http.exception.ApiException;
import com.google.gson.JsonParseException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Defaults to true, and only the two-argument constructor can turn loading off.
     */
    private Boolean showLoading = true;

    protected WeakReference<BaseView> view;

    /**
     * Leaves view null, so isViewAttached() is false and no view method is ever called.
     */
    public BaseObserver() {
    }

    public BaseObserver(BaseView view) {
        this.view = new WeakReference<>(view);
    }

    public BaseObserver(BaseView view, boolean showLoading) {
        this.view = new WeakReference<>(view);
        this.showLoading = showLoading;
    }

    /**
     * Both checks are needed: view is null after the no-argument constructor, and get() returns
     * null once the view has been collected.
     */
    private boolean isViewAttached() {
        return this.view != null && this.view.get() != null;
    }


    @Override
    public void onSubscribe(Disposable d) {
        if (!isViewAttached()) {
            return;
        }

        BaseView view = this.view.get();
        view.addDisposable(d);

        if (this.showLoading) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // Loading is hidden before onSuccess runs; if upstream then calls onComplete itself,
        // hideLoading runs a second time.
        onComplete();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException = toApiException(e);
        onComplete();
        onFailure(apiException);

        // The redirect comes after onFailure, so the subclass handles the error first.
        if (apiException.unLogin()) {
            if (isViewAttached()) {
                this.view.get().redirectToLogin();
            }
        }
    }

    private ApiException toApiException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // A 401 keeps its HTTP code but gets an empty message, while every other HTTP code
            // gets the same fixed message.
            if (httpException.code() == 401) {
                return new ApiException(httpException.code(), "");
            }

            return new ApiException(httpException.code(), "系统繁忙，请稍后重试");
        }

        // HttpException has already been handled above; any type not listed here falls through to
        // -9003, so an IllegalStateException maps to -9003.
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException(-9000, "返回数据格式错误，无法解析");
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            return new ApiException(-9001, "连接失败，请检查网络");
        } else if (e instanceof NumberFormatException) {
            return new ApiException(-9002, "数字格式化异常");
        }
        return new ApiException(-9003, "请求失败");
    }

    @Override
    public void onComplete() {
        if (!isViewAttached()) {
            return;
        }
        this.view.get().hideLoading();
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(ApiException e);

}
