/*
 * Drives the flash-sale feature through Robolectric against the stub server. Each test seeds or
 * clears rows in the server's tables, logs in and starts a screen. It then polls with waitUntil
 * until the asynchronous answers are bound, and only then asserts on the text shown. goodsInSlot2
 * adds one goods row whose specs all sit in slot 2, so tapping that slot gives a list of known
 * length. notices reads back the reminder rows the server stored, and child reaches a view inside
 * a bound list row.
 */
package com.android.wanlink.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.home.activity.FlashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static com.android.wanlink.home.HomeTestHelp.copyOfGoods1;
import static com.android.wanlink.home.HomeTestHelp.recommendPage;
import static com.android.wanlink.home.HomeTestHelp.tomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Flash-sale slots, countdown, paged items and reminders, on the home tab and the flash screen. */
public class FlashTest extends AppTestBase {

    /** Goods 9 with the given number of specs, all sold in slot 2 (the one still to start). */
    private static void goodsInSlot2(int specs) {
        // Starts from a copy of seeded goods 1 under id 9; its first spec is the template for
        // every new spec, so any field not overwritten below keeps the seeded value.
        JsonObject goods = copyOfGoods1(server, "9", "新年礼盒");
        JsonObject spec = goods.getAsJsonArray("itemSpecConfigList").get(0).getAsJsonObject();
        JsonArray list = new JsonArray();
        // Spec ids run from 9001 to 9000 + specs. With 21 specs the last one, at adapter position
        // 20, is 9021, which the reminder assertions depend on.
        for (int i = 1; i <= specs; i++) {
            // deepCopy keeps each spec separate; adding the same JsonObject repeatedly would make
            // every entry share one set of properties.
            JsonObject s = spec.deepCopy();
            s.addProperty("id", String.valueOf(9000 + i));
            // flashConfigId 2 ties every spec to the slot that has not started yet, because the
            // whole spec list is replaced below.
            s.addProperty("flashConfigId", "2");
            s.addProperty("discountPrice", "9.90");
            s.addProperty("activityQty", "10");
            s.addProperty("lastActivityQty", "10");
            list.add(s);
        }
        goods.add("itemSpecConfigList", list);
    }

    private static List<JsonObject> notices() {
        return server.db.rows("flashNotices");
    }

    private static View child(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // scroll to the row and idle the main looper first; otherwise this line throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void theFlashScreenPagesASlotAndSetsAndCancelsAReminder() {
        // 21 specs are more than one page, so the list reaches its end-of-data row only after a
        // second page is loaded.
        goodsInSlot2(21);
        loginAs("13800000001");
        FlashActivity flash = start(FlashActivity.class);
        RecyclerView slots = (RecyclerView) flash.findViewById(R.id.rv_flash_time);
        RecyclerView items = (RecyclerView) flash.findViewById(R.id.rv_flash);
        waitUntil("the running slot", () -> slots.getAdapter().getItemCount() == 3 && items.getAdapter().getItemCount() >= 1
                && texts(items).contains("红富士苹果"));
        assertEquals("限时购", ((TextView) flash.getWindow().findViewById(R.id.center_title)).getText().toString());
        // Slot texts come in order: the running slot's time and state, then the next slot's time,
        // tomorrow's date and its state.
        assertEquals(Arrays.asList("00:00", "正在疯抢", "10:00", tomorrow(), "敬请期待"), texts(slots));
        assertEquals("距结束", ((TextView) flash.findViewById(R.id.tv_flash_time)).getText().toString());
        assertTrue(texts(items).containsAll(Arrays.asList("已抢购40%", "去抢购")));

        // Child 1 is slot 2; tapping it reloads the items and switches the countdown label to the
        // time-to-start form.
        click(slots.getChildAt(1));
        waitUntil("the slot to come", () -> texts(items).contains("新年礼盒"));
        assertEquals("距开始", ((TextView) flash.findViewById(R.id.tv_flash_time)).getText().toString());
        assertTrue(texts(items).toString(), texts(items).contains("2折"));
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        // The scroll is repeated inside the wait because the count grows when page 2 arrives, and
        // the end-of-data row binds only once it is scrolled into view.
        waitUntil("page 2", () -> {
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            return texts(items).contains("没有更多数据了");
        });
        // 21 goods rows plus the single end-of-data row.
        assertEquals(21 + 1, items.getAdapter().getItemCount());

        // Row 20 holds spec 9021; scrolling there and idling binds its view holder so child can
        // reach it.
        items.scrollToPosition(20);
        ShadowLooper.idleMainLooper();
        click(child(items, 20, R.id.ll_notice));
        waitUntil("the reminder", () -> "订阅提醒通知成功".equals(lastToast()));
        // Subscribing stores exactly one row, for member 1 and spec 9021; cancelling must remove
        // it again.
        assertEquals(1, notices().size());
        assertEquals("1", notices().get(0).get("memberId").getAsString());
        assertEquals("9021", notices().get(0).get("itemSpecConfigId").getAsString());
        // Idling lets the row rebind, after which the cancel control is the visible one.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, child(items, 20, R.id.tv_cancel_notice).getVisibility());

        click(child(items, 20, R.id.tv_cancel_notice));
        waitUntil("the cancel", () -> "取消提醒通知成功".equals(lastToast()));
        assertTrue(notices().isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, child(items, 20, R.id.ll_notice).getVisibility());
    }

