/*
 * Builds order and after-sale fixtures for the order-screen tests and drives the views those
 * screens show. insertOrder writes an order for member 1 into the fake server's database from
 * seeded goods. insertReturn then reads that order's detail lines through line and str, so it
 * needs an order shaped the way insertOrder builds it. The view helpers wait through waitUntil
 * until lists, pickers and dialogs hold their data before they act. chooseFirst reopens a picker
 * until its choices have loaded and then hands off to pickFirst.
 */
package com.android.wanlink.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Orders of member 1 (张三) made from the seeded goods, and the taps the order screens need. */
abstract class OrderTestBase extends AppTestBase {

    /** An order placed minutesAgo, one line per goods id (its first spec, amount 1), sent by post. */
    protected JsonObject insertOrder(String orderNo, String status, int minutesAgo, int... goodsIds) {
        // Fields are added as strings, money included, because the order screens and str read them
        // back with getAsString.
        JsonObject order = new JsonObject();
        JsonArray lines = new JsonArray();
        double payment = 0;
        // Each goods id becomes one detail line whose detailId is orderNo plus the index. For
        // example, order "O1" with two goods gets "O1-0" and "O1-1", which insertReturn later uses
        // as orderDetailId.
        for (int i = 0; i < goodsIds.length; i++) {
            JsonObject goods = server.db.byId("goods", String.valueOf(goodsIds[i]));
            // Only the first spec of each goods is used, so every goods passed must have at least
            // one entry in itemSpecConfigList, or get(0) throws.
            JsonObject spec = goods.getAsJsonArray("itemSpecConfigList").get(0).getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("detailId", orderNo + "-" + i);
            line.addProperty("itemId", goods.get("id").getAsString());
            line.addProperty("specItemConfigId", spec.get("id").getAsString());
            line.addProperty("itemName", goods.get("name").getAsString());
            line.addProperty("specItemName", spec.get("itemSpecItemName").getAsString());
            // dealPrice and totalPrice are both the member price because every line has amount 1.
            line.addProperty("dealPrice", spec.get("scVipPrice1").getAsString());
            line.addProperty("totalPrice", spec.get("scVipPrice1").getAsString());
            line.addProperty("amount", "1");
            line.addProperty("picUrl", "");
            line.addProperty("isReturn", goods.get("isReturn").getAsString());
            line.addProperty("isReview", "0");
            line.addProperty("isVipItem", "0");
            lines.add(line);
            // The payment total sums the same member price line by line, so it matches the lines
            // shown.
            payment += spec.get("scVipPrice1").getAsDouble();
        }
        order.addProperty("orderNo", orderNo);
        order.addProperty("memberId", "1");
        order.addProperty("orderStatus", status);
        // The order time is set back by minutesAgo from the current clock and formatted with
        // seconds.
        order.addProperty("orderTime", LocalDateTime.now().minusMinutes(minutesAgo)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("deliverType", "2");
        order.addProperty("deliverNo", "");
        order.addProperty("vipName", "张三");
        order.addProperty("vipMobile", "13800000001");
        order.addProperty("vipDetailAddress", "北京市北京市朝阳区建国路1号");
        order.addProperty("vare", "10.00");
        order.addProperty("favMoney", "0.00");
        // Locale.ROOT keeps a dot as the decimal separator whatever the test machine's locale is.
        order.addProperty("payment", String.format(Locale.ROOT, "%.2f", payment));
        // payable adds the fixed 10.00 carriage set in vare. For example, goods at 20.00 and 35.50
        // give payment "55.50" and payable "65.50".
        order.addProperty("payable", String.format(Locale.ROOT, "%.2f", payment + 10));
        // The field name is used as it stands. Its value counts lines, not units, which is the
        // same thing while every amount is 1.
        order.addProperty("totoalAmount", String.valueOf(goodsIds.length));
        // isCus is "1" only when the status is "4" or "5".
        order.addProperty("isCus", "4".equals(status) || "5".equals(status) ? "1" : "0");
        order.addProperty("isCancle", "0");
        order.add("orderListDetails", lines);
        return server.db.insert("orders", order);
    }

    protected static JsonObject line(JsonObject order, int index) {
        return order.getAsJsonArray("orderListDetails").get(index).getAsJsonObject();
    }

    /**
     * Gives "" for a field that is missing or JSON null, so callers never get a null.
     */
    protected static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /**
     * Arguments come in key/value pairs. An odd count throws on the last key because there is no
     * value after it.
     */
    protected static Intent intent(Class<?> cls, String... keyValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    protected static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /** Waits until the list shows n data rows, laid out. */
    protected static void waitRows(RecyclerView rows, int n) {
        // The laid-out check is skipped when n is 0, because an empty list never has a holder at
        // position 0.
        waitUntil(n + " rows", () -> rows.getAdapter() != null
                && ((BaseQuickAdapter) rows.getAdapter()).getData().size() == n
                && (n == 0 || rows.findViewHolderForAdapterPosition(0) != null));
    }

    protected static View row(RecyclerView rows, int position) {
        // The list is scrolled first because findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        rows.scrollToPosition(position);
        waitUntil("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An after-sale of an order line, as the shop would hold it after the member asked (courier way). */
    protected JsonObject insertReturn(JsonObject order, int line, String status, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", "1");
        row.addProperty("orderNo", str(order, "orderNo"));
        row.addProperty("orderDetailId", str(line(order, line), "detailId"));
        row.addProperty("returnStatus", status);
        row.addProperty("returnType", type);
        // A returnWay of "0" is the courier way the comment above refers to.
        row.addProperty("returnWay", "0");
        row.addProperty("returnReason", "商品质量问题");
        row.addProperty("returnMemo", "有破损");
        // A returnAmount of 1 matches the amount of each line insertOrder creates.
        row.addProperty("returnAmount", "1");
        row.addProperty("returnPics", "[]");
        row.addProperty("name", "张三");
        row.addProperty("phone", "13800000001");
        server.db.insert("returns", row);
        // returnSn is built from the id the row holds after the insert. If no id was set, str
        // gives "" and the value is just "R".
        row.addProperty("returnSn", "R" + str(row, "id"));
        return row;
    }

    /** Opens a picker until its choices have arrived, then confirms the first one. */
    protected static void chooseFirst(View opener) {
        // Each try clicks the opener and looks through the newest dialog for a NumberPicker whose
        // first shown value is not empty. Until the choices arrive, that dialog is dismissed so
        // the next try opens a fresh one.
        waitUntil("the choices", () -> {
            click(opener);
            Dialog picker = ShadowDialog.getLatestDialog();
            for (View v : views(picker.getWindow().getDecorView())) {
                if (v instanceof NumberPicker && !((NumberPicker) v).getDisplayedValues()[0].isEmpty()) {
                    return true;
                }
            }
            picker.dismiss();
            return false;
        });
        pickFirst();
    }

    /** Confirms the open picker with its current (first) choice. */
    protected static void pickFirst() {
        Dialog picker = ShadowDialog.getLatestDialog();
        for (View v : views(picker.getWindow().getDecorView())) {
            // The confirm button is found by its text "确定" rather than by id, searching every view
            // in the dialog's window.
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no picker");
    }

    /**
     * Collects the whole tree depth-first, with the root before its children.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** Accepts the open confirm dialog. */
    protected static void confirm(String title) {
        // Takes the dialog that holds tv_confirm and checks its title before accepting, so the
        // test fails if a different dialog is open.
        Dialog dialog = dialogWith(R.id.tv_confirm);
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Answers the image picker the screen started, as the system picker would, with one image file. */
    protected static void pickImage(Activity activity) throws IOException {
        // Reads the start-for-result request the screen made for the picker.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Also pops that same start from the plain started queue, so a later started or
        // nextStarted returns the next screen rather than the picker.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The image is a small temp .jpg in the app cache dir, and only a few bytes are written to
        // it.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // Delivers RESULT_OK with the file's Uri as the data, matched to the original request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The class the screen started next, and its intent. */
    protected static Intent started(Activity activity, Class<?> cls) {
        Intent next = nextStarted(activity);
        // Fails unless the next started screen is the expected class.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }
}
