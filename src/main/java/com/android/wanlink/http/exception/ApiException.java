/*
 * Exception carrying a numeric code and message, from the server or raised locally; msg is also
 * the exception message.
 */
package com.android.wanlink.http.exception;

/**
 * description : 接口异常，带服务端或本地的错误码和提示
 */
public class ApiException extends Exception {

    /**
     * The code an HTTP 401 (no valid token) carries.
     */
    public static final int UN_LOGIN = 401;

    private int code;
    private String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Only code 401 counts as logged out.
     */
    public boolean unLogin() {
        return code == UN_LOGIN;
    }
}
