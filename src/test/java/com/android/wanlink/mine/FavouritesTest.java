/*
 * Checks the favourites list in CollectActivity: rows seeded into the server's collects table,
 * their order and prices, the toast for goods taken off the shelf, opening goods detail, deleting
 * a row with the mine tab's count following, and deleting a favourite the server no longer has.
 * collect seeds a favourite for member 1; open starts the list and waits until at least the given
 * number of rows are both in the adapter and laid out, since assertions read child views.
 */
package com.android.wanlink.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.user.activity.CollectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static com.android.wanlink.mine.MineTabTest.mine;
import static com.android.wanlink.mine.MineTabTest.mineTab;
import static com.android.wanlink.mine.MineTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The favourites list, opening a favourite, deleting one. */
public class FavouritesTest extends AppTestBase {

    /**
     * Seeds a favourite of member 1 for itemId with the given creation time.
     */
    private void collect(String itemId, String time) {
        server.db.insert("collects", row("memberId", "1", "itemId", itemId, "createTime", time));
    }

    private static View rowAt(CollectActivity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    private static CollectActivity open(Intent intent, int rows) {
        CollectActivity list = start(CollectActivity.class, intent);
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Both counts are needed: the adapter can hold rows before the RecyclerView has laid out
        // their child views.
        waitUntil("the favourites", () -> recycler.getAdapter().getItemCount() >= rows && recycler.getChildCount() >= rows);
        settle();
        return list;
    }

    @Test
    public void listOpenAndDeleteFavourites() {
        // Three favourites of member 1 at increasing times, plus one of member 2 that must not be
        // counted; goods 6 is taken off the shelf with status 0, and goods 1's first spec gets a
        // rebate of 5.00.
        collect("1", "2024-05-01 10:00:00");
        collect("2", "2024-05-02 10:00:00");
        collect("6", "2024-05-03 10:00:00");
        server.db.insert("collects", row("memberId", "2", "itemId", "3", "createTime", "2024-05-04 10:00:00"));
        server.db.byId("goods", "6").addProperty("status", "0");
        JsonObject spec = server.db.byId("goods", "1").getAsJsonArray("itemSpecConfigList").get(0).getAsJsonObject();
        spec.addProperty("itemRebate", "5.00");
        loginAs("13800000001");
        MainActivity main = mineTab();
        // The mine tab counts only member 1's three favourites.
        waitUntil("the count", () -> "3".equals(text(mine(main), R.id.tv_collect)));
        click(mine(main).findViewById(R.id.ll_collect));
        CollectActivity list = open(nextStarted(main), 3);

        assertEquals("商品收藏", text(list.getWindow().getDecorView(), R.id.center_title));
        // Rows list newest first: goods 6, off the shelf with its cover shown, then goods 2 with
        // its member and list prices and no rebate, then goods 1 with the seeded rebate.
        assertEquals("不锈钢保温杯", text(rowAt(list, 0), R.id.name).trim());
        assertTrue("off the shelf", rowAt(list, 0).findViewById(R.id.cover).isShown());
        assertEquals("压榨花生油", text(rowAt(list, 1), R.id.name).trim());
        assertEquals("¥75.00", text(rowAt(list, 1), R.id.vip_price));
        assertEquals("¥79.90", text(rowAt(list, 1), R.id.price));
        assertFalse(rowAt(list, 1).findViewById(R.id.rebate).isShown());
        assertEquals("最高赚 ¥5.00", text(rowAt(list, 2), R.id.rebate));

        // Tapping the off-shelf row only shows a toast; the goods 2 row opens its detail with
        // GOODS_ID 2.
        click(rowAt(list, 0).findViewById(R.id.slideLayout));
        assertEquals("该商品已下架", lastToast());
        click(rowAt(list, 1).findViewById(R.id.slideLayout));
        Intent detail = nextStarted(list);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("GOODS_ID"));

        // Deleting goods 2 removes it from the adapter data and the server, moves goods 1 to row
        // 1, and the mine tab's count drops to 2.
        click(rowAt(list, 1).findViewById(R.id.btn_delete));
        waitUntil("the row removed", () -> ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView)
                list.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 2);
        assertEquals("有机大米", text(rowAt(list, 1), R.id.name).trim());
        assertEquals(2, server.db.where("collects", c -> c.get("memberId").getAsString().equals("1")).size());
        assertTrue(server.db.where("collects", c -> c.get("itemId").getAsString().equals("2")).isEmpty());
        waitUntil("the mine tab's count", () -> "2".equals(text(mine(main), R.id.tv_collect)));
    }

    @Test
    public void deletingAFavouriteAlreadyGoneKeepsTheRow() {
        collect("1", "2024-05-01 10:00:00");
        loginAs("13800000001");
        CollectActivity list = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CollectActivity.class), 1);
        // Removes the favourite on the server only; the delete then gets the server's
        // not-collected answer as a toast, and the row stays listed.
        server.db.table("collects").remove(server.db.rows("collects").get(0));
        click(rowAt(list, 0).findViewById(R.id.btn_delete));
        waitUntil("the answer", () -> "未收藏该商品".equals(lastToast()));
        assertEquals("有机大米", text(rowAt(list, 0), R.id.name).trim());
    }
}
