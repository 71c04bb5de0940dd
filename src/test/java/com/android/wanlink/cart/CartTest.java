/*
 * Drives the cart tab of MainActivity against the test server's carts table: listing, checked
 * totals, changing amounts within stock, the three ways to delete, the spec panel and the empty
 * cart. Each test seeds cart rows for member 1, logs in as that member, opens the tab and waits
 * until the adapter and the laid-out list agree on the row count. Actions are then checked on both
 * the screen and the server's tables, with waitUntil covering the network round trips.
 */
package com.android.wanlink.cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.event.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The cart tab. */
public class CartTest extends AppTestBase {

    /**
     * Inserts a cart row for member 1 with the amount stored as a string and returns the id the
     * server assigned. The goods, specs, prices and stock come from the server's own tables.
     */
    private String cart(String itemId, String specId, int amount) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", "1");
        row.addProperty("itemId", itemId);
        row.addProperty("specConfigId", specId);
        row.addProperty("amount", String.valueOf(amount));
        return server.db.insert("carts", row).get("id").getAsString();
    }

    private MainActivity openCart(int rows) {
        loginAs("13800000001");
        // Page 2 opens MainActivity on the cart tab.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("FRAGMENT_PAGE", 2));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // An empty cart still lays out one child, the empty view, hence Math.max(rows, 1).
        waitUntil("the cart", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows
                && list.getChildCount() == Math.max(rows, 1));
        settle(); // the tab loads the cart twice, on create and on resume
        return main;
    }

    private static View row(MainActivity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Unlike a plain child index, this maps an adapter position to its row, but only for rows
        // that are laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsTheCartAndTotalsTheCheckedRows() {
        cart("1", "101", 2);
        cart("4", "401", 1);
        MainActivity main = openCart(2);
        assertEquals("有机大米", text(row(main, 0, R.id.name)));
        assertEquals("5kg/袋", text(row(main, 0, R.id.tv_spec)));
        // The price is per unit. The amount of 2 only shows up in the total below.
        assertEquals("¥45.90", text(row(main, 0, R.id.tv_price)));
        assertEquals("2", text(row(main, 0, R.id.et_num)));
        RecyclerView recommended = main.findViewById(R.id.mRecyclerView);
        waitUntil("the recommendations", () -> recommended.getAdapter().getItemCount() > 0);

        click(row(main, 0, R.id.iv_check));
        TextView total = main.findViewById(R.id.tv_total);
        // With only the first row checked the total is 2 × 45.90 = 91.80. Checking all adds the
        // second row's 36.90, giving 128.70.
        waitUntil("the total of one row", () -> "¥91.80".equals(total.getText().toString()));
        click(main.findViewById(R.id.ll_check));
        waitUntil("the total of all rows", () -> "¥128.70".equals(total.getText().toString()));

        // Tapping a row's goods opens the detail screen with that row's item and spec ids.
        click(row(main, 1, R.id.ll_goods));
        Intent detail = nextStarted(main);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("GOODS_ID"));
        assertEquals("401", detail.getStringExtra("SPEC_ID"));
    }

    private String amountOnServer(String cartId) {
        JsonObject row = server.db.byId("carts", cartId);
        return row == null ? null : row.get("amount").getAsString();
    }

    /**
     * Finds the open confirmation dialog, checks its title and confirms it.
     */
    private static void confirm(String title) {
        android.app.Dialog dialog = dialogWith(R.id.tv_confirm);
        assertEquals(title, text(dialog.findViewById(R.id.tv_title)));
        click(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void plusAndMinusStayWithinTheStock() {
        // Starts one below the stock of 25 for this spec.
        String id = cart("6", "601", 24);
        MainActivity main = openCart(1);
        click(row(main, 0, R.id.iv_plus));
        waitUntil("25 on the server", () -> "25".equals(text(row(main, 0, R.id.et_num))));
        assertEquals("25", amountOnServer(id));
        // At 25 a further plus is refused on the spot with a stock toast, so the toast is checked
        // at once and the amount stays 25.
        click(row(main, 0, R.id.iv_plus));
        assertEquals("该商品库存还剩25件", lastToast());
        click(row(main, 0, R.id.iv_minus));
        waitUntil("24", () -> "24".equals(text(row(main, 0, R.id.et_num))));
        assertEquals("24", amountOnServer(id));
    }

    @Test
    public void deletesBySwipeByMinusAtOneAndInEditMode() {
        String a = cart("1", "101", 1);
        String b = cart("2", "201", 2);
        cart("3", "301", 1);
        MainActivity main = openCart(3);
        RecyclerView list = main.findViewById(R.id.recyclerView);

        // Minus on an amount of 1 asks to delete the row instead of lowering it. Cancelling leaves
        // all three rows.
        click(row(main, 0, R.id.iv_minus));
        click(dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel));
        assertEquals(3, list.getAdapter().getItemCount());
        click(row(main, 0, R.id.iv_minus));
        confirm("确定删除该商品？");
        waitUntil("one row less", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(null, server.db.byId("carts", a));

        ((com.d.lib.slidelayout.SlideLayout) row(main, 0, R.id.slideLayout)).setOpen(true, false);
        click(row(main, 0, R.id.btn_delete));
        confirm("确定删除该商品？");
        waitUntil("another row less", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, server.db.byId("carts", b));

        // Edit mode relabels the right title button and turns the buy button into delete.
        click(main.findViewById(R.id.tv_right));
        assertEquals("完成", text(main.findViewById(R.id.tv_right)));
        assertEquals("删除", text(main.findViewById(R.id.tv_buy)));
        // Deleting with no row checked only shows a toast.
        click(main.findViewById(R.id.tv_buy));
        assertEquals("请选择要删除的商品", lastToast());
        click(main.findViewById(R.id.ll_check));
        click(main.findViewById(R.id.tv_buy));
        confirm("确定删除选中商品？");
        // With the cart empty the adapter still counts one item, the empty view, and the bottom
        // bar is hidden. Leaving edit mode restores both labels.
        waitUntil("an empty cart", () -> list.getAdapter().getItemCount() == 1 && server.db.rows("carts").isEmpty()
                && main.findViewById(R.id.rl_bottom).getVisibility() == View.GONE);
        assertEquals("编辑", text(main.findViewById(R.id.tv_right)));
        assertEquals("立即结算", text(main.findViewById(R.id.tv_buy)));
    }

    @Test
    public void deletesAfterTheListHasReloaded() {
        cart("1", "101", 1);
        MainActivity main = openCart(1);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        click(row(main, 0, R.id.iv_minus));
        confirm("确定删除该商品？");
        // The row is inserted on the server after the first deletion, so only a reload can bring
        // it into the list.
        waitUntil("the row deleted", () -> server.db.rows("carts").isEmpty());

        String b = cart("2", "201", 1);
        MessageEvent reload = new MessageEvent();
        // A MessageEvent of this type, posted on the default EventBus, makes the cart tab reload
        // its list.
        reload.setType(8);
        EventBus.getDefault().post(reload);
        waitUntil("the reloaded list", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1
                && "压榨花生油".equals(text(row(main, 0, R.id.name))));
        // Deleting after the reload must act on the reloaded row, whose id differs from the
        // deleted one.
        click(row(main, 0, R.id.iv_minus));
        confirm("确定删除该商品？");
        waitUntil("the reloaded row deleted", () -> ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals(null, server.db.byId("carts", b));
    }

    @Test
    public void theSpecPanelShowsTheRow() {
        cart("4", "402", 1);
        MainActivity main = openCart(1);
        // The spec panel shows the tapped row's goods name and spec price.
        click(row(main, 0, R.id.rl_spec));
        View panel = main.findViewById(R.id.dialog_goods_spec);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("浓缩洗衣液", text(main.findViewById(R.id.tv_spec_name)));
        assertEquals("¥51.00", text(main.findViewById(R.id.tv_spec_price)));
        // The goods image in the panel opens the detail screen for the row's spec.
        click(main.findViewById(R.id.iv_spec_goods));
        assertEquals("402", nextStarted(main).getStringExtra("SPEC_ID"));
        click(main.findViewById(R.id.iv_spec_close));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void theSpecPanelSetsTheRowsAmount() {
        String id = cart("1", "101", 1);
        MainActivity main = openCart(1);
        click(row(main, 0, R.id.iv_check));
        TextView total = main.findViewById(R.id.tv_total);
        waitUntil("the total of one", () -> "¥45.90".equals(total.getText().toString()));
        click(row(main, 0, R.id.rl_spec));
        // Minus at 1 leaves the panel's amount at 1. Two pluses then give 3.
        click(main.findViewById(R.id.iv_spec_minus));
        assertEquals("1", text(main.findViewById(R.id.et_spec_num)));
        click(main.findViewById(R.id.iv_spec_plus));
        click(main.findViewById(R.id.iv_spec_plus));
        assertEquals("3", text(main.findViewById(R.id.et_spec_num)));
        // Confirming closes the panel and sets the row's amount on the screen and on the server.
        // With the row checked the total becomes 3 × 45.90 = 137.70.
        click(main.findViewById(R.id.tv_spec_buy));
        assertEquals(View.GONE, main.findViewById(R.id.dialog_goods_spec).getVisibility());
        waitUntil("the total of three", () -> "¥137.70".equals(total.getText().toString()));
        assertEquals("3", text(row(main, 0, R.id.et_num)));
        assertEquals("3", amountOnServer(id));
    }

    @Test
    public void anEmptyCartLeadsHome() {
        MainActivity main = openCart(0);
        RecyclerView recommended = main.findViewById(R.id.mRecyclerView);
        waitUntil("the recommendations", () -> recommended.getAdapter().getItemCount() > 0);
        // The empty view is the list's only text.
        assertEquals("购物车还是空的", texts(main.findViewById(R.id.recyclerView)).get(0));
        // Its button starts MainActivity on page 0.
        click(main.findViewById(R.id.empty_refresh));
        Intent home = nextStarted(main);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("FRAGMENT_PAGE", -1));
    }

    @Test
    public void theServerKeepsAnAmountWithinTheStockItHasNow() {
        // The stock of 25 is loaded with the list. The server's stock is lowered to 2 afterwards.
        String id = cart("6", "601", 3);
        MainActivity main = openCart(1);
        // Sold elsewhere after the list was loaded: the row still believes in 25.
        server.db.byId("goods", "6").getAsJsonArray("itemSpecConfigList").get(0).getAsJsonObject().addProperty("stockQty", "2");
        // The row still allows going from 3 to 4. The server keeps the amount within its current
        // stock and returns 2, and the row shows that.
        click(row(main, 0, R.id.iv_plus));
        waitUntil("the server's amount", () -> "2".equals(text(row(main, 0, R.id.et_num))));
        assertEquals("2", amountOnServer(id));
    }
}
