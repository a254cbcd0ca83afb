/*
 * Covers the message centre reached from the mine tab: the unread badge on the tab's message icon,
 * and opening a message, which starts the customer-service chat and marks the message read in the
 * server's store. It also covers the centre's empty notice and the comment screen that shows a
 * system reply. badge() reports the resource a drawable was created from, so tests compare it with
 * R.drawable.message_is for unread and R.drawable.message for all read. rows() turns the centre's
 * list into comparable strings.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.At_Message;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.utils.push.CommentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v5kf.client.ui.ClientChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.J;
import stubserver.Store;

/** Messages: the message centre and its unread badge, the customer-service chat it opens, a comment reply's detail. */
public class MessageTest extends AppTest {


    static Store st() {
        return Backend.server.store;
    }

    /** The drawable the mine tab's message icon shows: message (all read) or message_is (unread). */
    static int badge(HomeActivity home) {
        ImageView icon = (ImageView) home.mFragments[4].getView().findViewById(R.id.message);
        // getCreatedFromResId gives the resource id the shown drawable was loaded from, which is
        // how the badge state is compared.
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Each message row as "title content". */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Header and footer views are skipped at both ends, so only message rows are read.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_message)).getText());
        }
        return out;
    }

    /**
     * The notice is stored before the program starts, so the mine tab must come up showing the
     * unread badge.
     */
    @Test
    public void aMessageOpensTheServiceChatAndIsThenRead() {
        int uid = Backend.signIn("13900110201", "msg001");
        // Under the store's lock, since the server thread reads the same store.
        synchronized (st()) {
            st().notify(uid, "发货通知", "订单 X1 已发货");
        }
        HomeActivity home = MineListsTest.mineTab();
        Backend.waitFor(() -> badge(home) == R.drawable.message_is);

        At_Message centre = MineListsTest.open(At_Message.class, home, R.id.message);
        ListView list = ((PullToRefreshListView) centre.findViewById(R.id.lv_list)).getRefreshableView();
        Backend.waitFor(() -> rows(list).size() == 1);
        assertEquals(Arrays.asList("发货通知 订单 X1 已发货"), rows(list));
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.lin_message).performClick();

        ClientChatActivity chat = Backend.next(ClientChatActivity.class);
        // Read state is checked in the store, on the first stored message, once the chat has
        // opened.
        Backend.waitFor(() -> J.i(st().messages.get(0), "isRead") == 1);
        assertTrue(Backend.texts(chat.getWindow().getDecorView()).contains("机器人服务中"));

        centre.findViewById(R.id.left_img).performClick();
        assertTrue(centre.isFinishing());
        // Hands the finished centre's result to home by hand, as Robolectric does not deliver it
        // on its own; only after that must the badge switch back to the read drawable.
        Shadows.shadowOf(home).receiveResult(centre.getIntent(), Shadows.shadowOf(centre).getResultCode(), Shadows.shadowOf(centre).getResultIntent());
        Backend.waitFor(() -> badge(home) == R.drawable.message);
    }

    @Test
    public void withoutMessagesTheCentreSaysSoAndNoBadgeShows() {
        Backend.signIn("13900110202", "msg002");
        HomeActivity home = MineListsTest.mineTab();
        At_Message centre = MineListsTest.open(At_Message.class, home, R.id.message);
        TextView none = (TextView) centre.findViewById(R.id.txt);
        Backend.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", none.getText().toString());
        // With nothing unread the icon keeps the read drawable.
        assertEquals(R.drawable.message, badge(home));
    }

    @Test
    public void aCommentReplyShowsAsTheSystemsReply() {
        int uid = Backend.signIn("13900110203", "msg003");
        st().addReply(uid, "感谢您的评价，欢迎再次光临");
        // nothing in the tree opens this screen (a push would): started as the manifest allows
        CommentActivity detail = Robolectric.buildActivity(CommentActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.list)).getRefreshableView();
        // Counts only data rows, leaving out headers and footers.
        Backend.waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The time column must show the dateTime the store gave the reply.
        assertEquals(Arrays.asList("系统回复", "感谢您的评价，欢迎再次光临", J.s(st().replies.get(0), "dateTime")),
                Arrays.asList(((TextView) row.findViewById(R.id.txt_name)).getText().toString(),
                        ((TextView) row.findViewById(R.id.txt_content)).getText().toString(),
                        ((TextView) row.findViewById(R.id.txt_time)).getText().toString()));
        assertEquals("评论", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }
}
