/*
 * Checks the coin screens against the test backend. Scores are added straight to the store,
 * screens are built with Robolectric or reached from the mine tab, and their totals, record rows
 * and rule texts are compared with the store's. rule reads a type's text from the store's coin
 * rule, so expectations follow what the store holds. One test sets the server down to reach the
 * network-error path and restores the flag in a finally block.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.BonusActivity;
import com.elbelix.xiaowan.activity.DrawLotteryActivity;
import com.elbelix.xiaowan.activity.IntegrationDetailActivity;
import com.elbelix.xiaowan.activity.ReceiveWabBiActivity;
import com.elbelix.xiaowan.activity.mine.MyWanbiActivity;
import com.elbelix.xiaowan.dialog.CoinRulesDialog;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.OrderCouponResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.J;
import stubserver.Store;

/** Coins: my coins and their rules, the coin detail, taking coins, and the lottery and bonus screens. */
public class CoinsTest extends AppTest {


    static Store st() {
        return Backend.server.store;
    }

    static String rule(String type) {
        return J.s(st().coinRule().getAsJsonObject("texts"), type);
    }

    /** Each record row as "name value" below the list's header. */
    static List<String> records(ListView list) {
        List<String> out = new ArrayList<>();
        // Skips header and footer positions and builds each row with getView and no recycled view,
        // so rows not laid out are read too. For example, one header plus three records yields
        // three strings.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(R.id.tv_srName)).getText() + " " + ((TextView) row.findViewById(R.id.tv_value)).getText());
        }
        return out;
    }

    static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void myCoinsShowTheTotalTheRecordsAndBothRules() {
        // Signing in yields a +200 registration record. With +30 and -100 the total is 130, and
        // records come newest first.
        int uid = Backend.signIn("13900110101", "coin01");
        synchronized (st()) {
            st().addScore(uid, "购物赠送", 30);
            st().addScore(uid, "订单抵扣", -100);
        }
        // nothing in the tree opens this screen: started as the manifest allows
        MyWanbiActivity coins = Robolectric.buildActivity(MyWanbiActivity.class).setup().get();
        ListView list = (ListView) coins.findViewById(R.id.list);
        Backend.waitFor(() -> "130".equals(text(coins, R.id.wanbi_count)));
        assertEquals(Arrays.asList("订单抵扣 -100", "购物赠送 +30", "注册赠送 +200"), records(list));

        coins.findViewById(R.id.get_rules).performClick();
        // The rule popup is read through the application shadow's latest popup window, polled
        // until one exists.
        Backend.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(Arrays.asList("积分领取规则", rule("2")),
                Arrays.asList(text(popup.getContentView(), R.id.tv_coinRule_title), text(popup.getContentView(), R.id.tv_coinRule)));
        // Tapping the confirm text closes the popup; the use-rules button then reshows the same
        // popup with the spending title and type 3's text.
        popup.getContentView().findViewById(R.id.tv_iKnow).performClick();
        assertFalse(popup.isShowing());
        coins.findViewById(R.id.use_rules).performClick();
        Backend.waitFor(popup::isShowing);
        assertEquals(Arrays.asList("积分花费规则", rule("3")),
                Arrays.asList(text(popup.getContentView(), R.id.tv_coinRule_title), text(popup.getContentView(), R.id.tv_coinRule)));

        coins.findViewById(R.id.income_detail).performClick();
        Backend.next(IntegrationDetailActivity.class);
    }

    @Test
    public void theCoinDetailFromTheMineTabListsTheRecordsAndShowsTheUseRule() {
        int uid = Backend.signIn("13900110102", "coin02");
        synchronized (st()) {
            st().addScore(uid, "购物赠送", 12);
        }
        IntegrationDetailActivity detail = MineListsTest.open(IntegrationDetailActivity.class, MineListsTest.mineTab(), R.id.wanbi);
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.list)).getRefreshableView();
        // 200 from registration plus 12 gives 212, and txt stays gone on this screen.
        Backend.waitFor(() -> "212".equals(text(detail, R.id.wanbi_count)));
        assertEquals(Arrays.asList("购物赠送 +12", "注册赠送 +200"), records(list));
        assertEquals(View.GONE, detail.findViewById(R.id.txt).getVisibility());

        // Here the use rule comes in a titled AlertDialog, not a popup.
        detail.findViewById(R.id.use_rules).performClick();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("积分使用规则", Shadows.shadowOf(d).getTitle().toString());
        assertEquals(rule("3"), Shadows.shadowOf(d).getMessage().toString());
    }

    @Test
    public void theOrderCoinRulesDialogExplainsTheStandInsRule() {
        Backend.signIn("13900110103", "coin03");
        MyWanbiActivity host = Robolectric.buildActivity(MyWanbiActivity.class).setup().get();
        // Holds the answer outside the handler. It stays null if the request fails, since
        // onFailure does nothing.
        final OrderCouponResult[] got = new OrderCouponResult[1];
        // the order screen's own request; its answer fills the dialog as ConfirmOrderActivity does
        ServerApi.queryDiscountTickets("", "1", new HttpResponseHander<OrderCouponResult>(host, OrderCouponResult.class) {
            @Override
            public void onSuccess(Callback result) {
                // The handler was built for OrderCouponResult, so the Callback it gets is cast
                // back to that type.
                got[0] = (OrderCouponResult) result;
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
        Backend.waitFor(() -> got[0] != null);
        CoinRulesDialog dialog = new CoinRulesDialog(host);
        dialog.setCoinRulesInfo(got[0].coinrule);
        dialog.show();
        // Both lines are formatted from the coinrule the backend answered: a 100-point minimum, a
        // 10.0% cap per order, and 1 point worth 0.01.
        assertEquals("1.拥有积分数量大于100个(含);\n积分支付数量不得超过每笔订单应付金额的10.0%;", text(dialog.getWindow().getDecorView(), R.id.condition_describe));
        assertEquals("1.1个积分抵0.01元", text(dialog.getWindow().getDecorView(), R.id.use_count_describe));
        dialog.findViewById(R.id.know_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void takingCoinsShowsTheRulesOfTheAskedTypeOrOfTypeOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveWabBiActivity.class).putExtra(ReceiveWabBiActivity.TYPE, 2);
        ReceiveWabBiActivity take = Robolectric.buildActivity(ReceiveWabBiActivity.class, intent).setup().get();
        assertEquals("领积分", text(take, R.id.title));
        Backend.waitFor(() -> rule("2").equals(text(take, R.id.rules)));

        // Without the extra, the screen falls back to type 1's text.
        ReceiveWabBiActivity plain = Robolectric.buildActivity(ReceiveWabBiActivity.class).setup().get();
        Backend.waitFor(() -> rule("1").equals(text(plain, R.id.rules)));

        ShadowToast.reset();
        // The same intent is reused with TYPE 9. That type toasts a parameter error and leaves the
        // rules view at its placeholder.
        ReceiveWabBiActivity unknown = Robolectric.buildActivity(ReceiveWabBiActivity.class, intent.putExtra(ReceiveWabBiActivity.TYPE, 9)).setup().get();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertEquals("规则", text(unknown, R.id.rules));
    }

    @Test
    public void withTheServerDownMyCoinsSayTheNetworkIsBad() {
        Backend.signIn("13900110104", "coin04");
        // With the server down, the screen only toasts a network error and lists nothing. finally
        // clears the flag even if an assertion fails.
        Backend.server.down = true;
        try {
            ShadowToast.reset();
            MyWanbiActivity coins = Robolectric.buildActivity(MyWanbiActivity.class).setup().get();
            Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("请检查网络连接状况！", ShadowToast.getTextOfLatestToast());
            assertEquals(0, records((ListView) coins.findViewById(R.id.list)).size());
        } finally {
            Backend.server.down = false;
        }
    }

    @Test
    public void theLotteryAndBonusScreensShowTheirTitlesAndEmptyLists() {
        DrawLotteryActivity lottery = Robolectric.buildActivity(DrawLotteryActivity.class).setup().get();
        assertEquals("抽奖消息", text(lottery, R.id.title));
        assertEquals(0, ((ListView) lottery.findViewById(R.id.list)).getAdapter().getCount());

        BonusActivity bonus = Robolectric.buildActivity(BonusActivity.class).setup().get();
        assertEquals("导师奖金", text(bonus, R.id.title));
        ListView list = ((PullToRefreshListView) bonus.findViewById(R.id.list_bonus)).getRefreshableView();
        // The bonus list sits in a pull-to-refresh view. Header and footer views are subtracted so
        // only data rows count, whereas the lottery adapter is compared with 0 directly.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
