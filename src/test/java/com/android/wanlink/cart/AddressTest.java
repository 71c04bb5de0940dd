/*
 * Drives the address screens against the test server: listing the seeded address, adding a new
 * default one, then editing and deleting it. Each test logs in, opens the list and waits for it to
 * fill, then starts the detail screen from the intent the list fired, saves, and polls the list
 * and the server's table for the outcome. The list activity stays alive throughout and reloads
 * after each detail screen closes.
 */
package com.android.wanlink.cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.user.activity.AddressActivity;
import com.android.wanlink.app.user.activity.AddressDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The address list, adding, editing and deleting an address. */
public class AddressTest extends AppTestBase {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Sets the field directly, without simulating key events.
     */
    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Depth-first search for the first TextView showing exactly the given text, or null if none
     * does. A view that is not a ViewGroup fails the loop condition at once, so leaves end the
     * recursion.
     */
    private static View withText(View root, String value) {
        if (root instanceof TextView && value.equals(text(root))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private AddressActivity openList(int rows) {
        loginAs("13800000001");
        AddressActivity list = start(AddressActivity.class);
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Waits for both the adapter's data and the laid-out children, because the data arrives
        // before the RecyclerView has laid the rows out.
        waitUntil("the addresses", () -> ((BaseQuickAdapter) recycler.getAdapter()).getData().size() == rows
                && recycler.getChildCount() == rows);
        return list;
    }

    private static View row(AddressActivity list, int position, int id) {
        // Indexes the laid-out children, not adapter positions, so this is only correct while
        // every row is on screen.
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(position).findViewById(id);
    }

    private static void save(AddressDetailActivity detail, String toast) {
        click(detail.findViewById(R.id.btn_save));
        // The toast is the sign that the server accepted the save. The detail screen should then
        // be finishing.
        waitUntil(toast, () -> toast.equals(lastToast()));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void listsAndAddsADefaultAddress() {
        AddressActivity list = openList(1);
        // The row title joins the consignee and the phone with two spaces, and the description
        // joins province, city, county and street with no separator.
        assertEquals("张三  13800000001", text(row(list, 0, R.id.title)));
        assertEquals("北京市北京市朝阳区建国路1号", text(row(list, 0, R.id.desc)));
        assertEquals(View.VISIBLE, row(list, 0, R.id.def).getVisibility());

        click(list.findViewById(R.id.btn_add));
        Intent add = nextStarted(list);
        // Type 0 on the intent opens the detail screen in add mode.
        assertEquals(0, add.getIntExtra(AddressDetailActivity.EXTRA_ADDRESS_TYPE, -1));
        AddressDetailActivity detail = start(AddressDetailActivity.class, add);
        // The phone field starts with the logged-in phone number.
        assertEquals("13800000001", text(detail.findViewById(R.id.et_phone)));
        type(detail, R.id.et_name, "李雷");
        click(detail.findViewById(R.id.rl_address));
        // Confirming the region picker without changing it fills the default province, city and
        // county.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市东城区", text(detail.findViewById(R.id.tv_address)));
        type(detail, R.id.et_address, "长安街1号");
        // Switches the new address to be the default one.
        click(detail.findViewById(R.id.iv_switch));
        save(detail, "创建成功");

        // Making the new address default takes the flag off the seeded row, so its default marker
        // disappears after the reload.
        waitUntil("the new list", () -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 2
                && row(list, 0, R.id.def).getVisibility() == View.GONE);
        assertEquals("李雷  13800000001", text(row(list, 1, R.id.title)));
        JsonObject added = server.db.first("addresses", "consignee", "李雷");
        // The stored county code is the one the picker's default selection carries. The seeded
        // address with id 1 has lost its default flag on the server as well.
        assertEquals("110101", added.get("countyCode").getAsString());
        assertEquals("1", added.get("isDefault").getAsString());
        assertEquals("0", server.db.byId("addresses", "1").get("isDefault").getAsString());
    }

    @Test
    public void editsAndDeletesAnAddress() {
        AddressActivity list = openList(1);
        click(row(list, 0, R.id.edit));
        Intent edit = nextStarted(list);
        AddressDetailActivity detail = start(AddressDetailActivity.class, edit);
        // The edit intent opens the same detail screen with the edit title and the saved region
        // filled in.
        assertEquals("编辑地址", text(detail.getWindow().findViewById(R.id.center_title)));
        assertEquals("北京市北京市朝阳区", text(detail.findViewById(R.id.tv_address)));
        type(detail, R.id.et_address, "建国路2号");
        save(detail, "修改成功");
        waitUntil("the changed row", () -> "北京市北京市朝阳区建国路2号".equals(text(row(list, 0, R.id.desc))));
        assertEquals("建国路2号", server.db.byId("addresses", "1").get("address").getAsString());

        click(row(list, 0, R.id.edit));
        detail = start(AddressDetailActivity.class, nextStarted(list));
        click(detail.findViewById(R.id.btn_del));
        android.app.Dialog dialog = dialogWith(R.id.tv_confirm);
        assertEquals("确认删除该地址？", text(dialog.findViewById(R.id.tv_title)));
        click(dialog.findViewById(R.id.tv_confirm));
        waitUntil("the deletion", () -> "删除成功".equals(lastToast()));
        assertEquals(null, server.db.byId("addresses", "1"));
        // After the only address is deleted, the list shows its empty-state text.
        waitUntil("the empty list", () -> texts(list.findViewById(R.id.recyclerView)).contains("您暂时没有收货地址"));
    }
}
