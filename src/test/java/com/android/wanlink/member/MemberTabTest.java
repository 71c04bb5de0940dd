/*
 * Exercises the member tab of MainActivity: the header and card pager for members and non-members,
 * picking a plan, the goods sections and the gift list's more footer, the marquee, copying the
 * invite code, the title-bar colour on scroll, buying a plan through PayActivity, and sending a
 * lost session or a logged-out user to LoginActivity. memberTab starts MainActivity on page 1,
 * stores the activity and the MemberFragment view in main and tab, and waits for the plans and
 * three lists. The list, visibility, text and card helpers all read from that stored view, so
 * every test calls memberTab before using them.
 */
package com.android.wanlink.member;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.cart.activity.VirtualGoodsActivity;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.android.wanlink.app.member.fragment.MemberFragment;
import com.android.wanlink.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.android.wanlink.pay.PayTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member tab, buying a membership plan, and the tab after the payment. */
public class MemberTabTest extends AppTestBase {

    /**
     * Set by memberTab; tests read started intents and the clipboard through it.
     */
    private MainActivity main;
    /**
     * Root view of the MemberFragment found by memberTab; if no such fragment is attached, it
     * keeps its previous value.
     */
    private View tab;

    /** Opens the member tab (MainActivity page 1) and waits for its four lists. */
    private View memberTab() {
        // The FRAGMENT_PAGE extra of 1 makes MainActivity open on the member page instead of its
        // default.
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("FRAGMENT_PAGE", 1));
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MemberFragment) {
                tab = ((MemberFragment) fragment).getView();
            }
        }
        // Waits for three plans in the grid and a non-empty gift, welfare and share list; settle
        // then lets pending layout finish so child views exist for the assertions.
        waitUntil("the plans and goods", () -> ((GridView) tab.findViewById(R.id.gridView)).getAdapter().getCount() == 3
                && list(R.id.recyclerView4).getAdapter().getItemCount() > 0 && list(R.id.recyclerView1).getAdapter().getItemCount() > 0
                && list(R.id.recyclerView2).getAdapter().getItemCount() > 0);
        settle();
        return tab;
    }

    private RecyclerView list(int id) {
        return (RecyclerView) tab.findViewById(id);
    }

    private int visibility(int id) {
        return tab.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** The card page of the pager whose title reads so. */
    private View card(String title) {
        // Only pages the pager has already created are searched; a missing title throws
        // AssertionError naming the card, which fails the test.
        ViewPager pager = (ViewPager) tab.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(((TextView) pager.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void headerCardPagerAndPlans() {
        loginAs("13800000001");
        memberTab();
        assertEquals("张三", text(R.id.tv_name));
        assertEquals("2099-12-31到期", text(R.id.tv_date));
        assertEquals(View.GONE, visibility(R.id.tv_login));
        ViewPager pager = (ViewPager) tab.findViewById(R.id.viewPager);
        assertEquals("a 01 member opens on the second card", 1, pager.getCurrentItem());
        // The member's card is current, so the benefits panel layout_vip2 shows and the plan panel
        // layout_vip1 is hidden; the member's own card hides its open button.
        assertEquals(View.VISIBLE, visibility(R.id.layout_vip2));
        assertEquals(View.GONE, visibility(R.id.layout_vip1));
        assertEquals("开通立即领取优惠券大礼包", text(R.id.btn_bottom));
        assertEquals(View.GONE, card("您已开通星禾卡会员").findViewById(R.id.tv_open).getVisibility());

        // Moving to the first card swaps panels: plans show and the gift section layout4 is
        // hidden.
        pager.setCurrentItem(0);
        waitUntil("the plans", () -> ((GridView) tab.findViewById(R.id.gridView)).getChildCount() == 3);
        assertEquals(View.VISIBLE, visibility(R.id.layout_vip1));
        assertEquals(View.GONE, visibility(R.id.layout4));
        assertEquals("开通立享超低会员价", text(R.id.btn_bottom));
        GridView plans = (GridView) tab.findViewById(R.id.gridView);
        assertEquals(Arrays.asList("年卡", "38", "折合3.2元/月\n原价99元"), texts(plans.getChildAt(0)));
        // The first plan is checked by default; after index 2 is picked, only that cell shows the
        // check, so at most one plan is checked at a time.
        assertEquals(View.VISIBLE, plans.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        // performItemClick hands the child view and position to the grid's item listener, as a tap
        // would.
        plans.performItemClick(plans.getChildAt(2), 2, 0);
        waitUntil("the pick", () -> plans.getChildAt(2).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, plans.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        assertEquals(Arrays.asList("季卡", "15", "折合5元/月\n原价30元"), texts(plans.getChildAt(2)));
    }

    @Test
    public void goodsSectionsWithMoreOpenTheirGoods() {
        loginAs("13800000001");
        memberTab();
        assertEquals(View.VISIBLE, visibility(R.id.layout1));
        assertEquals(View.VISIBLE, visibility(R.id.layout2));
        assertEquals(View.VISIBLE, visibility(R.id.layout4));
        RecyclerView welfare = list(R.id.recyclerView1);
        assertEquals(Arrays.asList("会员大礼包", "限购0件", "¥199.00", "¥199.00", "立即购买"), texts(welfare.getChildAt(0)));
        RecyclerView share = list(R.id.recyclerView2);
        assertEquals("有机大米", ((TextView) share.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Member 1 is shown the member price of the share goods, not the list price.
        assertEquals("a member sees the member price", "¥45.90", ((TextView) share.getChildAt(0).findViewById(R.id.price)).getText().toString());

        RecyclerView gifts = list(R.id.recyclerView4);
        // Before more is clicked, four gifts and the footer make five items; afterwards six gifts
        // are listed, the footer hides, and the fifth row becomes a gift.
        assertEquals("four gifts and the more footer", 5, gifts.getAdapter().getItemCount());
        assertEquals(Arrays.asList("查看更多"), texts(gifts.getChildAt(4)));
        // The click goes to the footer's first child view, the button that triggers loading all
        // gifts.
        View more = ((ViewGroup) gifts.getChildAt(4)).getChildAt(0);
        click(more);
        waitUntil("all gifts", () -> gifts.getAdapter().getItemCount() == 6 && texts(gifts).contains("电影票兑换券"));
        assertEquals(View.GONE, more.getVisibility());
        assertEquals("电影票兑换券", ((TextView) gifts.getChildAt(4).findViewById(R.id.name)).getText().toString());

        // Gift rows open VirtualGoodsActivity with GOODS_ID, welfare rows open GoodsDetailActivity
        // with both goods and spec ids, and share rows pass their goods id.
        click(gifts.getChildAt(4));
        Intent gift = nextStarted(main);
        assertEquals(VirtualGoodsActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals("5", gift.getStringExtra("GOODS_ID"));
        click(welfare.getChildAt(0));
        Intent goods = nextStarted(main);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("8", goods.getStringExtra("GOODS_ID"));
        assertEquals("801", goods.getStringExtra("SPEC_ID"));
        click(share.getChildAt(1));
        assertEquals("6", nextStarted(main).getStringExtra("GOODS_ID"));
    }

    @Test
    public void marqueeCopyInviteCodeAndScrollColours() {
        loginAs("13800000001");
        memberTab();
        List<String> marquee = texts(tab.findViewById(R.id.marqueeView));
        assertTrue(marquee.toString(), marquee.contains("张三刚刚开通了星禾卡会员"));

        // Copying puts the member's invite code on the system clipboard and confirms with a toast.
        click(card("您已开通星禾卡会员").findViewById(R.id.btn_copy));
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TextView titleBar = (TextView) tab.findViewById(R.id.tv_title_bar);
        // At the top the title bar is transparent; for a member, btn_bottom scrolls to 68 px above
        // the gift section, which turns the bar yellow, and scrolling back to 0 makes it
        // transparent again.
        assertEquals(main.getResources().getColor(R.color.transparent), ((ColorDrawable) titleBar.getBackground()).getColor());
        click(tab.findViewById(R.id.btn_bottom));
        NestedScrollView scroll = (NestedScrollView) tab.findViewById(R.id.scrollView);
        assertEquals("scrolled to the gifts", tab.findViewById(R.id.layout4).getTop() - 68, scroll.getScrollY());
        assertEquals(main.getResources().getColor(R.color.yellow_bar), ((ColorDrawable) titleBar.getBackground()).getColor());
        scroll.scrollTo(0, 0);
        assertEquals(main.getResources().getColor(R.color.transparent), ((ColorDrawable) titleBar.getBackground()).getColor());
    }

    @Test
    public void buyAPlanAndTheTabShowsTheNewMembership() {
        // This object is the server's stored member row, so setting balance and pay password here
        // takes effect on the server, and the reads after payment see the server's changes.
        JsonObject member = server.db.byId("members", "2");
        member.addProperty("balance", "100.00");
        member.addProperty("payPassword", "654321");
        loginAs("13800000002");
        memberTab();
        assertEquals("您还没有开通会员", text(R.id.tv_date));
        // A non-member opens on the first card, where the plans are.
        assertEquals(0, ((ViewPager) tab.findViewById(R.id.viewPager)).getCurrentItem());
        GridView plans = (GridView) tab.findViewById(R.id.gridView);
        waitUntil("the plans", () -> plans.getChildCount() == 3);
        // Picking index 2 selects the 15-yuan three-month plan, which the PAYMENT extra and the
        // order's months must match.
        plans.performItemClick(plans.getChildAt(2), 2, 0);
        click(tab.findViewById(R.id.btn_vip1));

        // The order is created on the server before the pay screen starts, so the test polls for
        // the started intent.
        waitUntil("the pay screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent payIntent = nextStarted(main);
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("15", payIntent.getStringExtra("PAYMENT"));
        assertEquals("4", payIntent.getStringExtra("OPR_PAY_TYPE"));
        // The server order is found through the ORDER_NO extra passed to the pay screen.
        JsonObject order = server.db.first("payOrders", "orderNo", payIntent.getStringExtra("ORDER_NO"));
        assertEquals("2", order.get("memberId").getAsString());
        assertEquals(3, order.get("months").getAsInt());

        PayActivity pay = start(PayActivity.class, payIntent);
        waitUntil("the balance", () -> "(100.00)".equals(((TextView) pay.findViewById(R.id.tv_balance)).getText().toString()));
        click(pay.findViewById(R.id.tv_pay));
        typePassword(pay, "654321");
        // Waits until the user manager reports the new class 11; the balance then reads 100.00 −
        // 15 = 85.00 and the order is marked paid with status 1.
        waitUntil("the new membership", () -> "11".equals(UserManager.getInstance().getVipClassId()));
        assertEquals(View.GONE, pay.findViewById(R.id.tv_look_order).getVisibility());
        assertEquals("11", member.get("vipClsId").getAsString());
        assertEquals("85.00", member.get("balance").getAsString());
        assertEquals("1", order.get("payStatus").getAsString());

        // Takes the first 10 characters of the stored expiry time, its date part, which the header
        // shows followed by the expiry label.
        String expiry = member.get("expiredTime").getAsString().substring(0, 10);
        waitUntil("the tab refreshed", () -> (expiry + "到期").equals(text(R.id.tv_date)));
        assertEquals(View.GONE, card("您已开通优选卡会员").findViewById(R.id.tv_open).getVisibility());
        waitUntil("the marquee", () -> texts(tab.findViewById(R.id.marqueeView)).contains("李四刚刚开通了优选卡会员"));
        ((ViewPager) tab.findViewById(R.id.viewPager)).setCurrentItem(1);
        // On card 1 the share goods list now shows the member price for this former non-member.
        waitUntil("the share goods", () -> list(R.id.recyclerView2).getChildCount() > 0);
        assertEquals("now the member price", "¥45.90",
                ((TextView) list(R.id.recyclerView2).getChildAt(0).findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void anEndedSessionGoesToLoginOnce() {
        loginAs("13800000002");
        memberTab();
        // Resetting the server ends the session; the loop drains intents started so far, so only
        // those caused by the next click remain.
        server.reset();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // nothing else
        }
        click(tab.findViewById(R.id.btn_vip1));
        waitUntil("login", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Exactly one LoginActivity start follows the click; the null read shows no second
        // redirect was queued.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loggedOutTheTabShowsPlansAndAsksToLogIn() {
        memberTab();
        assertEquals(View.VISIBLE, visibility(R.id.tv_login));
        assertEquals(View.GONE, visibility(R.id.tv_name));
        // Drains the start-up's own login redirect so the next intents come from the clicks below.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start-up's own redirect to login
        }
        click(tab.findViewById(R.id.tv_login));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(tab.findViewById(R.id.btn_vip1));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Both the login link and the open button redirect to login, and no pay order is created
        // for a logged-out user.
        assertTrue(server.db.rows("payOrders").isEmpty());
    }
}
