package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.fragment.home.ShoppingCarFragment;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.J;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void permission() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    static HomeActivity home() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Backend.next(HomeActivity.class);
    }

    /** count of the first SKU of goods proid put in the cart by the app's own call (as the goods page does). */
    static void add(Activity screen, int proid, int count) {
        Store st = Backend.server.store;
        JsonObject sku = st.sku(st.goods(proid), st.combos(st.goods(proid)).get(0));
        final boolean[] done = new boolean[1];
        ServerApi.addToShaoppingCar(PreferUtils.getUid(screen), proid, J.s(sku, "attr"), count, J.s(sku, "proNo"),
                new HttpResponseHander<Callback>(screen, Callback.class) {
                    public void onSuccess(Callback o) {
                        done[0] = true;
                    }

                    public void onFailure(int e) {
                        throw new AssertionError("errorCode " + e);
                    }
                });
        Backend.waitFor(() -> done[0]);
    }

    /** The cart tab with its lines shown. */
    static ListView cartTab(HomeActivity home, int lines) {
        home.findViewById(R.id.radio_d).performClick();
        ListView list = (ListView) home.mFragments[3].getView().findViewById(R.id.goods_list);
        Backend.waitFor(() -> list.getChildCount() == lines);
        return list;
    }

    @Test
    public void probe() {
        Backend.signIn("13900090001", "secret1");
        HomeActivity home = home();
        add(home, 1, 2);
        add(home, 3, 1);
        add(home, 5, 1);
        ListView list = cartTab(home, 3);
        ShoppingCarFragment cart = (ShoppingCarFragment) home.mFragments[3];
        System.out.println("TEXTS " + Backend.texts(cart.getView()));
    }
}
