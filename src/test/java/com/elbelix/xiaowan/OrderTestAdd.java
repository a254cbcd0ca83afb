package com.elbelix.xiaowan;

import android.app.Activity;
import com.elbelix.xiaowan.net.HttpResponseHander;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.utils.ServerApi;
import com.elbelix.xiaowan.vo.base.Callback;
import com.google.gson.JsonObject;
import stubserver.J;
import stubserver.Store;

class OrderTestAdd {
    static void add(Activity screen, int proid, int count) {
        Store st = Backend.server.store;
        JsonObject g = st.goods(proid), sku = st.sku(g, st.combos(g).get(0));
        final Callback[] got = new Callback[1];
        ServerApi.addToShaoppingCar(PreferUtils.getUid(screen), proid, J.s(sku, "attr"), count, J.s(sku, "proNo"),
                new HttpResponseHander<Callback>(screen, Callback.class) {
                    public void onSuccess(Callback o) { got[0] = o; }
                    public void onFailure(int e) { throw new AssertionError("errorCode " + e); }
                });
        Backend.waitFor(() -> got[0] != null);
    }
}
