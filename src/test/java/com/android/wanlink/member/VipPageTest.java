/*
 * Covers UserVipActivity as reached through DeepLinkRouter's member-upgrade scheme: a member's
 * card texts, another card's plan text, the goods grid, the marquee and invite-code copy, and a
 * non-member creating a pay order for a picked plan. open starts MainActivity, routes the scheme
 * from it, starts whatever activity the router launched, and waits until three plans and five
 * goods have loaded; both tests start the page through it.
 */
package com.android.wanlink.member;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.user.activity.UserVipActivity;
import com.android.wanlink.util.DeepLinkRouter;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP page (opened by the wanlink://member/upgrade link): cards, plans, goods, copy code, open membership. */
public class VipPageTest extends AppTestBase {

    /** The page as a home banner's member-upgrade link opens it. */
    private static UserVipActivity open() {
        MainActivity main = start(MainActivity.class);
        DeepLinkRouter.route(main, DeepLinkRouter.SCHEME_MEMBER_UPGRADE);
        // The page is started with the router's own intent, so it receives whatever extras the
        // router set.
        UserVipActivity page = start(UserVipActivity.class, nextStarted(main));
        // Waits for three plans in the grid and five goods in the recycler before any test
        // asserts.
        waitUntil("the plans and goods", () -> ((GridView) page.findViewById(R.id.gridView)).getAdapter().getCount() == 3
                && ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        return page;
    }

    /**
     * Searches only the pager's created pages and throws AssertionError naming the card if none
     * has that title.
     */
    private static View card(UserVipActivity page, String title) {
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(((TextView) pager.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void cardsGoodsMarqueeAndCopyTheInviteCode() {
        loginAs("13800000001");
        UserVipActivity page = open();
        assertEquals("会员开通", ((TextView) page.getWindow().findViewById(R.id.center_title)).getText().toString());
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewPager);
        // Member 1 opens on index 1, so the benefits panel shows and the plan panel is hidden.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_vip2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_vip1).getVisibility());
        View mine = card(page, "星悦卡会员");
        // The card's texts in layout order: name, card name, validity, invite code and the copy
        // button.
        assertEquals(Arrays.asList("张三", "星悦卡会员", "有效期至 2099-12-31", "邀请码：100001", "复制"), texts(mine));
        assertEquals("每月低至3.2元，全年仅需38元", ((TextView) card(page, "优选卡会员").findViewById(R.id.tv_text)).getText().toString());
        RecyclerView goods = (RecyclerView) page.findViewById(R.id.recyclerView);
        waitUntil("the goods grid", () -> texts(goods).contains("视频会员月卡"));
        assertTrue(texts(page.findViewById(R.id.marqueeView)).contains("张三刚刚开通了星悦卡会员"));

        // Copying puts the invite code on the system clipboard and confirms with a toast.
        click(mine.findViewById(R.id.btn_copy));
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_vip1).getVisibility());
        GridView plans = (GridView) page.findViewById(R.id.gridView);
        waitUntil("the plans", () -> plans.getChildCount() == 3);
        // Unlike the member tab, the monthly rate and original price here are two separate text
        // views.
        assertEquals(Arrays.asList("年卡", "38", "折合3.2元/月", "原价99元"), texts(plans.getChildAt(0)));
    }

    @Test
    public void openMembershipWithThePickedPlan() {
        loginAs("13800000002");
        UserVipActivity page = open();
        assertEquals(0, ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        GridView plans = (GridView) page.findViewById(R.id.gridView);
        waitUntil("the plans", () -> plans.getChildCount() == 3);
        // Picking index 1 selects the six-month plan priced 25; the order is created unpaid,
        // status 0, since the pay screen is only started, not completed.
        plans.performItemClick(plans.getChildAt(1), 1, 0);
        click(page.findViewById(R.id.btn_vip));

        waitUntil("the pay screen", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = nextStarted(page);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("25", pay.getStringExtra("PAYMENT"));
        assertEquals("4", pay.getStringExtra("OPR_PAY_TYPE"));
        JsonObject order = server.db.first("payOrders", "orderNo", pay.getStringExtra("ORDER_NO"));
        assertEquals("2", order.get("memberId").getAsString());
        assertEquals(6, order.get("months").getAsInt());
        assertEquals("0", order.get("payStatus").getAsString());
    }
}
