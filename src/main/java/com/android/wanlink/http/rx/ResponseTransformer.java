/*
 * Turns a stream of BaseResponse envelopes into a stream of their payloads. A code of 200 emits
 * the data; any other code fails the stream with an ApiException that carries the response's code
 * and message. Use it with compose() ahead of a BaseObserver.
 */
package com.android.wanlink.http.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.response.BaseResponse;

public class ResponseTransformer {
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResponse() {
        return new ObservableTransformer<BaseResponse<T>, T>(){

            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                // flatMap lets each response become either a one-item Observable or an error
                // Observable.
                return upstream.flatMap(new Function<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> apply(BaseResponse<T> response) throws Exception {
                        return unwrap(response);
                    }

                    public Observable<T> unwrap(BaseResponse<T> response) throws Exception {
                        if (response.getCode() == 200) {
                            // 无数据时以空字符串作为结果
                            if (response.getData() == null) {
                                // The cast is unchecked, so the empty string reaches onSuccess
                                // whatever T is declared as.
                                return Observable.just((T)"");
                            }
                            return Observable.just(response.getData());
                        } else {
                            // BaseObserver.toApiException passes this ApiException on unchanged,
                            // so onFailure sees the server's own code and message.
                            return Observable.error(new ApiException(response.getCode(), response.getMsg()));
                        }
                    }
                });
            }
        };
    }
}
