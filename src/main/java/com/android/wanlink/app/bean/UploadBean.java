/*
 * Carries an upload token, the host that receives uploads, and the prefix used to form the access
 * address of stored files.
 */
package com.android.wanlink.app.bean;

/**
 * description: 七牛上传凭证和访问地址前缀
 */
public class UploadBean {

    private String token; //上传凭证
    private String link; //文件访问地址前缀
    private String upHost; //上传地址，如 http://127.0.0.1:18080

    public String getToken() {
        return token;
    }

    public String getLink() {
        return link;
    }

    public String getUpHost() {
        return upHost;
    }
}
