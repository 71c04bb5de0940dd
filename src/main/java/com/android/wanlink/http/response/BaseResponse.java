/*
 * Gson fills code, msg and data from the common response envelope; there are no setters, and
 * missing fields stay 0 or null.
 */
package com.android.wanlink.http.response;

/**
 * description : 接口统一返回格式 {"code":200,"msg":"...","data":...}
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
