/*
 * Tests the pay-password screen end to end: first setting, changing with the old password, and
 * resetting by SMS code with an offer to turn on free pay. Each test logs in a seeded member,
 * drives PasswordView through its input connection and then checks both the screen text and the
 * member's row in the fake server's database. Member 3 starts without a pay password, and member 1
 * starts with "123456". The screen's mode comes from the PWD_TYPE, IS_PWD and FREE_TYPE extras.
 */
package com.android.wanlink.pay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.cart.activity.PayPwdActivity;
import com.android.wanlink.widget.PasswordView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.android.wanlink.pay.PayTest.typePassword;
import static org.junit.Assert.assertEquals;

/** Set the pay password, change it with the old one, reset it by SMS code. */
public class PayPasswordTest extends AppTestBase {

    /**
     * Sets the component on the given intent, keeping the extras the caller added.
     */
    private static PayPwdActivity open(Intent extras) {
        return start(PayPwdActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), PayPwdActivity.class));
    }

    /** The change screen as the balance screen (MoneyActivity rl_pwd) opens it. */
    private static PayPwdActivity changeScreen() {
        // IS_PWD "1" marks that a password already exists, which turns this into the change flow.
        // Without it, the first-setting test below gets the set flow.
        return open(new Intent().putExtra("PWD_TYPE", 1).putExtra("IS_PWD", "1").putExtra("FREE_TYPE", "0"));
    }

    /**
     * Deletes up to six characters before the cursor, which clears a full 6-digit entry so the
     * next typePassword starts empty.
     */
    private static void clearPassword(PayPwdActivity screen) {
        ((PasswordView) screen.findViewById(R.id.passwordView)).onCreateInputConnection(new EditorInfo()).deleteSurroundingText(6, 0);
    }

    private static String member(String id, String field) {
        return server.db.byId("members", id).get(field).getAsString();
    }

    @Test
    public void setAPayPasswordTypedTwiceAlike() {
        // Member 3 has no pay password, so the plain screen opens in set mode, with no forget
        // link.
        loginAs("13800000003");
        PayPwdActivity screen = start(PayPwdActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_forget_btn).getVisibility());
        typePassword(screen, "111222");
        assertEquals("再次输入密码", text(screen, R.id.tv_pwd_title));
        // The second entry differs from the first in its last digit, so the screen reports the
        // mismatch instead of saving.
        typePassword(screen, "111223");
        assertEquals("密码不一致", text(screen, R.id.tv_pwd_title));
        // The mismatch leaves the digits in the view, and they have to be cleared before retyping.
        clearPassword(screen);
        typePassword(screen, "111222");

        waitUntil("the success panel", () -> screen.findViewById(R.id.ll_pwd_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pwd_set).getVisibility());
        assertEquals("若要开通免密支付请打开", text(screen, R.id.tv_pwd_tag));
        assertEquals("返回订单", text(screen, R.id.tv_pwd_back));
        // Checks that the server stored the password, not only that the success panel appeared.
        assertEquals("111222", member("3", "payPassword"));
        click(screen.findViewById(R.id.tv_pwd_back));
        assertEquals(true, screen.isFinishing());
    }

    @Test
    public void fromTheBalanceScreenWithOnlyThePwdTypeItIsAFirstSetting() {
        loginAs("13800000003");
        // With PWD_TYPE alone, the balance screen gets the first-setting flow, and the back label
        // points back to the balance.
        PayPwdActivity screen = open(new Intent().putExtra("PWD_TYPE", 1));
        typePassword(screen, "135790");
        typePassword(screen, "135790");
        waitUntil("the success panel", () -> screen.findViewById(R.id.ll_pwd_success).getVisibility() == View.VISIBLE);
        assertEquals("返回余额", text(screen, R.id.tv_pwd_back));
        assertEquals("135790", member("3", "payPassword"));
    }

    @Test
    public void changeThePayPasswordWithTheOldOne() {
        loginAs("13800000001");
        PayPwdActivity screen = changeScreen();
        assertEquals("支付密码更改", ((TextView) screen.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals("请输入旧密码", text(screen, R.id.tv_pwd_title));
        // A wrong old password must be refused before any new-password step opens.
        typePassword(screen, "000000");
        waitUntil("the refusal", () -> "支付密码错误".equals(text(screen, R.id.tv_pwd_title)));
        clearPassword(screen);
        // The seeded password of member 1 moves the flow on to choosing a new one.
        typePassword(screen, "123456");
        waitUntil("the new password step", () -> "请输入6位数字密码".equals(text(screen, R.id.tv_pwd_title)));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_forget_btn).getVisibility());
        typePassword(screen, "888888");
        typePassword(screen, "888888");

        waitUntil("the success panel", () -> screen.findViewById(R.id.ll_pwd_success).getVisibility() == View.VISIBLE);
        assertEquals("888888", member("1", "payPassword"));
    }

    @Test
    public void resetThePayPasswordBySmsCodeAndTurnOnFreePay() {
        loginAs("13800000001");
        PayPwdActivity screen = changeScreen();
        // The forget link swaps in the phone and SMS-code form.
        click(screen.findViewById(R.id.tv_forget_btn));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_forget).getVisibility());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        click(screen.findViewById(R.id.btn_identify));
        // Waits until the fake server has recorded a code for the phone, then types that code in.
        waitUntil("the SMS code", () -> server.smsCode("13800000001") != null);
        // The button text ending in "S" shows that the countdown started after the code request.
        waitUntil("the countdown", () -> text(screen, R.id.btn_identify).endsWith("S"));
        ((EditText) screen.findViewById(R.id.et_sms)).setText(server.smsCode("13800000001"));
        click(screen.findViewById(R.id.tv_pwd_btn));
        waitUntil("the new password step", () -> screen.findViewById(R.id.ll_forget).getVisibility() == View.GONE);
        assertEquals("请输入6位数字密码", text(screen, R.id.tv_pwd_title));
        typePassword(screen, "777777");
        typePassword(screen, "777777");
        // After two matching entries in reset mode, a dialog offers free pay, and accepting it
        // sets smallMoneyType to "1" on the member.
        Dialog freePay = dialogWith(R.id.tv_confirm);
        assertEquals("是否开通 免密支付", ((TextView) freePay.findViewById(R.id.tv_title)).getText().toString());
        click(freePay.findViewById(R.id.tv_confirm));

        waitUntil("the success panel", () -> screen.findViewById(R.id.ll_pwd_success).getVisibility() == View.VISIBLE);
        assertEquals("已开通免密支付，若要关闭请打开", text(screen, R.id.tv_pwd_tag));
        assertEquals("777777", member("1", "payPassword"));
        assertEquals("1", member("1", "smallMoneyType"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndBackReturnsToTheOldPassword() {
        loginAs("13800000001");
        PayPwdActivity screen = changeScreen();
        click(screen.findViewById(R.id.tv_forget_btn));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.et_sms)).setText("000000");
        click(screen.findViewById(R.id.tv_pwd_btn));
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_forget).getVisibility());

        // Back closes only the forget form and keeps the screen open, and the old password is
        // unchanged.
        screen.onBackPressed();
        assertEquals(false, screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_forget).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_forget_btn).getVisibility());
        assertEquals("123456", member("1", "payPassword"));
    }
}
