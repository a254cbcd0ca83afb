/*
 * Drives the home screen's cart tab under Robolectric against the test backend. Goods go into the
 * cart through the app's own ServerApi request, then the tab is opened and its rows, selection bar
 * and totals are checked against the backend's store. A test must sign in, then call home, add and
 * cartTab in that order. add needs a live screen to host its response handler, and cartTab waits
 * for exactly as many rows as were added. Every request is awaited before the next step, so each
 * assertion sees the backend's settled state.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.activity.info.AddAddressActivity;
import com.elbelix.xiaowan.activity.order.ConfirmOrderActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.android.custom.widget.hlistview.widget.HListView;
import com.android.custom.widget.view.SlideView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.J;
import stubserver.Store;

public class CartTest extends AppTest {


    /** The program's start: the launch screen, then home. */
    static HomeActivity home() {
        // The launch screen moves on to home by itself. Idling the main looper for a second lets
        // that scheduled step run before the started HomeActivity is taken.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Backend.next(HomeActivity.class);
    }

    /**
     * Target type for a lambda that sends one request with the given handler, so call can wrap any
     * ServerApi method in a single expression.
     */
    interface Call {
        void send(HttpResponseHander<Callback> handler);
    }

    /** One of the app's own requests, waited for. */
    static void call(Activity screen, Call call) {
        // A one-element array, because the anonymous handler can only change state it reaches
        // through an effectively final variable.
        final boolean[] done = new boolean[1];
        call.send(new HttpResponseHander<Callback>(screen, Callback.class) {
            public void onSuccess(Callback o) {
                done[0] = true;
            }

            // Any error code fails the test at once instead of leaving the flag unset.
            public void onFailure(int e) {
                throw new AssertionError("errorCode " + e);
            }
        });
        Backend.waitFor(() -> done[0]);
    }

    /** count of the first SKU of goods proid put in the cart by the app's own call (as the goods page does). */
    static void add(Activity screen, int proid, int count) {
        Store st = Backend.server.store;
        // The SKU comes from the store, using the goods' first combination, so its attr and proNo
        // match what the backend holds for that goods id. For example, add(home, 1, 2) puts two of
        // goods 1's first SKU in the cart.
        JsonObject sku = st.sku(st.goods(proid), st.combos(st.goods(proid)).get(0));
        call(screen, h -> ServerApi.addToShaoppingCar("", proid, J.s(sku, "attr"), count, J.s(sku, "proNo"), h));
    }

    /** The cart tab, once it shows its lines. */
    static ListView cartTab(HomeActivity home, int lines) {
        home.findViewById(R.id.radio_d).performClick();
        // mFragments[3] is the fragment shown after the radio_d click; its goods_list holds one
        // row per cart line.
        ListView list = (ListView) home.mFragments[3].getView().findViewById(R.id.goods_list);
        // Rows appear only after the cart request is answered, so the child count is polled until
        // it equals the number of lines expected.
        Backend.waitFor(() -> list.getChildCount() == lines);
        return list;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int icon(View v, int id) {
        // Compares by the resource id Robolectric's shadow records for the drawable, for example
        // check_selected_icon versus check_normal_icon.
        return Shadows.shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** procount of goods proid in the stand-in's cart of user uid, 0 if none. */
    static int stored(int uid, int proid) {
        // Reads the cart under the store's monitor, which the tests also take before changing the
        // store. The first line matching both user and goods wins.
        synchronized (Backend.server.store) {
            for (JsonObject l : Backend.server.store.cart)
                if (J.i(l, "userid") == uid && J.i(l, "proid") == proid) return J.i(l, "procount");
        }
        return 0;
    }

    /** A finger sliding the row to the left. */
    static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // Down at x=300, then moves at x=280, 240, ..., 80, 20 to 220 ms later, then up at x=60
        // after 300 ms. That is a 240-pixel drag to the left at y=10.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        for (int x = 280; x >= 60; x -= 40)
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 60, 10, 0));
        // Idling a second lets the slide finish before its status is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void cartShowsTheAddedGoodsTotalsTheSelectedOnesChangesCountsAndSlidesToDelete() {
        // Goods 1 (two of them), 3 and 5 are added. Rows show newest first, so row 0 is goods 5,
        // row 1 is goods 3 and row 2 is goods 1 with count 2.
        int uid = Backend.signIn("13900090001", "secret1");
        HomeActivity home = home();
        add(home, 1, 2);
        add(home, 3, 1);
        add(home, 5, 1);
        ListView list = cartTab(home, 3);
        // The bar is check_all's parent and holds the total, the selected-line count and the
        // select-all icon.
        View bar = (View) home.mFragments[3].getView().findViewById(R.id.check_all).getParent();
        assertEquals(Arrays.asList("简衣 纯棉圆领T恤", "稻花村 东北大米 5kg", "松林记 每日坚果混合装"),
                Arrays.asList(text(list.getChildAt(0), R.id.goods_describe), text(list.getChildAt(1), R.id.goods_describe),
                        text(list.getChildAt(2), R.id.goods_describe)));
        assertEquals("2", text(list.getChildAt(2), R.id.count));
        // All three lines start selected. 248.70 is 2 x 69.90 for goods 1, plus 49.90 for goods 3,
        // plus 59.00 for goods 5, per the differences checked below.
        assertEquals("248.70", text(bar, R.id.total_price));
        assertEquals("3", text(bar, R.id.count));
        assertEquals(R.drawable.check_selected_icon, icon(bar, R.id.check_all_img));

        list.getChildAt(0).findViewById(R.id.check_img).performClick();
        // Unselecting row 0 (goods 5) takes off 59.00, drops the selected count to 2 and clears
        // the select-all icon.
        assertEquals("189.70", text(bar, R.id.total_price));
        assertEquals("2", text(bar, R.id.count));
        assertEquals(R.drawable.check_normal_icon, icon(bar, R.id.check_all_img));
        // Select-all restores the total at once, while row 0's icon is redrawn later and so is
        // polled.
        bar.findViewById(R.id.check_all).performClick();
        assertEquals("248.70", text(bar, R.id.total_price));
        Backend.waitFor(() -> icon(list.getChildAt(0), R.id.check_img) == R.drawable.check_selected_icon);

        // One more of goods 1 raises its count to 3 on screen and in the store, and the total
        // rises by 69.90 to 318.60.
        list.getChildAt(2).findViewById(R.id.add).performClick();
        Backend.waitFor(() -> "3".equals(text(list.getChildAt(2), R.id.count)));
        assertEquals(3, stored(uid, 1));
        Backend.waitFor(() -> "318.60".equals(text(bar, R.id.total_price)));

        // Row 1 (goods 3) is slid open and its delete holder tapped. The line leaves the list and
        // the store, and the total drops by 49.90 to 268.70.
        swipeLeft(list.getChildAt(1));
        assertEquals(SlideView.SLIDE_STATUS_ON, ((SlideView) list.getChildAt(1)).getStatus());
        list.getChildAt(1).findViewById(R.id.holder).performClick();
        Backend.waitFor(() -> list.getChildCount() == 2);
        assertEquals(0, stored(uid, 3));
        assertFalse(Backend.texts(list).contains("稻花村 东北大米 5kg"));
        Backend.waitFor(() -> "268.70".equals(text(bar, R.id.total_price)));
    }

    @Test
    public void settleWithoutAnAddressAddsOneFirstThenConfirmsTheSelectedLines() {
        int uid = Backend.signIn("13900090002", "secret1");
        HomeActivity home = home();
        // Row 0 is goods 5. Unselecting it leaves only goods 1 to settle.
        add(home, 1, 1);
        add(home, 5, 1);
        ListView list = cartTab(home, 2);
        list.getChildAt(0).findViewById(R.id.check_img).performClick();
        home.mFragments[3].getView().findViewById(R.id.settle).performClick();
        // Without an address, settling shows a dialog instead of the confirm screen; its positive
        // button opens the add-address form.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的收货地址为空，请添加地址。", Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        AddAddressActivity add = Backend.next(AddAddressActivity.class);
        ((TextView) add.findViewById(R.id.custom_name)).setText("王五");
        ((TextView) add.findViewById(R.id.phone_number)).setText("13900090102");
        // The area picker is saved without a choice, so the area stored is the picker's initial
        // one, checked below as rearea.
        add.findViewById(R.id.location).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.android.custom.widget.R.id.save).performClick();
        ((TextView) add.findViewById(R.id.location_detail)).setText("光华路1号");
        add.findViewById(R.id.right_text).performClick();
        Backend.waitFor(add::isFinishing);
        synchronized (Backend.server.store) {
            // The store's newest address is the one just saved, owned by the signed-in user.
            JsonObject a = Backend.server.store.addresses.get(Backend.server.store.addresses.size() - 1);
            assertEquals(uid, J.i(a, "reuid"));
            assertEquals("北京市 北京市 东城区", J.s(a, "rearea"));
        }

        ConfirmOrderActivity confirm = Backend.next(ConfirmOrderActivity.class);
        View root = confirm.getWindow().getDecorView();
        // The confirm screen fills in after its requests are answered, so it is polled for the
        // receiver's name before texts are gathered.
        Backend.waitFor(() -> Backend.texts(root).contains("王五"));
        List<String> texts = Backend.texts(root);
        // The phone shows masked, the address joins area and street, and only the still-selected
        // goods 1 is listed. The text after 共 is its item count, 1.
        assertTrue(texts.containsAll(Arrays.asList("139****0102", "北京市 北京市 东城区 光华路1号", "松林记 每日坚果混合装")));
        assertFalse(texts.contains("简衣 纯棉圆领T恤"));
        assertEquals("1", texts.get(texts.indexOf("共") + 1));
    }

    @Test
    public void countStaysBetweenOneAndTheStockAndAnEmptyCartSuggestsGoods() {
        int uid = Backend.signIn("13900090003", "secret1");
        HomeActivity home = home();
        add(home, 3, 1);
        // Row 0 is goods 7, whose count of 10 is already the limit, so add only shows the limit
        // toast. Reducing goods 3 at count 1 leaves it at 1, and neither stored count moves.
        add(home, 7, 10);
        ListView list = cartTab(home, 2);
        list.getChildAt(0).findViewById(R.id.add).performClick();
        assertEquals("已达购买上限", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).findViewById(R.id.reduce).performClick();
        OrderConfirmTest.settle();
        assertEquals("1", text(list.getChildAt(1), R.id.count));
        assertEquals(10, stored(uid, 7));
        assertEquals(1, stored(uid, 3));

        // Each pass deletes row 0 through edit mode and waits for the adapter to shrink, from 2
        // lines to 1 and then to 0. left is a final copy of i for the lambda.
        for (int i = 2; i > 0; i--) {
            list.getChildAt(0).findViewById(R.id.edit_btn).performClick();
            list.getChildAt(0).findViewById(R.id.holder).performClick();
            final int left = i - 1;
            Backend.waitFor(() -> list.getAdapter().getCount() == left);
        }
        View empty = home.mFragments[3].getView().findViewById(R.id.empty_view);
        HListView suggestions = (HListView) empty.findViewById(R.id.recommends);
        // An empty cart shows empty_view, whose horizontal list of suggested goods fills once its
        // request is answered.
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE && suggestions.getAdapter().getCount() > 0);
    }
}
