package stubwechat;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-in for the WeChat app, which is another program and is not rebuilt here. It is a Robolectric
 * shadow of WXAPIFactory.createWXAPI, declared in src/test/resources/robolectric.properties, so the
 * start command and every test get it. The IWXAPI it hands the app sees WeChat installed with pay
 * supported, keeps each request the app sends in SENT, and pays nothing. WeChat's answer comes only
 * from a test, through the app's WXPayEntryActivity, whose handleIntent stays the served SDK's.
 */
@Implements(WXAPIFactory.class)
public class WeChatStandIn {

    /** The requests the app sent to WeChat, oldest first. */
    public static final List<BaseReq> SENT = new ArrayList<>();

    private static boolean installed = true;

    /** Between tests: nothing sent, and WeChat installed or, for a test's own call, absent. */
    public static void reset(boolean isInstalled) {
        SENT.clear();
        installed = isInstalled;
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        IWXAPI sdk = reflector(Factory.class).createWXAPI(context, appId);
        if (!installed) {
            return sdk;
        }
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWXAppInstalled":
                            return true;
                        case "getWXAppSupportAPI":
                            return Build.PAY_SUPPORTED_SDK_INT;
                        case "sendReq":
                            SENT.add((BaseReq) args[0]);
                            return true;
                        default:
                            return method.invoke(sdk, args);
                    }
                });
    }

    @ForType(WXAPIFactory.class)
    interface Factory {
        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId);
    }
}
