package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in's state, in memory. The catalogue (cat) is read from the seed file; everything else starts empty
 * and is written by the app's calls. Records are Gson objects shaped like the JSON the app reads, so handlers
 * answer with copies of them. All access happens under this object's lock (StubServer synchronizes each call).
 */
public final class Store {
    public final JsonObject cat;
    final long started = System.currentTimeMillis();
    private int seq = 1000;
    private final Random random = new Random();

    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** phone -> the last SMS code sent to it */
    public final Map<String, String> codes = new HashMap<>();
    public final List<String> smsLog = new ArrayList<>();
    /** {cpid, userid, proid, proattr, prono, procount, from} */
    public final List<JsonObject> cart = new ArrayList<>();
    /** OrderInfo-shaped, lines in "lop"; internal keys start with "_" */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Commentinfo-shaped plus opid */
    public final List<JsonObject> comments = new ArrayList<>();
    /** OrderGoodsInfo2-shaped (without lop) */
    public final List<JsonObject> returns = new ArrayList<>();
    /** AddressInfo-shaped */
    public final List<JsonObject> addresses = new ArrayList<>();
    /** {id, uid, couponId, used 0/1, orderno, time} */
    public final List<JsonObject> userCoupons = new ArrayList<>();
    /** {uid, srName, time, value} points history; the balance is the user's uscore */
    public final List<JsonObject> scores = new ArrayList<>();
    /** {hsid, hsuid, hsproid, createTime}, newest first */
    public final List<JsonObject> history = new ArrayList<>();
    /** {id, uid, title, content, time, isRead, icon} */
    public final List<JsonObject> messages = new ArrayList<>();
    /** uid -> ids, newest first */
    public final Map<Integer, List<Integer>> goodsCollect = new HashMap<>(), videoCollect = new HashMap<>(), recommends = new HashMap<>();
    /** "subject:3", "comment:7", ... -> uids that liked it */
    public final Map<String, Set<Integer>> likes = new HashMap<>();
    /** stored name -> bytes, served at /xwan/upload/NAME */
    public final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    final Map<Integer, Integer> couponLeft = new HashMap<>();
    /** {id, uid, type, qq, content, email, phone, time} */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** CommentInfo-shaped (video comments), newest first */
    public final List<JsonObject> videoComments = new ArrayList<>();
    /** video id -> plays counted by the app */
    public final Map<Integer, Integer> videoPlays = new HashMap<>();
    /** "seller:UID", "agent:UID", "community:UID", "supplier:UID", "tutor:UID" -> the form as sent plus
     *  _state 3 under review, 4 approved, 5 rejected */
    public final Map<String, JsonObject> applications = new HashMap<>();
    /** {id, uid, type, userName, cardNo, bankAccountname, bankLogo} */
    public final List<JsonObject> bankCards = new ArrayList<>();
    /** {id, uid, type, cardNo, money, updateTime, checkStatus 0 pending, 1 paid, 2 rejected}, newest first */
    public final List<JsonObject> withdrawals = new ArrayList<>();
    /** {uid, dateTime, replyContent}: replies to the user's comments, newest first */
    public final List<JsonObject> replies = new ArrayList<>();

    private final Map<Integer, JsonObject> goodsById = new LinkedHashMap<>();
    private final Map<Integer, Integer> typeCat = new HashMap<>(), typeGroup = new HashMap<>();
    private final Map<Integer, String> names = new HashMap<>();

