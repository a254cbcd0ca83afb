package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.order.MyOrderActivity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.CalculateOrderPriceResult;
import com.elbelix.xiaowan.vo.base.Callback;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.J;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** An unpaid order of count x the first SKU of goods proid, made through the app's own cart and submit calls. */
    static String order(Activity screen, int proid, int count) {
        Store st = Backend.server.store;
        JsonObject g = st.goods(proid), sku = st.sku(g, st.combos(g).get(0));
        String uid = PreferUtils.getUid(screen);
        final Callback[] got = new Callback[1];
        ServerApi.addToShaoppingCar(uid, proid, J.s(sku, "attr"), count, J.s(sku, "proNo"), handler(screen, Callback.class, got));
        Backend.waitFor(() -> got[0] != null);
        String cartId = "";
        synchronized (st) {
            for (JsonObject l : st.cart) if (J.i(l, "userid") == Integer.parseInt(uid)) cartId += J.i(l, "cpid") + ",";
        }
        got[0] = null;
        ServerApi.sumitOrder(uid, "张三", cartId, "北京市 朝阳路1号", "13900100999", "", 1, "", 0,
                handler(screen, CalculateOrderPriceResult.class, got));
        Backend.waitFor(() -> got[0] != null);
        return ((CalculateOrderPriceResult) got[0]).orderno;
    }

    private static <T extends Callback> HttpResponseHander<T> handler(Activity screen, Class<T> type, final Callback[] got) {
        return new HttpResponseHander<T>(screen, type) {
            @Override
            public void onSuccess(Callback object) {
                got[0] = object;
            }

            @Override
            public void onFailure(int errorCode) {
                throw new AssertionError("errorCode " + errorCode);
            }
        };
    }

    static HomeActivity mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radio_e).performClick();
        Backend.waitFor(() -> home.mFragments[4].isVisible());
        return home;
    }

    /** The visible text view showing exactly text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void myOrdersTabsShowTheOrdersOfEachState() {
        Backend.signIn("13900100001", "secret1");
        HomeActivity home = mineTab();
        String unpaid = order(home, 3, 1), paid = order(home, 3, 2);
        Backend.server.store.markPaid(paid);

        home.findViewById(R.id.padding_pay).performClick();
        MyOrderActivity orders = Backend.next(MyOrderActivity.class);
        Backend.waitFor(() -> find(root(orders), unpaid) != null);
        List<String> texts = Backend.texts(root(orders));
        System.out.println(texts);
        assertTrue(!texts.contains(paid));
    }
}
