/*
 * Covers the member's orders from list to review: status tabs, keyword search with history, the
 * detail screen, cancel, pay, receipt, logistics, reviews and server refusals. Each test seeds
 * orders for the signed-in member, opens the list or detail through openList or openDetail, and
 * acts on rows or the bottom bar. It follows launched intents into the next screen. Server changes
 * are read back from the orders and reviews tables. Screens that reload after an action are
 * checked by waiting for the refreshed text.
 */
package com.android.wanlink.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.order.activity.DeliverActivity;
import com.android.wanlink.app.order.activity.OrderActionActivity;
import com.android.wanlink.app.order.activity.OrderDetailActivity;
import com.android.wanlink.app.order.activity.OrderListActivity;
import com.android.wanlink.app.order.activity.ReviewActivity;
import com.android.wanlink.app.order.activity.ReviewListActivity;
import com.android.wanlink.app.order.activity.SearchOrderActivity;
import com.android.wanlink.manager.SearchHistoryManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list, search, detail, cancel, pay, receipt, logistics and reviews. */
public class OrderTest extends OrderTestBase {

    /**
     * Every test acts as member 13800000001; orders given another memberId must stay hidden from
     * it.
     */
    @Before
    public void signIn() {
        loginAs("13800000001");
    }

    /**
     * A null status leaves out the ORDER_STATUS extra and opens the list without a status filter;
     * a status string selects the matching tab.
     */
    private OrderListActivity openList(String status) {
        return start(OrderListActivity.class, status == null ? intent(OrderListActivity.class)
                : intent(OrderListActivity.class, "ORDER_STATUS", status));
    }

    private OrderDetailActivity openDetail(String orderNo) {
        return start(OrderDetailActivity.class, intent(OrderDetailActivity.class, "ORDER_NO", orderNo));
    }

