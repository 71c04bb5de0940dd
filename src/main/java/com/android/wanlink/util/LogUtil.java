/*
 * Writes debug-level log lines, and prints a null message as the text null.
 */
package com.android.wanlink.util;

import android.util.Log;

/**
 * description : 日志
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
