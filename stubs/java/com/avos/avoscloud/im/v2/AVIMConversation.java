/* Stand-in for LeanCloud IM's AVIMConversation (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A local conversation: id, name, members and attributes. Nothing is sent anywhere. */
public class AVIMConversation {

    private final String conversationId;
    private final String name;
    private final List<String> members;
    private final Map<String, Object> attributes;

    AVIMConversation(String conversationId, String name, List<String> members, Map<String, Object> attributes) {
        this.conversationId = conversationId;
        this.name = name;
        this.members = Collections.unmodifiableList(new ArrayList<>(members));
        this.attributes = attributes;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }

    public List<String> getMembers() {
        return members;
    }
}
