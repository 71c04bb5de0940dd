/* Stand-in for LeanCloud ChatKit's LCChatKit (chat service not rebuilt here): own code, only what wanlink calls. */
package cn.leancloud.chatkit;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

/** Opens a local IM client for a user id; the callback runs on the main looper with no error. */
public final class LCChatKit {

    private static final LCChatKit INSTANCE = new LCChatKit();

    private AVIMClient client;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    public void open(String userId, final AVIMClientCallback callback) {
        if (client == null || !client.getClientId().equals(userId)) {
            client = new AVIMClient(userId);
        }
        final AVIMClient opened = client;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.done(opened, null);
                }
            }
        });
    }

    /** The client of the last open(...), or null before any. */
    public AVIMClient getClient() {
        return client;
    }
}
