/*
 * Drives the virtual goods screen against the test server and checks the rows the server keeps in
 * server.db. Opening the screen by goods id waits until the name has loaded. Tapping Buy makes a
 * pay order row and starts PayActivity with the order's extras. PayActivity then pays from the
 * member's balance once the password is typed. The second test checks the refusals for a delisted
 * item and for a tap made before the item has loaded. Both tests log in as member 1 first.
 */
package com.android.wanlink.pay;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.cart.activity.VirtualGoodsActivity;
import com.android.wanlink.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.android.wanlink.pay.PayTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A virtual goods item, bought and paid by balance. */
public class VirtualGoodsTest extends AppTestBase {

    /** The screen as the member tab's gift list opens it. */
    private static VirtualGoodsActivity open(String goodsId) {
        // The GOODS_ID extra picks the server's virtualGoods row. The wait that follows means
        // callers can read the loaded fields straight away.
        VirtualGoodsActivity screen = start(VirtualGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VirtualGoodsActivity.class).putExtra("GOODS_ID", goodsId));
        waitUntil("the goods", () -> !text(screen, R.id.tv_name).isEmpty());
        return screen;
    }

    @Test
    public void buyAVirtualGoodsItemAndPayForIt() {
        loginAs("13800000001");
        VirtualGoodsActivity screen = open("1");
        assertEquals("视频会员月卡", text(screen, R.id.tv_name));
        assertEquals("热门影视随心看，到账即用", text(screen, R.id.tv_desc));
        assertEquals("¥15.00", text(screen, R.id.tv_price));
        // The description also goes into the WebView as data with a base URL, and the shadow keeps
        // the last such load so its HTML can be searched.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.wv_desc)).getLastLoadDataWithBaseURL().data.contains("到账即用"));

        click(screen.findViewById(R.id.tv_buy));
        // Buy waits on the server's answer before starting the pay screen, so the test polls for a
        // queued activity instead of reading it at once.
        waitUntil("the pay screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payIntent = nextStarted(screen);
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("15.00", payIntent.getStringExtra("PAYMENT"));
        assertEquals("3", payIntent.getStringExtra("OPR_PAY_TYPE"));
        assertEquals("1", payIntent.getStringExtra("IS_VIP_ITEM"));
        // The row found here by the intent's ORDER_NO is read again after paying, where its
        // payStatus is expected to have moved from 0 to 1.
        JsonObject order = server.db.first("payOrders", "orderNo", payIntent.getStringExtra("ORDER_NO"));
        assertEquals("1", order.get("itemId").getAsString());
        assertEquals("0", order.get("payStatus").getAsString());

        // Keeps the current user object so that the last wait can tell when the app has replaced
        // it with a reloaded member.
        Object before = UserManager.getInstance().getUser();
        PayActivity pay = start(PayActivity.class, payIntent);
        waitUntil("the balance", () -> !text(pay, R.id.tv_balance).isEmpty());
        click(pay.findViewById(R.id.tv_pay));
        typePassword(pay, "123456");
        waitUntil("the result", () -> pay.findViewById(R.id.view_pay_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pay.findViewById(R.id.tv_look_order).getVisibility());
        assertEquals("1", order.get("payStatus").getAsString());
        // 485.00 is what is left after the 15.00 charge, so member 1 starts from a balance of
        // 500.00.
        assertEquals("485.00", server.db.byId("members", "1").get("balance").getAsString());
        waitUntil("the member reloaded", () -> UserManager.getInstance().getUser() != before);
    }

    @Test
    public void aDelistedItemCannotBeBought() {
        loginAs("13800000001");
        VirtualGoodsActivity listed = open("2");
        // Delists the item only after the screen has loaded it, so the screen still offers Buy and
        // only the server's answer can refuse.
        server.db.byId("virtualGoods", "2").addProperty("itemStatus", "0");
        click(listed.findViewById(R.id.tv_buy));
        waitUntil("the server's refusal", () -> "该商品已下架".equals(lastToast()));
        assertNull(shadowOf(listed).getNextStartedActivity());

        // Opened again, the screen loads the delisted item and shows the same toast at once. Buy
        // then starts nothing, with no wait needed.
        VirtualGoodsActivity delisted = open("2");
        assertEquals("该商品已下架", lastToast());
        click(delisted.findViewById(R.id.tv_buy));
        assertNull(shadowOf(delisted).getNextStartedActivity());

        // Buy, tapped before the item has loaded, does nothing.
        synchronized (server) {
            // Starting the screen and tapping Buy while this test holds the server object's lock
            // is what keeps the tap ahead of the item's load.
            VirtualGoodsActivity loading = start(VirtualGoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    VirtualGoodsActivity.class).putExtra("GOODS_ID", "1"));
            click(loading.findViewById(R.id.tv_buy));
            assertNull(shadowOf(loading).getNextStartedActivity());
        }
        // Once the lock is released, settle lets the pending load finish. The empty payOrders
        // table shows that none of the three Buy taps in this test stored an order.
        settle();
        assertTrue(server.db.rows("payOrders").isEmpty());
    }
}
