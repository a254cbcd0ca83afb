/*
 * Exercises the screens behind the mine tab and the home recommendations: collected goods and
 * videos with their edit-and-delete mode, the browsing trace, and the coupon centre with a
 * category's coupon dialog and my coupons. It also covers the recommendations editor and the
 * service screen. Helpers start the program, move to the mine tab (mFragments[4]) and open an
 * entry by view id. rows() and column() rebuild every row from its adapter, so assertions read the
 * current data. Each test signs in with its own phone number and seeds the shared server store
 * under its lock, then checks both what is shown and what the store holds afterwards.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.EditRecActivity;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.activity.ReceiveDiscountActivity;
import com.elbelix.xiaowan.activity.ServiceActivity;
import com.elbelix.xiaowan.activity.mine.MyCollectionActivity;
import com.elbelix.xiaowan.activity.mine.MyDiscountTicketActivity;
import com.elbelix.xiaowan.activity.mine.MyTraceActivity;
import com.elbelix.xiaowan.dialog.ReceiveDiscountTicketDialog;
import com.elbelix.xiaowan.fragment.collection.CollectedVideosFragment;
import com.elbelix.xiaowan.fragment.collection.ColloctedGoodsFragment;
import com.elbelix.xiaowan.fragment.home.HomePageFragment;
import com.elbelix.xiaowan.utils.ServerApi;
import com.loopj.android.http.TextHttpResponseHandler;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.Header;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.J;
import stubserver.Store;

/** The mine tab's lists: collections, trace, coupons; the home recommendations' editor and the service screen. */
public class MineListsTest extends AppTest {


    static final Store st() {
        return Backend.server.store;
    }

