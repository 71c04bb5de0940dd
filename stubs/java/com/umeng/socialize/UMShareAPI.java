/* Stand-in for Umeng share's UMShareAPI (WeChat sign-in; the service is not rebuilt here): own code, only what wanlink calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the WeChat sign-in service: nothing leaves the machine. With no user set
 * the WeChat side never authorises, so doOauthVerify/getPlatformInfo answer onCancel. Only a
 * test's own call to setAuthorisedUser(...) provides a user, whose profile map is then handed
 * to onComplete. Listeners get onStart at once and the answer on the main looper afterwards,
 * as a reply from the other app would come.
 */
public final class UMShareAPI {

    static final int ACTION_AUTHORIZE = 0;
    static final int ACTION_GET_INFO = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> authorisedUser;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean authorised;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the WeChat user who authorises sign-in (e.g. "unionid"), null for none. */
    public static synchronized void setAuthorisedUser(Map<String, String> info) {
        authorisedUser = info == null ? null : new HashMap<>(info);
        INSTANCE.authorised = false;
    }

    static synchronized Map<String, String> authorisedUser() {
        return authorisedUser == null ? null : new HashMap<>(authorisedUser);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorised && authorisedUser() != null;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_INFO, listener);
    }

    /** Forgets the sign-in authorisation (the test's user stays available to authorise again). */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorised = false;
        if (listener != null) {
            listener.onStart(platform);
            listener.onComplete(platform, 1, new HashMap<String, String>());
        }
    }

    /** No request is ever pending with another app, so there is nothing to finish here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> user = authorisedUser();
                if (user == null) {
                    listener.onCancel(platform, action);
                } else {
                    authorised = true;
                    listener.onComplete(platform, action, user);
                }
            }
        });
    }
}
