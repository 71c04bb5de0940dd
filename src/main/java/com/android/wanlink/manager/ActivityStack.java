package com.android.wanlink.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * description : 打开中的页面栈
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    /**
     * Drops the screen from the stack and finishes it if it is still running.
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * Closes every screen; with kill the process ends too.
     */
    public void exitApp(Context context, boolean kill) {
        finishAllActivities();
        if (kill) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
