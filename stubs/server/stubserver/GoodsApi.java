package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** §5 of endpoints.md: goods detail, SKUs, comments and likes, same-style goods, collections, browsing history. */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // 5.1 detail; with a known uId it also records a browsing-history entry
        s.on("/product/getProducInfo.do", r -> {
            JsonObject g = st.goodsOr(r.i("proId"));
            int id = J.i(g, "proid"), uid = r.uid();
            JsonObject u = st.user(uid);
            if (u != null) {
                st.history.removeIf(h -> J.i(h, "hsuid") == uid && J.i(h, "hsproid") == id);
                st.history.add(0, J.o("hsid", st.nextId(), "hsuid", uid, "hsproid", id, "createTime", Store.now()));
            }
            List<String> imgs = new ArrayList<>(), details = new ArrayList<>();
            for (String x : J.strings(g, "imgs")) imgs.add(r.url(x));
            for (String x : J.strings(g, "detailImgs")) details.add(r.url(x));
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject c : J.list(st.cat, "coupons")) if (J.i(c, "clfId") == st.topCat(g)) coupons.add(st.couponJson(c, uid));
            int collected = 0, commented = 0;
            for (List<Integer> l : st.goodsCollect.values()) if (l.contains(id)) collected++;
            for (JsonObject c : st.comments) if (J.i(c, "coproductid") == id) commented++;
            return J.ok("proMap", J.o("proid", id, "protitle", J.s(g, "title"), "proprice", J.d(g, "price"),
                    "prooriginalprice", J.d(g, "originalPrice"), "proimgurl", imgs, "prolistimg", imgs, "prodetailimgrul", details,
                    "profaceimg", r.url(st.face(g)), "prospecificationsid", r.url(J.s(g, "paramImg")), "prosellcount", st.sold(id),
                    "procount", st.totalStock(g), "canGetScore", J.i(g, "score"), "priceline", J.d(g, "priceline"),
                    "cheepprice", J.d(g, "cheepprice"), "promailprice", J.d(g, "mailPrice"),
                    "isFamily", u != null && J.i(u, "usersisseller") == 1 ? 1 : 0, "procommission", J.d(g, "commission"),
                    "proshowauthentication", J.s(g, "auth", ""), "prodiscount", 0, "proproattr", J.list(g, "props").isEmpty() ? 0 : 1,
                    "proclickcount", 0, "procollectioncount", collected, "procommentcount", commented, "procoinid", 1,
                    "procreatedate", "2024-01-01 00:00:00", "proclassification", st.classification(g), "couponList", coupons));
        });
        s.on("/comment/getCommentCount.do", r -> {
            int id = r.i("proid"), all = 0, shown = 0;
            int[] levels = new int[4];
            for (JsonObject c : st.comments) {
                if (J.i(c, "coproductid") != id) continue;
                all++;
                if (c.getAsJsonArray("coimglist").size() > 0) shown++;
                levels[Math.max(1, Math.min(3, J.i(c, "cocommentlevel")))]++;
            }
            List<JsonObject> counts = new ArrayList<>();
            for (int l = 1; l <= 3; l++) counts.add(J.o("cocommentlevel", l, "commcount", levels[l]));
            return J.ok("allCount", all, "typeCount", shown, "commentCount", counts);
        });
        // 5.3 all comments of a goods, or one level (cocommentlevel 1-3)
        s.on("/comment/getProComment.do", r -> {
            List<JsonObject> hits = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject c : st.comments)
                if (J.i(c, "coproductid") == r.i("proid") && (!r.has("cocommentlevel") || J.i(c, "cocommentlevel") == r.i("cocommentlevel")))
                    hits.add(c);
            for (JsonObject c : J.page(hits, r.page(), 10)) out.add(comment(st, r, c));
            return J.ok("pageSize", J.pages(hits.size(), 10), "commentlist", out);
        });
        // 5.4 show-order list: comments with pictures, 10 a page (fewer ends paging)
        s.on("/comment/getshowProOrderComment.do", r -> {
            List<JsonObject> hits = new ArrayList<>(), out = new ArrayList<>();
            int[] levels = new int[4];
            for (JsonObject c : st.comments) {
                if (J.i(c, "coproductid") != r.i("proid")) continue;
                levels[Math.max(1, Math.min(3, J.i(c, "cocommentlevel")))]++;
                if (c.getAsJsonArray("coimglist").size() > 0) hits.add(c);
            }
            for (JsonObject c : J.page(hits, r.page(), 10)) {
                JsonObject o = comment(st, r, c);
                List<JsonObject> lu = new ArrayList<>();
                for (int uid : st.likes("comment:" + J.i(c, "coid")))
                    lu.add(J.o("uid", uid, "uheaderurl", r.url(J.s(st.user(uid), "headerurl"))));
                out.add(J.put(o, "commcount", levels[1] + levels[2] + levels[3], "goodCommentCount", levels[1],
                        "middleCommentCount", levels[2], "badCommentCount", levels[3], "lulist", lu));
            }
            return J.ok("commentlist", out);
        });
        s.on("/product/addCommentPraise.do", r -> {
            st.userOr(r.uid());
            boolean known = false;
            for (JsonObject c : st.comments) known |= J.i(c, "coid") == r.i("commentid");
            J.check(known, 101);
            J.check(st.likes("comment:" + r.i("commentid")).add(r.uid()), 201);
            return J.ok();
        });
        // 5.6 same type first, then same category
        s.on("/similarProduct/getSimilarProduct.do", r -> {
            JsonObject g = st.goodsOr(r.i("proid"));
            List<JsonObject> hits = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject x : st.allGoods()) if (x != g && J.i(x, "type") == J.i(g, "type")) hits.add(x);
            for (JsonObject x : st.allGoods()) if (x != g && J.i(x, "type") != J.i(g, "type") && st.topCat(x) == st.topCat(g)) hits.add(x);
            for (JsonObject x : hits.subList(0, Math.min(6, hits.size()))) {
                List<String> imgs = new ArrayList<>();
                for (String i : J.strings(x, "imgs")) imgs.add(r.url(i));
                out.add(J.o("proId", J.i(g, "proid"), "id", out.size() + 1, "similarProid", J.i(x, "proid"), "protitle", J.s(x, "title"),
                        "proimgurl", String.join(",", imgs), "proprice", J.d(x, "price"), "createTime", "", "updateTime", ""));
            }
            return J.ok("proList", out);
        });
        s.on("/proproattr/getProproattr.do", r -> {
            JsonObject g = st.goodsOr(r.i("proId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.list(g, "props")) {
                List<Object> values = new ArrayList<>(), ids = new ArrayList<>(), urls = new ArrayList<>();
                for (JsonObject v : J.list(p, "values")) {
                    values.add(J.s(v, "value"));
                    ids.add(J.i(v, "id"));
                    urls.add(r.url(J.s(v, "img", st.face(g))));
                }
                out.add(J.o("paName", J.s(p, "name"), "pataValue", values, "pataId", ids, "pataUrl", urls));
            }
            return J.ok("proList", out);
        });
        // 5.8 resolve a SKU; no pataId means the first option of every group (the picker's default)
        s.on("/proInfo/getCheckProInfo.do", r -> {
            JsonObject g = st.goodsOr(r.i("proId"));
            List<Integer> ids = r.ints("pataId");
            if (ids.isEmpty()) for (JsonObject p : J.list(g, "props")) ids.add(J.i(J.list(p, "values").get(0), "id"));
            JsonObject sku = st.sku(g, ids);
            J.check(sku != null, 101);
            String title = J.s(g, "title") + (J.s(sku, "text").isEmpty() ? "" : " " + J.s(sku, "text"));
            return J.ok("proInfo", J.o("proId", J.i(g, "proid"), "proNo", J.s(sku, "proNo"), "title", title,
                    "url", r.url(J.s(sku, "img")), "price", J.d(sku, "price"), "count", J.i(sku, "count")));
        });
        s.on("/product/userIscollection.do", r -> {
            List<Integer> l = st.goodsCollect.get(r.uid());
            return J.ok("isCollection", l != null && l.contains(r.i("proid")) ? 1 : 0);
        });
        // 5.10 collects a goods (proid) or a video (videoid); 0 means "not this kind"
        s.on("/users/addusercollection.do", r -> {
            st.userOr(r.uid());
            if (r.i("proid") > 0) collect(st.goodsCollect, r.uid(), J.i(st.goodsOr(r.i("proid")), "proid"));
            if (r.i("videoid") > 0) {
                J.check(st.video(r.i("videoid")) != null, 101);
                collect(st.videoCollect, r.uid(), r.i("videoid"));
            }
            J.check(r.i("proid") > 0 || r.i("videoid") > 0, 101);
            return J.ok();
        });
        s.on("/product/userDeletecollection.do", r -> {
            st.userOr(r.uid());
            st.goodsCollect.computeIfAbsent(r.uid(), k -> new ArrayList<>()).remove(Integer.valueOf(r.i("proid")));
            return J.ok();
        });
        s.on("/product/userDeletecollections.do", r -> {
            st.userOr(r.uid());
            st.goodsCollect.computeIfAbsent(r.uid(), k -> new ArrayList<>()).removeAll(r.ints("proids"));
            return J.ok();
        });
        s.on("/product/getUsercollectionpro.do", r -> {
            st.userOr(r.uid());
            List<Integer> ids = st.goodsCollect.getOrDefault(r.uid(), new ArrayList<>());
            List<JsonObject> out = new ArrayList<>();
            for (int id : J.page(ids, r.page(), 10)) {
                JsonObject g = st.goodsOr(id);
                out.add(J.o("proid", id, "protitle", J.s(g, "title"), "proprice", J.d(g, "price"), "prooriginalprice", J.d(g, "originalPrice"),
                        "proimgurl", r.url(st.face(g)), "profaceimg", r.url(st.face(g)), "prosellcount", st.sold(id), "procount", st.totalStock(g)));
            }
            return J.ok("pageCount", J.pages(ids.size(), 10), "productList", out);
        });
        s.on("/product/getUserHistory.do", r -> {
            st.userOr(r.uid());
            List<JsonObject> mine = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject h : st.history) if (J.i(h, "hsuid") == r.uid()) mine.add(h);
            for (JsonObject h : J.page(mine, r.page(), 10))
                out.add(trace(st, r, st.goodsOr(J.i(h, "hsproid")), J.s(h, "createTime"), J.s(h, "hsid")));
            return J.ok("totalPage", J.pages(mine.size(), 10), "productList", out);
        });
        s.on("/product/deleteHistoryByUserId.do", r -> {
            st.userOr(r.uid());
            st.history.removeIf(h -> J.i(h, "hsuid") == r.uid());
            return J.ok();
        });
    }

    private static void collect(java.util.Map<Integer, List<Integer>> m, int uid, int id) {
        List<Integer> l = m.computeIfAbsent(uid, k -> new ArrayList<>());
        l.remove(Integer.valueOf(id));
        l.add(0, id);
    }

    /** Commentinfo of a stored comment, with its author's current name and head. */
    static JsonObject comment(Store st, Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        List<String> imgs = new ArrayList<>();
        for (String i : J.strings(c, "coimglist")) imgs.add(r.url(i));
        JsonObject u = st.user(J.i(c, "couserid"));
        Set<Integer> likes = st.likes("comment:" + J.i(c, "coid"));
        return J.put(o, "coimglist", imgs, "unickname", st.nick(u), "uheaderurl", r.url(u == null ? "" : J.s(u, "headerurl")),
                "copraisecount", likes.size(), "copraiseuid", HomeApi.joined(likes));
    }

    /** ShoppingCarOrder (history and suggestions); prices are strings here. */
    static JsonObject trace(Store st, Req r, JsonObject g, String time, String hsid) {
        return J.o("proTitle", J.s(g, "title"), "createTime", time, "proPrice", String.valueOf(J.d(g, "price")),
                "proOriginalprice", String.valueOf(J.d(g, "originalPrice")), "proImgurl", r.url(st.face(g)),
                "hsproid", J.i(g, "proid"), "hsuid", String.valueOf(r.uid()), "hsid", hsid);
    }
}
