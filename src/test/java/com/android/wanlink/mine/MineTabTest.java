/*
 * Tests the mine tab: its header with member data and counts, the order badges, the grid of
 * entries, where each tap leads, copying the invite code and logging out. The static helpers row,
 * mineTab and mine are shared with the other tests in this package, which import them. Each test
 * logs in (or stays logged out), opens the tab through mineTab, then either reads views found
 * through mine or taps them and reads the intent that was started. Tests that tap several views
 * first clear the activities already started, so each nextStarted call returns the intent from the
 * tap just made.
 */
package com.android.wanlink.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.android.wanlink.app.order.activity.OrderListActivity;
import com.android.wanlink.app.order.activity.ServiceListActivity;
import com.android.wanlink.app.user.activity.AddressActivity;
import com.android.wanlink.app.user.activity.CollectActivity;
import com.android.wanlink.app.user.activity.CouponActivity;
import com.android.wanlink.app.user.activity.FansActivity;
import com.android.wanlink.app.user.activity.FollowActivity;
import com.android.wanlink.app.user.activity.IncomeActivity;
import com.android.wanlink.app.user.activity.InviteActivity;
import com.android.wanlink.app.user.activity.InviteCodeActivity;
import com.android.wanlink.app.user.activity.MessageActivity;
import com.android.wanlink.app.user.activity.MoneyActivity;
import com.android.wanlink.app.user.activity.MoreActivity;
import com.android.wanlink.app.user.activity.ScoreActivity;
import com.android.wanlink.app.user.activity.ServiceActivity;
import com.android.wanlink.app.user.activity.SignActivity;
import com.android.wanlink.app.user.activity.UserInfoActivity;
import com.android.wanlink.app.user.activity.WebViewActivity;
import com.android.wanlink.app.user.activity.WelfareActivity;
import com.android.wanlink.manager.ActivityStack;
import com.android.wanlink.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's header, counts, order shortcuts, grid, log out and refresh events. */
public class MineTabTest extends AppTestBase {

    /**
     * Builds a JSON row from alternating key and value arguments, storing every value as a string;
     * an odd argument count throws an index error on the last key, and a repeated key keeps its
     * last value.
     */
    static JsonObject row(String... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** Opens the app on the mine tab, as the tab bar's 我的 does. */
    static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        return main;
    }

    /** The mine tab's own views (other tabs reuse some ids). */
    static View mine(MainActivity main) {
        // Returns the first attached UserFragment's view and fails the test if that fragment is
        // not attached yet.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.android.wanlink.app.user.fragment.UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * Reads the label of each laid-out grid child in order, so entries scrolled out of view would
     * be missing from the list.
     */
    private static List<String> grid(MainActivity main) {
        RecyclerView grid = mine(main).findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(text(grid.getChildAt(i), R.id.text));
        }
        return titles;
    }

    /** Taps the view and checks the screen it opens, with its ORDER_STATUS extra. */
    private static void opens(MainActivity main, int id, Class<?> screen, String orderStatus) {
        click(mine(main).findViewById(id));
        // The intent is only read and asserted here, not started, so no new screen is created.
        Intent next = nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null expected value checks that the extra is absent.
        assertEquals(orderStatus, next.getStringExtra("ORDER_STATUS"));
    }

    @Test
    public void headerCountsAndBadgesComeFromTheServer() {
        // Member 1 has two orders in status 1 and one in status 3; the status 2 order belongs to
        // member 2, so member 1's delivery badge must stay hidden.
        server.db.insert("orders", row("memberId", "1", "orderStatus", "1"));
        server.db.insert("orders", row("memberId", "1", "orderStatus", "1"));
        server.db.insert("orders", row("memberId", "1", "orderStatus", "3"));
        server.db.insert("orders", row("memberId", "2", "orderStatus", "2"));
        server.db.insert("messages", row("memberId", "1", "msgType", "0", "title", "新品上架", "read", "false"));
        // Member 1 follows one member and is followed by two, giving follow 1 and fans 2; the
        // single unread message gives the message badge 1.
        server.db.insert("follows", row("memberId", "1", "followId", "2"));
        server.db.insert("follows", row("memberId", "3", "followId", "1"));
        server.db.insert("follows", row("memberId", "2", "followId", "1"));
        server.db.insert("collects", row("memberId", "1", "itemId", "4"));
        loginAs("13800000001");
        MainActivity main = mineTab();

        // Counts arrive from the server after the tab opens, so the assertions wait for the fans
        // count and the message badge first.
        waitUntil("the counts", () -> "2".equals(text(mine(main), R.id.tv_fans)) && mine(main).findViewById(R.id.msg_num).isShown());
        assertEquals("张三", text(mine(main), R.id.user_name));
        assertEquals(main.getResources().getColor(R.color.appColor), main.getWindow().getStatusBarColor());
        assertEquals("邀请码:100001", text(mine(main), R.id.vip_text));
        assertEquals("查看权益", text(mine(main), R.id.vip_btn));
        // Collect, follow, fans and score in header order; the score 120 comes from member 1's
        // seeded data.
        assertEquals(Arrays.asList("1", "1", "2", "120"), Arrays.asList(text(mine(main), R.id.tv_collect),
                text(mine(main), R.id.tv_follow), text(mine(main), R.id.tv_fans), text(mine(main), R.id.tv_score)));
        assertEquals("2", text(mine(main), R.id.order_pay_num));
        assertFalse(mine(main).findViewById(R.id.order_delivery_num).isShown());
        assertEquals("1", text(mine(main), R.id.order_receive_num));
        assertEquals("1", text(mine(main), R.id.msg_num));
        // The VIP member's grid has 11 entries, ending with log out.
        assertEquals(Arrays.asList("我的钱包", "我的收益", "收货地址", "优惠券", "推荐有礼", "会员福利", "在线客服",
                "更多服务", "邀请赚钱", "帮助中心", "退出登录"), grid(main));
    }

