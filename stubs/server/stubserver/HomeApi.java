package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** §2-4 of endpoints.md: home buttons, ads, plates, recommendations, subjects; categories; search. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("/btnImg/getBtnImgList.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : J.list(st.cat, "buttons"))
                out.add(J.o("key", J.s(b, "key"), "name", J.s(b, "name"), "icon", r.url(J.s(b, "icon")), "img", r.url(J.s(b, "img"))));
            return J.ok("btnImg", out);
        });
        // 2.2 distributing 1: banner list; 2: floors "1".."4" as an object
        s.on("/home/getHomeAdv.do", r -> {
            JsonObject ads = st.cat.getAsJsonObject("ads");
            if (r.i("distributing") == 2) {
                JsonObject floors = new JsonObject();
                for (Map.Entry<String, com.google.gson.JsonElement> e : ads.getAsJsonObject("floors").entrySet()) {
                    List<JsonObject> l = new ArrayList<>();
                    for (com.google.gson.JsonElement a : e.getValue().getAsJsonArray())
                        l.add(J.o("imgurl", r.url(J.s(a.getAsJsonObject(), "img")), "href", J.s(a.getAsJsonObject(), "href")));
                    floors.add(e.getKey(), J.el(l));
                }
                return J.ok("Advlist", floors);
            }
            List<JsonObject> out = new ArrayList<>();
            int sort = 0;
            for (JsonObject a : J.list(ads, "banner"))
                out.add(J.o("advid", J.i(a, "advid"), "distributing", 1, "href", J.s(a, "href"), "imgurl", r.url(J.s(a, "img")),
                        "location", 1, "advreserve", "", "advseconds", 3, "advusage", 1, "sort", ++sort));
            return J.ok("Advlist", out);
        });
        // 2.3 five plates; plate 0's first tile counts down from the server start
        s.on("/platePro/getplatePro.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.list(st.cat, "plates")) {
                List<JsonObject> li = new ArrayList<>();
                for (JsonObject t : J.list(p, "li")) {
                    JsonObject c = t.deepCopy();
                    c.addProperty("imgUrl", r.url(J.s(t, "imgUrl")));
                    if (t.has("hrefUrl")) c.addProperty("hrefUrl", r.url(J.s(t, "hrefUrl")));
                    if (t.has("endSeconds"))
                        c.addProperty("endSeconds", Math.max(0, J.i(t, "endSeconds") - (System.currentTimeMillis() - st.started) / 1000));
                    li.add(c);
                }
                out.add(J.o("platitle", J.s(p, "platitle"), "pladescription", J.s(p, "pladescription"), "li", li));
            }
            return J.ok("platelist", out);
        });
        s.on("/recommend/getRecommend.do", r -> {
            List<Integer> ids = st.recommends.get(r.uid());
            if (ids == null) ids = intList(st.cat.getAsJsonArray("recommend"));
            List<JsonObject> out = new ArrayList<>();
            for (int id : ids) if (st.goods(id) != null) out.add(rec(st, r, st.goods(id), 1));
            return J.ok("rlist", out);
        });
        s.on("/recommend/getRecommendPro.do", r -> {
            st.userOr(r.uid());
            List<Integer> mine = st.recommends.get(r.uid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.allGoods()) out.add(rec(st, r, g, mine != null && mine.contains(J.i(g, "proid")) ? 1 : 0));
            return J.ok("PRecommendlist", out);
        });
        s.on("/recommend/editRecommend.do", r -> {
            st.userOr(r.uid());
            List<Integer> ids = r.ints("proId");
            for (int id : ids) st.goodsOr(id);
            st.recommends.put(r.uid(), ids);
            return J.ok();
        });
        s.on("/subject/getSubjectInfo.do", r -> {
            List<JsonObject> all = J.list(st.cat, "subjects"), out = new ArrayList<>();
            for (JsonObject x : J.page(all, r.page(), 10)) {
                Set<Integer> likes = st.likes("subject:" + J.i(x, "suid"));
                out.add(J.o("suid", J.i(x, "suid"), "suimgurl", r.url(J.s(x, "img")), "sutitle", J.s(x, "title"),
                        "sutext", J.s(x, "text"), "supraiseuid", joined(likes), "supraisecount", J.i(x, "praise") + likes.size()));
            }
            return J.ok("totalPage", J.pages(all.size(), 10), "lsc", out);
        });
        s.on("/subject/getSubjectChapterInfobysuid.do", r -> {
            List<JsonObject> all = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject x : J.list(st.cat, "subjects")) if (J.i(x, "suid") == r.i("suid")) all = J.list(x, "chapters");
            for (JsonObject c : J.page(all, r.page(), 10)) {
                JsonObject g = st.goods(J.i(c, "proid"));
                out.add(J.o("sucid", J.i(c, "sucid"), "suid", r.i("suid"), "sucimgurl", r.url(J.s(c, "img")), "suctext", J.s(c, "text"),
                        "sucpraiseuid", "", "sucpraisecount", 0, "sucproid", J.i(c, "proid"),
                        "sucprice", g == null ? 0 : J.d(g, "price"), "sucoriginprice", g == null ? 0 : J.d(g, "originalPrice"),
                        "suctitle", J.s(c, "title", g == null ? "" : J.s(g, "title"))));
            }
            return J.ok("totalPage", J.pages(all.size(), 10), "lsc", out);
        });
        s.on("/subject/addCommentPraise.do", r -> {
            st.userOr(r.uid());
            boolean known = false;
            for (JsonObject x : J.list(st.cat, "subjects")) known |= J.i(x, "suid") == r.i("suid");
            J.check(known, 101);
            J.check(st.likes("subject:" + r.i("suid")).add(r.uid()), 201);
            return J.ok();
        });
        s.on("/activity/toActivity.do", r -> {
            String url = r.url(r.s("url"));
            J.check(!url.isEmpty(), 101);
            return J.ok("HtmlUrl", url + (url.contains("?") ? "&" : "?") + "activityId=" + r.s("activityId"));
        });
        s.on("/about/robTreasure.do", r -> J.ok("url", r.url(st.pageUrl("treasure"))));

        // §3 categories
        s.on("/homeclass/getLeftClassification.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            int sort = 0;
            for (JsonObject c : J.list(st.cat, "categories"))
                out.add(J.o("clffatherid", 0, "clfid", J.i(c, "clfid"), "clfname", J.s(c, "clfname"), "clfsort", ++sort,
                        "clflogo", r.url(J.s(c, "clflogo")), "clfUrl", J.s(c, "clfUrl"), "sortWords", 0, "clfsellerid", 0,
                        "pagebegin", 0, "pageend", 0, "owndefault", 0, "updown", 0));
            return J.ok("claslist", out);
        });
        s.on("/homeclass/getRightClassificationson.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : J.list(st.cat, "categories")) {
                if (J.i(c, "clfid") != r.i("clffatherid")) continue;
                int gsort = 0;
                for (JsonObject g : J.list(c, "groups")) {
                    List<JsonObject> sons = new ArrayList<>();
                    int sort = 0;
                    for (JsonObject t : J.list(g, "types"))
                        sons.add(J.o("clfidm", J.i(t, "clfidm"), "clfnamem", J.s(t, "clfnamem"), "clfsortm", ++sort,
                                "clflogom", r.url(J.s(t, "clflogom")), "clffatheridm", J.i(g, "clfid"), "owndefault", 0));
                    out.add(J.o("clfid", J.i(g, "clfid"), "clfname", J.s(g, "clfname"), "clffatherid", J.i(c, "clfid"),
                            "clflogo", r.url(J.s(c, "clflogo")), "owndefault", 0, "classon", sons, "pagebegin", 0, "pageend", 0,
                            "sortWords", 0, "updown", 0, "clfsort", ++gsort, "clfsellerid", 0));
                }
            }
            return J.ok("claslist", out);
        });
        // 3.3 brands of the goods in a category, group or type
        s.on("/brand/getBrandbyClass.do", r -> {
            int id = r.i("classid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : J.list(st.cat, "brands")) {
                boolean used = false;
                for (JsonObject g : st.allGoods())
                    used |= J.i(g, "brand") == J.i(b, "braid") && (J.i(g, "type") == id || st.group(g) == id || st.topCat(g) == id);
                if (used) out.add(J.o("braid", J.i(b, "braid"), "braname", J.s(b, "braname")));
            }
            return J.ok("bralist", out);
        });

        // a category's goods list (GoodsSortActivity2): sortWords 0 popularity (collections and visits),
        // 1 sales, 2 price; updown 1 low to high, 0 high to low; brandids and a price range filter it
        s.on("/product/getProductbyChoose.do", r -> {
            int id = r.i("classids");
            List<Integer> brands = r.ints("brandids");
            double min = r.has("minPrice") ? r.d("minPrice") : 0, max = r.has("maxPrice") ? r.d("maxPrice") : Double.MAX_VALUE;
            List<JsonObject> hits = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject g : st.allGoods()) {
                double price = J.d(g, "price");
                if ((J.i(g, "type") == id || st.group(g) == id || st.topCat(g) == id) && price >= min && price <= max
                        && (brands.isEmpty() || brands.contains(J.i(g, "brand")))) hits.add(g);
            }
            int way = r.i("sortWords");
            Comparator<JsonObject> by = way == 2 ? Comparator.comparingDouble(g -> J.d(g, "price"))
                    : way == 1 ? Comparator.comparingInt(g -> st.sold(J.i(g, "proid")))
                    : Comparator.comparingInt(g -> st.popularity(J.i(g, "proid")));
            hits.sort(way == 2 && r.i("updown") == 1 ? by : by.reversed());
            for (JsonObject g : J.page(hits, r.page(), 10)) out.add(goodsInfo(st, r, g));
            return J.ok("pageSize", J.pages(hits.size(), 10), "prolist", out);
        });

        // §4 search
        s.on("/home/getHotKeywords.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            int sid = 0;
            for (String w : J.strings(st.cat, "hotWords")) out.add(J.o("sid", ++sid, "siddefault", sid == 1 ? 1 : 0, "svalue", w));
            return J.ok("keyWordslist", out);
        });
        s.on("/home/advSearchhome.do", r -> {
            String k = r.s("keywords").toLowerCase();
            List<JsonObject> hits = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject g : st.allGoods()) {
                String brand = "";
                for (JsonObject b : J.list(st.cat, "brands")) if (J.i(b, "braid") == J.i(g, "brand")) brand = J.s(b, "braname");
                String text = (J.s(g, "title") + " " + brand + " " + st.name(J.i(g, "type")) + " " + st.name(st.group(g)) + " "
                        + st.name(st.topCat(g))).toLowerCase();
                if (text.contains(k)) hits.add(g);
            }
            for (JsonObject g : J.page(hits, r.page(), 10)) out.add(goodsInfo(st, r, g));
            return J.ok("pageSize", J.pages(hits.size(), 10), "Prolist", out);
        });
    }

    /** RecommendInfo */
    static JsonObject rec(Store st, Req r, JsonObject g, int checked) {
        int id = J.i(g, "proid");
        return J.o("isCheck", checked, "commission", J.d(g, "commission"), "proPrice", J.d(g, "price"), "proId", id,
                "proTitle", J.s(g, "title"), "uId", r.uid(), "proFaceimg", r.url(st.face(g)), "proSellcount", st.sold(id));
    }

    /** GoodsInfo (search and goods lists) */
    static JsonObject goodsInfo(Store st, Req r, JsonObject g) {
        int id = J.i(g, "proid");
        return J.o("proid", id, "protitle", J.s(g, "title"), "profaceimg", r.url(st.face(g)), "proimgurl", r.url(st.face(g)),
                "proprice", J.d(g, "price"), "prooriginalprice", J.d(g, "originalPrice"), "prosellcount", st.sold(id),
                "procount", st.totalStock(g), "proshowauthentication", J.s(g, "auth", ""), "proclassification", st.classification(g),
                "prospecificationsid", r.url(J.s(g, "paramImg")), "procoinid", 1);
    }

    static List<Integer> intList(com.google.gson.JsonArray a) {
        List<Integer> r = new ArrayList<>();
        if (a != null) for (com.google.gson.JsonElement e : a) r.add(e.getAsInt());
        return r;
    }

    static String joined(Iterable<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() > 0 ? "," : "").append(id);
        return b.toString();
    }
}
