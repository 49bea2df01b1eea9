/*
 * Part of the backend stand-in (see Backend): SMS codes, log-in and registration, the profile (my info, nickname,
 * avatar, company summary, phone number), the payment password and account cancellation.
 */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class Accounts {
    private static final Random random = new Random();
    /** How long a code stays valid. */
    static final long CODE_TTL_MS = 10 * 60 * 1000;
    /** Account fields the server never hands out. */
    private static final Set<String> SECRET = new HashSet<>(Arrays.asList("password", "pay_password", "id_card"));

    /**
     * "Sends" a 4-digit SMS code (the app takes exactly 4): it goes to the log as "mobile code type time",
     * where tests read it (Backend.lastSmsCode).
     */
    static String sendCode(String mobile, String type) {
        if (!mobile.matches("1\\d{10}")) throw new Backend.Fail(422, "请输入正确的手机号码");
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (Backend.smsLog) {
            Backend.smsLog.add(mobile + " " + code + " " + type + " " + System.currentTimeMillis());
        }
        System.out.println("[backend] SMS to " + mobile + ": " + code + " (" + type + ")");
        return code;
    }

    /** Checks and uses up the last code sent to this number, whatever it was sent for. */
    static void checkCode(String mobile, String code) {
        checkCode(mobile, null, code);
    }

    /** Checks and uses up the last code sent to this number for this purpose (type null: any). */
    static void checkCode(String mobile, String type, String code) {
        String[] last = null;
        synchronized (Backend.smsLog) {
            for (int i = Backend.smsLog.size() - 1; i >= 0 && last == null; i--) {
                String[] entry = Backend.smsLog.get(i).split(" ");
                if (entry[0].equals(mobile)) last = entry;
            }
        }
        if (last == null || last.length < 4 || !last[1].equals(code) || (type != null && !type.equals(last[2]))) {
            throw new Backend.Fail(422, "验证码错误");
        }
        if (System.currentTimeMillis() - Long.parseLong(last[3]) > CODE_TTL_MS) {
            throw new Backend.Fail(422, "验证码已过期，请重新获取");
        }
        synchronized (Backend.smsLog) {
            Backend.smsLog.add(mobile + " used");
        }
    }

    /** UserInfo text fields an account may not have filled in yet; they are sent empty. */
    private static final String[] TEXT_FIELDS = {"real_name", "card_no", "company", "summary", "bank_card",
            "wechat_nickname", "wechat_openid", "alipay_nickname", "alipay_openid"};

    /** The account's UserInfo fields, without its secrets. */
    public static JSONObject userInfo(Store.User u) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!SECRET.contains(e.getKey())) out.put(e.getKey(), e.getValue());
        }
        for (String key : TEXT_FIELDS) {
            if (out.get(key) == null) out.put(key, "");
        }
        return out;
    }

    /** The UserInfo the app stores: the account's fields plus a fresh token. */
    public static JSONObject session(Store.User u) {
        JSONObject out = userInfo(u);
        out.put("token", Store.get().login(u));
        return out;
    }

    /** Refuses a payment unless the account has a payment password and this is it. */
    public static void checkPayPassword(Store.User u, String payPassword) {
        if (u.getIntValue("has_pay_password") != 1) throw new Backend.Fail(422, "请先设置支付密码");
        if (!payPassword.equals(u.getString("pay_password"))) throw new Backend.Fail(422, "支付密码错误");
    }

    static boolean registrationClosed() {
        JSONObject transfer = ((JSONObject) Store.get().settings.get("app_config")).getJSONObject("transfer");
        return transfer.getIntValue("transfer") == 1 && transfer.getIntValue("boss_reg") == 1;
    }

    static JSONObject loginOrRegister(Backend.Call c, boolean register) {
        String mobile = c.str("mobile");
        checkCode(mobile, "loginOrReg", c.has("verify") ? c.str("verify") : c.str("code"));
        Store.User u = Store.get().byPhone(mobile);
        if (register) {
            if (u != null) throw new Backend.Fail(422, "该手机号已注册");
            if (registrationClosed()) throw new Backend.Fail(422, "注册已关闭，请下载新版应用");
            u = Store.get().newUser(mobile);
            if (c.has("invitee_code")) u.put("invitee_code", c.str("invitee_code"));
            if (c.has("password")) u.put("password", c.str("password"));
        } else if (u == null) {
            throw new Backend.Fail(422, "该手机号未注册");
        }
        return session(u);
    }

    /** UserInfoBean: the account and its wallet, counters and credit account as the Me and MyInfo screens read them. */
    static JSONObject myInfo(Store.User u) {
        JSONObject out = new JSONObject(true);
        out.put("userInfo", userInfo(u));
        JSONObject account = new JSONObject(true);
        account.put("balance", money(u, "balance"));
        account.put("balance_frost", money(u, "balance_frost"));
        double[] held = Orders.held(u);
        account.put("order_frost", Orders.money(held[0]));
        account.put("service_fee", Orders.money(held[1]));
        account.put("balance_frost_status", u.getIntValue("balance_frost_status"));
        out.put("accountInfo", account);
        JSONObject appeal = new JSONObject(true);
        appeal.put("total", Store.get().where("appeals", a -> a.getIntValue("boss_id") == u.id() && a.getIntValue("status") == Orders.A_PENDING).size());
        out.put("appealInfo", appeal);
        JSONObject trial = new JSONObject(true);
        trial.put("trial_card_total", u.getIntValue("trial_card_total"));
        out.put("trialCardTotal", trial);
        out.put("ailipay_open", u.getIntValue("ailipay_open"));
        JSONObject sign = new JSONObject(true);
        sign.put("available_amount", u.getDoubleValue("credit_available"));
        sign.put("forzen_amount", u.getDoubleValue("credit_frozen"));
        sign.put("status_text", u.getString("credit_status_text"));
        out.put("boss_sign_info", sign);
        out.put("integralInfo", new JSONObject());
        out.put("props_num", u.getIntValue("props_num"));
        return out;
    }

    private static String money(Store.User u, String key) {
        return String.format("%.2f", u.getDoubleValue(key));
    }

    static void register() {
        Backend.route("POST", "/v1/user/code", c -> {
            String type = c.str("type");
            String mobile = c.str("mobile", "");
            if (mobile.isEmpty()) mobile = c.user().getString("mobile");
            if ("changePhone".equals(type) && Store.get().byPhone(mobile) != null) {
                throw new Backend.Fail(422, "该手机号已注册");
            }
            sendCode(mobile, type);
            if (!"loginOrReg".equals(type)) return null;
            JSONObject out = new JSONObject(true);
            out.put("to", Store.get().byPhone(mobile) != null ? "login" : registrationClosed() ? "download" : "reg");
            return out;
        });
        Backend.route("POST", "/login", c -> loginOrRegister(c, false));
        Backend.route("POST", "/register", c -> loginOrRegister(c, true));
        Backend.route("POST", "/v1/user/login", c -> loginOrRegister(c, false));
        Backend.route("POST", "/v1/user/register", c -> loginOrRegister(c, true));

        Backend.route("GET", "/v1/user/info", c -> myInfo(c.user()));
        Backend.route("POST", "/v1/user/nickname", c -> {
            Store.User u = c.user();
            String nickname = c.str("nickname");
            if (nickname.trim().length() < 2 || nickname.length() > 10) throw new Backend.Fail(422, "昵称为2-10个字");
            u.put("nick_name", nickname);
            return null;
        });
        Backend.route("POST", "/v1/user/profile", c -> {
            Store.User u = c.user();
            Iterator<byte[]> files = c.files.values().iterator();
            byte[] image = files.hasNext() ? files.next() : new byte[0];
            if (image.length == 0) throw new Backend.Fail(422, "请选择图片");
            JSONObject file = new JSONObject(true);
            file.put("uid", u.id());
            file.put("type", c.str("type", ""));
            Store.get().insert("uploads", file);
            String url = "http://127.0.0.1:" + Backend.HTTP_PORT + "/files/upload/" + file.getIntValue("id") + ".jpg";
            Store.get().files.put("/files/upload/" + file.getIntValue("id") + ".jpg", image);
            file.put("url", url);
            u.put("head_img", url);
            return null;
        });
        Backend.route("POST", "/employer/v1/boss/summary", c -> {
            Store.User u = c.user();
            String summary = c.str("summary");
            if (summary.length() > 500) throw new Backend.Fail(422, "不得超过500个字");
            u.put("summary", summary);
            return null;
        });
        Backend.route("POST", "/v1/user/phone", c -> {
            Store.User u = c.user();
            String mobile = c.str("mobile");
            if (!c.str("old_mobile").equals(u.getString("mobile"))) throw new Backend.Fail(422, "原手机号不正确");
            if (!mobile.matches("1\\d{10}")) throw new Backend.Fail(422, "请输入正确的手机号码");
            if (Store.get().byPhone(mobile) != null) throw new Backend.Fail(422, "该手机号已注册");
            checkCode(mobile, "changePhone", c.str("code"));
            u.put("mobile", mobile);
            c.say("手机号更换成功");
            return null;
        });
        Backend.route("POST", "/v1/user/check", c -> {
            Store.User u = c.user();
            if (u.getIntValue("has_certification_p") != 1) throw new Backend.Fail(422, "请先完成实名认证");
            if (!c.str("real_name").equals(u.getString("real_name")) || !c.str("id_card").equalsIgnoreCase(idCard(u))) {
                throw new Backend.Fail(422, "姓名或身份证号不正确");
            }
            c.say("身份核验通过");
            return null;
        });
        Backend.route("POST", "/v1/user/pay-password", c -> {
            Store.User u = c.user();
            if (u.getIntValue("has_pay_password") == 1) throw new Backend.Fail(422, "已设置支付密码，请通过验证码重置");
            setPayPassword(u, c.str("pay_password"), c.str("pay_password_confirm"));
            c.say("支付密码设置成功");
            return null;
        });
        Backend.route("POST", "/v1/user/pay-password/reset", c -> {
            Store.User u = c.user();
            String payPassword = c.str("pay_password");
            checkCode(u.getString("mobile"), "ResetPwd", c.str("code"));
            setPayPassword(u, payPassword, payPassword);
            c.say("支付密码重置成功");
            return null;
        });
        Backend.route("POST", "/employer-cancel", c -> {
            Store.User u = c.user();
            if (u.getIntValue("has_certification_p") == 1
                    && (!c.str("real_name", "").equals(u.getString("real_name")) || !c.str("id_card", "").equalsIgnoreCase(idCard(u)))) {
                throw new Backend.Fail(422, "姓名或身份证号与实名信息不符");
            }
            checkCode(u.getString("mobile"), "user_cancel_code", c.str("code"));
            Store store = Store.get();
            store.users.remove(u);
            store.tokens.values().removeIf(x -> x == u);
            c.say("注销成功");
            return null;
        });
    }

    /** The full ID number given at certification (card_no, which the app shows, when no other is held). */
    private static String idCard(Store.User u) {
        return u.containsKey("id_card") ? u.getString("id_card") : u.getString("card_no");
    }

    private static void setPayPassword(Store.User u, String payPassword, String confirm) {
        if (!payPassword.matches("\\d{6}")) throw new Backend.Fail(422, "请输入6位数的支付密码");
        if (!payPassword.equals(confirm)) throw new Backend.Fail(422, "两次输入的密码不一致");
        u.put("pay_password", payPassword);
        u.put("has_pay_password", 1);
    }

    private Accounts() {
    }
}
