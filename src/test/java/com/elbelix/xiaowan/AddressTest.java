package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.info.AddAddressActivity;
import com.elbelix.xiaowan.activity.info.AddressManagerActivity;
import com.elbelix.xiaowan.activity.info.MyInfoDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void permission() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void probe() {
        Backend.signIn("13900090201", "secret1");
        HomeActivity home = CartTest.home();
        home.findViewById(R.id.radio_e).performClick();
        Backend.waitFor(() -> home.mFragments[4].isVisible());
        OrderConfirmTest.settle();
        home.mFragments[4].getView().findViewById(R.id.lin_my_account).performClick();
        MyInfoDetailActivity info = Backend.next(MyInfoDetailActivity.class);
        info.findViewById(R.id.address_manager).performClick();
        AddressManagerActivity manager = Backend.next(AddressManagerActivity.class);
        OrderConfirmTest.settle();
        System.out.println("MANAGER " + Backend.texts(manager.getWindow().getDecorView()));
        manager.findViewById(R.id.tv_addAddress).performClick();
        AddAddressActivity add = Backend.next(AddAddressActivity.class);
        ((TextView) add.findViewById(R.id.custom_name)).setText("赵六");
        ((TextView) add.findViewById(R.id.phone_number)).setText("13900090202");
        add.findViewById(R.id.location).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.android.custom.widget.R.id.save).performClick();
        ((TextView) add.findViewById(R.id.location_detail)).setText("建国路2号");
        add.findViewById(R.id.right_text).performClick();
        Backend.waitFor(add::isFinishing);
        OrderConfirmTest.back(add, manager);
        ListView list = (ListView) manager.findViewById(R.id.address_list);
        Backend.waitFor(() -> list.getChildCount() == 1);
        System.out.println("AFTER ADD " + Backend.texts(list) + Backend.server.store.addresses);
    }
}
