/*
 * Checks the top-line screen: its three tabs, paging of the recommended tab to its end, switching
 * that tab to newest first, and opening one item in the detail screen. Before the screen starts,
 * 19 recommended copies of row 3 are seeded into the topLines table so the list spans more than
 * one page. tab finds a tab's fragment view by its type id argument and titles reads the rows
 * currently laid out, so every assertion only sees bound children.
 */
package com.android.wanlink.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.home.activity.TopLineActivity;
import com.android.wanlink.app.home.activity.TopLineDetailActivity;
import com.android.wanlink.app.home.frament.TopLineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top lines by type, hot or new, paged, and one in full. */
public class TopLineTest extends AppTestBase {

    /**
     * Returns null when no attached TopLineFragment has this type id, which lets waitUntil poll
     * until the tab exists.
     */
    private static View tab(TopLineActivity screen, String typeId) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopLineFragment && typeId.equals(f.getArguments().getString(TopLineFragment.ARG_TYPE_ID))) {
                return f.getView();
            }
        }
        return null;
    }

    /** The titles a tab lists, in order. */
    private static List<String> titles(View tab) {
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        List<String> titles = new java.util.ArrayList<>();
        // Only children the RecyclerView has laid out are read, and rows without a title view,
        // such as the paging footer, are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void topLinesListByTypeHotOrNewPageAndOpenInFull() {
        for (int i = 1; i <= 19; i++) {
            // Each copy gets id 100+i (101 to 119), type 2, the recommend flag and lookCount i, so
            // copy 19 is the most viewed and lists third in the default order, after the two
            // fixture items.
            JsonObject line = server.db.byId("topLines", "3").deepCopy();
            line.addProperty("id", String.valueOf(100 + i));
            line.addProperty("typeId", "2");
            line.addProperty("createTime", "2026-11-01 09:00:00");
            line.addProperty("recommend", true);
            line.addProperty("lookCount", String.valueOf(i));
            line.addProperty("toplineName", "旧闻" + i);
            server.db.insert("topLines", line);
        }
        TopLineActivity screen = start(TopLineActivity.class);
        // The wait needs all three tab labels, the type 1 tab attached, more than two titles in
        // the recommended tab and exactly two in type 1, so the assertions below run on loaded
        // lists.
        waitUntil("the tabs", () -> texts(screen.findViewById(R.id.slidingTabLayout)).size() == 3 && tab(screen, "1") != null
                && titles(tab(screen, "")).size() > 2 && titles(tab(screen, "1")).size() == 2);
        assertEquals("示例头条", ((TextView) screen.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals(Arrays.asList("推荐", "行业", "生活"), texts(screen.findViewById(R.id.slidingTabLayout)));
        View recommended = tab(screen, "");
        assertEquals(Arrays.asList("年货采购季开启", "冬季居家好物推荐", "旧闻19"), titles(recommended).subList(0, 3));
        assertEquals(Arrays.asList("年货采购季开启", "产地直供新品上架"), titles(tab(screen, "1")));

        RecyclerView rows = recommended.findViewById(R.id.recyclerView);
        // Each poll scrolls to the last item to trigger the next page load, until the end-of-data
        // footer text is bound.
        waitUntil("page 2", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return texts(rows).contains("没有更多数据了");
        });
        // 19 seeded rows plus 2 recommended fixture rows give 21 items, plus 1 footer row.
        assertEquals(21 + 1, rows.getAdapter().getItemCount());

        click(recommended.findViewById(R.id.tv_new));
        // tv_new reorders the tab newest first; scrolling back to position 0 makes the newest row
        // the first laid-out child.
        waitUntil("the newest first", () -> {
            rows.scrollToPosition(0);
            return titles(recommended).size() > 1 && "冬季居家好物推荐".equals(titles(recommended).get(0));
        });

        click(rows.getChildAt(0));
        Intent open = nextStarted(screen);
        assertEquals("2", open.getStringExtra(TopLineDetailActivity.EXTRA_TOP_LINE_ID));
        TopLineDetailActivity detail = start(TopLineDetailActivity.class, open);
        waitUntil("the top line", () -> "冬季居家好物推荐".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("冬季居家好物推荐", ((TextView) detail.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals("万联小编       2026-12-12 09:00:00", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("保温杯"));
        // Opening the detail records a view on the server, so row 2's lookCount is read from the
        // db after the page loads.
        assertEquals("81", server.db.byId("topLines", "2").get("lookCount").getAsString());
    }
}
