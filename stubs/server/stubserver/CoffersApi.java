package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * §16 of endpoints.md: the wallet. Commissions are computed from the orders of the users a user invited (up to
 * three levels, Store.setInviter): goods commission x quantity x the level's share. An order in progress (status
 * 1-4) is "trading"; a finished one (5) is income; a closed one (6) earns nothing. The balance is income less the
 * withdrawals not rejected.
 */
final class CoffersApi {
    private CoffersApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.on("/distribution/getDistribution.do", r -> {
            int uid = J.i(st.userOr(r.uid()), "uId");
            double[] lv = new double[4];
            double trading = 0;
            for (JsonObject c : commissions(st, uid)) {
                if (J.i(c, "orStatus") == 5) lv[J.i(c, "_level")] += J.d(c, "amount");
                else if (J.i(c, "orStatus") < 5) trading += J.d(c, "amount");
            }
            return J.ok("isTutor", PartnerApi.state(st, "tutor", uid) == 4 ? 1 : 0, "distribution", J.o("comfirmAmount", J.money(balance(st, uid)),
                    "amount", J.money(trading), "withdrawal_amount", String.format("%.2f", withdrawn(st, uid)), "amountLv1", J.money(lv[1]),
                    "amountLv2", J.money(lv[2]), "amountLv3", J.money(lv[3]), "uId", uid));
        });
        // status 1: trading commissions; status 2: income (type 1) and withdrawals (type 2), both without type
        s.on("/distributionStatistics/getDistributionStatisticsList.do", r -> {
            JsonObject u = st.userOr(r.uid());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : commissions(st, r.uid()))
                if (r.i("status") == 1 ? J.i(c, "orStatus") < 5 : J.i(c, "orStatus") == 5 && r.i("type") != 2)
                    rows.add(J.put(J.pub(c), "uHeaderurl", r.url(J.s(c, "uHeaderurl"))));
            if (r.i("status") == 2 && r.i("type") != 1)
                for (JsonObject w : withdrawals(st, r.uid()))
                    if (J.i(w, "checkStatus") != 2)
                        rows.add(J.o("uNickname", st.nick(u), "uHeaderurl", r.url(J.s(u, "headerurl")), "remark", "提现",
                                "amount", -J.d(w, "money"), "updateTime", J.s(w, "updateTime"), "orStatus", 0));
            rows.sort((a, b) -> J.s(b, "updateTime").compareTo(J.s(a, "updateTime")));
            return J.ok("pageSize", J.pages(rows.size(), 10), "dlist", J.page(rows, r.page(), 10));
        });

        // bank cards: a card needs a known BIN prefix (702) and 16-19 digits (701), and may be bound once (703)
        s.on("/bankCard/getBankCard.do", r -> {
            st.userOr(r.uid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.bankCards) if (J.i(c, "uid") == r.uid()) out.add(J.put(J.pub(c), "bankLogo", r.url(J.s(c, "bankLogo"))));
            return J.ok("bclist", out);
        });
        s.on("/bankCard/checkBankCardInfo.do", r -> {
            JsonObject b = bank(st, r.s("cardNo"));
            return J.ok("data", J.o("bankname", J.s(b, "bankname"), "cardtype", J.s(b, "cardtype")));
        });
        s.on("/bankCard/addBankCard.do", r -> {
            st.userOr(r.uid());
            J.check(r.i("type") == 1 && r.has("userName") && r.has("bankAccountname"), 101);
            JsonObject b = bank(st, r.s("cardNo"));
            for (JsonObject c : st.bankCards) J.check(!r.s("cardNo").equals(J.s(c, "cardNo")), 703);
            st.bankCards.add(J.o("id", st.nextId(), "uid", r.uid(), "type", "1", "userName", r.s("userName"), "cardNo", r.s("cardNo"),
                    "bankAccountname", r.s("bankAccountname"), "bankLogo", J.s(b, "logo")));
            return J.ok();
        });
        s.on("/bankCard/delBankCard.do", r -> {
            st.userOr(r.uid());
            J.check(st.bankCards.removeIf(c -> J.i(c, "uid") == r.uid() && J.i(c, "id") == r.i("id") && J.i(c, "type") == r.i("type")), 101);
            return J.ok();
        });

        // withdrawals: to one of the user's accounts, at most the balance (else 101, the app's "参数错误"); pending until Store.setWithdrawalStatus
        s.on("/withdrawals/addWithdrawals.do", r -> {
            st.userOr(r.uid());
            boolean account = false;
            for (JsonObject c : st.bankCards)
                account |= J.i(c, "uid") == r.uid() && J.i(c, "type") == r.i("type") && r.s("cardNo").equals(J.s(c, "cardNo"));
            double money = r.d("money");
            J.check(account && money > 0 && J.money(money) == money, 101);
            J.check(money <= J.money(balance(st, r.uid())), 101);
            st.withdrawals.add(0, J.o("id", st.nextId(), "uid", r.uid(), "type", r.s("type"), "cardNo", r.s("cardNo"), "money", money,
                    "updateTime", Store.now(), "checkStatus", 0));
            return J.ok();
        });
        s.on("/withdrawals/getWithdrawals.do", r -> {
            st.userOr(r.uid());
            List<JsonObject> mine = withdrawals(st, r.uid()), out = new ArrayList<>();
            for (JsonObject w : J.page(mine, r.page(), 10))
                out.add(J.o("type", J.s(w, "type"), "updateTime", J.s(w, "updateTime"), "money", String.format("%.2f", J.d(w, "money")),
                        "checkStatus", J.i(w, "checkStatus")));
            return J.ok("totalPage", J.pages(mine.size(), 10), "wlist", out);
        });
    }

    /** The catalogue bank of a card number: 16-19 digits (701) with a known BIN prefix (702). */
    private static JsonObject bank(Store st, String cardNo) {
        J.check(cardNo.matches("\\d{16,19}"), 701);
        for (JsonObject b : J.list(st.cat, "banks")) if (cardNo.startsWith(J.s(b, "bin"))) return b;
        throw new J.Fail(702);
    }

    /** Settled income less the withdrawals not rejected. */
    static double balance(Store st, int uid) {
        double income = 0;
        for (JsonObject c : commissions(st, uid)) if (J.i(c, "orStatus") == 5) income += J.d(c, "amount");
        return J.money(income - withdrawn(st, uid));
    }

    private static double withdrawn(Store st, int uid) {
        double n = 0;
        for (JsonObject w : withdrawals(st, uid)) if (J.i(w, "checkStatus") != 2) n += J.d(w, "money");
        return J.money(n);
    }

    private static List<JsonObject> withdrawals(Store st, int uid) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject w : st.withdrawals) if (J.i(w, "uid") == uid) r.add(w);
        return r;
    }

    /** uid's commission on each order of a user invited by uid up to three levels down, as dlist rows (+ _level). */
    static List<JsonObject> commissions(Store st, int uid) {
        List<JsonObject> out = new ArrayList<>();
        com.google.gson.JsonArray shares = st.cat.getAsJsonArray("levelShares");
        for (JsonObject o : st.orders) {
            JsonObject buyer = st.user(J.i(o, "oruid")), x = buyer;
            for (int level = 1; level <= shares.size() && x != null && J.i(x, "inviter") != 0; level++) {
                if (J.i(x, "inviter") == uid) {
                    double amount = 0;
                    for (JsonObject l : J.list(o, "lop")) {
                        JsonObject g = st.goods(J.i(l, "opproid"));
                        if (g != null) amount += J.d(g, "commission") * J.i(l, "opprocount");
                    }
                    int status = J.i(o, "orstatus");
                    out.add(J.o("uNickname", st.nick(buyer), "uHeaderurl", J.s(buyer, "headerurl"),
                            "remark", "订单 " + J.s(o, "ororderno") + " 推广费（" + level + "级）", "amount", J.money(amount * shares.get(level - 1).getAsDouble()),
                            "updateTime", status == 5 ? J.s(o, "orreceivedate", J.s(o, "orcreatedate")) : J.s(o, "orcreatedate"),
                            "orStatus", status, "_level", level));
                    break;
                }
                x = st.user(J.i(x, "inviter"));
            }
        }
        return out;
    }
}
