/*
 * Tests paying an order on PayActivity by balance or by WeChat, and also provides helpers that
 * other pay tests use. order inserts an unpaid row, payScreen opens the screen with the checkout's
 * extras, and typePassword types into PasswordView. For WeChat, WeChatStandIn.SENT records the
 * requests the app sends, and sentPrepay matches the first one to a prepay row in the fake server.
 * weChatAnswers builds a PayResp for the last request and delivers it through the SDK's
 * MMessageActV2 to WXPayEntryActivity. The tests then check the result panel, toasts, order
 * status, balance and prepay status.
 */
package com.android.wanlink.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.cart.activity.PayPwdActivity;
import com.android.wanlink.app.order.activity.OrderDetailActivity;
import com.android.wanlink.widget.PasswordView;
import com.android.wanlink.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubwechat.WeChatStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay an order by balance or WeChat, and the result panel. */
public class PayTest extends AppTestBase {

    /** An unpaid store order of the member, as createOrder leaves it. */
    public static JsonObject order(String memberId, String orderNo, String payable) {
        // Status "1" is unpaid. vare and favMoney are zero, so payment equals payable.
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("memberId", memberId);
        order.addProperty("orderStatus", "1");
        order.addProperty("payment", payable);
        order.addProperty("payable", payable);
        order.addProperty("favMoney", "0.00");
        order.addProperty("vare", "0.00");
        return server.db.insert("orders", order);
    }

