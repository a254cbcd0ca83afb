package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.info.AddAddressActivity;
import com.elbelix.xiaowan.activity.order.ConfirmOrderActivity;
import com.elbelix.xiaowan.fragment.home.ShoppingCarFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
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
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void probe() {
        Backend.signIn("13900090101", "secret1");
        HomeActivity home = CartTest.home();
        OrderTestAdd.add(home, 1, 2);
        OrderTestAdd.add(home, 3, 1);
        OrderTestAdd.add(home, 5, 1);
        home.findViewById(R.id.radio_d).performClick();
        ShoppingCarFragment cart = (ShoppingCarFragment) home.mFragments[3];
        ListView list = (ListView) cart.getView().findViewById(R.id.goods_list);
        Backend.waitFor(() -> list.getChildCount() == 3);
        cart.getView().findViewById(R.id.settle).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("DLG " + org.robolectric.Shadows.shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        android.content.Intent it;
        while ((it = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && it.getComponent() == null) { System.out.println("INTENT " + it); org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity(); }
        AddAddressActivity add = Backend.next(AddAddressActivity.class);
        ((TextView) add.findViewById(R.id.custom_name)).setText("王五");
        ((TextView) add.findViewById(R.id.phone_number)).setText("13900090102");
        add.findViewById(R.id.location).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.android.custom.widget.R.id.save).performClick();
        ((TextView) add.findViewById(R.id.location_detail)).setText("光华路1号");
        add.findViewById(R.id.right_text).performClick();
        Backend.waitFor(add::isFinishing);
        ConfirmOrderActivity confirm = Backend.next(ConfirmOrderActivity.class);
        for (int i = 0; i < 30; i++) { Backend.waitFor(() -> true); try { Thread.sleep(50);} catch (Exception e) {} }
        System.out.println("CONFIRM " + Backend.texts(confirm.getWindow().getDecorView()));
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
