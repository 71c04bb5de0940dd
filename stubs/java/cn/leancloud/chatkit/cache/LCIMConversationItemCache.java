/* Stand-in for LeanCloud ChatKit's cache.LCIMConversationItemCache (chat service not rebuilt here): own code, only what wanlink calls. */
package cn.leancloud.chatkit.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** In-memory list of opened conversation ids with their last-open time. */
public final class LCIMConversationItemCache {

    private static final LCIMConversationItemCache INSTANCE = new LCIMConversationItemCache();

    private final Map<String, Long> conversations = new LinkedHashMap<>();

    private LCIMConversationItemCache() {
    }

    public static LCIMConversationItemCache getInstance() {
        return INSTANCE;
    }

    public synchronized void insertConversation(String conversationId) {
        if (conversationId != null) {
            conversations.put(conversationId, System.currentTimeMillis());
        }
    }
}
