package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** §10-13 and §17-19 of endpoints.md: addresses, user info, head upload, feedback, coupons, points, messages, version, about/help. */
final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // §10 addresses: one default per user (the first one added, or the one chosen)
        s.on("/receive/getUserReceive.do", r -> J.ok("receiveList", addresses(st, J.i(st.userOr(r.uid()), "uId"))));
        s.on("/receive/insertUserRecevie.do", r -> {
            List<JsonObject> mine = addresses(st, J.i(st.userOr(r.uid()), "uId"));
            JsonObject a = fill(r, J.o());
            st.addresses.add(J.put(a, "reid", st.nextId(), "reuid", r.uid(), "reisdefault", mine.isEmpty() ? 1 : 0));
            return J.ok();
        });
        s.on("/receive/updateUserRecevie.do", r -> {
            fill(r, address(st, r));
            return J.ok();
        });
        s.on("/receive/deleteUserRecevie.do", r -> {
            JsonObject a = address(st, r);
            st.addresses.remove(a);
            List<JsonObject> left = addresses(st, r.uid());
            if (J.i(a, "reisdefault") == 1 && !left.isEmpty()) left.get(0).addProperty("reisdefault", 1);
            return J.ok();
        });
        s.on("/receive/updateRecevieDefault.do", r -> {
            JsonObject a = address(st, r);
            for (JsonObject x : addresses(st, r.uid())) x.addProperty("reisdefault", x == a ? 1 : 0);
            return J.ok();
        });

        // §11 the Mine page: stored profile plus counts computed from the store
        s.on("/users/getUserInfo.do", r -> {
            JsonObject u = st.userOr(r.uid());
            int uid = r.uid(), coupons = 0, history = 0, backs = 0;
            for (JsonObject c : st.userCoupons) if (J.i(c, "uid") == uid && J.i(c, "used") == 0) coupons++;
            for (JsonObject h : st.history) if (J.i(h, "hsuid") == uid) history++;
            for (JsonObject b : st.returns) {
                int status = J.i(b, "xopbstatus");
                if (J.i(b, "xopbuid") == uid && status != 7 && status != 9 && status != 10) backs++;
            }
            int collected = st.goodsCollect.getOrDefault(uid, new ArrayList<>()).size() + st.videoCollect.getOrDefault(uid, new ArrayList<>()).size();
            JsonObject out = J.pub(u);
            for (String k : new String[]{"pwd", "imei", "openKey", "inviter"}) out.remove(k);
            J.put(out, "headerurl", r.url(J.s(u, "headerurl")), "cheepcount", coupons, "userscollection", collected, "history", history,
                    "probackcount", backs, "utype", PartnerApi.utype(st, u), "uwalletmoney", (int) CoffersApi.balance(st, uid));
            return J.ok("Users", out);
        });
        s.on("/users/addUserInfo.do", r -> {
            JsonObject u = st.userOr(r.uid());
            J.check(r.has("nickName") && (r.i("gender") == 1 || r.i("gender") == 2) && r.has("birthday") && r.s("nickName").length() <= 20, 101);
            J.put(u, "nickName", r.s("nickName"), "sex", r.i("gender"), "birthday", r.s("birthday"));
            return J.ok();
        });
        s.on("/users/fileUpload.do", r -> {
            JsonObject u = st.userOr(r.uid());
            Req.Upload f = r.files.get("file");
            J.check(f != null && f.data.length > 0, 101);
            u.addProperty("headerurl", st.saveUpload(f));
            return J.ok("headUrl", r.url(J.s(u, "headerurl")));
        });
        s.on("/feedback/insertFeedback.do", r -> {
            st.userOr(r.uid());
            J.check(r.has("content"), 101);
            st.feedback.add(J.o("id", st.nextId(), "uid", r.uid(), "type", r.i("type"), "qq", r.s("qq"), "content", r.s("content"),
                    "email", r.s("email"), "phone", r.s("phone"), "time", Store.now()));
            return J.ok();
        });

        // §12 coupons: the catalogue's, grouped by top category; claims are per user and take from the stock
        s.on("/homeclass/getClasCoupon.do", r -> {
            Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject c : J.list(st.cat, "coupons"))
                if (!r.has("clfId") || J.i(c, "clfId") == r.i("clfId"))
                    groups.computeIfAbsent(J.i(c, "clfId"), k -> new ArrayList<>()).add(st.couponJson(c, r.uid()));
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> e : groups.entrySet())
                out.add(J.o("clfId", e.getKey(), "clfName", st.name(e.getKey()), "couponList", e.getValue()));
            return J.ok("clasCouponList", out);
        });
        s.on("/userCoupon/addCoupon.do", r -> {
            st.userOr(r.uid());
            JsonObject c = st.coupon(r.i("couponId"));
            J.check(c != null, 101);
            J.check(st.userCoupon(r.uid(), r.i("couponId")) == null, 202);
            String today = Store.now().substring(0, 10);
            J.check(st.couponLeft(r.i("couponId")) > 0 && today.compareTo(J.s(c, "beginTime")) >= 0 && today.compareTo(J.s(c, "endTime")) <= 0, 101);
            st.couponLeft.put(r.i("couponId"), st.couponLeft(r.i("couponId")) - 1);
            st.userCoupons.add(J.o("id", st.nextId(), "uid", r.uid(), "couponId", r.i("couponId"), "used", 0, "orderno", null, "time", Store.now()));
            return J.ok();
        });
        // my unused, unexpired coupons, grouped by category
        s.on("/userCoupon/getMyCoupon.do", r -> {
            st.userOr(r.uid());
            String today = Store.now().substring(0, 10);
            Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject uc : st.userCoupons) {
                JsonObject c = st.coupon(J.i(uc, "couponId"));
                if (J.i(uc, "uid") == r.uid() && J.i(uc, "used") == 0 && c != null && today.compareTo(J.s(c, "endTime")) <= 0)
                    groups.computeIfAbsent(J.i(c, "clfId"), k -> new ArrayList<>()).add(st.couponJson(c, r.uid()));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> e : groups.entrySet())
                out.add(J.o("clfId", e.getKey(), "clfName", st.name(e.getKey()), "couponList", e.getValue()));
            return J.ok("couponList", out);
        });

        // §13 points
        s.on("/config/getCoinRule.do", r -> {
            String text = J.s(st.coinRule().getAsJsonObject("texts"), r.has("type") ? r.s("type") : "1");
            J.check(text != null, 101);
            return J.ok("coinRule", text);
        });
        s.on("/scoreRecord/getScoreRecordList.do", r -> {
            List<JsonObject> mine = scores(st, r);
            return J.ok("scoreTotal", J.i(st.user(r.uid()), "uscore"), "totalPage", J.pages(mine.size(), 10),
                    "scoreRecordList", J.page(mine, r.page(), 10));
        });
        s.on("/scoreRecord/getMyScore.do", r -> J.ok("scoreTotal", J.i(st.userOr(r.uid()), "uscore"), "scoreRecordList", scores(st, r)));

        // §17 messages (written by Store.notify); read flags are kept per message and set by title
        s.on("/message/getMessageList.do", r -> {
            st.userOr(r.uid());
            List<JsonObject> mine = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject m : st.messages) if (J.i(m, "uid") == r.uid()) mine.add(m);
            for (JsonObject m : J.page(mine, r.page(), 10)) out.add(J.put(J.pub(m), "icon", r.url(J.s(m, "icon"))));
            return J.ok("totalPage", J.pages(mine.size(), 10), "messageList", out);
        });
        s.on("/message/updateReadStatus.do", r -> {
            st.userOr(r.uid());
            boolean hit = false;
            for (JsonObject m : st.messages)
                if (J.i(m, "uid") == r.uid() && r.s("title").equals(J.s(m, "title"))) {
                    m.addProperty("isRead", 1);
                    hit = true;
                }
            J.check(hit, 101);
            return J.ok();
        });
        s.on("/message/isRead.do", r -> { // a guest has nothing unread
            int unread = 0;
            for (JsonObject m : st.messages) if (J.i(m, "uid") == r.uid() && J.i(m, "isRead") == 0) unread = 1;
            return J.ok("isRead", unread);
        });
        s.on("/comment/getReplyContent.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.replies) if (J.i(x, "uid") == r.uid()) out.add(J.o("dateTime", J.s(x, "dateTime"), "replyContent", J.s(x, "replyContent")));
            return J.ok("commentList", out);
        });

        // §18, §19
        s.on("/appVersion/maxVersion.do", r -> {
            JsonObject v = st.cat.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("downloadUrl", r.url(J.s(v, "downloadUrl")));
            return J.ok("maxAppVersion", v);
        });
        s.on("/about/getAbout.do", r -> J.ok("htmlUrl", r.url(st.pageUrl("about"))));
        s.on("/about/helpCenter.do", r -> J.ok("url", r.url(st.pageUrl("help"))));
    }

    static boolean phone(String p) {
        return p.matches("1\\d{10}");
    }

    private static List<JsonObject> addresses(Store st, int uid) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : st.addresses) if (J.i(a, "reuid") == uid) r.add(a);
        return r;
    }

    /** The user's address reid, or 101. */
    private static JsonObject address(Store st, Req r) {
        for (JsonObject a : addresses(st, J.i(st.userOr(r.uid()), "uId"))) if (J.i(a, "reid") == r.i("reid")) return a;
        throw new J.Fail(101);
    }

    private static JsonObject fill(Req r, JsonObject a) {
        J.check(r.has("rename") && r.has("rearea") && r.has("readdress"), 101);
        J.check(phone(r.s("rephoneno")), 125);
        return J.put(a, "rename", r.s("rename"), "rephoneno", r.s("rephoneno"), "rearea", r.s("rearea"), "readdress", r.s("readdress"));
    }

    private static List<JsonObject> scores(Store st, Req r) {
        st.userOr(r.uid());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject x : st.scores) if (J.i(x, "uid") == r.uid()) mine.add(J.o("srName", J.s(x, "srName"), "time", J.s(x, "time"), "value", J.i(x, "value")));
        return mine;
    }
}
