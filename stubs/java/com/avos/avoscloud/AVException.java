/* Stand-in for LeanCloud's AVException (chat service not rebuilt here): own code, only what wanlink calls. */
package com.avos.avoscloud;

public class AVException extends Exception {

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
