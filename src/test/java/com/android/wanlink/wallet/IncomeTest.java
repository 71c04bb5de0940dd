/*
 * Robolectric tests that drive the income, share-sales, team and invite screens against a fake
 * server whose rows (server.db) the tests read and change directly. Each test logs in as a seeded
 * member, then starts a screen or follows a click with open(). It waits with waitUntil for the
 * asynchronous answers to arrive, then checks view texts, toasts, the clipboard, started intents
 * and database rows. Rows a test inserts, such as member 4 or extra orders, are added before
 * loginAs so that the first load already sees them.
 */
package com.android.wanlink.wallet;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.user.activity.ConsumeActivity;
import com.android.wanlink.app.user.activity.DitributeActivity;
import com.android.wanlink.app.user.activity.IncomeActivity;
import com.android.wanlink.app.user.activity.IncomeDetailActivity;
import com.android.wanlink.app.user.activity.IncomeDrawActivity;
import com.android.wanlink.app.user.activity.IncomeOrderActivity;
import com.android.wanlink.app.user.activity.InviteActivity;
import com.android.wanlink.app.user.activity.InviteCodeActivity;
import com.android.wanlink.app.user.activity.InviteListActivity;
import com.android.wanlink.app.user.activity.InviteRuleActivity;
import com.android.wanlink.app.user.activity.MessageActivity;
import com.android.wanlink.app.user.activity.MsgDetailActivity;
import com.android.wanlink.app.user.activity.TeamActivity;
import com.android.wanlink.app.user.activity.TeamDitributeActivity;
import com.android.wanlink.mine.MessagesTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Income, its details, transfer and orders, share sales, team and invites. */
public class IncomeTest extends WalletScreens {

    /**
     * Starts IncomeActivity directly and returns once tv_income holds any text, which marks that
     * the income packet has been applied; every caller logs in first because the screen loads for
     * the logged-in member.
     */
    private static IncomeActivity income() {
        IncomeActivity income = start(IncomeActivity.class);
        waitUntil("the packet", () -> text(income, R.id.tv_income).length() > 0);
        return income;
    }

    /**
     * Reads the text of the first item of the primary clip; getPrimaryClip() returns null when
     * nothing was copied, so this is only called right after a copy click.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Reaches the screen the way a user does, through the mine tab's row, so the intent checked by
     * open() is the one the grid really builds.
     */
    @Test
    public void incomeOverviewWithItsTabsAndTheInviteCode() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        // clickRow climbs from the matching text to the RecyclerView child, so the whole grid cell
        // receives the click.
        clickRow(main.getWindow().getDecorView(), "我的收益");
        IncomeActivity income = open(main, IncomeActivity.class);
        waitUntil("the packet", () -> text(income, R.id.tv_total).equals("400.00"));
        assertEquals(Arrays.asList("张三", "销售经理", "邀请码100001", "150.00", "0.00"),
                Arrays.asList(text(income, R.id.tv_name), text(income, R.id.tv_role), text(income, R.id.tv_code),
                        text(income, R.id.tv_income), text(income, R.id.tv_month)));
        // The team and its blocks arrive after the packet, so a second wait is needed before
        // checking which blocks exist; find skips views that are not VISIBLE, so a hidden copper
        // block counts as absent.
        waitUntil("the team and its blocks", () -> !text(income, R.id.tv_vip_num1).isEmpty()
                && find(income.findViewById(R.id.ll_content), "我的银牌团队消费额") != null);
        assertEquals(null, find(income.findViewById(R.id.ll_content), "我的铜牌团队消费额"));
        // Member 1's inviter card stays hidden, unlike member 4's in the next test, whose
        // introduceId points at member 1.
        assertEquals(View.GONE, income.findViewById(R.id.ll_invite).getVisibility());
        assertEquals("1", text(income, R.id.tv_vip_num1));

