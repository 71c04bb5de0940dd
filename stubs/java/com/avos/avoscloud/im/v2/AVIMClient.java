/* Stand-in for LeanCloud IM's AVIMClient (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Local IM client for one user. createConversation makes a local, empty conversation (the same
 * one again for the same members when unique is asked); callbacks run on the main looper with
 * a null exception. Nothing is sent out.
 */
public class AVIMClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String clientId;
    private final Map<List<String>, AVIMConversation> uniqueConversations = new HashMap<>();

    public AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                   boolean isTransient, boolean isUnique,
                                   final AVIMConversationCreatedCallback callback) {
        List<String> all = new ArrayList<>(members);
        if (!all.contains(clientId)) {
            all.add(clientId);
        }
        AVIMConversation conversation = isUnique ? uniqueConversations.get(all) : null;
        if (conversation == null) {
            conversation = new AVIMConversation(UUID.randomUUID().toString(), name, all, attributes);
            if (isUnique) {
                uniqueConversations.put(all, conversation);
            }
        }
        final AVIMConversation created = conversation;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.done(created, null);
                }
            }
        });
    }

    public void close(final AVIMClientCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.done(AVIMClient.this, null);
                }
            }
        });
    }
}
