/*
 * Drives the fans and follows screens against the test server's follows table and checks both the
 * lists and the stored rows. Each test seeds rows, logs in as member 1, opens a screen, taps the
 * follow button on a row and waits for the UI or the table to change. The helpers share one lookup
 * of the screen's RecyclerView, so a row index means the index among currently laid-out children.
 * Counts on the mine tab are re-read after each change to show that it refreshes on its own.
 */
package com.android.wanlink.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.user.activity.FansActivity;
import com.android.wanlink.app.user.activity.FollowActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import static com.android.wanlink.mine.MineTabTest.mine;
import static com.android.wanlink.mine.MineTabTest.mineTab;
import static com.android.wanlink.mine.MineTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fans and follows from the mine tab, following a fan back, unfollowing. */
public class FollowsTest extends AppTestBase {

    /**
     * Stores a row meaning memberId follows followId; createTime decides list order, newest first
     * in the assertions below.
     */
    private void follows(String memberId, String followId, String time) {
        server.db.insert("follows", row("memberId", memberId, "followId", followId, "createTime", time));
    }

    /**
     * True when at least one matching row exists, so duplicate follow rows would still read as a
     * single true.
     */
    private boolean holds(String memberId, String followId) {
        return !server.db.where("follows", f -> f.get("memberId").getAsString().equals(memberId)
                && f.get("followId").getAsString().equals(followId)).isEmpty();
    }

    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recyclerView);
    }

    /**
     * Waits for the adapter to hold exactly rows items and for that many children to be laid out,
     * because rowAt reads laid-out children and returns null for rows not yet bound.
     */
    private static <T extends Activity> T open(Class<T> cls, android.content.Intent intent, int rows) {
        T screen = start(cls, intent);
        waitUntil("the list", () -> ((BaseQuickAdapter) list(screen).getAdapter()).getData().size() == rows
                && list(screen).getChildCount() >= rows);
        return screen;
    }

    private static View rowAt(Activity screen, int i) {
        return list(screen).getChildAt(i);
    }

    @Test
    public void followAFanBackThenUnfollowSomeone() {
        // Member 4 is added here because the base data only supplies the members used elsewhere;
        // member 1 follows 3 and 4, and is followed by 3 and 2, so both counts start at 2.
        server.db.insert("members", row("id", "4", "phone", "13800000004", "nickName", "赵六", "headImg", "", "vipClsId", "00"));
        follows("3", "1", "2024-05-01 10:00:00");
        follows("1", "3", "2024-05-01 11:00:00");
        follows("2", "1", "2024-05-02 10:00:00");
        follows("1", "4", "2024-05-03 10:00:00");
        follows("2", "3", "2024-05-03 10:00:00");
        loginAs("13800000001");
        MainActivity main = mineTab();
        waitUntil("the counts", () -> "2".equals(text(mine(main), R.id.tv_fans)) && "2".equals(text(mine(main), R.id.tv_follow)));

        click(mine(main).findViewById(R.id.ll_fans));
        // Fans of member 1 are members 2 and 3; member 2's follow is newer, so it is row 0 with a
        // plain follow button, while row 1 is mutual because member 1 already follows member 3.
        FansActivity fans = open(FansActivity.class, nextStarted(main), 2);
        assertEquals("粉丝列表", text(fans.getWindow().getDecorView(), R.id.center_title));
        assertEquals("李四", text(rowAt(fans, 0), R.id.name));
        assertEquals("关注", text(rowAt(fans, 0), R.id.btn_follow));
        assertEquals("王五", text(rowAt(fans, 1), R.id.name));
        // Member 3's fan count is 2 because both member 1 and member 2 follow it.
        assertEquals("粉丝:2  共发布动态:0动态", text(rowAt(fans, 1), R.id.desc));
        assertEquals("相互关注", text(rowAt(fans, 1), R.id.btn_follow));

        // Tapping the mutual button on the fans screen must leave that follow in place: after both
        // taps member 1 holds exactly 3 follows (3, 4 and the new 2), not 2.
        click(rowAt(fans, 1).findViewById(R.id.btn_follow));
        click(rowAt(fans, 0).findViewById(R.id.btn_follow));
        waitUntil("followed back", () -> "相互关注".equals(text(rowAt(fans, 0), R.id.btn_follow)));
        assertEquals(3, server.db.where("follows", f -> f.get("memberId").getAsString().equals("1")).size());
        assertTrue(holds("1", "2"));
        assertFalse("the loading dialog is closed", org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
        waitUntil("the mine tab's count", () -> "3".equals(text(mine(main), R.id.tv_follow)));

        click(mine(main).findViewById(R.id.ll_follow));
        // The new follow of member 2 is the newest, so it leads; member 4 comes next and member 3,
        // the oldest, is last.
        FollowActivity follow = open(FollowActivity.class, nextStarted(main), 3);
        assertEquals("关注列表", text(follow.getWindow().getDecorView(), R.id.center_title));
        assertEquals("李四", text(rowAt(follow, 0), R.id.name));
        assertEquals("相互关注", text(rowAt(follow, 0), R.id.btn_follow));
        assertEquals("赵六", text(rowAt(follow, 1), R.id.name));
        assertEquals("已关注", text(rowAt(follow, 1), R.id.btn_follow));

        // Unfollowing member 4 removes its row, which shifts member 3 up to index 1, and the mine
        // tab's count drops from 3 to 2.
        click(rowAt(follow, 1).findViewById(R.id.btn_follow));
        waitUntil("unfollowed", () -> ((BaseQuickAdapter) list(follow).getAdapter()).getData().size() == 2);
        assertEquals("王五", text(rowAt(follow, 1), R.id.name));
        assertFalse(holds("1", "4"));
        waitUntil("the mine tab's count", () -> "2".equals(text(mine(main), R.id.tv_follow)));
    }

    @Test
    public void unfollowingSomeoneNoLongerFollowedKeepsTheRow() {
        follows("1", "3", "2024-05-01 11:00:00");
        loginAs("13800000001");
        FollowActivity follow = open(FollowActivity.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), FollowActivity.class), 1);
        // Deletes the only follow row behind the screen's back, so the tap below unfollows someone
        // the server no longer records; the row must stay and the server's message is shown as a
        // toast.
        server.db.table("follows").remove(server.db.rows("follows").get(0));
        click(rowAt(follow, 0).findViewById(R.id.btn_follow));
        waitUntil("the answer", () -> "未关注该用户".equals(lastToast()));
        assertEquals("王五", text(rowAt(follow, 0), R.id.name));
    }
}
