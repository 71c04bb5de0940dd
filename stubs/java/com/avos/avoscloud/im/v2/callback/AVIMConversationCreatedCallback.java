/* Stand-in for LeanCloud IM's callback.AVIMConversationCreatedCallback (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCreatedCallback {

    public abstract void done(AVIMConversation conversation, AVIMException e);
}
