package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.info.AddAddressActivity;
import com.elbelix.xiaowan.activity.order.CashierDesktopActivity;
import com.elbelix.xiaowan.activity.order.ConfirmOrderActivity;
import com.elbelix.xiaowan.activity.order.DiscountTicketActivity;
import com.elbelix.xiaowan.activity.order.TransactionDoneActivity;
import com.elbelix.xiaowan.activity.order.UseWanBiActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderConfirmTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void permission() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    static void claim(Activity screen, int couponId) {
        final boolean[] done = new boolean[1];
        ServerApi.receiveDiscountTicket(PreferUtils.getUid(screen), couponId, new HttpResponseHander<Callback>(screen, Callback.class) {
            public void onSuccess(Callback o) {
                done[0] = true;
            }

            public void onFailure(int e) {
                throw new AssertionError("errorCode " + e);
            }
        });
        Backend.waitFor(() -> done[0]);
    }

    /** Hands a finished screen's result to the screen that started it, as the system does. */
    static void back(Activity from, Activity to) {
        Shadows.shadowOf(to).receiveResult(from.getIntent(), Shadows.shadowOf(from).getResultCode(), Shadows.shadowOf(from).getResultIntent());
    }

    static void settle() {
        for (int i = 0; i < 10; i++) {
            Backend.waitFor(() -> true);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    @Test
    public void probe() {
        Backend.signIn("13900090101", "secret1");
        HomeActivity home = CartTest.home();
        CartTest.add(home, 1, 2);
        CartTest.add(home, 3, 1);
        CartTest.add(home, 5, 1);
        claim(home, 1);
        claim(home, 2);
        CartTest.cartTab(home, 3);
        home.mFragments[3].getView().findViewById(R.id.settle).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AddAddressActivity add = Backend.next(AddAddressActivity.class);
        ((TextView) add.findViewById(R.id.custom_name)).setText("王五");
        ((TextView) add.findViewById(R.id.phone_number)).setText("13900090102");
        add.findViewById(R.id.location).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.android.custom.widget.R.id.save).performClick();
        ((TextView) add.findViewById(R.id.location_detail)).setText("光华路1号");
        add.findViewById(R.id.right_text).performClick();
        Backend.waitFor(add::isFinishing);
        ConfirmOrderActivity confirm = Backend.next(ConfirmOrderActivity.class);
        settle();
        View root = confirm.getWindow().getDecorView();
        System.out.println("CONFIRM " + Backend.texts(root));
        TextView coupon = OrderTest.find(root, "未使用");
        ((View) coupon.getParent()).performClick();
        DiscountTicketActivity tickets = Backend.next(DiscountTicketActivity.class);
        ListView tl = (ListView) tickets.findViewById(R.id.discount_ticket_list);
        Backend.waitFor(() -> tl.getChildCount() > 0);
        System.out.println("TICKETS " + Backend.texts(tl));
        tl.getChildAt(0).performClick();
        back(tickets, confirm);
        settle();
        System.out.println("AFTER COUPON " + Backend.texts(root));
        confirm.findViewById(R.id.wanibi_layout).performClick();
        UseWanBiActivity coins = Backend.next(UseWanBiActivity.class);
        System.out.println("COINS " + Backend.texts(coins.getWindow().getDecorView()));
        ((TextView) coins.findViewById(R.id.wanbi_count_editor)).setText("150");
        coins.findViewById(R.id.right_text).performClick();
        back(coins, confirm);
        settle();
        System.out.println("AFTER COINS " + Backend.texts(root));
        confirm.findViewById(R.id.submit_order2).performClick();
        Backend.waitFor(confirm::isFinishing);
        CashierDesktopActivity cashier = Backend.next(CashierDesktopActivity.class);
        System.out.println("CASHIER " + Backend.texts(cashier.getWindow().getDecorView()) + Backend.server.store.orders + Backend.server.store.cart);
        cashier.findViewById(R.id.lay_weixin).performClick();
        System.out.println("WX " + ShadowToast.getTextOfLatestToast());
        cashier.findViewById(R.id.alipay_btn).performClick();
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Backend.server.store.markPaid(CashierDesktopActivity.orderNo);
        cashier.findViewById(R.id.alipay_btn).performClick();
        Backend.waitFor(cashier::isFinishing);
        TransactionDoneActivity done = Backend.next(TransactionDoneActivity.class);
        System.out.println("DONE " + Backend.texts(done.getWindow().getDecorView()));
    }
}
