/*
 * Tests the welfare application form. Text fields are set directly. pickPhoto taps the grid's add
 * cell and answers the picker with a small file from the cache directory. submit taps the button
 * and then the confirm dialog. A card member's application is stored with an uploaded picture URL.
 * For a non-card member, a tip dialog shows on open, the form's checks run one after another, and
 * the server refuses the application.
 */
package com.android.wanlink.score;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.android.wanlink.R;
import com.android.wanlink.app.user.activity.WelfareActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welfare application with photos uploaded through FileUploader. */
public class WelfareTest extends MineTabTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the grid's add cell and answers the system picker with one image file. */
    private static void pickPhoto(WelfareActivity welfare) throws IOException {
        GridView grid = (GridView) welfare.findViewById(R.id.gridView);
        // The add cell is the grid's last item, and performItemClick taps it without a view.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // The add cell starts the picker for a result with request code 188.
        ShadowActivity.IntentForResult pick = shadowOf(welfare).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        // nanoTime keeps each photo's file name distinct within a run.
        File photo = new File(welfare.getCacheDir(), "car" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // Hands the picker's result back to the screen, with the file's URI as its data.
        shadowOf(welfare).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void submit(WelfareActivity welfare) {
        click(welfare.findViewById(R.id.btn_submit));
        // The submit button only opens a confirm dialog, and the form goes to the server once
        // tv_confirm is tapped.
        Dialog confirm = dialogWith(R.id.tv_confirm);
        click(confirm.findViewById(R.id.tv_confirm));
    }

    @Test
    public void applyWithAPhotoFromTheMineTab() throws IOException {
        loginAs("13800000001");
        Intent open = fromGrid("会员福利");
        assertOpens(WelfareActivity.class, open);
        WelfareActivity welfare = start(WelfareActivity.class, open);
        assertEquals("会员福利", title(welfare));
        // dialogWith returns null when no shown dialog holds that view.
        assertNull("a card member gets no tip", dialogWith(R.id.tv_know));
        // The contact field is filled with the login phone number.
        assertEquals("13800000001", ((EditText) welfare.findViewById(R.id.et_contact)).getText().toString());

        type(welfare, R.id.et_name, "张三");
        type(welfare, R.id.et_id_card, "11010519900101123X");
        type(welfare, R.id.et_remark, "车险理赔");
        pickPhoto(welfare);
        // One picked photo plus the add cell makes 2 grid items.
        assertEquals(2, ((GridView) welfare.findViewById(R.id.gridView)).getAdapter().getCount());
        submit(welfare);

        waitUntil("the success view", () -> welfare.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        JsonObject form = server.db.rows("welfareApplications").get(0);
        assertEquals("1", form.get("memberId").getAsString());
        assertEquals("11010519900101123X", form.get("idCard").getAsString());
        assertEquals("车险理赔", form.get("remark").getAsString());
        assertEquals(1, form.getAsJsonArray("picUrls").size());
        // The stored URL points at the test server's files path, with a name made of 14 digits, an
        // underscore, 8 word characters and .jpg.
        assertTrue(form.getAsJsonArray("picUrls").get(0).getAsString().matches("http://127\\.0\\.0\\.1:18080/files/\\d{14}_\\w{8}\\.jpg"));
        click(welfare.findViewById(R.id.tv_back));
        assertTrue(welfare.isFinishing());
    }

    @Test
    public void formChecksAndANonCardMemberIsTurnedDown() throws IOException {
        loginAs("13800000002");
        WelfareActivity welfare = start(WelfareActivity.class);
        Dialog tip = dialogWith(R.id.tv_know);
        click(tip.findViewById(R.id.tv_know));
        assertTrue(!tip.isShowing());

        click(welfare.findViewById(R.id.btn_submit));
        // The checks run in order: name, ID card format, then at least one image. Each tap shows
        // only the first failure.
        assertEquals("请输入车主姓名", lastToast());
        type(welfare, R.id.et_name, "李四");
        // A 10-character ID card number is rejected, and the 18-character number below passes.
        type(welfare, R.id.et_id_card, "1101051990");
        click(welfare.findViewById(R.id.btn_submit));
        assertEquals("身份证号格式错误", lastToast());
        type(welfare, R.id.et_id_card, "110105199001011234");
        click(welfare.findViewById(R.id.btn_submit));
        assertEquals("至少上传一张图片", lastToast());

        pickPhoto(welfare);
        submit(welfare);
        waitUntil("the refusal", () -> "会员福利仅限万邻卡会员申请".equals(lastToast()));
        assertEquals(View.GONE, welfare.findViewById(R.id.ll_success).getVisibility());
        // The refused application leaves no row in welfareApplications.
        assertTrue(server.db.rows("welfareApplications").isEmpty());
    }
}
