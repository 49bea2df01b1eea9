/*
 * Part of the backend stand-in (see Backend): long-term positions. It keeps each boss's positions, the
 * position and welfare tags, the job seekers' (Places' workers) work experience (there is no worker app here:
 * tests act as one through seekerApplies, seekerArrives and seekerViews), their applications and visits, and
 * the boss's quick phrases. Positions are submitted for review; reviewing is the operator's step (review).
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Positions {
    private static final String[] EDUCATION = {"", "学历不限", "初中/中专", "高中/职高", "大专", "本科", "硕士", "博士"};
    private static final String[] GENDER = {"男女不限", "男", "女"};

    static void seed(Store s) {
        for (String t : new String[]{"普工", "服务员", "厨师", "保安", "仓管", "快递员"}) s.insert("tags", tag(1, t, 0));
        for (String t : new String[]{"五险一金", "包吃", "包住", "年终奖", "带薪年假"}) s.insert("tags", tag(2, t, 0));
        experience(s, "13800000001", "深圳某电子厂", "普工", "2019-03-01", "2022-02-28", "5500", "流水线组装与质检");
        experience(s, "13800000002", "某连锁餐厅", "服务员", "2020-06-01", "2023-05-31", "4800", "点餐、传菜与收银");
        experience(s, "13800000003", "某物业公司", "保安队长", "2016-04-01", "2023-03-31", "6000", "园区巡逻与门岗管理");
        experience(s, "13800000004", "某物流仓", "理货员", "2021-07-01", "2023-06-30", "5000", "出入库盘点");
    }

    static JSONObject tag(int type, String title, int uid) {
        JSONObject t = new JSONObject(true);
        t.put("type", type);
        t.put("title", title);
        t.put("uid", uid);
        return t;
    }

    /** The work experience of the seeded job seeker with this phone number (the worker app's résumé). */
    static void experience(Store s, String mobile, String company, String position, String join, String quit,
                           String salary, String content) {
        JSONObject e = new JSONObject(true);
        e.put("company", company);
        e.put("position", position);
        e.put("join_date", join);
        e.put("quit_date", quit);
        e.put("salary", salary);
        e.put("job_content", content);
        e.put("title", position);
        e.put("created_at", join);
        for (JSONObject w : s.table("workers")) if (mobile.equals(w.getString("mobile"))) w.put("experience", new JSONArray(Arrays.asList(e)));
    }


    static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    // ---- the service plan the boss holds (bought through the plans module; only test code grants one here) ----

    /** The boss's plan in force today (bought through the plans module), or null. */
    static JSONObject plan(int uid) {
        return ServicePlans.active(Store.get().user(uid));
    }

    static int openCount(int uid) {
        return Store.get().where("positions", p -> p.getIntValue("uid") == uid && p.getIntValue("is_open") == 1).size();
    }

    /** Today's refreshes left under the plan (its fresh_num is a daily allowance). */
    static int freshLeft(JSONObject plan) {
        if (plan == null) return 0;
        String today = LocalDate.now().toString();
        int used = Store.get().where("refreshes", r -> r.getIntValue("uid") == plan.getIntValue("uid") && today.equals(r.getString("date"))).size();
        return Math.max(0, plan.getIntValue("fresh_num") - used);
    }

    // ---- positions ----

    static JSONObject position(Store.User u, int id) {
        JSONObject p = Store.get().find("positions", id);
        if (p.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "职位不存在");
        return p;
    }

    static JSONObject tagRow(int id, int type) {
        for (JSONObject t : Store.get().table("tags")) {
            if (t.getIntValue("id") == id && t.getIntValue("type") == type) return t;
        }
        return null;
    }

    static List<Integer> ids(String joined) {
        List<Integer> out = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) out.add(Integer.parseInt(s.trim()));
        }
        return out;
    }

    static String[] meetTime(JSONObject p) {
        String[] t = p.getString("meet_time").split("~", 2);
        return new String[]{t[0], t.length > 1 ? t[1] : ""};
    }

    static List<JSONObject> applications(int rid) {
        return Store.get().where("interviews", i -> i.getIntValue("recruitment_id") == rid);
    }

    static String statusText(JSONObject p) {
        switch (p.getIntValue("status")) {
            case -3:
                return "待提交";
            case -2:
                return "审核不通过";
            case -1:
                return "已取消";
            case 0:
                return "审核中";
            case 1:
                return "待上架";
            default:
                return p.getIntValue("is_open") == 1 ? "报名中" : "已下架";
        }
    }

    /** Reads and checks the fields both createRecruitment and editRecruitment send. */
    static void fill(JSONObject p, Backend.Call c, int uid) {
        p.put("title", OfflineOrders.need(c, "title", "招聘标题不能为空"));
        int tagId;
        try {
            tagId = Integer.parseInt(OfflineOrders.need(c, "tag_id", "请先选择职位"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(422, "请先选择职位");
        }
        if (tagRow(tagId, 1) == null) throw new Backend.Fail(422, "职位不存在");
        p.put("tag_id", tagId);
        p.put("info", OfflineOrders.need(c, "info", "职位描述不能为空"));
        String[] salary = OfflineOrders.need(c, "expect_salary", "请填写综合薪酬").split("-");
        try {
            if (salary.length != 2 || Integer.parseInt(salary[0].trim()) > Integer.parseInt(salary[1].trim())) {
                throw new Backend.Fail(422, "最低薪酬不能高于最高薪酬");
            }
            Double.parseDouble(OfflineOrders.need(c, "base_salary", "底薪不能为空"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(422, "薪酬格式错误");
        }
        p.put("expect_salary", c.str("expect_salary"));
        p.put("base_salary", c.str("base_salary"));
        List<Integer> welfare = ids(OfflineOrders.need(c, "welfare", "福利不能为空"));
        for (int w : welfare) if (tagRow(w, 2) == null) throw new Backend.Fail(422, "福利不存在");
        p.put("welfare", welfare);
        List<Integer> file = ids(OfflineOrders.need(c, "file", "请先上传图片"));
        for (int f : file) {
            JSONObject img = Store.get().find("uploads", f);
            if (img.getIntValue("uid") != uid) throw new Backend.Fail(422, "图片不存在");
        }
        p.put("file", file);
        p.put("address", OfflineOrders.need(c, "address", "请先选择面试地点"));
        p.put("address_info", OfflineOrders.need(c, "address_info", "详细地址不能为空"));
        p.put("receiver", OfflineOrders.need(c, "receiver", "联系人不能为空"));
        String phone = OfflineOrders.need(c, "receiver_phone", "联系号码不能为空");
        if (!phone.matches("1\\d{10}")) throw new Backend.Fail(422, "请输入正确的手机号码");
        p.put("receiver_phone", phone);
        int type = c.integer("meet_date_type", p.getIntValue("meet_date_type"));
        String meetDate = OfflineOrders.need(c, "meet_date", "请选择面试日期");
        checkMeetDate(type, meetDate);
        p.put("meet_date_type", type);
        p.put("meet_date", meetDate);
        p.put("meet_time", OfflineOrders.need(c, "meet_time", "请选择面试时间"));
        int education = c.integer("education", 1), gender = c.integer("gender", 0);
        if (education < 1 || education > 7 || gender < 0 || gender > 2) throw new Backend.Fail(422, "参数错误");
        p.put("education", education);
        p.put("gender", gender);
        int minAge = c.integer("min_age", 0), maxAge = c.integer("max_age", 0);
        if (minAge > maxAge) throw new Backend.Fail(422, "年龄要求错误");
        p.put("min_age", minAge);
        p.put("max_age", maxAge);
        p.put("max_person_num", c.integer("max_person_num", p.getIntValue("max_person_num")));
        p.put("other_demand", c.str("other_demand", ""));
        for (String k : new String[]{"hourly_salary", "weekend_hourly_salary", "holiday_hourly_salary", "other_salary"}) {
            p.put(k, c.str(k, ""));
        }
        for (String k : new String[]{"province", "city", "area", "lat", "lon"}) p.put(k, c.str(k, ""));
    }

    static void checkMeetDate(int type, String meetDate) {
        try {
            for (String d : meetDate.split(",")) {
                if (type == 0) {
                    int day = Integer.parseInt(d.trim());
                    if (day < 0 || day > 6) throw new NumberFormatException();
                } else {
                    LocalDate.parse(d.trim());
                }
            }
        } catch (NumberFormatException | DateTimeParseException e) {
            throw new Backend.Fail(422, "面试日期格式错误");
        }
    }

    static JSONObject row(JSONObject p) {
        String[] time = meetTime(p);
        JSONObject out = new JSONObject(true);
        out.put("id", p.getIntValue("id"));
        out.put("title", p.getString("title"));
        out.put("position", tagRow(p.getIntValue("tag_id"), 1).getString("title"));
        out.put("status", p.getIntValue("status"));
        out.put("is_open", p.getIntValue("is_open"));
        out.put("meet_date_type", p.getIntValue("meet_date_type"));
        out.put("meet_date", p.getString("meet_date"));
        out.put("start_time", time[0]);
        out.put("end_time", time[1]);
        out.put("expect_salary", p.getString("expect_salary"));
        out.put("interview_count", String.valueOf(applications(p.getIntValue("id")).size()));
        return out;
    }

    static JSONObject info(JSONObject p) {
        JSONObject out = row(p);
        for (String k : new String[]{"info", "base_salary", "address", "address_info", "receiver", "receiver_phone", "meet_time",
                "other_demand", "hourly_salary", "weekend_hourly_salary", "holiday_hourly_salary", "other_salary",
                "province", "city", "area", "lat", "lon"}) {
            out.put(k, text(p.get(k)));
        }
        out.put("max_person_num", p.getIntValue("max_person_num"));
        String[] salary = p.getString("expect_salary").split("-");
        out.put("min_expect_salary", salary[0]);
        out.put("max_expect_salary", salary.length > 1 ? salary[1] : "");
        out.put("tag_id", p.getIntValue("tag_id"));
        out.put("education", p.getIntValue("education"));
        out.put("education_text", EDUCATION[p.getIntValue("education")]);
        out.put("gender", p.getIntValue("gender"));
        out.put("gender_text", GENDER[p.getIntValue("gender")]);
        out.put("min_age", p.getIntValue("min_age"));
        out.put("max_age", p.getIntValue("max_age"));
        JSONObject tag = tagRow(p.getIntValue("tag_id"), 1);
        JSONObject position = new JSONObject(true);
        position.put("id", tag.getIntValue("id"));
        position.put("title", tag.getString("title"));
        out.put("position", position);
        JSONArray welfare = new JSONArray();
        for (Object w : p.getJSONArray("welfare")) {
            JSONObject t = tagRow((Integer) w, 2);
            JSONObject item = new JSONObject(true);
            item.put("id", t.getIntValue("id"));
            item.put("title", t.getString("title"));
            welfare.add(item);
        }
        out.put("welfare", welfare);
        JSONArray images = new JSONArray();
        for (Object f : p.getJSONArray("file")) {
            JSONObject img = new JSONObject(true);
            img.put("id", (Integer) f);
            img.put("img", Store.get().find("uploads", (Integer) f).getString("url"));
            images.add(img);
        }
        out.put("images", images);
        List<JSONObject> views = Store.get().where("browses", b -> b.getIntValue("rid") == p.getIntValue("id"));
        out.put("visit_total_nums", String.valueOf(views.size()));
        out.put("visit_total_persons", String.valueOf(views.stream().map(b -> b.getIntValue("uid")).distinct().count()));
        out.put("cancel_interview_count", String.valueOf(applications(p.getIntValue("id")).stream().filter(i -> i.getIntValue("status") == 0).count()));
        out.put("recruitment_status_text", statusText(p));
        return out;
    }

    // ---- applicants ----

    /** The position's interview days from today on (for weekly days, those of the coming week), yyyy-MM-dd. */
    static List<String> meetDays(JSONObject p) {
        LocalDate today = LocalDate.now();
        List<String> out = new ArrayList<>();
        String[] days = p.getString("meet_date").split(",");
        if (p.getIntValue("meet_date_type") == 1) {
            for (String d : days) if (!LocalDate.parse(d.trim()).isBefore(today)) out.add(d.trim());
            return out;
        }
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.plusDays(i);
            int weekday = d.getDayOfWeek().getValue() % 7;
            for (String w : days) if (Integer.parseInt(w.trim()) == weekday) out.add(d.toString());
        }
        return out;
    }

    /** The next interview day of the position from today on. */
    static String nextMeetDate(JSONObject p) {
        List<String> next = meetDays(p);
        if (!next.isEmpty()) return next.get(0);
        String[] days = p.getString("meet_date").split(",");
        return p.getIntValue("meet_date_type") == 1 ? days[days.length - 1] : LocalDate.now().toString();
    }

    static JSONObject application(JSONObject i) {
        JSONObject s = Store.get().find("workers", i.getIntValue("uid"));
        JSONObject user = new JSONObject(true);
        user.put("id", String.valueOf(s.getIntValue("id")));
        user.put("real_name", s.getString("real_name"));
        user.put("gender", Places.genderText(s.getIntValue("gender")));
        user.put("birthday", s.getString("birthday"));
        user.put("head_img", s.getString("head_img"));
        user.put("credit_score", s.getDoubleValue("credit_score"));
        JSONObject out = new JSONObject(true);
        out.put("id", i.getIntValue("id"));
        out.put("uid", i.getIntValue("uid"));
        out.put("user_info", user);
        out.put("meet_date", i.getString("meet_date"));
        out.put("start_time", i.getString("start_time"));
        out.put("is_wang_join", i.getString("intention"));
        out.put("is_send_offer", i.getIntValue("status") == 2 ? 1 : 0);
        out.put("staff_punch_img", new JSONArray());
        if (i.getIntValue("status") >= 2) {
            out.put("address", i.getString("address"));
            out.put("punch_time", i.getString("punch_time"));
        }
        if (i.getIntValue("status") == 4) out.put("join_date", i.getString("join_date"));
        out.put("cancel_reason", text(i.get("cancel_reason")));
        return out;
    }

    static JSONObject openPosition(int positionId) {
        JSONObject p = Store.get().find("positions", positionId);
        if (p.getIntValue("status") != 2 || p.getIntValue("is_open") != 1) throw new Backend.Fail(422, "该职位未开放报名");
        return p;
    }

    /** A job seeker signs up for an open position, as the worker app would. */
    public static JSONObject seekerApplies(int positionId, int seekerId) {
        synchronized (Store.class) {
            JSONObject p = openPosition(positionId);
            Store.get().find("workers", seekerId);
            if (applied(p, seekerId)) throw new Backend.Fail(422, "已报名该职位");
            return signUp(p, seekerId, nextMeetDate(p));
        }
    }

    static boolean applied(JSONObject p, int seekerId) {
        return applications(p.getIntValue("id")).stream().anyMatch(i -> i.getIntValue("uid") == seekerId);
    }

    /** The seeker's interview for the position on that day (signed up, or invited from the chat). */
    static JSONObject signUp(JSONObject p, int seekerId, String meetDate) {
        JSONObject i = new JSONObject(true);
        i.put("recruitment_id", p.getIntValue("id"));
        i.put("uid", seekerId);
        i.put("status", 1);
        i.put("intention", "未知");
        i.put("meet_date", meetDate);
        i.put("start_time", meetTime(p)[0]);
        i.put("created_at", now());
        return Store.get().insert("interviews", i);
    }

    /** A job seeker who signed up punches in at the interview site and states whether they want the job. */
    public static JSONObject seekerArrives(int positionId, int seekerId, String intention) {
        synchronized (Store.class) {
            JSONObject p = Store.get().find("positions", positionId);
            for (JSONObject i : applications(positionId)) {
                if (i.getIntValue("uid") != seekerId) continue;
                if (i.getIntValue("status") != 1) throw new Backend.Fail(422, "当前状态无法到面");
                i.put("status", 2);
                i.put("intention", intention);
                i.put("punch_time", now());
                i.put("address", p.getString("address") + p.getString("address_info"));
                return i;
            }
            throw new Backend.Fail(404, "未报名该职位");
        }
    }

    /** A job seeker looks at a position, as the worker app would. */
    public static JSONObject seekerViews(int positionId, int seekerId) {
        synchronized (Store.class) {
            Store.get().find("positions", positionId);
            Store.get().find("workers", seekerId);
            JSONObject b = new JSONObject(true);
            b.put("rid", positionId);
            b.put("uid", seekerId);
            b.put("created_at", now());
            return Store.get().insert("browses", b);
        }
    }

    /** The operator's review of a submitted position: passed positions can be opened. */
    public static void review(int positionId, boolean pass) {
        synchronized (Store.class) {
            JSONObject p = Store.get().find("positions", positionId);
            if (p.getIntValue("status") != 0) throw new Backend.Fail(422, "职位不在审核中");
            p.put("status", pass ? 1 : -2);
        }
    }

    static void register() {
        Backend.route("GET", "/employer/v1/recruitment/positions", c -> tags(c.user(), 1));
        Backend.route("GET", "/employer/v1/recruitment/welfare", c -> tags(c.user(), 2));
        Backend.route("POST", "/employer/v1/tags/add", c -> {
            Store.User u = c.user();
            int type = c.integer("type");
            if (type != 1 && type != 2) throw new Backend.Fail(422, "参数错误");
            JSONArray out = new JSONArray();
            for (String name : OfflineOrders.need(c, "names", "请输入标签").split(",")) {
                String title = name.trim();
                if (title.isEmpty()) continue;
                JSONObject found = null;
                for (JSONObject t : Store.get().table("tags")) {
                    if (t.getIntValue("type") == type && title.equals(t.getString("title"))
                            && (t.getIntValue("uid") == 0 || t.getIntValue("uid") == u.id())) found = t;
                }
                if (found == null) found = Store.get().insert("tags", tag(type, title, u.id()));
                out.add(tagBean(found));
            }
            return out;
        });
        Backend.route("GET", "/employer/v1/recruitment/same-job", c -> {
            Store.User u = c.user();
            int tagId = c.integer("tag_id");
            List<JSONObject> same = Store.get().where("positions", p -> p.getIntValue("uid") == u.id()
                    && p.getIntValue("tag_id") == tagId && p.getIntValue("status") != -1);
            JSONObject out = new JSONObject(true);
            out.put("recruitment_id", same.isEmpty() ? -1 : same.get(0).getIntValue("id"));
            return out;
        });

        Backend.route("POST", "/employer/v1/recruitment/create", c -> {
            Store.User u = c.user();
            if (u.getIntValue("has_certification_c") != 1) throw new Backend.Fail(422, "尚未进行企业实名认证");
            JSONObject p = new JSONObject(true);
            p.put("uid", u.id());
            fill(p, c, u.id());
            p.put("status", -3);
            p.put("is_open", 0);
            p.put("created_at", now());
            p.put("refreshed_at", now());
            Store.get().insert("positions", p);
            JSONObject out = new JSONObject(true);
            out.put("status", plan(u.id()) == null ? 0 : 1);
            out.put("recruitment_id", p.getIntValue("id"));
            return out;
        });
        Backend.route("POST", "/employer/v1/recruitment/modify", c -> {
            Store.User u = c.user();
            JSONObject p = position(u, c.integer("recruitment_id"));
            JSONObject changed = (JSONObject) p.clone();
            fill(changed, c, u.id());
            p.putAll(changed);
            if (p.getIntValue("status") != -3) {
                p.put("status", 0);
                p.put("is_open", 0);
            }
            c.say("修改成功，审核通过后即可上架");
            return null;
        });
        Backend.route("GET", "/employer/v1/recruitment/list", c -> {
            Store.User u = c.user();
            List<JSONObject> mine = Store.get().where("positions", p -> p.getIntValue("uid") == u.id());
            mine.sort(Comparator.comparing((JSONObject p) -> p.getString("refreshed_at")).thenComparing(p -> p.getIntValue("id")).reversed());
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : mine) rows.add(row(p));
            return Store.page(rows, c.integer("page", 1), 10).get("lists");
        });
        Backend.route("GET", "/employer/v1/recruitment/info", c -> info(position(c.user(), c.integer("id"))));
        Backend.route("POST", "/employer/v1/recruitment/cancel", c -> {
            JSONObject p = position(c.user(), c.integer("id"));
            String reason = OfflineOrders.need(c, "close_reason", "请说明取消的原因");
            int status = p.getIntValue("status");
            if (status != 0 && status != 1 && status != 2) throw new Backend.Fail(422, "当前状态无法取消");
            p.put("status", -1);
            p.put("is_open", 0);
            p.put("close_reason", reason);
            c.say("职位已取消");
            return null;
        });
        Backend.route("POST", "/employer/v1/recruitment/submit", c -> {
            Store.User u = c.user();
            JSONObject p = position(u, c.integer("id"));
            JSONObject out = new JSONObject(true);
            if (plan(u.id()) == null) {
                out.put("status", 0);
                c.say("请先购买招聘服务");
                return out;
            }
            if (p.getIntValue("status") != -3) throw new Backend.Fail(422, "职位已提交");
            p.put("status", 0);
            out.put("status", 1);
            c.say("提交成功，等待审核");
            return out;
        });
        Backend.route("POST", "/employer/v1/recruitment/open", c -> {
            Store.User u = c.user();
            JSONObject p = position(u, c.integer("id"));
            if (p.getIntValue("status") != 1 && p.getIntValue("status") != 2) throw new Backend.Fail(422, "职位未通过审核");
            if (p.getIntValue("is_open") == 1) throw new Backend.Fail(422, "职位已上架");
            JSONObject plan = plan(u.id());
            JSONObject out = new JSONObject(true);
            if (plan == null || openCount(u.id()) >= plan.getIntValue("jobs_num")) {
                out.put("status", 0);
                c.say(plan == null ? "请先购买招聘服务" : "可上架职位数已满");
                return out;
            }
            p.put("status", 2);
            p.put("is_open", 1);
            out.put("status", 1);
            c.say("已上架");
            return out;
        });
        Backend.route("POST", "/employer/v1/recruitment/close", c -> {
            JSONObject p = position(c.user(), c.integer("id"));
            if (p.getIntValue("is_open") != 1) throw new Backend.Fail(422, "职位未上架");
            p.put("is_open", 0);
            c.say("已下架");
            return null;
        });
        Backend.route("POST", "/employer/v1/recruitment/refresh", c -> {
            Store.User u = c.user();
            JSONObject p = position(u, c.integer("id"));
            if (p.getIntValue("is_open") != 1) throw new Backend.Fail(422, "职位未上架");
            JSONObject plan = plan(u.id());
            if (plan == null) throw new Backend.Fail(422, "请先购买招聘服务");
            if (freshLeft(plan) <= 0) throw new Backend.Fail(422, "今日刷新次数已用完");
            JSONObject r = new JSONObject(true);
            r.put("uid", u.id());
            r.put("rid", p.getIntValue("id"));
            r.put("date", LocalDate.now().toString());
            Store.get().insert("refreshes", r);
            p.put("refreshed_at", now());
            c.say("刷新成功");
            return null;
        });
        Backend.route("POST", "/employer/v1/recruitment/interview-date", c -> {
            JSONObject p = position(c.user(), c.integer("id"));
            int type = c.integer("session_id");
            if (type != 0 && type != 1) throw new Backend.Fail(422, "参数错误");
            String date = OfflineOrders.need(c, "meet_date", "请先选择日期");
            checkMeetDate(type, date);
            if (p.getIntValue("status") < 0) throw new Backend.Fail(422, "当前状态无法修改面试时间");
            p.put("meet_date_type", type);
            p.put("meet_date", date);
            c.say("修改成功");
            return null;
        });

        Backend.route("GET", "/employer/v1/interviews/status-nums", c -> {
            JSONObject p = position(c.user(), c.integer("id"));
            JSONObject out = new JSONObject(true);
            out.put("interviews_count", count(p, 1));
            out.put("punch_count", count(p, 2));
            out.put("send_offer_count", count(p, 4));
            return out;
        });
        Backend.route("GET", "/employer/v1/interviews/list", c -> {
            JSONObject p = position(c.user(), c.integer("id"));
            int status = c.integer("status", 1);
            String name = c.str("name", "").trim();
            String from = c.str("start_date", ""), to = c.str("end_date", "");
            List<JSONObject> rows = new ArrayList<>();
            JSONObject evaluate = new JSONObject(true);
            evaluate.put("have_intention", 0);
            evaluate.put("no_intention", 0);
            evaluate.put("need_consider", 0);
            for (JSONObject i : applications(p.getIntValue("id"))) {
                if (i.getIntValue("status") == 2) {
                    String key = "有意向".equals(i.getString("intention")) ? "have_intention"
                            : "无意向".equals(i.getString("intention")) ? "no_intention" : "need_consider";
                    evaluate.put(key, evaluate.getIntValue(key) + 1);
                }
                if (i.getIntValue("status") != status) continue;
                if (!name.isEmpty() && !Store.get().find("workers", i.getIntValue("uid")).getString("real_name").contains(name)) continue;
                String day = i.getString("meet_date");
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                rows.add(application(i));
            }
            JSONObject out = new JSONObject(true);
            out.put("list", Store.page(rows, c.integer("page", 1), 10).get("lists"));
            out.put("evaluate_data", evaluate);
            return out;
        });
        Backend.route("POST", "/employer/v1/interviews/offer", c -> {
            Store.User u = c.user();
            String time = OfflineOrders.need(c, "time", "请选择入职时间");
            try {
                LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            } catch (DateTimeParseException e) {
                throw new Backend.Fail(422, "时间格式错误");
            }
            List<JSONObject> chosen = new ArrayList<>();
            for (int id : ids(OfflineOrders.need(c, "ids", "请先选择要发送通知的人员"))) {
                JSONObject i = Store.get().find("interviews", id);
                position(u, i.getIntValue("recruitment_id"));
                if (i.getIntValue("status") != 2) throw new Backend.Fail(422, "只能给已到面的人员发送录用通知");
                chosen.add(i);
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject i : chosen) {
                i.put("status", 4);
                i.put("join_date", time);
                out.add(application(i));
            }
            return out;
        });
        Backend.route("GET", "/employer/v1/resume", c -> {
            Store.User u = c.user();
            JSONObject s = Store.get().find("workers", c.integer("uid"));
            JSONObject out = new JSONObject(true);
            for (String k : new String[]{"real_name", "birthday", "head_img", "self_desc"}) out.put(k, s.getString(k));
            out.put("gender", Places.genderText(s.getIntValue("gender")));
            out.put("credit_score", s.getDoubleValue("credit_score"));
            // Seekers kept by other modules may have none of these lists: they are sent empty then.
            for (String k : new String[]{"active_address", "skill", "experience"}) {
                out.put(k, s.containsKey(k) ? s.getJSONArray(k) : new JSONArray());
            }
            JSONArray interviews = new JSONArray();
            String company = text(u.get("company")).isEmpty() ? u.getString("nick_name") : u.getString("company");
            for (JSONObject i : Store.get().where("interviews", i -> i.getIntValue("uid") == s.getIntValue("id"))) {
                JSONObject p = Store.get().find("positions", i.getIntValue("recruitment_id"));
                if (p.getIntValue("uid") != u.id()) continue;
                JSONObject item = new JSONObject(true);
                item.put("title", p.getString("title"));
                item.put("company", company);
                item.put("created_at", i.getString("created_at"));
                interviews.add(item);
            }
            out.put("interviews", interviews);
            return out;
        });

        Backend.route("GET", "/employer/v1/recruitment/filter", c -> {
            Store.User u = c.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : Store.get().where("positions", r -> r.getIntValue("uid") == u.id())) {
                JSONObject f = new JSONObject(true);
                f.put("id", p.getIntValue("id"));
                f.put("title", p.getString("title"));
                out.add(f);
            }
            return out;
        });
        Backend.route("GET", "/employer/v1/recruitment/browse", c -> {
            Store.User u = c.user();
            int rid = c.integer("recruitment_id", -1);
            int gender = c.integer("gender", 0);
            String sort = c.str("sort", "visitDesc");
            int[] ages = null;
            if (c.has("age")) {
                String[] a = c.str("age").split(",");
                ages = new int[]{Integer.parseInt(a[0].trim()), Integer.parseInt(a[1].trim())};
            }
            Map<Integer, JSONObject> bySeeker = new LinkedHashMap<>();
            for (JSONObject b : Store.get().table("browses")) {
                JSONObject p = Store.get().find("positions", b.getIntValue("rid"));
                if (p.getIntValue("uid") != u.id() || rid > 0 && p.getIntValue("id") != rid) continue;
                JSONObject s = Store.get().find("workers", b.getIntValue("uid"));
                if (gender != 0 && s.getIntValue("gender") != gender) continue;
                if (ages != null) {
                    int age = LocalDate.now().getYear() - LocalDate.parse(s.getString("birthday")).getYear();
                    if (age < ages[0] || age > ages[1]) continue;
                }
                JSONObject row = bySeeker.get(s.getIntValue("id"));
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("uid", s.getIntValue("id"));
                    row.put("real_name", s.getString("real_name"));
                    row.put("gender", Places.genderText(s.getIntValue("gender")));
                    row.put("head_img", s.getString("head_img"));
                    row.put("tag", new JSONArray());
                    // Chats live in the chat module; a seeker only visited here has not been talked to.
                    row.put("isCommunication", 2);
                    row.put("unRead", 0);
                    bySeeker.put(s.getIntValue("id"), row);
                }
                JSONArray tags = row.getJSONArray("tag");
                boolean listed = false;
                for (Object t : tags) listed |= p.getString("title").equals(((JSONObject) t).getString("title"));
                if (!listed) {
                    JSONObject t = new JSONObject(true);
                    t.put("title", p.getString("title"));
                    tags.add(t);
                }
                if (text(row.get("lookTime")).compareTo(b.getString("created_at")) < 0) row.put("lookTime", b.getString("created_at"));
            }
            List<JSONObject> rows = new ArrayList<>(bySeeker.values());
            rows.sort(Comparator.comparing(r -> r.getString("lookTime")));
            if (sort.endsWith("Desc")) java.util.Collections.reverse(rows);
            return Store.page(rows, c.integer("page", 1), 10).get("lists");
        });

        Backend.route("GET", "/employer/v1/common-terms/list", c -> {
            Store.User u = c.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : Store.get().where("common_terms", r -> r.getIntValue("uid") == u.id())) {
                JSONObject item = new JSONObject(true);
                item.put("id", t.getIntValue("id"));
                item.put("content", t.getString("content"));
                out.add(item);
            }
            return out;
        });
        Backend.route("POST", "/employer/v1/common-terms/add", c -> {
            JSONObject t = new JSONObject(true);
            t.put("uid", c.user().id());
            t.put("content", OfflineOrders.need(c, "words", "内容不能为空"));
            Store.get().insert("common_terms", t);
            c.say("添加成功");
            return null;
        });
        Backend.route("POST", "/employer/v1/common-terms/edit", c -> {
            JSONObject t = term(c.user(), c.integer("id"));
            t.put("content", OfflineOrders.need(c, "words", "内容不能为空"));
            c.say("编辑成功");
            return null;
        });
        Backend.route("POST", "/employer/v1/common-terms/delete", c -> {
            JSONObject t = term(c.user(), c.integer("id"));
            Store.get().table("common_terms").remove(t);
            c.say("删除成功");
            return null;
        });
    }

    static int count(JSONObject p, int status) {
        return (int) applications(p.getIntValue("id")).stream().filter(i -> i.getIntValue("status") == status).count();
    }

    static JSONObject term(Store.User u, int id) {
        JSONObject t = Store.get().find("common_terms", id);
        if (t.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "常用语不存在");
        return t;
    }

    static JSONObject tagBean(JSONObject t) {
        JSONObject out = new JSONObject(true);
        out.put("id", t.getIntValue("id"));
        out.put("title", t.getString("title"));
        out.put("name", t.getString("title"));
        return out;
    }

    /** WelfareBean: the system tags of this type in list, the boss's own in history. */
    static JSONObject tags(Store.User u, int type) {
        JSONArray list = new JSONArray(), history = new JSONArray();
        for (JSONObject t : Store.get().table("tags")) {
            if (t.getIntValue("type") != type) continue;
            if (t.getIntValue("uid") == 0) list.add(tagBean(t));
            else if (t.getIntValue("uid") == u.id()) history.add(tagBean(t));
        }
        JSONObject out = new JSONObject(true);
        out.put("list", list);
        out.put("history", history);
        return out;
    }

    private Positions() {
    }
}
