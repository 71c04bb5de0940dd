/*
 * Starts MainActivity under Robolectric against the stub server. The tests check which tab is
 * highlighted, the cart and message badges, and what is loaded at start-up. The first test seeds
 * rows in the stub database and signs a member in. The others run signed out, where configs still
 * load but LoginActivity is opened. Tab selection is read from the text colour of the tab views.
 */
package com.android.wanlink;

import android.content.Intent;
import android.widget.TextView;

import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.android.wanlink.manager.UserManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, its start-up load and its badges. */
public class StartTest extends AppTestBase {

    private static int color(MainActivity main, int id) {
        // A selected tab shows in appColor and the others in gray, so the colour reveals which tab
        // is chosen.
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    private void seed(String table, String... keyValues) {
        JsonObject row = new JsonObject();
        // The arguments are key, value pairs, so their count must be even.
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        server.db.insert(table, row);
    }

    @Test
    public void opensOnTheGivenTabAndLoadsConfigsUserAndBadges() {
        // Two cart rows for member 1 with amounts 2 and 3 should make the cart badge 5; the one
        // unread message makes the message badge 1.
        seed("carts", "memberId", "1", "amount", "2");
        seed("carts", "memberId", "1", "amount", "3");
        seed("messages", "memberId", "1", "read", "false");
        loginAs("13800000001");
        // FRAGMENT_PAGE 2 picks the cart tab, which the test checks through its colour.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("FRAGMENT_PAGE", 2);
        MainActivity main = start(MainActivity.class, intent);

        int app = main.getResources().getColor(R.color.appColor);
        assertEquals(app, color(main, R.id.tab_cart));
        waitUntil("the badges", () -> "5".equals(((TextView) main.findViewById(R.id.tv_cart_count)).getText().toString())
                && "1".equals(((TextView) main.findViewById(R.id.tv_msg_count)).getText().toString()));
        assertNotNull(UserManager.getInstance().findConfigByCode("hot_line"));
        assertEquals("张三", UserManager.getInstance().getMemberDto().getNickName());
    }

    @Test
    public void aNewIntentChoosesTheTab() {
        // Built directly rather than through start, so destroyScreens does not tear this screen
        // down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.newIntent(new Intent().putExtra("FRAGMENT_PAGE", 3));
        MainActivity main = controller.get();
        assertEquals(main.getResources().getColor(R.color.appColor), color(main, R.id.tab_mine));
        assertEquals(main.getResources().getColor(R.color.gray), color(main, R.id.tab_home));
    }

    @Test
    public void withoutAValidTokenTheUserIsSentToLogin() {
        MainActivity main = start(MainActivity.class);
        // resetState leaves no user signed in, so the screen goes on to open LoginActivity.
        waitUntil("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotNull("configs still load", UserManager.getInstance().findConfigByCode("service_describe"));
    }
}
