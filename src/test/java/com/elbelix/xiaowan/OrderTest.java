/*
 * Drives the order screens under Robolectric against Backend.server.store. Each test signs in a
 * fresh phone number and reaches the mine tab through mineTab. It then creates orders through the
 * app's own ServerApi calls (order, setStatus, received) and moves them along with the store's
 * markPaid and markShipped. Finally it opens a list or detail screen and checks both what it shows
 * and what the store holds afterwards. The order helpers block in Backend.waitFor until their
 * handler's answer lands in a one-slot array, so they must run before the screens they feed are
 * opened. find, row, click and confirm locate views by their exact visible text.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.CommentActivity;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.activity.order.LogisticsActivity;
import com.elbelix.xiaowan.activity.order.MyOrderActivity;
import com.elbelix.xiaowan.activity.order.MyOrderDetailActivity;
import com.elbelix.xiaowan.dialog.NoticeSentDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.CalculateOrderPriceResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.J;
import stubserver.Store;

/**
 * Each test signs in with its own phone number, so each works with a separate user's orders, cart
 * and points.
 */
public class OrderTest extends AppTest {


    /** An unpaid order of count x the first SKU of goods proid, made through the app's own cart and submit calls. */
    static String order(Activity screen, int proid, int count) {
        // Shorthand for one goods line and no wallet points: order(screen, 3, 2) places two units
        // of goods 3.
        return order(screen, 0, new int[]{proid, count});
    }

    /** The same with several goods ({proid, count} each) and wallet points spent. */
    static String order(Activity screen, int wallet, int[]... goods) {
        // Adds each {proid, count} pair to the cart one call at a time, then submits the user's
        // cart lines as one order and returns its number; got is a one-slot array so the anonymous
        // handler can hand its answer back to this thread.
        Store st = Backend.server.store;
        String uid = PreferUtils.getUid(screen);
        final Callback[] got = new Callback[1];
        for (int[] g : goods) {
            // Uses the SKU of the goods' first combination, so the order always takes that
            // variant.
            JsonObject sku = st.sku(st.goods(g[0]), st.combos(st.goods(g[0])).get(0));
            // Cleared before each call so the wait below sees this call's answer and not the
            // previous one.
            got[0] = null;
            ServerApi.addToShaoppingCar(uid, g[0], J.s(sku, "attr"), g[1], J.s(sku, "proNo"), handler(screen, Callback.class, got));
            Backend.waitFor(() -> got[0] != null);
        }
        String cartIds = "";
        // Holds the store's lock while walking st.cart, so the walk does not overlap code that
        // changes the cart under the same lock.
        synchronized (st) {
            // Collects every cart line of this user, not only those added above, as a
            // comma-terminated id list: lines with cpid 7 and 8 give "7,8,".
            for (JsonObject l : st.cart) if (J.i(l, "userid") == Integer.parseInt(uid)) cartIds += J.i(l, "cpid") + ",";
        }
        got[0] = null;
        // Fixed consignee, address and phone, which the detail test later finds shown masked;
        // wallet is the points to spend.
        ServerApi.sumitOrder(uid, "张三", cartIds, "北京市 朝阳路1号", "13900100999", "", 1, "", wallet,
                handler(screen, CalculateOrderPriceResult.class, got));
        Backend.waitFor(() -> got[0] != null);
        return ((CalculateOrderPriceResult) got[0]).orderno;
    }

    /** The buyer's own status step (receipt 4, done 5) through the app's call. */
    static void setStatus(Activity screen, String orderno, int status) {
        // Blocks until the app's status call answers; a failing call reaches the handler's
        // onFailure and throws.
        final Callback[] got = new Callback[1];
        ServerApi.updateOrderStatus(PreferUtils.getUid(screen), orderno, status, handler(screen, Callback.class, got));
        Backend.waitFor(() -> got[0] != null);
    }

    /** A received order (status 4): paid and shipped by the test's own calls, received through the app's call. */
    static String received(Activity screen, int proid, int count) {
        // Payment and shipping are set directly in the store; only the receipt step (4) goes
        // through the app's call.
        String no = order(screen, proid, count);
        Backend.server.store.markPaid(no);
        Backend.server.store.markShipped(no);
        setStatus(screen, no, 4);
        return no;
    }

