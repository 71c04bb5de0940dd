/*
 * Runs delayed or repeating callbacks on the main thread with RxJava. Their subscriptions go into
 * shared static state so cancelTimers can stop them all at once. Every subscription is added to
 * one CompositeDisposable, while timerDisposable holds only the most recently started one. A
 * one-shot timer removes itself from the set when it completes; intervals stay until cancelTimers
 * runs.
 */
package com.android.wanlink.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * description : 定时器帮助类
 */
public class TimerHelper {

    /**
     * Overwritten on every start, so it refers only to the newest timer or interval.
     */
    private static Disposable timerDisposable;
    private static CompositeDisposable disposables;

    private static void addDisposable(Disposable disposable) {
        // Created lazily because cancelTimers disposes the set and nulls it. A disposed
        // CompositeDisposable would immediately dispose anything added to it later.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 延时执行一次
     * @param delay 延时时间，毫秒
     * @param callback 回调
     */
    public static void startTimer(long delay, final TimerCallback callback) {
        // timer emits a single 0L after the delay and then completes. observeOn delivers the tick
        // on the main thread.
        Observable
            .timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
                private Disposable disposable;

                public void notifyTick(@NonNull Long tick) {
                    if (callback != null) {
                        callback.onTick(tick);
                    }
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    disposable = d;
                    timerDisposable = d;
                    addDisposable(timerDisposable);
                }

                @Override
                public void onNext(@NonNull Object o) {
                    // The raw Observer receives Object, which is cast back to the Long that timer
                    // emits.
                    notifyTick((Long) o);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Ending with an error calls cancelTimers, which also stops every
                    // other running timer and interval.
                    cancelTimers();
                }

                @Override
                public void onComplete() {
                    if (disposables != null) {
                        // CompositeDisposable.remove also disposes the subscription it removes.
                        disposables.remove(disposable);
                    }
                    // Clears the shared field only when no newer timer or interval has replaced
                    // it.
                    if (timerDisposable == disposable) {
                        timerDisposable = null;
                    }
                }
            });
    }

    /**
     * 定时重复执行
     * @param period 间隔时间，毫秒
     * @param callback 回调
     */
    public static void startInterval(long period, final TimerCallback callback) {
        // interval emits 0, 1, 2 and so on, once per period, with the first tick after one period.
        // It never completes on its own, so only cancelTimers stops it.
        Observable
            .interval(period, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
                public void notifyTick(@NonNull Long tick) {
                    if (callback != null) {
                        callback.onTick(tick);
                    }
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    timerDisposable = d;
                    addDisposable(timerDisposable);
                }

                @Override
                public void onNext(@NonNull Object o) {
                    notifyTick((Long) o);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * 取消定时器
     */
    public static void cancelTimers() {
        // Disposing the set below also covers timerDisposable, since every subscription was added
        // to it. Both fields are nulled so the next start builds fresh state.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public interface TimerCallback {
        /**
         * Receives the tick index: always 0 from startTimer, and 0, 1, 2 and so on from
         * startInterval.
         */
        void onTick(long time);
    }
}
