/*
 * Part of the backend stand-in (see Backend): the employer's talent pool and blacklist and the workers' relations to
 * the employer (followed / blocked me), for the temporary identity (the workers table) and the offline one (job
 * seekers of offline orders), the workers' name cards and skill levels, props (摇人券) and their use log, invitations
 * with their rewards, feedback with the platform's replies, and the move to the new app (transfer settings, the
 * accounts moved, the new app's package).
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class Talent {
    static final int PAGE_SIZE = 10;
    /** Where the new app's package is served. */
    static final String NEW_APP_PATH = "/download/ryz-boss.apk";
    /** How many cards of skills the name card shows; the rest are under 更多. */
    static final int CARD_SKILLS = 4;
    private static final Random random = new Random();

    static void seed(Store s) {
        s.settings.put("talent_max", 50);
        s.settings.put("feedback_types", JSON.parseArray("[{\"id\":1,\"title\":\"功能建议\"},{\"id\":2,\"title\":\"使用问题\"},"
                + "{\"id\":3,\"title\":\"投诉举报\"},{\"id\":4,\"title\":\"其他\"}]"));
        s.settings.put("new_app_url", "http://127.0.0.1:" + Backend.HTTP_PORT + NEW_APP_PATH);

        // What the worker app knows of the job seekers on the map: credit, skill levels, self description.
        JSONObject zhang = card(s, "13800000001", 96, "踏实肯干，能吃苦", "杭州市", "上城区", "湖滨街道", 86, 42,
                new String[]{"守时达人"}, "普工", 3, "包装工", 2);
        JSONObject li = card(s, "13800000002", 92, "做过三年餐饮，手脚麻利", "杭州市", "上城区", "湖滨街道", 120, 65,
                new String[]{"好评如潮"}, "服务员", 4, "传菜员", 2, "收银员", 3, "迎宾", 1, "点餐员", 2);
        JSONObject wang = card(s, "13800000003", 78, "退伍军人", "杭州市", "拱墅区", "米市巷街道", 40, 18,
                new String[0], "保安", 5);
        JSONObject zhao = card(s, "13800000004", 90, "", "杭州市", "西湖区", "北山街道", 30, 12,
                new String[0], "保洁员", 3);
        JSONObject chen = card(s, "13800000005", 75, "", "宁波市", "海曙区", "鼓楼街道", 12, 5,
                new String[0], "分拣员", 2);
        JSONObject liu = card(s, "13800000006", 85, "", "宁波市", "海曙区", "鼓楼街道", 8, 3,
                new String[0], "服务员", 1);
        // Job seekers who took offline orders.
        JSONObject sun = seeker(s, "孙强", 1, "1990-04-12", "13500000001", 88);
        JSONObject zhou = seeker(s, "周梅", 2, "1995-09-30", "13500000002", 72);

        // An employer who has used the app for a while: talent pool, blacklist, followers, props, invitations.
        Store.User boss = s.newUser("13600000016");
        relate(s, "talents", boss, zhang, "2023-05-02 10:00:00");
        relate(s, "talents", boss, li, "2023-05-03 09:30:00");
        relate(s, "blacklist", boss, wang, "2023-05-04 18:20:00").put("reason", "多次迟到");
        follows(s, "boss_relations", zhao, boss);
        follows(s, "boss_relations", chen, boss);
        follows(s, "boss_blacklist", liu, boss);
        offline(s, boss, sun, 1);
        offline(s, boss, zhou, 2);
        offline(s, boss, sun, 3);

        JSONObject coupon = new JSONObject(true);
        coupon.put("uid", boss.id());
        coupon.put("title", "摇人券");
        coupon.put("desc", "一张摇人券可抵扣1人服务费");
        coupon.put("num", 3);
        coupon.put("created_at", "2023-05-01 08:00:00");
        s.insert("props", coupon);
        boss.put("props_num", 3);
        propLog(s, boss, "摇人券", "+5", "新用户注册赠送", "2023-05-01 08:00:00");
        propLog(s, boss, "摇人券", "-1", "订单抵扣服务费", "2023-05-06 14:12:00");
        propLog(s, boss, "摇人券", "-1", "订单抵扣服务费", "2023-05-09 07:45:00");

        // Two employers registered with the boss's code; the first one invited a third.
        Store.User first = invitee(s, "13600000101", boss, "2023-03-01 12:00:00");
        Store.User other = invitee(s, "13600000102", boss, "2023-03-15 16:40:00");
        Store.User second = invitee(s, "13600000201", first, "2023-04-02 11:05:00");
        reward(s, boss, first, 1, "10.00", "100");
        reward(s, boss, other, 1, "5.00", "50");
        reward(s, boss, second, 2, "2.00", "20");
        reward(s, first, second, 1, "10.00", "100");
    }

    private static JSONObject card(Store s, String mobile, double credit, String desc, String city, String district,
                                   String township, int activeDays, int orders, String[] special, Object... skills) {
        JSONObject w = null;
        for (JSONObject row : s.table("workers")) if (mobile.equals(row.getString("mobile"))) w = row;
        if (w == null) throw new IllegalStateException("no worker " + mobile);
        w.put("credit_score", credit);
        w.put("self_desc", desc);
        JSONObject area = new JSONObject(true);
        area.put("city", city);
        area.put("district", district);
        area.put("township", township);
        JSONArray areas = new JSONArray();
        areas.add(area);
        w.put("active_address", areas);
        w.put("active_day", activeDays);
        w.put("receiving_num", orders);
        JSONArray labels = new JSONArray();
        for (String label : special) {
            JSONObject l = new JSONObject(true);
            l.put("label_name", label);
            labels.add(l);
        }
        w.put("special_label", labels);
        JSONArray skill = new JSONArray();
        for (int i = 0; i < skills.length; i += 2) {
            JSONObject k = new JSONObject(true);
            k.put("label_name", skills[i]);
            k.put("level", skills[i + 1]);
            skill.add(k);
        }
        w.put("skill", skill);
        return w;
    }

    private static JSONObject seeker(Store s, String name, int gender, String birthday, String mobile, double credit) {
        JSONObject p = new JSONObject(true);
        p.put("real_name", name);
        p.put("gender", gender);
        p.put("birthday", birthday);
        p.put("mobile", mobile);
        p.put("head_img", "");
        p.put("credit_score", credit);
        return s.insert("workers", p);
    }

    private static JSONObject relate(Store s, String table, Store.User boss, JSONObject worker, String at) {
        JSONObject row = new JSONObject(true);
        row.put("boss_id", boss.id());
        row.put("user_id", worker.getIntValue("id"));
        row.put("created_at", at);
        return s.insert(table, row);
    }

    private static void follows(Store s, String table, JSONObject worker, Store.User boss) {
        JSONObject row = new JSONObject(true);
        row.put("uid", worker.getIntValue("id"));
        row.put("boss_id", boss.id());
        s.insert(table, row);
    }

    private static void offline(Store s, Store.User boss, JSONObject seeker, int operation) {
        JSONObject r = new JSONObject(true);
        r.put("uid", boss.id());
        r.put("who", seeker.getIntValue("id"));
        r.put("source", "offline");
        r.put("operation", operation);
        r.put("created_at", "2023-05-10 10:00:00");
        s.insert("relations", r);
    }

    private static void propLog(Store s, Store.User boss, String title, String change, String desc, String at) {
        JSONObject log = new JSONObject(true);
        log.put("uid", boss.id());
        log.put("title", title);
        log.put("update_value", change);
        log.put("desc", desc);
        log.put("created_at", at);
        s.insert("prop_logs", log);
    }

    private static Store.User invitee(Store s, String mobile, Store.User inviter, String at) {
        Store.User u = s.newUser(mobile);
        u.put("invitee_code", inviteCode(s, inviter));
        u.put("created_at", at);
        return u;
    }

    private static void reward(Store s, Store.User earner, Store.User from, int level, String money, String integral) {
        JSONObject r = new JSONObject(true);
        r.put("uid", earner.id());
        r.put("from_uid", from.id());
        r.put("level", level);
        r.put("money", money);
        r.put("integral", integral);
        s.insert("invite_rewards", r);
    }


    // ------------------------------------------------------------------ talent pool and relations

    static String genderText(Object gender) {
        if (gender instanceof Number) return Places.genderText(((Number) gender).intValue());
        return gender == null ? "" : String.valueOf(gender);
    }

    /** Whether the worker is on an order on that day (the orders module's days and workers). */
    static boolean busy(int workerId, LocalDate date) {
        for (JSONObject w : Store.get().where("order_workers", w -> w.getIntValue("uid") == workerId && w.getIntValue("has_dismiss") == 0)) {
            int oid = w.getIntValue("oid");
            for (JSONObject d : Store.get().where("order_days", d -> d.getIntValue("id") == oid)) {
                if (date.toString().equals(d.getString("date"))) return true;
            }
        }
        return false;
    }

    static JSONObject labels(JSONObject w) {
        JSONObject out = new JSONObject(true);
        JSONArray skill = w.getJSONArray("skill");
        if (skill != null && !skill.isEmpty()) {
            JSONObject ordinary = new JSONObject(true);
            ordinary.put("label", skill.getJSONObject(0).getString("label_name"));
            ordinary.put("level", skill.getJSONObject(0).getIntValue("level"));
            out.put("label_ordinary", ordinary);
        }
        JSONArray special = w.getJSONArray("special_label");
        if (special != null && !special.isEmpty()) {
            JSONObject s = new JSONObject(true);
            s.put("label", special.getJSONObject(0).getString("label_name"));
            out.put("label_special", s);
        }
        return out;
    }

    /** A worker as the talent-pool list shows it (FireFeelListBean); id is the relation's own. */
    static JSONObject workerRow(int id, JSONObject w) {
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("uid", w.getIntValue("id"));
        row.put("real_name", w.getString("real_name"));
        row.put("gender", genderText(w.get("gender")));
        row.put("age", String.valueOf(Places.age(w)));
        row.put("head_img", w.getString("head_img"));
        row.put("credit_score", w.getFloatValue("credit_score"));
        row.put("label_list", labels(w));
        row.put("today", busy(w.getIntValue("id"), LocalDate.now()) ? "已接单" : "空闲中");
        row.put("tomorrow", busy(w.getIntValue("id"), LocalDate.now().plusDays(1)) ? "已接单" : "空闲中");
        return row;
    }

    /** The workers in one of the boss's temporary-identity lists: 0 talent pool, 1 blacklist, 2 followers, 3 blocked me. */
    static List<JSONObject> temporary(Store.User boss, int status) {
        List<JSONObject> rows = new ArrayList<>();
        switch (status) {
            case 0:
            case 1:
                for (JSONObject t : Store.get().where(status == 0 ? "talents" : "blacklist", t -> t.getIntValue("boss_id") == boss.id())) {
                    rows.add(workerRow(t.getIntValue("id"), Store.get().find("workers", t.getIntValue("user_id"))));
                }
                break;
            case 2:
            case 3:
                for (JSONObject r : Store.get().where(status == 2 ? "boss_relations" : "boss_blacklist", r -> r.getIntValue("boss_id") == boss.id())) {
                    rows.add(workerRow(r.getIntValue("id"), Store.get().find("workers", r.getIntValue("uid"))));
                }
                break;
            default:
                throw new Backend.Fail(422, "参数错误");
        }
        Collections.reverse(rows);
        return rows;
    }

    static List<JSONObject> relations(Store.User boss, String source, int operation) {
        return Store.get().where("relations", r -> r.getIntValue("uid") == boss.id() && r.getIntValue("operation") == operation
                && source.equals(r.getString("source")));
    }

    /** An offline relation's job seeker; id is the seeker's, which relation_remove takes as who. */
    static JSONObject seekerRow(JSONObject r) {
        JSONObject p = Store.get().find("workers", r.getIntValue("who"));
        JSONObject row = new JSONObject(true);
        row.put("id", p.getIntValue("id"));
        row.put("uid", p.getIntValue("id"));
        row.put("real_name", p.getString("real_name"));
        row.put("gender", genderText(p.get("gender")));
        row.put("age", String.valueOf(Places.age(p)));
        row.put("head_img", p.getString("head_img"));
        row.put("credit_score", p.getFloatValue("credit_score"));
        row.put("user_info", p.getString("real_name") + " | " + genderText(p.get("gender")) + " | " + Places.age(p) + "岁");
        return row;
    }

    // ------------------------------------------------------------------ invitations

    /** The user's own invite code, given on first use. */
    static String inviteCode(Store s, Store.User u) {
        String code = u.getString("invite_code");
        while (code == null) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            String c = b.toString();
            boolean used = false;
            for (Store.User other : s.users) used |= c.equals(other.getString("invite_code"));
            if (!used) u.put("invite_code", code = c);
        }
        return code;
    }

    static List<Store.User> invitedBy(Store.User u) {
        String code = inviteCode(Store.get(), u);
        List<Store.User> out = new ArrayList<>();
        for (Store.User other : Store.get().users) if (code.equals(other.getString("invitee_code"))) out.add(other);
        return out;
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** What the earner got for one user's actions ([money, integral]). */
    static double[] earned(Store.User earner, Store.User from) {
        double[] sum = new double[2];
        for (JSONObject r : Store.get().where("invite_rewards", r -> r.getIntValue("uid") == earner.id() && r.getIntValue("from_uid") == from.id())) {
            sum[0] += r.getDoubleValue("money");
            sum[1] += r.getDoubleValue("integral");
        }
        return sum;
    }

    static JSONObject total(int count, double[] sum) {
        JSONObject t = new JSONObject(true);
        t.put("count", count);
        t.put("money", String.format("%.2f", sum[0]));
        t.put("integral", String.format("%.0f", sum[1]));
        return t;
    }

    static JSONObject invitedRow(Store.User earner, Store.User u, String role) {
        double[] sum = earned(earner, u);
        JSONObject row = new JSONObject(true);
        row.put("id", u.id());
        row.put("mobile", mask(u.getString("mobile")));
        row.put("created_at", u.getString("created_at"));
        row.put("money", String.format("%.2f", sum[0]));
        row.put("integral", String.format("%.0f", sum[1]));
        JSONArray roles = new JSONArray();
        roles.add(role);
        row.put("have_role", roles);
        return row;
    }

    // ------------------------------------------------------------------ what the platform's staff do

    /** The platform answers a feedback. */
    public static void reply(int feedbackId, String text) {
        synchronized (Store.class) {
            JSONObject f = Store.get().find("feedbacks", feedbackId);
            f.put("reply", text);
            f.put("is_reply", 1);
            f.put("reply_at", now());
        }
    }

    static void register() {
        Backend.file(NEW_APP_PATH, "stand-in package of the new employer app".getBytes(StandardCharsets.UTF_8));

        // ---- talent pool, blacklist and relations (Orders removes from the pool and blacklist, OfflineOrders
        // creates and removes offline relations)
        Backend.route("GET", "/v1/talent/total", c -> {
            Store.User u = c.user();
            JSONArray out = new JSONArray();
            for (int status = 0; status < 4; status++) out.add(temporary(u, status).size());
            return out;
        });
        Backend.route("GET", "/v1/talent/list", c -> {
            Store.User u = c.user();
            int status = c.integer("status");
            List<JSONObject> rows = temporary(u, status);
            JSONObject out = new JSONObject(true);
            out.put("list", Store.page(rows, c.integer("page", 1), PAGE_SIZE).get("lists"));
            out.put("total", rows.size());
            out.put("max", status == 0 ? Store.get().settings.getIntValue("talent_max") : 0);
            return out;
        });
        Backend.route("GET", "/v1/relation/lists", c -> {
            Store.User u = c.user();
            String source = c.str("source");
            int relation = c.integer("relation");
            if (relation < 1 || relation > 4) throw new Backend.Fail(422, "参数错误");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : relations(u, source, relation)) rows.add(seekerRow(r));
            Collections.reverse(rows);
            JSONObject out = new JSONObject(true);
            out.put("list", Store.page(rows, c.integer("page", 1), c.integer("limit", PAGE_SIZE)).get("lists"));
            out.put("total", rows.size());
            out.put("talent", relations(u, source, 1).size());
            out.put("blacklist", relations(u, source, 2).size());
            out.put("boss", relations(u, source, 3).size());
            out.put("black_boss", relations(u, source, 4).size());
            out.put("talent_max", Store.get().settings.getIntValue("talent_max"));
            return out;
        });

        // ---- name cards
        Backend.route("GET", "/v1/employee/info", c -> {
            c.user();
            JSONObject w = Store.get().find("workers", c.integer("user_id"));
            JSONObject out = new JSONObject(true);
            out.put("head_img", w.getString("head_img"));
            out.put("nick_name", w.getString("real_name"));
            out.put("mobile", w.getString("mobile"));
            out.put("gender", genderText(w.get("gender")));
            out.put("birthday", w.getString("birthday"));
            out.put("age", Places.age(w));
            JSONArray areas = w.getJSONArray("active_address");
            JSONObject area = areas == null || areas.isEmpty() ? null : areas.getJSONObject(0);
            out.put("active_address", area == null ? "" : area.getString("city") + area.getString("district") + area.getString("township"));
            out.put("special_label", w.containsKey("special_label") ? w.getJSONArray("special_label") : new JSONArray());
            out.put("self_desc", w.getString("self_desc") == null ? "" : w.getString("self_desc"));
            out.put("credit_score", String.valueOf(w.getFloatValue("credit_score")));
            out.put("active_day", w.getIntValue("active_day"));
            out.put("receiving_num", w.getIntValue("receiving_num"));
            JSONArray skill = w.containsKey("skill") ? w.getJSONArray("skill") : new JSONArray();
            out.put("label_list", new JSONArray(new ArrayList<>(skill.subList(0, Math.min(CARD_SKILLS, skill.size())))));
            return out;
        });
        Backend.route("GET", "/v1/employee/skills", c -> {
            c.user();
            JSONObject w = Store.get().find("workers", c.integer("user_id"));
            JSONArray skill = w.containsKey("skill") ? w.getJSONArray("skill") : new JSONArray();
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < skill.size(); i++) rows.add(skill.getJSONObject(i));
            JSONObject out = new JSONObject(true);
            out.put("lists", rows);
            out.put("total", rows.size());
            return out;
        });

        // ---- props
        Backend.route("GET", "/v1/prop/own", c -> {
            Store.User u = c.user();
            JSONObject out = new JSONObject(true);
            out.put("list", Store.get().where("props", p -> p.getIntValue("uid") == u.id()));
            return out;
        });
        Backend.route("GET", "/v1/prop/logs", c -> {
            Store.User u = c.user();
            List<JSONObject> rows = Store.get().where("prop_logs", l -> l.getIntValue("uid") == u.id());
            Collections.reverse(rows);
            return Store.page(rows, c.integer("page", 1), PAGE_SIZE);
        });

        // ---- invitations
        Backend.route("GET", "/v1/invite/detail", c -> {
            Store.User u = c.user();
            List<Store.User> first = invitedBy(u);
            List<Store.User> second = new ArrayList<>();
            for (Store.User f : first) second.addAll(invitedBy(f));
            double[] one = new double[2], two = new double[2];
            for (Store.User f : first) {
                double[] e = earned(u, f);
                one[0] += e[0];
                one[1] += e[1];
            }
            for (Store.User f : second) {
                double[] e = earned(u, f);
                two[0] += e[0];
                two[1] += e[1];
            }
            JSONObject reward = total(first.size() + second.size(), new double[]{one[0] + two[0], one[1] + two[1]});
            reward.remove("count");
            reward.put("first_invite", total(first.size(), one));
            reward.put("second_invite", total(second.size(), two));
            JSONObject out = new JSONObject(true);
            out.put("invite_code", inviteCode(Store.get(), u));
            out.put("reward", reward);
            return out;
        });
        Backend.route("GET", "/v1/invite/list", c -> {
            Store.User u = c.user();
            List<JSONObject> rows = new ArrayList<>();
            for (Store.User f : invitedBy(u)) rows.add(invitedRow(u, f, "一级"));
            Collections.reverse(rows);
            JSONObject out = new JSONObject(true);
            out.put("lists", rows);
            return out;
        });
        Backend.route("GET", "/v1/invite/qrcode", c -> {
            String code = inviteCode(Store.get(), c.user());
            JSONObject out = new JSONObject(true);
            out.put("invite_url", "http://127.0.0.1:" + Backend.HTTP_PORT + "/h5/invite.html?code=" + code);
            out.put("qrcode", "http://127.0.0.1:" + Backend.HTTP_PORT + "/h5/invite_qrcode.png?code=" + code);
            return out;
        });
        Backend.route("GET", "/v1/invite/second", c -> {
            Store.User u = c.user();
            int id = c.integer("id");
            Store.User first = null;
            for (Store.User f : invitedBy(u)) if (f.id() == id) first = f;
            if (first == null) throw new Backend.Fail(404, "记录不存在");
            List<JSONObject> rows = new ArrayList<>();
            double[] sum = new double[2];
            List<Store.User> second = invitedBy(first);
            for (Store.User f : second) {
                JSONObject row = invitedRow(u, f, "二级");
                sum[0] += row.getDoubleValue("money");
                sum[1] += row.getDoubleValue("integral");
                rows.add(row);
            }
            Collections.reverse(rows);
            JSONObject user = invitedRow(u, first, "一级");
            user.put("second_invite", total(second.size(), sum));
            JSONObject out = new JSONObject(true);
            out.put("user", user);
            out.put("lists", rows);
            return out;
        });

        // ---- feedback
        Backend.route("GET", "/v1/feedback/default", c -> {
            c.user();
            JSONObject out = new JSONObject(true);
            out.put("types", Store.get().settings.getJSONArray("feedback_types"));
            out.put("max_length", 200);
            return out;
        });
        Backend.route("POST", "/v1/feedback", c -> {
            Store.User u = c.user();
            String content = c.str("content", "").trim();
            if (content.isEmpty()) throw new Backend.Fail(422, "请输入反馈内容");
            if (content.length() > 200) throw new Backend.Fail(422, "反馈内容不得超过200字");
            int type = c.integer("type", 0);
            String typeText = null;
            for (Object o : Store.get().settings.getJSONArray("feedback_types")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("id") == type) typeText = t.getString("title");
            }
            if (typeText == null) throw new Backend.Fail(422, "请选择反馈类型");
            JSONObject f = new JSONObject(true);
            f.put("uid", u.id());
            f.put("type", type);
            f.put("type_text", typeText);
            f.put("content", content);
            f.put("is_reply", 0);
            f.put("reply", "");
            f.put("created_at", now());
            Store.get().insert("feedbacks", f);
            c.say("感谢您的反馈");
            return null;
        });
        Backend.route("GET", "/v1/feedback/list", c -> {
            Store.User u = c.user();
            List<JSONObject> rows = Store.get().where("feedbacks", f -> f.getIntValue("uid") == u.id());
            Collections.reverse(rows);
            return Store.page(rows, c.integer("page", 1), PAGE_SIZE);
        });

        // ---- the move to the new app
        Backend.route("GET", "/transfer-config", c -> {
            Store.User u = c.token == null ? null : Store.get().byToken(c.token);
            JSONObject transfer = ((JSONObject) Store.get().settings.get("app_config")).getJSONObject("transfer");
            JSONObject out = new JSONObject(true);
            out.put("transfer_state", transfer.getIntValue("transfer") == 1 && u != null && u.getIntValue("transferred") == 0 ? 1 : 0);
            out.put("url", Store.get().settings.getString("new_app_url"));
            return out;
        });
        Backend.route("GET", "/transfer-users", c -> {
            Store.User u = c.user();
            JSONObject transfer = ((JSONObject) Store.get().settings.get("app_config")).getJSONObject("transfer");
            if (transfer.getIntValue("transfer") != 1) throw new Backend.Fail(422, "暂未开放账号转移");
            if (u.getIntValue("transferred") == 1) throw new Backend.Fail(422, "账号已转移");
            JSONObject row = new JSONObject(true);
            row.put("uid", u.id());
            row.put("mobile", u.getString("mobile"));
            row.put("real_name", u.getString("real_name"));
            row.put("has_certification_p", u.getIntValue("has_certification_p"));
            row.put("has_certification_c", u.getIntValue("has_certification_c"));
            row.put("created_at", now());
            Store.get().insert("transfers", row);
            u.put("transferred", 1);
            c.say("转移成功");
            return null;
        });
    }

    private Talent() {
    }
}
