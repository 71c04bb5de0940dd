/*
 * Maps link strings onto app screens. route tests the url against a fixed list of prefixes in
 * order, starts the matching screen and returns, so the first prefix that matches wins. Links that
 * carry an id take it from the query string through getQueryParam and do nothing when no id is
 * found. URLs beginning with "http" go to an external viewer, and unknown links are ignored.
 */
package com.android.wanlink.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.ClassActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.home.activity.BrandActivity;
import com.android.wanlink.app.home.activity.DecorateActivity;
import com.android.wanlink.app.home.activity.FlashActivity;
import com.android.wanlink.app.home.activity.ShareBuyActivity;
import com.android.wanlink.app.user.activity.UserVipActivity;
import com.android.wanlink.manager.UserManager;

/**
 * description : 应用内跳转工具类
 */
public class DeepLinkRouter {

    /**
     * Each constant is matched only as a prefix, so any path or query text after it still matches.
     * The "?id=" forms also fix where the id must appear.
     */
    public static final String SCHEME_MEMBER_UPGRADE = "wanlink://member/upgrade",
            SCHEME_PROCUREMENT = "wanlink://procurement",
            SCHEME_DECORATION = "wanlink://decoration",
            SCHEME_BRAND = "wanlink://brand",
            SCHEME_FLASH = "wanlink://flash",
            SCHEME_CLASS_ALL = "wanlink://class/all",
            SCHEME_SUBJECT_LIST = "wanlink://subject/list?id=",
            SCHEME_ITEM_DETAIL = "wanlink://item/detail?id=",
            SCHEME_ACTIVITY_DETAIL = "wanlink://activity/detail?id=",
            SCHEME_COMPANY = "wanlink://company";

    /**
     * Only the prefix is compared, so both http and https URLs match.
     */
    public static final String HTTP_SCHEME = "http";

    public static String getQueryParam(String uri, String key) {
        String queryStr = uri.substring(uri.indexOf("?") + 1);
        String value = "";
        String[] params = queryStr.split("&");
        for (String p : params) {
            if (p.contains(key)) {
                value = p.replace(key + "=", "");
                break;
            }
        }
        return value;
    }

    public static void route(Context context, String url) {
        // A null or empty url does nothing.
        if (TextUtils.isEmpty(url)) return;
        // indexOf(...) == 0 works as a startsWith test for each prefix below.
        if (url.indexOf(SCHEME_MEMBER_UPGRADE) == 0) {
            context.startActivity(new Intent(context, UserVipActivity.class));
            return;
        }
        if (url.indexOf(SCHEME_PROCUREMENT) == 0) {
            context.startActivity(new Intent(context, ShareBuyActivity.class));
            return;
        }
        if (url.indexOf(SCHEME_DECORATION) == 0) {
            context.startActivity(new Intent(context, DecorateActivity.class));
            return;
        }
        if (url.indexOf(SCHEME_BRAND) == 0) {
            context.startActivity(new Intent(context, BrandActivity.class));
            return;
        }
        if (url.indexOf(SCHEME_FLASH) == 0) {
            // The flash screen opens only when the user manager holds a member record; otherwise
            // the link ends here with no action.
            if (UserManager.getInstance().getMemberDto() != null) {
                context.startActivity(new Intent(context, FlashActivity.class));
            }
            return;
        }
        if (url.indexOf(SCHEME_CLASS_ALL) == 0) {
            context.startActivity(new Intent(context, ClassActivity.class));
            return;
        }
        if (url.indexOf(SCHEME_ITEM_DETAIL) == 0) {
            String id = getQueryParam(url, "id");
            if (!TextUtils.isEmpty(id)) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", id);
                context.startActivity(intent);
            }
            return;
        }
        // None of the wanlink prefixes begins with "http", so this check cannot steal those links.
        // FLAG_ACTIVITY_NEW_TASK lets the viewer start from a context that is not an Activity.
        if (url.indexOf(HTTP_SCHEME) == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // 活动页暂不跳转
        if (url.indexOf(SCHEME_ACTIVITY_DETAIL) == 0) {
            return;
        }
        // Subject links reopen the main screen on page 0 and pass the subject id as an extra.
        if (url.indexOf(SCHEME_SUBJECT_LIST) == 0) {
            String id = getQueryParam(url, "id");
            if (!TextUtils.isEmpty(id)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("FRAGMENT_PAGE", 0);
                intent.putExtra("SUBJECT_ID", id);
                context.startActivity(intent);
            }
            return;
        }
    }
}
