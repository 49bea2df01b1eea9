/* Part of the backend stand-in (see Backend): app configuration, versions, banners, activity notices. */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AppInfo {
    static void seed(Store s) {
        s.settings.put("app_config", JSON.parseObject("{\"tab\":["
                + "{\"title\":\"附近\",\"label\":\"找人\",\"status\":1,\"code\":\"EMPLOYER_TEMPORARY_TAB\",\"content\":\"在地图上找附近的工人，快速发布临时用工\",\"cancel_tag\":\"关闭\",\"confirm_tag\":\"知道了\"},"
                + "{\"title\":\"职位\",\"label\":\"招聘\",\"status\":1,\"code\":\"EMPLOYER_LONG_WOKE_TAB\",\"content\":\"发布长期职位，求职者报名后到面试\",\"cancel_tag\":\"关闭\",\"confirm_tag\":\"知道了\"},"
                + "{\"title\":\"供人\",\"label\":\"中介\",\"status\":1,\"code\":\"EMPLOYER_CONFESSION_ORDER_TAB\",\"content\":\"查看中介发布的供人信息\",\"cancel_tag\":\"关闭\",\"confirm_tag\":\"知道了\"},"
                + "{\"title\":\"找中介\",\"label\":\"需求\",\"status\":1,\"code\":\"EMPLOYER_RECRUIT_ORDER_TAB\",\"content\":\"发布用人需求，由中介竞价供人\",\"cancel_tag\":\"关闭\",\"confirm_tag\":\"知道了\"}],"
                + "\"button\":[],"
                + "\"transfer\":{\"transfer\":0,\"boss_open\":0,\"boss_cert\":0,\"boss_order\":0,\"boss_recharge\":0,\"boss_reg\":0,\"company_cert\":0}}"));
        s.settings.put("pay_config", JSON.parseObject("{\"wechat_appid\":\"wx-stand-in\",\"ali_appid\":\"ali-stand-in\",\"weixin_secret\":\"\"}"));
        s.settings.put("system_config", JSON.parseObject("{\"employer_order_share\":{\"url\":\"http://127.0.0.1:18080/h5/order_share.html\"},"
                + "\"enclosure_info\":{\"server_time\":0,\"start_time\":0,\"end_time\":0,\"status\":0}}"));
        // Released versions, oldest first; the last one is the newest.
        s.insert("versions", version("1.0.0", 0, "首次发布"));
        s.insert("banners", JSON.parseObject("{\"position\":\"home\",\"img\":\"http://127.0.0.1:18080/h5/banner1.png\",\"redirect_to\":\"http://127.0.0.1:18080/h5/activity.html\",\"redirect_type\":1}"));
        s.insert("banners", JSON.parseObject("{\"position\":\"home\",\"img\":\"http://127.0.0.1:18080/h5/banner2.png\",\"redirect_to\":\"/app/about_us\",\"redirect_type\":2}"));
        s.insert("notices", JSON.parseObject("{\"title\":\"新用户福利\",\"content\":\"首单立减，招工更省心\",\"img\":\"http://127.0.0.1:18080/h5/notice.png\",\"link\":\"http://127.0.0.1:18080/h5/activity.html\",\"type\":1}"));
    }

    static JSONObject version(String no, int forced, String... reasons) {
        JSONObject v = new JSONObject(true);
        v.put("version_no", no);
        v.put("forced", forced);
        v.put("reason", new JSONArray(new ArrayList<>(java.util.Arrays.asList(reasons))));
        v.put("download_url", "http://127.0.0.1:18080/download/employer-" + no + ".apk");
        return v;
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
