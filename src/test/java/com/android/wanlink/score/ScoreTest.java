/*
 * Tests the score screens for logged-in members, opening them from the mine tab or starting them
 * directly. integralFlows rows are seeded to shape the history. The score center shows points and
 * name and links to the earn and detail screens. The detail screen groups flows by month in rows
 * that expand, with income and spending tabs. The earn screen lists tasks with their progress, and
 * each task's button opens the screen for that task. The mall and order pages are checked only for
 * their titles and layout.
 */
package com.android.wanlink.score;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.order.activity.OrderListActivity;
import com.android.wanlink.app.user.activity.InviteActivity;
import com.android.wanlink.app.user.activity.RechargeActivity;
import com.android.wanlink.app.user.activity.ScoreActivity;
import com.android.wanlink.app.user.activity.ScoreDetailActivity;
import com.android.wanlink.app.user.activity.ScoreEarnActivity;
import com.android.wanlink.app.user.activity.ScoreMallActivity;
import com.android.wanlink.app.user.activity.ScoreOrderActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The score center, score detail by month, score tasks, the score mall and score orders. */
public class ScoreTest extends MineTabTestBase {

    @Test
    public void scoreCenterFromTheMineTab() {
        loginAs("13800000001");
        Intent open = fromMine(R.id.ll_score);
        assertOpens(ScoreActivity.class, open);
        ScoreActivity score = start(ScoreActivity.class, open);
        waitUntil("the points", () -> "120积分".equals(text(score, R.id.tv_score)));
        assertEquals("积分中心", title(score));
        assertEquals("张三", text(score, R.id.tv_name));
        click(score.findViewById(R.id.rl_earn));
        assertOpens(ScoreEarnActivity.class, nextStarted(score));
        click(score.findViewById(R.id.rl_detail));
        assertOpens(ScoreDetailActivity.class, nextStarted(score));
    }

