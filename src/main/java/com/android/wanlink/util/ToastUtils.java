/*
 * Shows toasts through one shared Toast instance reused for every message. The plain show methods
 * post to a main-looper Handler, so they can be called from any thread. The Now variants run on
 * the calling thread. Resource ids and format strings are turned into text first, and every path
 * ends in showToast, which skips empty text, optionally cancels the previous toast, then updates
 * or creates the shared Toast.
 */
package com.android.wanlink.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * description : Toast统一管理类
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whatever thread posts
     * them.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reused across calls, so a new message replaces the text of the current toast rather than
     * creating another.
     */
    private static Toast toast;
    /**
     * When true, every show cancels and drops the shared toast first, so a new Toast is built each
     * time.
     */
    private static boolean cancelPrevious;

    private ToastUtils() {
        // Throws so the class is used only through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 在显示toast前是否取消已显示的toast
     * 默认为false
     *
     * @param cancelPrevious 是否取消
     */
    public static void setCancelPrevious(boolean cancelPrevious) {
        ToastUtils.cancelPrevious = cancelPrevious;
    }

    /**
     * 短时间显示Toast
     *
     * @param message 显示的内容-字符串
     */
    public static void showShort(final Context context, final CharSequence message) {
        // Display is deferred until the main thread runs the posted Runnable, after the work
        // already queued there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 短时间显示Toast
     *
     * @param message 显示的内容-资源ID
     */
    public static void showShort(final Context context, final int message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 短时间显示Toast
     *
     * @param message 显示的内容-资源ID
     * @param args    参数
     */
    public static void showShortFormat(final Context context, final int message, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The resource lookup and formatting also happen inside the Runnable, on the main
                // thread.
                showToastFormat(context, message, Toast.LENGTH_SHORT, args);
            }
        });
    }

    public static void showShortFormat(final Context context, final String message, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToastFormat(context, message, Toast.LENGTH_SHORT, args);
            }
        });
    }

    /**
     * 长时间显示Toast
     *
     * @param message 显示的内容-字符串
     */
    public static void showLong(final Context context, final CharSequence message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 长时间显示Toast
     *
     * @param message 显示的内容-资源ID
     */
    public static void showLong(final Context context, final int message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, message, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 长时间显示Toast
     *
     * @param message 显示的内容-资源ID
     * @param args    参数
     */
    public static void showLongFormat(final Context context, final int message, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToastFormat(context, message, Toast.LENGTH_LONG, args);
            }
        });
    }

    public static void showLongFormat(final Context context, final String message, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToastFormat(context, message, Toast.LENGTH_LONG, args);
            }
        });
    }

    /**
     * 在当前线程直接显示Toast
     *
     * @param message  显示的内容-字符串
     */
    public static void showShortNow(final Context context, final CharSequence message) {
        // The Now variants build the Toast on the calling thread, which needs a Looper for Toast
        // creation.
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShortNow(final Context context, final int message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShortNowFormat(final Context context, final int message, final Object... args) {
        showToastFormat(context, message, Toast.LENGTH_SHORT, args);
    }

    public static void showShortNowFormat(final Context context, final String message, final Object... args) {
        showToastFormat(context, message, Toast.LENGTH_SHORT, args);
    }

    public static void showLongNow(final Context context, final CharSequence message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showLongNow(final Context context, final int message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showLongNowFormat(final Context context, final int message, final Object... args) {
        showToastFormat(context, message, Toast.LENGTH_LONG, args);
    }

    public static void showLongNowFormat(final Context context, final String message, final Object... args) {
        showToastFormat(context, message, Toast.LENGTH_LONG, args);
    }

    private static void showToast(Context context, CharSequence message, int duration) {
        // A null or empty message shows nothing and leaves the shared toast untouched.
        if (TextUtils.isEmpty(message)) return;
        if (cancelPrevious) {
            cancelToast();
        }
        if (toast == null) {
            // Uses the application context, so the long-lived shared toast does not hold on to an
            // Activity.
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        } else {
            // Reuse path: the text and duration are updated, and show() below displays it again.
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    private static void showToast(Context context, int message, int duration) {
        // toString drops any styling carried by the resource text.
        showToast(context, context.getResources().getText(message).toString(), duration);
    }

    private static void showToastFormat(Context context, int message, int duration, Object... args) {
        // For example, a resource "%1$d items" with args 3 gives "3 items". Too few args make
        // String.format throw.
        showToast(context, String.format(context.getResources().getString(message), args), duration);
    }

    private static void showToastFormat(Context context, String message, int duration, Object... args) {
        showToast(context, String.format(message, args), duration);
    }

    /**
     * 取消Toast显示
     */
    public static void cancelToast() {
        if (toast != null) {
            // After cancel, the shared reference is nulled so the next showToast creates a fresh
            // Toast.
            toast.cancel();
            toast = null;
        }
    }
}
