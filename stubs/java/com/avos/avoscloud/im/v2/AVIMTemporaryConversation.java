/* Stand-in for LeanCloud IM's AVIMTemporaryConversation (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud.im.v2;

import java.util.List;

/** A conversation that lives until its expiry time. The stand-in client never creates one. */
public class AVIMTemporaryConversation extends AVIMConversation {

    private final long expiresAt;

    AVIMTemporaryConversation(String conversationId, List<String> members, long expiresAt) {
        super(conversationId, "", members, null);
        this.expiresAt = expiresAt;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expiresAt;
    }
}
