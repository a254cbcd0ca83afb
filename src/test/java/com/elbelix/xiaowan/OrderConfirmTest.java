/*
 * Drives the order confirmation flow against the in-process backend and checks what the screens
 * show and what the server store ends up holding. confirm() builds the starting state through the
 * app's own calls: a signed-in user, one address, claimed coupons and cart goods. It then settles
 * the cart and waits until the confirm screen shows its address and prices. Tests click into the
 * coupon, points and address screens, and back() hands each screen's result to the confirm screen
 * the way the system would. Results are read from view text and from the store's orders, users and
 * cart, and the tests lock the store while they walk its lists.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.info.AddressManagerActivity;
import com.elbelix.xiaowan.activity.order.CashierDesktopActivity;
import com.elbelix.xiaowan.activity.order.ConfirmOrderActivity;
import com.elbelix.xiaowan.activity.order.DiscountTicketActivity;
import com.elbelix.xiaowan.activity.order.TransactionDoneActivity;
import com.elbelix.xiaowan.activity.order.UseWanBiActivity;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.J;

/** Confirm order, coupons, points and pay. A tall screen, so that every category group of the order is laid out. */
@Config(qualifiers = "h1600dp")
public class OrderConfirmTest extends AppTest {

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    static void back(Activity from, Activity to) {
        // Call this only after the sub-screen's click has set its result; the confirm screen's
        // onActivityResult runs at this point, and settle() lets any reload it starts reach the
        // server and come back.
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(), Shadows.shadowOf(from).getResultIntent());
        settle();
    }

    /** Lets the main looper and the network answers run for a moment. */
    static void settle() {
        // Backend.waitFor gets a condition that is already true, so each round gives only the
        // processing that call does, plus a 50 ms sleep: about half a second in all.
        for (int i = 0; i < 10; i++) {
            Backend.waitFor(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, so callers need not declare it.
                throw new RuntimeException(e);
            }
        }
    }

    /** The visible text view showing exactly text, or null. */
    static TextView find(View v, String text) {
        // An invisible or gone view ends the search of its whole subtree, so a visible label under
        // a hidden parent is never returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly; a label that only contains text does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                // The search is depth-first, and the first match in child order wins.
                TextView t = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static String text(Activity a, int id) {
        // This throws if the id is missing from the screen or is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A signed-in user with one address (added by the app's own call), coupons claimed and goods {proid, count} in
     * the cart; settles the whole cart and returns the confirm screen once it has its address and prices.
     */
    static ConfirmOrderActivity confirm(String phone, int[] coupons, int[]... goods) {
        Backend.signIn(phone, "secret1");
        HomeActivity home = CartTest.home();
        String uid = PreferUtils.getUid(home);
        // The address is added through the server call before any screen asks for it, so the
        // confirm screen finds it as the user's only address.
        CartTest.call(home, h -> ServerApi.addUserAddress(uid, "王五", "北京市 北京市 朝阳区", "光华路1号", "13900090900", h));
        // Coupons are claimed by id, one call each, and each call is awaited in turn.
        for (int c : coupons) CartTest.call(home, h -> ServerApi.receiveDiscountTicket(uid, c, h));
        for (int[] g : goods) CartTest.add(home, g[0], g[1]);
        CartTest.cartTab(home, goods.length);
        // The fragment at index 3 holds the settle button that sends the whole cart to the confirm
        // screen.
        home.mFragments[3].getView().findViewById(R.id.settle).performClick();
        ConfirmOrderActivity confirm = Backend.next(ConfirmOrderActivity.class);
        // The address name and the mail price must both be drawn before price assertions run,
        // otherwise they could read an empty field.
        Backend.waitFor(() -> Backend.texts(confirm.getWindow().getDecorView()).contains("王五")
                && ((TextView) confirm.findViewById(R.id.mail_price)).getText().length() > 0);
        settle();
        return confirm;
    }

    /**
     * Returns the first order in the store whose oruid matches, or null when the user has none;
     * callers use the null to show that no order was made.
     */
    static JsonObject lastOrder(int uid) {
        // The store is locked so its order list is not walked while other holders of the same lock
        // change it.
        synchronized (Backend.server.store) {
            for (JsonObject o : Backend.server.store.orders) if (J.i(o, "oruid") == uid) return o;
        }
        return null;
    }

    static int uid(Activity a) {
        // Throws NumberFormatException if the stored uid is empty or not a number.
        return Integer.parseInt(PreferUtils.getUid(a));
    }

    @Test
    public void confirmShowsAddressGroupsAndPricesThenSubmitsWithCouponAndPoints() {
        // Coupons 1 and 2 are claimed; the cart holds 2 of goods 1 and one each of goods 3 and 5,
        // so four pieces in all.
        ConfirmOrderActivity confirm = confirm("13900090101", new int[]{1, 2}, new int[]{1, 2}, new int[]{3, 1}, new int[]{5, 1});
        View root = confirm.getWindow().getDecorView();
        List<String> texts = Backend.texts(root);
        // groups by top category (clothing, then food with its two lines); only the food group reaches a coupon's line
        assertEquals(Arrays.asList("王五", "139****0900", "[默认]", "北京市 北京市 朝阳区 光华路1号", "简衣 纯棉圆领T恤"), texts.subList(2, 7));
        // The food group's two lines come before the coupon row, which follows the whole group.
        assertTrue(texts.indexOf("稻花村 东北大米 5kg") < texts.indexOf("松林记 每日坚果混合装"));
        assertTrue(texts.indexOf("松林记 每日坚果混合装") < texts.indexOf("未使用"));
        assertEquals("¥248.70", text(confirm, R.id.goods_total_price));
        assertEquals("¥0.00", text(confirm, R.id.mail_price));
        // The balance is 200 points and the order earns 25; with no mail cost the payable 248.70
        // equals the goods total.
        assertEquals("200分", text(confirm, R.id.wan_bi_count));
        assertEquals("25分", text(confirm, R.id.score_order));
        // The count follows the label "共": 2 + 1 + 1 = 4 pieces.
        assertEquals("4", texts.get(texts.indexOf("共") + 1));
        assertEquals("248.70", text(confirm, R.id.discounted_total_price));

        ((View) find(root, "未使用").getParent()).performClick();
        DiscountTicketActivity tickets = Backend.next(DiscountTicketActivity.class);
        ListView ticketList = (ListView) tickets.findViewById(R.id.discount_ticket_list);
        Backend.waitFor(() -> ticketList.getChildCount() > 0);
        assertEquals(Arrays.asList("满50减5", "满50可用", "2024-01-01~2099-12-31"), Backend.texts(ticketList));
        ticketList.getChildAt(0).performClick();
        back(tickets, confirm);
        // 248.70 minus the 5.00 coupon gives 243.70.
        assertTrue(Backend.texts(root).contains("满50送5"));
        assertEquals("-¥5.00", text(confirm, R.id.use_coupon));
        assertEquals("243.70", text(confirm, R.id.discounted_total_price));

        confirm.findViewById(R.id.wanibi_layout).performClick();
        UseWanBiActivity points = Backend.next(UseWanBiActivity.class);
        EditText editor = (EditText) points.findViewById(R.id.wanbi_count_editor);
        // 200 points are worth ¥2.00, which is 100 points to the yuan.
        assertEquals("本单最多可用200积分抵¥2.00", editor.getHint().toString());
        editor.setText("150");
        points.findViewById(R.id.right_text).performClick();
        back(points, confirm);
        // 150 points take ¥1.50 off: 243.70 − 1.50 = 242.20.
        assertEquals("已用150积分抵¥1.50", text(confirm, R.id.wan_bi_useful));
        assertEquals("242.20", text(confirm, R.id.discounted_total_price));
        ((View) find(root, "满50送5").getParent()).performClick(); // the coupon chosen again after the points keeps them
        DiscountTicketActivity again = Backend.next(DiscountTicketActivity.class);
        ListView againList = (ListView) again.findViewById(R.id.discount_ticket_list);
        Backend.waitFor(() -> againList.getChildCount() > 0);
        againList.getChildAt(0).performClick();
        back(again, confirm);
        // The total stays 242.20, so picking the coupon again left the points applied.
        assertEquals("242.20", text(confirm, R.id.discounted_total_price));

        confirm.findViewById(R.id.submit_order2).performClick();
        // Submitting closes the confirm screen and opens the cashier.
        Backend.waitFor(confirm::isFinishing);
        CashierDesktopActivity cashier = Backend.next(CashierDesktopActivity.class);
        assertEquals("242.20", text(cashier, R.id.price));
        int uid = uid(confirm);
        JsonObject order = lastOrder(uid);
        assertEquals(cashier.getIntent().getStringExtra(CashierDesktopActivity.EXTRA_ORDER_NO), J.s(order, "ororderno"));
        assertEquals(242.2, J.d(order, "orrealprice"), 0.001);
        // Coupon ids are stored as a comma-terminated list.
        assertEquals("1,", J.s(order, "orcouponid"));
        assertEquals(150, J.i(order, "orwallet"));
        assertEquals(3, J.list(order, "lop").size());
        synchronized (Backend.server.store) {
            // 200 − 150 = 50: the points leave the balance at submit, before any payment.
            assertEquals(50, J.i(Backend.server.store.user(uid), "uscore"));
            // Every cart line of this user is gone once the order is made.
            for (JsonObject l : Backend.server.store.cart) assertTrue(J.i(l, "userid") != uid);
        }
    }

    @Test
    public void payAnswersUnpaidUntilThePaymentIsMadeThenShowsTransactionDone() {
        ConfirmOrderActivity confirm = confirm("13900090102", new int[0], new int[]{3, 1});
        confirm.findViewById(R.id.submit_order2).performClick();
        Backend.waitFor(confirm::isFinishing);
        CashierDesktopActivity cashier = Backend.next(CashierDesktopActivity.class);
        String orderno = J.s(lastOrder(uid(confirm)), "ororderno");

        cashier.findViewById(R.id.lay_weixin).performClick();
        // The WeChat answer is a toast shown at once, with no network round trip.
        assertEquals("该版本不支持微信支付，请升级微信", ShadowToast.getTextOfLatestToast());
        cashier.findViewById(R.id.alipay_btn).performClick();
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cashier.isFinishing());
        // A failed Alipay attempt leaves the order unpaid (status 1) and the cashier open.
        assertEquals(1, J.i(Backend.server.store.order(orderno), "orstatus"));

        // Once the store marks the order paid, the same button finishes the cashier and opens the
        // done screen.
        Backend.server.store.markPaid(orderno);
        cashier.findViewById(R.id.alipay_btn).performClick();
        Backend.waitFor(cashier::isFinishing);
        TransactionDoneActivity done = Backend.next(TransactionDoneActivity.class);
        assertTrue(Backend.texts(done.getWindow().getDecorView()).containsAll(Arrays.asList("付款成功", "查看订单")));
    }

    @Test
    public void pointsAreCappedByBalanceAndShareAndBelowTheMinimumTheStandInRefuses() {
        ConfirmOrderActivity confirm = confirm("13900090103", new int[0], new int[]{3, 1});
        confirm.findViewById(R.id.wanibi_layout).performClick();
        UseWanBiActivity points = Backend.next(UseWanBiActivity.class);
        EditText editor = (EditText) points.findViewById(R.id.wanbi_count_editor);
        // 10% of 49.90 is 499 points, the balance 200 is less
        assertEquals("本单最多可用200积分抵¥2.00", editor.getHint().toString());
        // One point over the cap is refused with a toast, and the screen stays open.
        editor.setText("201");
        points.findViewById(R.id.right_text).performClick();
        assertEquals("您本次最多可以使用200积分", ShadowToast.getTextOfLatestToast());
        assertFalse(points.isFinishing());
        editor.setText("99999999999"); // more digits than an int holds
        // The toast is reset so the next assertion cannot pass on the previous one.
        ShadowToast.reset();
        points.findViewById(R.id.right_text).performClick();
        assertEquals("您本次最多可以使用200积分", ShadowToast.getTextOfLatestToast());
        // An empty field asks for confirmation in a dialog instead of showing a toast.
        editor.setText("");
        points.findViewById(R.id.right_text).performClick();
        assertEquals("您没有填写积分，确定不使用积分抵扣吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString());
        // Cancelling the dialog leaves the points screen open for a new entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancle).performClick();
        editor.setText("50");
        points.findViewById(R.id.right_text).performClick();
        back(points, confirm);
        // 50 points take ¥0.50 off: 49.90 − 0.50 = 49.40.
        assertEquals("49.40", text(confirm, R.id.discounted_total_price));

        confirm.findViewById(R.id.submit_order2).performClick();
        // The confirm screen accepts 50 points, but the server refuses the submit because 50 is
        // below its minimum.
        Backend.waitFor(() -> "万币使用数量低于万币最低使用数量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, lastOrder(uid(confirm)));
        // No order is stored and the single cart line of goods 3 is still there.
        assertEquals(1, CartTest.stored(uid(confirm), 3));
    }

    @Test
    public void theOrderGoesToTheChosenAddressAndPaysMailBelowTheFreeShippingLine() {
        ConfirmOrderActivity confirm = confirm("13900090104", new int[0], new int[]{12, 1});
        // 29.90 is below the 99 free-shipping line and this goods carries mail
        assertEquals("¥10.00", text(confirm, R.id.mail_price));
        // 29.90 + 10.00 mail = 39.90.
        assertEquals("39.90", text(confirm, R.id.discounted_total_price));
        // A second address is added while the confirm screen is open; the screen keeps showing the
        // first until the chooser's result arrives.
        CartTest.call(confirm, h -> ServerApi.addUserAddress("", "赵六", "天津市 天津市 和平区", "南京路9号", "13900090901", h));

        confirm.findViewById(R.id.header_layout).performClick();
        AddressManagerActivity addresses = Backend.next(AddressManagerActivity.class);
        ListView list = (ListView) addresses.findViewById(R.id.address_list);
        Backend.waitFor(() -> list.getChildCount() == 2);
        // The row order is not assumed; the row is chosen by its text.
        list.getChildAt(Backend.texts(list.getChildAt(0)).contains("赵六") ? 0 : 1).performClick();
        back(addresses, confirm);
        assertTrue(Backend.texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("赵六", "天津市 天津市 和平区 南京路9号")));

        confirm.findViewById(R.id.submit_order2).performClick();
        Backend.waitFor(confirm::isFinishing);
        JsonObject order = lastOrder(uid(confirm));
        // The order records the chosen receiver and phone, the 10.00 mail cost and the 39.90
        // price.
        assertEquals("赵六", J.s(order, "orreceivename"));
        assertEquals("13900090901", J.s(order, "orreceiveno"));
        assertEquals(10, J.d(order, "ormailprice"), 0.001);
        assertEquals(39.9, J.d(order, "orrealprice"), 0.001);
    }
}