    /** The program's start: the launch screen leads on to home. */
    static HomeActivity home() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Idles the main looper for one second so that the launch screen has started home before
        // Backend.next looks for it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Backend.next(HomeActivity.class);
    }

    /** The logged-in user's mine tab, from the program's start. */
    static HomeActivity mineTab() {
        HomeActivity home = home();
        StartTest.tabButtons(home);
        home.findViewById(R.id.radio_e).performClick();
        // Polled, since the mine fragment becomes visible only after the tab change has been
        // processed.
        Backend.waitFor(() -> home.mFragments[4].isVisible());
        return home;
    }

    /** Taps an entry of the mine tab and returns the screen it opened. */
    static <T extends Activity> T open(Class<T> type, HomeActivity home, int id) {
        // Works only for entries of the mine fragment, which must already be created and showing;
        // Backend.next then returns the screen of the given type.
        home.mFragments[4].getView().findViewById(id).performClick();
        return Backend.next(type);
    }

    /** The row views of a list or grid, as its adapter builds them. */
    static List<View> rows(AdapterView<?> list) {
        List<View> out = new ArrayList<>();
        // Each row is inflated fresh with no recycled view, so the result reflects the adapter's
        // data at the time of the call, headers and footers included.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(list.getAdapter().getView(i, null, list));
        return out;
    }

    /** The text of view id in each row (headers and footers have none). */
    static List<String> column(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // A null row, or one without the id such as a header or footer, adds nothing, so the
            // result holds data rows only.
            TextView t = row == null ? null : (TextView) row.findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static String title(int proid) {
        return J.s(st().goods(proid), "title");
    }

    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails the test unless the latest dialog is showing, then presses its confirm button.
        assertTrue(d.isShowing());
        d.findViewById(R.id.confirm).performClick();
    }

    /** The grid of a collection tab, once it shows n items. */
    private static AdapterView<?> grid(MyCollectionActivity screen, Class<? extends Fragment> type, int n) {
        // A one-element array lets the polling lambda hand the grid out.
        AdapterView<?>[] grid = new AdapterView<?>[1];
        Backend.waitFor(() -> {
            // Looks through the screen's fragments for one of the wanted type whose view exists,
            // so a tab not yet created is simply polled again. The wait ends once that grid shows
            // exactly n items.
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null)
                    grid[0] = ((PullToRefreshGridView) f.getView().findViewById(R.id.goods_list)).getRefreshableView();
            return grid[0] != null && grid[0].getAdapter().getCount() == n;
        });
        return grid[0];
    }

    private static List<Integer> list(Integer... ids) {
        // Returns a resizable copy; Arrays.asList alone gives a fixed-size list.
        return new ArrayList<>(Arrays.asList(ids));
    }

    /**
     * Goods 1 and 4 and the catalogue's first video are put in the user's collections before the
     * screen opens. Deleting the first goods must leave goods 4 on screen and in the store, and
     * deleting the only video must then leave an empty list.
     */
    @Test
    public void collectedGoodsAndVideosAreShownAndTheChosenOnesRemoved() {
        int uid = Backend.signIn("13900110001", "mine01");
        // The video id is read from the catalogue's videos list rather than fixed.
        int video = J.i(J.list(st().cat, "videos").get(0), "id");
        synchronized (st()) {
            st().goodsCollect.put(uid, list(1, 4));
            st().videoCollect.put(uid, list(video));
        }
        MyCollectionActivity screen = open(MyCollectionActivity.class, mineTab(), R.id.collection);
        TextView edit = (TextView) screen.findViewById(R.id.right_eidt_text);
        AdapterView<?> goods = grid(screen, ColloctedGoodsFragment.class, 2);
        assertEquals(Arrays.asList(title(1), title(4)), column(goods, R.id.describe1));

        // The first tap enters edit mode and turns the label to 删除. A row tap then marks that
        // item, and a second tap asks for confirmation before the marked items are removed.
        edit.performClick();
        assertEquals("删除", edit.getText().toString());
        rows(goods).get(0).performClick();
        edit.performClick();
        confirm();
        Backend.waitFor(() -> goods.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList(title(4)), column(goods, R.id.describe1));
        assertEquals(list(4), st().goodsCollect.get(uid));
        // After the removal the label is back to 编辑, the browsing mode.
        assertEquals("编辑", edit.getText().toString());

        screen.findViewById(R.id.video).performClick();
        AdapterView<?> videos = grid(screen, CollectedVideosFragment.class, 1);
        assertEquals(Arrays.asList(J.s(st().video(video), "title")), column(videos, R.id.describe1));
        edit.performClick();
        rows(videos).get(0).performClick();
        edit.performClick();
        confirm();
        Backend.waitFor(() -> videos.getAdapter().getCount() == 0);
        // The store keeps an empty list for the user rather than dropping the entry.
        assertEquals(list(), st().videoCollect.get(uid));
    }

    @Test
    public void collectionsShowTheirEmptyNoticeAndRemoveNothingUnchosenOrCancelled() {
        // Only goods 2 is collected and no video, so the video tab has nothing to show.
        int uid = Backend.signIn("13900110002", "mine02");
        synchronized (st()) {
            st().goodsCollect.put(uid, list(2));
        }
        MyCollectionActivity screen = open(MyCollectionActivity.class, mineTab(), R.id.collection);
        TextView edit = (TextView) screen.findViewById(R.id.right_eidt_text);
        AdapterView<?> goods = grid(screen, ColloctedGoodsFragment.class, 1);
        // nothing chosen: back to browsing without asking
        edit.performClick();
        // The dialog record is reset, so a null latest dialog proves that the second tap asked
        // nothing.
        ShadowDialog.reset();
        edit.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("编辑", edit.getText().toString());
        // chosen, then cancelled
        edit.performClick();
        rows(goods).get(0).performClick();
        edit.performClick();
        // Cancelling must leave both the grid and the stored collection as they were, and end edit
        // mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals("编辑", edit.getText().toString());
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals(list(2), st().goodsCollect.get(uid));

        // Reset so that the awaited toast comes from the empty video tab.
        ShadowToast.reset();
        screen.findViewById(R.id.video).performClick();
        Backend.waitFor(() -> "暂无收藏视频".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Goods 1, 4 and 2 are each requested through ServerApi, as the detail screen would do, which
     * makes the server record them in the user's history; the handler ignores the reply.
     */
    @Test
    public void traceShowsTheGoodsSeenNewestFirstAndIsCleared() {
        int uid = Backend.signIn("13900110003", "mine03");
        for (int proid : new int[]{1, 4, 2}) { // the detail's own request, as each goods detail is opened
            ServerApi.getGoodsDetailInfo(String.valueOf(uid), proid, new TextHttpResponseHandler() {
                public void onSuccess(int status, Header[] headers, String body) {
                }

                public void onFailure(int status, Header[] headers, String body, Throwable error) {
                }
            });
            // Waiting until the newest history entry is this goods keeps the three records in
            // request order. With the order 1, 4, 2 the trace must read 2, 4, 1, newest first.
            Backend.waitFor(() -> history(uid).size() > 0 && history(uid).get(0) == proid);
        }
        MyTraceActivity trace = open(MyTraceActivity.class, mineTab(), R.id.trace);
        ListView list = ((PullToRefreshListView) trace.findViewById(R.id.trace_list)).getRefreshableView();
        // Waits until the list holds more than its headers and footers.
        Backend.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals(Arrays.asList(title(2), title(4), title(1)), column(list, R.id.goods_describe));
        int first = list.getHeaderViewsCount();
        // The first data row is goods 2, the last one requested, so its detail intent must carry
        // id 2.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("extra_goods_id", 0));

        // right_text clears the whole trace after confirmation, both on screen and in the store.
        trace.findViewById(R.id.right_text).performClick();
        confirm();
        Backend.waitFor(() -> column(list, R.id.goods_describe).isEmpty());
        assertTrue(history(uid).isEmpty());
        ShadowDialog.reset();
        trace.findViewById(R.id.right_text).performClick(); // nothing left to clear: no question
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static List<Integer> history(int uid) {
        List<Integer> out = new ArrayList<>();
        synchronized (st()) {
            // Collects the user's proids in the store's history order, under the lock since the
            // server thread appends to the history.
            for (com.google.gson.JsonObject h : st().history) if (J.i(h, "hsuid") == uid) out.add(J.i(h, "hsproid"));
        }
        return out;
    }

    /**
     * A coupon taken in the first category of the coupon centre must lower that coupon's stock by
     * one and switch its button to taken. It must also be the only entry in my coupons.
     */
    @Test
    public void aCouponTakenInTheCouponCentreIsAmongMyCoupons() {
        Backend.signIn("13900110004", "mine04");
        HomeActivity home = home();
        View page = home.mFragments[0].getView();
        Backend.waitFor(() -> "日版".equals(((TextView) page.findViewById(R.id.day_title)).getText().toString()));
        page.findViewById(R.id.lay_center).performClick();
        ReceiveDiscountActivity centre = Backend.next(ReceiveDiscountActivity.class);
        ListView types = (ListView) centre.findViewById(R.id.receivable_discount_ticket_types);
        // getChildCount counts only laid-out rows, so this waits for the centre's list to be
        // drawn.
        Backend.waitFor(() -> types.getChildCount() > 0);
        ListView shown = (ListView) types.getChildAt(0).findViewById(R.id.receivable_discount_tickets);
        assertEquals(2, shown.getChildCount()); // the category's second coupon (满199减20) shows whole too
        // The second coupon's bottom edge must lie within the nested list's height, so both
        // coupons show uncut.
        assertTrue(shown.getChildAt(1).getBottom() <= shown.getHeight());
        View first = types.getAdapter().getView(0, null, types);
        // The first category row is built fresh from the adapter; its name must be the store's
        // name for category 1.
        assertEquals(st().name(1), ((TextView) first.findViewById(R.id.type_name)).getText().toString());
        ListView coupons = (ListView) first.findViewById(R.id.receivable_discount_tickets);
        View coupon = coupons.getAdapter().getView(0, null, coupons);
        // Stock is read from the store. If it is 10, the row shows 10张可领, and after taking one it
        // shows 9张可领 while the store holds 9.
        int left = st().couponLeft(1);
        assertEquals(Arrays.asList("满50减5", left + "张可领", "立即领取"), Arrays.asList(text(coupon, R.id.discount_deductions),
                text(coupon, R.id.count), text(coupon, R.id.receive_text)));
        ShadowToast.reset();
        coupon.findViewById(R.id.recevie_now).performClick();
        Backend.waitFor(() -> "领券成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Built again after the toast, so the row shows the updated data.
        View taken = coupons.getAdapter().getView(0, null, coupons);
        assertEquals(Arrays.asList((left - 1) + "张可领", "已领取"), Arrays.asList(text(taken, R.id.count), text(taken, R.id.receive_text)));
        assertEquals(left - 1, st().couponLeft(1));

        // The same home is switched to the mine tab rather than the program being restarted.
        home.findViewById(R.id.radio_e).performClick();
        Backend.waitFor(() -> home.mFragments[4].isVisible());
        MyDiscountTicketActivity mine = open(MyDiscountTicketActivity.class, home, R.id.coupon);
        ListView list = (ListView) mine.findViewById(R.id.ticket_list);
        Backend.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // The row must show the deduction, the lower limit and the coupon's validity period.
        assertEquals(Arrays.asList("满50减5", "满50可用", "2024-01-01~2099-12-31"),
                Arrays.asList(text(row, R.id.discount_deductions), text(row, R.id.lower_limit), text(row, R.id.available_date)));
        assertEquals(View.GONE, mine.findViewById(R.id.txt).getVisibility());
    }

    @Test
    public void myCouponsLeaveOutUsedOnesAndSayWhenThereAreNone() {
        int uid = Backend.signIn("13900110008", "mine08");
        synchronized (st()) {
            // The new entry takes its id from the store's nextId, under the lock.
            st().userCoupons.add(J.o("id", st().nextId(), "uid", uid, "couponId", 2, "used", 1, "orderno", "X1", "time", Store.now()));
        }
        MyDiscountTicketActivity mine = open(MyDiscountTicketActivity.class, mineTab(), R.id.coupon);
        TextView none = (TextView) mine.findViewById(R.id.txt);
        Backend.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无优惠券", none.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.ticket_list).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The coupon rows of a category's coupon dialog (nothing opens it in the tree; shown here over the coupon centre). */
    private static ListView categoryCoupons(ReceiveDiscountActivity host, String clfId) {
        // The dialog is built over the given activity for one category id and shown. The wait
        // requires exactly one category row, and the coupon list of a freshly built copy of that
        // row is returned.
        ReceiveDiscountTicketDialog dialog = new ReceiveDiscountTicketDialog(host, clfId);
        dialog.show();
        ListView types = (ListView) dialog.findViewById(R.id.receivable_discount_ticket_types);
        Backend.waitFor(() -> types.getAdapter().getCount() == 1);
        return (ListView) types.getAdapter().getView(0, null, types).findViewById(R.id.receivable_discount_tickets);
    }

    @Test
    public void aCategoryDialogTakesACouponOnceAndAnEmptyStockSaysSo() {
        int uid = Backend.signIn("13900110005", "mine05");
        // Started on its own, only to host the dialogs.
        ReceiveDiscountActivity host = Robolectric.buildActivity(ReceiveDiscountActivity.class).setup().get();
        ListView coupons = categoryCoupons(host, "2");
        assertEquals(Arrays.asList("满100减10"), column(coupons, R.id.discount_deductions));
        ShadowToast.reset();
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.recevie_now).performClick();
        Backend.waitFor(() -> "领券成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(st().userCoupon(uid, 3) != null);
        View taken = coupons.getAdapter().getView(0, null, coupons);
        assertEquals("已领取", text(taken, R.id.receive_text));
        ShadowDialog.reset();
        taken.findViewById(R.id.recevie_now).performClick(); // taken already: no request
        // The dialog record was reset just before, so null means that the tap showed nothing.
        assertNull(ShadowDialog.getLatestDialog());

        // The stock is set to 0 before the dialog is built, so the row reads 0张可领.
        st().setCouponLeft(4, 0);
        ListView none = categoryCoupons(host, "3");
        assertEquals("0张可领", text(none.getAdapter().getView(0, null, none), R.id.count));
        ShadowDialog.reset();
        none.getAdapter().getView(0, null, none).findViewById(R.id.recevie_now).performClick();
        assertEquals("优惠劵已经被领完啦！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(st().userCoupon(uid, 4));
    }

    /**
     * In edit mode a recommendation opens the editor. Choosing its second and third goods and
     * saving must store exactly those two proids as the user's recommendations.
     */
    @Test
    public void editingTheRecommendationsStoresTheChosenGoods() {
        int uid = Backend.signIn("13900110006", "mine06");
        HomeActivity home = home();
        HomePageFragment page = (HomePageFragment) home.mFragments[0];
        Backend.waitFor(() -> "日版".equals(((TextView) page.getView().findViewById(R.id.day_title)).getText().toString()));
        page.getView().findViewById(R.id.left_text).performClick(); // the editing mode of the recommendations
        android.widget.GridView grid = recommendations(page);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        EditRecActivity edit = Backend.next(EditRecActivity.class);
        ListView list = ((PullToRefreshListView) edit.findViewById(R.id.list)).getRefreshableView();
        // Waits until the editor lists every goods in the store's catalogue.
        Backend.waitFor(() -> column(list, R.id.goods_describe).size() == st().allGoods().size());
        List<View> rows = rows(list);
        // Rows are offset by the header count. Header + 1 and header + 2 are the catalogue's
        // second and third goods, matching allGoods indexes 1 and 2 below.
        rows.get(list.getHeaderViewsCount() + 1).performClick();
        rows.get(list.getHeaderViewsCount() + 2).performClick();
        edit.findViewById(R.id.right_text).performClick();
        // Polled because the editor finishes only after saving.
        Backend.waitFor(edit::isFinishing);
        int second = J.i(st().allGoods().get(1), "proid"), third = J.i(st().allGoods().get(2), "proid");
        assertEquals(list(second, third), st().recommends.get(uid));
    }

    /** The daily-recommendations grid of the home list. */
    private static android.widget.GridView recommendations(HomePageFragment page) {
        // Same search as in HomeTest: the adapter item that is a RecResult, with its row inflated
        // fresh, or null while the data has not arrived.
        ListView list = page.mListView.getRefreshableView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof com.elbelix.xiaowan.vo.home.RecResult)
                return (android.widget.GridView) list.getAdapter().getView(i, null, list).findViewById(R.id.recomment_goods_list);
        return null;
    }

    @Test
    public void theRecommendationsEditorWithNothingChosenChangesNothing() {
        int uid = Backend.signIn("13900110007", "mine07");
        // Started directly, not from home.
        EditRecActivity edit = Robolectric.buildActivity(EditRecActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) edit.findViewById(R.id.list)).getRefreshableView();
        Backend.waitFor(() -> !column(list, R.id.goods_describe).isEmpty());
        edit.findViewById(R.id.right_text).performClick();
        // With nothing chosen, saving finishes at once, so no wait is needed, and the store gains
        // no entry for the user.
        assertTrue(edit.isFinishing());
        assertFalse(st().recommends.containsKey(uid));
    }

    @Test
    public void theServiceScreenShowsItsFiveRows() {
        // Only created, not started or resumed; the title and the five rows must already be there
        // after onCreate.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).create().get();
        assertEquals("客服", ((TextView) service.findViewById(R.id.title)).getText().toString());
        assertEquals(5, ((ListView) service.findViewById(R.id.list)).getAdapter().getCount());
        assertFalse(service.isFinishing());
    }
}