    private Store(JsonObject cat) {
        this.cat = cat;
        for (JsonObject c : J.list(cat, "categories")) {
            names.put(J.i(c, "clfid"), J.s(c, "clfname"));
            for (JsonObject g : J.list(c, "groups")) {
                names.put(J.i(g, "clfid"), J.s(g, "clfname"));
                for (JsonObject t : J.list(g, "types")) {
                    typeCat.put(J.i(t, "clfidm"), J.i(c, "clfid"));
                    typeGroup.put(J.i(t, "clfidm"), J.i(g, "clfid"));
                    names.put(J.i(t, "clfidm"), J.s(t, "clfnamem"));
                }
            }
        }
        for (JsonObject g : J.list(cat, "goods")) goodsById.put(J.i(g, "proid"), g);
        for (JsonObject c : J.list(cat, "coupons")) couponLeft.put(J.i(c, "couponId"), J.i(c, "count"));
        if (cat.has("files"))
            for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("files").entrySet())
                uploads.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
    }

    public static Store load(Path seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        }
    }

    public synchronized int nextId() {
        return ++seq;
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }

    // ---- users

    public JsonObject user(int uid) {
        return users.get(uid);
    }

    /** The user of this uId, or errorCode 102 (user not registered). */
    public JsonObject userOr(int uid) {
        JsonObject u = users.get(uid);
        J.check(u != null, 102);
        return u;
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(J.s(u, "accountno"))) return u;
        return null;
    }

    /** A new account with the registration bonus points; the fields are those of UserInfo plus pwd and imei. */
    public JsonObject newUser(String phone, String pwdMd5, String imei) {
        int uid = nextId();
        JsonObject u = J.o("uId", uid, "accountno", phone, "pwd", pwdMd5, "imei", imei, "nickName", null,
                "headerurl", J.s(cat, "defaultHead"), "birthday", null, "sex", 1, "inviteCode", "XW" + (100000 + uid),
                "uscore", 0, "userslevel", 1, "usersisseller", 0, "utype", 1, "agentType", 0, "havaCommunity", 0,
                "isSupplier", 0, "uwalletmoney", 0, "createTime", now());
        users.put(uid, u);
        addScore(uid, "注册赠送", J.i(cat.getAsJsonObject("coinRule"), "registerCoins"));
        return u;
    }

    /** The name shown for a user: the nickname, else the masked phone. */
    public String nick(JsonObject u) {
        if (u == null) return "";
        String n = J.s(u, "nickName");
        if (n != null && !n.isEmpty()) return n;
        String p = J.s(u, "accountno", "");
        return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
    }

    /** Adds (or with a negative value, spends) points and records it in the points history. */
    public void addScore(int uid, String name, int value) {
        JsonObject u = userOr(uid);
        if (value == 0) return;
        u.addProperty("uscore", J.i(u, "uscore") + value);
        scores.add(0, J.o("uid", uid, "srName", name, "time", now(), "value", value));
    }

    // ---- SMS gateway stand-in

    public String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        String line = now() + " SMS to " + phone + ": verification code " + code;
        smsLog.add(line);
        System.out.println("[xwan stand-in] " + line);
        return code;
    }

    /** Test use: the last code sent to phone, as written to the log (null if none). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> smsLog() {
        return new ArrayList<>(smsLog);
    }

    // ---- catalogue

    public List<JsonObject> allGoods() {
        return new ArrayList<>(goodsById.values());
    }

    public JsonObject goods(int proid) {
        return goodsById.get(proid);
    }

    /** The goods, or errorCode 101. */
    public JsonObject goodsOr(int proid) {
        JsonObject g = goodsById.get(proid);
        J.check(g != null, 101);
        return g;
    }

    /** Top category id of a goods (the left menu's clfid; coupons and order groups use it). */
    public int topCat(JsonObject g) {
        Integer c = typeCat.get(J.i(g, "type"));
        return c == null ? 0 : c;
    }

    public int group(JsonObject g) {
        Integer c = typeGroup.get(J.i(g, "type"));
        return c == null ? 0 : c;
    }

    /** Name of a category, group or type id. */
    public String name(int clfid) {
        return names.getOrDefault(clfid, "");
    }

    /** "<typeId>-<topCategoryId>", the cart's classification. */
    public String classification(JsonObject g) {
        return J.i(g, "type") + "-" + topCat(g);
    }

    public String face(JsonObject g) {
        List<String> imgs = J.strings(g, "imgs");
        return imgs.isEmpty() ? J.s(cat, "defaultHead") : imgs.get(0);
    }

    public JsonObject coinRule() {
        return cat.getAsJsonObject("coinRule");
    }

    public JsonObject video(int id) {
        for (JsonObject v : J.list(cat, "videos")) if (J.i(v, "id") == id) return v;
        return null;
    }

    // ---- SKUs: one per combination of one option of each property group; stock is kept per SKU number

    /** All option-id combinations, in property order (one empty combination without properties). */
    public List<List<Integer>> combos(JsonObject g) {
        List<List<Integer>> r = new ArrayList<>();
        r.add(new ArrayList<Integer>());
        for (JsonObject prop : J.list(g, "props")) {
            List<List<Integer>> next = new ArrayList<>();
            for (List<Integer> c : r)
                for (JsonObject v : J.list(prop, "values")) {
                    List<Integer> n = new ArrayList<>(c);
                    n.add(J.i(v, "id"));
                    next.add(n);
                }
            r = next;
        }
        return r;
    }

    /**
     * The SKU chosen by these option ids (any order, one per property group), or null if they do not pick
     * exactly one option per group: {proNo, attr "1,3", text "红色 S", price, count, img}.
     */
    public JsonObject sku(JsonObject g, List<Integer> ids) {
        List<JsonObject> props = J.list(g, "props");
        if (ids.size() != props.size()) return null;
        List<String> attr = new ArrayList<>(), text = new ArrayList<>();
        StringBuilder no = new StringBuilder("P" + J.i(g, "proid"));
        double price = J.d(g, "price");
        String img = face(g);
        for (JsonObject prop : props) {
            JsonObject hit = null;
            for (JsonObject v : J.list(prop, "values")) if (ids.contains(J.i(v, "id"))) hit = v;
            if (hit == null) return null;
            attr.add(String.valueOf(J.i(hit, "id")));
            text.add(J.s(hit, "value"));
            no.append('-').append(J.i(hit, "id"));
            price += J.d(hit, "add");
            if (J.s(hit, "img") != null) img = J.s(hit, "img");
        }
        String proNo = no.toString();
        return J.o("proNo", proNo, "attr", String.join(",", attr), "text", String.join(" ", text),
                "price", J.money(price), "count", stockOf(g, proNo, String.join(",", attr)), "img", img);
    }

    /** The SKU of a SKU number from sku(), or null. */
    public JsonObject skuByNo(JsonObject g, String proNo) {
        for (List<Integer> c : combos(g)) {
            JsonObject s = sku(g, c);
            if (s != null && J.s(s, "proNo").equals(proNo)) return s;
        }
        return null;
    }

    private int stockOf(JsonObject g, String proNo, String attr) {
        Integer n = stock.get(proNo);
        if (n == null) {
            JsonObject per = g.getAsJsonObject("skuStock");
            n = per != null && per.has(attr) ? per.get(attr).getAsInt() : J.i(g, "stock");
            stock.put(proNo, n);
        }
        return n;
    }

    /** Changes the stock of a SKU (negative takes). */
    public void addStock(JsonObject g, String proNo, int delta) {
        JsonObject s = skuByNo(g, proNo);
        if (s != null) stock.put(proNo, J.i(s, "count") + delta);
    }

    public int totalStock(JsonObject g) {
        int n = 0;
        for (List<Integer> c : combos(g)) n += J.i(sku(g, c), "count");
        return n;
    }

    /** Catalogue sales plus the quantities of paid orders. */
    public int sold(int proid) {
        int n = J.i(goodsOr(proid), "sold");
        for (JsonObject o : orders) {
            int st = J.i(o, "orstatus");
            if (st >= 2 && st <= 5)
                for (JsonObject l : J.list(o, "lop")) if (J.i(l, "opproid") == proid) n += J.i(l, "opprocount");
        }
        return n;
    }

    /** How often the goods were collected and visited (browsing history). */
    public int popularity(int proid) {
        int n = 0;
        for (List<Integer> l : goodsCollect.values()) if (l.contains(proid)) n++;
        for (JsonObject h : history) if (J.i(h, "hsproid") == proid) n++;
        return n;
    }

    // ---- coupons

    public JsonObject coupon(int couponId) {
        for (JsonObject c : J.list(cat, "coupons")) if (J.i(c, "couponId") == couponId) return c;
        return null;
    }

    public int couponLeft(int couponId) {
        return couponLeft.getOrDefault(couponId, 0);
    }

    /** The user's claimed coupon record of this coupon (used or not), or null. */
    public JsonObject userCoupon(int uid, int couponId) {
        for (JsonObject c : userCoupons) if (J.i(c, "uid") == uid && J.i(c, "couponId") == couponId) return c;
        return null;
    }

    /** A catalogue coupon as HomeCoupon for this user (ishave 1 when claimed). */
    public JsonObject couponJson(JsonObject c, int uid) {
        int id = J.i(c, "couponId");
        return J.o("couponId", id, "clfId", J.i(c, "clfId"), "cheepprice", J.i(c, "cheepprice"),
                "priceline", J.i(c, "priceline"), "beginTime", J.s(c, "beginTime"), "endTime", J.s(c, "endTime"),
                "ishave", userCoupon(uid, id) != null ? 1 : 0, "count", couponLeft(id));
    }

    // ---- orders and after-sales

    public JsonObject order(String orderno) {
        for (JsonObject o : orders) if (orderno.equals(J.s(o, "ororderno")) && !o.has("_deleted")) return o;
        return null;
    }

    public JsonObject orderOr(String orderno) {
        JsonObject o = order(orderno);
        J.check(o != null, 101);
        return o;
    }

    /** The order that holds order line opid, or null. */
    public JsonObject orderOfLine(int opid) {
        for (JsonObject o : orders) for (JsonObject l : J.list(o, "lop")) if (J.i(l, "opid") == opid) return o;
        return null;
    }

    public JsonObject line(int opid) {
        JsonObject o = orderOfLine(opid);
        if (o != null) for (JsonObject l : J.list(o, "lop")) if (J.i(l, "opid") == opid) return l;
        return null;
    }

    /** The latest after-sales record of order line opid, or null. */
    public JsonObject returnOf(int opid) {
        for (JsonObject r : returns) if (J.i(r, "xopbopid") == opid) return r;
        return null;
    }

    /** Sets an after-sales record's status and mirrors it on its order line. */
    public void returnStatus(JsonObject rec, int status) {
        rec.addProperty("xopbstatus", status);
        JsonObject l = line(J.i(rec, "xopbopid"));
        if (l != null) l.addProperty("opbackstatus", status);
        notify(J.i(rec, "xopbuid"), "售后进度", "订单 " + J.s(rec, "xopborderno") + " 的售后状态已更新");
    }

    /** A message for the message centre. */
    public void notify(int uid, String title, String content) {
        messages.add(0, J.o("id", nextId(), "uid", uid, "title", title, "content", content, "time", now(),
                "isRead", 0, "icon", J.s(cat, "messageIcon")));
    }

    // ---- test-only actions (the app never makes these calls; they stand in for the shop's back office)

    /** Marks an unpaid order paid (status 1 -> 2). */
    public synchronized void markPaid(String orderno) {
        JsonObject o = orderOr(orderno);
        if (J.i(o, "orstatus") != 1) throw new IllegalStateException("order not awaiting payment: " + orderno);
        J.put(o, "orstatus", 2, "orpaydate", now(), "orpaytype", 1, "downtimeSecond", null);
        notify(J.i(o, "oruid"), "支付成功", "订单 " + orderno + " 已支付，等待商家发货");
    }

    /** Ships a paid order (status 2 -> 3) with the first courier of the catalogue and a new waybill number. */
    public synchronized void markShipped(String orderno) {
        JsonObject o = orderOr(orderno);
        if (J.i(o, "orstatus") != 2) throw new IllegalStateException("order not awaiting shipment: " + orderno);
        JsonObject exp = J.list(cat, "express").get(0);
        J.put(o, "orstatus", 3, "orexpid", J.s(exp, "expCode"), "orexpno", String.valueOf(9700000000L + nextId()),
                "_shipTime", now());
        for (JsonObject l : J.list(o, "lop")) l.addProperty("opshipstatus", 1);
        notify(J.i(o, "oruid"), "发货通知", "订单 " + orderno + " 已发货");
    }

    /** Approves the pending after-sales request of order line opid (status 1 -> 2). */
    public synchronized void approveReturn(int opid) {
        JsonObject r = returnOf(opid);
        if (r == null || J.i(r, "xopbstatus") != 1) throw new IllegalStateException("no pending after-sales request: " + opid);
        returnStatus(r, 2);
    }

    /** Sets any back-office after-sales status (3 buyer to send, 5, 6 resent, 8 refund pending, 9 refunded, 10 rejected, ...). */
    public synchronized void setReturnStatus(int opid, int status) {
        JsonObject r = returnOf(opid);
        if (r == null) throw new IllegalStateException("no after-sales request: " + opid);
        returnStatus(r, status);
    }

    /**
     * The back office's decision on an application under review: kind is "seller", "agent", "community",
     * "supplier" or "tutor"; a rejection keeps the form for re-applying and shows reason.
     */
    public synchronized void decide(String kind, int uid, boolean approve, String reason) {
        JsonObject a = applications.get(kind + ":" + uid);
        if (a == null || J.i(a, "_state") != 3) throw new IllegalStateException("no application under review: " + kind + ":" + uid);
        J.put(a, "_state", approve ? 4 : 5, "refuseReason", approve ? "" : reason);
        JsonObject u = userOr(uid);
        if (approve && kind.equals("seller")) u.addProperty("usersisseller", 1);
        if (approve && kind.equals("agent")) u.addProperty("agentType", J.i(a, "type"));
        if (approve && kind.equals("community")) u.addProperty("havaCommunity", 1);
        if (approve && kind.equals("supplier")) u.addProperty("isSupplier", 1);
        String name = Map.of("seller", "亲友", "agent", "代理商", "community", "店铺", "supplier", "供货商", "tutor", "导师").get(kind);
        notify(uid, "审核结果", "您的" + name + "申请" + (approve ? "已通过审核" : "未通过审核：" + reason));
    }

    /** The back office places an approved shop on the map (the app's shop form sends no position). */
    public synchronized void pinShop(int uid, double longitude, double latitude) {
        JsonObject a = applications.get("community:" + uid);
        if (a == null || J.i(a, "_state") != 4) throw new IllegalStateException("no approved shop: " + uid);
        J.put(a, "longitude", longitude, "latitude", latitude);
    }

    /** Records who invited uid (the app has no invite field; distribution follows this chain). */
    public synchronized void setInviter(int uid, int inviterUid) {
        userOr(inviterUid);
        userOr(uid).addProperty("inviter", inviterUid);
    }

    /** Pays (1) or rejects (2, the money goes back to the balance) a pending withdrawal. */
    public synchronized void setWithdrawalStatus(int id, int status) {
        for (JsonObject w : withdrawals)
            if (J.i(w, "id") == id && J.i(w, "checkStatus") == 0) {
                J.put(w, "checkStatus", status, "updateTime", now());
                return;
            }
        throw new IllegalStateException("no pending withdrawal: " + id);
    }

    /** The shop replies to one of uid's comments. */
    public synchronized void addReply(int uid, String content) {
        replies.add(0, J.o("uid", uid, "dateTime", now(), "replyContent", content));
    }

    /** The shop sets how many of a coupon are left to take. */
    public synchronized void setCouponLeft(int couponId, int left) {
        couponLeft.put(couponId, left);
    }

    // ---- pages

    /** Relative URL of a catalogue page ("about", "help", ...). */
    public String pageUrl(String name) {
        JsonObject p = cat.getAsJsonObject("pages").getAsJsonObject(name);
        return p == null ? "" : J.s(p, "url");
    }

    /** A small HTML page for a catalogue page URL, or null. */
    byte[] pageHtml(String rel) {
        for (Map.Entry<String, JsonElement> e : cat.getAsJsonObject("pages").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (rel.equals(J.s(p, "url"))) {
                String t = J.s(p, "title", ""), body = J.s(p, "text", "");
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>"
                        + t + "</h3><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Stores an upload under a new name and gives its relative URL ("upload/NAME"). */
    public String saveUpload(Req.Upload f) {
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".jpg";
        String name = "f" + nextId() + ext;
        uploads.put(name, f.data);
        return "upload/" + name;
    }

    public Set<Integer> likes(String key) {
        return likes.computeIfAbsent(key, k -> new HashSet<Integer>());
    }

    /** Test use: adds a goods shaped like the catalogue's (proid, title, type, brand, price, sold, stock, imgs, props). */
    public synchronized void addGoods(JsonObject g) {
        goodsById.put(J.i(g, "proid"), g);
    }
}
