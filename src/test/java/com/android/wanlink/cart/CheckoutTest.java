/*
 * Follows checkout from the cart through the order screen to the pay screen against the test
 * server. checkout seeds nothing itself: each test inserts coupons, addresses and cart rows, then
 * checkout logs in, checks every cart row and starts CountActivity from the intent the cart fired.
 * submit then pays and checks the created order. The store-pickup tests go on from the order
 * screen to the address and store screens, with location permission and the device fix set through
 * Robolectric shadows. The main field links checkout to submit: submit reads the cart tab that the
 * last checkout opened.
 */
package com.android.wanlink.cart;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.BranchActivity;
import com.android.wanlink.app.cart.activity.CountActivity;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.user.activity.AddressActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubdevice.DeviceGeocoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout from the cart. */
public class CheckoutTest extends AppTestBase {

    /**
     * Set by checkout and read by submit, so submit is only valid after checkout.
     */
    private MainActivity main;

    /**
     * Takes alternating keys and values. An odd count runs past the array's end.
     */
    private void row(String table, String... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        server.db.insert(table, row);
    }

    /** Opens the cart tab, checks every row and taps 立即结算: the checkout screen as the cart starts it. */
    private CountActivity checkout(String total) {
        // Logs in as the member who has the seeded default address and coupons.
        return checkout("13800000001", total);
    }

