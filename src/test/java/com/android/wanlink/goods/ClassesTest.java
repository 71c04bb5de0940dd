/*
 * Tests the categories screen end to end against the shared fake server. Each test opens
 * ClassActivity, either through the home tab's button or with an explicit intent, then waits until
 * the left class list has laid out its two rows. It then clicks and checks the intent each click
 * starts, including its extras. The cart-badge case needs a fixed order: seed the cart row, log
 * in, then reopen the screen, so that the screen reads the count as that member.
 */
package com.android.wanlink.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.cart.activity.ClassActivity;
import com.android.wanlink.app.cart.activity.GoodsListActivity;
import com.android.wanlink.app.cart.activity.SearchGoodsActivity;
import com.android.wanlink.app.home.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The categories screen from the home tab's 分类 button. */
public class ClassesTest extends AppTestBase {

    /**
     * Reaches the screen the way a user does, so it also checks that the home button targets
     * ClassActivity. It starts ClassActivity with the exact intent the click produced, so any
     * extras the home tab adds still arrive. It returns only once the left list shows two rows, so
     * callers can read child views straight away.
     */
    private static ClassActivity openFromHome() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_class));
        Intent intent = nextStarted(main);
        assertEquals(ClassActivity.class.getName(), intent.getComponent().getClassName());
        ClassActivity classes = start(ClassActivity.class, intent);
        RecyclerView left = (RecyclerView) classes.findViewById(R.id.recyclerView1);
        // The classes arrive asynchronously, so without this wait getChildAt(0) would return null
        // for an empty RecyclerView.
        waitUntil("the classes", () -> left.getChildCount() == 2);
        return classes;
    }

    @Test
    public void browseAndOpenASubClass() {
        ClassActivity classes = openFromHome();
        RecyclerView left = (RecyclerView) classes.findViewById(R.id.recyclerView1);
        RecyclerView right = (RecyclerView) classes.findViewById(R.id.recyclerView2);
        assertEquals("[食品生鲜]", texts(left.getChildAt(0)).toString());
        // Row 0 of the right list carries the selected class's name followed by its sub-class
        // names, all gathered by texts in view order.
        assertEquals("[食品生鲜, 粮油, 干货, 水果]", texts(right.getChildAt(0)).toString());

        // The second row of the right list holds its own nested grid. Its second tile must start
        // the goods list for sub-class id 22, named 纸品.
        RecyclerView grid = (RecyclerView) right.getChildAt(1).findViewById(R.id.recyclerView);
        click(grid.getChildAt(1));
        Intent list = nextStarted(classes);
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("22", list.getStringExtra("GOODS_CLASS_ID"));
        assertEquals("纸品", list.getStringExtra("GOODS_CLASS_NAME"));
    }

    @Test
    public void searchAndCartButtons() {
        ClassActivity classes = openFromHome();
        click(classes.findViewById(R.id.rl_search));
        assertEquals(SearchGoodsActivity.class.getName(), nextStarted(classes).getComponent().getClassName());
        click(classes.findViewById(R.id.iv_car));
        // With nobody logged in, the cart icon leads to login rather than to the cart.
        assertEquals(LoginActivity.class.getName(), nextStarted(classes).getComponent().getClassName());

        // The seeded row has only a member and an amount. The badge is expected to show that
        // amount, 3, once member 1 is logged in.
        JsonObject cart = new JsonObject();
        cart.addProperty("memberId", "1");
        cart.addProperty("amount", "3");
        server.db.insert("carts", cart);
        loginAs("13800000001");
        ClassActivity again = openFromHome();
        TextView badge = (TextView) again.findViewById(R.id.goods_num);
        waitUntil("the cart badge", () -> "3".equals(badge.getText().toString()));
        click(again.findViewById(R.id.iv_car));
        Intent cartTab = nextStarted(again);
        assertEquals(MainActivity.class.getName(), cartTab.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of passing as 0.
        assertEquals(2, cartTab.getIntExtra("FRAGMENT_PAGE", -1));
    }

    @Test
    public void aCompanyTileOpensWithItsClassSelected() {
        // Starting with CLASS_ID "2" selects the second class, so only the second left row shows
        // its select_tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class).putExtra("CLASS_ID", "2");
        ClassActivity classes = start(ClassActivity.class, intent);
        RecyclerView left = (RecyclerView) classes.findViewById(R.id.recyclerView1);
        waitUntil("the classes", () -> left.getChildCount() == 2);
        assertEquals(View.GONE, left.getChildAt(0).findViewById(R.id.select_tag).getVisibility());
        assertEquals(View.VISIBLE, left.getChildAt(1).findViewById(R.id.select_tag).getVisibility());
    }
}
