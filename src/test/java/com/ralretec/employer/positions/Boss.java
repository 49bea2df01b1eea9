package com.ralretec.employer.positions;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.backend.ServicePlans;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.util.UserUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test set-up the other modules own on a real server: a boss whose person and company are certified,
 * a work site, and a service plan (granted only here, in test code).
 */
public final class Boss {
    private Boss() {
    }

    /** Logs in a boss whose personal and company certification passed, as the app holds them after start. */
    public static Store.User certified(String phone) {
        synchronized (Store.class) {
            Store.User u = Store.get().byPhone(phone);
            if (u == null) u = Store.get().newUser(phone);
            u.put("has_certification_p", 1);
            u.put("has_certification_c", 1);
            u.put("real_name", "陈老板");
            u.put("company", "深圳市测试实业有限公司");
        }
        Store.User u = Device.login(phone);
        CompanyInfo info = JSON.parseObject("{\"id\":1,\"uid\":" + u.id() + ",\"name\":\"深圳市测试实业有限公司\",\"certification_c_status\":1,\"has_notice\":1}", CompanyInfo.class);
        UserUtil.getInstance().setCompanyInfo(info);
        return u;
    }

    /** A certified boss whose company certification the review passed on the server too (what the app reloads). */
    public static Store.User certifiedCompany(String phone) {
        Store.User u = certified(phone);
        synchronized (Store.class) {
            Store.get().insert("companies", JSON.parseObject("{\"uid\":" + u.id() + ",\"name\":\"深圳市测试实业有限公司\",\"certification_c_status\":1,\"has_notice\":1}"));
        }
        return u;
    }

    /** The basic plan with these quotas, bought and paid (its payment arrives): jobs_num positions open at once, fresh_num refreshes a day. */
    public static JSONObject grantPlan(Store.User u, int jobsNum, int freshNum) {
        JSONObject p = JSON.parseObject(Store.get().find("plans", 1).toJSONString());
        p.remove("id");
        p.put("order_no", "FW-positions-" + u.id());
        p.put("uid", u.id());
        p.put("plan_id", 1);
        p.put("jobs_num", jobsNum);
        p.put("fresh_num", freshNum);
        p.put("paid", 0);
        synchronized (Store.class) {
            Store.get().insert("purchases", p);
        }
        ServicePlans.paymentArrived(p.getString("order_no"));
        return p;
    }

    /** What the logged-in boss did earlier through the app: one REST call with the app's token; returns data. */
    public static Object call(String method, String path, JSONObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + com.ralretec.employer.backend.Backend.HTTP_PORT + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("authorization", "Bearer " + UserUtil.getInstance().getToken());
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            JSONObject result = JSON.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            if (result.getIntValue("status_code") != 200) throw new IllegalStateException(path + ": " + result.getString("message"));
            return result.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A position the boss created and submitted earlier through the two position screens, with one
     * photo, interviews on Mondays and Wednesdays; reviewed by the operator when passed is true.
     */
    public static int position(Store.User u, String title, int tagId, boolean passed) {
        JSONObject img = new JSONObject(true);
        img.put("uid", u.id());
        img.put("url", "http://127.0.0.1:18080/uploads/photo.jpg");
        synchronized (Store.class) {
            Store.get().insert("uploads", img);
        }
        JSONObject body = new JSONObject(true);
        body.put("title", title);
        body.put("tag_id", tagId);
        body.put("info", "流水线作业，长白班");
        body.put("education", "1");
        body.put("gender", "0");
        body.put("min_age", 18);
        body.put("max_age", 45);
        body.put("expect_salary", "4000-6000");
        body.put("base_salary", "2500");
        body.put("address", "科技园");
        body.put("address_info", "科技园路1号A栋");
        body.put("province", "广东省");
        body.put("city", "深圳市");
        body.put("area", "南山区");
        body.put("lat", "22.54");
        body.put("lon", "113.95");
        body.put("meet_date_type", 0);
        body.put("meet_date", "1,3");
        body.put("meet_time", "09:00~11:00");
        body.put("receiver", "陈老板");
        body.put("receiver_phone", u.getString("mobile"));
        body.put("welfare", tag(2, "包吃") + "," + tag(2, "包住"));
        body.put("other_demand", "身份证");
        body.put("max_person_num", "10");
        body.put("file", String.valueOf(img.getIntValue("id")));
        int id = ((JSONObject) call("POST", "/employer/v1/recruitment/create", body)).getIntValue("recruitment_id");
        call("POST", "/employer/v1/recruitment/submit", new JSONObject().fluentPut("id", id));
        if (passed) com.ralretec.employer.backend.Positions.review(id, true);
        return id;
    }

    /** The id of a position (type 1) or welfare (type 2) tag the server offers. */
    public static int tag(int type, String title) {
        for (JSONObject t : Store.get().table("tags")) {
            if (t.getIntValue("type") == type && title.equals(t.getString("title"))) return t.getIntValue("id");
        }
        throw new AssertionError("no tag " + title);
    }
}
