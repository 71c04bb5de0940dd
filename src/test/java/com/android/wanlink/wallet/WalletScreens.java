package com.android.wanlink.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** What the wallet and income tests share: the mine tab, texts, rows, the pay-password pad. */
abstract class WalletScreens extends AppTestBase {

    /** The mine tab of member 1 with its grid loaded. */
    static MainActivity mineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FRAGMENT_PAGE", 3);
        MainActivity main = start(MainActivity.class, intent);
        waitUntil("the grid", () -> find(main.getWindow().getDecorView(), "我的钱包") != null);
        return main;
    }

    /** The visible TextView showing exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row (the child of a RecyclerView) that shows this text. */
    static void clickRow(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no row shows " + text);
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Starts the screen the last click opened, checking its class. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    static String title(Activity activity) {
        return ((TextView) activity.getWindow().findViewById(R.id.center_title)).getText().toString();
    }

    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    /** The rows of data the screen's list holds (no empty view, footer or load-more row). */
    static int rows(Activity activity) {
        return ((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().size();
    }

    /** Waits until the screen's list holds this many rows and shows them. */
    static void waitRows(Activity activity, int rows) {
        waitUntil(rows + " rows", () -> rows(activity) == rows && list(activity).getChildCount() >= rows);
    }

    /** Confirms the shown CommonDialog, checking its title. */
    static void confirm(String title) {
        Dialog dialog = dialogWith(R.id.tv_confirm);
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /** Types digits on the pay-password pad as the number keyboard does. */
    static void typePassword(Activity activity, String digits) {
        activity.findViewById(R.id.passwordView).onCreateInputConnection(new EditorInfo()).commitText(digits, 1);
    }

    static void clearPassword(Activity activity) {
        activity.findViewById(R.id.passwordView).onCreateInputConnection(new EditorInfo()).deleteSurroundingText(6, 0);
    }

    static JsonObject member(String id) {
        return server.db.byId("members", id);
    }

    static JsonObject row(String... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return row;
    }
}
