/* Part of the backend stand-in (see Backend): service plans, their purchases and the quotas a bought plan gives. */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * A purchase is created unpaid when the app asks for payment parameters; only the payment service's
 * notification (paymentArrived, called by test code) makes it paid and starts the plan. A company with
 * an active plan can only move to a dearer plan: the unused days of the current one are credited.
 */
public final class ServicePlans {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void seed(Store s) {
        s.insert("plans", plan("基础版", 3, 30, 3, 10, 20, "399.00", "299.00", 30, "适合少量岗位的短期招聘"));
        s.insert("plans", plan("标准版", 10, 100, 10, 30, 100, "999.00", "799.00", 90, "多岗位持续招聘，性价比之选"));
        s.insert("plans", plan("旗舰版", 30, 300, 30, 100, 1000, "2999.00", "2399.00", 365, "全年不限量招聘，专属客服"));
    }

    static JSONObject plan(String name, int jobs, int communicate, int fresh, int invite, int offlinePersons,
                           String customary, String favorable, int validDays, String mark) {
        JSONObject p = new JSONObject(true);
        p.put("name", name);
        p.put("jobs_num", jobs);
        p.put("communicate_num", communicate);
        p.put("fresh_num", fresh);
        p.put("invite_num", invite);
        p.put("offline_persons", offlinePersons);
        p.put("person_num", offlinePersons);
        p.put("customary_price", customary);
        p.put("favorable_price", favorable);
        p.put("valid_days", validDays);
        p.put("cycle", validDays / 30);
        p.put("mark", mark);
        p.put("status", 1);
        return p;
    }

    static BigDecimal money(Object v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The company's plan in force today, or null. */
    public static JSONObject active(Store.User u) {
        String today = LocalDate.now().format(DAY);
        for (JSONObject p : Store.get().table("purchases")) {
            if (p.getIntValue("uid") == u.id() && p.getIntValue("paid") == 1 && p.getIntValue("replaced") == 0
                    && p.getString("start_time").compareTo(today) <= 0 && p.getString("end_time").compareTo(today) >= 0) {
                return p;
            }
        }
        return null;
    }

    static boolean everBought(Store.User u) {
        return !Store.get().where("purchases", p -> p.getIntValue("uid") == u.id() && p.getIntValue("paid") == 1).isEmpty();
    }

    /** Days of the active plan not yet used (today counts as used) and their value. */
    static int unusedDays(JSONObject purchase) {
        return (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(purchase.getString("end_time"), DAY)));
    }

    static BigDecimal dayPrice(JSONObject purchase) {
        return money(purchase.get("favorable_price")).divide(BigDecimal.valueOf(purchase.getIntValue("valid_days")), 2, RoundingMode.HALF_UP);
    }

    static BigDecimal conversion(JSONObject purchase) {
        return dayPrice(purchase).multiply(BigDecimal.valueOf(unusedDays(purchase))).setScale(2, RoundingMode.HALF_UP);
    }

    static String orderNo(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + Store.get().nextId("order_no");
    }

