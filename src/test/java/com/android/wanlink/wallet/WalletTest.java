/*
 * Robolectric tests of the wallet screens against the fake server: the balance, monthly balance
 * changes, WeChat recharge, bank cards, withdrawal and free pay. Most tests begin with wallet(),
 * which logs in member 1 and waits for the ¥500.00 balance. From there they follow clicks through
 * started intents and hand activity results back with Robolectric shadows. They type on the
 * pay-password pad, then check the screen and the server's rows.
 */
package com.android.wanlink.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.PayPwdActivity;
import com.android.wanlink.app.user.activity.AddBankActivity;
import com.android.wanlink.app.user.activity.BalanceActivity;
import com.android.wanlink.app.user.activity.BankCardActivity;
import com.android.wanlink.app.user.activity.FreePayActivity;
import com.android.wanlink.app.user.activity.IntegralActivity;
import com.android.wanlink.app.user.activity.MoneyActivity;
import com.android.wanlink.app.user.activity.PwdPayActivity;
import com.android.wanlink.app.user.activity.RechargeActivity;
import com.android.wanlink.app.user.activity.WebViewActivity;
import com.android.wanlink.app.user.activity.WithdrawActivity;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.pay.PayTest;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, balance details, recharge, bank cards, withdraw, free pay. */
public class WalletTest extends WalletScreens {

    /**
     * Logs in member 1, starts the wallet directly and returns only after the first balance answer
     * has been shown.
     */
    private MoneyActivity wallet() {
        loginAs("13800000001");
        MoneyActivity money = start(MoneyActivity.class);
        waitUntil("the balance", () -> text(money, R.id.tv_balance).equals("¥500.00"));
        return money;
    }

    /**
     * Opens the wallet from the mine tab, then checks which screen each row starts and that the
     * wallet reloads on an event.
     */
    @Test
    public void walletFromTheMineTabShowsBalanceAndIncomeAndOpensItsRows() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        clickRow(main.getWindow().getDecorView(), "我的钱包");
        MoneyActivity money = open(main, MoneyActivity.class);
        waitUntil("the balance", () -> text(money, R.id.tv_balance).equals("¥500.00"));
        assertEquals("我的钱包", title(money));
        assertEquals("150.00", text(money, R.id.tv_income));

        // rows[i] is paired with screens[i] by index, so the two arrays must keep the same length
        // and order.
        int[] rows = {R.id.rl_balance, R.id.tv_recharge, R.id.tv_withdraw, R.id.rl_card, R.id.iv_help};
        Class<?>[] screens = {BalanceActivity.class, RechargeActivity.class, WithdrawActivity.class,
                BankCardActivity.class, IntegralActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(money.findViewById(rows[i]));
            assertEquals(screens[i].getName(), nextStarted(money).getComponent().getClassName());
        }
        // Member 1 has a pay password (the later tests type 123456), so the password row passes
        // IS_PWD 1, and free pay is off, so FREE_TYPE and SWITCH_TYPE are 0.
        click(money.findViewById(R.id.rl_pwd));
        Intent pwd = nextStarted(money);
        assertEquals(PayPwdActivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals(1, pwd.getIntExtra("PWD_TYPE", 0));
        assertEquals("1", pwd.getStringExtra("IS_PWD"));
        assertEquals("0", pwd.getStringExtra("FREE_TYPE"));
        click(money.findViewById(R.id.rl_pay));
        Intent free = nextStarted(money);
        assertEquals(FreePayActivity.class.getName(), free.getComponent().getClassName());
        assertEquals("0", free.getStringExtra(FreePayActivity.SWITCH_TYPE));

        // Only the server row is changed; posting a MessageEvent of type 14 is what makes the
        // wallet ask again and show ¥520.00.
        member("1").addProperty("balance", "520.00");
        MessageEvent changed = new MessageEvent();
        changed.setType(14);
        EventBus.getDefault().post(changed);
        waitUntil("the reload", () -> text(money, R.id.tv_balance).equals("¥520.00"));
    }

