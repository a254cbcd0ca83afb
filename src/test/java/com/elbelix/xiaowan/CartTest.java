package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.fragment.home.ShoppingCarFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @org.junit.Before
    public void permission() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    static HomeActivity home() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Backend.next(HomeActivity.class);
    }

    @Test
    public void probe() {
        Backend.signIn("13900090001", "secret1");
        HomeActivity home = home();
        OrderTestAdd.add(home, 1, 2);
        OrderTestAdd.add(home, 3, 1);
        OrderTestAdd.add(home, 5, 1);
        home.findViewById(R.id.radio_d).performClick();
        ShoppingCarFragment cart = (ShoppingCarFragment) home.mFragments[3];
        ListView list = (ListView) cart.getView().findViewById(R.id.goods_list);
        Backend.waitFor(() -> list.getChildCount() == 3);
        System.out.println("TEXTS " + Backend.texts(cart.getView()));
        list.getChildAt(1).findViewById(R.id.check_img).performClick();
        System.out.println("UNSEL " + Backend.texts(cart.getView()));
        list.getChildAt(0).findViewById(R.id.add).performClick();
        Backend.waitFor(() -> Backend.texts(cart.getView()).contains("3"));
        System.out.println("ADD " + Backend.texts(cart.getView()) + Backend.server.store.cart);
        list.getChildAt(2).findViewById(R.id.edit_btn).performClick();
        list.getChildAt(2).findViewById(R.id.holder).performClick();
        Backend.waitFor(() -> list.getChildCount() == 2);
        System.out.println("DEL " + Backend.texts(cart.getView()) + Backend.server.store.cart);
        cart.getView().findViewById(R.id.settle).performClick();
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }
}
