package com.android.wanlink.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * description : 应用信息
 */
public class AppUtils {

    /**
     * The versionName of the installed package; "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