    @Test
    public void aNonVipMemberSeesTheUpgradeOfferAndAShorterGrid() {
        loginAs("13800000002");
        MainActivity main = mineTab();
        waitUntil("the member", () -> "李四".equals(text(mine(main), R.id.user_name)));
        assertEquals("开通会员享更多优惠", text(mine(main), R.id.vip_text));
        assertEquals("升级会员", text(mine(main), R.id.vip_btn));
        // A non-VIP member gets 8 entries: income, recommend and invite-to-earn are dropped, while
        // log out stays last.
        assertEquals(Arrays.asList("我的钱包", "收货地址", "优惠券", "会员福利", "在线客服", "更多服务", "帮助中心", "退出登录"), grid(main));
    }

    @Test
    public void loggedOutTapsGoToLoginExceptTheMemberOffer() {
        MainActivity main = mineTab();
        // Clearing here leaves only the intents started by the taps below.
        shadowOf(main).clearNextStartedActivities();
        assertTrue(mine(main).findViewById(R.id.tv_login).isShown());
        assertFalse(grid(main).contains("退出登录"));
        opens(main, R.id.tv_login, LoginActivity.class, null);
        opens(main, R.id.ll_collect, LoginActivity.class, null);
        // The first grid entry also sends a logged-out user to login.
        click(((RecyclerView) mine(main).findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The member offer is the exception: it stays in the main screen and asks for page 1.
        click(mine(main).findViewById(R.id.vip_btn));
        Intent member = nextStarted(main);
        assertEquals(MainActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(1, member.getIntExtra("FRAGMENT_PAGE", -1));
    }

    @Test
    public void theInviteCodeIsCopied() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.user_copy_btn));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is member 1's invite code, the same number the header shows after its
        // label.
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
    }

    @Test
    public void headerCountsAndOrderShortcutsOpenTheirScreens() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        shadowOf(main).clearNextStartedActivities();
        opens(main, R.id.user_setting, UserInfoActivity.class, null);
        opens(main, R.id.user_avatar, UserInfoActivity.class, null);
        opens(main, R.id.user_message, MessageActivity.class, null);
        opens(main, R.id.rl_sign, SignActivity.class, null);
        opens(main, R.id.ll_collect, CollectActivity.class, null);
        opens(main, R.id.ll_follow, FollowActivity.class, null);
        opens(main, R.id.ll_fans, FansActivity.class, null);
        opens(main, R.id.ll_score, ScoreActivity.class, null);
        opens(main, R.id.ll_order, OrderListActivity.class, null);
        opens(main, R.id.order_pay, OrderListActivity.class, "1");
        opens(main, R.id.order_delivery, OrderListActivity.class, "2");
        opens(main, R.id.order_receive, OrderListActivity.class, "3");
        opens(main, R.id.order_service, ServiceListActivity.class, null);
    }

    /**
     * Follows the 11-entry VIP grid, checking the first 10 targets by position and leaving out log
     * out.
     */
    @Test
    public void gridEntriesOpenTheirScreens() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        shadowOf(main).clearNextStartedActivities();
        RecyclerView grid = mine(main).findViewById(R.id.recyclerView);
        List<Class<?>> expected = Arrays.asList(MoneyActivity.class, IncomeActivity.class, AddressActivity.class,
                CouponActivity.class, InviteActivity.class, WelfareActivity.class, ServiceActivity.class,
                MoreActivity.class, InviteCodeActivity.class, WebViewActivity.class);
        for (int i = 0; i < expected.size(); i++) {
            click(grid.getChildAt(i));
            Intent next = nextStarted(main);
            assertEquals(expected.get(i).getName(), next.getComponent().getClassName());
        }
        // Index 9 is the help entry, tapped again so the extras of its intent can be checked.
        click(grid.getChildAt(9));
        Intent help = nextStarted(main);
        assertEquals("帮助", help.getStringExtra("TITLE"));
        assertEquals("more_help", help.getStringExtra("CONFIG_TYPE"));
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        loginAs("13800000001");
        // Reads the token before logging out so the server can be asked about it afterwards.
        String token = UserManager.getInstance().getToken();
        MainActivity main = mineTab();
        shadowOf(main).clearNextStartedActivities();
        RecyclerView grid = mine(main).findViewById(R.id.recyclerView);
        // Log out is the last grid child.
        click(grid.getChildAt(grid.getChildCount() - 1));
        android.app.Dialog confirm = dialogWith(R.id.tv_confirm);
        assertEquals("确认退出登录？", text(confirm.findViewById(android.R.id.content), R.id.tv_title));
        click(confirm.findViewById(R.id.tv_confirm));

        // Confirming finishes the main screen, empties the activity stack and starts login; the
        // token is cleared afterwards, so it is waited for.
        assertTrue(main.isFinishing());
        assertEquals(0, ActivityStack.getInstance().getActivityCount());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        waitUntil("the token cleared", () -> UserManager.getInstance().getToken().isEmpty());
        // A 401 shows the server has dropped the session, not only the local copy of the token.
        assertEquals("the old token no longer works", 401, status("member/selectMember", token));
    }

    /** The HTTP status the server answers a request carrying this token. */
    private static int status(String path, String token) {
        // getResponseCode returns error statuses such as 401 without throwing; only a connection
        // failure ends in the AssertionError.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setRequestProperty("token", token);
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