    @Test
    public void theHomeFlashBlockSwitchesSlotsAndSetsAReminder() {
        // Eight specs in slot 2, of which the home block is expected to show six once that slot is
        // chosen.
        goodsInSlot2(8);
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        waitUntil("the flash block", () -> recommendPage(main) != null
                && texts(recommendPage(main).findViewById(R.id.rv_flash)).contains("红富士苹果"));
        View page = recommendPage(main);
        RecyclerView slots = page.findViewById(R.id.rv_flash_time);
        RecyclerView items = page.findViewById(R.id.rv_flash);

        click(slots.getChildAt(1));
        waitUntil("the slot to come", () -> items.getAdapter().getItemCount() == 6 && texts(items).contains("新年礼盒"));
        assertEquals("距开始", ((TextView) page.findViewById(R.id.tv_flash_time)).getText().toString());
        // Position 0 is the first spec, id 9001.
        click(child(items, 0, R.id.ll_notice));
        waitUntil("the reminder", () -> "订阅提醒通知成功".equals(lastToast()));
        assertEquals("9001", notices().get(0).get("itemSpecConfigId").getAsString());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, child(items, 0, R.id.tv_cancel_notice).getVisibility());

        // Child 2 of the home slot list opens the full flash screen instead of switching slots.
        click(slots.getChildAt(2));
        assertEquals(FlashActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void withoutSlotsNothingBreaksAndAnEndedSlotCountsNoFurther() {
        // The table is the live JsonArray the stub server answers from, so removing entries in
        // place empties the slots the app fetches; remove(0) repeats until size is 0.
        JsonArray slots = server.db.table("flashConfigs");
        while (slots.size() > 0) {
            slots.remove(0);
        }
        loginAs("13800000001");
        FlashActivity none = start(FlashActivity.class);
        waitUntil("the empty text", () -> texts(none.getWindow().getDecorView()).contains("还没有限时购商品"));
        MainActivity main = start(MainActivity.class);
        waitUntil("the recommended goods", () -> recommendPage(main) != null
                && ((RecyclerView) recommendPage(main).findViewById(R.id.rv_recommend)).getAdapter().getItemCount() > 1);
        // With no slots both screens still work: the flash screen shows its empty text and the
        // home page hides its flash block.
        assertEquals(View.GONE, recommendPage(main).findViewById(R.id.view_home_flash).getVisibility());

        // A single slot with id 1 whose start and end times have both passed, so its countdown is
        // already over.
        JsonObject ended = new JsonObject();
        ended.addProperty("id", "1");
        ended.addProperty("startTime", "2026-01-01 10:00:00");
        ended.addProperty("endTime", "2026-01-01 22:00:00");
        slots.add(ended);
        FlashActivity flash = start(FlashActivity.class);
        RecyclerView items = (RecyclerView) flash.findViewById(R.id.rv_flash);
        // Waiting for the sold-out text and a tenths field of 0 makes sure the finished countdown
        // has been drawn.
        waitUntil("the ended slot", () -> texts(items).contains("已告罄")
                && "0".equals(((TextView) flash.findViewById(R.id.tv_flash_ms)).getText().toString()));
        // Every other countdown field reads 00 and no buy button is shown, so an ended slot does
        // not count down.
        for (int id : new int[]{R.id.tv_flash_day, R.id.tv_flash_hour, R.id.tv_flash_minute, R.id.tv_flash_second}) {
            assertEquals("00", ((TextView) flash.findViewById(id)).getText().toString());
        }
        assertFalse(texts(items).contains("去抢购"));
    }
}
