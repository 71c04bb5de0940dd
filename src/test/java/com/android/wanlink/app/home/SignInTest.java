/*
 * Drives the sign-in screens against the stub server: login, register, bind and the service terms
 * page. SMS codes and stored members are read back from the stub server. WeChat authorisation
 * comes from a hook on UMShareAPI, set per test and cleared after each one. A screen that a click
 * opens does not start by itself: each test takes the started intent and starts the next screen
 * with it. Activity results are handed back by hand with receiveResult.
 */
package com.android.wanlink.app.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.home.activity.BindActivity;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.android.wanlink.app.home.activity.RecommendActivity;
import com.android.wanlink.app.home.activity.RegisterActivity;
import com.android.wanlink.app.user.activity.WebViewActivity;
import com.android.wanlink.manager.UserManager;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by phone, register with an inviter, WeChat sign-in and binding. */
public class SignInTest extends AppTestBase {

    @After
    public void signOutOfWeChat() {
        // Clears any WeChat user a test set, so a test without one sees authorisation fail.
        UMShareAPI.setAuthorisedUser(null);
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code and types the code the server sent. */
    private void enterPhoneAndCode(Activity activity, String phone) {
        type(activity, R.id.et_phone, phone);
        // The code request goes to the stub server, which keeps the code for each phone so the
        // test can read it.
        click(activity.findViewById(R.id.btn_identify));
        waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        // Waits for the button label to turn into a countdown ending in S, so the request has been
        // answered before the code is typed.
        waitUntil("the countdown", () -> ((TextView) activity.findViewById(R.id.btn_identify)).getText().toString().endsWith("S"));
        type(activity, R.id.et_identify, server.smsCode(phone));
    }

    @Test
    public void logInByPhoneAndCode() {
        LoginActivity login = start(LoginActivity.class);
        enterPhoneAndCode(login, "13800000001");
        click(login.findViewById(R.id.btn_login));

        // peek leaves the intent in the queue, and the null check keeps this from throwing before
        // any activity has started.
        waitUntil("the main screen", () -> MainActivity.class.getName().equals(
                shadowOf(login).peekNextStartedActivity() == null ? null
                        : shadowOf(login).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals("1", UserManager.getInstance().getMemberDto().getId());
        assertTrue(UserManager.getInstance().getToken().length() > 0);
        // Searches every dialog shown so far for a ProgressDialog that is no longer showing.
        assertTrue("the loading dialog was shown and closed",
                ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && !d.isShowing()));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        enterPhoneAndCode(login, "13800000001");
        // Picks a code certain to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.et_identify, "000000".equals(server.smsCode("13800000001")) ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        waitUntil("the error toast", () -> "验证码错误".equals(lastToast()));
        assertEquals(null, UserManager.getInstance().getMemberDto());
    }

    @Test
    public void unknownPhoneGoesToRegisterWithThePhone() {
        LoginActivity login = start(LoginActivity.class);
        // No code is requested here; the server's reply for a phone without a member is what moves
        // the user on.
        type(login, R.id.et_phone, "13900000009");
        type(login, R.id.et_identify, "123456");
        click(login.findViewById(R.id.btn_login));
        waitUntil("register", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", next.getStringExtra(RegisterActivity.PHONE_KEY));
        assertEquals("用户不存在", lastToast());
    }

    @Test
    public void backFromTheOnlyLoginScreenOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        // With no other screen below it, back starts MainActivity and finishes the login screen.
        login.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithAnInviterPickedFromTheList() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.PHONE_KEY, "13900000001");
        RegisterActivity register = start(RegisterActivity.class, intent);
        // Tapping the invite field opens RecommendActivity, which the test then starts itself from
        // that intent.
        click(register.findViewById(R.id.tv_invite));
        Intent pick = nextStarted(register);
        assertEquals(RecommendActivity.class.getName(), pick.getComponent().getClassName());

        RecommendActivity list = start(RecommendActivity.class, pick);
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView);
        // Waits for both the adapter count and the laid-out children, so getChildAt(0) exists
        // before it is clicked.
        waitUntil("the recommend list", () -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        click(rows.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Hands the picked row's result to the register screen as Android would through
        // onActivityResult.
        shadowOf(register).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The first row's invite code must now fill the invite field.
        assertEquals("100001", ((EditText) register.findViewById(R.id.et_invite)).getText().toString());

        enterPhoneAndCode(register, "13900000001");
        click(register.findViewById(R.id.btn_register));
        // Registering first shows a dialog naming the inviter, found by its name view; the test
        // then confirms it with sure.
        Dialog dialog = dialogWith(R.id.name);
        assertEquals("张三", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        click(dialog.findViewById(R.id.sure));

        waitUntil("the new member", () -> UserManager.getInstance().getMemberDto() != null);
        // Reads the new member straight from the stub database to check that the inviter's name
        // was stored with it.
        JsonObject member = server.db.first("members", "phone", "13900000001");
        assertEquals("张三", member.get("introduceName").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
    }

    @Test
    public void registerNeedsAnInviteCodeAndLooksUpATypedOne() {
        RegisterActivity register = start(RegisterActivity.class);
        enterPhoneAndCode(register, "13900000002");
        // With an empty invite field the toast appears without waiting, so the check runs straight
        // after the click.
        click(register.findViewById(R.id.btn_register));
        assertEquals("请输入邀请码", lastToast());

        type(register, R.id.et_invite, "999999");
        click(register.findViewById(R.id.btn_register));
        // The unknown code 999999 brings the server's not-found toast; the known code 100003 then
        // brings the inviter dialog.
        waitUntil("the lookup error", () -> "邀请码不存在".equals(lastToast()));
        type(register, R.id.et_invite, "100003");
        click(register.findViewById(R.id.btn_register));
        waitUntil("the inviter dialog", () -> dialogWith(R.id.name) != null
                && "王五".equals(((TextView) dialogWith(R.id.name).findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void serviceTermsOpenFromRegister() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register.findViewById(R.id.protocol));
        Intent terms = nextStarted(register);
        // The terms page is given the config code to show, not the text itself.
        assertEquals("service_describe", terms.getStringExtra(WebViewActivity.EXTRA_CONFIG_TYPE));

        // Starting LoginActivity loads the configs, so the config that the terms page looks up is
        // present.
        start(LoginActivity.class);
        waitUntil("the configs", () -> UserManager.getInstance().findConfigByCode("service_describe") != null);
        WebViewActivity page = start(WebViewActivity.class, terms);
        assertEquals("服务协议", ((TextView) page.getWindow().findViewById(R.id.center_title)).getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
        // The page loads the config's HTML as data, so the last loadDataWithBaseURL call holds the
        // terms text.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("服务协议"));
    }

    @Test
    public void weChatSignInWithoutAuthorisationSaysSo() {
        LoginActivity login = start(LoginActivity.class);
        // No authorised user is set, so authorisation fails: the cancel toast shows and no screen
        // is started.
        click(login.findViewById(R.id.iv_wx));
        waitUntil("the toast", () -> "授权取消".equals(lastToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatSignInOfAKnownMemberLogsIn() {
        // This unionid belongs to the seeded member 3, who is then logged in straight away.
        UMShareAPI.setAuthorisedUser(Collections.singletonMap("unionid", "wx-union-3"));
        LoginActivity login = start(LoginActivity.class);
        // Both iv_wx and tv_wx start WeChat sign-in in these tests.
        click(login.findViewById(R.id.tv_wx));
        waitUntil("the member", () -> UserManager.getInstance().getMemberDto() != null);
        assertEquals("3", UserManager.getInstance().getMemberId());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void weChatSignInOfANewUserBindsAPhone() {
        // An unknown unionid leads to BindActivity, which must carry that id.
        UMShareAPI.setAuthorisedUser(Collections.singletonMap("unionid", "wx-new"));
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.iv_wx));
        waitUntil("binding", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals("wx-new", bindIntent.getStringExtra(BindActivity.EXTRA_UNION_ID));

        BindActivity bind = start(BindActivity.class, bindIntent);
        enterPhoneAndCode(bind, "13900000003");
        // An invite code is typed before binding, and the inviter dialog has to be confirmed
        // before the member is stored.
        type(bind, R.id.et_invite, "100002");
        click(bind.findViewById(R.id.btn_bind));
        waitUntil("the inviter dialog", () -> dialogWith(R.id.sure) != null);
        click(dialogWith(R.id.sure).findViewById(R.id.sure));
        waitUntil("the bound member", () -> UserManager.getInstance().getMemberDto() != null);
        // The bound member row is found by unionid and must hold the phone that was just verified.
        JsonObject member = server.db.first("members", "unionId", "wx-new");
        assertNotNull(member);
        assertEquals("13900000003", member.get("phone").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
    }
}