    /** The payment parameters a payment service needs for this order: Alipay's order string or WeChat's PayReq fields. */
    static Object payParams(String orderNo, BigDecimal amount, String subject, int payWay) {
        JSONObject pay = Store.get().settings.getJSONObject("pay_config");
        if (payWay == 4) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", orderNo);
            biz.put("total_amount", amount.toPlainString());
            biz.put("subject", subject);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            // In this stub the sign is only the hex of a Java hash code of the order number and
            // amount. Alipay's app payment instead expects an RSA2 signature over the sorted
            // request parameters, made with the merchant's private key. The payment SDK checks
            // that signature, so this string cannot complete a real payment.
            return "app_id=" + pay.getString("ali_appid") + "&biz_content=" + biz.toJSONString()
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + LocalDateTime.now().format(TIME) + "&version=1.0&sign=" + Integer.toHexString((orderNo + amount).hashCode());
        }
        if (payWay == 3) {
            JSONObject wx = new JSONObject(true);
            wx.put("appid", pay.getString("wechat_appid"));
            wx.put("partnerid", "1900000109");
            // In this stub the prepay id is built from the order number, and the sign is an
            // upper-cased hex hash code. WeChat Pay issues the prepay id from its unified-order
            // call, and its PayReq sign is a digest of the fields keyed with the merchant's API
            // key. The "package" field that WeChat's PayReq carries is also never set here.
            wx.put("prepayid", "wx" + orderNo);
            wx.put("noncestr", Integer.toHexString(orderNo.hashCode()));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", Integer.toHexString((orderNo + amount).hashCode()).toUpperCase());
            return wx;
        }
        throw new Backend.Fail(422, "不支持的支付方式");
    }

    static JSONObject productRow(JSONObject plan) {
        JSONObject out = new JSONObject(true);
        out.putAll(plan);
        for (String k : new String[]{"jobs_num", "communicate_num", "fresh_num", "invite_num", "valid_days"}) {
            out.put(k, String.valueOf(plan.get(k)));
        }
        return out;
    }

    /** Plans dearer than the active one: the ones it can be upgraded to. */
    static List<JSONObject> upgrades(JSONObject current) {
        BigDecimal price = money(current.get("favorable_price"));
        return Store.get().where("plans", p -> money(p.get("favorable_price")).compareTo(price) > 0);
    }

    /** The payment service reports that this plan order was paid: the plan starts (an upgrade replaces the old one). */
    public static void paymentArrived(String orderNo) {
        synchronized (Store.class) {
            List<JSONObject> found = Store.get().where("purchases", p -> orderNo.equals(p.getString("order_no")));
            if (found.isEmpty()) throw new IllegalArgumentException("no purchase " + orderNo);
            JSONObject p = found.get(0);
            if (p.getIntValue("paid") == 1 || p.getIntValue("cancelled") == 1) return;
            Store.User u = Store.get().user(p.getIntValue("uid"));
            JSONObject old = active(u);
            if (old != null) old.put("replaced", 1);
            LocalDate start = LocalDate.now();
            p.put("paid", 1);
            p.put("paid_at", LocalDateTime.now().format(TIME));
            p.put("start_time", start.format(DAY));
            p.put("end_time", start.plusDays(p.getIntValue("valid_days") - 1).format(DAY));
        }
    }

    static void register() {
        Backend.route("GET", "/employer/v1/privilege/list", c -> {
            c.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : Store.get().table("plans")) if (p.getIntValue("status") == 1) out.add(productRow(p));
            return out;
        });
        Backend.route("GET", "/employer/v1/privilege/children", c -> {
            c.user();
            JSONObject plan = Store.get().find("plans", c.integer("privilege_id"));
            List<JSONObject> weeks = new ArrayList<>();
            LocalDate start = LocalDate.now();
            int days = plan.getIntValue("valid_days");
            for (int d = 0, w = 1; d < days; d += 7, w++) {
                JSONObject week = new JSONObject(true);
                week.put("week", "第" + w + "周");
                week.put("start_date", start.plusDays(d).format(DAY));
                week.put("end_date", start.plusDays(Math.min(d + 6, days - 1)).format(DAY));
                week.put("interview_scale", String.valueOf(plan.getIntValue("invite_num") * Math.min(7, days - d)));
                weeks.add(week);
            }
            return weeks;
        });
        Backend.route("POST", "/employer/v1/purchase/pay", c -> {
            Store.User u = c.user();
            JSONObject plan = Store.get().find("plans", c.integer("privilege_id"));
            int payWay = c.integer("pay_way");
            JSONObject current = active(u);
            BigDecimal amount = money(plan.get("favorable_price"));
            if (current != null) {
                if (!upgrades(current).contains(plan)) throw new Backend.Fail(422, "当前套餐尚在有效期内，只能升级到更高的套餐");
                amount = amount.subtract(conversion(current)).max(BigDecimal.ZERO);
            }
            JSONObject p = new JSONObject(true);
            p.put("order_no", orderNo("FW"));
            p.put("uid", u.id());
            p.put("plan_id", plan.getIntValue("id"));
            for (String k : new String[]{"name", "jobs_num", "communicate_num", "fresh_num", "invite_num", "offline_persons",
                    "customary_price", "favorable_price", "valid_days", "cycle"}) {
                p.put(k, plan.get(k));
            }
            p.put("pay_salary", amount.toPlainString());
            p.put("pay_way", payWay);
            p.put("upgrade_from", current == null ? null : current.getString("order_no"));
            p.put("paid", 0);
            p.put("created_at", LocalDateTime.now().format(TIME));
            Object params = payParams(p.getString("order_no"), amount, plan.getString("name"), payWay);
            Store.get().insert("purchases", p);
            if (payWay == 4) {
                JSONObject ali = new JSONObject(true);
                ali.put("request_str", params);
                return ali;
            }
            return params;
        });
        Backend.route("POST", "/employer/v1/purchase/cancel", c -> {
            Store.User u = c.user();
            String given = c.str("order_no");
            List<JSONObject> open = Store.get().where("purchases", p -> p.getIntValue("uid") == u.id()
                    && p.getIntValue("paid") == 0 && p.getIntValue("cancelled") == 0);
            List<JSONObject> named = new ArrayList<>();
            for (JSONObject p : open) if (given.equals(p.getString("order_no"))) named.add(p);
            // Without an order number the text is the reason for giving up: every open order is dropped.
            for (JSONObject p : named.isEmpty() ? open : named) {
                p.put("cancelled", 1);
                if (named.isEmpty()) p.put("cancel_reason", given);
            }
            if (named.isEmpty()) {
                JSONObject feedback = new JSONObject(true);
                feedback.put("uid", u.id());
                feedback.put("reason", given);
                feedback.put("created_at", LocalDateTime.now().format(TIME));
                Store.get().insert("purchase_give_ups", feedback);
            }
            c.say("已放弃购买");
            return null;
        });
        Backend.route("GET", "/employer/v1/purchase/detail", c -> {
            Store.User u = c.user();
            JSONObject p = active(u);
            JSONObject out = new JSONObject(true);
            out.put("status", p == null ? 0 : 1);
            out.put("type", p == null ? 0 : p.getIntValue("plan_id"));
            putQuota(out, u, p);
            return out;
        });
        Backend.route("GET", "/employer/v1/equity/leftover", c -> {
            Store.User u = c.user();
            JSONObject p = active(u);
            JSONObject out = new JSONObject(true);
            out.put("is_valid", p != null ? 1 : everBought(u) ? 0 : 2);
            out.put("status", p == null ? 0 : 1);
            out.put("type", p == null ? 0 : p.getIntValue("plan_id"));
            putQuota(out, u, p);
            out.put("offline_persons", p == null ? 0 : p.getIntValue("offline_persons"));
            // The weekly interview allowance left.
            out.put("leftover_equity", p == null ? 0 : Math.max(0, p.getIntValue("invite_num") * 7 - p.getIntValue("used_invite_num")));
            return out;
        });
        Backend.route("GET", "/employer/v1/purchase/upgrade", c -> {
            Store.User u = c.user();
            JSONObject p = active(u);
            if (p == null) throw new Backend.Fail(422, "您还没有生效中的服务套餐，请先购买");
            JSONObject mine = new JSONObject(true);
            mine.put("product_id", p.getIntValue("plan_id"));
            for (String k : new String[]{"name", "valid_days", "cycle", "favorable_price", "customary_price", "communicate_num",
                    "fresh_num", "jobs_num", "invite_num", "offline_persons"}) {
                mine.put(k, p.get(k));
            }
            mine.put("start_date", p.getString("start_time"));
            mine.put("end_date", p.getString("end_time"));
            mine.put("status", 1);
            int unused = unusedDays(p);
            mine.put("day_price", dayPrice(p).toPlainString());
            mine.put("used_days", p.getIntValue("valid_days") - unused);
            mine.put("no_use_days", unused);
            mine.put("conversion_price", conversion(p).doubleValue());
            JSONObject out = new JSONObject(true);
            out.put("myPuchase", mine);
            out.put("ungradeProduct", upgrades(p));
            return out;
        });
        Backend.route("GET", "/employer/v1/purchase/logs", c -> {
            Store.User u = c.user();
            JSONObject current = active(u);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : Store.get().where("purchases", p -> p.getIntValue("uid") == u.id() && p.getIntValue("paid") == 1)) {
                JSONObject r = JSON.parseObject(p.toJSONString());
                r.put("status", p == current ? 1 : 0);
                rows.add(0, r);
            }
            int page = c.integer("page", 1);
            int from = Math.min(rows.size(), (page - 1) * 10);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
        });
    }

    /** Quota fields of the plan in force (zeros without one), less what has been used; open positions counted. */
    static void putQuota(JSONObject out, Store.User u, JSONObject p) {
        int communicate = p == null ? 0 : p.getIntValue("communicate_num");
        int used = p == null ? 0 : p.getIntValue("used_communicate_num");
        out.put("jobs_num", p == null ? 0 : p.getIntValue("jobs_num"));
        out.put("fresh_num", Positions.freshLeft(p));
        out.put("communicate_num", communicate);
        out.put("used_communicate_num", used);
        out.put("avail_communicate_num", Math.max(0, communicate - used));
        out.put("open_recruit_count", Positions.openCount(u.id()));
        out.put("start_date", p == null ? "" : p.getString("start_time"));
        out.put("end_date", p == null ? "" : p.getString("end_time"));
    }

    private ServicePlans() {
    }
}
