/*
 * Checks that tapping the fifth tab colours its label with appColor and makes a CommunityFragment
 * the visible fragment, with the page title among its texts.
 */
package com.android.wanlink.score;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.community.CommunityFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The community tab (邻里圈), a static page. */
public class CommunityTest extends AppTestBase {

    @Test
    public void theFifthTabShowsTheCommunityPage() {
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tab_community));
        assertEquals(main.getResources().getColor(R.color.appColor), ((TextView) main.findViewById(R.id.tab_community)).getCurrentTextColor());
        Fragment shown = null;
        // Keeps the last visible fragment in the manager's list. If none is visible, shown stays
        // null and the instanceof check fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            shown = fragment.isVisible() ? fragment : shown;
        }
        assertTrue(shown instanceof CommunityFragment);
        assertTrue(texts(shown.getView()).contains("邻里圈"));
    }
}
