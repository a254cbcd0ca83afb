/*
 * Exercises the wallet screens reached from the mine tab against the test backend, whose store is
 * both seeded and read back. seller builds the state first: a buyer completes one order and pays
 * another, then a seller is signed in, linked as inviter and approved. coffers then opens the
 * wallet, and each test opens a sub-screen with AccountTest.open, fills forms with
 * AccountTest.type, and checks both the texts shown and the records stored. Each test passes its
 * own digit to seller and card, so users and cards never clash.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.custom.widget.view.SlideView;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.coffers.At_Add_new_Withdrawal_Way;
import com.elbelix.xiaowan.activity.coffers.At_Apply_For;
import com.elbelix.xiaowan.activity.coffers.At_Have_Withdrawal;
import com.elbelix.xiaowan.activity.coffers.At_My_Wthdrawal_Way;
import com.elbelix.xiaowan.activity.coffers.At_Payments_Details;
import com.elbelix.xiaowan.activity.coffers.At_To_Trade;
import com.elbelix.xiaowan.activity.coffers.At_User_Withdrawal;
import com.elbelix.xiaowan.activity.coffers.MyCoffersActivity;
import com.elbelix.xiaowan.activity.info.WithdrawDetailActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import stubserver.J;
import stubserver.Store;

/** The wallet ("my coffers") from the mine tab: balance and records, withdrawal accounts, withdrawals, tutor application. */
public class CoffersTest extends AppTest {
    /** A card of the catalogue's 中国农业银行 BIN, one per test (a card may be bound once), shown as "890" + n. */
    static String card(String n) {
        // With a one-character n the number has 19 digits, the length fillCard needs. Its last
        // four digits are 890 then n, for example 8902.
        return "622848001234567890" + n;
    }



    /** Waits for the stand-in's answer to an app call made through ServerApi. */
    private static void call(Activity screen, Consumer<HttpResponseHander<Callback>> api) {
        // A one-element flag the anonymous handler can set. A failure throws, so the test stops
        // instead of waiting.
        final boolean[] done = new boolean[1];
        api.accept(new HttpResponseHander<Callback>(screen, Callback.class) {
            @Override
            public void onSuccess(Callback object) {
                done[0] = true;
            }

            @Override
            public void onFailure(int errorCode) {
                throw new AssertionError("errorCode " + errorCode);
            }
        });
        Backend.waitFor(() -> done[0]);
    }

    /**
     * A buyer invited by an approved "亲友" seller received an order of 2 x goods 3 (the seller's income: 5.00) and has
     * one of 1 x goods 3 paid (trading: 2.50). The seller is then signed in; returns the seller's uId.
     */
    static int seller(String n) {
        Store st = Backend.server.store;
        // Orders are placed and moved on while the buyer is signed in. Phone numbers end in n then
        // 1 for the buyer and n then 2 for the seller, giving two fresh users per n.
        int buyer = Backend.signIn("139001400" + n + "1", "secret1");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // done is 2 x goods 3 and trading is 1 x goods 3. The bare Activity only hosts the
        // response handlers.
        String done = OrderTest.order(screen, 3, 2), trading = OrderTest.order(screen, 3, 1);
        // done is marked paid and shipped in the store before the app's status calls move it to 4
        // and then 5. trading is only paid.
        st.markPaid(done);
        st.markShipped(done);
        st.markPaid(trading);
        call(screen, h -> ServerApi.updateOrderStatus("", done, 4, h));
        call(screen, h -> ServerApi.updateOrderStatus("", done, 5, h));

        int seller = Backend.signIn("139001400" + n + "2", "secret2");
        // The inviter link is set before the application is sent and then decided as approved with
        // an empty note.
        st.setInviter(buyer, seller);
        call(screen, h -> ServerApi.submiApplyInfo("", "139001400" + n + "2", "wx" + n, "王五", h));
        st.decide("seller", seller, true, "");
        return seller;
    }

    static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Mine tab -> "我的钱包": the wallet screen with its numbers loaded. */
    static MyCoffersActivity coffers() {
        // The started-activity queue is drained so the next peek sees only the wallet.
        HomeActivity home = OrderTest.mineTab();
        while (app().getNextStartedActivity() != null) ; // the home screen's permission request
        home.findViewById(R.id.agent_apply).performClick();
        // Polled rather than read at once, then taken as MyCoffersActivity.
        Backend.waitFor(() -> app().peekNextStartedActivity() != null);
        MyCoffersActivity c = Backend.next(MyCoffersActivity.class);
        Backend.waitFor(() -> !c.mDialog.isShowing()); // the wallet's numbers have arrived
        return c;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity a, String text) {
        return OrderTest.find(OrderTest.root(a), text) != null;
    }

