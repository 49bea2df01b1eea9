/* Part of the backend stand-in (see Backend): SMS codes, log-in and registration. */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

public final class Accounts {
    private static final Random random = new Random();

    /** "Sends" an SMS code: it goes to the log, where tests read it (Backend.lastSmsCode). */
    static String sendCode(String mobile, String type) {
        if (!mobile.matches("1\\d{10}")) throw new Backend.Fail(422, "请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (Backend.smsLog) {
            Backend.smsLog.add(mobile + " " + code + " " + type);
        }
        System.out.println("[backend] SMS to " + mobile + ": " + code + " (" + type + ")");
        return code;
    }

    /** Checks and uses up the last code sent to this number. */
    static void checkCode(String mobile, String code) {
        String sent = Backend.lastSmsCode(mobile);
        if (sent == null || !sent.equals(code)) throw new Backend.Fail(422, "验证码错误");
        synchronized (Backend.smsLog) {
            Backend.smsLog.add(mobile + " used");
        }
    }

    /** The UserInfo the app stores: the account's fields plus a fresh token. */
    public static JSONObject session(Store.User u) {
        JSONObject out = new JSONObject(true);
        out.putAll(u);
        out.put("token", Store.get().login(u));
        return out;
    }

    static JSONObject loginOrRegister(Backend.Call c, boolean register) {
        String mobile = c.str("mobile");
        checkCode(mobile, c.has("verify") ? c.str("verify") : c.str("code"));
        Store.User u = Store.get().byPhone(mobile);
        if (register) {
            if (u != null) throw new Backend.Fail(422, "该手机号已注册");
            u = Store.get().newUser(mobile);
            if (c.has("invitee_code")) u.put("invitee_code", c.str("invitee_code"));
            if (c.has("password")) u.put("password", c.str("password"));
        } else if (u == null) {
            throw new Backend.Fail(422, "该手机号未注册");
        }
        return session(u);
    }

    static void register() {
        Backend.route("POST", "/v1/user/code", c -> {
            String type = c.str("type");
            String mobile = c.str("mobile", "");
            if (mobile.isEmpty()) mobile = c.user().getString("mobile");
            sendCode(mobile, type);
            if (!"loginOrReg".equals(type)) return null;
            JSONObject out = new JSONObject(true);
            boolean regClosed = ((JSONObject) Store.get().settings.get("app_config")).getJSONObject("transfer").getIntValue("boss_reg") == 1;
            out.put("to", Store.get().byPhone(mobile) != null ? "login" : regClosed ? "download" : "reg");
            return out;
        });
        Backend.route("POST", "/login", c -> loginOrRegister(c, false));
        Backend.route("POST", "/register", c -> loginOrRegister(c, true));
        Backend.route("POST", "/v1/user/login", c -> loginOrRegister(c, false));
        Backend.route("POST", "/v1/user/register", c -> loginOrRegister(c, true));
    }

    private Accounts() {
    }
}
