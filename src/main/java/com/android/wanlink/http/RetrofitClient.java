/*
 * Builds the Retrofit API service on the first getService call and hands that same instance to
 * every later caller; the class lock keeps two threads from building it twice. Responses are
 * parsed with Gson and calls are adapted to RxJava2 types.
 */
package com.android.wanlink.http;

import com.android.wanlink.R;
import com.android.wanlink.app.MyApplication;
import com.android.wanlink.manager.UserManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description : 网络请求入口。服务器地址取自设置 base_url，每个请求在 token 头里带上当前用户的 token
 */
public class RetrofitClient {

    public static final String TOKEN_HEADER = "token";

    private static WanlinkApi service;

    public static synchronized WanlinkApi getService() {
        if (service == null) {
            // The interceptor reads the token at each request, not when the client is built, so a
            // login or logout takes effect without rebuilding; both timeouts are 15 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header(TOKEN_HEADER, UserManager.getInstance().getToken())
                            .build()))
                    .build();
            // base_url is read once here; a later change does not reach the built service.
            service = new Retrofit.Builder()
                    .baseUrl(MyApplication.getAppContext().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(WanlinkApi.class);
        }
        return service;
    }
}
