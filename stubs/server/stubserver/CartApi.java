package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** §6 of endpoints.md: the cart. */
final class CartApi {
    private CartApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // 6.1 type 1 adds procount of a SKU (merging with its line), type 2 sets a line's quantity; stock limits both (302)
        s.on("/cart/addMyCart.do", r -> {
            int uid = J.i(st.userOr(r.uid()), "uId");
            JsonObject g = st.goodsOr(r.i("proid"));
            JsonObject sku = st.sku(g, r.ints("proattr"));
            J.check(sku != null && r.i("procount") > 0, 101);
            JsonObject line = line(st, uid, J.i(g, "proid"), J.s(sku, "proNo"));
            int count = r.i("type") == 2 ? r.i("procount") : r.i("procount") + (line == null ? 0 : J.i(line, "procount"));
            J.check(r.i("type") != 2 || line != null, 101);
            J.check(count <= J.i(sku, "count"), 302);
            if (line == null) {
                line = J.o("cpid", st.nextId(), "userid", uid, "proid", J.i(g, "proid"), "proattr", J.s(sku, "attr"),
                        "prono", J.s(sku, "proNo"), "from", 0);
                st.cart.add(0, line);
            }
            line.addProperty("procount", count);
            return J.ok();
        });
        s.on("/cart/getMyCart.do", r -> {
            int uid = J.i(st.userOr(r.uid()), "uId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : st.cart) if (J.i(l, "userid") == uid) out.add(cartLine(st, r, l));
            boolean address = false;
            for (JsonObject a : st.addresses) address |= J.i(a, "reuid") == uid;
            return J.ok("cartList", out, "haveReceiveAddress", address ? 1 : 0);
        });
        // the badge counts cart lines (the app adds 1 per add)
        s.on("/cart/showcartcount.do", r -> {
            int n = 0;
            for (JsonObject l : st.cart) if (J.i(l, "userid") == r.uid()) n++;
            return J.ok("cartprocount", n);
        });
        s.on("/cart/delMyCart.do", r -> {
            st.userOr(r.uid());
            J.check(st.cart.removeIf(l -> J.i(l, "cpid") == r.i("cpid") && J.i(l, "userid") == r.uid()), 101);
            return J.ok();
        });
        // 6.5 suggestions for an empty cart: the user's recommendations, else the catalogue's
        s.on("/cart/getCartProRecommend.do", r -> {
            List<Integer> ids = st.recommends.get(r.uid());
            if (ids == null) ids = HomeApi.intList(st.cat.getAsJsonArray("recommend"));
            List<JsonObject> out = new ArrayList<>();
            for (int id : ids) if (st.goods(id) != null) out.add(GoodsApi.trace(st, r, st.goods(id), "", ""));
            return J.ok("proList", out);
        });
    }

    static JsonObject line(Store st, int uid, int proid, String prono) {
        for (JsonObject l : st.cart)
            if (J.i(l, "userid") == uid && J.i(l, "proid") == proid && prono.equals(J.s(l, "prono"))) return l;
        return null;
    }

    /** ShoppingCarOrderInfo2 of a stored line, priced and stocked from its SKU now. */
    static JsonObject cartLine(Store st, Req r, JsonObject l) {
        JsonObject g = st.goodsOr(J.i(l, "proid"));
        JsonObject sku = st.skuByNo(g, J.s(l, "prono"));
        JsonObject rule = st.coinRule();
        return J.o("cpid", J.i(l, "cpid"), "userid", J.i(l, "userid"), "proid", J.i(l, "proid"), "title", J.s(g, "title"),
                "faceimg", r.url(J.s(sku, "img")), "price", J.d(sku, "price"), "procount", J.i(l, "procount"),
                "prostock", J.i(sku, "count"), "proattr", J.s(l, "proattr"), "pataValue", J.s(sku, "text"), "prono", J.s(l, "prono"),
                "from", J.i(l, "from"), "classification", st.classification(g), "proshowauthentication", J.s(g, "auth", ""),
                "canGetScore", J.i(g, "score"), "leastmailprice", J.d(rule, "leastmailprice"), "mailprice", J.d(rule, "mailprice"),
                "promailprice", J.d(g, "mailPrice"));
    }
}
