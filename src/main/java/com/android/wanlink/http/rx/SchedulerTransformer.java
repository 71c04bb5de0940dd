/*
 * Supplies reusable transformers for compose() that run the subscription off the main thread and
 * deliver every emission on the Android main thread, where BaseObserver's view calls are made.
 */
package com.android.wanlink.http.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Both transformers observe on AndroidSchedulers.mainThread() and differ only in the
 * scheduler used for subscription: Schedulers.io() versus Schedulers.newThread().
 */
public class SchedulerTransformer {
    /**
     * The io() pool reuses cached threads, which suits blocking network calls.
     */
    public static <T> ObservableTransformer<T, T> ioToMainSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * newThread() starts a fresh thread for each subscription instead of reusing one.
     */
    public static <T> ObservableTransformer<T, T> backgroundToMainSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
