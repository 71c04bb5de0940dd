package com.android.wanlink.manager;

import android.text.TextUtils;

import com.android.wanlink.app.bean.UploadBean;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * description : 七牛文件上传。凭证、上传地址和访问地址前缀由服务端 uploadToken 接口给出
 */
public class FileUploader {

    private static final FileUploader INSTANCE = new FileUploader();

    private volatile UploadBean uploadInfo;
    private UploadManager uploadManager;
    private String managerHost;

    private FileUploader() {
        // The SDK would otherwise send its usage logs to an outside server.
        Config.isRecord = false;
        Config.isUpload = false;
    }

    public static FileUploader getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches a fresh token in the background; a failure keeps the one held.
     */
    public void fetchUploadToken() {
        RetrofitClient.getService().getUploadToken()
                .compose(ResponseTransformer.<UploadBean>handleResponse())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UploadBean>() {
                    @Override
                    public void accept(UploadBean bean) {
                        uploadInfo = bean;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public UploadBean getUploadInfo() {
        return uploadInfo;
    }

    /**
     * Uploads the file under key and blocks until the upload host answers, so it must run off the
     * main thread. Without a token yet, one is fetched first.
     */
    public synchronized ResponseInfo uploadFile(String path, String key) {
        if (uploadInfo == null) {
            try {
                uploadInfo = RetrofitClient.getService().getUploadToken()
                        .compose(ResponseTransformer.<UploadBean>handleResponse())
                        .blockingFirst();
            } catch (Exception e) {
                return ResponseInfo.invalidToken("no upload token");
            }
        }
        String host = uploadInfo.getUpHost() == null ? "" : uploadInfo.getUpHost();
        if (uploadManager == null || !host.equals(managerHost)) {
            uploadManager = new UploadManager(buildConfiguration(host));
            managerHost = host;
        }
        return uploadManager.syncPut(path, key, uploadInfo.getToken(), null);
    }

    /**
     * "http://h:p", "https://h" or a bare "h:p" (plain http); empty keeps the SDK's own hosts.
     */
    private Configuration buildConfiguration(String host) {
        Configuration.Builder builder = new Configuration.Builder();
        if (!TextUtils.isEmpty(host)) {
            boolean https = host.startsWith("https://");
            String bare = host.replaceFirst("^https?://", "");
            if (bare.endsWith("/")) {
                bare = bare.substring(0, bare.length() - 1);
            }
            builder.zone(new FixedZone(new String[]{bare})).useHttps(https);
        }
        return builder.build();
    }
}
