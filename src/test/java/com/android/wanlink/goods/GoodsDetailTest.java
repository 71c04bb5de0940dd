/*
 * Tests the goods detail screen against the fake server: prices, specs, quantity limits, cart,
 * checkout, favourites, coupons, flash-sale reminders, sharing and the disabled states. Each test
 * first changes the server's rows (stock, flash times, orders, coupons, status), then logs in,
 * then opens the screen, because the screen reads that data when it loads. Opening always goes
 * through open, which waits for the spec label, so every later assertion runs on a loaded screen.
 * Actions that call the server are followed by waitUntil on a toast, a badge or a started activity
 * before anything is checked.
 */
package com.android.wanlink.goods;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.cart.activity.CountActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.android.wanlink.app.order.activity.ReviewListActivity;
import com.android.wanlink.manager.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The goods detail, opened with the GOODS_ID and SPEC_ID its lists pass. */
public class GoodsDetailTest extends AppTestBase {

    /**
     * specId may be null, as several tests pass. A non-empty tv_spec is taken as the sign that the
     * goods have loaded.
     */
    private static GoodsDetailActivity open(String goodsId, String specId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("GOODS_ID", goodsId).putExtra("SPEC_ID", specId);
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
        waitUntil("the goods", () -> text(detail, R.id.tv_spec).length() > 0);
        return detail;
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private static boolean shown(GoodsDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The flash sale of apples (spec 701) starts and ends these many hours from now. */
    private static void flashOfApples(int startHours, int endHours) {
        // Times are written to the second in this pattern, the form the spec's startTime and
        // endTime fields hold.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Edits the first spec of goods 7 in place in the server's store, so it must run before
        // open. For example, (-1, 24) gives a sale that began an hour ago and ends in a day, so it
        // is running. (24, 48) gives a sale that has not started yet.
        JsonObject spec = server.db.byId("goods", "7").getAsJsonArray("itemSpecConfigList").get(0).getAsJsonObject();
        spec.addProperty("startTime", LocalDateTime.now().plusHours(startHours).format(f));
        spec.addProperty("endTime", LocalDateTime.now().plusHours(endHours).format(f));
    }

    /** Member 1 has an order (status 待发货) holding this many of a spec. */
    private static void ordered(String specId, int amount) {
        // The JSON is built by concatenation, so specId and amount go in unescaped; callers pass
        // plain digits. One prior order of 701 is enough to reach the flash limit of 1 that
        // buyNow's toast reports.
        server.db.insert("orders", new JsonParser().parse("{\"memberId\":\"1\",\"orderStatus\":\"2\",\"orderListDetails\":"
                + "[{\"detailId\":\"9001\",\"specItemConfigId\":\"" + specId + "\",\"amount\":\"" + amount + "\"}]}").getAsJsonObject());
    }

    @Test
    public void showsTheGoodsSpecsAndQuantity() {
        // The second spec's stock is capped at 2, so the plus button stops there. Count 1 goes to
        // 2, then the next press is refused with a toast and stays at 2.
        server.db.byId("goods", "1").getAsJsonArray("itemSpecConfigList").get(1).getAsJsonObject().addProperty("stockQty", "2");
        loginAs("13800000001");
        GoodsDetailActivity detail = open("1", "101");
        assertEquals("有机大米", text(detail, R.id.tv_name));
        assertEquals("¥45.90", text(detail, R.id.tv_vip_price));
        assertEquals("¥49.90", text(detail, R.id.tv_price));
        assertEquals("5kg/袋", text(detail, R.id.tv_spec));
        assertEquals("北大荒", text(detail, R.id.tv_brand));
        assertEquals("[正品保证, 七天退换]", texts(detail.findViewById(R.id.fl_serve)).toString());
        assertEquals("商品评价(2)", text(detail, R.id.tv_evaluate));
        // Coupons load separately from the goods, so they need their own wait even after open has
        // returned.
        waitUntil("the coupons", () -> "满99减10".equals(text(detail, R.id.coupon_name1)));
        assertEquals("满49减5", text(detail, R.id.coupon_name2));

        click(detail.findViewById(R.id.rl_spec));
        assertTrue(shown(detail, R.id.tv_spec_add_car) && shown(detail, R.id.tv_spec_buy));
        // Choosing the second tag switches the spec label and the panel price to the 10kg spec.
        click(((TagFlowLayout) detail.findViewById(R.id.flowLayout_spec)).getChildAt(1));
        assertEquals("10kg/袋", text(detail, R.id.tv_spec));
        assertEquals("¥89.00", text(detail, R.id.tv_spec_price));
        click(detail.findViewById(R.id.iv_spec_plus));
        assertEquals("2", text(detail, R.id.et_spec_num));
        click(detail.findViewById(R.id.iv_spec_plus));
        assertEquals("该商品库存还剩2件", lastToast());
        assertEquals("2", text(detail, R.id.et_spec_num));
        click(detail.findViewById(R.id.iv_spec_minus));
        assertEquals("1", text(detail, R.id.et_spec_num));
    }

    @Test
    public void addToCart() {
        GoodsDetailActivity out = open("1", "101");
        click(out.findViewById(R.id.tv_add_car));
        click(out.findViewById(R.id.tv_spec_add_car));
        // Logged out, confirming the add goes to login instead of adding anything.
        assertEquals(LoginActivity.class.getName(), nextStarted(out).getComponent().getClassName());

        loginAs("13800000001");
        GoodsDetailActivity detail = open("1", "102");
        click(detail.findViewById(R.id.tv_add_car));
        click(detail.findViewById(R.id.iv_spec_plus));
        click(detail.findViewById(R.id.tv_spec_add_car));
        // The badge reading 2 shows the add reached the server with the increased count. The row
        // checks confirm the member and the amount stored.
        waitUntil("the cart badge", () -> "2".equals(text(detail, R.id.car_num)));
        assertEquals("加入购物车成功", lastToast());
        JsonObject row = server.db.first("carts", "specConfigId", "102");
        assertEquals("1", row.get("memberId").getAsString());
        assertEquals("2", row.get("amount").getAsString());
    }

    @Test
    public void buyNowOpensCheckoutWithTheFlashPrice() {
        // The sale is running, and no spec is passed, so the screen must pick the flash spec 701
        // itself.
        flashOfApples(-1, 24);
        loginAs("13800000001");
        GoodsDetailActivity detail = open("7", null);
        assertTrue(shown(detail, R.id.rl_flash1));
        click(detail.findViewById(R.id.tv_buy));
        click(detail.findViewById(R.id.iv_spec_plus));
        // The flash limit of 1 refuses the increase, so the buy goes through with a count of 1.
        assertEquals("该商品限购1件", lastToast());
        click(detail.findViewById(R.id.tv_spec_buy));
        // Checkout starts only after a server round trip, hence the wait before reading the
        // intent. Its PAYMENT and the single cart line in UserManager both carry the flash price.
        waitUntil("checkout", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent checkout = nextStarted(detail);
        assertEquals(CountActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("19.90", checkout.getStringExtra("PAYMENT"));
        CartListBean item = UserManager.getInstance().getCartList().get(0);
        assertEquals("701", item.getSpecConfigId());
        assertEquals("19.90", item.price);
    }

    @Test
    public void overTheFlashLimitBuysAtTheMemberPriceAfterConfirming() {
        flashOfApples(-1, 24);
        // One 701 is already ordered, so buying one more passes the limit and brings up the
        // confirmation dialog instead of checkout.
        ordered("701", 1);
        loginAs("13800000001");
        GoodsDetailActivity detail = open("7", "701");
        click(detail.findViewById(R.id.tv_buy));
        click(detail.findViewById(R.id.tv_spec_buy));
        Dialog confirm = dialogWith(R.id.tv_confirm);
        assertEquals("超过限购数量将以原价购买", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("取消", ((TextView) confirm.findViewById(R.id.tv_cancel)).getText().toString());
        // Nothing may start until the dialog is confirmed.
        assertNull(org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity());
        click(confirm.findViewById(R.id.tv_confirm));
        waitUntil("checkout", () -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        // After confirming, the price is 36.90 rather than the flash 19.90, in both PAYMENT and
        // the cart line.
        assertEquals("36.90", nextStarted(detail).getStringExtra("PAYMENT"));
        assertEquals("36.90", UserManager.getInstance().getCartList().get(0).price);
    }

    @Test
    public void collectAndUncollect() {
        loginAs("13800000001");
        GoodsDetailActivity detail = open("1", "101");
        // The same button toggles. The first click stores a collect row for member 1, and the
        // second removes it again.
        click(detail.findViewById(R.id.ll_collect));
        waitUntil("collected", () -> "已收藏".equals(lastToast()));
        assertEquals("1", server.db.first("collects", "itemId", "1").get("memberId").getAsString());
        click(detail.findViewById(R.id.ll_collect));
        waitUntil("uncollected", () -> "取消收藏".equals(lastToast()));
        assertNull(server.db.first("collects", "itemId", "1"));
    }

    @Test
    public void claimCouponsPageByPage() {
        // Adds ten copies of coupon 1 with ids 100 to 109. With the coupons already seeded, the
        // list then holds 12, which the test reads as a first page of 10 and a second page of 2.
        for (int i = 0; i < 10; i++) {
            JsonObject coupon = server.db.byId("coupons", "1").deepCopy();
            coupon.addProperty("id", "10" + i);
            server.db.insert("coupons", coupon);
        }
        loginAs("13800000001");
        GoodsDetailActivity detail = open("1", "101");
        waitUntil("the coupons", () -> shown(detail, R.id.coupon_name1));
        click(detail.findViewById(R.id.rl_coupon));
        RecyclerView list = (RecyclerView) dialogWith(R.id.receive).findViewById(R.id.recyclerView);
        BaseQuickAdapter coupons = (BaseQuickAdapter) list.getAdapter();
        waitUntil("the first page", () -> coupons.getData().size() == 10 && list.getChildCount() > 0);
        // Scrolling to the last item triggers loading the next page.
        list.scrollToPosition(coupons.getItemCount() - 1);
        waitUntil("the second page", () -> coupons.getData().size() == 12);
        list.scrollToPosition(0);
        waitUntil("the top", () -> list.getChildAt(0) != null && texts(list.getChildAt(0)).contains("满99元减10元优惠券"));
        click(list.getChildAt(0).findViewById(R.id.receive));
        waitUntil("claimed", () -> "领取成功".equals(lastToast()));
        assertEquals("1", server.db.first("memberCoupons", "memberId", "1").get("couponId").getAsString());
        // A claimed coupon leaves the list, so 12 becomes 11. The screen's first coupon label
        // moves on from 满99减10 to 满49减5.
        assertEquals(11, coupons.getData().size());
        assertEquals("满49减5", text(detail, R.id.coupon_name1));
    }

    @Test
    public void flashReminderOnAnUpcomingSale() {
        // The sale starts in a day, so the screen shows the upcoming banner and the reminder
        // button instead of the running one.
        flashOfApples(24, 48);
        loginAs("13800000001");
        GoodsDetailActivity detail = open("7", "701");
        assertTrue(shown(detail, R.id.rl_flash2) && shown(detail, R.id.ll_alarm));
        click(detail.findViewById(R.id.ll_alarm));
        waitUntil("the reminder", () -> "订阅提醒通知成功".equals(lastToast()));
        JsonObject notice = server.db.first("flashNotices", "itemSpecConfigId", "701");
        assertEquals("1", notice.get("memberId").getAsString());
        assertTrue(shown(detail, R.id.tv_cancel_alarm));
        click(detail.findViewById(R.id.tv_cancel_alarm));
        // Cancelling deletes the notice row and brings the reminder button back.
        waitUntil("cancelled", () -> "取消提醒通知成功".equals(lastToast()));
        assertNull(server.db.first("flashNotices", "itemSpecConfigId", "701"));
        assertTrue(shown(detail, R.id.ll_alarm));
    }

    @Test
    public void serviceLabelsReviewsAndNavigation() {
        GoodsDetailActivity detail = open("1", "101");
        click(detail.findViewById(R.id.rl_serve));
        Dialog serve = dialogWith(R.id.desc);
        // The dialog lists each service label followed by its description.
        assertEquals("[正品保证, 全部商品正品保证, 七天退换, 签收七天内可无理由退换]",
                texts(serve.findViewById(R.id.recyclerView)).toString());
        click(detail.findViewById(R.id.rl_evaluate));
        Intent reviews = nextStarted(detail);
        assertEquals(ReviewListActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("1", reviews.getStringExtra("GOODS_ID"));
        click(detail.findViewById(R.id.ll_car));
        assertEquals(2, nextStarted(detail).getIntExtra("FRAGMENT_PAGE", -1));
        click(detail.findViewById(R.id.rl_vip));
        Intent member = nextStarted(detail);
        assertEquals(MainActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(1, member.getIntExtra("FRAGMENT_PAGE", -1));
        // The member tile opens page 1 and also finishes this screen, which is why the back-button
        // check opens a fresh one.
        assertTrue(detail.isFinishing());
        GoodsDetailActivity again = open("1", "101");
        click(again.findViewById(R.id.iv_back));
        assertTrue(again.isFinishing());
    }

    @Test
    public void shareAFlashGoodsThroughTheShareService() {
        // Opening LoginActivity is what loads the configs into UserManager here. The share text
        // config must be present before sharing.
        start(LoginActivity.class);
        waitUntil("the configs", () -> UserManager.getInstance().findConfigByCode("flash_item_share_describe") != null);
        flashOfApples(-1, 24);
        // An authorised user is set only for this test. The finally clears it so later tests do
        // not inherit it.
        UMShareAPI.setAuthorisedUser(Collections.singletonMap("unionid", "wx-union-1"));
        try {
            GoodsDetailActivity detail = open("7", "701");
            click(detail.findViewById(R.id.iv_share));
            // Success is judged by the absence of an error toast and by the screen staying open.
            assertNull(lastToast());
            assertTrue(!detail.isFinishing());
        } finally {
            UMShareAPI.setAuthorisedUser(null);
        }
    }

    @Test
    public void soldOutStockAndDelistedRules() {
        loginAs("13800000002");
        GoodsDetailActivity welfare = open("8", "801");
        // Goods 8 shows the members-only label for member 2, and its VIP price stays visible.
        assertEquals("会员专享", text(welfare, R.id.tv_disable));
        assertEquals("¥199.00", text(welfare, R.id.tv_vip_price));

        // Member 2 already holds 99 of spec 101. Adding 2 more is refused by the server with the
        // stock toast, and the seeded amount stays 99.
        JsonObject cart = new JsonObject();
        cart.addProperty("memberId", "2");
        cart.addProperty("specConfigId", "101");
        cart.addProperty("amount", "99");
        server.db.insert("carts", cart);
        GoodsDetailActivity rice = open("1", "101");
        click(rice.findViewById(R.id.tv_add_car));
        click(rice.findViewById(R.id.iv_spec_plus));
        click(rice.findViewById(R.id.tv_spec_add_car));
        waitUntil("the stock error", () -> "有机大米库存不足".equals(lastToast()));
        assertEquals("99", cart.get("amount").getAsString());

        // Goods 5 is sold out: it shows the sold-out label, and buying reports 0 left in stock.
        GoodsDetailActivity soldOut = open("5", null);
        assertEquals("已售罄", text(soldOut, R.id.tv_disable));
        click(soldOut.findViewById(R.id.tv_buy));
        click(soldOut.findViewById(R.id.tv_spec_buy));
        assertEquals("该商品库存还剩0件", lastToast());

        // Status "0" set before opening makes the screen show its empty view with the goods name.
        // Its button opens page 0 of MainActivity and finishes the detail.
        server.db.byId("goods", "6").addProperty("status", "0");
        GoodsDetailActivity delisted = open("6", null);
        assertTrue(shown(delisted, R.id.view_empty_goods));
        assertEquals("不锈钢保温杯", text(delisted, R.id.empty_name));
        click(delisted.findViewById(R.id.empty_btn));
        assertEquals(0, nextStarted(delisted).getIntExtra("FRAGMENT_PAGE", -1));
        assertTrue(delisted.isFinishing());
    }
}
