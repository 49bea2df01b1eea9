/*
 * Part of the backend stand-in (see Backend): face-to-face settled (offline) orders. It keeps each boss's
 * orders, their templates, the job seekers who take them, the order log shown as the trajectory, and the
 * offline talent-pool and blacklist relations.
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public final class OfflineOrders {
    private static final String[] GENDERS = {"男女不限", "仅限男", "仅限女"};

    static void seed(Store s) {
        // The tip the app shows after an offline order is published (ShowDialogTipUtil code EMPLOYER_CREATE_OFFLINE_ORDER).
        JSONObject tip = new JSONObject(true);
        tip.put("code", "EMPLOYER_CREATE_OFFLINE_ORDER");
        tip.put("status", 1);
        tip.put("title", "发布成功");
        tip.put("content", "订单已发布，工人接单后会出现在报名人员中");
        tip.put("cancel_tag", "保存为模板");
        tip.put("confirm_tag", "我知道了");
        ((JSONObject) s.settings.get("app_config")).getJSONArray("button").add(tip);
    }


    static String need(Backend.Call c, String key, String message) {
        if (!c.has(key) || c.str(key).trim().isEmpty()) throw new Backend.Fail(422, message);
        return c.str(key).trim();
    }

    /** A work site of this boss (the work_sites table the orders module keeps), or null. */
    static JSONObject site(int uid, int id) {
        for (JSONObject row : Store.get().table("work_sites")) {
            if (row.getIntValue("id") == id && row.getIntValue("uid") == uid) return row;
        }
        return null;
    }

    static String fullAddress(JSONObject site) {
        return site.getString("province") + site.getString("city") + site.getString("area")
                + site.getString("location_address") + site.getString("address");
    }

    /** Image URLs of a site; its imgs may hold plain URLs or {url} objects. */
    static List<String> siteImages(JSONObject site) {
        List<String> out = new ArrayList<>();
        JSONArray imgs = site.getJSONArray("imgs");
        if (imgs == null) return out;
        for (Object o : imgs) out.add(o instanceof JSONObject ? ((JSONObject) o).getString("url") : String.valueOf(o));
        return out;
    }

    static JSONObject order(Store.User u, int oid) {
        JSONObject o = Store.get().find("offline_orders", oid);
        if (o.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "订单不存在");
        return o;
    }

    static LocalDate startDate(JSONObject o) {
        return LocalDate.parse(o.getString("work_date").split(",")[0]);
    }

    static LocalDate endDate(JSONObject o) {
        String[] d = o.getString("work_date").split(",");
        return LocalDate.parse(d[d.length - 1]);
    }

    static List<JSONObject> workers(int oid) {
        return Store.get().where("offline_workers", w -> w.getIntValue("oid") == oid);
    }

    /** Workers who took the order and are still on it. */
    static int matched(int oid) {
        int n = 0;
        for (JSONObject w : workers(oid)) if (w.getIntValue("has_dismiss") != 2) n++;
        return n;
    }

    /** -1 已取消, 2 匹配中, 3 待开工 (full), 4 工作中, 5 已完成: from what the order holds and today's date. */
    static int status(JSONObject o) {
        if (o.getIntValue("cancelled") == 1) return -1;
        LocalDate today = LocalDate.now();
        if (today.isAfter(endDate(o))) return 5;
        if (!today.isBefore(startDate(o))) return 4;
        if (matched(o.getIntValue("id")) >= o.getIntValue("number")) return 3;
        return 2;
    }

    static String statusText(int status) {
        switch (status) {
            case -1:
                return "已取消";
            case 2:
                return "匹配中";
            case 3:
                return "待开工";
            case 4:
                return "工作中";
            default:
                return "已完成";
        }
    }

    static String workDateText(JSONObject o) {
        String[] d = o.getString("work_date").split(",");
        return d.length > 1 ? d[0] + "~" + d[d.length - 1] : d[0];
    }

    static void log(JSONObject o, String remark) {
        JSONObject row = new JSONObject(true);
        row.put("oid", o.getIntValue("id"));
        row.put("created_at", now());
        row.put("remark", remark);
        Store.get().insert("offline_travel", row);
    }

    static boolean related(int boss, int who, int operation) {
        for (JSONObject r : Store.get().table("relations")) {
            if (r.getIntValue("uid") == boss && r.getIntValue("who") == who && r.getIntValue("operation") == operation
                    && "offline".equals(r.getString("source"))) return true;
        }
        return false;
    }

    static JSONObject listRow(JSONObject o) {
        int status = status(o);
        String[] time = o.getString("work_time").split("~", 2);
        JSONObject row = new JSONObject(true);
        row.put("id", o.getIntValue("id"));
        row.put("mid", o.getIntValue("mid"));
        row.put("title", o.getString("title"));
        row.put("number", o.getIntValue("number"));
        row.put("match_number", matched(o.getIntValue("id")));
        row.put("status", status);
        row.put("status_text", statusText(status));
        row.put("tag", o.getString("skill_name"));
        row.put("work_date", workDateText(o));
        row.put("start_time", time[0]);
        row.put("end_time", time.length > 1 ? time[1] : "");
        return row;
    }

    static JSONObject detail(JSONObject o) {
        int status = status(o);
        JSONObject site = o.getJSONObject("address_info");
        JSONObject live = site(o.getIntValue("uid"), site.getIntValue("id"));
        JSONObject address = new JSONObject(true);
        address.putAll(site);
        address.put("is_deleted", live == null ? 1 : live.getIntValue("is_deleted"));

        JSONObject reason = new JSONObject(true);
        for (String k : new String[]{"abandon", "collect", "less_money", "unclear"}) reason.put(k, "0");
        JSONObject analysis = new JSONObject(true);
        // Matching pushes the order to every job seeker; those who took it are its workers.
        analysis.put("push_nums", String.valueOf(Store.get().table("workers").size()));
        analysis.put("take_nums", String.valueOf(workers(o.getIntValue("id")).size()));
        analysis.put("abandon_nums", "0");
        analysis.put("reason", reason);

        JSONObject out = new JSONObject(true);
        out.put("order_no", o.getString("order_no"));
        out.put("created_at", o.getString("created_at"));
        out.put("address_info", address);
        out.put("title", o.getString("title"));
        out.put("skill_id", o.getIntValue("skill_id"));
        out.put("skill_label", o.getString("skill_name"));
        out.put("industry_id", 0);
        out.put("industry_name", o.getString("industry_name"));
        out.put("gender", o.getIntValue("gender"));
        out.put("gender_text", GENDERS[o.getIntValue("gender")]);
        out.put("age_s", o.getIntValue("age_s"));
        out.put("age_e", o.getIntValue("age_e"));
        out.put("number", o.getIntValue("number"));
        out.put("match_number", matched(o.getIntValue("id")));
        out.put("price", o.getString("price"));
        out.put("salary_method", o.getIntValue("salary_method"));
        out.put("salary_other_demand", o.getString("salary_other_demand"));
        out.put("contents", o.getString("contents"));
        out.put("work_date", workDateText(o));
        out.put("work_time", o.getString("work_time"));
        out.put("order_work_time", o.getString("work_time"));
        out.put("rest_time", o.getString("rest_time"));
        out.put("is_use_punch", o.getIntValue("is_use_punch"));
        out.put("matching", o.getIntValue("matching"));
        out.put("matching_time", o.getString("created_at"));
        out.put("order_status", status);
        out.put("order_status_text", statusText(status));
        out.put("analysis", analysis);
        String share = ((JSONObject) Store.get().settings.get("system_config")).getJSONObject("employer_order_share").getString("url");
        out.put("share_link", share + "?oid=" + o.getIntValue("id"));
        return out;
    }

    /** A template in the shape OrderOfflineModelBean reads, with its work site as it is now. */
    static JSONObject template(JSONObject t) {
        JSONObject out = new JSONObject(true);
        out.put("id", t.getIntValue("id"));
        for (String k : new String[]{"title", "price", "work_time", "rest_time", "contents", "salary_other_demand", "industry_name"}) {
            out.put(k, t.getString(k));
        }
        for (String k : new String[]{"gender", "age_s", "age_e", "number", "salary_method", "skill_id", "is_use_punch"}) {
            out.put(k, t.getIntValue(k));
        }
        out.put("industry_id", 0);
        out.put("skill_text", t.getString("skill_name"));
        out.put("address_id", t.getIntValue("address_id"));
        JSONObject site = site(t.getIntValue("uid"), t.getIntValue("address_id"));
        boolean gone = site == null || site.getIntValue("is_deleted") == 1;
        out.put("is_deleted", gone ? 1 : 0);
        JSONArray images = new JSONArray();
        if (!gone) {
            for (String k : new String[]{"name", "linkman", "mobile", "province", "city", "area", "address", "lat", "lon"}) {
                out.put(k, site.getString(k));
            }
            out.put("all_addr", fullAddress(site));
            for (String url : siteImages(site)) {
                JSONObject img = new JSONObject(true);
                img.put("link", url);
                images.add(img);
            }
        }
        out.put("images", images);
        return out;
    }

    static JSONObject userRow(JSONObject w, int boss) {
        JSONObject s = Store.get().find("workers", w.getIntValue("uid"));
        JSONObject out = new JSONObject(true);
        out.put("uid", s.getIntValue("id"));
        out.put("mid", w.getIntValue("mid"));
        out.put("oid", w.getIntValue("oid"));
        out.put("real_name", s.getString("real_name"));
        out.put("gender", Places.genderText(s.getIntValue("gender")));
        out.put("birthday", s.getString("birthday"));
        out.put("head_img", s.getString("head_img"));
        out.put("mobile", s.getString("mobile"));
        out.put("credit_score", s.getFloatValue("credit_score"));
        out.put("status", w.getIntValue("status"));
        out.put("has_dismiss", w.getIntValue("has_dismiss"));
        out.put("dismiss_reason", w.getString("dismiss_reason"));
        out.put("cancel_reason", w.getString("cancel_reason"));
        out.put("is_talent", related(boss, s.getIntValue("id"), 1) ? 1 : 0);
        out.put("is_blacklist", related(boss, s.getIntValue("id"), 2) ? 1 : 0);
        out.put("punch", w.getJSONObject("punch"));
        return out;
    }

    /** A job seeker takes an open order, as the worker app would. */
    public static JSONObject seekerJoins(int oid, int seekerId) {
        synchronized (Store.class) {
            JSONObject o = Store.get().find("offline_orders", oid);
            JSONObject s = Store.get().find("workers", seekerId);
            if (status(o) != 2) throw new Backend.Fail(422, "订单已不在匹配中");
            if (o.getIntValue("matching") != 1) throw new Backend.Fail(422, "订单已暂停匹配");
            for (JSONObject w : workers(oid)) {
                if (w.getIntValue("uid") == seekerId) throw new Backend.Fail(422, "已接过该订单");
            }
            JSONObject punch = new JSONObject(true);
            punch.put("on", new JSONArray());
            punch.put("off", new JSONArray());
            JSONObject w = new JSONObject(true);
            w.put("oid", oid);
            w.put("mid", o.getIntValue("mid"));
            w.put("uid", seekerId);
            w.put("status", 1);
            w.put("has_dismiss", 1);
            w.put("dismiss_reason", "");
            w.put("cancel_reason", "");
            w.put("punch", punch);
            w.put("created_at", now());
            Store.get().insert("offline_workers", w);
            log(o, s.getString("real_name") + " 接单");
            return w;
        }
    }

    static void register() {
        Backend.route("POST", "/employer/v1/offline/publish", c -> {
            Store.User u = c.user();
            if (u.getIntValue("has_certification_c") != 1) throw new Backend.Fail(422, "请先完成企业认证");
            JSONObject s = site(u.id(), c.integer("address_id", 0));
            if (s == null || s.getIntValue("is_deleted") == 1) throw new Backend.Fail(422, "请选择用工地址");
            String title = need(c, "title", "职位标题不能为空");
            int number;
            double price;
            try {
                number = Integer.parseInt(need(c, "number", "请输入招聘人数"));
                price = Double.parseDouble(need(c, "price", "请输入薪资"));
            } catch (NumberFormatException e) {
                throw new Backend.Fail(422, "人数或薪资格式错误");
            }
            if (number < 1) throw new Backend.Fail(422, "招聘人数至少1人");
            if (price <= 0) throw new Backend.Fail(422, "薪资必须大于0");
            int method = c.integer("salary_method", 0);
            int gender = c.integer("gender", 0);
            if (method < 1 || method > 3 || gender < 0 || gender > 2) throw new Backend.Fail(422, "参数错误");
            String[] dates = need(c, "work_date", "请选择上班日期").split(",");
            try {
                LocalDate start = LocalDate.parse(dates[0]);
                if (start.isBefore(LocalDate.now())) throw new Backend.Fail(422, "上班日期不能早于今天");
                if (LocalDate.parse(dates[dates.length - 1]).isBefore(start)) throw new Backend.Fail(422, "结束日期不能早于开始日期");
            } catch (DateTimeParseException e) {
                throw new Backend.Fail(422, "上班日期格式错误");
            }
            JSONObject address = new JSONObject(true);
            address.put("id", s.getIntValue("id"));
            address.put("name", s.getString("name"));
            address.put("address", fullAddress(s));
            address.put("linkman", s.getString("linkman"));
            address.put("mobile", s.getString("mobile"));
            JSONArray imgs = new JSONArray();
            for (String url : siteImages(s)) {
                JSONObject img = new JSONObject(true);
                img.put("url", url);
                imgs.add(img);
            }
            address.put("imgs", imgs);

            JSONObject o = new JSONObject(true);
            o.put("uid", u.id());
            o.put("mid", Store.get().nextId("offline_missions"));
            o.put("address_id", s.getIntValue("id"));
            o.put("address_info", address);
            o.put("title", title);
            o.put("gender", gender);
            o.put("age_s", c.integer("age_s", 0));
            o.put("age_e", c.integer("age_e", 0));
            o.put("number", number);
            o.put("price", need(c, "price", "请输入薪资"));
            o.put("salary_method", method);
            o.put("work_date", String.join(",", dates));
            o.put("work_time", need(c, "work_time", "请选择上班时间"));
            o.put("rest_time", c.str("rest_time", ""));
            o.put("industry_name", c.str("industry_name", ""));
            o.put("contents", c.str("contents", ""));
            o.put("salary_other_demand", c.str("salary_other_demand", ""));
            o.put("skill_id", c.integer("skill_id", 0));
            o.put("skill_name", c.str("skill_name", ""));
            o.put("is_use_punch", c.integer("is_use_punch", 0));
            o.put("matching", 1);
            o.put("cancelled", 0);
            o.put("cancel_reason", "");
            o.put("created_at", now());
            Store.get().insert("offline_orders", o);
            o.put("order_no", "XX" + LocalDate.now().toString().replace("-", "") + String.format("%05d", o.getIntValue("id")));
            log(o, "发布订单");
            JSONObject out = new JSONObject(true);
            out.put("mission_id", o.getIntValue("mid"));
            return out;
        });

        Backend.route("GET", "/employer/v1/offline/detail", c -> detail(order(c.user(), c.integer("oid"))));

        Backend.route("GET", "/employer/v1/offline/dates", c -> {
            Store.User u = c.user();
            int year = c.integer("year"), month = c.integer("month");
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject o : Store.get().where("offline_orders", r -> r.getIntValue("uid") == u.id())) {
                for (LocalDate d = startDate(o); !d.isAfter(endDate(o)); d = d.plusDays(1)) {
                    if (d.getYear() == year && d.getMonthValue() == month) days.add(d.toString());
                }
            }
            return new ArrayList<>(days);
        });

        Backend.route("GET", "/employer/v1/offline/list", c -> {
            Store.User u = c.user();
            int status = c.integer("status", 0);
            String date = c.str("date", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : Store.get().where("offline_orders", r -> r.getIntValue("uid") == u.id())) {
                if (status != 0 && status(o) != status) continue;
                if (!date.isEmpty()) {
                    LocalDate d = LocalDate.parse(date);
                    if (d.isBefore(startDate(o)) || d.isAfter(endDate(o))) continue;
                }
                rows.add(listRow(o));
            }
            Collections.reverse(rows);
            return Store.page(rows, c.integer("page", 1), 10).get("lists");
        });

        Backend.route("POST", "/employer/v1/offline/cancel", c -> {
            JSONObject o = order(c.user(), c.integer("oid"));
            String reason = need(c, "reason", "请输入原因");
            int status = status(o);
            if (status == -1) throw new Backend.Fail(422, "订单已取消");
            if (status == 4 || status == 5) throw new Backend.Fail(422, "订单已开工，无法取消");
            o.put("cancelled", 1);
            o.put("cancel_reason", reason);
            for (JSONObject w : workers(o.getIntValue("id"))) {
                if (w.getIntValue("has_dismiss") != 2) w.put("cancel_reason", "订单已取消：" + reason);
            }
            log(o, "取消订单：" + reason);
            return null;
        });

        Backend.route("POST", "/employer/v1/offline/match-status", c -> {
            JSONObject o = order(c.user(), c.integer("oid"));
            int match = c.integer("match_status");
            if (status(o) != 2) throw new Backend.Fail(422, "订单当前不在匹配中");
            if (match != 0 && match != 1) throw new Backend.Fail(422, "参数错误");
            if (o.getIntValue("matching") == match) throw new Backend.Fail(422, match == 1 ? "匹配已开启" : "匹配已关闭");
            String remarks = c.str("remarks", "").trim();
            if (match == 0 && remarks.isEmpty()) throw new Backend.Fail(422, "请输入原因");
            o.put("matching", match);
            log(o, match == 1 ? "开启匹配" : "关闭匹配：" + remarks);
            return null;
        });

        Backend.route("GET", "/employer/v1/offline/users", c -> {
            Store.User u = c.user();
            JSONObject o = order(u, c.integer("oid"));
            boolean punched = c.integer("is_punch", 0) == 1;
            String name = c.str("real_name", "").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : workers(o.getIntValue("id"))) {
                JSONObject row = userRow(w, u.id());
                if (punched && row.getJSONObject("punch").getJSONArray("on").isEmpty()) continue;
                if (!name.isEmpty() && !row.getString("real_name").contains(name)) continue;
                rows.add(row);
            }
            return Store.page(rows, c.integer("page", 1), 10).get("lists");
        });

        Backend.route("POST", "/employer/v1/offline/dismiss", c -> {
            JSONObject o = order(c.user(), c.integer("oid"));
            String comment = need(c, "comment", "请输入解雇原因");
            int uid = c.integer("uid");
            for (JSONObject w : workers(o.getIntValue("id"))) {
                if (w.getIntValue("uid") != uid) continue;
                if (w.getIntValue("has_dismiss") != 1) throw new Backend.Fail(422, "该员工无法解雇");
                w.put("has_dismiss", 2);
                w.put("dismiss_reason", comment);
                log(o, "解雇 " + Store.get().find("workers", uid).getString("real_name") + "：" + comment);
                return null;
            }
            throw new Backend.Fail(404, "该员工不在订单中");
        });

        Backend.route("GET", "/employer/v1/offline/travel", c -> {
            JSONObject o = order(c.user(), c.integer("id"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : Store.get().where("offline_travel", r -> r.getIntValue("oid") == o.getIntValue("id"))) {
                JSONObject row = new JSONObject(true);
                row.put("created_at", t.getString("created_at"));
                row.put("remark", t.getString("remark"));
                rows.add(row);
            }
            return rows;
        });

        Backend.route("POST", "/employer/v1/offline/tpl", c -> {
            Store.User u = c.user();
            int id = c.integer("id");
            int action = c.integer("action");
            if (action == 1) {
                List<JSONObject> orders = Store.get().where("offline_orders", r -> r.getIntValue("uid") == u.id() && r.getIntValue("mid") == id);
                if (orders.isEmpty()) throw new Backend.Fail(404, "订单不存在");
                if (!Store.get().where("offline_tpls", t -> t.getIntValue("uid") == u.id() && t.getIntValue("mid") == id).isEmpty()) {
                    throw new Backend.Fail(422, "该订单已保存为模板");
                }
                JSONObject o = orders.get(0);
                JSONObject t = new JSONObject(true);
                t.put("uid", u.id());
                t.put("mid", id);
                for (String k : new String[]{"address_id", "title", "gender", "age_s", "age_e", "number", "price", "salary_method",
                        "work_time", "rest_time", "industry_name", "contents", "salary_other_demand", "skill_id", "skill_name", "is_use_punch"}) {
                    t.put(k, o.get(k));
                }
                Store.get().insert("offline_tpls", t);
                return null;
            }
            if (action == 0) {
                JSONObject t = Store.get().find("offline_tpls", id);
                if (t.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "模板不存在");
                Store.get().table("offline_tpls").remove(t);
                return null;
            }
            throw new Backend.Fail(422, "参数错误");
        });

        Backend.route("GET", "/employer/v1/offline/tpl/list", c -> {
            Store.User u = c.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : Store.get().where("offline_tpls", r -> r.getIntValue("uid") == u.id())) rows.add(template(t));
            Collections.reverse(rows);
            return Store.page(rows, c.integer("page", 1), 10).get("lists");
        });

        Backend.route("GET", "/employer/v1/offline/tpl/info", c -> {
            Store.User u = c.user();
            JSONObject t = Store.get().find("offline_tpls", c.integer("id"));
            if (t.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "模板不存在");
            return template(t);
        });

        Backend.route("POST", "/v1/relation/create", c -> {
            Store.User u = c.user();
            int who = c.integer("who");
            int operation = c.integer("operation");
            String source = c.str("source");
            if (operation != 1 && operation != 2) throw new Backend.Fail(422, "参数错误");
            Store.get().find("workers", who);
            if (related(u.id(), who, operation)) throw new Backend.Fail(422, operation == 1 ? "已在人才库中" : "已在黑名单中");
            if (related(u.id(), who, 3 - operation)) throw new Backend.Fail(422, operation == 1 ? "该员工在黑名单中" : "该员工在人才库中");
            JSONObject r = new JSONObject(true);
            r.put("uid", u.id());
            r.put("who", who);
            r.put("source", source);
            r.put("operation", operation);
            r.put("created_at", now());
            Store.get().insert("relations", r);
            return new JSONArray();
        });

        Backend.route("POST", "/v1/relation/remove", c -> {
            Store.User u = c.user();
            int who = c.integer("who");
            int operation = c.integer("operation");
            String source = c.str("source");
            List<JSONObject> found = Store.get().where("relations", r -> r.getIntValue("uid") == u.id() && r.getIntValue("who") == who
                    && r.getIntValue("operation") == operation && source.equals(r.getString("source")));
            if (found.isEmpty()) throw new Backend.Fail(404, "记录不存在");
            Store.get().table("relations").removeAll(found);
            return null;
        });
    }

    private OfflineOrders() {
    }
}
