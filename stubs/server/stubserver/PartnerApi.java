package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * §15 of endpoints.md: the "亲友" seller, agent, shop (community point), supplier and tutor applications, and the
 * members below a user. An application is kept as sent and waits under review (3) until Store.decide approves (4)
 * or rejects (5) it.
 */
final class PartnerApi {
    private PartnerApi() {
    }

    static final String[] SHOP_IMGS = {"cardOnImg", "cardOffImg", "businessLicenseImg", "shopMainImg", "shopLeftImg", "shopMiddleImg", "shopRightImg"};
    static final String[] SUPPLIER_IMGS = {"licenseImage", "taxCertificate", "organization", "productQuality", "brandLogo"};

    static void register(StubServer s) {
        Store st = s.store;

        // 15.1-15.3 the "亲友" seller: 1 may apply, 2 rejected, 3 under review, 4 approved
        s.on("/users/checkIsSeller.do", r -> {
            int state = state(st, "seller", J.i(st.userOr(r.uid()), "uId"));
            return J.ok("checkIsSeller", state == 0 ? 1 : state == 5 ? 2 : state, "powerList", powers(st, r, 1));
        });
        s.on("/users/addUserBecomeSeller.do", r -> {
            st.userOr(r.uid());
            JsonObject a = texts(r, "truename", "wechatno");
            J.check(MineApi.phone(r.s("userphoneno")), 125);
            a.addProperty("userphoneno", r.s("userphoneno"));
            return put(st, "seller", r.uid(), with(file(st, r, "seller", r.uid(), false), a));
        });
        s.on("/config/getApplySellerRule.do", r -> J.ok("sellerRule", J.s(st.cat.getAsJsonObject("pages").getAsJsonObject("sellerRule"), "text"),
                "url", r.url(st.pageUrl("sellerRule"))));

        // 15.4-15.6 agents: only a "亲友" seller may apply (else 2)
        s.on("/agent/checkIsAgent.do", r -> {
            JsonObject u = st.userOr(r.uid());
            JsonObject a = st.applications.get("agent:" + r.uid());
            int state = state(st, "agent", r.uid());
            if (J.i(u, "usersisseller") != 1 && state == 0) return J.ok("checkIsAgent", 2);
            return J.ok("checkIsAgent", state == 0 ? 1 : state, "type", a == null ? 0 : J.i(a, "type"), "agent", a == null ? null : pub(r, a));
        });
        s.on("/agent/add.do", r -> {
            int uid = r.i("usId");
            J.check(J.i(st.userOr(uid), "usersisseller") == 1, 101);
            JsonObject a = texts(r, "realName", "wechartNo", "companyName", "province", "city", "homeAddress");
            J.check(MineApi.phone(r.s("phone")), 125);
            J.check(r.i("type") == 1 || (r.i("type") == 2 && r.has("area") && r.has("street")), 101);
            String[] home = r.s("homeAddress").split("-", 4);
            J.check(home.length == 4 && !home[3].trim().isEmpty(), 101);
            J.put(a, "phone", r.s("phone"), "type", r.i("type"), "area", r.s("area"), "street", r.s("street"));
            return put(st, "agent", uid, with(file(st, r, "agent", uid, false), a));
        });
        s.on("/agent/getProtocol.do", r -> J.ok("htmlUrl", r.url(st.pageUrl("agentProtocol"))));

        // 15.7-15.10 shops: 1 may apply, 3 under review, 4 approved (manage: changes go back to review), 5 rejected
        s.on("/community/checkIsCommunity.do", r -> {
            st.userOr(r.uid());
            JsonObject a = st.applications.get("community:" + r.uid());
            int state = state(st, "community", r.uid());
            return J.ok("checkIsCommunity", state == 0 ? 1 : state, "community", a == null ? null : pub(r, a, SHOP_IMGS));
        });
        s.on("/community/add.do", r -> {
            int uid = r.i("usId");
            st.userOr(uid);
            JsonObject a = texts(r, "serverName", "serverProvince", "serverCity", "serverArea", "serverStreet", "businessScope");
            J.check(MineApi.phone(r.s("phone")), 125);
            J.check(r.s("businessScope").length() <= 255, 101);
            JsonObject old = st.applications.get("community:" + uid);
            J.put(a, "phone", r.s("phone"));
            if (old != null && old.has("longitude")) J.put(a, "longitude", J.d(old, "longitude"), "latitude", J.d(old, "latitude"));
            return put(st, "community", uid, with(file(st, r, "community", uid, true, SHOP_IMGS), a));
        });
        // approved shops of the city that have a map position, nearest first; distance in metres
        s.on("/community/nearPointList.do", r -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject a : shops(st))
                if (!r.has("city") || r.s("city").equals(J.s(a, "serverCity")))
                    shops.add(J.put(pub(r, a, SHOP_IMGS), "distance", distance(r.s("location"), a)));
            shops.sort((x, y) -> J.i(x, "distance") - J.i(y, "distance"));
            return J.ok("totalPage", J.pages(shops.size(), 10), "communitys", J.page(shops, r.page(), 10));
        });
        s.on("/community/selectNearestPoint.do", r -> {
            int best = -1;
            for (JsonObject a : shops(st)) {
                int d = distance(r.s("location"), a);
                if (best < 0 || d < best) best = d;
            }
            J.check(best >= 0, 101);
            return J.ok("distance", best);
        });

        // 15.11-15.12 suppliers
        s.on("/supplierApply/checkCanApplySuppier.do", r -> {
            st.userOr(r.uid());
            JsonObject a = st.applications.get("supplier:" + r.uid());
            int state = state(st, "supplier", r.uid());
            return J.ok("checkCanApplySupplier", state == 0 ? 1 : state, "supplierApply", a == null ? null : pub(r, a, SUPPLIER_IMGS));
        });
        s.on("/supplierApply/insertSupplierApply.do", r -> {
            int uid = r.i("userId");
            st.userOr(uid);
            JsonObject a = texts(r, "names", "brandName", "markRegister", "introduction", "contacts", "address");
            J.check(r.s("introduction").length() >= 30 && r.s("introduction").length() <= 500, 101);
            J.check(r.s("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+") && (r.i("brandType") == 1 || r.i("brandType") == 2), 101);
            J.check(MineApi.phone(r.s("phone")), 125);
            J.put(a, "email", r.s("email"), "phone", r.s("phone"), "brandType", r.i("brandType"), "telphone", r.s("telphone"),
                    "weChat", r.s("wechat"), "qq", r.s("qq"));
            return put(st, "supplier", uid, with(file(st, r, "supplier", uid, false, SUPPLIER_IMGS), a));
        });

        // 15.13 the members a user invited: tab 1 ordinary members, tab 2 "亲友" members
        s.on("/users/getUserLowerUsers.do", r -> {
            st.userOr(r.uid());
            List<JsonObject> ordinary = new ArrayList<>(), sellers = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject u : lower(st, r.uid())) (J.i(u, "usersisseller") == 1 ? sellers : ordinary).add(u);
            List<JsonObject> tab = r.i("tab") == 2 ? sellers : ordinary;
            for (JsonObject u : J.page(tab, r.page(), 10))
                out.add(J.o("uheaderurl", r.url(J.s(u, "headerurl")), "unickname", st.nick(u), "uregistertime", J.s(u, "createTime")));
            return J.ok("totalPage", J.pages(tab.size(), 10), "totalRecordOfType2", ordinary.size(), "totalRecordOfType4", sellers.size(),
                    "userList", out);
        });

        // 15.14-15.16 tutors: a seller with enough points may apply (else 2); the form shows the seller application
        s.on("/tutor/checkCanApplyTutor.do", r -> {
            JsonObject u = st.userOr(r.uid());
            JsonObject seller = st.applications.getOrDefault("seller:" + r.uid(), new JsonObject());
            return J.ok("checkCanApplyTutor", tutorCheck(st, u), "realName", J.s(seller, "truename", ""),
                    "phone", J.s(seller, "userphoneno", J.s(u, "accountno")), "wechartNo", J.s(seller, "wechatno", ""), "powerList", powers(st, r, 2));
        });
        s.on("/tutor/getProtocol.do", r -> J.ok("url", r.url(st.pageUrl("tutorProtocol"))));
        s.on("/tutor/insert.do", r -> {
            int uid = r.i("usId");
            J.check(tutorCheck(st, st.userOr(uid)) == 1, 101);
            JsonObject a = texts(r, "realName", "wechartNo", "workCity", "profession", "speciality", "education", "interest", "social", "expected");
            J.check(MineApi.phone(r.s("phone")), 125);
            J.check(r.s("age").matches("\\d{1,3}") && r.i("age") > 0 && r.i("age") < 120, 101);
            J.put(a, "phone", r.s("phone"), "age", r.i("age"));
            return put(st, "tutor", uid, with(file(st, r, "tutor", uid, false), a));
        });
    }

    /** 4 for a "亲友" seller, 2 for a user who has invited someone, else 1. */
    static int utype(Store st, JsonObject u) {
        return J.i(u, "usersisseller") == 1 ? 4 : lower(st, J.i(u, "uId")).isEmpty() ? 1 : 2;
    }

    /** The users uid invited (newest first). */
    static List<JsonObject> lower(Store st, int uid) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject u : st.users.values()) if (J.i(u, "inviter") == uid) r.add(0, u);
        return r;
    }

    /** 0 none, 3 under review, 4 approved, 5 rejected. */
    static int state(Store st, String kind, int uid) {
        JsonObject a = st.applications.get(kind + ":" + uid);
        return a == null ? 0 : J.i(a, "_state");
    }

    private static int tutorCheck(Store st, JsonObject u) {
        int state = state(st, "tutor", J.i(u, "uId"));
        if (state == 3 || state == 4) return state;
        return J.i(u, "usersisseller") == 1 && J.i(u, "uscore") >= J.i(st.cat, "tutorMinScore") ? 1 : 2;
    }

    private static List<JsonObject> powers(Store st, Req r, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.list(st.cat, "powers")) if (J.i(p, "type") == type) out.add(J.put(p.deepCopy(), "icon", r.url(J.s(p, "icon"))));
        return out;
    }

    /** Copies the named fields, each required (101). */
    private static JsonObject texts(Req r, String... keys) {
        JsonObject a = new JsonObject();
        for (String k : keys) {
            J.check(r.has(k), 101);
            a.addProperty(k, r.s(k));
        }
        return a;
    }

    /**
     * A new application record under review, if kind may be (re)applied for now: when there is none or it was
     * rejected, or (again) when approved. The images are those uploaded now or else the earlier ones; each is required.
     */
    private static JsonObject file(Store st, Req r, String kind, int uid, boolean again, String... images) {
        JsonObject old = st.applications.get(kind + ":" + uid);
        int state = old == null ? 0 : J.i(old, "_state");
        J.check(state == 0 || state == 5 || (again && state == 4), 101);
        JsonObject a = J.o("_state", 3, "_time", Store.now(), "refuseReason", "");
        for (String k : images) J.check((r.files.containsKey(k) && r.files.get(k).data.length > 0) || (old != null && old.has(k)), 101);
        for (String k : images) a.addProperty(k, r.files.containsKey(k) && r.files.get(k).data.length > 0 ? st.saveUpload(r.files.get(k)) : J.s(old, k));
        return a;
    }

    /** a with the fields of form added. */
    private static JsonObject with(JsonObject a, JsonObject form) {
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : form.entrySet()) a.add(e.getKey(), e.getValue());
        return a;
    }

    private static JsonObject put(Store st, String kind, int uid, JsonObject a) {
        st.applications.put(kind + ":" + uid, a);
        return J.ok();
    }

    /** The record as the app reads it: status, and image URLs made absolute. */
    private static JsonObject pub(Req r, JsonObject a, String... images) {
        JsonObject o = J.put(J.pub(a), "status", J.i(a, "_state"));
        for (String k : images) o.addProperty(k, r.url(J.s(a, k)));
        return o;
    }

    private static List<JsonObject> shops(Store st) {
        List<JsonObject> r = new ArrayList<>();
        for (String k : st.applications.keySet()) {
            JsonObject a = st.applications.get(k);
            if (k.startsWith("community:") && J.i(a, "_state") == 4 && a.has("longitude")) r.add(a);
        }
        return r;
    }

    /** Metres from "longitude,latitude" to the shop (great circle); 101 for a malformed location. */
    private static int distance(String location, JsonObject a) {
        String[] p = location.split(",");
        J.check(p.length == 2, 101);
        try {
            double lng1 = Math.toRadians(Double.parseDouble(p[0])), lat1 = Math.toRadians(Double.parseDouble(p[1]));
            double lng2 = Math.toRadians(J.d(a, "longitude")), lat2 = Math.toRadians(J.d(a, "latitude"));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException e) {
            throw new J.Fail(101);
        }
    }
}
