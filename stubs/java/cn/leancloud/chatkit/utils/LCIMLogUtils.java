/* Stand-in for LeanCloud ChatKit's utils.LCIMLogUtils (chat service not rebuilt here): own code, only what wanlink calls. */
package cn.leancloud.chatkit.utils;

import android.util.Log;

public final class LCIMLogUtils {

    private LCIMLogUtils() {
    }

    public static void logException(Throwable t) {
        Log.e("LCIM", "chat error", t);
    }
}
