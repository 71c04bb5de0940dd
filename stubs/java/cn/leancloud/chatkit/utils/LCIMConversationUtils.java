/* Stand-in for LeanCloud ChatKit's utils.LCIMConversationUtils (chat service not rebuilt here): own code, only what wanlink calls. */
package cn.leancloud.chatkit.utils;

import android.text.TextUtils;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.im.v2.AVIMConversation;

public final class LCIMConversationUtils {

    private LCIMConversationUtils() {
    }

    /**
     * The conversation's own name, else the cached names (or ids) of the other members joined
     * by ",".
     */
    public static void getConversationName(AVIMConversation conversation, AVCallback<String> callback) {
        String name = conversation.getName();
        if (TextUtils.isEmpty(name)) {
            String self = LCChatKit.getInstance().getClient() == null ? null
                    : LCChatKit.getInstance().getClient().getClientId();
            StringBuilder names = new StringBuilder();
            for (String member : conversation.getMembers()) {
                if (member.equals(self)) {
                    continue;
                }
                LCChatKitUser user = LCIMProfileCache.getInstance().getUser(member);
                names.append(names.length() > 0 ? "," : "")
                        .append(user != null && user.getName() != null ? user.getName() : member);
            }
            name = names.toString();
        }
        callback.internalDone(name, null);
    }
}
