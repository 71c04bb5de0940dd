/*
 * Tests the daily sign-in screen by seeding signs rows for a member and checking what opening the
 * screen stores and shows. Opening the screen on a day with no sign row signs the member in. The
 * points grow with the run of consecutive days, up to a cap, and a popup appears. A visit on a day
 * already signed only shows the data. circles records the colours the calendar's month view draws
 * on one day's cell, by drawing the view onto a Canvas that keeps circle colours.
 */
package com.android.wanlink.score;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.android.wanlink.R;
import com.android.wanlink.app.user.activity.ScoreActivity;
import com.android.wanlink.app.user.activity.SignActivity;
import com.android.wanlink.app.user.activity.SignRuleActivity;
import com.android.wanlink.widget.CalendarMonthView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The daily sign-in with its calendar, its rules page, and the sign-in rules of the server. */
public class SignTest extends MineTabTestBase {

    private static void signed(String memberId, LocalDate day) {
        // Each seeded sign row is worth 5 points.
        insert("signs", "memberId", memberId, "date", day.toString(), "integral", "5");
    }

    /** The colours of the circles the month view draws centred on a day's cell. */
    private static List<Integer> circles(CalendarMonthView month, LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        // Columns start on Sunday. getValue runs from 1 for Monday to 7 for Sunday, so % 7 puts
        // Sunday in column 0. A month that starts on a Wednesday has 3 leading blanks.
        int lead = first.getDayOfWeek().getValue() % 7;
        // Cells are counted from the top left. With lead 3, day 10 is index 12, which is row 1 and
        // column 5.
        int index = lead + day.getDayOfMonth() - 1;
        int width = month.getWidth() / 7;
        // The row count is the number of cells rounded up to whole weeks. Lead 3 with 31 days
        // gives (3 + 31 + 6) / 7 = 5 rows.
        int height = month.getHeight() / ((lead + day.lengthOfMonth() + 6) / 7);
        List<Integer> colours = new ArrayList<>();
        // Only drawCircle is overridden, so every other drawing call goes to the plain Canvas.
        // Colours are kept only for circles whose truncated centre matches the cell's centre.
        month.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if ((int) cx == index % 7 * width + width / 2 && (int) cy == index / 7 * height + height / 2) {
                    colours.add(paint.getColor());
                }
            }
        });
        return colours;
    }

    @Test
    public void signInFromTheMineTabMarksTheCalendar() {
        LocalDate today = LocalDate.now();
        // Days 1, 2 and 4 before today are signed. The gap on day 3 makes today's run 3 days.
        signed("1", today.minusDays(1));
        signed("1", today.minusDays(2));
        signed("1", today.minusDays(4));
        loginAs("13800000001");
        Intent open = fromMine(R.id.rl_sign);
        assertOpens(SignActivity.class, open);
        SignActivity sign = start(SignActivity.class, open);

        waitUntil("the sign-in popup", () -> sign.findViewById(R.id.sign_view).getVisibility() == View.VISIBLE);
        assertEquals("每日签到", title(sign));
        // A 3-day run earns 7 points, and 120 + 7 gives the 127 total shown below.
        assertEquals("获得7积分", text(sign, R.id.tv_sign_score));
        assertEquals("已连续签到3天", text(sign, R.id.tv_day));
        assertEquals("127积分", text(sign, R.id.tv_allscore));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(sign, R.id.calendarTitle));
        JsonObject member = server.db.byId("members", "1");
        assertEquals("127", member.get("integral").getAsString());
        // Today gets exactly one sign row, even though the mine tab and the screen both load.
        assertEquals(1, server.db.where("signs", r -> today.toString().equals(r.get("date").getAsString())).size());
        // main is the screen fromMine opened, and it updates its sign label and points once the
        // sign-in is done.
        waitUntil("the mine tab's label", () -> "已签到".equals(text(main, R.id.user_sign)) && "127".equals(text(main, R.id.tv_score)));

        click(sign.findViewById(R.id.btn_know));
        assertEquals(View.GONE, sign.findViewById(R.id.sign_view).getVisibility());
        // The current month's view is child 1 of the calendar.
        CalendarMonthView month = (CalendarMonthView) ((ViewGroup) sign.findViewById(R.id.calendarView)).getChildAt(1);
        // Runs only when day 3 before today is in the current month, so both checked days sit in
        // the month on show.
        if (today.minusDays(3).getMonth() == today.getMonth()) {
            // A signed day gets exactly one circle, and the unsigned day gets none.
            assertEquals(Collections.singletonList(0xFFF64315), circles(month, today.minusDays(2)));
            assertEquals(Collections.emptyList(), circles(month, today.minusDays(3)));
        }

        // Up goes back one month. Down twice then lands one month after today.
        click(sign.findViewById(R.id.arrow_up));
        LocalDate before = today.minusMonths(1);
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", text(sign, R.id.calendarTitle));
        click(sign.findViewById(R.id.arrow_down));
        click(sign.findViewById(R.id.arrow_down));
        LocalDate after = today.plusMonths(1);
        assertEquals(after.getYear() + "年" + after.getMonthValue() + "月", text(sign, R.id.calendarTitle));

        click(sign.findViewById(R.id.btn_mall_score));
        assertOpens(ScoreActivity.class, nextStarted(sign));
        click(sign.findViewById(R.id.tv_rule));
        Intent rules = nextStarted(sign);
        assertOpens(SignRuleActivity.class, rules);
        SignRuleActivity rule = start(SignRuleActivity.class, rules);
        assertEquals("签到规则", title(rule));
        assertEquals("每日签到可得积分，连续签到奖励更多。", text(rule, R.id.rule));
    }

    @Test
    public void aSecondVisitShowsTheDayWithoutSigningAgain() {
        // Member 3 already signed today, so opening the screen must not sign again or show the
        // popup.
        signed("3", LocalDate.now());
        loginAs("13800000003");
        SignActivity sign = start(SignActivity.class);
        waitUntil("the sign info", () -> "30积分".equals(text(sign, R.id.tv_allscore)));
        assertEquals("已连续签到1天", text(sign, R.id.tv_day));
        // tv_score shows the 5 points of today's seeded sign row.
        assertEquals("5", text(sign, R.id.tv_score));
        assertEquals(View.GONE, sign.findViewById(R.id.sign_view).getVisibility());
        assertEquals(1, server.db.where("signs", r -> "3".equals(r.get("memberId").getAsString())).size());
    }

    @Test
    public void theRunCapsAtTenPointsAndABreakStartsAgain() {
        LocalDate today = LocalDate.now();
        // Six signed days before today give a 7-day run, whose points stop at 10.
        for (int i = 1; i <= 6; i++) {
            signed("2", today.minusDays(i));
        }
        // Member 3 signed 2 days ago but not yesterday. The run starts again at 1 day, worth 5
        // points.
        signed("3", today.minusDays(2));
        loginAs("13800000002");
        SignActivity capped = start(SignActivity.class);
        waitUntil("the capped points", () -> "获得10积分".equals(text(capped, R.id.tv_sign_score)));
        assertEquals("已连续签到7天", text(capped, R.id.tv_day));

        loginAs("13800000003");
        SignActivity fresh = start(SignActivity.class);
        waitUntil("the first day's points", () -> "获得5积分".equals(text(fresh, R.id.tv_sign_score)));
        assertEquals("已连续签到1天", text(fresh, R.id.tv_day));
        // Exactly one 5-point flow is stored for member 3's new sign-in.
        assertTrue(server.db.where("integralFlows", f -> "3".equals(f.get("memberId").getAsString())
                && "5".equals(f.get("changeNums").getAsString())).size() == 1);
    }
}
