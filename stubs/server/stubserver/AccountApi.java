/*
 * Registers the account endpoints on StubServer against the shared in-memory Store. The code held
 * in Store.codes for a phone number must equal verificationCode, and only register and password
 * reset remove it. Passwords are compared ignoring case. Third-party accounts are keyed by
 * openType:openId, and every login answer has usellerid fixed at 0.
 */
package stubserver;

import com.google.gson.JsonObject;

/** §1 of endpoints.md: SMS codes, register, login, password reset, logout, the user agreement. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // 1.1 registration code: only for a phone not yet registered (104)
        s.on("/validate/setCode.do", r -> {
            J.check(r.has("accountNumber"), 101);
            J.check(st.userByPhone(r.s("accountNumber")) == null, 104);
            st.sendCode(r.s("accountNumber"));
            return J.ok();
        });
        // 1.6 reset code: only for an existing account (114)
        s.on("/validate/seCodeforetPwd.do", r -> {
            J.check(st.userByPhone(r.s("accountNumber")) != null, 114);
            st.sendCode(r.s("accountNumber"));
            return J.ok();
        });
        // 1.2 checks the code without using it up (register/foretPwd send it again)
        s.on("/users/checkValidate.do", r -> {
            checkCode(st, r);
            return J.ok();
        });
        s.on("/users/register.do", r -> {
            String phone = r.s("accountNumber");
            J.check(!phone.isEmpty() && r.has("pwd"), 101);
            J.check(st.userByPhone(phone) == null, 104);
            checkCode(st, r);
            st.codes.remove(phone);
            st.newUser(phone, r.s("pwd"), r.s("imei"));
            return J.ok("HtmlUrl", r.url(st.pageUrl("gift")));
        });
        s.on("/users/login.do", r -> {
            JsonObject u = st.userByPhone(r.s("accountNumber"));
            J.check(u != null, 102);
            J.check(r.s("pwd").equalsIgnoreCase(J.s(u, "pwd")), 108);
            if (r.has("imei")) u.addProperty("imei", r.s("imei"));
            return login(st, r, u);
        });
        // 1.5 third-party login: find or create the account of (openType, openId)
        s.on("/users/openLogin.do", r -> {
            J.check(r.has("openType") && r.has("openId"), 101);
            String key = r.s("openType") + ":" + r.s("openId");
            JsonObject u = null;
            for (JsonObject x : st.users.values()) if (key.equals(J.s(x, "openKey"))) u = x;
            if (u == null) {
                u = st.newUser("", "", r.s("imei"));
                J.put(u, "openKey", key, "nickName", r.s("nickName"), "sex", r.i("ugender") == 2 ? 2 : 1);
                if (r.has("headurl")) u.addProperty("headerurl", r.s("headurl"));
            }
            return login(st, r, u);
        });
        s.on("/users/foretPwd.do", r -> {
            JsonObject u = st.userByPhone(r.s("accountNumber"));
            J.check(u != null, 114);
            J.check(r.has("pwd"), 101);
            checkCode(st, r);
            st.codes.remove(r.s("accountNumber"));
            u.addProperty("pwd", r.s("pwd"));
            return J.ok();
        });
        // there is no server session: logging out always succeeds
        s.on("/users/logout.do", r -> J.ok());
        s.on("/about/getProtocol.do", r -> J.ok("url", r.url(st.pageUrl("protocol"))));
    }

    private static void checkCode(Store st, Req r) {
        String code = st.codes.get(r.s("accountNumber"));
        J.check(code != null, 105);
        J.check(code.equals(r.s("verificationCode")), 107);
    }

    private static JsonObject login(Store st, Req r, JsonObject u) {
        return J.ok("uId", J.i(u, "uId"), "usellerid", 0, "unickname", st.nick(u), "headerurl", r.url(J.s(u, "headerurl")),
                "gender", J.i(u, "sex"), "getwanleast", J.i(st.coinRule(), "registerCoins"),
                "inviteCode", J.s(u, "inviteCode"), "imei", J.s(u, "imei", ""));
    }
}