    /** The pay screen as the checkout opens it. */
    public static PayActivity payScreen(String orderNo, String payment) {
        // These are the extras the checkout passes: the order number, the amount, a pay type of
        // "1" and a non-VIP flag.
        PayActivity pay = start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("ORDER_NO", orderNo).putExtra("PAYMENT", payment)
                .putExtra("OPR_PAY_TYPE", "1").putExtra("IS_VIP_ITEM", "0"));
        // Waits for the member's balance to load from the server, because the pay button's choice
        // depends on it.
        waitUntil("the balance", () -> !text(pay, R.id.tv_balance).isEmpty());
        return pay;
    }

    /** Types digits on the number keyboard the password view opens, and lets what they start show. */
    public static void typePassword(android.app.Activity activity, String digits) {
        ((PasswordView) activity.findViewById(R.id.passwordView)).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
        // Runs the work posted to the main looper, so the screen has reacted to the six digits by
        // the time this returns.
        ShadowLooper.idleMainLooper();
    }

    private static String orderStatus(String orderNo) {
        // Reads the status from the first order row with that number.
        return server.db.first("orders", "orderNo", orderNo).get("orderStatus").getAsString();
    }

    private static String balance(String memberId) {
        return server.db.byId("members", memberId).get("balance").getAsString();
    }

    /** Pays by WeChat on the pay screen: the request the app sent to WeChat is for the server's prepay of the order. */
    public static void payByWeChat(PayActivity pay, String orderNo) {
        // Selects WeChat first. Otherwise tv_pay would pay by balance.
        click(pay.findViewById(R.id.rl_wx));
        click(pay.findViewById(R.id.tv_pay));
        assertEquals(orderNo, sentPrepay().get("orderNo").getAsString());
    }

    /** Waits for the app's request to WeChat: the server's prepay whose id it carries, still unpaid. */
    public static JsonObject sentPrepay() {
        waitUntil("the request to WeChat", () -> !WeChatStandIn.SENT.isEmpty());
        // The prepay id the app sent is "wx" plus the prepay row's id. For example, "wx7" looks up
        // row "7", and the assert rebuilds "wx7" from that row.
        String prepayId = ((PayReq) WeChatStandIn.SENT.get(0)).prepayId;
        JsonObject prepay = server.db.byId("wxPrepays", prepayId.substring("wx".length()));
        assertEquals("wx" + prepay.get("id").getAsString(), prepayId);
        // A payStatus of "0" means the server has not yet seen the prepay as paid.
        assertEquals("0", prepay.get("payStatus").getAsString());
        return prepay;
    }

    /** WeChat hands its result for the request the app sent last to the app's entry activity, as the SDK sends it. */
    public static void weChatAnswers(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        // Answers the most recent request, so a second call after a retry pairs with the newer
        // prepay.
        resp.prepayId = ((PayReq) WeChatStandIn.SENT.get(WeChatStandIn.SENT.size() - 1)).prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Adds the token entry alongside the response fields written by toBundle.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Under Robolectric the SDK's start is only recorded, so the intent is taken from the
        // queue and the entry activity is built with it.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), sent.getComponent().getClassName());
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
        // The entry activity must finish once it has passed the result on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payAnOrderByBalanceWithThePayPasswordThenLookAtIt() {
        // Member 1 is seeded with a balance of 500.00, as the balance text checked below shows.
        order("1", "O2001", "88.50");
        loginAs("13800000001");
        PayActivity pay = payScreen("O2001", "88.50");
        assertEquals("O2001", text(pay, R.id.tv_order_no));
        assertEquals("¥88.50", text(pay, R.id.tv_payment));
        assertEquals("(500.00)", text(pay, R.id.tv_balance));
        assertEquals("使用余额付款¥88.50", text(pay, R.id.tv_pay));

        click(pay.findViewById(R.id.tv_pay));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.view_pay_pwd).getVisibility());
        typePassword(pay, "123456");
        waitUntil("the result", () -> pay.findViewById(R.id.view_pay_result).getVisibility() == View.VISIBLE);
        assertEquals("付款成功", ((TextView) pay.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals(View.GONE, pay.findViewById(R.id.view_pay_pwd).getVisibility());
        assertEquals("¥88.50", text(pay, R.id.tv_pay_money));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_look_order).getVisibility());
        // Status "2" is paid, and 500.00 minus 88.50 leaves 411.50.
        assertEquals("2", orderStatus("O2001"));
        assertEquals("411.50", balance("1"));

        click(pay.findViewById(R.id.tv_look_order));
        Intent look = nextStarted(pay);
        assertEquals(OrderDetailActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("O2001", look.getStringExtra("ORDER_NO"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void balancePaymentRefusesAWrongPasswordAndTooSmallABalance() {
        order("1", "O2002", "600.00");
        order("1", "O2003", "20.00");
        loginAs("13800000001");
        PayActivity big = payScreen("O2002", "600.00");
        // 600.00 is more than the 500.00 balance, so the screen refuses with a toast and never
        // opens the password panel.
        click(big.findViewById(R.id.tv_pay));
        assertEquals("余额不足", lastToast());
        assertEquals(View.GONE, big.findViewById(R.id.view_pay_pwd).getVisibility());

        PayActivity pay = payScreen("O2003", "20.00");
        click(pay.findViewById(R.id.tv_pay));
        // A wrong password leaves both the order and the balance untouched.
        typePassword(pay, "654321");
        waitUntil("the error", () -> "支付密码错误".equals(lastToast()));
        assertEquals("1", orderStatus("O2003"));
        assertEquals("500.00", balance("1"));
        click(pay.findViewById(R.id.iv_pay_close));
        assertEquals(View.GONE, pay.findViewById(R.id.view_pay_pwd).getVisibility());

        // Turns on free pay for member 1, so the next screen pays 20.00 without the password
        // panel, leaving 500.00 minus 20.00, which is 480.00.
        server.db.byId("members", "1").addProperty("smallMoneyType", "1");
        PayActivity free = payScreen("O2003", "20.00");
        click(free.findViewById(R.id.tv_pay));
        waitUntil("paid without a password", () -> free.findViewById(R.id.view_pay_result).getVisibility() == View.VISIBLE);
        assertEquals("2", orderStatus("O2003"));
        assertEquals("480.00", balance("1"));
    }

    @Test
    public void withoutAPayPasswordTheScreenAsksToSetOne() {
        // Member 3 has no pay password, so paying asks to set one, opens PayPwdActivity when
        // confirmed and leaves the order unpaid.
        order("3", "O2004", "10.00");
        loginAs("13800000003");
        PayActivity pay = payScreen("O2004", "10.00");
        click(pay.findViewById(R.id.tv_pay));
        android.app.Dialog dialog = dialogWith(R.id.tv_confirm);
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals(PayPwdActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertEquals("1", orderStatus("O2004"));
    }

    @Test
    public void weChatPayWithoutWeChatSaysSo() {
        WeChatStandIn.reset(false);
        order("1", "O2005", "30.00");
        loginAs("13800000001");
        PayActivity pay = payScreen("O2005", "30.00");
        click(pay.findViewById(R.id.rl_wx));
        assertEquals("使用微信付款¥30.00", text(pay, R.id.tv_pay));
        click(pay.findViewById(R.id.tv_pay));
        assertEquals("未安装微信", lastToast());
        assertTrue(server.db.rows("wxPrepays").isEmpty());
        assertEquals("1", orderStatus("O2005"));
    }

    @Test
    public void weChatsPaidResultShowsTheResultPanelThenBackHome() {
        order("1", "O2006", "30.00");
        loginAs("13800000001");
        PayActivity pay = payScreen("O2006", "30.00");
        payByWeChat(pay, "O2006");
        // An errCode of 0 shows the success panel, yet the order row stays "1", because this
        // answer alone does not change the server's order.
        weChatAnswers(0, null);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.view_pay_result).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_success).getVisibility());
        assertEquals("微信支付", text(pay, R.id.tv_pay_type));
        assertEquals("付款成功", ((TextView) pay.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals("1", orderStatus("O2006"));

        click(pay.findViewById(R.id.tv_back_home));
        Intent home = nextStarted(pay);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Back home opens MainActivity on page 0 and finishes the pay screen.
        assertEquals(0, home.getIntExtra("FRAGMENT_PAGE", -1));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void weChatsCancelAndFailureResults() {
        order("1", "O2007", "30.00");
        loginAs("13800000001");
        PayActivity pay = payScreen("O2007", "30.00");
        payByWeChat(pay, "O2007");
        // A code of -2 only shows a cancel toast, with no result panel.
        weChatAnswers(-2, null);
        assertEquals("取消支付", lastToast());
        assertEquals(View.GONE, pay.findViewById(R.id.view_pay_result).getVisibility());

        // A code of -1 shows the error panel with WeChat's errStr as the message.
        weChatAnswers(-1, "签名错误");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_error).getVisibility());
        assertEquals("签名错误", text(pay, R.id.tv_pay_error));
        assertEquals("付款失败", ((TextView) pay.getWindow().findViewById(R.id.center_title)).getText().toString());
        // Neither answer marks the order or the prepay as paid.
        assertNull(server.db.first("orders", "orderStatus", "2"));
        assertEquals("0", server.db.first("wxPrepays", "orderNo", "O2007").get("payStatus").getAsString());
    }
}