    /**
     * The handler only records the answer: onSuccess puts the object in got[0], which the callers'
     * waitFor watches, and onFailure throws an AssertionError carrying the error code instead.
     */
    private static <T extends Callback> HttpResponseHander<T> handler(Activity screen, Class<T> type, final Callback[] got) {
        return new HttpResponseHander<T>(screen, type) {
            @Override
            public void onSuccess(Callback object) {
                got[0] = object;
            }

            @Override
            public void onFailure(int errorCode) {
                throw new AssertionError("errorCode " + errorCode);
            }
        };
    }

    /** The program's start up to the mine tab. */
    static HomeActivity mineTab() {
        // Lets the launch screen run one second of looper time so it moves on to HomeActivity,
        // then picks the fifth bottom tab (radio_e) and waits until fragment 4 is visible.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HomeActivity home = Backend.next(HomeActivity.class);
        StartTest.tabButtons(home);
        home.findViewById(R.id.radio_e).performClick();
        Backend.waitFor(() -> home.mFragments[4].isVisible());
        return home;
    }

    /** The visible text view showing exactly text, or null. */
    static TextView find(View v, String text) {
        // Depth-first in child order: a view that is not VISIBLE hides its whole subtree, so text
        // under a hidden parent is never found; the first match wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The list row that shows text (e.g. an order number), once the list has it. */
    static View row(Activity a, String text) {
        // Waits for the list to show the text, then takes the found view's direct parent as the
        // row, so the text must sit one level below the row view.
        Backend.waitFor(() -> find(root(a), text) != null);
        return (View) find(root(a), text).getParent();
    }

    static void click(View in, String text) {
        TextView v = find(in, text);
        // On failure the message lists every text under in, to show what was on screen instead.
        assertNotNull("no visible " + text + " in " + Backend.texts(in), v);
        v.performClick();
    }

    /** Confirms the ConfirmDialog just shown. */
    static void confirm(String message) {
        // Takes the latest dialog and checks its texts include message, so a different dialog is
        // not confirmed by mistake.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(Backend.texts(d.getWindow().getDecorView()).contains(message));
        d.findViewById(R.id.confirm).performClick();
    }

    /** The id of the order's first goods line. */
    static int opid(String orderno) {
        // Uses the first element of the stored order's lop list, so the order must still be in the
        // store with at least one line.
        return J.i(J.list(stored(orderno), "lop").get(0), "opid");
    }

    static JsonObject stored(String orderno) {
        // Null once the order is deleted, as the delete test asserts.
        return Backend.server.store.order(orderno);
    }

    static MyOrderActivity orders(HomeActivity home, int entry) {
        // entry is one of the mine tab's order shortcuts; each opens MyOrderActivity on a
        // different tab, as the tests below show.
        home.findViewById(entry).performClick();
        return Backend.next(MyOrderActivity.class);
    }

    @Test
    @Config(qualifiers = "h1600dp") // room for the five-goods order below the first
    public void myOrdersTabsShowEachStatesOrdersAndRemindToShip() {
        // Builds a five-line order, an unpaid one and a paid one; the paid one holds two units of
        // the unpaid one's goods, so its total is 2 x 49.90 = 99.80.
        Backend.signIn("13900100001", "secret1");
        HomeActivity home = mineTab();
        String five = order(home, 0, new int[]{1, 1}, new int[]{2, 1}, new int[]{4, 1}, new int[]{5, 1}, new int[]{12, 1});
        String unpaid = order(home, 3, 1), paid = order(home, 3, 2);
        Backend.server.store.markPaid(paid);

        MyOrderActivity list = orders(home, R.id.padding_pay);
        View row = row(list, unpaid);
        assertTrue(Backend.texts(row).containsAll(List.of("待付款", "49.90", "取消订单", "付款")));
        for (String no : new String[]{unpaid, five}) { // each order shows all its goods, with no room left below them
            ViewGroup goods = row(list, no).findViewById(R.id.order_list);
            // Every goods line gets a child view, and the last child's bottom equals the list's
            // height, so no empty space is left below the goods.
            assertEquals(J.list(stored(no), "lop").size(), goods.getChildCount());
            assertEquals(goods.getChildAt(goods.getChildCount() - 1).getBottom(), goods.getHeight());
        }
        // The paid order belongs on another tab, so it must not appear here.
        assertNull(find(root(list), paid));

        list.findViewById(R.id.waitting_delivery).performClick();
        row = row(list, paid);
        assertTrue(Backend.texts(row).containsAll(List.of("等待商家发货", "99.80")));
        // Reminding to ship only shows NoticeSentDialog; its ok button closes it and the stored
        // status stays 2.
        click(row, "提醒发货");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeSentDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, J.i(stored(paid), "orstatus"));
    }