    /**
     * rowOrNull searches only the children the RecyclerView has laid out, so the tall
     * w360dp-h780dp screen lets every month row be found.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void scoreDetailByMonthAndTab() {
        // The September flow carries a description. The August flow has none, which leaves room to
        // break its answer later.
        insert("integralFlows", "memberId", "1", "opeDesc", "分享商品", "changeNums", "8", "createTime", "2026-09-15 10:00:00");
        insert("integralFlows", "memberId", "1", "changeNums", "3", "createTime", "2026-08-03 09:00:00");
        loginAs("13800000001");
        ScoreDetailActivity detail = start(ScoreDetailActivity.class);
        RecyclerView months = (RecyclerView) detail.findViewById(R.id.recyclerView);
        // The newest month opens on its own. Its row lists each flow, while the other months show
        // only a total and 展开.
        waitUntil("the first month open", () -> "120".equals(text(detail, R.id.tv_score))
                && texts(months).contains("评价商品") && texts(months).contains("每日签到"));
        // November's +25 is the sum of its two flows, +20 and +5.
        assertTrue(texts(row(months, "2026年11月")).containsAll(java.util.Arrays.asList("+25", "收起", "+20", "+5")));
        assertTrue(texts(row(months, "2026年10月")).containsAll(java.util.Arrays.asList("+100", "展开")));

        click(row(months, "2026年10月"));
        waitUntil("October open", () -> texts(months).contains("购物赠送"));
        // Opening October closes November. The third text of each month row is its toggle label.
        assertEquals("展开", texts(row(months, "2026年11月")).get(2));
        assertEquals("收起", texts(row(months, "2026年10月")).get(2));
        click(row(months, "2026年10月"));
        waitUntil("October closed", () -> !texts(months).contains("购物赠送"));
        // September, then August at once: August's failed answer leaves it without September's changes.
        server.db.first("integralFlows", "createTime", "2026-08-03 09:00:00").add("opeDesc", new JsonObject());
        // Both taps are made while the server object's lock is held, so the August tap comes
        // before September's answer.
        synchronized (server) {
            click(row(months, "2026年9月"));
            click(row(months, "2026年8月"));
        }
        waitUntil("August's failure", () -> "系统繁忙，请稍后重试".equals(lastToast()));
        // settle lets both answers arrive before the list is checked.
        settle();
        assertFalse(texts(months).contains("分享商品"));

        click(detail.findViewById(R.id.rl_tab2));
        // The spending tab drops October, which has no spending. The wait needs both the new flow
        // and that missing row.
        waitUntil("the spending", () -> texts(months).contains("积分抵扣") && rowOrNull(months, "2026年10月") == null);
        assertTrue(texts(row(months, "2026年11月")).contains("-5"));
    }

    @Test
    public void scoreTasksShowProgressAndLeadToTheirScreens() {
        // A sign-in flow with taskType 2 stamped with today's time counts the daily sign-in task
        // as done.
        insert("integralFlows", "memberId", "1", "taskType", "2", "opeDesc", "每日签到", "changeNums", "5",
                "createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        loginAs("13800000001");
        ScoreEarnActivity earn = start(ScoreEarnActivity.class);
        RecyclerView tasks = (RecyclerView) earn.findViewById(R.id.recyclerView);
        // Exactly five task rows load, because the type 5 task is left out.
        waitUntil("the tasks", () -> tasks.getChildCount() == 5);
        assertEquals("积分赚取", title(earn));
        assertEquals("120", text(earn, R.id.tv_score));
        assertTrue(texts(row(tasks, "每日签到")).contains("已完成"));
        // The review task shows its button label and its 0/3 progress as a single text.
        assertTrue(texts(row(tasks, "评价商品")).contains("去完成\n0/3"));
        assertNull("type 5 is left out", rowOrNull(tasks, "完善资料"));

        click(row(tasks, "每日签到").findViewById(R.id.complete));
        assertNull("a finished task does nothing", shadowOf(earn).getNextStartedActivity());
        click(row(tasks, "评价商品").findViewById(R.id.complete));
        Intent review = nextStarted(earn);
        assertOpens(OrderListActivity.class, review);
        assertEquals("4", review.getStringExtra("ORDER_STATUS"));
        click(row(tasks, "余额充值").findViewById(R.id.complete));
        assertOpens(RechargeActivity.class, nextStarted(earn));
        click(row(tasks, "邀请好友").findViewById(R.id.complete));
        assertOpens(InviteActivity.class, nextStarted(earn));
        click(earn.findViewById(R.id.tv_detail));
        assertOpens(ScoreDetailActivity.class, nextStarted(earn));
        // Daily shopping opens the main screen on page 0 and finishes the earn screen.
        click(row(tasks, "每日购物").findViewById(R.id.complete));
        Intent home = nextStarted(earn);
        assertOpens(MainActivity.class, home);
        assertEquals(0, home.getIntExtra("FRAGMENT_PAGE", -1));
        assertTrue(earn.isFinishing());
    }

    /**
     * Member 2 holds no card, so the invite task opens the main screen on page 1 instead of
     * InviteActivity.
     */
    @Test
    public void inviteTaskOfANonCardMemberOpensTheMemberTab() {
        loginAs("13800000002");
        ScoreEarnActivity earn = start(ScoreEarnActivity.class);
        RecyclerView tasks = (RecyclerView) earn.findViewById(R.id.recyclerView);
        waitUntil("the tasks", () -> rowOrNull(tasks, "邀请好友") != null);
        click(row(tasks, "邀请好友").findViewById(R.id.complete));
        Intent member = nextStarted(earn);
        assertOpens(MainActivity.class, member);
        assertEquals(1, member.getIntExtra("FRAGMENT_PAGE", -1));
    }

    @Test
    public void scoreMallAndScoreOrdersAreTitledPages() {
        loginAs("13800000001");
        ScoreMallActivity mall = start(ScoreMallActivity.class);
        assertEquals("积分商城", title(mall));
        ScoreOrderActivity orders = start(ScoreOrderActivity.class);
        assertEquals("积分订单", title(orders));
        // The score order page does not carry the score center's rows.
        assertNull("not the score center's rows", orders.findViewById(R.id.rl_earn));
    }
}
