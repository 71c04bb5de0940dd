/* Stand-in for LeanCloud IM's callback.AVIMClientCallback (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMClientCallback {

    public abstract void done(AVIMClient client, AVIMException e);
}