    @Test
    public void myOrdersAreBuiltAgainWhenTheScreenIsRecreated() {
        Backend.signIn("13900100009", "secret1");
        HomeActivity home = mineTab();
        String unpaid = order(home, 3, 1);
        ActivityController<MyOrderActivity> c = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(home, MyOrderActivity.class).putExtra(MyOrderActivity.EXTRA_TAB, 1)).setup();
        // The list must be rebuilt by the new instance; row waits on c.get() after recreate, not
        // on the destroyed activity.
        c.recreate();
        row(c.get(), unpaid);
    }

    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() {
        Backend.signIn("13900100002", "secret1");
        HomeActivity home = mineTab();
        String no = order(home, 3, 2);
        // Stock before the cancel, to check that the two ordered units come back.
        int stock = Backend.server.store.totalStock(Backend.server.store.goods(3));

        MyOrderActivity list = orders(home, R.id.padding_pay);
        click(row(list, no), "取消订单");
        confirm("您确定取消订单吗?");
        Backend.waitFor(() -> find(root(list), no) == null);
        // Cancelling sets status 6 and returns the 2 units: stock + 2.
        assertEquals(6, J.i(stored(no), "orstatus"));
        assertEquals(stock + 2, Backend.server.store.totalStock(Backend.server.store.goods(3)));

        // The closed order still appears under all orders, where deleting removes it from the
        // store altogether.
        list.findViewById(R.id.all_order).performClick();
        View row = row(list, no);
        assertTrue(Backend.texts(row).contains("交易关闭"));
        click(row, "删除订单");
        confirm("你确定要删除订单吗?");
        Backend.waitFor(() -> find(root(list), no) == null);
        assertNull(stored(no));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        int uid = Backend.signIn("13900100003", "secret1");
        HomeActivity home = mineTab();
        String no = order(home, 3, 1);
        Backend.server.store.markPaid(no);
        Backend.server.store.markShipped(no);
        // Points before receipt; confirming receipt of this one-unit order adds 5.
        int points = J.i(Backend.server.store.user(uid), "uscore");

        MyOrderActivity list = orders(home, R.id.padding_receive_goods);
        click(row(list, no), "确认收货");
        confirm("您确定已经收到货了吗？");
        Backend.waitFor(() -> find(root(list), no) == null);
        assertEquals(4, J.i(stored(no), "orstatus"));
        assertEquals(points + 5, J.i(Backend.server.store.user(uid), "uscore"));
    }

    @Test
    public void orderDetailCountsDownThePayTimeAndCancels() {
        Backend.signIn("13900100004", "secret1");
        HomeActivity home = mineTab();
        String no = order(home, 3, 1);

        MyOrderActivity list = orders(home, R.id.padding_pay);
        row(list, no).performClick();
        MyOrderDetailActivity detail = Backend.next(MyOrderDetailActivity.class);
        TextView endtime = (TextView) detail.findViewById(R.id.endtime);
        // Waits for the first countdown text, whose minutes start with 00:2; 61 seconds of looper
        // time must then lower it, e.g. "00:29" to "00:28" compares less.
        Backend.waitFor(() -> endtime.getText().toString().startsWith("付款剩余时间\n00:2"));
        String before = endtime.getText().toString();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        String after = endtime.getText().toString();
        assertTrue(before + " -> " + after, after.compareTo(before) < 0);
        // The phone 13900100999 given at submit shows as 139****0999: the first three and last
        // four digits are kept.
        assertTrue(Backend.texts(root(detail)).toString(), Backend.texts(root(detail)).containsAll(List.of(no, "待付款", "收货人：张三", "139****0999")));

        click(root(detail), "取消订单");
        confirm("您确定取消订单吗?");
        // Cancelling from the detail closes the screen rather than refreshing it.
        Backend.waitFor(detail::isFinishing);
        assertEquals(6, J.i(stored(no), "orstatus"));
    }

    @Test
    public void logisticsOfAShippedOrder() {
        Backend.signIn("13900100005", "secret1");
        HomeActivity home = mineTab();
        String no = order(home, 3, 1);
        Backend.server.store.markPaid(no);
        Backend.server.store.markShipped(no);

        MyOrderActivity list = orders(home, R.id.padding_receive_goods);
        row(list, no).performClick();
        MyOrderDetailActivity detail = Backend.next(MyOrderDetailActivity.class);
        click(root(detail), "查看物流");
        LogisticsActivity logistics = Backend.next(LogisticsActivity.class);
        // The wait covers the logistics query answering before the texts are read.
        Backend.waitFor(() -> find(root(logistics), "顺丰速运") != null);
        List<String> texts = Backend.texts(root(logistics));
        // The express number shown must be the one stored on the order as orexpno.
        assertTrue(texts.toString(), texts.containsAll(List.of("在途中", J.s(stored(no), "orexpno"), "顺丰速运 已揽收")));
    }

    @Test
    public void commentAReceivedGoodsWithStarsTextAndPicture() throws Exception {
        int uid = Backend.signIn("13900100006", "secret1");
        HomeActivity home = mineTab();
        // received leaves the order at status 4, which puts it on the comment tab.
        String no = received(home, 3, 1);

        MyOrderActivity list = orders(home, R.id.padding_comment);
        click(row(list, no), "评价");
        MyOrderDetailActivity detail = Backend.next(MyOrderDetailActivity.class);
        Backend.waitFor(() -> find(root(detail), "评价") != null);
        click(root(detail), "评价");
        // Keeps the intent the detail started for a result, so the comment screen's answer can be
        // delivered back at the end.
        Intent started = Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        CommentActivity comment = Backend.next(CommentActivity.class);

        ((ViewGroup) comment.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        ((EditText) comment.findViewById(R.id.editor)).setText("米很香");
        // The picture chooser's camera entry leads to the camera (113) and then the crop screen
        // (112), each answered by photo in that order.
        comment.findViewById(R.id.add_img_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        photo(comment, 113);
        photo(comment, 112);
        click(root(comment), "提交");
        Backend.waitFor(comment::isFinishing);
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());

        JsonObject c = null;
        // Finds the stored comment by the order's first goods line: the fifth star is stored as
        // cocommentlevel 1, the two photo steps yield one image, and the order moves to status 5.
        for (JsonObject x : Backend.server.store.comments) if (J.i(x, "opid") == opid(no)) c = x;
        assertEquals(uid, J.i(c, "couserid"));
        assertEquals("米很香", J.s(c, "cocommentext"));
        assertEquals(1, J.i(c, "cocommentlevel"));
        assertEquals(1, J.strings(c, "coimglist").size());
        assertEquals(5, J.i(stored(no), "orstatus"));

        // Delivers the comment screen's result to the detail, which then shows the goods as
        // commented.
        Shadows.shadowOf(detail).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(comment).getResultIntent());
        Backend.waitFor(() -> find(root(detail), "已评价") != null);
    }

    /** Answers the camera (113) or crop (112) screen the app just started: a picture is written where it asked. */
    static void photo(Activity screen, int requestCode) throws Exception {
        // Takes and removes the next for-result start, so calls must follow the order in which the
        // app starts screens.
        org.robolectric.shadows.ShadowActivity.IntentForResult r = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        // The result carries an empty intent, so the picture reaches the app only through the file
        // named in EXTRA_OUTPUT.
        Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Thread.sleep(2); // file names come from the clock in ms: a person's answer comes later, so the next name differs
        Shadows.shadowOf(screen).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void eachOrderStateOffersItsActions() {
        Backend.signIn("13900100007", "secret1");
        HomeActivity home = mineTab();
        Store st = Backend.server.store;
        // One order per state: paid and shipped are set in the store, received and done go through
        // the app's status calls, and closed is cancelled through the app's own cancel call.
        String unpaid = order(home, 3, 1), paid = order(home, 3, 1), shipped = order(home, 3, 1);
        String received = received(home, 3, 1), done = received(home, 3, 1), closed = order(home, 3, 1);
        st.markPaid(paid);
        st.markPaid(shipped);
        st.markShipped(shipped);
        setStatus(home, done, 5);
        final Callback[] got = new Callback[1];
        ServerApi.cancalOrder(closed, handler(home, Callback.class, got));
        Backend.waitFor(() -> got[0] != null);

        // The all-orders entry lists every state, so each row's actions are read from one adapter.
        MyOrderActivity list = orders(home, R.id.my_order);
        assertEquals(List.of("待付款", "取消订单", "付款"), actions(list, unpaid));
        assertEquals(List.of("等待商家发货", "提醒发货"), actions(list, paid));
        assertEquals(List.of("查看物流", "商家已发货", "确认收货"), actions(list, shipped));
        assertEquals(List.of("查看物流", "待评价", "评价"), actions(list, received));
        assertEquals(List.of("交易成功", "删除订单"), actions(list, done));
        assertEquals(List.of("交易关闭", "删除订单"), actions(list, closed));

        st.markPaid(unpaid); // paid elsewhere meanwhile: the cancel is refused with the code's own message
        click(listRow(list, unpaid), "取消订单");
        confirm("您确定取消订单吗?");
        Backend.waitFor(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, J.i(stored(unpaid), "orstatus"));
        assertTrue(find(listRow(list, unpaid), "取消订单") != null);
    }

    /** The row of orderno as the list's adapter draws it (also when scrolled out of sight). */
    private static View listRow(Activity list, String orderno) {
        // The pull-to-refresh wrapper holds the actual ListView.
        android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) list.findViewById(R.id.list))
                .getRefreshableView();
        // Waits for more than two adapter rows, then builds each row afresh with getView and a
        // null convertView, so rows out of sight are checked too.
        Backend.waitFor(() -> lv.getAdapter().getCount() > 2);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            if (find(v, orderno) != null) return v;
        }
        throw new AssertionError("no row of " + orderno);
    }

    /** The row's state and buttons, in layout order. */
    private static List<String> actions(Activity list, String orderno) {
        View row = listRow(list, orderno);
        List<String> out = new java.util.ArrayList<>();
        // Fixed order: logistics link, state text, then the two right buttons; hidden views are
        // left out of the list.
        for (int id : new int[]{R.id.looks_Logistics, R.id.order_state, R.id.right_btn1, R.id.right_btn2}) {
            TextView t = (TextView) row.findViewById(id);
            if (t.getVisibility() == View.VISIBLE) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void emptyCommentOrNoStarsGetTheCodesMessage() {
        Backend.signIn("13900100008", "secret1");
        HomeActivity home = mineTab();
        String no = received(home, 3, 1);
        MyOrderActivity list = orders(home, R.id.padding_comment);
        click(row(list, no), "评价");
        MyOrderDetailActivity detail = Backend.next(MyOrderDetailActivity.class);
        Backend.waitFor(() -> find(root(detail), "评价") != null);
        click(root(detail), "评价");
        CommentActivity comment = Backend.next(CommentActivity.class);

        // With nothing entered the content check fails first; with text but no star the level
        // check follows.
        click(root(comment), "提交");
        assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.editor)).setText("不错");
        click(root(comment), "提交");
        assertEquals("请选择评价等级！", ShadowToast.getTextOfLatestToast());
        ViewGroup stars = (ViewGroup) comment.findViewById(R.id.ratingBar);
        stars.getChildAt(0).performClick(); // one star lit, then cleared again
        stars.getChildAt(0).performClick();
        // Reset so the next assertion needs a new toast; the same text left from before would
        // otherwise pass.
        ShadowToast.reset();
        click(root(comment), "提交");
        assertEquals("请选择评价等级！", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
        // No comment reached the store: the goods line's opcommentstatus is still 0.
        assertEquals(0, J.i(Backend.server.store.line(opid(no)), "opcommentstatus"));
    }
}
