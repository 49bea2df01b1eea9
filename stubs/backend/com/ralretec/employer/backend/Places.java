/*
 * Part of the backend stand-in (see Backend): where job seekers are (the home map's markers and the nearby list),
 * the app-open log, and the work-site safety fences with the workers inside and outside them.
 */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Places {
    /** The home map shows the workers within this many metres of its centre. */
    static final double MAP_RADIUS = 5000;
    /** The nearby list's range when no distance (km) is chosen. */
    static final double NEARBY_RADIUS = 10000;
    static final int PAGE_SIZE = 10;

    static void seed(Store s) {
        // Job seekers and where the worker app last placed them: four around 武林广场, Hangzhou, two in Ningbo.
        worker(s, "张伟", 1, 34, "13800000001", 30.2760, 120.1660, "普工", "包装工");
        worker(s, "李娜", 2, 26, "13800000002", 30.2728, 120.1628, "服务员", "传菜员", "收银员");
        worker(s, "王强", 1, 48, "13800000003", 30.2950, 120.1700, "保安", "保安");
        worker(s, "赵敏", 2, 39, "13800000004", 30.2450, 120.1480, "保洁", "保洁员");
        worker(s, "陈刚", 1, 30, "13800000005", 29.8650, 121.5500, "普工", "分拣员");
        worker(s, "刘洋", 2, 22, "13800000006", 29.8690, 121.5520, "服务员", "服务员");

        // An employer whose order at 武林广场 is under way, with a 500 m safety fence: 张伟 and 李娜 are inside,
        // 王强 is on duty outside it, 赵敏 has not clocked in.
        Store.User boss = s.newUser("13900000049");
        JSONObject fence = new JSONObject(true);
        fence.put("uid", boss.id());
        fence.put("title", "展馆布展临时工");
        fence.put("lat", 30.2741);
        fence.put("lon", 120.1636);
        fence.put("distance", 500);
        fence.put("order_status", 3);
        JSONArray members = new JSONArray();
        members.add(member(1, 1));
        members.add(member(2, 1));
        members.add(member(3, 1));
        members.add(member(4, 0));
        fence.put("members", members);
        s.insert("enclosures", fence);
        JSONObject log = new JSONObject(true);
        log.put("oid", fence.getIntValue("id"));
        log.put("uid", 3);
        log.put("content", "雇员（王强）已离开工作区域");
        log.put("is_confirm", 0);
        s.insert("enclosure_logs", log);
    }

    private static void worker(Store s, String name, int gender, int age, String mobile, double lat, double lon,
                               String wantWork, String... browsed) {
        JSONObject w = new JSONObject(true);
        w.put("real_name", name);
        w.put("gender", gender);
        w.put("birthday", LocalDate.now().minusYears(age).minusDays(100).toString());
        w.put("mobile", mobile);
        w.put("head_img", "");
        w.put("lat", lat);
        w.put("lon", lon);
        w.put("want_work", wantWork);
        JSONArray tags = new JSONArray();
        for (String title : browsed) {
            JSONObject t = new JSONObject(true);
            t.put("title", title);
            tags.add(t);
        }
        w.put("tag", tags);
        s.insert("workers", w);
    }

    private static JSONObject member(int uid, int punchStatus) {
        JSONObject m = new JSONObject(true);
        m.put("uid", uid);
        m.put("status", 3);
        m.put("punch_status", punchStatus);
        m.put("has_dismiss", 0);
        return m;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static int age(JSONObject worker) {
        return Period.between(LocalDate.parse(worker.getString("birthday")), LocalDate.now()).getYears();
    }

    static String genderText(int gender) {
        return gender == 1 ? "男" : gender == 2 ? "女" : "未知";
    }

    /** The workers within the radius of a point, nearest first. */
    static List<JSONObject> within(double lat, double lon, double radius) {
        List<JSONObject> out = Store.get().where("workers",
                w -> distance(lat, lon, w.getDoubleValue("lat"), w.getDoubleValue("lon")) <= radius);
        out.sort(Comparator.comparingDouble(w -> distance(lat, lon, w.getDoubleValue("lat"), w.getDoubleValue("lon"))));
        return out;
    }

    /** The caller's own fence for the order oid. */
    static JSONObject fence(Backend.Call c) {
        Store.User user = c.user();
        JSONObject fence = Store.get().find("enclosures", c.integer("oid"));
        if (fence.getIntValue("uid") != user.id()) throw new Backend.Fail(404, "记录不存在");
        return fence;
    }

    /** The fence's workers as SafeBean rows: on duty ones where they are, with is_safe for inside the circle. */
    static List<JSONObject> fenceWorkers(JSONObject fence) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : fence.getJSONArray("members")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("has_dismiss") == 1) continue;
            JSONObject w = Store.get().find("workers", m.getIntValue("uid"));
            boolean onDuty = m.getIntValue("punch_status") == 1;
            double lat = onDuty ? w.getDoubleValue("lat") : 0;
            double lon = onDuty ? w.getDoubleValue("lon") : 0;
            JSONObject row = new JSONObject(true);
            row.put("uid", w.getIntValue("id"));
            row.put("oid", fence.getIntValue("id"));
            row.put("real_name", w.getString("real_name"));
            row.put("gender", w.getIntValue("gender"));
            row.put("gender_text", genderText(w.getIntValue("gender")));
            row.put("age", String.valueOf(age(w)));
            row.put("head_img", w.getString("head_img"));
            row.put("mobile", w.getString("mobile"));
            row.put("lat", lat);
            row.put("lon", lon);
            row.put("is_safe", onDuty && distance(fence.getDoubleValue("lat"), fence.getDoubleValue("lon"), lat, lon)
                    <= fence.getDoubleValue("distance") ? 1 : 0);
            row.put("punch_status", m.getIntValue("punch_status"));
            row.put("status", m.getIntValue("status"));
            row.put("order_status", fence.getIntValue("order_status"));
            row.put("has_dismiss", m.getIntValue("has_dismiss"));
            out.add(row);
        }
        return out;
    }

    /** 1 inside the fence, 2 on duty outside it, 3 not on duty. */
    static int fenceType(JSONObject row) {
        if (row.getIntValue("punch_status") != 1) return 3;
        return row.getIntValue("is_safe") == 1 ? 1 : 2;
    }

    static void register() {
        Backend.route("GET", "/employer/v1/index/map-marker", c -> {
            c.user();
            JSONArray near = new JSONArray();
            for (JSONObject w : within(c.number("lat"), c.number("lon"), MAP_RADIUS)) {
                JSONObject m = new JSONObject(true);
                m.put("lat", w.getDoubleValue("lat"));
                m.put("lon", w.getDoubleValue("lon"));
                m.put("name", w.getString("real_name"));
                near.add(m);
            }
            JSONObject out = new JSONObject(true);
            out.put("nearBy", near);
            return out;
        });

        Backend.route("GET", "/employer/v1/index/nearby", c -> {
            double radius = c.has("distance") ? c.number("distance") * 1000 : NEARBY_RADIUS;
            int gender = c.integer("gender", 0);
            String name = c.str("name", "");
            int minAge = 0;
            int maxAge = Integer.MAX_VALUE;
            if (c.has("age")) {
                String[] range = c.str("age").split(",", -1);
                if (!range[0].trim().isEmpty()) minAge = Integer.parseInt(range[0].trim());
                if (range.length > 1 && !range[1].trim().isEmpty()) maxAge = Integer.parseInt(range[1].trim());
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : within(c.number("lat"), c.number("lon"), radius)) {
                int age = age(w);
                if (gender != 0 && w.getIntValue("gender") != gender) continue;
                if (age < minAge || age > maxAge) continue;
                if (!name.isEmpty() && !w.getString("real_name").contains(name)) continue;
                JSONObject row = new JSONObject(true);
                row.put("uid", w.getIntValue("id"));
                row.put("real_name", w.getString("real_name"));
                row.put("gender", genderText(w.getIntValue("gender")));
                row.put("birthday", w.getString("birthday"));
                row.put("head_img", w.getString("head_img"));
                row.put("want_work", w.getString("want_work"));
                row.put("tag", w.getJSONArray("tag"));
                rows.add(row);
            }
            return Store.page(rows, c.integer("page", 1), PAGE_SIZE).get("lists");
        });

        Backend.route("POST", "/app-open-log", c -> {
            JSONObject log = new JSONObject(true);
            log.put("uid", c.user().id());
            log.put("lat", c.str("lat"));
            log.put("lon", c.str("lon"));
            log.put("created_at", LocalDateTime.now().toString());
            Store.get().insert("open_logs", log);
            return null;
        });

        Backend.route("GET", "/employer/v1/enclosure/list", c -> {
            JSONObject fence = fence(c);
            List<JSONObject> rows = fenceWorkers(fence);
            int[] counts = new int[4];
            for (JSONObject row : rows) counts[fenceType(row)]++;
            JSONObject out = new JSONObject(true);
            out.put("distance", fence.getIntValue("distance"));
            out.put("lat", fence.getString("lat"));
            out.put("lon", fence.getString("lon"));
            out.put("safe_num", counts[1]);
            out.put("no_safe_num", counts[2]);
            out.put("no_work_num", counts[3]);
            out.put("lists", rows);
            return out;
        });

        Backend.route("GET", "/employer/v1/enclosure/employees", c -> {
            int type = c.integer("type");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : fenceWorkers(fence(c))) if (fenceType(row) == type) out.add(row);
            return out;
        });

        Backend.route("POST", "/employer/v1/enclosure/confirm", c -> {
            int confirm = c.integer("is_confirm");
            if (confirm != 1 && confirm != 2) throw new Backend.Fail(422, "参数错误");
            JSONObject log = Store.get().find("enclosure_logs", c.integer("log_id"));
            JSONObject fence = Store.get().find("enclosures", log.getIntValue("oid"));
            if (fence.getIntValue("uid") != c.user().id()) throw new Backend.Fail(404, "记录不存在");
            log.put("is_confirm", confirm);
            return null;
        });

        // Dismissing a worker from an order; the fence's tabs dismiss with no wages (money 0).
        Backend.route("POST", "/employer/v1/settlement/dismiss", c -> {
            JSONObject fence = fence(c);
            int uid = c.integer("uid");
            if (!c.has("content")) throw new Backend.Fail(422, "请填写解雇原因");
            int status = fence.getIntValue("order_status");
            if (status < 2 || status > 4) throw new Backend.Fail(422, "订单当前状态不能解雇");
            JSONObject member = null;
            for (Object o : fence.getJSONArray("members")) {
                JSONObject m = (JSONObject) o;
                if (m.getIntValue("uid") == uid && m.getIntValue("has_dismiss") == 0) member = m;
            }
            if (member == null) throw new Backend.Fail(422, "该雇员不在此订单中");
            double money = c.has("money") ? c.number("money") : 0;
            Store.User user = c.user();
            if (money > user.getDoubleValue("balance")) throw new Backend.Fail(422, "余额不足");
            user.put("balance", user.getDoubleValue("balance") - money);
            member.put("has_dismiss", 1);
            member.put("dismiss_reason", c.str("content"));
            JSONObject w = Store.get().find("workers", uid);
            JSONObject out = new JSONObject(true);
            out.put("oid", fence.getIntValue("id"));
            out.put("uid", uid);
            out.put("real_name", w.getString("real_name"));
            out.put("mobile", w.getString("mobile"));
            out.put("gender", genderText(w.getIntValue("gender")));
            out.put("age", age(w));
            out.put("has_dismiss", 1);
            return out;
        });

        // Served by the certification and service-plan modules where they answer these paths.
        Backend.routeIfAbsent("GET", "/certification-company-info", c -> {
            Store.User user = c.user();
            List<JSONObject> own = Store.get().where("companies", row -> row.getIntValue("uid") == user.id());
            if (!own.isEmpty()) return own.get(0);
            JSONObject out = new JSONObject(true);
            out.put("id", 0);
            out.put("uid", user.id());
            out.put("certification_c_status", user.getIntValue("has_certification_c"));
            out.put("has_notice", 0);
            return out;
        });
        Backend.routeIfAbsent("GET", "/employer/v1/equity/leftover", c -> {
            JSONObject equity = c.user().getJSONObject("equity");
            JSONObject out = new JSONObject(true);
            for (String key : new String[]{"leftover_equity", "fresh_num", "communicate_num", "avail_communicate_num",
                    "open_recruit_count", "jobs_num", "offline_persons", "used_communicate_num", "type", "status", "is_valid"}) {
                out.put(key, equity == null ? 0 : equity.getIntValue(key));
            }
            return out;
        });
    }

    private Places() {
    }
}
