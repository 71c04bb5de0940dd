package com.android.wanlink.score;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Opens screens the way the mine tab does, and finds list rows by their texts. */
abstract class MineTabTestBase extends AppTestBase {

    protected MainActivity main;

    /** The main screen on the mine tab, with the member's grid loaded. */
    protected MainActivity mineTab() {
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("FRAGMENT_PAGE", 3));
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        waitUntil("the mine grid", () -> grid.getChildCount() > 0);
        settle(); // the tab loads the user on create and on resume
        return main;
    }

    /** Taps the mine tab's grid entry with this title; answers the screen it starts. */
    protected Intent fromGrid(String title) {
        RecyclerView grid = mineTab().findViewById(R.id.recyclerView);
        click(row(grid, title));
        return nextStarted(main);
    }

    /** Taps a view of the mine tab; answers the screen it starts. */
    protected Intent fromMine(int id) {
        click(mineTab().findViewById(id));
        return nextStarted(main);
    }

    protected static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    protected static String title(android.app.Activity activity) {
        return ((TextView) activity.getWindow().findViewById(R.id.center_title)).getText().toString();
    }

    /** The list's row that shows this text, or null. */
    protected static View rowOrNull(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static View row(RecyclerView list, String text) {
        View row = rowOrNull(list, text);
        if (row == null) {
            fail("no row shows " + text + " in " + texts(list));
        }
        return row;
    }

    protected static void insert(String table, String... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        server.db.insert(table, row);
    }
}
