/*
 * Drives the profile screen reached from the mine tab under Robolectric, checking what it shows
 * and what saving writes to the test server's members table. Each test signs in as one member,
 * clicks the mine tab's settings entry and starts the activity from the intent that click
 * produced. The first test then works through the avatar pick, the two picker dialogs and the
 * nickname field before saving. It finally reads the mine tab again to check that it was redrawn.
 */
package com.android.wanlink.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.user.activity.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.android.wanlink.mine.MineTabTest.mine;
import static com.android.wanlink.mine.MineTabTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile from the mine tab: fields, avatar upload, birthday and region pickers, save. */
public class ProfileTest extends AppTestBase {

    /** The view under root showing this text, or null. */
    static View withText(View root, String text) {
        // Searches depth-first in pre-order, so a matching TextView, including subclasses such as
        // buttons and edit texts, is returned before later siblings are visited. The first match
        // in layout order wins. A null root fails both instanceof checks and yields null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Recurses into each child in index order and stops at the first non-null hit.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Confirms the picker (stand-in) that is showing with its 确定 button. */
    static void pickerConfirm() {
        // Only the most recently shown dialog is searched, so this must directly follow the click
        // that opened the picker; the 确定 label must match the button's whole text.
        Dialog picker = ShadowDialog.getLatestDialog();
        click(withText(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * The click has to come first, because nextStarted then takes the intent that this click
     * launched from the main activity.
     */
    private static UserInfoActivity openProfile(MainActivity main) {
        click(mine(main).findViewById(R.id.user_setting));
        return start(UserInfoActivity.class, nextStarted(main));
    }

    @Test
    public void editTheProfileWithANewAvatarAndSave() throws IOException {
        loginAs("13800000001");
        MainActivity main = mineTab();
        UserInfoActivity info = openProfile(main);
        // The header and fields reflect member 13800000001's stored record before anything is
        // edited.
        assertEquals("个人资料", ((TextView) info.getWindow().findViewById(R.id.center_title)).getText().toString());
        assertEquals("张三", text(info.getWindow().getDecorView(), R.id.nickname));
        assertEquals("万邻卡会员", text(info.getWindow().getDecorView(), R.id.vip_level));
        assertEquals("至2099-12-31", text(info.getWindow().getDecorView(), R.id.vip_date));
        assertEquals("13800000001", text(info.getWindow().getDecorView(), R.id.phone));

        click(info.findViewById(R.id.avatar));
        Intent pick = nextStarted(info);
        // Writes a few bytes to a file in the cache dir and returns its file URI as an OK result
        // of the pick intent, so the upload has a local file to send.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        click(info.findViewById(R.id.birthday));
        // Confirming without moving the wheels keeps the picker's initial value; the birthday
        // check below expects that value to be today's date.
        pickerConfirm();
        click(info.findViewById(R.id.home_address));
        pickerConfirm();
        // The region picker's default selection is shown as province, city and county joined with
        // no separator.
        assertEquals("北京市北京市东城区", text(info.getWindow().getDecorView(), R.id.home_address));
        ((EditText) info.findViewById(R.id.nickname)).setText("张三丰");
        click(info.findViewById(R.id.save));

        // The stored record is read only after the 保存成功 toast appears.
        waitUntil("saved", () -> "保存成功".equals(lastToast()));
        JsonObject member = server.db.byId("members", "1");
        assertEquals("张三丰", member.get("nickName").getAsString());
        // The avatar URL must point at the local server on any port, carry a 14-digit part and an
        // 8-character part, and keep the .png extension of the picked file.
        assertTrue(member.get("headImg").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/files/\\d{14}_\\w{8}\\.png"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), member.get("birthday").getAsString());
        assertEquals("110101", member.get("homeCounty").getAsString());
        assertEquals("东城区", member.get("homeCountyName").getAsString());
        // company was never edited, so this checks that saving keeps fields the screen does not
        // change.
        assertEquals("万联", member.get("company").getAsString());
        assertEquals("the mine tab redraws the name", "张三丰", text(mine(main), R.id.user_name));
    }

    @Test
    public void anOrdinaryMembersProfileHasNoExpiryRow() {
        loginAs("13800000002");
        UserInfoActivity info = openProfile(mineTab());
        assertEquals("普通会员", text(info.getWindow().getDecorView(), R.id.vip_level));
        // Member 13800000002 is an ordinary member: the expiry row is hidden, and an unset home
        // address shows as empty text.
        assertFalse(info.findViewById(R.id.ll_date).isShown());
        assertEquals("", text(info.getWindow().getDecorView(), R.id.home_address));
    }
}
