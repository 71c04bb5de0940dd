package com.android.wanlink.http.rx;

import a.a.ab;
import a.a.ag;
import a.a.ah;
import a.a.f.h;

import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.response.BaseResponse;

public class ResponseTransformer {
    public static <T> ah<BaseResponse<T>, T> handleResponse() {
        return new ah<BaseResponse<T>, T>(){

            @Override
            public ag<T> apply(ab<BaseResponse<T>> upstream) {
                // Each response becomes exactly one item or one error.
                return upstream.flatMap(new h<BaseResponse<T>, ab<T>>() {
                    @Override
                    public ab<T> apply(BaseResponse<T> response) throws Exception {
                        return unwrap(response);
                    }

                    public ab<T> unwrap(BaseResponse<T> response) throws Exception {
                        // Only code 200 counts as success. Any other code becomes an ApiException
                        // carrying the server's code and message.
                        if (response.getCode() == 200) {
                            // 无数据时以空字符串作为结果
                            if (response.getData() == null) {
                                return ab.just((T)"");
                            }
                            return ab.just(response.getData());
                        } else {
                            return ab.error(new ApiException(response.getCode(), response.getMsg()));
                        }
                    }
                });
            }
        };
    }
}
