/*
 * Converts dp and sp to whole pixels and reports the screen size. Each call reads the system-wide
 * display metrics afresh.
 */
package com.android.wanlink.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * description : 尺寸换算和屏幕大小
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 1.5dp at
        // density 3.0 is 4.5, plus 0.5 casts to 5.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