        // The order count reads 0 until tv_sum1 is tapped, so the block sums are only filled in by
        // that tap; 287.00 and 59.90 are the same third-tab totals that
        // teamConsumptionAndShareSales reads on the share-sales screens.
        assertEquals("0", text(income, R.id.tv_order_num1));
        click(income.findViewById(R.id.tv_sum1));
        assertEquals("2", text(income, R.id.tv_order_num1));
        assertEquals("287.00", text(income, R.id.tv_order_money1));
        click(income.findViewById(R.id.tv_sum2));
        assertEquals("59.90", text(income, R.id.tv_order_money2));

        // Only the bare code 100001 is copied, without the prefix tv_code shows.
        click(income.findViewById(R.id.tv_copy));
        assertEquals("100001", clipboard());
        assertEquals("复制成功", lastToast());
        // The order button passes ROLE_TYPE 3, the same extra incomeOrdersFilteredAndSearched
        // builds by hand.
        click(income.findViewById(R.id.tv_order));
        assertEquals(3, nextStarted(income).getIntExtra("ROLE_TYPE", 0));
    }

    @Test
    public void inviterCardAsksForTheMobileThenCallsIt() {
        // Member 4's introduceId of 1 makes member 1 (张三) its inviter; the row has to exist before
        // loginAs so the income screen loads it.
        server.db.insert("members", row("id", "4", "phone", "13800000004", "nickName", "赵六", "headImg", "",
                "vipClsId", "01", "inviteCode", "100004", "introduceId", "1", "balance", "0.00"));
        loginAs("13800000004");
        IncomeActivity income = income();
        waitUntil("the inviter", () -> text(income, R.id.tv_invite_name).equals("张三"));
        assertEquals("星悦卡会员", text(income, R.id.tv_role));
        assertEquals("销售经理", text(income, R.id.tv_invite_role));
        // Before consent, tv_mobile shows a prompt rather than a number, and tapping the card
        // opens the apply dialog whose tv_apply_confirm sends the request.
        assertEquals("联系Ta", text(income, R.id.tv_mobile));
        click(income.findViewById(R.id.rl_invite));
        click(income.findViewById(R.id.tv_apply_confirm));
        waitUntil("the application", () -> "已发送申请".equals(lastToast()));

        // Member 1 answers in the mall notices list; tv_status1 on the first notice agrees, which
        // the server stores as dealStatus 1 on the message whose applyMemberId is 4.
        loginAs("13800000001");
        MsgDetailActivity notices = MessagesTest.openList(start(MessageActivity.class), R.id.rl_mall, 1);
        assertEquals("赵六申请查看您的手机号", text(MessagesTest.rowAt(notices, 0), R.id.content));
        click(MessagesTest.rowAt(notices, 0).findViewById(R.id.tv_status1));
        waitUntil("the answer", () -> "已同意".equals(lastToast()));
        assertEquals("1", server.db.first("messages", "applyMemberId", "4").get("dealStatus").getAsString());
        // A fresh screen is started because the first one loaded before consent; once the number
        // shows, tapping the card asks for a confirmation titled with it and then starts
        // ACTION_CALL with a tel: URI.
        loginAs("13800000004");
        IncomeActivity again = income();
        waitUntil("the mobile", () -> text(again, R.id.tv_mobile).equals("13800000001"));
        click(again.findViewById(R.id.rl_invite));
        confirm("13800000001");
        Intent call = nextStarted(again);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void incomeDetailsAndTransferToTheBalance() {
        loginAs("13800000001");
        IncomeActivity income = income();
        click(income.findViewById(R.id.tv_detail));
        IncomeDetailActivity details = open(income, IncomeDetailActivity.class);
        // The first month arrives already expanded; its six texts are the month header, the month
        // total, then one entry's type, source, time and amount.
        waitUntil("the first month", () -> texts(list(details)).contains("来源:金牌团队管理奖励"));
        assertEquals("150.00", text(details, R.id.tv_money));
        assertEquals(Arrays.asList("3月收益", "+150.00", "奖励", "来源:金牌团队管理奖励", "2025-03-01 10:00:00", "+150.00"),
                texts(list(details)).subList(0, 6));
        // February, then January at once: January's failed answer leaves it without February's changes.
        server.db.byId("incomes", "1").add("operDesc", new JsonObject());
        synchronized (server) {
            clickRow(list(details), "2月收益");
            clickRow(list(details), "1月收益");
        }
        // The generic busy toast marks January's failed answer; settle() lets the remaining work
        // finish before checking that February's entry time never reached the list.
        waitUntil("January's failure", () -> "系统繁忙，请稍后重试".equals(lastToast()));
        settle();
        assertFalse(texts(list(details)).contains("2025-02-18 20:00:00"));
        // The second tab lists transfers out, so its rows contain the transfer-to-balance label.
        click(details.findViewById(R.id.rl_tab2));
        waitUntil("the transfers", () -> texts(list(details)).contains("转出至余额"));

        click(details.findViewById(R.id.tv_draw));
        IncomeDrawActivity draw = open(details, IncomeDrawActivity.class);
        EditText amount = (EditText) draw.findViewById(R.id.et_money);
        // The available 150.00 is shown only in the hint of the empty field, so the hint is what
        // gets read.
        waitUntil("the available income", () -> "可转出金额150.00".equals(String.valueOf(amount.getHint())));
        // 200 is more than 150, so the click is refused on the spot with a toast and needs no
        // wait; 100 then passes.
        amount.setText("200");
        click(draw.findViewById(R.id.tv_btn));
        assertEquals("转出金额不能大于可转出金额", lastToast());
        amount.setText("100");
        click(draw.findViewById(R.id.tv_btn));
        waitUntil("the success panel", () -> draw.findViewById(R.id.withdraw_view).getVisibility() == View.VISIBLE);
        assertEquals("转出至余额成功", text(draw, R.id.tv_success_title));
        // The balance goes from 500.00 to 600.00 and the income from 150.00 to 50.00, and the
        // income screen still underneath refreshes on its own.
        assertEquals("600.00", member("1").get("balance").getAsString());
        waitUntil("the income refreshed", () -> text(income, R.id.tv_income).equals("50.00"));

        // tv_back starts the detail screen again and finishes the transfer screen instead of
        // simply going back.
        click(draw.findViewById(R.id.tv_back));
        assertEquals(IncomeDetailActivity.class.getName(), nextStarted(draw).getComponent().getClassName());
        assertTrue(draw.isFinishing());
    }

    @Test
    public void incomeOrdersFilteredAndSearched() {
        loginAs("13800000001");
        // Starts the orders screen directly with the ROLE_TYPE 3 extra that the income screen
        // passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeOrderActivity.class).putExtra("ROLE_TYPE", 3);
        IncomeOrderActivity orders = start(IncomeOrderActivity.class, intent);
        // The wait needs both conditions: two data rows in the adapter and at least one child laid
        // out, so that texts() has views to read.
        waitUntil("the orders", () -> rows(orders) == 2 && list(orders).getChildCount() > 0);
        assertEquals(Arrays.asList("订单号:O202503020001", "待到账", "2025-03-02", "来源:我的消费", "有机大米", "数量:1    实付:¥49.90"),
                texts(list(orders)).subList(0, 6));
        assertTrue(texts(list(orders)).contains("4.40"));

        // right_con1 sits in the window's title bar, hence getWindow().findViewById; choosing the
        // paid status in rv_select1 and tapping tv_sure reloads with the one order from the share
        // source.
        click(orders.getWindow().findViewById(R.id.right_con1));
        assertEquals(5, ((android.support.v7.widget.RecyclerView) orders.findViewById(R.id.rv_select2)).getAdapter().getItemCount());
        clickRow(orders.findViewById(R.id.rv_select1), "已到账");
        click(orders.findViewById(R.id.tv_sure));
        waitUntil("the paid order", () -> rows(orders) == 1
                && texts(list(orders)).contains("订单号:O202502180001"));
        assertTrue(texts(list(orders)).contains("来源:我的分享"));

        click(orders.getWindow().findViewById(R.id.right_con1));
        // Reset clears the status filter and reloads both orders.
        click(orders.findViewById(R.id.tv_reset));
        waitUntil("the reset reload", () -> rows(orders) == 2);
        // rl_select reveals the keyword field; the search action runs the query just as the
        // keyboard's search key would, leaving only the rice order.
        click(orders.findViewById(R.id.rl_select));
        EditText keyword = (EditText) orders.findViewById(R.id.editText);
        keyword.setText("大米");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> texts(list(orders)).contains("订单号:O202503020001")
                && rows(orders) == 1);

        // Tapping the goods in the row opens its detail screen with GOODS_ID 1.
        clickRow(list(orders), "有机大米");
        Intent goods = nextStarted(orders);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("GOODS_ID"));
    }

    /**
     * Inserts an order for a member with the given status, payment and time, and gives it a unique
     * orderNo of T plus a fresh id from the database.
     */
    private static JsonObject order(String memberId, String status, String payment, String time) {
        JsonObject order = row("memberId", memberId, "orderStatus", status, "payment", payment, "orderTime", time);
        order.addProperty("orderNo", "T" + server.db.newId());
        return server.db.insert("orders", order);
    }

    @Test
    public void teamConsumptionAndShareSales() {
        // Two orders are dated now and one in January 2025; the consumption screen's first tab
        // counts only the 99.00 order, and its third tab gives 99.00 + 30.00 = 129.00, so the
        // 500.00 order with status 1 is counted in neither.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        order("2", "2", "99.00", now);
        order("3", "5", "30.00", "2025-01-20 10:00:00");
        order("3", "1", "500.00", now);
        loginAs("13800000001");
        IncomeActivity income = income();
        waitUntil("the gold team", () -> find(income.findViewById(R.id.ll_content), "李四") != null);

        // The label's parent is the clickable block, so the click goes to getParent().
        click((View) find(income.findViewById(R.id.ll_content), "我的金牌团队消费额").getParent());
        ConsumeActivity consume = open(income, ConsumeActivity.class);
        assertEquals("我的金牌团队消费额", title(consume));
        waitRows(consume, 1);
        assertEquals(Arrays.asList("2", "1", "99.00"), Arrays.asList(text(consume, R.id.tv_team_num),
                text(consume, R.id.tv_order_num), text(consume, R.id.tv_order_money)));
        click(consume.findViewById(R.id.tv_tab3));
        waitRows(consume, 2);
        assertEquals("129.00", text(consume, R.id.tv_order_money));

        // The member's own share sales: the third tab has two rows totalling 287.00, including the
        // 88.00 payment line.
        click(income.findViewById(R.id.rl_distribute1));
        DitributeActivity mine = open(income, DitributeActivity.class);
        click(mine.findViewById(R.id.rl_tab3));
        waitRows(mine, 2);
        assertEquals("287.00", text(mine, R.id.tv_order_money));
        assertTrue(texts(list(mine)).contains("在2025-03-05 11:00:00 支付了订单金额 ¥88.00"));

        // The team's share sales: the third tab holds one row, for 李四, totalling 59.90.
        click(income.findViewById(R.id.rl_distribute2));
        TeamDitributeActivity team = open(income, TeamDitributeActivity.class);
        click(team.findViewById(R.id.tv_tab3));
        waitRows(team, 1);
        assertEquals(Arrays.asList("2", "1", "59.90"), Arrays.asList(text(team, R.id.tv_team_num),
                text(team, R.id.tv_order_num), text(team, R.id.tv_order_money)));
        assertTrue(texts(list(team)).contains("李四"));
    }

    @Test
    public void teamMembersFilteredAndCalledAfterTheyAgree() {
        loginAs("13800000001");
        IncomeActivity income = income();
        click(income.findViewById(R.id.rl_team));
        TeamActivity team = open(income, TeamActivity.class);
        waitRows(team, 2);
        // Member 1's team counts are one normal member, one VIP, no manager and two in total, and
        // 王五 is the first row.
        assertEquals(Arrays.asList("1", "1", "0", "2"), Arrays.asList(text(team, R.id.tv_normal_num),
                text(team, R.id.tv_vip_num), text(team, R.id.tv_manager_num), text(team, R.id.tv_total_num)));
        assertEquals(Arrays.asList("王五", "普通会员", "2025-02-10加入"), texts(list(team).getChildAt(0)).subList(0, 3));
        assertFalse(team.findViewById(R.id.ll_tab4).isShown());
        // The second tab keeps only normal members, which leaves 李四 alone.
        click(team.findViewById(R.id.ll_tab2));
        waitUntil("the normal members", () -> rows(team) == 1 && texts(list(team)).contains("李四"));

        click(team.findViewById(R.id.ll_tab1));
        waitRows(team, 2);
        // The first tap on detail turns it into the contact prompt; the second opens the apply
        // dialog, whose confirmation stores a message for member 3 with applyMemberId 1.
        click(list(team).getChildAt(0).findViewById(R.id.detail));
        assertEquals("联系Ta", ((TextView) list(team).getChildAt(0).findViewById(R.id.detail)).getText().toString());
        click(list(team).getChildAt(0).findViewById(R.id.detail));
        click(team.findViewById(R.id.tv_apply_confirm));
        waitUntil("the application", () -> "已发送申请".equals(lastToast()));
        JsonObject message = server.db.first("messages", "memberId", "3");
        assertEquals("1", message.get("applyMemberId").getAsString());

        message.addProperty("dealStatus", "1"); // 王五 agrees in his messages
        // Tab 1 reloads the list; each round of the wait taps detail and checks for member 3's
        // number, repeating until the reloaded row reflects dealStatus 1.
        click(team.findViewById(R.id.ll_tab1));
        waitUntil("the mobile", () -> {
            click(list(team).getChildAt(0).findViewById(R.id.detail));
            return "13800000003".equals(((TextView) list(team).getChildAt(0).findViewById(R.id.detail)).getText().toString());
        });
        // With the number shown, the tap asks for a confirmation titled with it and then starts a
        // tel: intent.
        click(list(team).getChildAt(0).findViewById(R.id.detail));
        confirm("13800000003");
        assertEquals("tel:13800000003", nextStarted(team).getDataString());
    }

    @Test
    public void invitesTheirListRulesAndTheInviteCode() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        clickRow(main.getWindow().getDecorView(), "推荐有礼");
        InviteActivity invite = open(main, InviteActivity.class);
        // The wait is on the third count, the last one checked; the other two are compared once it
        // has arrived.
        waitUntil("the counts", () -> text(invite, R.id.tv_count3).equals("已推荐0人"));
        assertEquals(Arrays.asList("+10积分", "已推荐1人", "+10积分", "已推荐1人"), Arrays.asList(text(invite, R.id.tv_amount1),
                text(invite, R.id.tv_count1), text(invite, R.id.tv_amount2), text(invite, R.id.tv_count2)));

        // texts() reads every laid-out child, so the list's end footer appears after the one
        // referred member even though waitRows counts only data rows.
        click(invite.findViewById(R.id.ll_type1));
        InviteListActivity list = open(invite, InviteListActivity.class);
        assertEquals("推荐的普通会员", title(list));
        waitRows(list, 1);
        waitUntil("the counts", () -> !text(list, R.id.tv_num1).isEmpty());
        assertEquals(Arrays.asList("10", "1"), Arrays.asList(text(list, R.id.tv_num1), text(list, R.id.tv_num2)));
        assertEquals(Arrays.asList("李四", "2025-01-05", "+10积分", "没有更多数据了"), texts(list(list)));

        // The rules button is in the invite screen's title bar and opens the rules screen with its
        // point amounts.
        click(invite.getWindow().findViewById(R.id.right_con1));
        InviteRuleActivity rule = open(invite, InviteRuleActivity.class);
        waitUntil("the rule", () -> text(rule, R.id.tv_num4).equals("+20积分"));
        assertEquals("+50积分", text(rule, R.id.tv_num3));

        // The mine tab is still alive, so its invite-code row can be clicked directly; btn_copy
        // copies the same code as on the income screen.
        clickRow(main.getWindow().getDecorView(), "邀请赚钱");
        InviteCodeActivity code = open(main, InviteCodeActivity.class);
        assertEquals("100001", text(code, R.id.tv_code));
        click(code.findViewById(R.id.btn_copy));
        assertEquals("100001", clipboard());
    }
}
