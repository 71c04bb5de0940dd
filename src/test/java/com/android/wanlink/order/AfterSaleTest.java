/*
 * Exercises the after-sale flows end to end: whole-order refunds, single-item returns and
 * exchanges, cancelling, shipping goods back, reapplying and contacting customer service. Each
 * test seeds orders and return records through insertOrder and insertReturn, starts a screen and
 * acts on it. It follows each launched intent into the next activity with started and start, so
 * control passes from screen to screen. Results are checked on screen and in the test server's
 * returns and serviceAllots tables. Several tests read back the JsonObject they inserted, relying
 * on the server updating that same object.
 */
package com.android.wanlink.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.OrderReturnBean;
import com.android.wanlink.app.cart.activity.BranchActivity;
import com.android.wanlink.app.order.activity.ApplyReturnActivity;
import com.android.wanlink.app.order.activity.DeliverActivity;
import com.android.wanlink.app.order.activity.OrderDetailActivity;
import com.android.wanlink.app.order.activity.ReturnApplyActivity;
import com.android.wanlink.app.order.activity.SelectApplyActivity;
import com.android.wanlink.app.order.activity.ServiceApplyActivity;
import com.android.wanlink.app.order.activity.ServiceDetailActivity;
import com.android.wanlink.app.order.activity.ServiceInfoActivity;
import com.android.wanlink.app.order.activity.ServiceListActivity;
import com.android.wanlink.app.user.activity.ServiceActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds, after-sales, the return shipment and customer service. */
public class AfterSaleTest extends OrderTestBase {

    /**
     * Runs before every test, so all seeded records and requests belong to the member signed in
     * with 13800000001, whose id the chat test reads as 1.
     */
    @Before
    public void signIn() {
        loginAs("13800000001");
    }

    /**
     * Passes the return's id as RETURN_ID and waits for a non-empty product name, so callers read
     * the detail only after its data has loaded.
     */
    private ServiceDetailActivity openAfterSale(JsonObject ret) {
        ServiceDetailActivity detail = start(ServiceDetailActivity.class,
                intent(ServiceDetailActivity.class, "RETURN_ID", str(ret, "id")));
        waitUntil("the after-sale", () -> text(detail, R.id.tv_name).length() > 0);
        return detail;
    }

    /**
     * Sets the field's text directly, without key events or focus changes.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the label of the second right-hand button of the first n rows in order. Each of those
     * rows must already exist, so call this after waitRows has seen n rows.
     */
    private static List<String> labels(RecyclerView rows, int n) {
        String[] out = new String[n];
        for (int i = 0; i < n; i++) {
            out[i] = text(row(rows, i), R.id.tv_right_btn2);
        }
        return Arrays.asList(out);
    }

    /**
     * Order F1 has two lines; a refund started from the first goods row covers the whole order, as
     * the two return rows checked below show.
     */
    @Test
    public void wholeOrderRefundWithAReason() {
        insertOrder("F1", "2", 30, 1, 2);
        OrderDetailActivity order = start(OrderDetailActivity.class, intent(OrderDetailActivity.class, "ORDER_NO", "F1"));
        RecyclerView goods = list(order);
        waitRows(goods, 2);
        assertEquals("申请退款", text(row(goods, 0), R.id.tv_right_btn1));
        click(row(goods, 0).findViewById(R.id.tv_right_btn1));
        ApplyReturnActivity entry = start(ApplyReturnActivity.class, started(order, ApplyReturnActivity.class));
        waitRows(list(entry), 2);
        // The entry screen lists both lines and shows the order total and postage.
        assertEquals(Arrays.asList("¥129.80", "¥10.00"), Arrays.asList(text(entry, R.id.tv_total), text(entry, R.id.tv_post)));

        click(entry.findViewById(R.id.ll_return));
        ReturnApplyActivity form = start(ReturnApplyActivity.class, started(entry, ReturnApplyActivity.class));
        waitRows(list(form), 2);
        // Submitting before a reason is picked is stopped by a toast; the later count of exactly
        // two rows shows that this attempt wrote nothing.
        click(form.findViewById(R.id.tv_apply));
        assertEquals("请选择退款原因", lastToast());
        // chooseFirst takes the first entry of the reason list.
        chooseFirst(form.findViewById(R.id.rl_reason));
        assertEquals("拍错了/多拍了", text(form, R.id.tv_reason));
        click(form.findViewById(R.id.tv_apply));

        waitUntil("the success view", () -> form.findViewById(R.id.view_success).getVisibility() == View.VISIBLE);
        // Expects one return row per order line, in line order. Line ids are the order number, a
        // dash and the line index, as in F1-0 and F1-1.
        List<JsonObject> returns = server.db.rows("returns");
        assertEquals(2, returns.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(Arrays.asList("F1-" + i, "2", "1", "拍错了/多拍了"), Arrays.asList(str(returns.get(i), "orderDetailId"),
                    str(returns.get(i), "returnType"), str(returns.get(i), "returnStatus"), str(returns.get(i), "returnReason")));
        }
        // The acknowledge button leads to the after-sale list.
        click(form.findViewById(R.id.btn_know));
        started(form, ServiceListActivity.class);
    }