    private CountActivity checkout(String phone, String total) {
        loginAs(phone);
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("FRAGMENT_PAGE", 2));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        int rows = server.db.rows("carts").size();
        // Waits until the laid-out rows and the adapter data both match the rows on the server.
        // settle then lets the tab's second load finish before the check-all tap.
        waitUntil("the cart", () -> list.getChildCount() == rows && ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows);
        settle();
        click(main.findViewById(R.id.ll_check));
        waitUntil("the total", () -> ("¥" + total).equals(text(main, R.id.tv_total)));
        click(main.findViewById(R.id.tv_buy));
        Intent intent = nextStarted(main);
        // The cart passes its checked total, without a currency sign, as the order screen's
        // payment.
        assertEquals(total, intent.getStringExtra(CountActivity.PAYMENT));
        return start(CountActivity.class, intent);
    }

    /** Submits the order; the cart tab then reloads without the ordered rows. */
    private Intent submit(CountActivity count) {
        // Paying submits the order, starts the pay screen and finishes the order screen. The cart
        // tab should then reload empty.
        click(count.findViewById(R.id.tv_pay));
        waitUntil("the pay screen", () -> shadowOf(count).peekNextStartedActivity() != null);
        Intent pay = nextStarted(count);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(count.isFinishing());
        RecyclerView cart = main.findViewById(R.id.recyclerView);
        waitUntil("the emptied cart", () -> ((BaseQuickAdapter) cart.getAdapter()).getData().isEmpty());
        return pay;
    }

    @Test
    public void withTheDefaultAddressAndAPickedCouponSubmitsTheOrder() {
        row("memberCoupons", "memberId", "1", "couponId", "1", "useStatus", "1");
        row("memberCoupons", "memberId", "1", "couponId", "2", "useStatus", "1");
        row("carts", "memberId", "1", "itemId", "1", "specConfigId", "101", "amount", "2");
        row("carts", "memberId", "1", "itemId", "4", "specConfigId", "401", "amount", "1");
        CountActivity count = checkout("128.70");
        // Of the two coupons the screen picks the one worth 10, so 128.70 − 10 = 118.70 with free
        // freight.
        waitUntil("address, best coupon and payable", () -> "张三".equals(text(count, R.id.tv_name))
                && "满99减10".equals(text(count, R.id.tv_coupon)) && "0.00".equals(text(count, R.id.tv_send))
                && "¥118.70".equals(text(count, R.id.tv_pay_total)));
        assertEquals("快递", text(count, R.id.tv_address_tag));

        click(count.findViewById(R.id.rl_coupon));
        // Choosing no coupon brings the payable back to the full 128.70.
        click(dialogWith(R.id.tv_unused).findViewById(R.id.tv_unused));
        waitUntil("no coupon", () -> "¥128.70".equals(text(count, R.id.tv_pay_total)));
        assertEquals("不使用优惠券", text(count, R.id.tv_coupon));
        click(count.findViewById(R.id.rl_coupon));
        RecyclerView coupons = dialogWith(R.id.tv_unused).findViewById(R.id.recyclerView);
        waitUntil("the coupons", () -> coupons.getChildCount() >= 2);
        // The second coupon in the dialog takes 5 off: 128.70 − 5 = 123.70.
        click(coupons.getChildAt(1).findViewById(R.id.receive));
        waitUntil("the second coupon", () -> "¥123.70".equals(text(count, R.id.tv_pay_total)));
        assertEquals("满49减5", text(count, R.id.tv_coupon));

        Intent pay = submit(count);
        // The pay screen receives the payable amount. The order keeps both the total before the
        // coupon and the payable after it.
        assertEquals("123.70", pay.getStringExtra(PayActivity.PAYMENT));
        assertEquals("1", pay.getStringExtra(PayActivity.OPR_PAY_TYPE));
        JsonObject order = server.db.first("orders", "orderNo", pay.getStringExtra(PayActivity.ORDER_NO));
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("128.70", order.get("payment").getAsString());
        assertEquals("123.70", order.get("payable").getAsString());
        assertEquals(2, order.getAsJsonArray("orderListDetails").size());
        // Only the used coupon moves to status 2 on the server. The other stays at 1 and the cart
        // is emptied.
        assertEquals("2", server.db.first("memberCoupons", "couponId", "2").get("useStatus").getAsString());
        assertEquals("1", server.db.first("memberCoupons", "couponId", "1").get("useStatus").getAsString());
        assertEquals(0, server.db.rows("carts").size());
    }

    @Test
    public void aPickedAddressChangesTheFreight() {
        row("addresses", "memberId", "1", "consignee", "李雷", "phone", "13900000005", "provinceCode", "440000",
                "cityCode", "440100", "countyCode", "440103", "provinceName", "广东省", "cityName", "广州市",
                "countyName", "荔湾区", "address", "花地大道2号", "isDefault", "0");
        row("carts", "memberId", "1", "itemId", "8", "specConfigId", "801", "amount", "1");
        // Goods worth 199.00 are sent free to the default address.
        CountActivity count = checkout("199.00");
        waitUntil("free freight to Beijing", () -> "张三".equals(text(count, R.id.tv_name))
                && "0.00".equals(text(count, R.id.tv_send)) && "¥199.00".equals(text(count, R.id.tv_pay_total)));

        click(count.findViewById(R.id.rl_address));
        Intent pick = nextStarted(count);
        // Type 1 opens the address list in pick mode.
        assertEquals(1, pick.getIntExtra("ADDRESS_TYPE", 0));
        AddressActivity addresses = start(AddressActivity.class, pick);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.recyclerView);
        waitUntil("the addresses", () -> list.getChildCount() == 2);
        click(list.getChildAt(1));
        // Robolectric does not pass the result back by itself, so the address screen's result is
        // handed to the order screen by hand.
        shadowOf(count).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The picked address costs 20.00 freight: 199.00 + 20.00 = 219.00. The freight and the
        // picked consignee are saved on the order.
        waitUntil("freight to Guangzhou", () -> "20.00".equals(text(count, R.id.tv_send))
                && "¥219.00".equals(text(count, R.id.tv_pay_total)));
        assertEquals("李雷", text(count, R.id.tv_name));
        assertEquals("           广东省广州市荔湾区花地大道2号", text(count, R.id.tv_address));

        Intent pay = submit(count);
        JsonObject order = server.db.first("orders", "orderNo", pay.getStringExtra(PayActivity.ORDER_NO));
        assertEquals("20.00", order.get("vare").getAsString());
        assertEquals("219.00", order.get("payable").getAsString());
        assertEquals("李雷", order.get("vipName").getAsString());
    }

    /** Picks 自提 on the checkout's address screen: the store screen as it opens. */
    private BranchActivity storeScreen(CountActivity count) {
        // Waits for the default address first, so the later choice is not overwritten by the
        // screen's first load.
        waitUntil("the default address", () -> "张三".equals(text(count, R.id.tv_name)) && "0.00".equals(text(count, R.id.tv_send)));
        click(count.findViewById(R.id.rl_address));
        AddressActivity addresses = start(AddressActivity.class, nextStarted(count));
        // In pick mode the address list offers self pickup, which opens the store screen.
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.rl_self).getVisibility());
        click(addresses.findViewById(R.id.rl_self));
        Intent storesIntent = nextStarted(addresses);
        assertEquals(BranchActivity.class.getName(), storesIntent.getComponent().getClassName());
        return start(BranchActivity.class, storesIntent);
    }

    /** The location permission allowed, and the device's fix at a point, or none for null. */
    private static void locationAllowed(double[] fix) {
        // Grants both location permissions and sets the last known GPS fix, or clears it when fix
        // is null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = null;
        if (fix != null) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
        }
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The stores listed, each as its name and phone, and its distance when shown. */
    private static List<String> stores(RecyclerView list) {
        List<String> stores = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View distance = list.getChildAt(i).findViewById(R.id.distance);
            // Appends the distance only when its view is visible, so screens without a fix list
            // name and phone alone.
            stores.add(text(list.getChildAt(i), R.id.title) + (distance.getVisibility() == View.VISIBLE ? " " + text(list.getChildAt(i), R.id.distance) : ""));
        }
        return stores;
    }

    @Test
    public void pickupAtAStoreFromTheStorePicker() {
        row("carts", "memberId", "1", "itemId", "8", "specConfigId", "801", "amount", "1");
        CountActivity count = checkout("199.00");
        BranchActivity stores = storeScreen(count);
        // The user denies the location permission: no fix, the stores load at once.
        ShadowActivity.PermissionsRequest asked = shadowOf(stores).getLastRequestedPermission();
        // Drops the intent the store screen started as it opened, so the next started activity is
        // read fresh.
        nextStarted(stores);
        // Denying both permissions is answered without a fix, and the stores load without
        // distances.
        stores.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        RecyclerView list = (RecyclerView) stores.findViewById(R.id.recyclerView);
        waitUntil("the stores", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("万邻朝阳店  010-61234567", "万邻海淀店  010-62234567"), stores(list));
        ((TextView) stores.findViewById(R.id.editText)).setText("海淀");
        waitUntil("the matching store", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("北京市北京市海淀区中关村大街1号", ((TextView) list.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        // Picking a store sets the pickup tag and hides the freight row. The order is then saved
        // with the pickup delivery type and the store's id.
        click(list.getChildAt(0));
        assertEquals("自提", text(count, R.id.tv_address_tag));
        assertEquals(View.GONE, count.findViewById(R.id.rl_send).getVisibility());

        Intent pay = submit(count);
        JsonObject order = server.db.first("orders", "orderNo", pay.getStringExtra(PayActivity.ORDER_NO));
        assertEquals("1", order.get("deliverType").getAsString());
        assertEquals("2", order.get("storeId").getAsString());
        assertEquals("张三", order.get("vipName").getAsString());
    }

    @Test
    public void withLocationTheStoresShowTheirDistanceFromTheFix() {
        row("carts", "memberId", "1", "itemId", "8", "specConfigId", "801", "amount", "1");
        // The stub geocoder maps each of these points to a city and district, shown as the
        // location label.
        DeviceGeocoder.addPlace(39.9087, 116.3975, "北京市", "东城区");
        DeviceGeocoder.addPlace(39.9990, 116.3260, "北京市", "海淀区");
        locationAllowed(new double[]{39.9087, 116.3975});
        BranchActivity stores = storeScreen(checkout("199.00"));
        RecyclerView list = (RecyclerView) stores.findViewById(R.id.recyclerView);
        waitUntil("the stores from the fix", () -> stores(list).equals(Arrays.asList("万邻朝阳店  010-61234567 距您约5.5km", "万邻海淀店  010-62234567 距您约10.9km")));
        assertEquals("北京市东城区", text(stores, R.id.tv_location));
        assertEquals("定位成功", lastToast());

        // Moved: locating again measures from the new fix.
        locationAllowed(new double[]{39.9990, 116.3260});
        // Tapping the location label locates again, and the distances are measured from the new
        // fix.
        click(stores.findViewById(R.id.tv_location));
        waitUntil("the stores from the new fix", () -> stores(list).equals(Arrays.asList("万邻朝阳店  010-61234567 距您约15.3km", "万邻海淀店  010-62234567 距您约1.9km")));
        assertEquals("北京市海淀区", text(stores, R.id.tv_location));
    }

    @Test
    public void withLocationButNoFixTheStoresStillShow() {
        row("carts", "memberId", "1", "itemId", "8", "specConfigId", "801", "amount", "1");
        // Permission is granted but there is no fix. The stores still load without distances, and
        // the label and toast report the failure.
        locationAllowed(null);
        BranchActivity stores = storeScreen(checkout("199.00"));
        RecyclerView list = (RecyclerView) stores.findViewById(R.id.recyclerView);
        waitUntil("the stores", () -> stores(list).equals(Arrays.asList("万邻朝阳店  010-61234567", "万邻海淀店  010-62234567")));
        assertEquals("定位失败", text(stores, R.id.tv_location));
        assertEquals("定位失败", lastToast());
    }

    @Test
    public void withoutAnAddressNothingIsOrdered() {
        // Member 2 has no address, so the order screen reports that on load and refuses to pay.
        row("carts", "memberId", "2", "itemId", "3", "specConfigId", "301", "amount", "1");
        CountActivity count = checkout("13800000002", "29.90");
        waitUntil("the server's answer", () -> "请添加收货地址".equals(lastToast()));
        click(count.findViewById(R.id.tv_pay));
        assertEquals("请选择收货地址", lastToast());
        // No order reaches the server.
        assertEquals(0, server.db.rows("orders").size());
    }

    @Test
    public void aCouponUsedMeanwhileIsRefusedAndTheCartKept() {
        row("memberCoupons", "memberId", "1", "couponId", "1", "useStatus", "1");
        row("carts", "memberId", "1", "itemId", "2", "specConfigId", "201", "amount", "2");
        CountActivity count = checkout("150.00");
        waitUntil("the coupon", () -> "¥140.00".equals(text(count, R.id.tv_pay_total)) && "张三".equals(text(count, R.id.tv_name)));
        // Marks the coupon used after the order screen has applied it, so the server refuses it at
        // submission.
        server.db.first("memberCoupons", "couponId", "1").addProperty("useStatus", "2");
        click(count.findViewById(R.id.tv_pay));
        waitUntil("the refusal", () -> "优惠券不可用".equals(lastToast()));
        assertEquals(0, server.db.rows("orders").size());
        // The refused order leaves the cart row in place.
        assertEquals(1, server.db.rows("carts").size());
    }
}