    @Test
    public void listFiltersByTabAndCancelsARowWithAReason() {
        // X1 has status 3 like R1 but belongs to member 2, so it must not appear in either list
        // below.
        insertOrder("P1", "1", 5, 1, 2);
        insertOrder("R1", "3", 60, 3);
        insertOrder("D1", "5", 90, 4);
        JsonObject other = insertOrder("X1", "3", 1, 6);
        other.addProperty("memberId", "2");

        // The status 3 list shows only R1 and highlights the fourth tab in the app colour.
        OrderListActivity screen = openList("3");
        RecyclerView rows = list(screen);
        waitRows(rows, 1);
        View r1 = row(rows, 0);
        assertEquals("待收货", text(r1, R.id.tv_status));
        // A row waiting for receipt offers logistics and confirm-receipt buttons.
        assertEquals(Arrays.asList("查看物流", "确认收货"), Arrays.asList(text(r1, R.id.tv_right_btn1), text(r1, R.id.tv_right_btn2)));
        assertEquals(screen.getResources().getColor(R.color.appColor), ((TextView) screen.findViewById(R.id.tv_tab4)).getCurrentTextColor());

        // The first tab lists the member's three orders, whatever their status.
        click(screen.findViewById(R.id.tv_tab1));
        waitRows(rows, 3);
        View p1 = row(rows, 0);
        assertEquals("待付款", text(p1, R.id.tv_status));
        assertEquals("邮寄", text(p1, R.id.tv_tag));
        // P1's row shows item count and amount paid and names both products.
        assertEquals("共2个，实付", text(p1, R.id.tv_amount));
        assertEquals("¥139.80", text(p1, R.id.tv_payment));
        assertTrue(texts(p1).containsAll(Arrays.asList("有机大米", "压榨花生油")));
        // Index 3 is the footer after the three order rows, reporting that no more data follows.
        assertTrue(texts(row(rows, 3)).contains("没有更多数据了"));

        // Picking the first cancel reason cancels at once; the wait covers the request until the
        // result screen opens with ACTION_TYPE 0.
        chooseFirst(row(rows, 0).findViewById(R.id.tv_right_btn1));
        waitUntil("the result screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = started(screen, OrderActionActivity.class);
        assertEquals(0, result.getIntExtra("ACTION_TYPE", -1));
        assertEquals("P1", result.getStringExtra("ORDER_NO"));
        JsonObject p = server.db.first("orders", "orderNo", "P1");
        assertEquals("6", str(p, "orderStatus"));
        assertEquals("我不想买了", str(p, "cancelReason"));
        // The list reloads after the cancel, so the same row now reads 已关闭.
        waitUntil("the reloaded row", () -> "已关闭".equals(text(row(rows, 0), R.id.tv_status)));
    }

    @Test
    public void searchKeepsHistoryAndActsOnTheResults() {
        insertOrder("S1", "1", 5, 2);
        insertOrder("S2", "5", 10, 1);
        OrderListActivity orders = openList(null);
        // The title bar's right action opens search.
        click(orders.getWindow().findViewById(R.id.right_con1));
        SearchOrderActivity search = start(SearchOrderActivity.class, started(orders, SearchOrderActivity.class));

        EditText box = (EditText) search.findViewById(R.id.editText);
        // The search runs from the keyboard's search action rather than a button.
        box.setText("花生");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = list(search);
        waitRows(rows, 1);
        // The one hit belongs to S1, as its cancel below shows. The keyword is stored first in the
        // order history and listed in the history flow layout.
        assertEquals("压榨花生油", text(row(rows, 0), R.id.tv_name1));
        assertEquals("花生", SearchHistoryManager.getInstance().getOrderHistory().get(0));
        assertTrue(texts(search.findViewById(R.id.flowlayout)).contains("花生"));

        // Cancelling from the results works as it does in the list and reloads the hit row.
        chooseFirst(row(rows, 0).findViewById(R.id.tv_right_btn1));
        waitUntil("the result screen", () -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(0, started(search, OrderActionActivity.class).getIntExtra("ACTION_TYPE", -1));
        assertEquals("6", str(server.db.first("orders", "orderNo", "S1"), "orderStatus"));
        waitUntil("the reloaded row", () -> "已关闭".equals(text(row(rows, 0), R.id.tv_status)));

        // Clearing empties the stored history and removes the keyword from the flow layout.
        click(search.findViewById(R.id.tv_clear));
        assertEquals("清除成功", lastToast());
        assertTrue(SearchHistoryManager.getInstance().getOrderHistory().isEmpty());
        assertFalse(texts(search.findViewById(R.id.flowlayout)).contains("花生"));
    }

    @Test
    public void detailShowsTheOrderCopiesItsNumberAndOpensGoods() {
        // T1 gets a courier number, which the detail shows together with the courier name.
        insertOrder("T1", "3", 30, 1, 3).addProperty("deliverNo", "SF1000000001");
        OrderListActivity orders = openList(null);
        RecyclerView rows = list(orders);
        waitRows(rows, 1);
        // Clicking a whole row, not a button, opens the detail.
        click(row(rows, 0));
        OrderDetailActivity detail = start(OrderDetailActivity.class, started(orders, OrderDetailActivity.class));

        waitUntil("the parcel", () -> "快递公司：顺丰速运  快递单号：SF1000000001".equals(text(detail, R.id.tv_deliver)));
        assertEquals(Arrays.asList("T1", "邮寄", "10.00", "没有使用优惠券", "¥79.80", "¥89.80"),
                Arrays.asList(text(detail, R.id.tv_order_no), text(detail, R.id.deliver_tag), text(detail, R.id.tv_post),
                        text(detail, R.id.tv_coupon), text(detail, R.id.tv_total), text(detail, R.id.tv_payment)));
        // The marker for the current step is visible and the next one is INVISIBLE rather than
        // GONE, so it keeps its layout space.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.status3).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.status4).getVisibility());
        // While awaiting receipt, the bottom bar shows only the confirm-receipt button.
        assertEquals("确认收货", text(detail.findViewById(R.id.rl_bottom), R.id.tv_right_btn2));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).findViewById(R.id.tv_right_btn1).getVisibility());

        // Copy puts the order number on the system clipboard and reports it by toast.
        click(detail.findViewById(R.id.tv_copy));
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("T1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView goods = list(detail);
        waitRows(goods, 2);
        // The second goods row opens the product page with its goods and spec ids.
        click(row(goods, 1));
        Intent open = started(detail, GoodsDetailActivity.class);
        assertEquals(Arrays.asList("3", "301"), Arrays.asList(open.getStringExtra("GOODS_ID"), open.getStringExtra("SPEC_ID")));
    }

    @Test
    public void cancelFromTheDetailRefreshesTheListAndShowsTheResult() {
        insertOrder("C1", "1", 10, 6);
        OrderListActivity orders = openList(null);
        RecyclerView rows = list(orders);
        waitRows(rows, 1);
        OrderDetailActivity detail = openDetail("C1");
        // A fresh unpaid order shows an auto-cancel countdown whose minute field must read 19,
        // with any two-digit seconds.
        waitUntil("the countdown", () -> text(detail, R.id.tv_time).matches("将在 19 分 \\d\\d 秒后自动取消订单"));

        // Cancelling from the detail's bottom bar works like the list row and opens the result
        // screen with ACTION_TYPE 0.
        chooseFirst(detail.findViewById(R.id.rl_bottom).findViewById(R.id.tv_right_btn1));
        waitUntil("the result screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent result = started(detail, OrderActionActivity.class);
        assertEquals(0, result.getIntExtra("ACTION_TYPE", -1));
        assertEquals("6", str(server.db.first("orders", "orderNo", "C1"), "orderStatus"));
        // Both the open detail and the list behind it reload: the detail hides its bottom bar and
        // the list row shows 已关闭.
        waitUntil("the detail reloaded", () -> detail.findViewById(R.id.rl_bottom).getVisibility() == View.GONE);
        waitUntil("the list reloaded", () -> "已关闭".equals(text(row(rows, 0), R.id.tv_status)));

        OrderActionActivity action = start(OrderActionActivity.class, result);
        // The result screen's title and texts follow the cancel action type.
        assertEquals("取消订单", ((TextView) action.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals(Arrays.asList("订单已取消!", "再去逛逛", "返回订单"), Arrays.asList(text(action, R.id.tv_action),
                text(action, R.id.tv_look), text(action, R.id.tv_back)));
        // For a cancel result, the back button reopens the order's detail and finishes the result
        // screen.
        click(action.findViewById(R.id.tv_back));
        assertEquals("C1", started(action, OrderDetailActivity.class).getStringExtra("ORDER_NO"));
        assertTrue(action.isFinishing());
        // A new result screen from the same intent sends 再去逛逛 to the main screen's first page,
        // FRAGMENT_PAGE 0.
        OrderActionActivity again = start(OrderActionActivity.class, result);
        click(again.findViewById(R.id.tv_look));
        assertEquals(0, started(again, MainActivity.class).getIntExtra("FRAGMENT_PAGE", -1));
    }

    @Test
    public void payOpensThePayScreenFromTheListAndTheDetail() {
        JsonObject order = insertOrder("Y1", "1", 3, 8, 1);
        // Marking Y1's first line as a VIP item makes the pay screen receive IS_VIP_ITEM 1.
        line(order, 0).addProperty("isVipItem", "1");
        OrderListActivity orders = openList("1");
        RecyclerView rows = list(orders);
        waitRows(rows, 1);
        click(row(rows, 0).findViewById(R.id.tv_right_btn2));
        OrderDetailActivity detail = openDetail("Y1");
        // The detail shows the payable amount, which is passed on as the string 258.90 in PAYMENT.
        waitUntil("the detail", () -> "¥258.90".equals(text(detail, R.id.tv_payment)));
        assertEquals("去付款", text(detail.findViewById(R.id.rl_bottom), R.id.tv_right_btn2));
        click(detail.findViewById(R.id.rl_bottom).findViewById(R.id.tv_right_btn2));

        // The list's pay button and the detail's pay button must build identical PayActivity
        // extras.
        for (Intent pay : new Intent[]{started(orders, PayActivity.class), started(detail, PayActivity.class)}) {
            assertEquals(Arrays.asList("Y1", "258.90", "1", "1"), Arrays.asList(pay.getStringExtra("ORDER_NO"),
                    pay.getStringExtra("PAYMENT"), pay.getStringExtra("OPR_PAY_TYPE"), pay.getStringExtra("IS_VIP_ITEM")));
        }
    }

    @Test
    public void confirmReceiptFromTheListAndTheDetail() {
        insertOrder("G1", "3", 20, 1);
        insertOrder("G2", "3", 30, 2);
        OrderListActivity orders = openList("3");
        RecyclerView rows = list(orders);
        waitRows(rows, 2);
        click(row(rows, 0).findViewById(R.id.tv_right_btn2));
        // Confirming receipt asks first; the test answers the dialog and waits for the request to
        // open the result screen.
        confirm("确认此订单商品已到货？");
        waitUntil("the result screen", () -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent result = started(orders, OrderActionActivity.class);
        assertEquals(Arrays.asList("1", "G1"), Arrays.asList(String.valueOf(result.getIntExtra("ACTION_TYPE", -1)),
                result.getStringExtra("ORDER_NO")));
        // Receipt sets status 4, and the status 3 tab then reloads without G1.
        assertEquals("4", str(server.db.first("orders", "orderNo", "G1"), "orderStatus"));
        waitRows(rows, 1);

        OrderDetailActivity detail = openDetail("G2");
        waitUntil("the receipt button", () -> "确认收货".equals(text(detail.findViewById(R.id.rl_bottom), R.id.tv_right_btn2)));
        click(detail.findViewById(R.id.rl_bottom).findViewById(R.id.tv_right_btn2));
        confirm("确认此订单商品已到货？");
        waitUntil("the result screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(1, started(detail, OrderActionActivity.class).getIntExtra("ACTION_TYPE", -1));
        assertEquals("4", str(server.db.first("orders", "orderNo", "G2"), "orderStatus"));
        // After receipt, the detail's right button turns into 评价.
        waitUntil("the review button", () -> "评价".equals(text(detail.findViewById(R.id.rl_bottom), R.id.tv_right_btn2)));

        OrderActionActivity action = start(OrderActionActivity.class, result);
        assertEquals(Arrays.asList("收货成功!", "查看订单", "返回首页"), Arrays.asList(text(action, R.id.tv_action),
                text(action, R.id.tv_look), text(action, R.id.tv_back)));
        // For a receipt result, the back button goes to the main screen's first page, unlike the
        // cancel result, which reopens the detail.
        click(action.findViewById(R.id.tv_back));
        assertEquals(0, started(action, MainActivity.class).getIntExtra("FRAGMENT_PAGE", -1));
    }

    @Test
    public void logisticsOpenFromTheListAndTheDetail() {
        insertOrder("L1", "4", 40, 1).addProperty("deliverNo", "SF1000000001");
        OrderListActivity orders = openList("4");
        RecyclerView rows = list(orders);
        waitRows(rows, 1);
        // A received order's first button opens logistics with SHIP_TYPE 0 and the order number.
        click(row(rows, 0).findViewById(R.id.tv_right_btn1));
        Intent tracking = started(orders, DeliverActivity.class);
        assertEquals(Arrays.asList("0", "L1"), Arrays.asList(tracking.getStringExtra("SHIP_TYPE"), tracking.getStringExtra("ORDER_NO")));
        OrderDetailActivity detail = openDetail("L1");
        waitUntil("the parcel", () -> text(detail, R.id.tv_deliver).startsWith("快递公司"));
        // The detail's parcel row opens the same tracking screen for the order.
        click(detail.findViewById(R.id.rl_deliver));
        assertEquals("L1", started(detail, DeliverActivity.class).getStringExtra("ORDER_NO"));

        DeliverActivity screen = start(DeliverActivity.class, tracking);
        waitUntil("the tracking", () -> "物流单号：SF1000000001".equals(text(screen, R.id.tv_no)));
        assertEquals("物流公司：顺丰速运", text(screen, R.id.tv_name));
        RecyclerView steps = list(screen);
        // Three tracking steps load; the first step row hides its top connector line.
        waitRows(steps, 3);
        assertEquals("快件已签收，签收人：本人", text(row(steps, 0), R.id.tv_content));
        assertEquals(View.GONE, row(steps, 0).findViewById(R.id.line_top).getVisibility());
    }

    @Test
    public void reviewWithStarsTextAndAPhoto() throws Exception {
        insertOrder("V1", "4", 60, 1, 2);
        OrderListActivity orders = openList("4");
        RecyclerView rows = list(orders);
        waitRows(rows, 1);
        // The second button of a received order opens the review form for its two lines.
        click(row(rows, 0).findViewById(R.id.tv_right_btn2));
        ReviewActivity review = start(ReviewActivity.class, started(orders, ReviewActivity.class));

        RecyclerView items = list(review);
        waitRows(items, 2);
        click(row(items, 0).findViewById(R.id.iv_start3));
        ((EditText) row(items, 0).findViewById(R.id.editText)).setText("米不错");
        // The add-image button plus pickImage attach one photo, after which the line's photo grid
        // becomes visible.
        click(row(items, 0).findViewById(R.id.ll_add_img));
        pickImage(review);
        waitUntil("the photo", () -> row(items, 0).findViewById(R.id.gridView).getVisibility() == View.VISIBLE);
        ((EditText) row(items, 1).findViewById(R.id.editText)).setText("油很香");
        // iv_start24 on the screen itself sets serverStar to 4; speedStar is not touched here and
        // is stored as 5.
        click(review.findViewById(R.id.iv_start24));
        click(review.findViewById(R.id.tv_btn));

        waitUntil("the result screen", () -> shadowOf(review).peekNextStartedActivity() != null);
        // Submitting returns ACTION_TYPE 2, writes one review per line and moves the order to
        // status 5.
        assertEquals(2, started(review, OrderActionActivity.class).getIntExtra("ACTION_TYPE", -1));
        JsonObject first = server.db.first("reviews", "orderDetailId", "V1-0");
        assertEquals(Arrays.asList("米不错", "3", "4", "5"), Arrays.asList(str(first, "judgeContent"), str(first, "desStar"),
                str(first, "serverStar"), str(first, "speedStar")));
        assertTrue(str(first, "judgePics").matches("\\[\"http://127\\.0\\.0\\.1:18080/files/\\d{14}_\\w{8}\\.jpg\"]"));
        assertEquals("油很香", str(server.db.first("reviews", "orderDetailId", "V1-1"), "judgeContent"));
        assertEquals("5", str(server.db.first("orders", "orderNo", "V1"), "orderStatus"));
    }

    @Test
    public void goodsReviewsFilterAndPage() {
        JsonObject order = insertOrder("W1", "5", 100, 1, 3);
        line(order, 1).addProperty("isReview", "1");
        OrderListActivity orders = openList(null);
        RecyclerView rows = list(orders);
        waitRows(rows, 1);
        click(row(rows, 0).findViewById(R.id.tv_right_btn2));
        ReviewListActivity reviews = start(ReviewListActivity.class, started(orders, ReviewListActivity.class));

        RecyclerView list = list(reviews);
        waitRows(list, 2);
        // With two reviews, the header reads (2) and the positive rate of 50% loads after the
        // list.
        assertEquals("商品评价(2)", text(reviews, R.id.tv_evaluate));
        waitUntil("the score", () -> "好评率50%".equals(text(reviews, R.id.tv_review)));
        assertEquals(Arrays.asList("李四", "规格：5kg/袋", "米很香，煮粥很好喝"), Arrays.asList(text(row(list, 0), R.id.name),
                text(row(list, 0), R.id.spec), text(row(list, 0), R.id.text)));
        // tv_img keeps only the review with photos, tv_nice brings the positive one to the top,
        // and tv_new shows both again with 包装有点破损 first.
        click(reviews.findViewById(R.id.tv_img));
        waitRows(list, 1);
        assertEquals("包装有点破损", text(row(list, 0), R.id.text));
        click(reviews.findViewById(R.id.tv_nice));
        waitUntil("the high opinions", () -> "米很香，煮粥很好喝".equals(text(row(list, 0), R.id.text)));
        click(reviews.findViewById(R.id.tv_new));
        waitRows(list, 2);
        assertEquals("包装有点破损", text(row(list, 0), R.id.text));

        // Adds 21 reviews for item 3 from member 2, one more than the 20-row first page that the
        // waits below assume.
        for (int i = 0; i < 21; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("itemId", "3");
            row.addProperty("memberId", "2");
            row.addProperty("judgeContent", "第" + i + "条");
            row.addProperty("judgePics", "[]");
            row.addProperty("desStar", "5");
            row.addProperty("judgeTime", "2026-12-01 10:00:00");
            server.db.insert("reviews", row);
        }
        OrderDetailActivity detail = openDetail("W1");
        RecyclerView goods = list(detail);
        waitRows(goods, 2);
        assertEquals("评论", text(row(goods, 1), R.id.tv_right_btn2));
        click(row(goods, 1).findViewById(R.id.tv_right_btn2));
        ReviewListActivity paged = start(ReviewListActivity.class, started(detail, ReviewListActivity.class));
        RecyclerView pages = list(paged);
        // The first page holds at least 20 rows while the header counts all 21.
        waitUntil("the first page", () -> ((BaseQuickAdapter) pages.getAdapter()).getData().size() >= 20);
        assertEquals("商品评价(21)", text(paged, R.id.tv_evaluate));
        // Replacing the last review's judgeTime with an object breaks the next page's JSON.
        // Scrolling to the end requests that page, and the parse failure is shown by toast.
        JsonObject last = server.db.first("reviews", "judgeContent", "第20条");
        last.add("judgeTime", new JsonObject());
        pages.scrollToPosition(pages.getAdapter().getItemCount() - 1);
        waitUntil("the failed page", () -> "返回数据格式错误，无法解析".equals(lastToast()));
        // After the field is restored, clicking the last row retries the load; the 21st review
        // then lands at index 20.
        last.addProperty("judgeTime", "2026-12-01 10:00:00");
        click(row(pages, pages.getAdapter().getItemCount() - 1));
        waitUntil("the second page", () -> ((BaseQuickAdapter) pages.getAdapter()).getData().size() == 21);
        assertEquals("第20条", text(row(pages, 20), R.id.text));
    }

    @Test
    public void serverRefusalsReachTheUser() {
        insertOrder("E1", "1", 5, 1);
        insertOrder("E2", "3", 6, 2);
        insertOrder("E3", "3", 7, 3).addProperty("memberId", "2");
        OrderListActivity orders = openList("1");
        RecyclerView rows = list(orders);
        waitRows(rows, 1);
        // E1 moves to status 2 on the server after the list has loaded. Cancelling from the stale
        // row is therefore refused, and the status stays 2.
        server.db.first("orders", "orderNo", "E1").addProperty("orderStatus", "2");
        chooseFirst(row(rows, 0).findViewById(R.id.tv_right_btn1));
        waitUntil("the refusal", () -> "订单状态已变更，请刷新".equals(lastToast()));
        assertEquals("2", str(server.db.first("orders", "orderNo", "E1"), "orderStatus"));

        // E2 has no deliverNo, so tracking reports by toast that there is no logistics
        // information.
        start(DeliverActivity.class, intent(DeliverActivity.class, "SHIP_TYPE", "0", "ORDER_NO", "E2"));
        waitUntil("no parcel", () -> "暂无物流信息".equals(lastToast()));
        // E3 belongs to member 2, so opening its detail is refused with 订单不存在.
        openDetail("E3");
        waitUntil("not the member's order", () -> "订单不存在".equals(lastToast()));
    }
}
