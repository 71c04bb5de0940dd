/* Stand-in for LeanCloud ChatKit's cache.LCIMProfileCache (chat service not rebuilt here): own code, only what wanlink calls. */
package cn.leancloud.chatkit.cache;

import cn.leancloud.chatkit.LCChatKitUser;

import java.util.HashMap;
import java.util.Map;

/** In-memory chat users by id. */
public final class LCIMProfileCache {

    private static final LCIMProfileCache INSTANCE = new LCIMProfileCache();

    private final Map<String, LCChatKitUser> users = new HashMap<>();

    private LCIMProfileCache() {
    }

    public static LCIMProfileCache getInstance() {
        return INSTANCE;
    }

    public synchronized void cacheUser(LCChatKitUser user) {
        if (user != null && user.getUserId() != null) {
            users.put(user.getUserId(), user);
        }
    }

    public synchronized LCChatKitUser getUser(String userId) {
        return users.get(userId);
    }
}
