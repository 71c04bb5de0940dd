/*
 * Drives three screens end to end against the test server from AppTestBase: booking a
 * house-supervision visit, sending a purchase request, and applying as a purchasing manager with
 * picked photos. Each test logs in, starts the screen, fills fields through the helpers, submits,
 * waits for the success panel to show, and then checks the row the server stored in its db tables.
 * Screen hops go through next, which takes the intent the previous activity started, checks its
 * target class and starts that class with the same intent, so one screen's extras feed the next.
 */
package com.android.wanlink.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.home.activity.BuyManagerActivity;
import com.android.wanlink.app.home.activity.DecorateActivity;
import com.android.wanlink.app.home.activity.DecorationActivity;
import com.android.wanlink.app.home.activity.ShareBuyActivity;
import com.android.wanlink.manager.UserManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.android.wanlink.home.HomeTestHelp.confirmPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** House supervision (info and booking) and purchasing (a request, a manager application with photos). */
public class HouseAndPurchaseTest extends AppTestBase {

    /**
     * Sets the text directly, without key events; the id must name an EditText in that activity or
     * the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The title view is looked up through the window rather than the activity, so a title bar
     * outside the content view is still found.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.getWindow().findViewById(R.id.center_title)).getText().toString();
    }

    /**
     * Consumes the next started intent of the source activity, fails unless it targets cls, and
     * starts cls with that same intent so its extras arrive unchanged.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    @Test
    public void houseSupervisionShowsItsHelpAndBooksAVisit() {
        loginAs("13800000001");
        start(MainActivity.class);
        // The info screen is started only once the config with this code is present, because the
        // web view assertion below expects its help content.
        waitUntil("the configs", () -> UserManager.getInstance().findConfigByCode("fixtures_help") != null);
        DecorateActivity info = start(DecorateActivity.class);
        assertEquals("房监理", title(info));
        assertTrue(shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("装修帮助"));
        click(info.findViewById(R.id.apply));
        DecorationActivity form = next(info, DecorationActivity.class);
        assertEquals("预约房监理", title(form));
        // The form fills the phone field from the logged-in member, with no typing.
        assertEquals("13800000001", text(form, R.id.et_phone));

        // Submitting with no city picked is refused with a toast, so the empty-address case is
        // checked before anything is filled in.
        click(form.findViewById(R.id.tv_apply));
        assertEquals("请选择所在城市", lastToast());
        click(form.findViewById(R.id.tv_address));
        // Confirming the picker at its preselected entries yields the first province, city and
        // district shown in the address field.
        confirmPicker();
        assertEquals("北京市北京市东城区", text(form, R.id.tv_address));
        type(form, R.id.et_area, "阳光小区");
        type(form, R.id.et_name, "张三");
        click(form.findViewById(R.id.tv_apply));
        // Submit opens a confirmation dialog; the booking is only sent after its confirm button is
        // clicked.
        click(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        waitUntil("the booking", () -> form.findViewById(R.id.ll_success).getVisibility() == android.view.View.VISIBLE);
        JsonObject booking = server.db.rows("decorations").get(0);
        assertEquals("1", booking.get("memberId").getAsString());
        // Joins the three region codes with slashes and the other fields with spaces, so one
        // assertion covers six columns; the codes correspond to the region names shown in the
        // address field.
        assertEquals("110000/110100/110101 阳光小区 张三 13800000001", booking.get("provinceCode").getAsString() + "/"
                + booking.get("cityCode").getAsString() + "/" + booking.get("countyCode").getAsString() + " "
                + booking.get("villageName").getAsString() + " " + booking.get("name").getAsString() + " "
                + booking.get("contactWay").getAsString());
    }

    @Test
    public void aPurchaseRequestIsSentAndItsSenderListed() {
        loginAs("13800000001");
        ShareBuyActivity buy = start(ShareBuyActivity.class);
        // Waits until the marquee holds one latest request, then settle lets pending UI work
        // finish before the title and marquee text are read.
        waitUntil("the latest requests", () -> texts(buy.findViewById(R.id.marqueeView)).size() == 1);
        settle();
        assertEquals("共享采购", title(buy));
        assertEquals("王五刚刚提交了采购需求", texts(buy.findViewById(R.id.marqueeView)).get(0));

        type(buy, R.id.et_need, "打印纸");
        click(buy.findViewById(R.id.tv_submit));
        // The need field alone is not enough: a missing category is refused with a toast before
        // any request is sent.
        assertEquals("请选择采购分类", lastToast());
        click(buy.findViewById(R.id.rl_cate));
        confirmPicker();
        assertEquals("办公用品", text(buy, R.id.tv_cate));
        type(buy, R.id.et_desc, "每月20箱");
        click(buy.findViewById(R.id.tv_submit));
        waitUntil("the request", () -> buy.findViewById(R.id.ll_success).getVisibility() == android.view.View.VISIBLE);
        List<JsonObject> records = server.db.rows("buyRecords");
        // The last row is taken because the table already holds other requests, such as the one
        // behind the marquee entry.
        JsonObject mine = records.get(records.size() - 1);
        assertEquals("1 打印纸 1 每月20箱 13800000001", mine.get("memberId").getAsString() + " " + mine.get("need").getAsString()
                + " " + mine.get("cateId").getAsString() + " " + mine.get("detailRemark").getAsString() + " " + mine.get("phone").getAsString());

        click(buy.findViewById(R.id.tv_manager));
        // Only the target class of the started intent is checked; the manager screen itself is
        // opened directly in the next test.
        assertEquals(BuyManagerActivity.class.getName(), nextStarted(buy).getComponent().getClassName());
    }

    @Test
    public void aManagerApplicationCarriesUpToThreeUploadedPhotos() throws Exception {
        loginAs("13800000001");
        BuyManagerActivity apply = start(BuyManagerActivity.class);
        // The name field is prefilled from the logged-in member.
        assertEquals("张三", text(apply, R.id.et_name));
        click(apply.findViewById(R.id.rl_sex));
        confirmPicker();
        assertEquals("男", text(apply, R.id.tv_sex));
        type(apply, R.id.et_area, "办公用品");
        type(apply, R.id.et_item, "打印纸");
        type(apply, R.id.et_desc, "十年采购经验");

        GridView grid = (GridView) apply.findViewById(R.id.gridView);
        // With no photos yet, position 0 is the add cell, and clicking it starts a content picker.
        grid.performItemClick(null, 0, 0);
        Intent pick = nextStarted(apply);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData photos = null;
        // Writes three small files into the cache dir and packs their file URIs into one ClipData,
        // the shape a multi-select picker returns: the first file creates the clip, the rest are
        // appended as items.
        for (int i = 0; i < 3; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            Files.write(photo.toPath(), ("photo " + i).getBytes());
            if (photos == null) {
                photos = ClipData.newRawUri("photo", Uri.fromFile(photo));
            } else {
                photos.addItem(new ClipData.Item(Uri.fromFile(photo)));
            }
        }
        Intent result = new Intent();
        result.setClipData(photos);
        // Delivers the clip to the activity as if the picker had returned with RESULT_OK.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, result);
        // Three photos plus the trailing add cell give a count of 4; clicking that cell at index 3
        // is refused with a toast because the three-photo limit is reached.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 0);
        assertEquals("最多只能上传3张图片", lastToast());

        click(apply.findViewById(R.id.tv_btn));
        waitUntil("the application", () -> apply.findViewById(R.id.ll_success).getVisibility() == android.view.View.VISIBLE);
        // The sex picked first in the picker is stored as 0.
        JsonObject application = server.db.first("buyManagers", "memberId", "1");
        assertEquals("张三 0 办公用品 打印纸 十年采购经验 13800000001", application.get("name").getAsString() + " "
                + application.get("sex").getAsString() + " " + application.get("areaDesc").getAsString() + " "
                + application.get("itemDesc").getAsString() + " " + application.get("experienceDesc").getAsString() + " "
                + application.get("phone").getAsString());
        // picUrl holds a JSON array as a string, one link per uploaded photo, so three photos give
        // three links; the last link must point at the local test server's files path, named with
        // a 14-digit prefix and an 8-character word suffix.
        JsonArray links = new JsonParser().parse(application.get("picUrl").getAsString()).getAsJsonArray();
        assertEquals(3, links.size());
        assertTrue(links.get(2).getAsString(), links.get(2).getAsString().matches("http://127\\.0\\.0\\.1:18080/files/\\d{14}_\\w{8}\\.jpg"));
    }
}