    @Test
    public void itemRefundWithReasonWayAndPhoto() throws Exception {
        // Raising the first line's amount to 2 gives the quantity stepper room to go down by one.
        JsonObject order = insertOrder("H1", "3", 30, 1);
        line(order, 0).addProperty("amount", "2");
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class, "ORDER_NO", "H1"));
        View bottom = detail.findViewById(R.id.rl_bottom);
        // Receipt is confirmed before the test looks for the after-sale button, which it then
        // waits for until it is shown.
        waitUntil("the receipt button", () -> "确认收货".equals(text(bottom, R.id.tv_right_btn2)));
        click(bottom.findViewById(R.id.tv_right_btn2));
        confirm("确认此订单商品已到货？");
        RecyclerView goods = list(detail);
        waitUntil("the after-sale button", () -> row(goods, 0).findViewById(R.id.tv_right_btn1).isShown());
        // After receipt, the goods row offers 申请售后 instead of the 申请退款 seen on the unreceived
        // order above.
        assertEquals("申请售后", text(row(goods, 0), R.id.tv_right_btn1));
        click(row(goods, 0).findViewById(R.id.tv_right_btn1));
        SelectApplyActivity select = start(SelectApplyActivity.class, started(detail, SelectApplyActivity.class));
        // The selection screen shows spec and quantity; its second option starts the form with
        // RETURN_TYPE 1.
        assertEquals("5kg/袋    数量：2", text(select, R.id.tv_spec));
        click(select.findViewById(R.id.ll_return2));
        Intent next = started(select, ServiceApplyActivity.class);
        assertEquals("1", next.getStringExtra("RETURN_TYPE"));

        ServiceApplyActivity form = start(ServiceApplyActivity.class, next);
        // The quantity starts at the line amount, 2, and the minus button lowers it to 1, which is
        // saved below as returnAmount.
        assertEquals("2", text(form, R.id.et_num));
        click(form.findViewById(R.id.iv_minus));
        assertEquals("1", text(form, R.id.et_num));
        click(form.findViewById(R.id.tv_apply));
        assertEquals("请选择售后原因", lastToast());
        chooseFirst(form.findViewById(R.id.rl_reason));
        // With the first reason and the first way chosen, the form shows 商品质量问题 and 邮寄快递; that way
        // is stored as returnWay 0.
        chooseFirst(form.findViewById(R.id.rl_way));
        assertEquals(Arrays.asList("商品质量问题", "邮寄快递"), Arrays.asList(text(form, R.id.tv_reason), text(form, R.id.tv_way)));
        type(form, R.id.et_desc, "袋子破了");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13800000001");
        // Clicking the grid's first cell and picking one image takes the adapter count from its
        // starting value to 2.
        GridView photos = (GridView) form.findViewById(R.id.gridView);
        photos.performItemClick(null, 0, 0);
        pickImage(form);
        assertEquals(2, photos.getAdapter().getCount());
        click(form.findViewById(R.id.tv_apply));

        waitUntil("the success view", () -> form.findViewById(R.id.view_success).getVisibility() == View.VISIBLE);
        JsonObject ret = server.db.first("returns", "orderDetailId", "H1-0");
        assertEquals(Arrays.asList("1", "1", "0", "1", "商品质量问题", "袋子破了", "张三"), Arrays.asList(str(ret, "returnStatus"),
                str(ret, "returnType"), str(ret, "returnWay"), str(ret, "returnAmount"), str(ret, "returnReason"),
                str(ret, "returnMemo"), str(ret, "name")));
        // returnPics is a JSON array holding exactly one uploaded URL on port 18080 with a .jpg
        // name.
        assertTrue(str(ret, "returnPics").matches("\\[\"http://127\\.0\\.0\\.1:18080/files/\\d{14}_\\w{8}\\.jpg\"]"));
        click(form.findViewById(R.id.btn_know));
        // The acknowledge button opens the detail of the return just created.
        assertEquals(str(ret, "id"), started(form, ServiceDetailActivity.class).getStringExtra("RETURN_ID"));
    }

    @Test
    public void afterSaleListByTabAndItsDetail() {
        JsonObject order = insertOrder("K1", "5", 30, 1, 2, 3);
        JsonObject asked = insertReturn(order, 0, "1", "1");
        insertReturn(order, 1, "3", "0");
        ServiceListActivity screen = start(ServiceListActivity.class);
        RecyclerView rows = list(screen);
        waitRows(rows, 3);
        // One row per line: status 1 reads 申请中, status 3 reads 申请失败, and the line without a return
        // offers 申请售后.
        assertEquals(Arrays.asList("申请中", "申请失败", "申请售后"), labels(rows, 3));

        // The second tab narrows the list to one row, the line whose return is still pending, as
        // the RETURN_ID check confirms.
        click(screen.findViewById(R.id.tv_tab2));
        waitRows(rows, 1);
        assertEquals("有机大米", text(row(rows, 0), R.id.name));
        click(row(rows, 0).findViewById(R.id.tv_right_btn2));
        Intent open = started(screen, ServiceDetailActivity.class);
        assertEquals(str(asked, "id"), open.getStringExtra("RETURN_ID"));

        ServiceDetailActivity detail = start(ServiceDetailActivity.class, open);
        // Detail fields load after the screen starts, so the test waits on the status text before
        // reading the rest; a pending return offers 取消申请.
        waitUntil("the after-sale", () -> "等待审核通过".equals(text(detail, R.id.tv_status)));
        assertEquals(Arrays.asList("退款", "邮寄快递", "商品质量问题", "有破损", "1", "张三", "取消申请"),
                Arrays.asList(text(detail, R.id.tv_type), text(detail, R.id.tv_way), text(detail, R.id.tv_reason),
                        text(detail, R.id.tv_desc), text(detail, R.id.tv_num), text(detail, R.id.tv_contact),
                        text(detail, R.id.tv_btn2)));
    }

    @Test
    public void cancelAnAfterSaleFromItsDetailAndFromTheShipmentForm() {
        JsonObject order = insertOrder("M1", "5", 30, 1, 2);
        JsonObject asked = insertReturn(order, 0, "1", "1");
        JsonObject approved = insertReturn(order, 1, "2", "0");
        ServiceListActivity screen = start(ServiceListActivity.class);
        RecyclerView rows = list(screen);
        waitRows(rows, 2);
        // Status 2 reads 申请成功 in the list.
        assertEquals(Arrays.asList("申请中", "申请成功"), labels(rows, 2));

        ServiceDetailActivity detail = openAfterSale(asked);
        // Cancelling from the detail asks for confirmation, then closes the detail, and the return
        // row is gone from the server.
        click(detail.findViewById(R.id.tv_btn2));
        confirm("确定取消申请？");
        waitUntil("the detail closed", detail::isFinishing);
        assertNull(server.db.byId("returns", str(asked, "id")));
        // The list behind the detail reloads after the cancel, so the first line offers 申请售后
        // again.
        waitUntil("the list reloaded", () -> "申请售后".equals(text(row(rows, 0), R.id.tv_right_btn2)));

        ServiceDetailActivity second = openAfterSale(approved);
        // An approved return offers 填写退货, which opens the shipment form.
        assertEquals("填写退货", text(second, R.id.tv_btn2));
        click(second.findViewById(R.id.tv_btn2));
        ServiceInfoActivity form = start(ServiceInfoActivity.class, started(second, ServiceInfoActivity.class));
        // The form's first button also cancels. The test waits for a started activity because the
        // cancel finishes later; then the list is opened, the server row is gone and the form is
        // finishing.
        click(form.findViewById(R.id.tv_btn1));
        confirm("确定取消申请？");
        waitUntil("the after-sale list", () -> shadowOf(form).peekNextStartedActivity() != null);
        started(form, ServiceListActivity.class);
        assertNull(server.db.byId("returns", str(approved, "id")));
        assertTrue(form.isFinishing());
    }

    @Test
    public void returnToAStorePickedFromTheStoreList() {
        JsonObject order = insertOrder("N1", "5", 30, 1);
        // Setting returnWay to 1 on the approved return switches the flow to returning through a
        // store.
        JsonObject approved = insertReturn(order, 0, "2", "1");
        approved.addProperty("returnWay", "1");
        ServiceDetailActivity detail = openAfterSale(approved);
        assertEquals("审核通过，请填写相关信息", text(detail, R.id.tv_status));
        click(detail.findViewById(R.id.tv_btn2));
        ServiceInfoActivity form = start(ServiceInfoActivity.class, started(detail, ServiceInfoActivity.class));
        // The form fills name and phone from the member, then loads a default store.
        assertEquals(Arrays.asList("张三", "13800000001"), Arrays.asList(text(form, R.id.et_name), text(form, R.id.et_phone)));
        waitUntil("the default store", () -> "万邻朝阳店".equals(text(form, R.id.tv_branch_name)));

        click(form.findViewById(R.id.branch));
        // The store list is opened in selection mode, with SELECT_TYPE 1.
        Intent pick = started(form, BranchActivity.class);
        assertEquals(1, pick.getIntExtra("SELECT_TYPE", 0));
        BranchActivity stores = start(BranchActivity.class, pick);
        // The store list requests permissions when it starts; denying both of them still yields
        // the two-store list below.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(stores).getLastRequestedPermission();
        stores.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        RecyclerView rows = list(stores);
        waitRows(rows, 2);
        // Clicking the second store finishes the list and hands the choice back to the open form.
        click(row(rows, 1));
        assertTrue(stores.isFinishing());
        assertEquals("万邻海淀店", text(form, R.id.tv_branch_name));
        type(form, R.id.et_remark, "下午送到");
        click(form.findViewById(R.id.tv_btn2));

        // Submitting closes the form; the inserted object then holds status 4, the second store's
        // id 2 and the typed remark.
        waitUntil("the form closed", form::isFinishing);
        assertEquals(Arrays.asList("4", "2", "下午送到"),
                Arrays.asList(str(approved, "returnStatus"), str(approved, "branchId"), str(approved, "returnMark")));
        // The detail reloads to the returning status and shows the chosen store's name and phone.
        waitUntil("the detail reloaded", () -> "买家正在退货，商家等待验收".equals(text(detail, R.id.tv_status)));
        assertEquals(Arrays.asList("万邻海淀店", "010-62234567"), Arrays.asList(text(detail, R.id.tv_branch_name),
                text(detail, R.id.tv_branch_phone)));
    }

    @Test
    public void reapplyAfterARefusalAndTrackAnExchange() {
        JsonObject order = insertOrder("Q1", "5", 30, 1, 2);
        JsonObject refused = insertReturn(order, 0, "3", "0");
        JsonObject sent = insertReturn(order, 1, "8", "0");
        sent.addProperty("deliverNo", "ZT2000000002");
        JsonObject waiting = insertOrder("Q2", "2", 40, 3);
        JsonObject refusedRefund = insertReturn(waiting, 0, "3", "2");

        ServiceDetailActivity detail = openAfterSale(refused);
        // A refused return offers 再次申请, which goes back through the selection screen.
        assertEquals("再次申请", text(detail, R.id.tv_btn2));
        click(detail.findViewById(R.id.tv_btn2));
        SelectApplyActivity select = start(SelectApplyActivity.class, started(detail, SelectApplyActivity.class));
        click(select.findViewById(R.id.ll_return1));
        ServiceApplyActivity form = start(ServiceApplyActivity.class, started(select, ServiceApplyActivity.class));
        chooseFirst(form.findViewById(R.id.rl_reason));
        // The first reason differs from the one in the RETURN_TYPE 1 form, so the reason list
        // follows the option picked on the selection screen.
        assertEquals("规格不合适", text(form, R.id.tv_reason));
        type(form, R.id.et_desc, "换大一号");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13800000001");
        click(form.findViewById(R.id.tv_apply));
        waitUntil("the success view", () -> form.findViewById(R.id.view_success).getVisibility() == View.VISIBLE);
        // Reapplying adds a second row for Q1-0 and keeps the refused one; the new row is pending
        // with status 1 and returnType 0.
        List<JsonObject> asks = server.db.where("returns", r -> "Q1-0".equals(str(r, "orderDetailId")));
        assertEquals(Arrays.asList(2, "1", "0"), Arrays.asList(asks.size(), str(asks.get(1), "returnStatus"), str(asks.get(1), "returnType")));

        // The refused return on Q2 reapplies through the whole-order refund entry, keyed by
        // ORDER_NO.
        ServiceDetailActivity refund = openAfterSale(refusedRefund);
        click(refund.findViewById(R.id.tv_btn2));
        assertEquals("Q2", started(refund, ApplyReturnActivity.class).getStringExtra("ORDER_NO"));

        // Status 8 with a deliverNo shows the shipped text and a tracking button.
        ServiceDetailActivity exchange = openAfterSale(sent);
        assertEquals(Arrays.asList("商家已经发货，请耐心等待物流", "查看物流"), Arrays.asList(text(exchange, R.id.tv_status),
                text(exchange, R.id.tv_btn2)));
        click(exchange.findViewById(R.id.tv_btn2));
        Intent tracking = started(exchange, DeliverActivity.class);
        // Return tracking uses SHIP_TYPE 2 and the return's returnSn instead of an order number.
        assertEquals(Arrays.asList("2", str(sent, "returnSn")), Arrays.asList(tracking.getStringExtra("SHIP_TYPE"),
                tracking.getStringExtra("ORDER_RETURN_NO")));
        DeliverActivity parcel = start(DeliverActivity.class, tracking);
        waitUntil("the tracking", () -> "物流单号：ZT2000000002".equals(text(parcel, R.id.tv_no)));
        waitRows(list(parcel), 1);
        assertEquals("商家已发出换货商品", text(row(list(parcel), 0), R.id.tv_content));
    }

    @Test
    public void customerServiceOpensAnEmptyChatWithTheMembersAgent() {
        insertOrder("Z1", "5", 30, 1);
        ServiceListActivity screen = start(ServiceListActivity.class);
        RecyclerView rows = list(screen);
        waitRows(rows, 1);
        // The first button of a list row opens customer service.
        click(row(rows, 0).findViewById(R.id.tv_right_btn1));
        ServiceActivity chat = start(ServiceActivity.class, started(screen, ServiceActivity.class));

        TextView title = (TextView) chat.getWindow().findViewById(R.id.center_title);
        // Opening the chat assigns member 1 to agent 9001, whose name appears in the title, and
        // records the pair in serviceAllots.
        waitUntil("the agent", () -> "小邻".equals(title.getText().toString()));
        assertEquals("9001", str(server.db.first("serviceAllots", "memberId", "1"), "serviceId"));
        // The off-hours dialog must show exactly when the local time is before 08:30 or after
        // 18:00. At 07:00 offHours is true and the dialog must exist; at 12:00 it must not. 18:00
        // itself counts as working hours, because isAfter is strict.
        LocalTime now = LocalTime.now();
        boolean offHours = now.isBefore(LocalTime.of(8, 30)) || now.isAfter(LocalTime.of(18, 0));
        assertEquals(offHours, dialogWith(R.id.tv_confirm) != null);
        // The chat fragment's root view is a ListView, and it starts with no messages.
        android.widget.ListView messages = (android.widget.ListView) chat.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_chat).getView();
        assertEquals(0, messages.getAdapter().getCount());
        // The chat client is opened under the member id.
        assertEquals("1", cn.leancloud.chatkit.LCChatKit.getInstance().getClient().getClientId());

        // Member 2 gets 小万, and opening the chat a second time shows the same agent.
        loginAs("13800000002");
        ServiceActivity other = start(ServiceActivity.class);
        TextView otherTitle = (TextView) other.getWindow().findViewById(R.id.center_title);
        waitUntil("the least busy agent", () -> "小万".equals(otherTitle.getText().toString()));
        ServiceActivity again = start(ServiceActivity.class);
        TextView againTitle = (TextView) again.getWindow().findViewById(R.id.center_title);
        waitUntil("the same agent", () -> "小万".equals(againTitle.getText().toString()));
    }

    @Test
    public void courierReturnNeedsATrackingNumber() {
        JsonObject order = insertOrder("U1", "5", 30, 1);
        JsonObject approved = insertReturn(order, 0, "2", "0");
        ServiceDetailActivity detail = openAfterSale(approved);
        click(detail.findViewById(R.id.tv_btn2));
        Intent open = started(detail, ServiceInfoActivity.class);
        // The shipment form receives the whole return as a serializable OrderReturnBean under
        // RETURN_DATA.
        assertEquals(str(approved, "id"), ((OrderReturnBean) open.getSerializableExtra("RETURN_DATA")).getId());
        ServiceInfoActivity form = start(ServiceInfoActivity.class, open);
        // The courier name and contact name are filled in after the form starts.
        waitUntil("the defaults", () -> "顺丰速运".equals(text(form, R.id.tv_express)) && "张三".equals(text(form, R.id.tv_name)));
        // Submitting without a tracking number is refused by a toast.
        click(form.findViewById(R.id.tv_btn2));
        assertEquals("请输入快递单号", lastToast());
        type(form, R.id.et_express_no, "SF555");
        click(form.findViewById(R.id.tv_btn2));
        waitUntil("the form closed", form::isFinishing);
        // The saved fields use the server's names as they stand, including trachingNo; returnAddr
        // was never typed in this test.
        assertEquals(Arrays.asList("4", "顺丰速运", "SF555", "北京市北京市朝阳区建国路1号"), Arrays.asList(str(approved, "returnStatus"),
                str(approved, "expressName"), str(approved, "trachingNo"), str(approved, "returnAddr")));
    }

    @Test
    public void aLineWithAnOpenAfterSaleCannotAskAgain() {
        // Both J1's line and J2's line already have a return with status 1.
        JsonObject order = insertOrder("J1", "5", 30, 1);
        insertReturn(order, 0, "1", "1");
        insertReturn(insertOrder("J2", "2", 40, 3), 0, "1", "2");

        ServiceListActivity screen = start(ServiceListActivity.class);
        RecyclerView rows = list(screen);
        waitRows(rows, 2);
        // Takes the first list row's bean as loaded and starts the form with it directly,
        // bypassing the list's buttons.
        com.android.wanlink.app.bean.ServiceListBean.RecordsBean stale =
                (com.android.wanlink.app.bean.ServiceListBean.RecordsBean) ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getItem(0);
        Intent ask = intent(ServiceApplyActivity.class, "RETURN_TYPE", "1").putExtra("SERVICE_DATA", stale);
        ServiceApplyActivity form = start(ServiceApplyActivity.class, ask);
        chooseFirst(form.findViewById(R.id.rl_reason));
        type(form, R.id.et_desc, "再申请一次");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13800000001");
        // The submit reaches the server, which answers with 该商品已申请售后; the returns table still
        // holds only the two seeded rows.
        click(form.findViewById(R.id.tv_apply));
        waitUntil("the refusal", () -> "该商品已申请售后".equals(lastToast()));
        assertEquals(2, server.db.rows("returns").size());
    }
}
