package com.android.wanlink.helper;

import cn.leancloud.chatkit.LCChatKitUser;

import java.util.HashMap;
import java.util.Map;

/**
 * description : 聊天用户缓存（id -> 昵称、头像）
 */
public class ChatUserCache {

    private static final ChatUserCache INSTANCE = new ChatUserCache();

    private final Map<String, LCChatKitUser> users = new HashMap<>();

    public static ChatUserCache getInstance() {
        return INSTANCE;
    }

    /**
     * A user already held under the same id is replaced.
     */
    public synchronized void addOrUpdateUser(LCChatKitUser user) {
        if (user != null && user.getUserId() != null) {
            users.put(user.getUserId(), user);
        }
    }
}
