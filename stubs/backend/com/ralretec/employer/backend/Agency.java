/*
 * Part of the backend stand-in (see Backend): agencies (中介) and their labour-supply posts (供人信息), and the
 * employer's "find an agency" demands (找中介). Agencies have no app here: the seed holds them and their posts.
 * A demand is held for review when posted or edited; the platform's reviewer (review, called by test code)
 * lets it publish or refuses it. Posting and reopening need personal and company certification and a plan in force.
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Agency {
    /** Demand states, as BiddingListFragment names them. */
    static final int PENDING = 0, REVIEWED = 1, PUBLISHING = 2, REFUSED = -1, CANCELLED = -2, EXPIRED = -3;
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static void seed(Store s) {
        agency(s, 7001, "赵敏", "众联人力资源有限公司", 1, 1, 0);
        agency(s, 7002, "孙浩", "鑫达劳务派遣有限公司", 1, 1, 1);
        agency(s, 7003, "周静", "恒信人力服务有限公司", 1, 0, 0);

        s.insert("supply_cities", city("江苏省", "苏州市"));
        s.insert("supply_cities", city("广东省", "东莞市"));
        s.insert("supply_cities", city("浙江省", "宁波市"));

        s.insert("confessions", post(7001, 1, "苏州电子厂普工长期供人", "22", "30", 5, 6, "男女不限", 18, 45,
                "可长期稳定供人，人员已体检", "包吃住，月结工资", "驻厂管理，流失补人", "2020-06-01 09:00:00"));
        s.insert("confessions", post(7002, 2, "东莞包装工急供", "20", "15", 2, 3, "女", 18, 40,
                "熟手包装工，三天内到岗", "工价不低于20元/小时", "可派驻场管理员", "2020-06-03 10:30:00"));
        s.insert("confessions", post(7003, 1, "苏州仓库分拣员供人", "25", "8", 7, 12, "男", 20, 50,
                "有仓库分拣经验", "周结，提供住宿", "人员稳定，出勤率高", "2020-06-05 14:00:00"));
        s.insert("confessions", post(7001, 3, "宁波服装厂缝纫工", "28", "20", 10, 6, "女", 20, 48,
                "熟练平车工", "计时或计件均可", "老员工带队", "2020-06-02 08:00:00"));

        for (String title : new String[]{"普工", "电子厂操作工", "包装工", "分拣员", "缝纫工", "叉车司机"}) {
            JSONObject tag = new JSONObject(true);
            tag.put("title", title);
            s.insert("demand_positions", tag);
        }
    }

    /** An agency, kept where the chat module looks for it ("agencies" by uid); the chat seed may hold it already. */
    private static void agency(Store s, int uid, String name, String company, int companyIntell, int hrIntell, int dispatchIntell) {
        JSONObject a = null;
        for (JSONObject row : s.table("agencies")) if (row.getIntValue("uid") == uid) a = row;
        if (a == null) {
            a = new JSONObject(true);
            a.put("uid", uid);
            a.put("real_name", name);
            a.put("nick_name", name);
            a.put("company_name", company);
            a.put("head_img", "");
            s.table("agencies").add(a);
        }
        a.put("company_intell", companyIntell);
        a.put("human_resources_intell", hrIntell);
        a.put("dispatch_intell", dispatchIntell);
    }

    private static JSONObject city(String province, String city) {
        JSONObject c = new JSONObject(true);
        c.put("province", province);
        c.put("city", city);
        return c;
    }

    /** A post: the agency offers person_count people from the city, from confession_date on, for available_period months. */
    private static JSONObject post(int uid, int cityId, String title, String wages, String persons, int startInDays, int months,
                                   String gender, int minAge, int maxAge, String info, String requirement, String advantage,
                                   String createdAt) {
        JSONObject p = new JSONObject(true);
        p.put("uid", uid);
        p.put("city_id", cityId);
        p.put("title", title);
        p.put("wages", wages);
        p.put("person_count", persons);
        p.put("confession_date", LocalDate.now().plusDays(startInDays).format(DAY));
        p.put("available_period", String.valueOf(months));
        p.put("gender", gender);
        p.put("min_age", String.valueOf(minAge));
        p.put("max_age", String.valueOf(maxAge));
        p.put("info", info);
        p.put("cooper_requirement", requirement);
        p.put("cooper_advant", advantage);
        p.put("created_at", createdAt);
        return p;
    }

    // ---- the reviewer's action (no admin screen exists; tests call it)

    /** Passes a demand under review (it publishes) or refuses it with the reason the app shows. */
    public static void review(int demandId, boolean pass, String reason) {
        synchronized (Store.class) {
            JSONObject d = Store.get().find("demands", demandId);
            if (d.getIntValue("status") != PENDING) throw new IllegalStateException("demand " + demandId + " is not under review");
            d.put("status", pass ? PUBLISHING : REFUSED);
            d.put("is_open", pass ? 1 : 0);
            d.put("cancel_reason", pass ? "" : reason);
        }
    }

    // ---- checks

    /** Personal and company certification, then a plan in force. */
    private static void mayPublish(Store.User u) {
        if (u.getIntValue("has_certification_p") != 1) throw new Backend.Fail(422, "尚未进行实名认证");
        if (u.getIntValue("has_certification_c") != 1) throw new Backend.Fail(422, "尚未进行企业实名认证");
        if (ServicePlans.active(u) == null) throw new Backend.Fail(422, "请先购买招聘服务");
    }

    private static JSONObject ownDemand(Store.User u, int id) {
        JSONObject d = Store.get().find("demands", id);
        if (d.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "记录不存在");
        return d;
    }

    /** Days left to sign up (the end date counts); 0 once it has passed. */
    private static int surplusDays(JSONObject d) {
        return (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(d.getString("end_date"), DAY)) + 1);
    }

    /** The state as of today: a pending, reviewed or publishing demand whose end date passed has expired. */
    private static int status(JSONObject d) {
        int status = d.getIntValue("status");
        if ((status == PENDING || status == REVIEWED || status == PUBLISHING) && surplusDays(d) == 0) return EXPIRED;
        return status;
    }

    private static String statusText(int status) {
        switch (status) {
            case PENDING:
                return "待审核";
            case REVIEWED:
                return "已审核";
            case PUBLISHING:
                return "发布中";
            case EXPIRED:
                return "已截止";
            case REFUSED:
                return "审核不通过";
            case CANCELLED:
                return "已取消";
            default:
                return "";
        }
    }

    private static final String[] GENDERS = {"不限", "男", "女"};
    private static final String[] PAY_STYLES = {"面议", "周结", "月结", "日结"};

    /** Reads and checks the form BiddingAddActivity sends into the demand row. */
    private static void fill(JSONObject d, Backend.Call c, Store.User u) {
        String title = c.str("title", "").trim();
        if (title.isEmpty()) throw new Backend.Fail(422, "招聘标题不能为空");
        int tagId = c.integer("tag_id", -1);
        if (Store.get().where("demand_positions", t -> t.getIntValue("id") == tagId).isEmpty()) throw new Backend.Fail(422, "请选择工种");
        int people = c.integer("people_num", 0);
        if (people <= 0) throw new Backend.Fail(422, "招聘人数不能为空");
        int gender = c.integer("gender", -1);
        if (gender < 0 || gender >= GENDERS.length) throw new Backend.Fail(422, "请先选择性别");
        int minAge = c.integer("min_age", 0), maxAge = c.integer("max_age", 0);
        if (minAge <= 0 || maxAge < minAge) throw new Backend.Fail(422, "请先选择年龄");
        String salary = c.str("salary", "");
        try {
            if (Double.parseDouble(salary) <= 0) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            throw new Backend.Fail(422, "工价不能为空");
        }
        int payStyle = c.integer("pay_style", -1);
        if (payStyle < 0 || payStyle >= PAY_STYLES.length) throw new Backend.Fail(422, "请先选择结算方式");
        for (String[] field : new String[][]{{"factory_info", "工厂条件不能为空"}, {"demand", "中介要求不能为空"},
                {"job_info", "工作内容描述不能为空"}, {"province", "请选择用工地点"}}) {
            if (c.str(field[0], "").trim().isEmpty()) throw new Backend.Fail(422, field[1]);
        }
        LocalDate end;
        try {
            end = LocalDate.parse(c.str("end_date", ""), DAY);
        } catch (DateTimeParseException e) {
            throw new Backend.Fail(422, "请先选择截止日期");
        }
        if (!end.isAfter(LocalDate.now())) throw new Backend.Fail(422, "截止日期须晚于今天");
        JSONObject plan = ServicePlans.active(u);
        if (plan != null && end.isAfter(LocalDate.parse(plan.getString("end_time"), DAY))) {
            throw new Backend.Fail(422, "截止日期不能晚于服务到期日" + plan.getString("end_time"));
        }
        JSONArray images = new JSONArray();
        for (String part : c.str("file", "").split(",")) {
            if (part.trim().isEmpty()) continue;
            int imageId = Integer.parseInt(part.trim());
            List<JSONObject> up = Store.get().where("uploads", r -> r.getIntValue("id") == imageId && r.getIntValue("uid") == u.id());
            if (up.isEmpty()) throw new Backend.Fail(422, "图片不存在");
            JSONObject img = new JSONObject(true);
            img.put("id", imageId);
            img.put("img", up.get(0).getString("url"));
            images.add(img);
        }
        if (images.size() > 5) throw new Backend.Fail(422, "最多上传5张图片");
        d.put("title", title);
        d.put("tag_id", tagId);
        d.put("people_num", people);
        d.put("gender", String.valueOf(gender));
        d.put("min_age", minAge);
        d.put("max_age", maxAge);
        d.put("salary", salary);
        d.put("pay_style", String.valueOf(payStyle));
        for (String key : new String[]{"factory_info", "demand", "job_info", "address_info", "receiver", "receiver_phone",
                "province", "city", "area", "lon", "lat"}) {
            d.put(key, c.str(key, ""));
        }
        d.put("end_date", end.format(DAY));
        d.put("images", images);
        // a new or changed demand goes (back) to review
        d.put("status", PENDING);
        d.put("is_open", 0);
        d.put("cancel_reason", "");
    }

    private static String positionTitle(JSONObject d) {
        return Store.get().find("demand_positions", d.getIntValue("tag_id")).getString("title");
    }

    private static JSONObject row(JSONObject d) {
        JSONObject out = new JSONObject(true);
        out.put("id", d.getIntValue("id"));
        out.put("title", d.getString("title"));
        out.put("position", positionTitle(d));
        out.put("end_date", d.getString("end_date"));
        out.put("surplus_days", surplusDays(d));
        out.put("status", status(d));
        out.put("is_open", d.getIntValue("is_open"));
        return out;
    }

    private static JSONObject detail(JSONObject d) {
        JSONObject out = new JSONObject(true);
        out.putAll(d);
        out.remove("uid");
        int status = status(d);
        out.put("status", status);
        out.put("order_status_text", statusText(status));
        out.put("surplus_days", surplusDays(d));
        out.put("gender_text", GENDERS[Integer.parseInt(d.getString("gender"))]);
        out.put("pay_style_text", PAY_STYLES[Integer.parseInt(d.getString("pay_style"))]);
        JSONObject position = new JSONObject(true);
        position.put("title", positionTitle(d));
        out.put("position", position);
        return out;
    }

    private static JSONObject confessionRow(JSONObject p) {
        JSONObject city = Store.get().find("supply_cities", p.getIntValue("city_id"));
        JSONObject out = new JSONObject(true);
        out.put("id", p.getIntValue("id"));
        out.put("title", p.getString("title"));
        out.put("province", city.getString("province"));
        out.put("city", city.getString("city"));
        for (String key : new String[]{"wages", "person_count", "confession_date", "available_period"}) out.put(key, p.getString(key));
        return out;
    }

    /** Sort orders of the list's filter (1 to 6, as its dialog names them); 0 keeps the newest first. */
    private static Comparator<JSONObject> order(int sortType) {
        Comparator<JSONObject> newest = Comparator.comparing((JSONObject p) -> p.getString("created_at")).reversed();
        Comparator<JSONObject> wages = Comparator.comparingDouble(p -> Double.parseDouble(p.getString("wages")));
        Comparator<JSONObject> persons = Comparator.comparingInt(p -> Integer.parseInt(p.getString("person_count")));
        switch (sortType) {
            case 1:
                return wages.reversed();
            case 2:
                return wages;
            case 3:
                return persons.reversed();
            case 4:
                return persons;
            case 5:
                return Comparator.comparing(p -> p.getString("confession_date"));
            default:
                return newest;
        }
    }


    static void register() {
        // ---- agencies' labour-supply posts
        Backend.route("GET", "/employer/v1/confession/list", c -> {
            c.user();
            int cityId = c.integer("city_id", 0);
            List<JSONObject> rows = Store.get().where("confessions", p -> cityId == 0 || p.getIntValue("city_id") == cityId);
            rows.sort(order(c.integer("sort_type", 0)));
            List<JSONObject> out = new ArrayList<>();
            for (Object p : Store.page(rows, c.integer("page", 1), PAGE_SIZE).getJSONArray("lists")) out.add(confessionRow((JSONObject) p));
            return out;
        });
        Backend.route("GET", "/employer/v1/confession/addresses", c -> {
            c.user();
            // the cities some post supplies from
            return Store.get().where("supply_cities", city -> !Store.get().where("confessions",
                    p -> p.getIntValue("city_id") == city.getIntValue("id")).isEmpty());
        });
        Backend.route("GET", "/employer/v1/confession/info", c -> {
            c.user();
            JSONObject p = Store.get().find("confessions", c.integer("id"));
            JSONObject out = confessionRow(p);
            for (String key : new String[]{"gender", "min_age", "max_age", "info", "cooper_requirement", "cooper_advant", "created_at"}) {
                out.put(key, p.getString(key));
            }
            for (JSONObject a : Store.get().table("agencies")) {
                if (a.getIntValue("uid") != p.getIntValue("uid")) continue;
                out.put("uid", a.getIntValue("uid"));
                for (String key : new String[]{"real_name", "head_img", "company_name"}) out.put(key, a.getString(key));
                for (String key : new String[]{"company_intell", "human_resources_intell", "dispatch_intell"}) out.put(key, a.getIntValue(key));
            }
            return out;
        });

        // ---- the employer's demands
        Backend.route("GET", "/employer/v1/demand/positions", c -> {
            c.user();
            return Store.get().table("demand_positions");
        });
        Backend.route("GET", "/employer/v1/demand/list", c -> {
            Store.User u = c.user();
            List<JSONObject> mine = Store.get().where("demands", d -> d.getIntValue("uid") == u.id());
            java.util.Collections.reverse(mine);
            List<JSONObject> out = new ArrayList<>();
            for (Object d : Store.page(mine, c.integer("page", 1), PAGE_SIZE).getJSONArray("lists")) out.add(row((JSONObject) d));
            return out;
        });
        Backend.route("GET", "/employer/v1/demand/show", c -> detail(ownDemand(c.user(), c.integer("id"))));
        Backend.route("POST", "/employer/v1/demand/create", c -> {
            Store.User u = c.user();
            mayPublish(u);
            JSONObject d = new JSONObject(true);
            d.put("uid", u.id());
            fill(d, c, u);
            d.put("created_at", now());
            Store.get().insert("demands", d);
            c.say("发布成功，等待审核");
            return null;
        });
        Backend.route("POST", "/employer/v1/demand/update", c -> {
            Store.User u = c.user();
            JSONObject d = ownDemand(u, c.integer("demand_id"));
            int status = status(d);
            if (status == CANCELLED || status == EXPIRED) throw new Backend.Fail(422, "需求已" + statusText(status) + "，不能修改");
            mayPublish(u);
            JSONObject changed = new JSONObject(true);
            fill(changed, c, u);
            d.putAll(changed);
            c.say("修改成功，等待审核");
            return null;
        });
        Backend.route("POST", "/employer/v1/demand/open", c -> {
            Store.User u = c.user();
            JSONObject d = ownDemand(u, c.integer("id"));
            int status = status(d);
            if (status != REVIEWED && status != PUBLISHING) throw new Backend.Fail(422, "需求" + statusText(status) + "，不能开启");
            if (d.getIntValue("is_open") == 1) throw new Backend.Fail(422, "需求已开启");
            mayPublish(u);
            d.put("is_open", 1);
            d.put("status", PUBLISHING);
            c.say("开启成功");
            return null;
        });
        Backend.route("POST", "/employer/v1/demand/close", c -> {
            JSONObject d = ownDemand(c.user(), c.integer("id"));
            if (d.getIntValue("is_open") != 1 || status(d) != PUBLISHING) throw new Backend.Fail(422, "需求未开启");
            d.put("is_open", 0);
            d.put("status", REVIEWED);
            c.say("关闭成功");
            return null;
        });
        Backend.route("POST", "/employer/v1/demand/cancel", c -> {
            JSONObject d = ownDemand(c.user(), c.integer("id"));
            String reason = c.str("reason", "");
            if (reason.isEmpty()) throw new Backend.Fail(422, "取消原因不能为空");
            int status = status(d);
            if (status == CANCELLED || status == EXPIRED) throw new Backend.Fail(422, "需求已" + statusText(status));
            d.put("status", CANCELLED);
            d.put("is_open", 0);
            d.put("cancel_reason", reason);
            c.say("取消成功");
            return null;
        });
    }

    private Agency() {
    }
}
