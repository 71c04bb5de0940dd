/*
 * Checks the two message kinds on the messages screen: unread badges and latest titles per kind,
 * the lists they open, and answering a phone-view request. Messages are seeded per member with a
 * kind in msgType (0 shown under the mall entry, 1 under the goods entry), a read flag and, for
 * request type 16, a dealStatus. Opening a list marks its messages read on the server, and the
 * messages screen reloads its counts when a list is opened. Answers to a request are checked both
 * on the row and in the stored dealStatus.
 */
package com.android.wanlink.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.user.activity.MessageActivity;
import com.android.wanlink.app.user.activity.MsgDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import static com.android.wanlink.mine.MineTabTest.mine;
import static com.android.wanlink.mine.MineTabTest.mineTab;
import static com.android.wanlink.mine.MineTabTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The two message kinds with unread counts, their lists, and answering a request to see the phone. */
public class MessagesTest extends AppTestBase {

    /**
     * For member 1, m1 and m2 are unread mall messages, m3 is an already read mall message and g1
     * a read goods message; x1 belongs to member 2 and must not be counted.
     */
    private void seedMessages() {
        server.db.insert("messages", row("id", "m1", "memberId", "1", "msgType", "0", "type", "1", "title", "订单已发货",
                "content", "您的订单已发货", "createTime", "2024-05-01 10:00:00", "read", "false"));
        server.db.insert("messages", row("id", "m2", "memberId", "1", "msgType", "0", "type", "16", "title", "查看手机号申请",
                "content", "李四申请查看您的手机号", "createTime", "2024-05-02 10:00:00", "dealStatus", "0", "applicantId", "2", "read", "false"));
        server.db.insert("messages", row("id", "m3", "memberId", "1", "msgType", "0", "type", "1", "title", "欢迎加入",
                "content", "欢迎", "createTime", "2024-04-01 10:00:00", "read", "true"));
        server.db.insert("messages", row("id", "g1", "memberId", "1", "msgType", "1", "type", "2", "title", "商品降价",
                "content", "您收藏的商品降价了", "createTime", "2024-05-03 10:00:00", "read", "true"));
        server.db.insert("messages", row("id", "x1", "memberId", "2", "msgType", "0", "type", "1", "title", "别人的消息",
                "content", "-", "createTime", "2024-05-04 10:00:00", "read", "false"));
    }

    /**
     * Waits for at least rows items, not exactly, so callers only rely on the first rows children
     * being laid out.
     */
    public static MsgDetailActivity openList(MessageActivity messages, int row, int rows) {
        click(messages.findViewById(row));
        MsgDetailActivity list = start(MsgDetailActivity.class, nextStarted(messages));
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclerView);
        waitUntil("the list", () -> ((BaseQuickAdapter) recycler.getAdapter()).getData().size() >= rows && recycler.getChildCount() >= rows);
        return list;
    }

    public static View rowAt(MsgDetailActivity list, int i) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    @Test
    public void readTheMallNoticesAndGrantAPhoneRequest() {
        seedMessages();
        loginAs("13800000001");
        com.android.wanlink.app.MainActivity main = mineTab();
        click(mine(main).findViewById(R.id.user_message));
        MessageActivity messages = start(MessageActivity.class, nextStarted(main));
        waitUntil("the counts", () -> messages.findViewById(R.id.mall_num).isShown());
        // Two unread mall messages (m1, m2) give the badge 2; x1 is unread too but belongs to
        // member 2, and m3 is read.
        assertEquals("2", text(messages.getWindow().getDecorView(), R.id.mall_num));
        // The preview shows the newest mall message's title, m2's.
        assertEquals("查看手机号申请", text(messages.getWindow().getDecorView(), R.id.mall_msg));
        // The goods badge stays hidden because g1, the only goods message, is already read.
        assertFalse(messages.findViewById(R.id.goods_num).isShown());
        assertEquals("商品降价", text(messages.getWindow().getDecorView(), R.id.goods_msg));

        MsgDetailActivity list = openList(messages, R.id.rl_mall, 3);
        assertEquals("商城通知", text(list.getWindow().getDecorView(), R.id.center_title));
        // Rows run newest first: m2, then m1, then m3; only the type 16 request row shows the
        // apply buttons.
        assertEquals("查看手机号申请", text(rowAt(list, 0), R.id.title));
        assertEquals("订单已发货", text(rowAt(list, 1), R.id.title));
        assertTrue(rowAt(list, 0).findViewById(R.id.ll_apply).isShown());
        assertFalse(rowAt(list, 1).findViewById(R.id.ll_apply).isShown());
        assertTrue("the listed messages are read", server.db.byId("messages", "m1").get("read").getAsBoolean());

        // Agreeing sets the stored dealStatus to 1, relabels the first button and hides the
        // second.
        click(rowAt(list, 0).findViewById(R.id.tv_status1));
        waitUntil("the answer", () -> "已同意".equals(lastToast()));
        assertEquals("已同意", text(rowAt(list, 0), R.id.tv_status1));
        assertFalse(rowAt(list, 0).findViewById(R.id.tv_status2).isShown());
        assertEquals("1", server.db.byId("messages", "m2").get("dealStatus").getAsString());

        MsgDetailActivity goods = openList(messages, R.id.rl_goods, 1);
        assertEquals("商品动态", text(goods.getWindow().getDecorView(), R.id.center_title));
        assertEquals("您收藏的商品降价了", text(rowAt(goods, 0), R.id.content));
        // Opening the second list makes the messages screen reload its counts, and with every mall
        // message now read its badge disappears.
        waitUntil("the counts reloaded on opening a list", () -> !messages.findViewById(R.id.mall_num).isShown());
    }

    @Test
    public void aRequestAnsweredElsewhereIsRefused() {
        seedMessages();
        loginAs("13800000001");
        MessageActivity messages = start(MessageActivity.class);
        MsgDetailActivity list = openList(messages, R.id.rl_mall, 3);
        // Marks the request as already answered on the server after the list has loaded, so the
        // row still offers both buttons when the refusal is tapped.
        server.db.byId("messages", "m2").addProperty("dealStatus", "2");
        click(rowAt(list, 0).findViewById(R.id.tv_status2));
        waitUntil("the answer", () -> "该申请已处理".equals(lastToast()));
        // The refused answer leaves the row unchanged, with the second button still visible.
        assertTrue(rowAt(list, 0).findViewById(R.id.tv_status2).isShown());
    }
}
