/*
 * Covers the screens behind the mine tab's grid: more services, platform rules, the pages they
 * load, the hot line call, the wallet banner link and the merchant application form. Most tests
 * reach a screen through fromGrid, which waits for the configs and then taps an entry found by its
 * label. Each screen is started from the intent the previous tap produced, so the checks follow
 * the same path a user takes. The form tests check both client-side messages and what the server
 * stored or refused.
 */
package com.android.wanlink.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.user.activity.AboutActivity;
import com.android.wanlink.app.user.activity.CompanyActivity;
import com.android.wanlink.app.user.activity.MoneyActivity;
import com.android.wanlink.app.user.activity.MoreActivity;
import com.android.wanlink.app.user.activity.WebViewActivity;
import com.android.wanlink.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static com.android.wanlink.mine.MineTabTest.mine;
import static com.android.wanlink.mine.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More, About, web pages, the hot line, a banner link, merchant entry. */
public class MoreTest extends AppTestBase {

    /** The mine tab with the configs loaded, and the screen its grid entry with this title opens. */
    private static Intent fromGrid(MainActivity main, String title) {
        // The grid and the pages behind it depend on configs that load in the background, so the
        // wait is for the hot_line config to appear before anything is tapped.
        waitUntil("the configs", () -> UserManager.getInstance().findConfigByCode("hot_line") != null);
        RecyclerView grid = mine(main).findViewById(R.id.recyclerView);
        // The entry is looked up by its label rather than its position, because the grid's layout
        // differs between VIP and non-VIP members.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (title.equals(text(grid.getChildAt(i), R.id.text))) {
                click(grid.getChildAt(i));
                return nextStarted(main);
            }
        }
        throw new AssertionError("no grid entry " + title);
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.getWindow().findViewById(R.id.center_title)).getText().toString();
    }

    @Test
    public void moreServicesOpenItsPagesAndCallsTheHotLine() {
        loginAs("13800000001");
        MoreActivity more = start(MoreActivity.class, fromGrid(mineTab(), "更多服务"));
        assertEquals("更多服务", title(more));

        click(more.findViewById(R.id.rl1));
        assertEquals(CompanyActivity.class.getName(), nextStarted(more).getComponent().getClassName());
        click(more.findViewById(R.id.rl2));
        assertEquals(AboutActivity.class.getName(), nextStarted(more).getComponent().getClassName());
        click(more.findViewById(R.id.rl3));
        // The third row opens a web page whose title and HTML come from its extras, checked here
        // by the data loaded into the WebView.
        WebViewActivity about = start(WebViewActivity.class, nextStarted(more));
        assertEquals("关于悦家", title(about));
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("关于我们"));

        click(more.findViewById(R.id.ll_bottom));
        // The call dialog shows the hot line number as its title; confirming starts an ACTION_CALL
        // intent with a tel: URI for that number.
        android.app.Dialog call = dialogWith(R.id.tv_confirm);
        assertEquals("4001234567", ((TextView) call.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("呼叫", ((TextView) call.findViewById(R.id.tv_confirm)).getText().toString());
        click(call.findViewById(R.id.tv_confirm));
        Intent dial = nextStarted(more);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void platformRulesShowTheVersionAndTheirPages() {
        loginAs("13800000001");
        MoreActivity more = start(MoreActivity.class, fromGrid(mineTab(), "更多服务"));
        click(more.findViewById(R.id.rl2));
        AboutActivity rules = start(AboutActivity.class, nextStarted(more));
        assertEquals("平台规则", title(rules));
        assertEquals("1.0", ((TextView) rules.findViewById(R.id.tv_version)).getText().toString());

        // Each rules row opens the web page screen with a title and a config code; only the
        // privacy page is actually started here, to check its loaded text.
        String[][] pages = {{"服务条款", "service_describe"}, {"隐私条款", "secret_describe"}, {"帮助", "more_help"}};
        int[] rows = {R.id.rl1, R.id.rl2, R.id.rl3};
        for (int i = 0; i < rows.length; i++) {
            click(rules.findViewById(rows[i]));
            Intent page = nextStarted(rules);
            assertEquals(pages[i][0], page.getStringExtra("TITLE"));
            assertEquals(pages[i][1], page.getStringExtra("CONFIG_TYPE"));
            if (i == 1) {
                ShadowWebView web = shadowOf((android.webkit.WebView) start(WebViewActivity.class, page).findViewById(R.id.webView));
                assertTrue(web.getLastLoadDataWithBaseURL().data.contains("隐私政策正文"));
            }
        }
    }

    @Test
    public void theWalletBannerOpensItsLink() {
        // Points the banner config at the local server before login, so the wallet screen can load
        // its image; a tap opens the banner's link as an ACTION_VIEW intent.
        server.db.first("configs", "code", "wallet_bottom_img").addProperty("value", "http://127.0.0.1:18080/files/wallet.png");
        loginAs("13800000001");
        MoneyActivity wallet = start(MoneyActivity.class, fromGrid(mineTab(), "我的钱包"));
        click(wallet.findViewById(R.id.imageView));
        Intent link = nextStarted(wallet);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/wallet", link.getDataString());
    }

    /**
     * Sets the text directly, with no key events, so only the values read at submit time matter.
     */
    private static void type(CompanyActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void aMerchantApplicationIsSentAndBackLeadsToTheMineTab() {
        loginAs("13800000001");
        MoreActivity more = start(MoreActivity.class, fromGrid(mineTab(), "更多服务"));
        click(more.findViewById(R.id.rl1));
        CompanyActivity form = start(CompanyActivity.class, nextStarted(more));
        assertEquals("第三方商家入驻申请", title(form));
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_phone, "13900001111");
        type(form, R.id.et_company, "六六食品有限公司");
        type(form, R.id.et_address, "南京市玄武区1号");
        type(form, R.id.et_detail, "糕点");
        click(form.findViewById(R.id.btn_submit));

        waitUntil("the success panel", () -> form.findViewById(R.id.ll_success).isShown());
        // The stored row gets its memberId from the logged-in session, which is member 1 here, not
        // from the form.
        List<JsonObject> forms = server.db.rows("merchantForms");
        assertEquals(1, forms.size());
        assertEquals("六六食品有限公司", forms.get(0).get("companyName").getAsString());
        assertEquals("13900001111", forms.get(0).get("mobile").getAsString());
        assertEquals("1", forms.get(0).get("memberId").getAsString());

        // Back from the success panel returns to the main screen on page 3.
        click(form.findViewById(R.id.tv_back));
        Intent back = nextStarted(form);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("FRAGMENT_PAGE", -1));
    }

    @Test
    public void theMerchantFormChecksItsFieldsAndTheServerThePhone() {
        loginAs("13800000001");
        CompanyActivity form = start(CompanyActivity.class);
        // With every field empty, the name check comes first.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入姓名", lastToast());
        type(form, R.id.et_name, "赵六");
        type(form, R.id.et_phone, "1390000");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("手机号格式错误", lastToast());
        // This 11-digit number passes the form's own checks, since the next message concerns the
        // product field, but it starts with 2.
        type(form, R.id.et_phone, "23900001111");
        type(form, R.id.et_company, "六六食品有限公司");
        type(form, R.id.et_address, "南京市玄武区1号");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入准备售卖的产品名称", lastToast());
        type(form, R.id.et_detail, "糕点");
        click(form.findViewById(R.id.btn_submit));
        // The server's answer arrives later, so the wait is for the toast to change; the server
        // rejects the number with the same format message, shows no success panel and stores no
        // row.
        waitUntil("the server's answer", () -> !"请输入准备售卖的产品名称".equals(lastToast()));
        assertEquals("手机号格式错误", lastToast());
        assertFalse(form.findViewById(R.id.ll_success).isShown());
        assertTrue(server.db.rows("merchantForms").isEmpty());
    }
}
