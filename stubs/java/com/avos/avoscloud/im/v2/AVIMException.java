/* Stand-in for LeanCloud IM's AVIMException (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;

public class AVIMException extends AVException {

    public AVIMException(int code, String message) {
        super(code, message);
    }
}
