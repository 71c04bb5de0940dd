/*
 * Tests the goods list of one sub-class, opened with the class id and name that the categories
 * screen passes. The single test loads the list, sorts it, filters it by brand and then by price,
 * and finally opens a goods item and the search screen. names and waitForNames read the list by
 * its name views and poll until the rows match; SearchGoodsTest reuses them. Each change of sort
 * or filter triggers a new server load, so every check waits rather than asserting straight away.
 */
package com.android.wanlink.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.GoodsListActivity;
import com.android.wanlink.app.cart.activity.SearchGoodsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The goods of a sub-class, as the categories screen opens them, with sort and filter. */
public class GoodsListTest extends AppTestBase {

    /** The goods names the list shows, top down. */
    static List<String> names(RecyclerView list) {
        // Reads only the rows currently laid out, top down.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.name);
            // Rows without a name view, such as headers or footers, are skipped rather than
            // counted.
            if (name != null) {
                names.add(((TextView) name).getText().toString().trim());
            }
        }
        return names;
    }

    static void waitForNames(RecyclerView list, String expected) {
        // Compares List.toString output, so expected must be written in the form "[a, b]".
        waitUntil("the goods " + expected, () -> expected.equals(names(list).toString()));
    }

    @Test
    public void sortFilterAndOpenAGoods() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("GOODS_CLASS_ID", "11").putExtra("GOODS_CLASS_NAME", "粮油");
        GoodsListActivity screen = start(GoodsListActivity.class, intent);
        assertEquals("粮油", ((TextView) screen.getWindow().findViewById(R.id.center_title)).getText().toString());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        waitForNames(list, "[有机大米, 压榨花生油]");
        assertEquals("¥49.90", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());

        click(screen.findViewById(R.id.ll_sort3));
        // Without settling, the first sort's reply could land after the second's and leave the
        // list in the wrong order.
        settle(); // the second order's answer must come after the first's
        click(screen.findViewById(R.id.ll_sort3));
        // The second click on the price sort reverses the order, so oil now comes first.
        waitForNames(list, "[压榨花生油, 有机大米]");

        click(screen.findViewById(R.id.ll_sort4));
        TagFlowLayout brands = (TagFlowLayout) screen.findViewById(R.id.mflowlayout);
        assertEquals("[北大荒, 金龙鱼]", texts(brands).toString());
        // Choosing the first brand, 北大荒, and confirming leaves only the rice.
        click(brands.getChildAt(0));
        click(screen.findViewById(R.id.tv_sure));
        waitForNames(list, "[有机大米]");

        click(screen.findViewById(R.id.ll_sort4));
        // Reset clears the brand choice, so only the lower price bound of 60 applies, which leaves
        // only the oil.
        click(screen.findViewById(R.id.tv_reset));
        ((TextView) screen.findViewById(R.id.et_start_price)).setText("60");
        click(screen.findViewById(R.id.tv_sure));
        waitForNames(list, "[压榨花生油]");

        click(list.getChildAt(0));
        Intent detail = nextStarted(screen);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("GOODS_ID"));
        // Opening a row passes both the goods id and the spec id the row shows.
        assertEquals("201", detail.getStringExtra("SPEC_ID"));

        click(screen.getWindow().findViewById(R.id.right_con1));
        Intent search = nextStarted(screen);
        assertEquals(SearchGoodsActivity.class.getName(), search.getComponent().getClassName());
        // Search from here keeps the class id, so that search is limited to this class.
        assertEquals("11", search.getStringExtra("GOODS_CLASS_ID"));
    }
}
