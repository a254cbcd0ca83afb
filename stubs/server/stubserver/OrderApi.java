package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** §7-9 of endpoints.md: order confirmation and submission, pay (billing stand-in), orders, logistics, comments, after-sales. */
final class OrderApi {
    private OrderApi() {
    }

    /** Seconds an unpaid order waits for payment (shown as a countdown). */
    static final int PAY_SECONDS = 30 * 60;

    static void register(StubServer s) {
        Store st = s.store;

        // 7.1 the user's unused coupons for these categories, the coin rule and the points balance
        s.on("/order/getUserOrderCoupon.do", r -> {
            JsonObject u = st.userOr(r.uid());
            List<Integer> clfIds = r.ints("clfId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : st.userCoupons) {
                JsonObject c = st.coupon(J.i(uc, "couponId"));
                if (J.i(uc, "uid") == r.uid() && J.i(uc, "used") == 0 && c != null && clfIds.contains(J.i(c, "clfId")))
                    out.add(st.couponJson(c, r.uid()));
            }
            JsonObject rule = st.coinRule();
            return J.ok("coinrule", J.o("coinid", J.i(rule, "coinid"), "coinpercent", J.d(rule, "coinpercent"),
                    "coinchangemoney", J.d(rule, "coinchangemoney"), "coincoinleastcount", J.i(rule, "coincoinleastcount"),
                    "leastmailprice", J.d(rule, "leastmailprice"), "mailprice", J.d(rule, "mailprice")),
                    "walletmoney", J.i(u, "uscore"), "orderCouponList", out);
        });
        // 7.2 an unpaid order from cart lines; takes stock, coupons and points, empties those lines
        s.on("/order/buildOrder.do", r -> {
            JsonObject u = st.userOr(r.uid());
            int uid = J.i(u, "uId");
            List<JsonObject> lines = new ArrayList<>();
            for (int cpid : r.ints("cartids")) {
                JsonObject hit = null;
                for (JsonObject l : st.cart) if (J.i(l, "cpid") == cpid && J.i(l, "userid") == uid) hit = l;
                J.check(hit != null, 101);
                lines.add(hit);
            }
            J.check(!lines.isEmpty() && r.has("name") && r.has("phoneno") && r.has("address"), 101);
            Map<Integer, Double> groupTotal = new HashMap<>();
            double total = 0;
            for (JsonObject l : lines) {
                JsonObject g = st.goodsOr(J.i(l, "proid")), sku = st.skuByNo(g, J.s(l, "prono"));
                J.check(sku != null, 101);
                J.check(J.i(l, "procount") <= J.i(sku, "count"), 302);
                double sum = J.d(sku, "price") * J.i(l, "procount");
                total += sum;
                groupTotal.merge(st.topCat(g), sum, Double::sum);
            }
            double couponPrice = 0;
            List<JsonObject> used = new ArrayList<>();
            List<Integer> usedCats = new ArrayList<>();
            for (int couponId : r.ints("couponid")) {
                JsonObject uc = st.userCoupon(uid, couponId), c = st.coupon(couponId);
                J.check(uc != null && J.i(uc, "used") == 0 && groupTotal.containsKey(J.i(c, "clfId")), 101);
                J.check(!usedCats.contains(J.i(c, "clfId")), 111);
                J.check(groupTotal.get(J.i(c, "clfId")) >= J.i(c, "priceline"), 101);
                usedCats.add(J.i(c, "clfId"));
                used.add(uc);
                couponPrice += J.i(c, "cheepprice");
            }
            JsonObject rule = st.coinRule();
            int wallet = r.i("wallet");
            J.check(wallet >= 0 && wallet <= J.i(u, "uscore") && wallet <= (int) (total * J.d(rule, "coinpercent") / J.d(rule, "coinchangemoney")), 101);
            J.check(wallet == 0 || wallet >= J.i(rule, "coincoinleastcount"), 112);
            double walletPrice = J.money(wallet * J.d(rule, "coinchangemoney"));
            double mail = r.i("mailtype") == 2 ? J.d(rule, "mailprice") : 0;
            double real = J.money(Math.max(0, total - couponPrice - walletPrice) + mail);

            int orid = st.nextId();
            String orderno = "XW" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + orid;
            List<JsonObject> lop = new ArrayList<>();
            for (JsonObject l : lines) {
                JsonObject g = st.goodsOr(J.i(l, "proid")), sku = st.skuByNo(g, J.s(l, "prono"));
                lop.add(J.o("opid", st.nextId(), "oporderno", orderno, "opproid", J.i(g, "proid"), "opproname", J.s(g, "title"),
                        "opproimg", J.s(sku, "img"), "opproprice", J.d(sku, "price"), "opprocount", J.i(l, "procount"),
                        "opproattr", J.s(l, "proattr"), "opproattrval", J.s(sku, "text"), "opprono", J.s(l, "prono"),
                        "opcommentstatus", 0, "opbacktype", 0, "opbackstatus", 0, "opshipstatus", 0,
                        "opclassifictionid", st.topCat(g), "opprobackprice", 0, "_score", J.i(g, "score")));
                st.addStock(g, J.s(l, "prono"), -J.i(l, "procount"));
            }
            StringBuilder couponIds = new StringBuilder();
            for (JsonObject uc : used) {
                J.put(uc, "used", 1, "orderno", orderno);
                couponIds.append(J.i(uc, "couponId")).append(',');
            }
            if (wallet > 0) st.addScore(uid, "订单抵扣", -wallet);
            st.cart.removeAll(lines);
            st.orders.add(0, J.o("orid", orid, "ororderno", orderno, "oruid", uid, "orstatus", 1, "orcreatedate", Store.now(),
                    "orreceivename", r.s("name"), "orreceiveno", r.s("phoneno"), "orreceiveaddress", r.s("address"),
                    "ortotalprice", J.money(total), "ormailprice", mail, "orcouponprice", couponPrice, "orcheepprice", couponPrice,
                    "orwallet", wallet, "orwalletprice", walletPrice, "orrealprice", real, "oramount", real,
                    "orcouponid", couponIds.toString(), "orleavemessage", r.s("leavemessage"), "orexpid", "", "orexpno", "",
                    "orpaytype", 0, "numCount", String.valueOf(lop.size()), "lop", lop, "_created", System.currentTimeMillis()));
            return J.ok("realprice", real, "orderno", orderno);
        });

        // §8 billing stand-in: answers the pay calls, takes no money, leaves the order unpaid
        s.on("/wxpay/wxpay.do", r -> {
            JsonObject o = unpaid(st, r);
            String nonce = Long.toHexString(System.nanoTime()), ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "stub-" + J.s(o, "ororderno");
            // The prepayid, appid and partnerid here are fixed values built locally, and paySign
            // is a lower-case MD5 of prepayid, noncestr and timestamp joined directly with no key.
            // WeChat Pay instead issues the prepay id from its unified order call and signs the
            // sorted key=value pairs plus the merchant key as upper-case MD5.
            return J.ok("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                    "signType", "MD5", "Package", "Sign=WXPay", "paySign", md5(prepay + nonce + ts));
        });
        // an already paid order's text is signed again (Alipay then reports that trade paid)
        s.on("/aliajax/alipay.do", r -> {
            JsonObject o = st.orderOr(r.s("orderno"));
            J.check(J.i(o, "orstatus") == 1 || J.i(o, "orstatus") == 2, 101);
            // The pay text carries sign_type "none" and no sign field, while Alipay order strings
            // carry an RSA signature that the Alipay SDK checks.
            return J.ok("payText", "out_trade_no=\"" + J.s(o, "ororderno") + "\"&subject=\"XiaoWan order\"&total_fee=\""
                    + J.d(o, "orrealprice") + "\"&sign_type=\"none\"");
        });
        // Alipay's trade query, asked by the Alipay SDK stand-in (PayTask): paid only after Store.markPaid
        s.on("/alipay/tradeQuery.do", r -> {
            int status = J.i(st.orderOr(r.s("out_trade_no")), "orstatus");
            // Only three trade states come back here: order status 1 gives WAIT_BUYER_PAY, 6 gives
            // TRADE_CLOSED and every other status, including unknown ones, gives TRADE_SUCCESS.
            // Alipay's own trade query can also report TRADE_FINISHED, which this handler never
            // returns.
            return J.ok("trade_status", status == 1 ? "WAIT_BUYER_PAY" : status == 6 ? "TRADE_CLOSED" : "TRADE_SUCCESS");
        });

        // §9 orders
        s.on("/order/getUserOrder.do", r -> {
            st.userOr(r.uid());
            List<JsonObject> mine = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject o : st.orders)
                if (J.i(o, "oruid") == r.uid() && !o.has("_deleted") && (r.i("orderstatus") == 0 || J.i(o, "orstatus") == r.i("orderstatus")))
                    mine.add(o);
            for (JsonObject o : J.page(mine, r.page(), 10)) out.add(orderJson(r, o));
            return J.ok("pageSize", J.pages(mine.size(), 10), "orderList", out);
        });
        // 9.2 badge counts; orstatus 0 counts open after-sales requests
        s.on("/order/getOrStatusCount.do", r -> {
            st.userOr(r.uid());
            int[] n = new int[5];
            for (JsonObject o : st.orders) {
                int status = J.i(o, "orstatus");
                if (J.i(o, "oruid") == r.uid() && !o.has("_deleted") && status >= 1 && status <= 4) n[status]++;
            }
            for (JsonObject b : st.returns) {
                int status = J.i(b, "xopbstatus");
                if (J.i(b, "xopbuid") == r.uid() && status != 7 && status != 9 && status != 10) n[0]++;
            }
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i <= 4; i++) out.add(J.o("orstatus", i, "numCount", n[i]));
            return J.ok("countList", out);
        });
        // 9.3 cancels an unpaid order and gives back stock, coupons and points
        s.on("/order/cancelOrder.do", r -> {
            JsonObject o = st.orderOr(r.s("orderno"));
            J.check(J.i(o, "orstatus") == 1, 101);
            J.put(o, "orstatus", 6, "downtimeSecond", null);
            for (JsonObject l : J.list(o, "lop")) st.addStock(st.goodsOr(J.i(l, "opproid")), J.s(l, "opprono"), J.i(l, "opprocount"));
            for (JsonObject uc : st.userCoupons) if (J.s(o, "ororderno").equals(J.s(uc, "orderno"))) J.put(uc, "used", 0, "orderno", null);
            if (J.i(o, "orwallet") > 0) st.addScore(J.i(o, "oruid"), "取消订单退回", J.i(o, "orwallet"));
            return J.ok();
        });
        // 9.4 the buyer's own steps: shipped -> received (points are earned here), received -> done
        s.on("/order/updateOrderstatus.do", r -> {
            JsonObject o = st.orderOr(r.s("orderno"));
            J.check(J.i(o, "oruid") == r.uid(), 101);
            int from = J.i(o, "orstatus"), to = r.i("orderstatus");
            J.check(from == to || (from == 3 && to == 4) || (from == 4 && to == 5), 101);
            if (from == 3 && to == 4) {
                int points = 0;
                for (JsonObject l : J.list(o, "lop")) points += J.i(l, "_score") * J.i(l, "opprocount");
                J.put(o, "orreceivedate", Store.now(), "_receiveTime", Store.now());
                st.addScore(r.uid(), "购物赠送", points);
            }
            o.addProperty("orstatus", to);
            return J.ok();
        });
        s.on("/order/deleteOrder.do", r -> {
            JsonObject o = st.orderOr(r.s("orderno"));
            J.check(J.i(o, "orstatus") == 5 || J.i(o, "orstatus") == 6, 101);
            o.addProperty("_deleted", true);
            return J.ok();
        });
        // 9.6 a comment on a received order line, with pictures file0..fileN
        s.on("/comment/uploadUserComment.do", r -> {
            st.userOr(r.uid());
            JsonObject o = st.orderOfLine(r.i("opid")), l = st.line(r.i("opid"));
            J.check(o != null && J.i(o, "oruid") == r.uid() && J.i(l, "opproid") == r.i("proid"), 101);
            J.check((J.i(o, "orstatus") == 4 || J.i(o, "orstatus") == 5) && J.i(l, "opcommentstatus") == 0, 101);
            J.check(r.has("commentmessage"), 101);
            List<String> imgs = new ArrayList<>();
            for (Req.Upload f : r.files.values()) imgs.add(st.saveUpload(f));
            int level = r.i("commentlevel");
            st.comments.add(0, J.o("coid", st.nextId(), "couserid", r.uid(), "coproductid", r.i("proid"),
                    "cocommentext", r.s("commentmessage"), "coimglist", imgs, "cocreatedate", Store.now(), "copraisecount", 0,
                    "showOrder", imgs.isEmpty() ? 0 : 1, "copraiseuid", "", "cocommentlevel", level < 1 || level > 3 ? 1 : level,
                    "opid", r.i("opid"), "proattr", r.s("proattr")));
            l.addProperty("opcommentstatus", 1);
            return J.ok();
        });
        // 9.7 tracking computed from the order's shipping and receipt
        s.on("/express/search.do", r -> {
            JsonObject o = null;
            for (JsonObject x : st.orders)
                if (r.has("orexpno") && r.s("orexpno").equals(J.s(x, "orexpno")) && r.s("orexpid").equals(J.s(x, "orexpid"))) o = x;
            JsonObject exp = null;
            for (JsonObject e : J.list(st.cat, "express")) if (J.s(e, "expCode").equals(r.s("orexpid"))) exp = e;
            if (o == null || exp == null)
                return J.ok("Success", false, "Reason", "暂无物流信息", "State", 0, "LogisticCode", r.s("orexpno"),
                        "ShipperCode", r.s("orexpid"), "Traces", new ArrayList<Object>());
            List<JsonObject> traces = new ArrayList<>();
            traces.add(J.o("AcceptTime", J.s(o, "_shipTime"), "AcceptStation", J.s(exp, "expName") + " 已揽收", "Remark", ""));
            boolean received = o.has("_receiveTime");
            if (received) traces.add(J.o("AcceptTime", J.s(o, "_receiveTime"), "AcceptStation", "已签收，签收人：" + J.s(o, "orreceivename"), "Remark", ""));
            return J.ok("EBusinessID", "stand-in", "ShipperCode", J.s(exp, "expName"), "LogisticCode", J.s(o, "orexpno"),
                    "Success", true, "ShipperLogo", r.url(J.s(exp, "logo")), "State", received ? 3 : 0, "Traces", traces);
        });
        // 9.8 couriers, numbered from 1
        s.on("/express/selectList.do", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : J.list(st.cat, "express"))
                out.add(J.o("expId", out.size() + 1, "expName", J.s(e, "expName"), "expCode", J.s(e, "expCode"), "isEnabled", 1, "isSupport", 1));
            return J.ok("expressList", out);
        });
        // 9.9 refund estimate: the line's amount, at most what was paid
        s.on("/order/getProBackPrice.do", r -> {
            JsonObject o = st.orderOr(r.s("ororderno")), l = st.line(r.i("opid"));
            J.check(l != null && st.orderOfLine(r.i("opid")) == o, 101);
            return J.ok("totalprice", J.d(o, "orrealprice"), "opbprice", backPrice(o, l));
        });
        // 9.10 after-sales request (1 return, 2 exchange, 3 refund) with pictures file0..fileN; status 1 awaiting review
        s.on("/order/proOrderBackRequest.do", r -> {
            st.userOr(r.uid());
            JsonObject o = st.orderOr(r.s("ororderno")), l = st.line(r.i("opid"));
            int type = r.i("opbtype");
            J.check(l != null && st.orderOfLine(r.i("opid")) == o && J.i(o, "oruid") == r.uid() && type >= 1 && type <= 3, 101);
            J.check(J.i(l, "opbacktype") == 0 || J.i(l, "opbackstatus") == 10, 101);
            List<String> imgs = new ArrayList<>();
            for (Req.Upload f : r.files.values()) imgs.add(st.saveUpload(f));
            double price = type == 3 ? r.d("opbprice") : type == 1 ? backPrice(o, l) : 0;
            JsonObject rec = J.o("xopbid", st.nextId(), "xopbstatus", 1, "xopbtype", type, "xopborderno", J.s(o, "ororderno"),
                    "xopbopid", r.i("opid"), "xopbpaytype", J.i(o, "orpaytype"), "xopbreceiveno", J.s(o, "orreceiveno"),
                    "xopbreceivename", J.s(o, "orreceivename"), "xopbreceiveaddress", J.s(o, "orreceiveaddress"), "status", 1,
                    "xopbreason", r.i("opbreason"), "xopbreasondetail", r.s("opbreasondetail"), "xopbimgurls", String.join(",", imgs),
                    "xopbuid", r.uid(), "xopbprice", price, "xopbtotalprice", r.d("totalprice"), "xopbrealprice", price,
                    "proattr", r.s("proattr"), "proattrval", r.s("proattrval"), "procount", r.i("procount"), "_time", Store.now());
            st.returns.add(0, rec);
            J.put(l, "opbacktype", type, "opbackstatus", 1, "opprobackprice", price);
            return J.ok();
        });
        s.on("/order/getUserProback.do", r -> {
            st.userOr(r.uid());
            List<JsonObject> mine = new ArrayList<>(), out = new ArrayList<>();
            for (JsonObject b : st.returns) if (J.i(b, "xopbuid") == r.uid()) mine.add(b);
            for (JsonObject b : J.page(mine, r.page(), 10)) {
                JsonObject l = lineJson(r, st.line(J.i(b, "xopbopid")));
                J.put(l, "opbacktype", J.i(b, "xopbtype"), "opbackstatus", J.i(b, "xopbstatus"));
                List<JsonObject> lop = new ArrayList<>();
                lop.add(l);
                List<String> imgs = new ArrayList<>();
                for (String i : J.s(b, "xopbimgurls", "").split(",")) if (!i.isEmpty()) imgs.add(r.url(i));
                out.add(J.put(J.pub(b), "lop", lop, "xopbimgurls", String.join(",", imgs)));
            }
            return J.ok("pageSize", J.pages(mine.size(), 10), "Orderpro", out);
        });
        // 9.12 the buyer's return waybill (backno is the courier code, backname the waybill number)
        s.on("/order/orderbackinfo.do", r -> {
            JsonObject b = st.returnOf(r.i("opid"));
            J.check(b != null && r.has("backno") && r.has("backname"), 101);
            J.put(b, "xopbexpcode", r.s("backno"), "xopbexpno", r.s("backname"));
            return J.ok();
        });
        // 9.13 the buyer's own after-sales steps: approved/to send -> shop awaiting goods (4); exchange received -> done (7)
        s.on("/order/updateBackOrderstatus.do", r -> {
            JsonObject b = st.returnOf(r.i("opid"));
            J.check(b != null && J.i(b, "xopbuid") == r.uid(), 101);
            int from = J.i(b, "xopbstatus"), to = r.i("orderstatus");
            J.check((to == 4 && (from == 2 || from == 3)) || (to == 7 && from == 6) || from == to, 101);
            st.returnStatus(b, to);
            return J.ok();
        });
    }

    private static JsonObject unpaid(Store st, Req r) {
        JsonObject o = st.orderOr(r.s("orderno"));
        J.check(J.i(o, "orstatus") == 1, 101);
        return o;
    }

    private static double backPrice(JsonObject o, JsonObject l) {
        return J.money(Math.min(J.d(l, "opproprice") * J.i(l, "opprocount"), J.d(o, "orrealprice")));
    }

    /** OrderInfo: image URLs made absolute, the payment countdown for unpaid orders. */
    static JsonObject orderJson(Req r, JsonObject o) {
        JsonObject c = J.pub(o);
        List<JsonObject> lop = new ArrayList<>();
        for (JsonObject l : J.list(o, "lop")) lop.add(lineJson(r, l));
        c.add("lop", J.el(lop));
        if (J.i(o, "orstatus") == 1)
            c.addProperty("downtimeSecond", Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - o.get("_created").getAsLong()) / 1000));
        return c;
    }

    static JsonObject lineJson(Req r, JsonObject l) {
        JsonObject c = J.pub(l);
        c.addProperty("opproimg", r.url(J.s(l, "opproimg")));
        return c;
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }
}
