/*
 * Exercises behaviour the screens share: how BaseObserver turns each kind of failure into an
 * ApiException and reports it to its view, how ResponseTransformer separates success from refusal,
 * the title bar's back button and the avatar placeholder. The observer tests drive a RecordingView
 * and read the calls it logs. The other tests start real screens or views under Robolectric and
 * poll with waitUntil until the asynchronous work has landed.
 */
package com.android.wanlink.base;

import android.widget.ImageView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.home.activity.RecommendActivity;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.response.BaseResponse;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.util.ImageLoader2;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Error mapping, the login redirect, loading, title bar, image placeholders. */
public class SharedBehaviourTest extends AppTestBase {

    /** A screen that records what the observer asks of it. */
    static class RecordingView implements BaseView {
        /**
         * Holds every request the observer made, in order, so the tests can compare the sequence
         * as one string.
         */
        final List<String> calls = new ArrayList<>();

        public void showLoadingMessage(String message) { calls.add("loading " + message); }
        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("hide"); }
        public void redirectToLogin() { calls.add("login"); }
        /**
         * Both login callbacks log the same word, so the tests cannot tell which of the two the
         * observer used.
         */
        public void goToLogin() { calls.add("login"); }
        public void addDisposable(Disposable disposable) { calls.add("disposable"); }
    }

    /**
     * Subscribes a BaseObserver to a stream that fails at once and returns the ApiException passed
     * to onFailure. Observable.error emits during subscribe, so seen[0] is already set when this
     * returns. The one-slot array lets the anonymous observer write a result the enclosing method
     * can read.
     */
    private static ApiException failureOf(Throwable error, RecordingView view) {
        ApiException[] seen = new ApiException[1];
        Observable.<Object>error(error).subscribe(new BaseObserver<Object>(view) {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onFailure(ApiException e) {
                seen[0] = e;
            }
        });
        // Stays null if the observer reported a success or never called onFailure.
        return seen[0];
    }

    private static HttpException http(int code) {
        // A Retrofit HTTP error with the given status and an empty plain-text body, as a server
        // error would reach the observer.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("text/plain"), "")));
    }

    @Test
    public void failuresMapToTheFixedMessages() {
        RecordingView view = new RecordingView();
        // An ApiException from the server keeps its own message; each other kind of error is
        // mapped to a fixed message or to a negative local code.
        assertEquals("手机号已注册", failureOf(new ApiException(1006, "手机号已注册"), view).getMsg());
        assertEquals("系统繁忙，请稍后重试", failureOf(http(500), view).getMsg());
        assertEquals(-9000, failureOf(new JsonParseException("x"), view).getCode());
        assertEquals("连接失败，请检查网络", failureOf(new ConnectException(), view).getMsg());
        assertEquals(-9002, failureOf(new NumberFormatException(), view).getCode());
        assertEquals("请求失败", failureOf(new IllegalStateException(), view).getMsg());
        // The first subscription registers its disposable, shows the loading state and hides it
        // again when the error arrives, in that order.
        assertEquals("[disposable, loading, hide]", view.calls.subList(0, 3).toString());
        assertTrue("only 401 sends to login", !view.calls.contains("login"));

        // Only the 401 failure comes with an empty message and the login flag set. It is checked
        // last, so the view's final call must be the login request.
        ApiException unLogin = failureOf(http(401), view);
        assertEquals("", unLogin.getMsg());
        assertTrue(unLogin.unLogin());
        assertEquals("login", view.calls.get(view.calls.size() - 1));
    }

    @Test
    public void onlyCode200IsASuccess() {
        BaseResponse<String> ok = new Gson().fromJson("{\"code\":200,\"msg\":\"success\",\"data\":null}",
                new com.google.gson.reflect.TypeToken<BaseResponse<String>>() {}.getType());
        // Code 200 counts as success even with null data, and the transformer emits an empty
        // string in its place.
        assertEquals("", Observable.just(ok).compose(ResponseTransformer.<String>handleResponse()).blockingFirst());
        BaseResponse<String> refused = new Gson().fromJson("{\"code\":1005,\"msg\":\"用户不存在\"}",
                new com.google.gson.reflect.TypeToken<BaseResponse<String>>() {}.getType());
        try {
            // blockingFirst rethrows the stream's error as a RuntimeException, and the
            // ApiException carrying the server's code and message is read as its cause.
            Observable.just(refused).compose(ResponseTransformer.<String>handleResponse()).blockingFirst();
        } catch (RuntimeException e) {
            ApiException api = (ApiException) e.getCause();
            assertEquals(1005, api.getCode());
            assertEquals("用户不存在", api.getMsg());
            return;
        }
        // Reached only when a non-200 response passed through the transformer without error.
        throw new AssertionError("code 1005 passed as a success");
    }

    @Test
    public void theTitleBarBackFinishesTheScreen() {
        RecommendActivity screen = start(RecommendActivity.class);
        // The back button is looked up through the window, not the content view.
        click(screen.getWindow().findViewById(R.id.left_con));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void imagesWithoutAnAddressShowThePlaceholder() {
        ImageView avatar = new ImageView(RuntimeEnvironment.getApplication());
        // An empty address has nothing to load, so the placeholder should be shown. It is set
        // asynchronously, hence the wait before checking.
        ImageLoader2.loadAvatar(RuntimeEnvironment.getApplication(), "", avatar);
        waitUntil("the placeholder", () -> avatar.getDrawable() != null);
        assertNotNull(shadowOf(avatar.getDrawable()));
    }
}