    @Test
    public void freePayWithoutAPayPasswordAsksToSetOne() {
        loginAs("13800000002");
        MoneyActivity money = start(MoneyActivity.class);
        waitUntil("the balance", () -> text(money, R.id.tv_balance).equals("¥0.00"));
        click(money.findViewById(R.id.rl_pay));
        confirm("请设置余额支付密码");
        Intent pwd = nextStarted(money);
        assertEquals(PayPwdActivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals(1, pwd.getIntExtra("PWD_TYPE", 0));
    }

    @Test
    public void balanceDetailsByMonthAndTab() {
        MoneyActivity money = wallet();
        click(money.findViewById(R.id.rl_balance));
        BalanceActivity details = open(money, BalanceActivity.class);
        // February arrives expanded, and its total +200.00 is +250.00 transferred in minus 50.00
        // spent; the two rows are the two months.
        waitUntil("the first month's changes", () -> texts(list(details)).contains("来源:收益转入"));
        assertEquals(2, rows(details));
        assertEquals(Arrays.asList("2025年2月", "+200.00", "转入", "来源:收益转入", "2025-02-20 09:00:00", "+250.00",
                "消费", "来源:订单支付", "2025-02-15 12:00:00", "-50.00"), texts(list(details)));

        // Tapping an expanded month collapses it to its header and total; tapping January loads
        // and expands its single recharge of +300.00.
        clickRow(list(details), "2025年2月");
        assertEquals(Arrays.asList("2025年2月", "+200.00", "2025年1月", "+300.00"), texts(list(details)));
        clickRow(list(details), "2025年1月");
        waitUntil("January's changes", () -> texts(list(details)).equals(Arrays.asList("2025年2月", "+200.00",
                "2025年1月", "+300.00", "充值", "来源:微信充值", "2025-01-10 10:00:00", "+300.00")));

        // The third tab keeps only spending, so February's total becomes -50.00 and January
        // disappears.
        click(details.findViewById(R.id.rl_tab3));
        waitUntil("the spending", () -> texts(list(details)).equals(Arrays.asList("2025年2月", "-50.00",
                "消费", "来源:订单支付", "2025-02-15 12:00:00", "-50.00")));
    }

    @Test
    public void rechargeByWeChatSendsThePrepayAndShowsWeChatsResult() {
        MoneyActivity money = wallet();
        click(money.findViewById(R.id.tv_recharge));
        RechargeActivity recharge = open(money, RechargeActivity.class);
        waitUntil("the balance", () -> text(recharge, R.id.tv_balance).equals("250.00"));

        // An empty field is refused, and both 0 and a lone dot count as not more than 0; tv_money3
        // then fills in 500.
        click(recharge.findViewById(R.id.tv_btn));
        assertEquals("请输入要充值的金额", lastToast());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("0");
        click(recharge.findViewById(R.id.tv_btn));
        assertEquals("充值的金额要大于0", lastToast());
        ((EditText) recharge.findViewById(R.id.et_money)).setText(".");
        click(recharge.findViewById(R.id.tv_btn));
        assertEquals("充值的金额要大于0", lastToast());
        click(recharge.findViewById(R.id.tv_money3));
        assertEquals("500", text(recharge, R.id.et_money));
        click(recharge.findViewById(R.id.tv_btn));
        click(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        // The prepay request that was sent carries the orderNo, which finds the recharge row
        // holding 500.00.
        JsonObject order = server.db.first("recharges", "orderNo", PayTest.sentPrepay().get("orderNo").getAsString());
        assertEquals("500.00", order.get("money").getAsString());

        // The results WeChat hands to the app's pay entry activity.
        PayTest.weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, "");
        // A cancel leaves the result panel GONE, while ERR_OK shows it; the row's status is still
        // 0 after success, so the panel follows WeChat's answer alone.
        assertEquals("取消支付", lastToast());
        assertEquals(View.GONE, recharge.findViewById(R.id.recharge_view).getVisibility());
        PayTest.weChatAnswers(BaseResp.ErrCode.ERR_OK, "");
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.recharge_view).getVisibility());
        assertEquals("充值成功！", text(recharge, R.id.tv_pay_result));
        assertEquals("0", order.get("status").getAsString());
        click(recharge.findViewById(R.id.tv_pay_back));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void bankCardsListAddAndDelete() {
        MoneyActivity money = wallet();
        click(money.findViewById(R.id.rl_card));
        BankCardActivity cards = open(money, BankCardActivity.class);
        waitRows(cards, 1);
        // The single card shows the bank, a masked number ending in 123 and a delete button.
        assertEquals(Arrays.asList("中国工商银行", "**** **** **** **** 123", "删除"), texts(list(cards)));

        click(cards.findViewById(R.id.tv_add));
        AddBankActivity add = open(cards, AddBankActivity.class);
        // The add screen fills in the member's name and phone, and refuses to submit until a bank
        // is chosen.
        assertEquals("张三", text(add, R.id.et_name));
        assertEquals("13800000001", text(add, R.id.et_phone));
        click(add.findViewById(R.id.tv_btn));
        assertEquals("请选择开户银行", lastToast());
        // The bank list loads asynchronously, so the loop keeps tapping rl_bank until a dialog is
        // showing; its confirm button picks the first bank.
        waitUntil("the banks", () -> {
            click(add.findViewById(R.id.rl_bank));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("中国工商银行", text(add, R.id.tv_bank));
        ((EditText) add.findViewById(R.id.et_bank)).setText("海淀支行");
        ((EditText) add.findViewById(R.id.et_card_no)).setText("6222021234567890123");
        click(add.findViewById(R.id.tv_btn));
        // This number is the already bound card that the withdraw test picks, so the server
        // refuses it as a duplicate; a new number is then accepted and the add screen finishes.
        waitUntil("the duplicate refused", () -> "该银行卡已绑定".equals(lastToast()));
        ((EditText) add.findViewById(R.id.et_card_no)).setText("6222020000000000456");
        click(add.findViewById(R.id.tv_btn));
        waitUntil("the added card", () -> add.isFinishing());
        assertEquals("海淀支行", server.db.first("bankCards", "cardNo", "6222020000000000456").get("accountOpeningBranch").getAsString());
        waitRows(cards, 2);

        // Row 0 is card id 1, since byId returns null for it once the list is down to one row.
        clickRowChild(cards, 0, R.id.btn_delete);
        waitUntil("the removal", () -> rows(cards) == 1);
        assertEquals(null, server.db.byId("bankCards", "1"));
    }

    /**
     * Clicks the view with this id inside the laid-out child at position row; positions count
     * laid-out children, not adapter data.
     */
    private static void clickRowChild(Activity activity, int row, int id) {
        click(list(activity).getChildAt(row).findViewById(id));
    }

    @Test
    public void withdrawToAPickedCardWithThePayPassword() {
        MoneyActivity money = wallet();
        click(money.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = open(money, WithdrawActivity.class);
        // Of the 500.00 balance, 250.00 cannot be withdrawn, and the hint offers the other 250.00.
        waitUntil("the balance", () -> text(withdraw, R.id.tv_balance).equals("有250.00元不可提现"));
        EditText amount = (EditText) withdraw.findViewById(R.id.et_money);
        assertEquals("可提现金额250.00", amount.getHint().toString());

        click(withdraw.findViewById(R.id.tv_reason));
        assertEquals("cant_withdraw_tip", nextStarted(withdraw).getStringExtra("CONFIG_TYPE"));
        // 300 is more than 250 and is refused; the field drops the leading zero of 0100, and 100
        // is then refused only for lacking a card.
        amount.setText("300");
        click(withdraw.findViewById(R.id.tv_btn));
        assertEquals("提现金额不能大于可提现金额", lastToast());
        amount.setText("0100");
        assertEquals("100", amount.getText().toString());
        click(withdraw.findViewById(R.id.tv_btn));
        assertEquals("请选择银行卡", lastToast());

        // The card picker is started from the intent the wallet sent; tapping the row's
        // slideLayout sets RESULT_OK, and that result is handed back to the withdraw screen by
        // hand.
        click(withdraw.findViewById(R.id.rl_card));
        Intent pick = nextStarted(withdraw);
        BankCardActivity cards = start(BankCardActivity.class, pick);
        waitRows(cards, 1);
        clickRowChild(cards, 0, R.id.slideLayout);
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        assertEquals("6222021234567890123", text(withdraw, R.id.tv_card_no));

        // After the confirmation dialog the pay pad appears; a wrong password gives an error,
        // clearPassword deletes six characters, and 123456 succeeds, leaving 500.00 - 100.00 =
        // 400.00.
        click(withdraw.findViewById(R.id.tv_btn));
        confirm("提现金额将在1-3个工作日到账");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.view_pay_pwd).getVisibility());
        typePassword(withdraw, "654321");
        waitUntil("the password error", () -> "支付密码错误".equals(lastToast()));
        clearPassword(withdraw);
        typePassword(withdraw, "123456");
        waitUntil("the success panel", () -> withdraw.findViewById(R.id.withdraw_view).getVisibility() == View.VISIBLE);
        assertEquals("400.00", member("1").get("balance").getAsString());
        assertEquals("100.00", server.db.rows("withdraws").get(0).get("drawMoney").getAsString());

        // A second withdrawal the same day reuses the picked-card result and is refused by the
        // one-per-day rule.
        WithdrawActivity again = start(WithdrawActivity.class);
        waitUntil("the balance", () -> text(again, R.id.tv_balance).equals("有250.00元不可提现"));
        ((EditText) again.findViewById(R.id.et_money)).setText("10");
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        click(again.findViewById(R.id.tv_btn));
        assertEquals("提现申请每天仅限一次", lastToast());
    }

    @Test
    public void freePaySwitchesOnWithThePayPasswordAndOff() {
        loginAs("13800000001");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FreePayActivity.class)
                .putExtra(FreePayActivity.SWITCH_TYPE, "0");
        FreePayActivity free = start(FreePayActivity.class, intent);
        assertEquals("免密支付", title(free));
        // The title opens the explanation in a web view.
        click(free.findViewById(R.id.tv_title));
        assertEquals(WebViewActivity.class.getName(), nextStarted(free).getComponent().getClassName());

        // Turning free pay on asks for the pay password; a wrong one writes nothing to
        // smallMoneyType, and the right one sets it to 1 and hides the pad.
        click(free.findViewById(R.id.iv_switch));
        assertEquals(View.VISIBLE, free.findViewById(R.id.view_pay_pwd).getVisibility());
        typePassword(free, "111111");
        waitUntil("the password error", () -> "支付密码错误".equals(lastToast()));
        assertTrue(!member("1").has("smallMoneyType"));
        clearPassword(free);
        typePassword(free, "123456");
        waitUntil("switched on", () -> "免密已开启".equals(lastToast()));
        assertEquals(View.GONE, free.findViewById(R.id.view_pay_pwd).getVisibility());
        assertEquals("1", member("1").get("smallMoneyType").getAsString());

        // Turning it off asks for no password and stores 0.
        click(free.findViewById(R.id.iv_switch));
        waitUntil("switched off", () -> "免密已关闭".equals(lastToast()));
        assertEquals("0", member("1").get("smallMoneyType").getAsString());
    }

    @Test
    public void payPasswordScreenShowsItsTitle() {
        // Only the screen's title is checked.
        loginAs("13800000001");
        assertEquals("支付密码设置", title(start(PwdPayActivity.class)));
    }
}
