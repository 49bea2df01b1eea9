/*
 * Part of the backend stand-in (see Backend): where job seekers are (the home map's markers and the nearby list),
 * the app-open log, and the work-site safety fences with the workers inside and outside them. The fence of an order
 * day (the app's oid) is a circle around the order's work site; it is in force while the day's workers are at work.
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

public final class Places {
    /** The home map shows the workers within this many metres of its centre. */
    static final double MAP_RADIUS = 5000;
    /** The nearby list's range when no distance (km) is chosen. */
    static final double NEARBY_RADIUS = 10000;
    static final int PAGE_SIZE = 10;
    /** The safety fence's radius (metres) around an order's work site. */
    static final double FENCE_RADIUS = 500;

    static void seed(Store s) {
        // Job seekers and where the worker app last placed them: four around 武林广场, Hangzhou, two in Ningbo.
        worker(s, "张伟", 1, 34, "13800000001", 30.2760, 120.1660, "普工", "包装工");
        worker(s, "李娜", 2, 26, "13800000002", 30.2728, 120.1628, "服务员", "传菜员", "收银员");
        worker(s, "王强", 1, 48, "13800000003", 30.2950, 120.1700, "保安", "保安");
        worker(s, "赵敏", 2, 39, "13800000004", 30.2450, 120.1480, "保洁", "保洁员");
        worker(s, "陈刚", 1, 30, "13800000005", 29.8650, 121.5500, "普工", "分拣员");
        worker(s, "刘洋", 2, 22, "13800000006", 29.8690, 121.5520, "服务员", "服务员");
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

    /** A worker's app reports where the worker is; leaving a fence at work logs it and alerts the employer. */
    public static void workerReportsPlace(int workerId, double lat, double lon) {
        synchronized (Store.class) {
            JSONObject w = Store.get().find("workers", workerId);
            for (JSONObject ow : Store.get().where("order_workers", r -> r.getIntValue("uid") == workerId)) {
                if (safety(ow) != 1) continue;
                JSONObject day = Store.get().find("order_days", ow.getIntValue("oid"));
                if (inFence(day, lat, lon)) continue;
                JSONObject log = new JSONObject(true);
                log.put("oid", day.getIntValue("id"));
                log.put("uid", workerId);
                log.put("content", "雇员（" + w.getString("real_name") + "）已离开工作区域");
                log.put("is_confirm", 0);
                Store.get().insert("enclosure_logs", log);
                JSONObject frame = new JSONObject(true);
                frame.put("msg_source", "system");
                frame.put("msg_type", "enclosure");
                frame.put("log_id", log.getIntValue("id"));
                frame.put("title", "越界提醒");
                frame.put("real_name", w.getString("real_name"));
                frame.put("content", log.getString("content"));
                Sockets.sendCs(day.getIntValue("boss_id"), frame.toJSONString());
            }
            w.put("lat", lat);
            w.put("lon", lon);
        }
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

    /** The caller's own order day (oid): its fence is the one asked for. */
    static JSONObject fence(Backend.Call c) {
        Store.User user = c.user();
        JSONObject day = Store.get().find("order_days", c.integer("oid"));
        if (day.getIntValue("boss_id") != user.id()) throw new Backend.Fail(404, "记录不存在");
        return day;
    }

    /** The work site of a day's order: the fence's centre. */
    static JSONObject site(JSONObject day) {
        return Store.get().find("work_sites", Store.get().find("orders", day.getIntValue("mid")).getIntValue("address_id"));
    }

    /** A worker of a day (order_workers) as the employee list reports it: 1 inside the fence, 2 outside, 0 not at work. */
    static int safety(JSONObject ow) {
        if (ow.getIntValue("has_dismiss") == 1 || ow.getIntValue("status") != Orders.W_WORKING) return 0;
        JSONObject w = Store.get().find("workers", ow.getIntValue("uid"));
        return inFence(Store.get().find("order_days", ow.getIntValue("oid")), w.getDoubleValue("lat"), w.getDoubleValue("lon")) ? 1 : 2;
    }

    /** Whether a place lies within the day's fence. */
    static boolean inFence(JSONObject day, double lat, double lon) {
        JSONObject site = site(day);
        return distance(site.getDoubleValue("lat"), site.getDoubleValue("lon"), lat, lon) <= FENCE_RADIUS;
    }

    /** The day's workers as SafeBean rows: those at work where they are, with is_safe for inside the circle. */
    static List<JSONObject> fenceWorkers(JSONObject day) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ow : Orders.workers(day)) {
            if (ow.getIntValue("has_dismiss") == 1) continue;
            JSONObject w = Store.get().find("workers", ow.getIntValue("uid"));
            int safety = safety(ow);
            JSONObject row = new JSONObject(true);
            row.put("uid", w.getIntValue("id"));
            row.put("oid", day.getIntValue("id"));
            row.put("real_name", w.getString("real_name"));
            row.put("gender", w.getIntValue("gender"));
            row.put("gender_text", genderText(w.getIntValue("gender")));
            row.put("age", String.valueOf(age(w)));
            row.put("head_img", w.getString("head_img"));
            row.put("mobile", w.getString("mobile"));
            row.put("lat", safety == 0 ? 0 : w.getDoubleValue("lat"));
            row.put("lon", safety == 0 ? 0 : w.getDoubleValue("lon"));
            row.put("is_safe", safety == 1 ? 1 : 0);
            row.put("punch_status", safety == 0 ? 0 : 1);
            row.put("status", ow.getIntValue("status"));
            row.put("order_status", day.getIntValue("status"));
            row.put("has_dismiss", ow.getIntValue("has_dismiss"));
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
            JSONObject day = fence(c);
            JSONObject site = site(day);
            List<JSONObject> rows = fenceWorkers(day);
            int[] counts = new int[4];
            for (JSONObject row : rows) counts[fenceType(row)]++;
            JSONObject out = new JSONObject(true);
            out.put("distance", (int) FENCE_RADIUS);
            out.put("lat", site.getString("lat"));
            out.put("lon", site.getString("lon"));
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
            JSONObject day = Store.get().find("order_days", log.getIntValue("oid"));
            if (day.getIntValue("boss_id") != c.user().id()) throw new Backend.Fail(404, "记录不存在");
            log.put("is_confirm", confirm);
            return null;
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