    /** Fills the add-card form; the bank field is filled by the stand-in's card check once 19 digits are typed. */
    static void fillCard(At_Add_new_Withdrawal_Way add, String cardNo) {
        AccountTest.type(add, R.id.et_uNickName, "王五");
        AccountTest.type(add, R.id.et_account, cardNo);
        // The bank name is never typed; once it is filled, the card check has answered.
        Backend.waitFor(() -> text(add, R.id.et_bank_name).length() > 0);
    }

    /** The result an add-card screen set, delivered back to the screen that started it. */
    static void returnTo(Activity from, Activity done) {
        // Hands the add screen's result code and intent to its starter as on a real return, which
        // is what makes the ways list reload.
        Shadows.shadowOf(from).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
    }

    /** The user's own withdrawal account, added through the add-card screen. */
    static void addCard(String cardNo) {
        // Built with no starter, so no result is passed on; finishing shows the card was saved.
        At_Add_new_Withdrawal_Way add = Robolectric.buildActivity(At_Add_new_Withdrawal_Way.class).setup().get();
        fillCard(add, cardNo);
        add.findViewById(R.id.submit_btn).performClick();
        Backend.waitFor(add::isFinishing);
    }

    static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        // Down at x=400, then nine moves from x=360 to 40, timed 40 to 360 ms later, then up at
        // x=40 after 400 ms. That is a 360-pixel drag to the left at y=20.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 20, 0));
        for (int x = 360; x >= 40; x -= 40)
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - x, MotionEvent.ACTION_MOVE, x, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 40, 20, 0));
        Backend.waitFor(() -> true);
    }

    @Test
    public void coffersShowTheBalanceTotalsAndRecords() {
        // seller gives income 5.00 from two of goods 3, trading 2.50 from the paid one, and
        // nothing withdrawn yet.
        seller("1");
        MyCoffersActivity c = coffers();
        assertEquals("5.00", text(c, R.id.withdrawal));
        assertEquals("2.50", text(c, R.id.tv_trade));
        assertEquals("0.00", text(c, R.id.tv_withdrawal));

        // The payments detail lists +5.00 with a first-level promotion fee record. The trading
        // list shows +2.50 for the order still waiting to ship.
        At_Payments_Details details = AccountTest.open(At_Payments_Details.class, c, R.id.rel_payments_details);
        Backend.waitFor(() -> shows(details, "+5.00"));
        assertTrue(Backend.texts(OrderTest.root(details)).stream().anyMatch(s -> s.endsWith("推广费（1级）")));

        At_To_Trade trade = AccountTest.open(At_To_Trade.class, c, R.id.rel_trade);
        Backend.waitFor(() -> shows(trade, "+2.50"));
        assertTrue(shows(trade, "待发货"));
    }

    @Test
    public void withdrawalWaysAddACheckedCardAndSlideToDeleteIt() {
        int uid = seller("2");
        At_My_Wthdrawal_Way ways = AccountTest.open(At_My_Wthdrawal_Way.class, coffers(), R.id.rel_withdrawal_way);
        At_Add_new_Withdrawal_Way add = AccountTest.open(At_Add_new_Withdrawal_Way.class, ways, R.id.tv_submit_withdrawal);
        // The prefix is recognised and the bank field shows bank and card kind. Submitting toasts
        // success, closes the screen and stores the card under the seller's uid.
        fillCard(add, card("2"));
        assertEquals("中国农业银行-借记卡", text(add, R.id.et_bank_name));
        assertEquals("添加成功", AccountTest.clickForToast(add, R.id.submit_btn));
        assertTrue(add.isFinishing());
        JsonObject card = Backend.server.store.bankCards.get(Backend.server.store.bankCards.size() - 1);
        assertEquals(uid, J.i(card, "uid"));
        assertEquals(card("2"), J.s(card, "cardNo"));

        // After the result, the ways list reloads and shows the card's last four digits, bank and
        // kind.
        returnTo(ways, add);
        ListView list = (ListView) ways.findViewById(R.id.lv_xlistview);
        Backend.waitFor(() -> shows(ways, "8902"));
        assertTrue(shows(ways, "中国农业银行"));
        assertTrue(shows(ways, "借记卡"));

        // The only card's row is slid open and its delete holder tapped. The dialog's confirm then
        // removes it from the store and the list.
        SlideView row = (SlideView) list.getChildAt(0);
        swipeLeft(row);
        assertEquals(SlideView.SLIDE_STATUS_ON, row.getStatus());
        row.findViewById(R.id.holder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitFor(() -> "删除成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(Backend.server.store.bankCards.stream().anyMatch(c -> J.i(c, "uid") == uid));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void withdrawToAChosenCardLowersTheBalanceAndIsListed() {
        int uid = seller("3");
        // Two cards in this order. The withdraw screen preselects the first, ending 0003, and the
        // test switches to the second.
        addCard("6222020012345670003");
        addCard(card("3"));
        MyCoffersActivity c = coffers();
        At_User_Withdrawal w = AccountTest.open(At_User_Withdrawal.class, c, R.id.rel_withdrawal_money);
        Backend.waitFor(() -> text(w, R.id.tv_account).length() > 0);
        assertEquals("¥5.00", text(w, R.id.tv_balance));
        assertEquals("中国工商银行-借记卡（0003）", text(w, R.id.tv_account));

        w.findViewById(R.id.lin_account).performClick(); // the account list drops down; the user picks the second
        // The account list is in the application's latest popup window; its rows are polled until
        // both cards show.
        ListView accounts = (ListView) app().getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop_account);
        Backend.waitFor(() -> accounts.getChildCount() == 2);
        ((View) accounts.getChildAt(1).findViewById(R.id.ad_tv_account).getParent()).performClick(); // a tap on the card's text
        assertEquals("中国农业银行-借记卡（8903）", text(w, R.id.tv_account));
        // Withdrawing 3 to the card ending 8903 closes the screen and opens a detail with bank and
        // amount.
        AccountTest.type(w, R.id.tv_withdrawal_money, "3");
        w.findViewById(R.id.submint_btn).performClick();
        Backend.waitFor(w::isFinishing);

        WithdrawDetailActivity detail = Backend.next(WithdrawDetailActivity.class);
        assertEquals("中国农业银行-借记卡(8903)", text(detail, R.id.withdrawal_bank));
        assertEquals("¥3.00", text(detail, R.id.withdrawal_count));
        // The store's first withdrawal is this one, for this seller and card, with amount 3.0
        // compared exactly.
        JsonObject made = Backend.server.store.withdrawals.get(0);
        assertEquals(uid, J.i(made, "uid"));
        assertEquals(card("3"), J.s(made, "cardNo"));
        assertEquals(3.0, J.d(made, "money"), 0);

        // The wallet, still open, refreshes: balance 5.00 - 3.00 = 2.00, and withdrawn 3.00.
        Backend.waitFor(() -> "2.00".equals(text(c, R.id.withdrawal)));
        assertEquals("3.00", text(c, R.id.tv_withdrawal));
        // The withdrawn list shows -3.00, awaiting review.
        At_Have_Withdrawal have = AccountTest.open(At_Have_Withdrawal.class, c, R.id.rel_withdrawal);
        Backend.waitFor(() -> shows(have, "-3.00"));
        assertTrue(shows(have, "待审核"));
        assertTrue(shows(have, "银联提现"));
    }

    /** A payment-app account (Alipay, type 2) is a phone number, not a card: it shows whole and takes the withdrawal. */
    @Test
    public void withdrawToAnAlipayAccount() {
        int uid = seller("7");
        Store st = Backend.server.store;
        // The account goes straight into the store under its lock with the next id. Type "2" marks
        // the payment-app kind.
        synchronized (st) {
            st.bankCards.add(J.o("id", st.nextId(), "uid", uid, "type", "2", "userName", "王五", "cardNo", "13900140071",
                    "bankAccountname", "支付宝", "bankLogo", ""));
        }
        At_User_Withdrawal w = AccountTest.open(At_User_Withdrawal.class, coffers(), R.id.rel_withdrawal_money);
        Backend.waitFor(() -> text(w, R.id.tv_account).length() > 0);
        // The label joins account name and whole number, without the bracketed last four digits
        // cards get.
        assertEquals("支付宝13900140071", text(w, R.id.tv_account));
        AccountTest.type(w, R.id.tv_withdrawal_money, "1");
        w.findViewById(R.id.submint_btn).performClick();
        Backend.waitFor(w::isFinishing);
        assertEquals("13900140071", J.s(st.withdrawals.get(0), "cardNo"));
    }

    @Test
    public void withdrawalNeedsAnAccountAndAnAmountWithinTheBalance() {
        seller("4");
        MyCoffersActivity c = coffers();
        // With no account yet, an amount alone is refused.
        At_User_Withdrawal none = AccountTest.open(At_User_Withdrawal.class, c, R.id.rel_withdrawal_money);
        AccountTest.type(none, R.id.tv_withdrawal_money, "1");
        assertEquals("请选择提现账号", AccountTest.clickForToast(none, R.id.submint_btn));

        addCard(card("4"));
        // A fresh withdraw screen loads the new card; an empty amount is then refused.
        At_User_Withdrawal w = AccountTest.open(At_User_Withdrawal.class, c, R.id.rel_withdrawal_money);
        Backend.waitFor(() -> text(w, R.id.tv_account).length() > 0);
        assertEquals("请输入提现额", AccountTest.clickForToast(w, R.id.submint_btn));

        int before = Backend.server.store.withdrawals.size();
        // 5.01 is one cent over the 5.00 balance. It is refused, no withdrawal is stored, the
        // screen stays open and nothing new starts.
        AccountTest.type(w, R.id.tv_withdrawal_money, "5.01");
        assertEquals("参数错误", AccountTest.clickForToast(w, R.id.submint_btn));
        assertEquals(before, Backend.server.store.withdrawals.size());
        assertFalse(w.isFinishing());
        assertNull(app().peekNextStartedActivity());
    }

    @Test
    public void aCardMustBeKnownAndNotBoundTwice() {
        seller("5");
        addCard(card("5"));
        At_Add_new_Withdrawal_Way add = Robolectric.buildActivity(At_Add_new_Withdrawal_Way.class).setup().get();
        // An empty form asks for the account name first.
        assertEquals("请输入您的户名", AccountTest.clickForToast(add, R.id.submit_btn));
        AccountTest.type(add, R.id.et_uNickName, "王五");
        ShadowToast.reset();
        // A 19-digit number with an unknown prefix is rejected once typed. The reset just before
        // makes the poll wait for this new toast.
        AccountTest.type(add, R.id.et_account, "9999990012345678901");
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("银行卡错误", ShadowToast.getTextOfLatestToast());

        // Toasts are cleared after the 11 digits are typed, so the length toast that follows comes
        // from moving focus to the bank field.
        AccountTest.type(add, R.id.et_account, "62284800123");
        ShadowToast.reset();
        add.findViewById(R.id.et_bank_name).requestFocus();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("银行卡位数不对", ShadowToast.getTextOfLatestToast());

        // The card bound at the start is known, so the bank name fills, but binding it again is
        // refused and the screen stays.
        AccountTest.type(add, R.id.et_account, card("5"));
        Backend.waitFor(() -> text(add, R.id.et_bank_name).length() > 0);
        assertEquals("该银行卡/账号已被绑定", AccountTest.clickForToast(add, R.id.submit_btn));
        assertFalse(add.isFinishing());
    }

    @Test
    public void aSellerWithEnoughPointsAppliesToBeATutor() {
        int uid = seller("6");
        MyCoffersActivity c = coffers();
        // A new seller lacks the points, so the tutor entry only shows a dialog.
        c.findViewById(R.id.rel_apply_for).performClick();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("积分未达标，暂不能申请导师功能", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // After 500 points are added, the same tap opens the form, prefilled with the seller's
        // name.
        Backend.server.store.addScore(uid, "购物赠送", 500);
        c.findViewById(R.id.rel_apply_for).performClick();
        Backend.waitFor(() -> app().peekNextStartedActivity() != null);
        At_Apply_For apply = Backend.next(At_Apply_For.class);
        assertTrue(shows(apply, "王五"));
        // Age is asked for first. With all eight fields filled, paired by index below, the
        // agreement box must still be ticked.
        assertEquals("请填写年龄", AccountTest.clickForToast(apply, R.id.submit));
        int[] fields = {R.id.age, R.id.city, R.id.job, R.id.specialty, R.id.education, R.id.like, R.id.social, R.id.income};
        String[] values = {"30", "北京", "教师", "写作", "本科", "读书", "微信", "5000"};
        for (int i = 0; i < fields.length; i++) AccountTest.type(apply, fields[i], values[i]);
        assertEquals("请确认阅读导师申请协议", AccountTest.clickForToast(apply, R.id.submit));
        apply.findViewById(R.id.check_icon).performClick();
        apply.findViewById(R.id.submit).performClick();
        // The store keeps the application under tutor: plus the uid, with its _state and the work
        // city from the form.
        Backend.waitFor(() -> Backend.server.store.applications.containsKey("tutor:" + uid));
        assertEquals(3, J.i(Backend.server.store.applications.get("tutor:" + uid), "_state"));
        assertEquals("北京", J.s(Backend.server.store.applications.get("tutor:" + uid), "workCity"));
    }
}
