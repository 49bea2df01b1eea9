/* Part of the backend stand-in (see Backend): app configuration, versions, banners, activity notices. */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class AppInfo {
    static void seed(Store s) {
        // Home tabs and the confirm tips before actions; a tip shows only while its status is 1.
        s.settings.put("app_config", JSON.parseObject("{\"tab\":["
                + "{\"code\":\"EMPLOYER_TEMPORARY_TAB\",\"title\":\"临时工\",\"label\":\"附近找人\",\"status\":0},"
                + "{\"code\":\"EMPLOYER_LONG_WOKE_TAB\",\"title\":\"长期工\",\"label\":\"发布职位\",\"status\":0},"
                + "{\"code\":\"EMPLOYER_CONFESSION_ORDER_TAB\",\"title\":\"供人信息\",\"label\":\"中介供人\",\"status\":0},"
                + "{\"code\":\"EMPLOYER_RECRUIT_ORDER_TAB\",\"title\":\"找中介\",\"label\":\"发布需求\",\"status\":0}],"
                + "\"button\":[],"
                + "\"transfer\":{\"transfer\":0,\"boss_open\":0,\"boss_cert\":0,\"boss_order\":0,\"boss_recharge\":0,\"boss_reg\":0,\"company_cert\":0}}"));
        s.settings.put("pay_config", JSON.parseObject("{\"wechat_appid\":\"wx-stand-in\",\"ali_appid\":\"ali-stand-in\",\"weixin_secret\":\"\"}"));
        s.settings.put("system_config", JSON.parseObject("{\"employer_order_share\":{\"url\":\"http://127.0.0.1:18080/h5/order_share.html\"},"
                + "\"enclosure_info\":{\"server_time\":0,\"start_time\":0,\"end_time\":0,\"status\":0}}"));
        // Released versions, oldest first; the last one is the newest.
        s.insert("versions", version("0.9.0", "2020-03-02", 0, "内测版本"));
        s.insert("versions", version("1.0.0", "2020-06-01", 0, "首次发布", "支持快速发单和在线发薪"));
        s.insert("banners", JSON.parseObject("{\"position\":\"home\",\"img\":\"http://127.0.0.1:18080/h5/banner1.png\",\"redirect_to\":\"http://127.0.0.1:18080/h5/activity.html\",\"redirect_type\":1}"));
        s.insert("banners", JSON.parseObject("{\"position\":\"home\",\"img\":\"http://127.0.0.1:18080/h5/banner2.png\",\"redirect_to\":\"/app/about_us\",\"redirect_type\":2}"));
        s.insert("notices", JSON.parseObject("{\"title\":\"新用户福利\",\"content\":\"首单立减，招工更省心\",\"img\":\"http://127.0.0.1:18080/h5/notice.png\",\"link\":\"http://127.0.0.1:18080/h5/activity.html\",\"type\":1}"));
    }

    static JSONObject version(String no, String date, int forced, String... reasons) {
        JSONObject v = new JSONObject(true);
        v.put("version_no", no);
        v.put("created_at", date);
        v.put("forced", forced);
        v.put("reason", new JSONArray(new ArrayList<>(java.util.Arrays.asList(reasons))));
        v.put("download_url", "http://127.0.0.1:18080/download/employer-" + no + ".apk");
        Backend.file("/download/employer-" + no + ".apk", ("stand-in package of employer " + no).getBytes(StandardCharsets.UTF_8));
        return v;
    }

    /** The platform releases a version: the update check offers it and its package can be downloaded. */
    public static void release(String no, int forced, String reason) {
        synchronized (Store.class) {
            Store.get().insert("versions", version(no, LocalDate.now().toString(), forced, reason));
        }
    }

    /** Compares dotted version numbers: negative when a is older than b. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static void register() {
        Backend.route("GET", "/v1/config/app", c -> Store.get().settings.get("app_config"));
        Backend.route("GET", "/v1/config/pay", c -> Store.get().settings.get("pay_config"));
        Backend.route("GET", "/v1/config/system", c -> {
            c.user();
            return Store.get().settings.get("system_config");
        });
        Backend.route("GET", "/v1/update", c -> {
            String current = c.str("version");
            List<JSONObject> versions = Store.get().table("versions");
            JSONObject newest = versions.get(versions.size() - 1);
            JSONObject out = new JSONObject(true);
            boolean newer = compare(newest.getString("version_no"), current) > 0;
            boolean forced = false;
            JSONArray reason = new JSONArray();
            for (JSONObject v : versions) {
                if (compare(v.getString("version_no"), current) > 0) {
                    forced |= v.getIntValue("forced") == 1;
                    reason.addAll(v.getJSONArray("reason"));
                }
            }
            out.put("need_update", newer ? 1 : 0);
            out.put("need_strive", forced ? 1 : 0);
            out.put("version_no", newest.getString("version_no"));
            out.put("reason", reason);
            out.put("download_url", newest.getString("download_url"));
            return out;
        });
        Backend.route("GET", "/v1/version/list", c -> {
            List<JSONObject> out = new ArrayList<>(Store.get().table("versions"));
            java.util.Collections.reverse(out);
            return out;
        });
        Backend.route("GET", "/v1/banner", c -> {
            String position = c.str("position", "home");
            return Store.get().where("banners", b -> position.equals(b.getString("position")));
        });
        Backend.route("GET", "/v1/activity/notice/list", c -> {
            Store.User u = c.user();
            JSONArray seen = u.getJSONArray("seen_notices");
            List<JSONObject> open = Store.get().where("notices", n -> seen == null || !seen.contains(n.getIntValue("id")));
            JSONObject page = new JSONObject(true);
            page.put("total", open.size());
            page.put("list", open);
            return page;
        });
        Backend.route("POST", "/v1/activity/notice/statistics", c -> {
            Store.User u = c.user();
            JSONArray seen = u.getJSONArray("seen_notices");
            if (seen == null) u.put("seen_notices", seen = new JSONArray());
            int id = c.integer("id");
            if (!seen.contains(id)) seen.add(id);
            return null;
        });
    }

    private AppInfo() {
    }
}
