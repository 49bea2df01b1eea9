/*
 * Part of the backend stand-in (see Backend): online orders. It keeps the employer's work sites, orders (one row
 * per order, one "day" row per work date: the app's oid), order templates, the workers on each day, long-term
 * candidates, talent-pool invitations, reissue-salary requests, talent pool and blacklist, and does the money
 * arithmetic from what it holds: the fee breakdown from its own rates, payment from the wallet balance (after the
 * payment password), worker settlement from the prepaid wages (anything beyond them from the balance), refunds of
 * what a closed day did not use. Workers have no app here: the worker* methods act for them, as their app would.
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Orders {
    /** Order (mission) states. */
    static final int UNPAID = 1, ONGOING = 2, FINISHED = 3, CANCELLED = -1;
    /** Day (oid) states, as the employee list numbers them. */
    static final int D_UNPAID = 0, D_WAITING = 1, D_MATCHING = 2, D_FULL = 3, D_WORKING = 4, D_TO_SETTLE = 5,
            D_SETTLED = 6, D_REFUNDED = -1, D_CANCELLED = -2;
    /** A worker's state on a day. */
    static final int W_SETTLED = 1, W_JOINED = 3, W_WORKING = 4, W_TO_SETTLE = 5;
    /** Long-term candidates. */
    static final int C_PENDING = 0, C_ACCEPTED = 2, C_REFUSED = -2;
    /** Reissue-salary requests. */
    static final int A_PENDING = 1, A_PASSED = 2, A_REFUSED = -1;
    /** Invitations: 0 waiting, 1 accepted, 2 refused, 3 expired. */
    static final int I_WAITING = 0, I_ACCEPTED = 1, I_REFUSED = 2;

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void seed(Store s) {
        // The stand-in's rates: service fee and accident cover per person per day, VAT and its surcharge on
        // wages plus service fee, the long-term recruiting fee per person, the reference wage when no order of
        // the job type exists, the daily number of talent-pool invitations and the most work sites per employer.
        JSONObject rates = new JSONObject(true);
        rates.put("per_fee", 10);
        rates.put("insurance_fee", 2);
        rates.put("tax_rate", 0.06);
        rates.put("other_rate", 0.006);
        rates.put("longterm_fee", 50);
        rates.put("reference_price", 20);
        rates.put("daily_invites", 3);
        rates.put("max_sites", 20);
        s.settings.put("order_rates", rates);
        s.settings.put("invite_remarks", JSON.parseArray("[\"老板发新单啦，工资日结，欢迎来接单！\","
                + "\"上次合作很愉快，这次的活也很适合你，来吗？\",\"明天还缺人，有空的话一起来上班吧。\"]"));
        worker(s, "周杰", 1, 25, "13700000001", 96.5f, "普工");
        worker(s, "吴芳", 2, 31, "13700000002", 92.0f, "分拣员");
        worker(s, "郑浩", 1, 42, "13700000003", 88.5f, "搬运工");
        worker(s, "孙丽", 2, 23, "13700000004", 99.0f, "服务员");
    }

    private static void worker(Store s, String name, int gender, int age, String mobile, float credit, String wantWork) {
        JSONObject w = new JSONObject(true);
        w.put("real_name", name);
        w.put("gender", gender);
        w.put("birthday", LocalDate.now().minusYears(age).minusDays(100).toString());
        w.put("mobile", mobile);
        w.put("head_img", "");
        w.put("credit_score", credit);
        w.put("want_work", wantWork);
        s.insert("workers", w);
    }

    // ------------------------------------------------------------------ what the worker app would do

    /** The id of the seeded worker with this phone number. */
    public static int workerId(String mobile) {
        synchronized (Store.class) {
            for (JSONObject w : Store.get().table("workers")) if (mobile.equals(w.getString("mobile"))) return w.getIntValue("id");
            throw new IllegalArgumentException("no worker " + mobile);
        }
    }

    /** A worker takes one day of an order. */
    public static void workerJoins(int oid, int workerId) {
        synchronized (Store.class) {
            JSONObject day = Store.get().find("order_days", oid);
            int st = day.getIntValue("status");
            if (st != D_WAITING && st != D_MATCHING && !(day.getIntValue("matching") == 1 && (st == D_FULL || st == D_WORKING))) {
                throw new IllegalStateException("day " + oid + " is not taking workers (" + st + ")");
            }
            Store.get().find("workers", workerId);
            if (onDay(oid, workerId) != null) throw new IllegalStateException("worker already on day " + oid);
            JSONObject row = new JSONObject(true);
            row.put("oid", oid);
            row.put("mid", day.getIntValue("mid"));
            row.put("boss_id", day.getIntValue("boss_id"));
            row.put("uid", workerId);
            row.put("status", W_JOINED);
            row.put("has_dismiss", 0);
            row.put("comment_status", 0);
            row.put("duration", 0.0);
            row.put("buckle", 0.0);
            row.put("salary", 0.0);
            row.put("appeal_salary", 0.0);
            row.put("up", new JSONArray());
            row.put("down", new JSONArray());
            row.put("joined_at", now());
            Store.get().insert("order_workers", row);
            if (st == D_WAITING) day.put("status", st = D_MATCHING);
            JSONObject order = Store.get().find("orders", day.getIntValue("mid"));
            if (st == D_MATCHING && matched(oid) >= order.getIntValue("number")) {
                day.put("status", D_FULL);
                day.put("matching", 0);
            }
        }
    }

    /** A worker clocks in on a day. */
    public static void workerPunchesIn(int oid, int workerId) {
        synchronized (Store.class) {
            JSONObject w = activeOnDay(oid, workerId);
            if (w.getIntValue("status") != W_JOINED) throw new IllegalStateException("worker not waiting to start");
            JSONObject day = Store.get().find("order_days", oid);
            JSONObject order = Store.get().find("orders", day.getIntValue("mid"));
            w.put("status", W_WORKING);
            w.put("punch_in", now());
            w.getJSONArray("up").add(punch(shift(order)[0], now().substring(11, 16)));
            int st = day.getIntValue("status");
            if (st == D_MATCHING || st == D_FULL || st == D_WAITING) day.put("status", D_WORKING);
        }
    }

    /** A worker clocks out after working this many hours; the day waits for settlement once nobody is at work. */
    public static void workerPunchesOut(int oid, int workerId, double hours) {
        synchronized (Store.class) {
            JSONObject w = activeOnDay(oid, workerId);
            if (w.getIntValue("status") != W_WORKING) throw new IllegalStateException("worker not at work");
            JSONObject order = Store.get().find("orders", w.getIntValue("mid"));
            clockOut(w, order, hours);
            closeWorkIfDone(Store.get().find("order_days", oid));
        }
    }

    /** A job seeker applies for a long-term order. */
    public static void workerApplies(int mid, int workerId) {
        synchronized (Store.class) {
            JSONObject order = Store.get().find("orders", mid);
            if (order.getIntValue("type") != 2 || order.getIntValue("status") != ONGOING) {
                throw new IllegalStateException("order " + mid + " is not recruiting");
            }
            Store.get().find("workers", workerId);
            JSONObject row = new JSONObject(true);
            row.put("mid", mid);
            row.put("boss_id", order.getIntValue("uid"));
            row.put("uid", workerId);
            row.put("status", C_PENDING);
            row.put("created_at", now());
            Store.get().insert("candidates", row);
        }
    }

    /** A worker asks the employer to pay more for a settled day; answers the request's id. */
    public static int workerAppeals(int oid, int workerId, double money, String description, String witness, String witnessPhone) {
        synchronized (Store.class) {
            JSONObject w = onDay(oid, workerId);
            if (w == null || w.getIntValue("status") != W_SETTLED) throw new IllegalStateException("worker not settled on day " + oid);
            JSONObject row = new JSONObject(true);
            row.put("boss_id", w.getIntValue("boss_id"));
            row.put("mid", w.getIntValue("mid"));
            row.put("oid", oid);
            row.put("uid", workerId);
            row.put("appeal_salary", money);
            row.put("description", description);
            row.put("witness_name", witness);
            row.put("witness_phone", witnessPhone);
            row.put("status", A_PENDING);
            row.put("fail_content", "");
            row.put("review_at", "");
            row.put("created_at", now());
            Store.get().insert("appeals", row);
            row.put("appeal_no", "BG" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", row.getIntValue("id")));
            return row.getIntValue("id");
        }
    }

    /** A worker marks an employer as their boss (the app's "设你为老板"). */
    public static void workerSetsBoss(int workerId, int bossId) {
        synchronized (Store.class) {
            Store.get().find("workers", workerId);
            JSONObject row = new JSONObject(true);
            row.put("uid", workerId);
            row.put("boss_id", bossId);
            Store.get().insert("boss_relations", row);
        }
    }

    /** A worker answers an invitation; accepting takes the invited day. */
    public static void workerAnswersInvite(int groupId, int workerId, boolean accept, String remark) {
        synchronized (Store.class) {
            JSONObject group = Store.get().find("invite_groups", groupId);
            JSONObject log = null;
            for (JSONObject l : Store.get().where("invite_logs", l -> l.getIntValue("group_id") == groupId && l.getIntValue("employee_id") == workerId)) log = l;
            if (log == null || log.getIntValue("status") != I_WAITING) throw new IllegalStateException("no open invitation");
            log.put("status", accept ? I_ACCEPTED : I_REFUSED);
            log.put("remark", remark);
            if (accept) workerJoins(group.getIntValue("order_id"), workerId);
        }
    }

    /** The invitation groups sent for a day, oldest first. */
    public static List<JSONObject> inviteGroups(int oid) {
        synchronized (Store.class) {
            return Store.get().where("invite_groups", g -> g.getIntValue("order_id") == oid);
        }
    }

    // ------------------------------------------------------------------ routes

    static void register() {
        // ---- work sites (用工地点)
        Backend.route("GET", "/employer/v1/company/list", c -> {
            Store.User u = c.user();
            List<JSONObject> rows = sites(u);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows) out.add(siteOut(r, false));
            return out;
        });
        Backend.route("GET", "/employer/v1/company/info", c -> siteOut(ownSite(c.user(), c.integer("id")), true));
        Backend.route("POST", "/employer/v1/company/save", Orders::saveSite);
        Backend.route("POST", "/employer/v1/company/delete", c -> {
            JSONObject site = ownSite(c.user(), c.integer("id"));
            site.put("is_deleted", 1);
            site.put("is_default", 0);
            c.say("删除成功");
            return null;
        });

        // ---- posting and paying
        Backend.route("GET", "/employer/v1/order/config", Orders::config);
        Backend.route("POST", "/employer/v1/order/commit", Orders::commit);
        Backend.route("GET", "/employer/v1/order/pay-info", Orders::payInfo);
        Backend.route("POST", "/v1/order/pay", Orders::pay);
        Backend.route("POST", "/employer-mission-reference-price", c -> {
            c.user();
            JSONObject out = new JSONObject(true);
            out.put("reference_price", referencePrice(c.str("jt_id", "")));
            return out;
        });

        // ---- templates
        Backend.route("GET", "/employer/v1/bill/list", c -> {
            Store.User u = c.user();
            List<JSONObject> rows = Store.get().where("templates", t -> t.getIntValue("uid") == u.id());
            Collections.reverse(rows);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : pageOf(rows, c.integer("page", 1))) out.add(model(t, t.getIntValue("id")));
            return out;
        });
        Backend.route("POST", "/employer/v1/bill/collect", c -> {
            JSONObject order = ownOrder(c.user(), c.integer("mid"));
            if (order.getIntValue("is_collect_template") == 1) throw new Backend.Fail(422, "该订单已收藏为发单模板");
            JSONObject t = new JSONObject(true);
            for (String k : new String[]{"uid", "type", "title", "gender", "age_s", "age_e", "number", "price", "payment_type",
                    "time_type", "need_insurance", "contents", "other_contents", "work_time", "rest_type", "rest_time", "i_id",
                    "ct_id", "jt_id", "skill_id", "industry_name", "address_id", "duration"}) {
                t.put(k, order.get(k));
            }
            t.put("mid", order.getIntValue("id"));
            t.put("created_at", now());
            Store.get().insert("templates", t);
            order.put("is_collect_template", 1);
            c.say("收藏成功");
            return t.getIntValue("id");
        });
        Backend.route("POST", "/employer/v1/bill/delete", c -> {
            Store.User u = c.user();
            JSONObject t = Store.get().find("templates", c.integer("id"));
            if (t.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "记录不存在");
            Store.get().table("templates").remove(t);
            JSONObject order = Store.get().find("orders", t.getIntValue("mid"));
            order.put("is_collect_template", 0);
            c.say("删除成功");
            return null;
        });

        // ---- the order list and the order
        Backend.route("GET", "/employer/v1/order/list", c -> {
            Store.User u = c.user();
            int status = c.integer("status", 99);
            int type = c.integer("type", 1);
            List<JSONObject> rows = Store.get().where("orders", o -> o.getIntValue("uid") == u.id()
                    && o.getIntValue("type") == type && (status == 99 || o.getIntValue("status") == status));
            Collections.reverse(rows);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject o : pageOf(rows, c.integer("page", 1))) items.add(listItem(o));
            JSONObject out = new JSONObject(true);
            out.put("total", rows.size());
            out.put("data", items);
            return out;
        });
        Backend.route("POST", "/employer/v1/order/cancel", Orders::cancel);
        Backend.route("GET", "/employer/v1/order/cancel-remind", Orders::cancelRemind);
        Backend.route("GET", "/employer/v1/order/detail", Orders::detail);
        Backend.route("GET", "/employer/v1/order/analysis", c -> {
            c.user();
            return analysis(orderOf(c.integer("oid")));
        });
        Backend.route("GET", "/employer/v1/order/fee", Orders::fee);
        Backend.route("GET", "/employer/v1/order/face-to-face", c -> {
            Store.User u = c.user();
            List<JSONObject> out = new ArrayList<>();
            // Every recruiting order comes on page 1; later pages are empty.
            List<JSONObject> rows = c.integer("page", 1) > 1 ? new ArrayList<>() : Store.get().where("orders",
                    o -> o.getIntValue("uid") == u.id() && o.getIntValue("type") == 1 && o.getIntValue("status") == ONGOING);
            Collections.reverse(rows);
            for (JSONObject o : rows) {
                JSONObject day = recruitingDay(o);
                if (day != null) out.add(faceToFace(o, day));
            }
            return out;
        });

        // ---- the workers of a day
        Backend.route("GET", "/employer/v1/employee/list", Orders::employees);
        Backend.route("GET", "/employer/v1/employee/refresh", c -> {
            JSONObject day = ownDay(c.user(), c.integer("oid"));
            List<JSONObject> out = new ArrayList<>();
            for (String s : c.str("worker_uids").split(",")) {
                JSONObject w = onDay(day.getIntValue("id"), Integer.parseInt(s.trim()));
                if (w != null) out.add(employee(w));
            }
            return out;
        });
        Backend.route("POST", "/employer/v1/settlement/full", Orders::settleFull);
        Backend.route("GET", "/employer/v1/settlement/info", c -> {
            JSONObject day = ownDay(c.user(), c.integer("oid"));
            return salary(workerOn(day, c.integer("uid")));
        });
        Backend.route("POST", "/employer/v1/settlement/buckle", Orders::buckle);
        Backend.route("POST", "/employer/v1/settlement/dismiss", Orders::dismiss);
        Backend.route("POST", "/employer/v1/order/advance-end", c -> {
            Store.User u = c.user();
            JSONObject day = ownDay(u, c.integer("oid"));
            if (day.getIntValue("status") != D_WORKING) throw new Backend.Fail(422, "当前没有正在上班的员工");
            JSONObject order = Store.get().find("orders", day.getIntValue("mid"));
            for (JSONObject w : workers(day)) {
                if (w.getIntValue("status") == W_WORKING) clockOut(w, order, hoursSoFar(w, order));
            }
            closeWorkIfDone(day);
            c.say("已提前下班");
            return null;
        });
        Backend.route("POST", "/employer/v1/order/refund", Orders::refund);
        Backend.route("POST", "/employer/v1/order/keep-matching", c -> {
            JSONObject day = ownDay(c.user(), c.integer("oid"));
            int st = day.getIntValue("status");
            if (st != D_FULL && st != D_WORKING) throw new Backend.Fail(422, "当前状态不能继续匹配");
            day.put("matching", 1);
            c.say("持续为你匹配中");
            return null;
        });
        Backend.route("POST", "/v1/user/comment", c -> {
            Store.User u = c.user();
            JSONObject day = ownDay(u, c.integer("oid"));
            JSONObject w = workerOn(day, c.integer("uid"));
            int source = c.integer("source");
            if (w.getIntValue("status") != W_WORKING && w.getIntValue("status") != W_TO_SETTLE && w.getIntValue("status") != W_SETTLED) {
                throw new Backend.Fail(422, "员工上班后才能评价");
            }
            if (w.getIntValue("comment_status") != 0) throw new Backend.Fail(422, "已经评价过该员工");
            if (source != 1 && !c.has("content")) throw new Backend.Fail(422, "请填写差评原因");
            w.put("comment_status", source == 1 ? 1 : 2);
            JSONObject row = new JSONObject(true);
            row.put("boss_id", u.id());
            row.put("oid", day.getIntValue("id"));
            row.put("uid", w.getIntValue("uid"));
            row.put("source", source);
            row.put("content", c.str("content", ""));
            row.put("created_at", now());
            Store.get().insert("comments", row);
            c.say("评论成功");
            return null;
        });

        // ---- talent pool and blacklist
        Backend.route("POST", "/v1/talent/add", c -> {
            Store.User u = c.user();
            int uid = c.integer("user_id");
            Store.get().find("workers", uid);
            if (isTalent(u.id(), uid)) throw new Backend.Fail(422, "该员工已在人才库中");
            addTalent(u.id(), uid);
            c.say("已加入人才库");
            return null;
        });
        Backend.route("POST", "/v1/talent/batch-add", c -> {
            Store.User u = c.user();
            JSONArray uids = c.params.get("uids") instanceof JSONArray ? (JSONArray) c.params.get("uids") : null;
            if (uids == null || uids.isEmpty()) throw new Backend.Fail(422, "请选择要加入人才库的员工");
            for (Object o : uids) {
                int uid = Integer.parseInt(String.valueOf(o));
                Store.get().find("workers", uid);
                if (!isTalent(u.id(), uid) && !isBlack(u.id(), uid)) addTalent(u.id(), uid);
            }
            c.say("已加入人才库");
            return null;
        });
        Backend.route("POST", "/v1/talent/del", c -> {
            Store.User u = c.user();
            int uid = c.integer("user_id");
            if (!Store.get().table("talents").removeIf(t -> t.getIntValue("boss_id") == u.id() && t.getIntValue("user_id") == uid)) {
                throw new Backend.Fail(422, "该员工不在人才库中");
            }
            c.say("已移出人才库");
            return null;
        });
        Backend.route("POST", "/v1/blacklist/add", c -> {
            Store.User u = c.user();
            int uid = c.integer("user_id");
            Store.get().find("workers", uid);
            if (isBlack(u.id(), uid)) throw new Backend.Fail(422, "该员工已在黑名单中");
            Store.get().table("talents").removeIf(t -> t.getIntValue("boss_id") == u.id() && t.getIntValue("user_id") == uid);
            JSONObject row = new JSONObject(true);
            row.put("boss_id", u.id());
            row.put("user_id", uid);
            row.put("reason", c.str("reason", ""));
            row.put("created_at", now());
            Store.get().insert("blacklist", row);
            c.say("已拉黑");
            return null;
        });
        Backend.route("POST", "/v1/blacklist/del", c -> {
            Store.User u = c.user();
            int uid = c.integer("user_id");
            if (!Store.get().table("blacklist").removeIf(t -> t.getIntValue("boss_id") == u.id() && t.getIntValue("user_id") == uid)) {
                throw new Backend.Fail(422, "该员工不在黑名单中");
            }
            c.say("已移出黑名单");
            return null;
        });

        // ---- long-term candidates
        Backend.route("POST", "/employer/v1/employee/offer", c -> {
            JSONObject order = ownOrder(c.user(), c.integer("oid"));
            List<JSONObject> pending = Store.get().where("candidates", r -> r.getIntValue("mid") == order.getIntValue("id")
                    && r.getIntValue("status") == C_PENDING);
            if (pending.isEmpty()) throw new Backend.Fail(422, "没有待录用的员工");
            for (JSONObject r : pending) r.put("status", C_ACCEPTED);
            c.say("录用成功");
            return null;
        });
        Backend.route("POST", "/employer/v1/employee/refuse", c -> {
            JSONObject order = ownOrder(c.user(), c.integer("oid"));
            int uid = c.integer("uid");
            JSONObject row = null;
            for (JSONObject r : Store.get().where("candidates", r -> r.getIntValue("mid") == order.getIntValue("id") && r.getIntValue("uid") == uid)) row = r;
            if (row == null) throw new Backend.Fail(422, "该员工未报名此订单");
            if (row.getIntValue("status") != C_PENDING) throw new Backend.Fail(422, "该员工已处理过");
            row.put("status", C_REFUSED);
            c.say("已拒绝");
            return null;
        });

        // ---- inviting talent-pool workers
        Backend.route("GET", "/employer/v1/invite/candidates", Orders::inviteCandidates);
        Backend.route("POST", "/employer/v1/invite/send", Orders::invite);
        Backend.route("GET", "/employer/v1/invite/remarks", c -> {
            c.user();
            return Store.get().settings.getJSONArray("invite_remarks");
        });
        Backend.route("GET", "/employer/v1/invite/list", c -> {
            Store.User u = c.user();
            int oid = c.integer("oid");
            List<JSONObject> rows = Store.get().where("invite_groups", g -> g.getIntValue("boss_id") == u.id() && g.getIntValue("order_id") == oid);
            Collections.reverse(rows);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : page(rows, c.integer("page", 1), c.integer("limit", 20))) out.add(group(g));
            return out;
        });
        Backend.route("GET", "/employer/v1/invite/log", c -> {
            Store.User u = c.user();
            JSONObject g = Store.get().find("invite_groups", c.integer("group_id"));
            if (g.getIntValue("boss_id") != u.id()) throw new Backend.Fail(404, "记录不存在");
            List<JSONObject> out = new ArrayList<>();
            JSONObject order = orderOf(g.getIntValue("order_id"));
            for (JSONObject l : page(Store.get().where("invite_logs", l -> l.getIntValue("group_id") == g.getIntValue("id")),
                    c.integer("page", 1), c.integer("limit", 20))) {
                JSONObject w = Store.get().find("workers", l.getIntValue("employee_id"));
                JSONObject p = new JSONObject(true);
                p.put("employee_id", w.getIntValue("id"));
                p.put("real_name", w.getString("real_name"));
                p.put("gender_text", genderText(w.getIntValue("gender")));
                p.put("age", age(w));
                p.put("head_img", w.getString("head_img"));
                p.put("credit_score", w.getFloatValue("credit_score"));
                p.put("label_list", labels(w, order));
                p.put("remark", l.getString("remark"));
                p.put("status", l.getIntValue("status"));
                p.put("today_status", busyOn(w.getIntValue("id"), LocalDate.now()) ? 1 : 0);
                p.put("tomorrow_status", busyOn(w.getIntValue("id"), LocalDate.now().plusDays(1)) ? 1 : 0);
                out.add(p);
            }
            return out;
        });

        // ---- reissue-salary requests and time cards
        Backend.route("GET", "/employer-appeal-auth-number", c -> {
            Store.User u = c.user();
            JSONObject out = new JSONObject(true);
            out.put("number", Store.get().where("appeals", a -> a.getIntValue("boss_id") == u.id() && a.getIntValue("status") == A_PENDING).size());
            return out;
        });
        Backend.route("GET", "/employer/v1/reissue-salary/list", c -> {
            Store.User u = c.user();
            int status = c.integer("status", 0);
            List<JSONObject> rows = Store.get().where("appeals", a -> a.getIntValue("boss_id") == u.id()
                    && (status == 0 || a.getIntValue("status") == status));
            Collections.reverse(rows);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject a : pageOf(rows, c.integer("page", 1))) {
                JSONObject w = Store.get().find("workers", a.getIntValue("uid"));
                JSONObject it = new JSONObject(true);
                it.put("id", a.getIntValue("id"));
                it.put("real_name", w.getString("real_name"));
                it.put("head_img", w.getString("head_img"));
                it.put("employee_info", employeeInfo(w));
                it.put("appeal_salary", money(a.getDoubleValue("appeal_salary")));
                it.put("apply_time", a.getString("created_at"));
                it.put("status", a.getIntValue("status"));
                items.add(it);
            }
            JSONObject out = new JSONObject(true);
            out.put("total", rows.size());
            out.put("data", items);
            return out;
        });
        Backend.route("GET", "/employer/v1/reissue-salary/detail", c -> appealOut(ownAppeal(c.user(), c.integer("appeal_id"))));
        Backend.route("POST", "/employer/v1/reissue-salary/deal", Orders::dealAppeal);
        Backend.route("GET", "/employer-auth-staff-salaries", Orders::cardReview);
    }

    // ------------------------------------------------------------------ work sites

    static List<JSONObject> sites(Store.User u) {
        List<JSONObject> rows = Store.get().where("work_sites", r -> r.getIntValue("uid") == u.id() && r.getIntValue("is_deleted") == 0);
        rows.sort(Comparator.comparingInt(r -> -r.getIntValue("is_default")));
        return rows;
    }

    static JSONObject ownSite(Store.User u, int id) {
        JSONObject site = Store.get().find("work_sites", id);
        if (site.getIntValue("uid") != u.id() || site.getIntValue("is_deleted") == 1) throw new Backend.Fail(404, "用工地点不存在");
        return site;
    }

    private static Object saveSite(Backend.Call c) {
        Store.User u = c.user();
        int id = c.integer("id", 0);
        if (!c.has("linkman") || c.str("linkman").length() < 2) throw new Backend.Fail(422, "请输入2~10个字的姓名");
        if (!c.str("mobile", "").matches("1\\d{10}")) throw new Backend.Fail(422, "请输入11位手机号码");
        if (!c.has("location_address") || !c.has("address")) throw new Backend.Fail(422, "请选择用工地点位置");
        JSONArray imgs = c.params.get("imgs") instanceof JSONArray ? (JSONArray) c.params.get("imgs") : new JSONArray();
        if (imgs.isEmpty()) throw new Backend.Fail(422, "请上传用工地点图片");
        JSONObject site;
        if (id > 0) {
            site = ownSite(u, id);
        } else {
            int max = Store.get().settings.getJSONObject("order_rates").getIntValue("max_sites");
            if (sites(u).size() >= max) throw new Backend.Fail(422, "用工地点创建已达上限");
            site = new JSONObject(true);
            site.put("uid", u.id());
            site.put("is_deleted", 0);
        }
        for (String k : new String[]{"name", "linkman", "linkman_position", "mobile", "location_address", "address",
                "province", "city", "area", "lat", "lon"}) {
            site.put(k, c.str(k, ""));
        }
        JSONArray kept = new JSONArray();
        for (Object o : imgs) {
            JSONObject img = (JSONObject) o;
            JSONObject i = new JSONObject(true);
            i.put("id", img.getIntValue("id"));
            i.put("url", img.getString("url"));
            i.put("order", img.getIntValue("order"));
            kept.add(i);
        }
        site.put("imgs", kept);
        if (c.integer("is_default", 0) == 1) {
            for (JSONObject other : sites(u)) other.put("is_default", 0);
        }
        site.put("is_default", c.integer("is_default", 0));
        if (id == 0) Store.get().insert("work_sites", site);
        c.say(id == 0 ? "添加成功" : "修改成功");
        return null;
    }

    /** The site as CompanyParamsBean (pictures as objects) or CompanyBaseBean/CompanyHomeBean (picture URLs). */
    static JSONObject siteOut(JSONObject site, boolean params) {
        JSONObject out = new JSONObject(true);
        out.put("id", site.getIntValue("id"));
        for (String k : new String[]{"name", "linkman", "linkman_position", "mobile", "location_address", "address",
                "province", "city", "area", "lat", "lon"}) {
            out.put(k, site.getString(k));
        }
        out.put("is_default", site.getIntValue("is_default"));
        out.put("is_deleted", site.getIntValue("is_deleted"));
        if (params) {
            out.put("imgs", site.getJSONArray("imgs"));
        } else {
            JSONArray urls = new JSONArray();
            for (Object o : site.getJSONArray("imgs")) urls.add(((JSONObject) o).getString("url"));
            out.put("imgs", urls);
        }
        return out;
    }

    // ------------------------------------------------------------------ posting

    private static Object config(Backend.Call c) {
        Store.User u = c.user();
        int mid = c.integer("mid", 0);
        int addressId = c.integer("address_id", 0);
        JSONObject order = mid > 0 ? ownOrder(u, mid) : null;
        JSONObject site = null;
        if (addressId > 0) {
            site = ownSite(u, addressId);
        } else if (order != null) {
            site = Store.get().find("work_sites", order.getIntValue("address_id"));
        } else if (!sites(u).isEmpty()) {
            site = sites(u).get(0);
        }
        JSONObject temporary = new JSONObject(true);
        temporary.put("benefit", new JSONArray());
        temporary.put("payment_type", JSON.parseArray("[{\"id\":1,\"name\":\"小时\",\"remark\":\"日结\"}]"));
        JSONObject longterm = new JSONObject(true);
        longterm.put("benefit", JSON.parseArray("[\"包吃\",\"包住\",\"五险一金\",\"节日福利\",\"带薪年假\"]"));
        longterm.put("payment_type", JSON.parseArray("[{\"id\":3,\"name\":\"月\",\"remark\":\"月结\"},"
                + "{\"id\":1,\"name\":\"天\",\"remark\":\"日结\"}]"));
        JSONObject config = new JSONObject(true);
        config.put("temporary", temporary);
        config.put("longterm", longterm);
        JSONObject out = new JSONObject(true);
        out.put("config", config);
        out.put("address", site == null ? null : siteOut(site, false));
        JSONObject mission;
        if (order != null) {
            mission = model(order, order.getIntValue("id"));
        } else {
            mission = new JSONObject(true);
            mission.put("id", 0);
        }
        out.put("mission", mission);
        return out;
    }

    private static Object commit(Backend.Call c) {
        Store.User u = c.user();
        if (u.getIntValue("has_certification_p") != 1) throw new Backend.Fail(422, "请先完成个人认证");
        if (u.getIntValue("has_certification_c") != 1) throw new Backend.Fail(422, "请先完成企业认证");
        int type = c.integer("type", 1);
        if (type != 1 && type != 2) throw new Backend.Fail(422, "订单类型错误");
        if (!c.has("address_id")) throw new Backend.Fail(422, "请选择工作地址");
        JSONObject site = ownSite(u, c.integer("address_id"));
        if (!c.has("price") || c.number("price") <= 0) throw new Backend.Fail(422, "请填写工资");
        if (!c.has("number") || c.number("number") < 1) throw new Backend.Fail(422, "请填写招聘人数");
        int number = (int) c.number("number");
        if (number > 10000) throw new Backend.Fail(422, "招聘人数不得高于10000");
        JSONArray dates = list(c, "work_date");
        if (dates.isEmpty() || dates.getString(0) == null || dates.getString(0).isEmpty()) throw new Backend.Fail(422, "请选择上班日期");
        LocalDate start, end;
        try {
            start = LocalDate.parse(dates.getString(0));
            end = dates.size() > 1 ? LocalDate.parse(dates.getString(1)) : start;
        } catch (RuntimeException e) {
            throw new Backend.Fail(422, "上班日期格式错误");
        }
        if (start.isBefore(LocalDate.now())) throw new Backend.Fail(422, "上班日期不能早于今天");
        if (end.isBefore(start)) throw new Backend.Fail(422, "结束日期不能早于开始日期");
        JSONArray workTime = list(c, "work_time");
        JSONArray restTime = list(c, "rest_time");
        double duration = 0;
        if (type == 1) {
            if (workTime.isEmpty()) throw new Backend.Fail(422, "请设置上班时间");
            duration = duration(workTime.getString(0), restTime);
            if (duration <= 0) throw new Backend.Fail(422, "上班时间设置有误");
        }
        String jtId = c.str("jt_id", c.str("skill_id", ""));
        String title = c.str("title", "");
        if (title.isEmpty()) title = jobNames(jtId);
        if (title.isEmpty()) title = c.str("industry_name", "");
        if (title.isEmpty()) throw new Backend.Fail(422, "请选择工种");

        JSONObject rates = Store.get().settings.getJSONObject("order_rates");
        JSONObject o = new JSONObject(true);
        o.put("uid", u.id());
        o.put("type", type);
        o.put("status", UNPAID);
        o.put("title", title);
        o.put("gender", c.integer("gender", 0));
        o.put("age_s", c.integer("age_s", 18));
        o.put("age_e", c.integer("age_e", 60));
        o.put("number", number);
        o.put("price", c.number("price"));
        o.put("payment_type", c.integer("payment_type", 1));
        o.put("work_date", dates);
        o.put("time_type", c.integer("time_type", 1));
        o.put("need_insurance", type == 1 && c.integer("time_type", 1) == 1 && c.integer("need_insurance", 0) == 1 ? 1 : 0);
        o.put("contents", c.str("contents", ""));
        o.put("other_contents", c.str("other_contents", ""));
        o.put("work_time", workTime);
        o.put("rest_type", c.integer("rest_type", 2));
        o.put("rest_time", restTime);
        o.put("i_id", c.integer("i_id", 0));
        o.put("ct_id", c.integer("ct_id", 0));
        o.put("jt_id", jtId);
        o.put("skill_id", c.integer("skill_id", 0));
        o.put("industry_name", c.str("industry_name", ""));
        o.put("job_type", c.integer("job_type", 0));
        o.put("benefit", list(c, "benefit"));
        o.put("need_interview", c.integer("need_interview", 0));
        o.put("address_id", site.getIntValue("id"));
        o.put("duration", duration);
        o.put("per_fee", type == 1 ? rates.getDoubleValue("per_fee") : rates.getDoubleValue("longterm_fee"));
        o.put("insurance_fee", rates.getDoubleValue("insurance_fee"));
        o.put("tax_rate", rates.getDoubleValue("tax_rate"));
        o.put("other_rate", rates.getDoubleValue("other_rate"));
        o.put("is_collect_template", 0);
        o.put("paid_total", 0.0);
        o.put("created_at", now());
        o.put("end_time", "");
        o.put("cancel_reason", "");
        o.put("cancel_type", 0);
        Store.get().insert("orders", o);
        o.put("mission_no", "RW" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", o.getIntValue("id")));
        // A temporary order is one day order (oid) per work date; a long-term order is paid and recruited as one.
        for (LocalDate d = start; !d.isAfter(type == 1 ? end : start); d = d.plusDays(1)) {
            JSONObject day = new JSONObject(true);
            day.put("mid", o.getIntValue("id"));
            day.put("boss_id", u.id());
            day.put("date", d.toString());
            day.put("status", D_UNPAID);
            day.put("matching", 0);
            day.put("used_salary", 0.0);
            Store.get().insert("order_days", day);
        }
        c.say("订单创建成功");
        return o.getIntValue("id");
    }

    /** Hours worked in a shift "HH:mm~HH:mm" (or "~次日HH:mm"), less the rest periods inside it. */
    static double duration(String shift, JSONArray rest) {
        int[] s = minutes(shift);
        int total = s[1] - s[0];
        for (Object r : rest) {
            int[] p = minutes(String.valueOf(r));
            int from = Math.max(p[0], s[0]), to = Math.min(p[1], s[1]);
            if (to > from) total -= to - from;
        }
        return total / 60.0;
    }

    private static int[] minutes(String range) {
        try {
            boolean nextDay = range.contains("~次日");
            String[] parts = range.replace("次日", "").split("~");
            int from = hm(parts[0]), to = hm(parts[1]);
            if (nextDay || to <= from) to += 24 * 60;
            return new int[]{from, to};
        } catch (RuntimeException e) {
            throw new Backend.Fail(422, "时间段格式错误");
        }
    }

    private static int hm(String t) {
        String[] p = t.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static String[] shift(JSONObject order) {
        JSONArray wt = order.getJSONArray("work_time");
        if (wt == null || wt.isEmpty()) return new String[]{"", ""};
        String[] p = wt.getString(0).replace("次日", "").split("~");
        return new String[]{p[0], p.length > 1 ? p[1] : ""};
    }

    // ------------------------------------------------------------------ fees and payment

    /** What one day costs: wages, service fee, cover, VAT and surcharge for the order's head count. */
    static JSONObject dayFee(JSONObject o) {
        int n = o.getIntValue("number");
        double salary = o.getIntValue("type") == 1 ? round(o.getDoubleValue("price") * o.getDoubleValue("duration") * n) : 0;
        double service = round(o.getDoubleValue("per_fee") * n);
        double insurance = o.getIntValue("need_insurance") == 1 ? round(o.getDoubleValue("insurance_fee") * n) : 0;
        double tax = round(o.getDoubleValue("tax_rate") * (salary + service));
        double other = round(o.getDoubleValue("other_rate") * (salary + service));
        JSONObject f = new JSONObject(true);
        f.put("salary", salary);
        f.put("service", service);
        f.put("insurance", insurance);
        f.put("tax", tax);
        f.put("other", other);
        f.put("total", round(salary + service + insurance + tax + other));
        return f;
    }

    static List<JSONObject> unpaidDays(JSONObject o) {
        return Store.get().where("order_days", d -> d.getIntValue("mid") == o.getIntValue("id") && d.getIntValue("status") == D_UNPAID);
    }

    private static Object payInfo(Backend.Call c) {
        JSONObject o = ownOrder(c.user(), c.integer("mid"));
        List<JSONObject> unpaid = unpaidDays(o);
        if (o.getIntValue("status") == CANCELLED || unpaid.isEmpty()) throw new Backend.Fail(422, "该订单无需支付");
        JSONObject fee = dayFee(o);
        JSONObject site = Store.get().find("work_sites", o.getIntValue("address_id"));
        JSONObject info = new JSONObject(true);
        info.put("address", siteOut(site, false));
        info.put("title", o.getString("title"));
        info.put("mission_no", o.getString("mission_no"));
        info.put("number", o.getIntValue("number"));
        info.put("gender", genderLimit(o.getIntValue("gender")));
        info.put("age_s", String.valueOf(o.getIntValue("age_s")));
        info.put("age_e", String.valueOf(o.getIntValue("age_e")));
        info.put("price", o.getDoubleValue("price"));
        info.put("duration", hours(o.getDoubleValue("duration")));
        info.put("payment_type", o.getIntValue("type") == 1 ? "日结" : payUnit(o) + "结");
        info.put("time_type", o.getIntValue("type") == 1 ? (o.getIntValue("time_type") == 1 ? "固定时间" : "不固定时间") : "长期");
        info.put("contents", o.getString("contents"));
        info.put("other_contents", o.getString("other_contents"));
        info.put("first_date", unpaid.get(0).getString("date"));
        info.put("work_date_str", dateRange(o));
        info.put("work_time_str", String.join("; ", o.getJSONArray("work_time").toJavaList(String.class)));
        info.put("insurance", o.getIntValue("need_insurance") == 1);
        JSONObject amount = new JSONObject(true);
        int n = o.getIntValue("number");
        amount.put("salary", money(fee.getDoubleValue("salary")));
        amount.put("per_fee", money(o.getDoubleValue("per_fee")));
        amount.put("one_day_fee", money(fee.getDoubleValue("service")));
        amount.put("insurance_fee", o.getIntValue("need_insurance") == 1 ? money(o.getDoubleValue("insurance_fee")) : "0");
        amount.put("total_insurance_fee", money(fee.getDoubleValue("insurance")));
        amount.put("account_service_fee", "0");
        amount.put("one_tax_fee", money(fee.getDoubleValue("tax")));
        amount.put("one_other_fee", money(fee.getDoubleValue("other")));
        amount.put("tax_rate", o.getDoubleValue("tax_rate"));
        amount.put("other_rate", o.getDoubleValue("other_rate"));
        amount.put("money", 0);
        amount.put("num", 0);
        amount.put("give_num", 0);
        JSONArray days = new JSONArray();
        days.add(unpaid.size());
        for (int i = 1; i < unpaid.size(); i++) days.add(i);
        JSONObject out = new JSONObject(true);
        out.put("info", info);
        out.put("amount", amount);
        out.put("days", days);
        return out;
    }

    /**
     * What paying this many of the order's unpaid days costs, fee by fee, as the pay screen adds it up; from the credit
     * account, as the pay dialog adds it up: tax and other fees on the wages alone, the other fees unrounded.
     */
    static JSONObject charge(JSONObject o, int days, boolean credit) {
        JSONObject f = dayFee(o);
        double salary = f.getDoubleValue("salary") * days, service = f.getDoubleValue("service") * days;
        double taxed = credit ? salary : salary + service;
        JSONObject c = new JSONObject(true);
        c.put("salary", salary);
        c.put("service", service);
        c.put("insurance", f.getDoubleValue("insurance") * days);
        c.put("tax", round(o.getDoubleValue("tax_rate") * taxed));
        c.put("other", credit ? o.getDoubleValue("other_rate") * taxed : round(o.getDoubleValue("other_rate") * taxed));
        c.put("total", round(salary + service + c.getDoubleValue("insurance") + c.getDoubleValue("tax") + c.getDoubleValue("other")));
        return c;
    }

    static double payable(JSONObject o, int days) {
        return charge(o, days, false).getDoubleValue("total");
    }

    /** Day i's share of a payment: each fee what paying i + 1 days adds to paying i, so the days' shares add up to the charge. */
    static JSONObject share(JSONObject o, int i, boolean credit) {
        JSONObject a = charge(o, i + 1, credit), b = charge(o, i, credit), s = new JSONObject(true);
        for (String k : new String[]{"salary", "service", "insurance", "tax", "total"}) s.put(k, round(a.getDoubleValue(k) - b.getDoubleValue(k)));
        s.put("other", round(s.getDoubleValue("total") - s.getDoubleValue("salary") - s.getDoubleValue("service")
                - s.getDoubleValue("insurance") - s.getDoubleValue("tax")));
        if (credit) s.put("credit", 1);
        return s;
    }

    /** What a day took: its share of the payment, and the wages paid beyond it from the balance. */
    static JSONObject taken(JSONObject d) {
        JSONObject paid = d.getJSONObject("paid");
        if (paid == null) return null;
        JSONObject t = (JSONObject) paid.clone();
        t.put("salary", round(t.getDoubleValue("salary") + d.getDoubleValue("extra_salary")));
        t.put("total", round(t.getDoubleValue("total") + d.getDoubleValue("extra_salary")));
        return t;
    }

    /** What the open days paid from the balance hold, and the service fee within it, as 我的 shows them. */
    static double[] held(Store.User u) {
        double[] held = new double[2];
        for (JSONObject d : Store.get().where("order_days", d -> d.getIntValue("boss_id") == u.id() && d.containsKey("paid"))) {
            JSONObject paid = d.getJSONObject("paid");
            if (paid.getIntValue("credit") == 1 || closed(d)) continue;
            held[0] += paid.getDoubleValue("total");
            held[1] += paid.getDoubleValue("service");
        }
        return held;
    }

    /** A day paid from credit: its paid amount leaves the agreement's frozen sum and what it used is spent from the credit. */
    private static boolean releaseCredit(Store.User u, JSONObject paid, double back) {
        if (paid == null || paid.getIntValue("credit") != 1) return false;
        JSONObject a = Wallet.agreement(u);
        a.put("forzen_amount", round(a.getDoubleValue("forzen_amount") - paid.getDoubleValue("total")));
        a.put("available_amount", round(a.getDoubleValue("available_amount") - paid.getDoubleValue("total") + back));
        Wallet.showAgreement(u, a);
        return true;
    }

    private static Object pay(Backend.Call c) {
        Store.User u = c.user();
        JSONObject o = ownOrder(u, c.integer("mid"));
        List<JSONObject> unpaid = unpaidDays(o);
        if (o.getIntValue("status") == CANCELLED || unpaid.isEmpty()) throw new Backend.Fail(422, "该订单无需支付");
        int days = c.integer("days", unpaid.size());
        if (days < 1 || days > unpaid.size()) throw new Backend.Fail(422, "支付天数有误");
        String strategy = c.str("pay_strategy");
        boolean credit = "1".equals(strategy);
        double total = charge(o, days, credit).getDoubleValue("total");
        if ("6".equals(strategy)) {
            Accounts.checkPayPassword(u, c.str("pay_password", ""));
            if (u.getDoubleValue("balance") < total) throw new Backend.Fail(422, "账户余额不足，请先充值");
            u.put("balance", round(u.getDoubleValue("balance") - total));
            ledger(u, "订单支付", -total);
        } else if (credit) {
            if (u.getIntValue("ailipay_open") != 2) throw new Backend.Fail(422, "信用账户未开通");
            Accounts.checkPayPassword(u, c.str("pay_password", ""));
            if (u.getDoubleValue("credit_available") - u.getDoubleValue("credit_frozen") < total) throw new Backend.Fail(422, "信用账户额度不足");
            JSONObject a = Wallet.agreement(u);   // frozen on the agreement, which 解约 and 我的 read
            a.put("forzen_amount", round(a.getDoubleValue("forzen_amount") + total));
            Wallet.showAgreement(u, a);
        } else {
            throw new Backend.Fail(422, "请选择支付方式");
        }
        for (int i = 0; i < days; i++) {
            JSONObject d = unpaid.get(i);
            d.put("paid", share(o, i, credit));
            LocalDate date = LocalDate.parse(d.getString("date"));
            d.put("status", date.isAfter(LocalDate.now().plusDays(1)) ? D_WAITING : D_MATCHING);
            d.put("matching", 1);
        }
        o.put("paid_total", round(o.getDoubleValue("paid_total") + total));
        o.put("status", ONGOING);
        JSONObject out = new JSONObject(true);
        out.put("title", "支付成功");
        out.put("content", "已支付" + money(total) + "元，系统正在为您匹配人员");
        out.put("btn", "查看订单");
        c.say("支付成功");
        return out;
    }

    /** The reference wage: the mean hourly wage of earlier temporary orders of this job type, else the stand-in's rate. */
    static double referencePrice(String jtId) {
        List<JSONObject> same = Store.get().where("orders", o -> o.getIntValue("type") == 1 && !jtId.isEmpty() && jtId.equals(o.getString("jt_id")));
        if (same.isEmpty()) return Store.get().settings.getJSONObject("order_rates").getDoubleValue("reference_price");
        double sum = 0;
        for (JSONObject o : same) sum += o.getDoubleValue("price");
        return round(sum / same.size());
    }

    // ------------------------------------------------------------------ order shapes

    /** An order or a template as OrderModelBean. */
    static JSONObject model(JSONObject o, int id) {
        JSONObject m = new JSONObject(true);
        m.put("id", id);
        m.put("uid", String.valueOf(o.getIntValue("uid")));
        m.put("type", o.getIntValue("type") == 1 ? "临时工" : "长期工");
        m.put("title", o.getString("title"));
        m.put("number", o.getIntValue("number"));
        m.put("price", plain(o.getDoubleValue("price")));
        m.put("gender", genderLimit(o.getIntValue("gender")));
        m.put("gender_int", o.getIntValue("gender"));
        m.put("age_s", o.getIntValue("age_s"));
        m.put("age_e", o.getIntValue("age_e"));
        m.put("contents", o.getString("contents"));
        m.put("other_contents", o.getString("other_contents"));
        m.put("time_type_int", o.getIntValue("time_type"));
        m.put("time_type", o.getIntValue("time_type") == 1 ? "固定时间" : "不固定时间");
        m.put("status", o.getIntValue("status"));
        m.put("created_at", o.getString("created_at"));
        JSONObject site = Store.get().find("work_sites", o.getIntValue("address_id"));
        m.put("address", siteOut(site, false));
        m.put("i_id", o.getIntValue("i_id"));
        m.put("ct_id", o.getIntValue("ct_id"));
        String jt = o.getString("jt_id");
        m.put("jt_id", jt == null || jt.isEmpty() ? 0 : Integer.parseInt(jt.split(",")[0]));
        m.put("i_name", labelName("industries", o.getIntValue("i_id")));
        m.put("ct_name", labelName("company_types", o.getIntValue("ct_id")));
        m.put("jt_name", jobNames(jt));
        JSONArray rest = o.getJSONArray("rest_time");
        m.put("rest_time", String.join(",", rest.toJavaList(String.class)));
        m.put("rest_time_list", rest);
        m.put("is_customer", "");
        m.put("work_date", o.getJSONArray("work_date") == null ? new JSONArray() : o.getJSONArray("work_date"));
        JSONArray wt = o.getJSONArray("work_time");
        m.put("work_time", wt == null || wt.isEmpty() ? JSON.parseArray("[\"~\"]") : wt);
        m.put("skill_id", o.getIntValue("skill_id"));
        m.put("industry_id", o.getIntValue("i_id"));
        m.put("skill_text", jobNames(jt));
        m.put("industry_text", o.getString("industry_name"));
        m.put("duration", hours(o.getDoubleValue("duration")));
        return m;
    }

    static List<JSONObject> days(JSONObject o) {
        return Store.get().where("order_days", d -> d.getIntValue("mid") == o.getIntValue("id"));
    }

    private static JSONObject listItem(JSONObject o) {
        JSONObject it = new JSONObject(true);
        List<JSONObject> days = days(o);
        it.put("id", o.getIntValue("id"));
        it.put("title", o.getString("title"));
        it.put("status", o.getIntValue("status"));
        it.put("time_type_int", o.getIntValue("time_type"));
        it.put("gender", o.getIntValue("gender"));
        it.put("age_s", String.valueOf(o.getIntValue("age_s")));
        it.put("age_e", String.valueOf(o.getIntValue("age_e")));
        it.put("number", o.getIntValue("number"));
        it.put("price", plain(o.getDoubleValue("price")));
        it.put("payment_type", payUnit(o));
        it.put("work_date", o.getIntValue("type") == 1 ? dateRange(o) : o.getJSONArray("work_date").getString(0));
        it.put("work_time", String.join("; ", o.getJSONArray("work_time").toJavaList(String.class)));
        it.put("pay_total", o.getIntValue("status") == UNPAID ? payable(o, unpaidDays(o).size()) : o.getDoubleValue("paid_total"));
        it.put("is_collect_template", o.getIntValue("is_collect_template"));
        it.put("end_time", o.getString("end_time"));
        it.put("total_days", String.valueOf(days.size()));
        int matched = 0, matching = 0, fenced = 0;
        JSONArray info = new JSONArray();
        for (JSONObject d : days) {
            matched = Math.max(matched, o.getIntValue("type") == 1 ? matched(d.getIntValue("id")) : accepted(o));
            if (d.getIntValue("matching") == 1) matching = 1;
            if (d.getIntValue("status") == D_WORKING) fenced = d.getIntValue("id");   // its safety fence (Places) is in force
            JSONObject di = new JSONObject(true);
            di.put("oid", d.getIntValue("id"));
            di.put("status", d.getIntValue("status"));
            di.put("message", d.getString("date").substring(5) + " " + dayText(d.getIntValue("status"))
                    + " " + matched(d.getIntValue("id")) + "/" + o.getIntValue("number"));
            di.put("button", d.getIntValue("status") == D_UNPAID ? "去支付" : "查看员工");
            info.add(di);
        }
        it.put("match_number", matched);
        it.put("matching", matching);
        it.put("date_info", info);
        it.put("enclosure_oid", fenced);
        it.put("enclosure_status", fenced > 0 ? 1 : 0);
        return it;
    }

    private static Object detail(Backend.Call c) {
        Store.User u = c.user();
        JSONObject o = ownOrder(u, c.integer("mid"));
        int oid = c.integer("oid", -1);
        List<JSONObject> days = days(o);
        JSONObject chosen = null;
        for (JSONObject d : days) if (d.getIntValue("id") == oid) chosen = d;
        if (chosen == null) {
            for (JSONObject d : days) if (chosen == null && !closed(d)) chosen = d;
        }
        if (chosen == null && !days.isEmpty()) chosen = days.get(0);
        JSONObject site = Store.get().find("work_sites", o.getIntValue("address_id"));
        JSONObject info = new JSONObject(true);
        info.put("address", siteOut(site, false));
        info.put("title", o.getString("title"));
        info.put("status", o.getIntValue("status"));
        info.put("type_int", o.getIntValue("type"));
        info.put("time_type_int", o.getIntValue("time_type"));
        info.put("price", plain(o.getDoubleValue("price")));
        info.put("payment_type", payUnit(o));
        info.put("gender", genderLimit(o.getIntValue("gender")));
        info.put("age_s", String.valueOf(o.getIntValue("age_s")));
        info.put("age_e", String.valueOf(o.getIntValue("age_e")));
        info.put("number", String.valueOf(o.getIntValue("number")));
        info.put("work_date", o.getJSONArray("work_date"));
        info.put("work_time", o.getJSONArray("work_time"));
        info.put("benefit", o.getJSONArray("benefit"));
        info.put("contents", o.getString("contents"));
        info.put("other_contents", o.getString("other_contents"));
        info.put("insurance", o.getIntValue("need_insurance") == 1);
        info.put("mission_no", o.getString("mission_no"));
        info.put("created_at", o.getString("created_at"));
        info.put("end_time", o.getString("end_time"));
        info.put("cancel_reason", o.getString("cancel_reason"));
        info.put("cancel_type", o.getIntValue("cancel_type"));
        info.put("share_address", site.getString("city") + site.getString("area") + site.getString("location_address"));
        List<Integer> oids = new ArrayList<>();
        for (JSONObject d : days) oids.add(d.getIntValue("id"));
        info.put("oids", oids.toString().replace(" ", ""));
        JSONArray dates = new JSONArray();
        for (JSONObject d : days) {
            JSONObject db = new JSONObject(true);
            db.put("id", d.getIntValue("id"));
            db.put("oid", d.getIntValue("id"));
            db.put("work_date", d.getString("date").substring(5));
            db.put("status", detailStatus(d));
            db.put("status_display", dayText(d.getIntValue("status")));
            db.put("pay_type", 0);
            dates.add(db);
        }
        JSONObject out = new JSONObject(true);
        out.put("info", info);
        out.put("choose_date", chosen == null ? 0 : chosen.getIntValue("id"));
        out.put("dates", o.getIntValue("type") == 1 ? dates : new JSONArray());
        out.put("extra", o.getIntValue("type") == 1 ? (chosen == null ? null : extra(u, o, chosen)) : longExtra(o, chosen));
        return out;
    }

    /** The day's state in the numbering the detail's date panel uses. */
    static int detailStatus(JSONObject d) {
        switch (d.getIntValue("status")) {
            case D_WAITING:
                return 2;
            case D_MATCHING:
                return 3;
            case D_FULL:
                return 1;
            default:
                return d.getIntValue("status");
        }
    }

    private static JSONObject extra(Store.User u, JSONObject o, JSONObject d) {
        int oid = d.getIntValue("id");
        List<JSONObject> ws = workers(d);
        int normal = 0, abnormal = 0, paid = 0;
        for (JSONObject w : ws) {
            if (w.getIntValue("has_dismiss") == 1 && w.getIntValue("status") == W_JOINED) continue;
            if (abnormal(w)) abnormal++;
            else normal++;
            if (w.getIntValue("status") == W_SETTLED) paid++;
        }
        JSONObject back = d.getJSONObject("back");
        JSONObject e = new JSONObject(true);
        e.put("oid", oid);
        e.put("status", String.valueOf(detailStatus(d)));
        e.put("working_date", d.getString("date"));
        e.put("working_date_str", startOf(o, d).atZone(ZoneId.systemDefault()).toEpochSecond());
        e.put("diff_time", startOf(o, d).atZone(ZoneId.systemDefault()).toEpochSecond());
        e.put("number", String.valueOf(o.getIntValue("number")));
        e.put("match_num", String.valueOf(matched(oid)));
        e.put("matching", String.valueOf(d.getIntValue("matching")));
        e.put("normal_worker", String.valueOf(normal));
        e.put("abnormal_worker", String.valueOf(abnormal));
        e.put("pay_total", round(d.getDoubleValue("used_salary")));
        e.put("pay_number", String.valueOf(paid));
        e.put("deduct_num", String.valueOf(d.getIntValue("deduct_num")));
        e.put("back_total", back == null ? 0 : back.getDoubleValue("total"));
        e.put("toast", matched(oid) >= o.getIntValue("number") ? "人员已约满，请提醒员工按时上班" : "已约" + matched(oid) + "人，继续为你匹配");
        List<JSONObject> talents = Store.get().where("talents", t -> t.getIntValue("boss_id") == u.id());
        int free = 0, mine = 0, other = 0;
        for (JSONObject t : talents) {
            int wid = t.getIntValue("user_id");
            if (onDay(oid, wid) != null) mine++;
            else if (busyOn(wid, LocalDate.parse(d.getString("date")))) other++;
            else free++;
        }
        JSONObject ti = new JSONObject(true);
        ti.put("free_num", free);
        ti.put("take_you_order_num", mine);
        ti.put("take_other_order_num", other);
        ti.put("total_num", talents.size());
        e.put("talent_info", ti);
        e.put("talent_num", String.valueOf(talents.size()));
        e.put("talent_en_invite_num", String.valueOf(invitesLeft(u)));
        e.put("talent_max_invite_num", String.valueOf(Store.get().settings.getJSONObject("order_rates").getIntValue("daily_invites")));
        boolean invited = !Store.get().where("invite_groups", g -> g.getIntValue("order_id") == oid).isEmpty();
        e.put("has_invite", invited ? 1 : 0);
        e.put("invite_status", invited ? "1" : "0");
        return e;
    }

    private static JSONObject longExtra(JSONObject o, JSONObject d) {
        JSONObject e = new JSONObject(true);
        e.put("oid", d == null ? o.getIntValue("id") : d.getIntValue("id"));
        e.put("status", String.valueOf(o.getIntValue("status")));
        e.put("number", String.valueOf(o.getIntValue("number")));
        e.put("match_num", String.valueOf(accepted(o)));
        e.put("matching", o.getIntValue("status") == ONGOING ? "1" : "0");
        e.put("working_date", o.getJSONArray("work_date").getString(0));
        return e;
    }

    private static JSONObject analysis(JSONObject o) {
        // Pushed to every worker the order's gender and age limits fit; taken by those on its days (or its
        // applicants); given up by those who left before work; of the rest, refusals are declined invitations.
        int gender = o.getIntValue("gender");
        int push = 0;
        for (JSONObject w : Store.get().table("workers")) {
            int a = age(w);
            if ((gender == 0 || gender == w.getIntValue("gender")) && a >= o.getIntValue("age_s") && a <= o.getIntValue("age_e")) push++;
        }
        List<Integer> took = new ArrayList<>(), left = new ArrayList<>();
        for (JSONObject w : Store.get().where("order_workers", w -> w.getIntValue("mid") == o.getIntValue("id"))) {
            if (w.getIntValue("has_dismiss") == 1 && w.getIntValue("status") == W_JOINED) {
                if (!left.contains(w.getIntValue("uid"))) left.add(w.getIntValue("uid"));
            } else if (!took.contains(w.getIntValue("uid"))) {
                took.add(w.getIntValue("uid"));
            }
        }
        for (JSONObject r : Store.get().where("candidates", r -> r.getIntValue("mid") == o.getIntValue("id"))) {
            if (!took.contains(r.getIntValue("uid"))) took.add(r.getIntValue("uid"));
        }
        int refused = 0;
        for (JSONObject g : Store.get().table("invite_groups")) {
            if (orderOf(g.getIntValue("order_id")).getIntValue("id") != o.getIntValue("id")) continue;
            refused += Store.get().where("invite_logs", l -> l.getIntValue("group_id") == g.getIntValue("id") && l.getIntValue("status") == I_REFUSED).size();
        }
        int full = 0;
        for (JSONObject d : days(o)) if (d.getIntValue("status") == D_FULL) full++;
        JSONObject out = new JSONObject(true);
        out.put("push", String.valueOf(push));
        out.put("take", String.valueOf(took.size()));
        out.put("abandon", String.valueOf(left.size()));
        out.put("reason", Arrays.asList(refused, 0, full, Math.max(0, push - took.size() - left.size() - refused)));
        return out;
    }

    private static Object fee(Backend.Call c) {
        Store.User u = c.user();
        JSONObject o = ownOrder(u, c.integer("mid"));
        int oid = c.integer("oid", 0);
        List<JSONObject> days = days(o);
        JSONObject day = null;
        for (JSONObject d : days) if (d.getIntValue("id") == oid) day = d;
        if (day == null) day = days.get(0);
        JSONObject paid = taken(day);
        JSONObject used = used(o, day);
        JSONObject back = day.getJSONObject("back");
        int n = paid == null ? 0 : o.getIntValue("number");
        int worked = feeCount(day);
        JSONObject fee = new JSONObject(true);
        fee.put("salary", feeRow(paid, used, back, "salary", n, settledCount(day)));
        fee.put("service_fee", feeRow(paid, used, back, "service", n, worked));
        fee.put("insurance_fee", feeRow(paid, used, back, "insurance", o.getIntValue("need_insurance") == 1 ? n : 0, o.getIntValue("need_insurance") == 1 ? worked : 0));
        fee.put("tax_fee", feeRow(paid, used, back, "tax", n, worked));
        fee.put("other_fee", feeRow(paid, used, back, "other", n, worked));
        JSONObject prop = new JSONObject(true);
        prop.put("pay", "0");
        prop.put("use", "0");
        prop.put("back", "0");
        fee.put("prop", prop);
        JSONObject total = new JSONObject(true);
        total.put("pay", money(paid == null ? 0 : paid.getDoubleValue("total")));
        total.put("use", money(used.getDoubleValue("total")));
        total.put("back", money(back == null ? 0 : back.getDoubleValue("total")));
        fee.put("total", total);
        JSONArray tab = new JSONArray();
        for (JSONObject d : days) {
            JSONObject db = new JSONObject(true);
            db.put("id", d.getIntValue("id"));
            db.put("oid", d.getIntValue("id"));
            db.put("work_date", d.getString("date").substring(5));
            db.put("status", detailStatus(d));
            db.put("status_display", dayText(d.getIntValue("status")));
            db.put("pay_type", 0);
            tab.add(db);
        }
        JSONObject out = new JSONObject(true);
        out.put("fee", fee);
        out.put("select_id", day.getIntValue("id"));
        out.put("tab", tab);
        return out;
    }

    private static JSONObject feeRow(JSONObject paid, JSONObject used, JSONObject back, String key, int payNum, int useNum) {
        JSONObject r = new JSONObject(true);
        r.put("pay", money(paid == null ? 0 : paid.getDoubleValue(key)));
        r.put("pay_num", String.valueOf(payNum));
        r.put("use", money(used.getDoubleValue(key)));
        r.put("use_num", String.valueOf(useNum));
        r.put("back", money(back == null ? 0 : back.getDoubleValue(key)));
        return r;
    }

    /** What a day has used so far: paid-out wages, and the fees of the workers who turned up (all of them once closed). */
    static JSONObject used(JSONObject o, JSONObject d) {
        int worked = feeCount(d);
        double salary = round(d.getDoubleValue("used_salary"));
        double service = round(o.getDoubleValue("per_fee") * worked);
        double insurance = o.getIntValue("need_insurance") == 1 ? round(o.getDoubleValue("insurance_fee") * worked) : 0;
        double tax = round(o.getDoubleValue("tax_rate") * (salary + service));
        double other = round(o.getDoubleValue("other_rate") * (salary + service));
        JSONObject u = new JSONObject(true);
        u.put("salary", salary);
        u.put("service", service);
        u.put("insurance", insurance);
        u.put("tax", tax);
        u.put("other", other);
        u.put("total", round(salary + service + insurance + tax + other));
        return u;
    }

    /** A day that is over: settled, refunded or cancelled. */
    static boolean closed(JSONObject d) {
        int s = d.getIntValue("status");
        return s == D_SETTLED || s == D_REFUNDED || s == D_CANCELLED;
    }

    /** Whom a day's fees are for: those who clocked in, or as fixed when it was refunded or closed. */
    static int feeCount(JSONObject d) {
        return d.containsKey("deduct_num") ? d.getIntValue("deduct_num") : workedCount(d);
    }

    // ------------------------------------------------------------------ cancelling and refunds

    private static Object cancelRemind(Backend.Call c) {
        Store.User u = c.user();
        int id = c.integer("id");
        int type = c.integer("type");
        if (type == 3) {
            JSONObject o = ownOrder(u, id);
            if (o.getIntValue("status") != UNPAID && o.getIntValue("status") != ONGOING) throw new Backend.Fail(422, "订单当前状态不能取消");
            for (JSONObject d : days(o)) {
                if (matched(d.getIntValue("id")) > 0 || d.getIntValue("status") >= D_WORKING) {
                    throw new Backend.Fail(201, "已有员工接单，订单不能取消；可在员工列表中对未开始的日期申请退款");
                }
            }
            return null;
        }
        JSONObject d = ownDay(u, id);
        if (type == 1) {
            int st = d.getIntValue("status");
            if (st != D_WAITING && st != D_MATCHING && st != D_FULL) throw new Backend.Fail(422, "当前状态不能申请退款");
            int m = matched(d.getIntValue("id"));
            if (m > 0) throw new Backend.Fail(201, "已有" + m + "人接单，退款将扣除已匹配人员的服务费，确定申请退款吗？");
            return null;
        }
        if (d.getIntValue("status") != D_WORKING) throw new Backend.Fail(422, "当前没有正在上班的员工");
        return null;
    }

    private static Object cancel(Backend.Call c) {
        Store.User u = c.user();
        JSONObject o = ownOrder(u, c.integer("mid"));
        int st = o.getIntValue("status");
        if (st != UNPAID && st != ONGOING) throw new Backend.Fail(422, "订单当前状态不能取消");
        for (JSONObject d : days(o)) {
            if (matched(d.getIntValue("id")) > 0 || d.getIntValue("status") >= D_WORKING) throw new Backend.Fail(422, "已有员工接单，订单不能取消");
        }
        if (o.getIntValue("type") == 2 && !Store.get().where("candidates", r -> r.getIntValue("mid") == o.getIntValue("id")
                && r.getIntValue("status") == C_ACCEPTED).isEmpty()) {
            throw new Backend.Fail(422, "已有录用人员，订单不能取消");
        }
        double refund = 0;
        for (JSONObject d : days(o)) {
            if (d.getIntValue("status") == D_REFUNDED) continue;
            JSONObject paid = d.getJSONObject("paid");
            if (paid != null) {
                d.put("back", paid.clone());
                if (!releaseCredit(u, paid, paid.getDoubleValue("total"))) refund += paid.getDoubleValue("total");
            }
            d.put("status", D_CANCELLED);
            d.put("matching", 0);
        }
        o.put("status", CANCELLED);
        o.put("cancel_type", 1);
        o.put("cancel_reason", "雇主取消订单");
        o.put("end_time", now());
        if (refund > 0) {
            u.put("balance", round(u.getDoubleValue("balance") + refund));
            ledger(u, "订单取消退款", refund);
        }
        c.say("取消成功");
        return null;
    }

    private static Object refund(Backend.Call c) {
        Store.User u = c.user();
        JSONObject d = ownDay(u, c.integer("oid"));
        int st = d.getIntValue("status");
        if (st != D_WAITING && st != D_MATCHING && st != D_FULL) throw new Backend.Fail(422, "当前状态不能申请退款");
        JSONObject o = Store.get().find("orders", d.getIntValue("mid"));
        // The workers already matched cost their service fee; they are let go and everything else comes back.
        int m = matched(d.getIntValue("id"));
        for (JSONObject w : workers(d)) {
            if (w.getIntValue("has_dismiss") == 0) {
                w.put("has_dismiss", 1);
                w.put("dismiss_reason", "雇主申请退款");
            }
        }
        d.put("deduct_num", m);
        closeDay(u, o, d, D_REFUNDED);
        c.say("申请退款成功");
        return null;
    }

    /**
     * Closes a day: what it took and did not use goes back to the balance, or to the credit it came from, and what
     * it used beyond that (the fees on wages paid beyond the prepaid ones) is charged; the order ends with its last day.
     */
    static void closeDay(Store.User u, JSONObject o, JSONObject d, int status) {
        if (!d.containsKey("deduct_num")) d.put("deduct_num", workedCount(d));
        JSONObject taken = taken(d);
        JSONObject used = used(o, d);
        JSONObject back = new JSONObject(true);
        for (String k : new String[]{"salary", "service", "insurance", "tax", "other", "total"}) {
            back.put(k, taken == null ? 0 : round(taken.getDoubleValue(k) - used.getDoubleValue(k)));
        }
        d.put("back", back);
        d.put("status", status);
        d.put("matching", 0);
        double t = back.getDoubleValue("total");
        if (!releaseCredit(u, d.getJSONObject("paid"), t) && t != 0) {
            u.put("balance", round(u.getDoubleValue("balance") + t));
            ledger(u, t < 0 ? "工资结算" : status == D_REFUNDED ? "订单退款" : "订单结余退回", t);
        }
        boolean open = false, worked = false;
        for (JSONObject x : days(o)) {
            if (!closed(x)) open = true;
            if (x.getIntValue("status") == D_SETTLED) worked = true;
        }
        if (!open) {
            o.put("status", worked ? FINISHED : CANCELLED);
            o.put("end_time", now());
            if (!worked) {
                o.put("cancel_type", 2);
                o.put("cancel_reason", "已申请退款");
            }
        }
    }

    // ------------------------------------------------------------------ workers and settlement

    static List<JSONObject> workers(JSONObject day) {
        return Store.get().where("order_workers", w -> w.getIntValue("oid") == day.getIntValue("id"));
    }

    static JSONObject onDay(int oid, int uid) {
        for (JSONObject w : Store.get().table("order_workers")) {
            if (w.getIntValue("oid") == oid && w.getIntValue("uid") == uid) return w;
        }
        return null;
    }

    private static JSONObject activeOnDay(int oid, int uid) {
        JSONObject w = onDay(oid, uid);
        if (w == null || w.getIntValue("has_dismiss") == 1) throw new IllegalStateException("worker " + uid + " not on day " + oid);
        return w;
    }

    static JSONObject workerOn(JSONObject day, int uid) {
        JSONObject w = onDay(day.getIntValue("id"), uid);
        if (w == null) throw new Backend.Fail(422, "该员工不在此订单中");
        return w;
    }

    /** Workers who took the day and were not let go before it started. */
    static int matched(int oid) {
        int n = 0;
        for (JSONObject w : Store.get().table("order_workers")) {
            if (w.getIntValue("oid") == oid && !(w.getIntValue("has_dismiss") == 1 && w.getIntValue("status") == W_JOINED)) n++;
        }
        return n;
    }

    static int workedCount(JSONObject d) {
        int n = 0;
        for (JSONObject w : workers(d)) if (w.getJSONArray("up").size() > 0) n++;
        return n;
    }

    static int settledCount(JSONObject d) {
        int n = 0;
        for (JSONObject w : workers(d)) if (w.getIntValue("status") == W_SETTLED) n++;
        return n;
    }

    static int accepted(JSONObject o) {
        return Store.get().where("candidates", r -> r.getIntValue("mid") == o.getIntValue("id") && r.getIntValue("status") == C_ACCEPTED).size();
    }

    static boolean abnormal(JSONObject w) {
        for (String k : new String[]{"up", "down"}) {
            for (Object p : w.getJSONArray(k)) if (((JSONObject) p).getIntValue("abnormal") != 0) return true;
        }
        return false;
    }

    static boolean busyOn(int workerId, LocalDate date) {
        for (JSONObject w : Store.get().where("order_workers", w -> w.getIntValue("uid") == workerId && w.getIntValue("has_dismiss") == 0)) {
            if (date.toString().equals(Store.get().find("order_days", w.getIntValue("oid")).getString("date"))) return true;
        }
        return false;
    }

    private static JSONObject punch(String planned, String at) {
        JSONObject p = new JSONObject(true);
        p.put("img", "");
        p.put("time", planned);
        p.put("has_punch", "3");
        p.put("punch_time", at);
        p.put("abnormal", 0);
        return p;
    }

    private static void clockOut(JSONObject w, JSONObject order, double hours) {
        w.put("status", W_TO_SETTLE);
        w.put("punch_out", now());
        w.put("duration", hours);
        w.getJSONArray("down").add(punch(shift(order)[1], now().substring(11, 16)));
    }

    /** Hours since the worker clocked in, in whole half hours, at most the shift's. */
    static double hoursSoFar(JSONObject w, JSONObject order) {
        if (!w.containsKey("punch_in")) return 0;
        long minutes = java.time.Duration.between(LocalDateTime.parse(w.getString("punch_in"), STAMP), LocalDateTime.now()).toMinutes();
        return Math.min(order.getDoubleValue("duration"), Math.floor(minutes / 30.0) / 2);
    }

    private static void closeWorkIfDone(JSONObject day) {
        for (JSONObject w : workers(day)) {
            if (w.getIntValue("has_dismiss") == 0 && (w.getIntValue("status") == W_WORKING || w.getIntValue("status") == W_JOINED)) return;
        }
        if (day.getIntValue("status") == D_WORKING) day.put("status", D_TO_SETTLE);
    }

    static double punchSalary(JSONObject w) {
        JSONObject o = Store.get().find("orders", w.getIntValue("mid"));
        return round(o.getDoubleValue("price") * w.getDoubleValue("duration"));
    }

    /** Pays a worker: from the day's prepaid wages, any part beyond them from the balance. */
    private static void payWorker(Store.User u, JSONObject day, JSONObject w, double salary) {
        double extra = beyondPrepaid(u, day, salary);
        if (extra > 0) {
            u.put("balance", round(u.getDoubleValue("balance") - extra));
            ledger(u, "工资结算", -extra);
            day.put("extra_salary", round(day.getDoubleValue("extra_salary") + extra));
        }
        day.put("used_salary", round(day.getDoubleValue("used_salary") + salary));
        w.put("salary", salary);
        w.put("status", W_SETTLED);
        w.put("settled_at", now());
    }

    /** What a salary needs beyond the day's prepaid wages; refused when the balance does not cover it. */
    private static double beyondPrepaid(Store.User u, JSONObject day, double salary) {
        JSONObject paid = day.getJSONObject("paid");
        double left = (paid == null ? 0 : paid.getDoubleValue("salary")) - day.getDoubleValue("used_salary");
        double extra = round(Math.max(0, salary - Math.max(0, left)));
        if (extra > 0 && u.getDoubleValue("balance") < extra) throw new Backend.Fail(422, "账户余额不足，请先充值");
        return extra;
    }

    /** A day whose workers are all paid or gone is settled, and closed. */
    private static void settleDayIfDone(Store.User u, JSONObject day) {
        if (day.getIntValue("status") != D_TO_SETTLE) return;
        for (JSONObject w : workers(day)) {
            if (w.getIntValue("status") != W_SETTLED && !(w.getIntValue("has_dismiss") == 1 && w.getIntValue("status") == W_JOINED)) return;
        }
        closeDay(u, Store.get().find("orders", day.getIntValue("mid")), day, D_SETTLED);
    }

    private static Object settleFull(Backend.Call c) {
        Store.User u = c.user();
        JSONObject day = ownDay(u, c.integer("oid"));
        List<JSONObject> chosen = new ArrayList<>();
        Object uids = c.params.get("worker_uids");
        if (uids instanceof JSONArray && !((JSONArray) uids).isEmpty()) {
            for (Object o : (JSONArray) uids) {
                JSONObject w = workerOn(day, Integer.parseInt(String.valueOf(o)));
                if (w.getIntValue("status") == W_TO_SETTLE) chosen.add(w);
            }
        } else {
            for (JSONObject w : workers(day)) {
                if (w.getIntValue("status") == W_TO_SETTLE && !abnormal(w) && w.getDoubleValue("buckle") == 0) chosen.add(w);
            }
        }
        double need = 0;
        for (JSONObject w : chosen) need += punchSalary(w);
        JSONObject paid = day.getJSONObject("paid");
        double left = (paid == null ? 0 : paid.getDoubleValue("salary")) - day.getDoubleValue("used_salary");
        if (need - Math.max(0, left) > u.getDoubleValue("balance") + 0.001) throw new Backend.Fail(422, "账户余额不足，请先充值");
        List<Integer> out = new ArrayList<>();
        for (JSONObject w : chosen) {
            payWorker(u, day, w, punchSalary(w));
            out.add(w.getIntValue("uid"));
        }
        settleDayIfDone(u, day);
        c.say(out.isEmpty() ? "暂无可结算的员工" : "结算成功");
        return out;
    }

    private static Object buckle(Backend.Call c) {
        Store.User u = c.user();
        JSONObject day = ownDay(u, c.integer("oid"));
        JSONObject w = workerOn(day, c.integer("uid"));
        if (w.getIntValue("status") != W_TO_SETTLE) throw new Backend.Fail(422, "该员工当前不能结算");
        double money = c.has("money") ? c.number("money") : 0;
        double punch = punchSalary(w);
        if (money < 0) throw new Backend.Fail(422, "扣的工资必须大于或者等于零");
        if (money > punch) throw new Backend.Fail(422, "扣的工资不能大于雇员打卡预计结算工资");
        if (!c.has("content")) throw new Backend.Fail(422, "请输入扣工资原因");
        payWorker(u, day, w, round(punch - money));
        w.put("buckle", round(money));
        w.put("buckle_remark", c.str("content"));
        settleDayIfDone(u, day);
        c.say("扣除工资成功");
        return salary(w);
    }

    private static Object dismiss(Backend.Call c) {
        Store.User u = c.user();
        JSONObject day = ownDay(u, c.integer("oid"));
        JSONObject w = workerOn(day, c.integer("uid"));
        if (!c.has("content")) throw new Backend.Fail(422, "请填写解雇原因");
        if (w.getIntValue("has_dismiss") == 1 || w.getIntValue("status") == W_SETTLED) throw new Backend.Fail(422, "该员工已解雇或已结算");
        double money = c.has("money") ? c.number("money") : 0;
        JSONObject order = Store.get().find("orders", day.getIntValue("mid"));
        if (w.getIntValue("status") != W_JOINED) {   // what the worker is owed is checked before anything changes
            double owed = round(order.getDoubleValue("price") * (w.getIntValue("status") == W_WORKING ? hoursSoFar(w, order) : w.getDoubleValue("duration")));
            if (money < 0 || money > owed) throw new Backend.Fail(422, "扣的工资不能大于雇员打卡预计结算工资");
            beyondPrepaid(u, day, round(owed - money));
        }
        w.put("has_dismiss", 1);
        w.put("dismiss_reason", c.str("content"));
        if (w.getIntValue("status") == W_JOINED) {
            // Let go before starting: the place opens again.
            if (day.getIntValue("status") == D_FULL && matched(day.getIntValue("id")) < order.getIntValue("number")) {
                day.put("status", D_MATCHING);
                day.put("matching", 1);
            }
        } else {
            if (w.getIntValue("status") == W_WORKING) clockOut(w, order, hoursSoFar(w, order));
            double punch = punchSalary(w);
            w.put("buckle", round(money));
            w.put("buckle_remark", c.str("content"));
            payWorker(u, day, w, round(punch - money));
        }
        closeWorkIfDone(day);
        settleDayIfDone(u, day);
        c.say("解雇成功");
        return salary(w);
    }

    private static Object employees(Backend.Call c) {
        Store.User u = c.user();
        int type = c.integer("type", 1);
        String key = c.str("date", "");
        int page = c.integer("page", 1);
        JSONObject out = new JSONObject(true);
        JSONObject extra = new JSONObject(true);
        List<JSONObject> items = new ArrayList<>();
        if (type == 2) {
            JSONObject o = ownOrder(u, c.integer("oid"));
            List<JSONObject> rows = Store.get().where("candidates", r -> r.getIntValue("mid") == o.getIntValue("id"));
            for (JSONObject r : pageOf(rows, page)) {
                JSONObject w = Store.get().find("workers", r.getIntValue("uid"));
                JSONObject e = person(u, w);
                e.put("id", r.getIntValue("id"));
                e.put("status", r.getIntValue("status"));
                items.add(e);
            }
            extra.put("number", o.getIntValue("number"));
            extra.put("match_num", accepted(o));
            extra.put("matching", o.getIntValue("status") == ONGOING ? 1 : 0);
            extra.put("status", o.getIntValue("status"));
            out.put("total", rows.size());
        } else {
            JSONObject day = ownDay(u, c.integer("oid"));
            JSONObject o = Store.get().find("orders", day.getIntValue("mid"));
            int sign = c.integer("sign", 0);
            List<JSONObject> rows = new ArrayList<>();
            int normal = 0, abnormal = 0;
            for (JSONObject w : workers(day)) {
                if (abnormal(w)) abnormal++;
                else normal++;
                if (abnormal(w) != (sign == 1)) continue;
                JSONObject worker = Store.get().find("workers", w.getIntValue("uid"));
                if (!key.isEmpty() && !worker.getString("real_name").contains(key) && !String.valueOf(w.getIntValue("uid")).equals(key)) continue;
                rows.add(w);
            }
            for (JSONObject w : pageOf(rows, page)) items.add(employee(w));
            extra.put("number", o.getIntValue("number"));
            extra.put("match_num", matched(day.getIntValue("id")));
            extra.put("matching", day.getIntValue("matching"));
            extra.put("normal_worker", normal);
            extra.put("abnormal_worker", abnormal);
            extra.put("working_date", day.getString("date"));
            extra.put("price", o.getDoubleValue("price"));
            extra.put("time_type", o.getIntValue("time_type"));
            extra.put("status", day.getIntValue("status"));
            out.put("total", rows.size());
        }
        out.put("data", items);
        out.put("extra", extra);
        return out;
    }

    /** A worker as the lists read them (EmployeeBean's person part). */
    private static JSONObject person(Store.User boss, JSONObject w) {
        JSONObject e = new JSONObject(true);
        e.put("uid", w.getIntValue("id"));
        e.put("real_name", w.getString("real_name"));
        e.put("employee_name", w.getString("real_name"));
        e.put("head_img", w.getString("head_img"));
        e.put("mobile", w.getString("mobile"));
        e.put("gender", genderText(w.getIntValue("gender")));
        e.put("age", age(w));
        e.put("credit_score", w.getFloatValue("credit_score"));
        e.put("is_talent", isTalent(boss.id(), w.getIntValue("id")) ? 1 : 0);
        e.put("is_blacklist", isBlack(boss.id(), w.getIntValue("id")) ? 1 : 0);
        return e;
    }

    static JSONObject employee(JSONObject w) {
        Store.User boss = Store.get().user(w.getIntValue("boss_id"));
        JSONObject e = person(boss, Store.get().find("workers", w.getIntValue("uid")));
        e.put("id", w.getIntValue("id"));
        e.put("status", w.getIntValue("status"));
        e.put("has_dismiss", w.getIntValue("has_dismiss"));
        e.put("comment_status", w.getIntValue("comment_status"));
        e.put("is_safe", Places.safety(w));
        e.put("up", w.getJSONArray("up"));
        e.put("down", w.getJSONArray("down"));
        int st = w.getIntValue("status");
        if (st == W_TO_SETTLE || st == W_SETTLED || (w.getIntValue("has_dismiss") == 1 && st != W_JOINED)) {
            JSONObject m = new JSONObject(true);
            m.put("duration", hours(w.getDoubleValue("duration")));
            m.put("punch_salary", money(punchSalary(w)));
            m.put("buckle_salary", money(w.getDoubleValue("buckle")));
            m.put("salary", money(w.getDoubleValue("salary")));
            m.put("delay_work_fee", "0");
            m.put("traffic_fee", "0");
            m.put("appeal_salary", money(w.getDoubleValue("appeal_salary")));
            e.put("money", m);
        }
        return e;
    }

    /** One worker's settlement as PaySalaryBean. */
    static JSONObject salary(JSONObject w) {
        JSONObject worker = Store.get().find("workers", w.getIntValue("uid"));
        JSONObject o = Store.get().find("orders", w.getIntValue("mid"));
        double duration = w.getIntValue("status") == W_WORKING ? hoursSoFar(w, o) : w.getDoubleValue("duration");
        JSONObject p = new JSONObject(true);
        p.put("id", w.getIntValue("id"));
        p.put("oid", w.getIntValue("oid"));
        p.put("uid", w.getIntValue("uid"));
        p.put("real_name", worker.getString("real_name"));
        p.put("mobile", worker.getString("mobile"));
        p.put("gender", genderText(worker.getIntValue("gender")));
        p.put("age", age(worker));
        p.put("price", plain(o.getDoubleValue("price")));
        p.put("punch_duration", hours(duration));
        p.put("punch_salary", money(round(o.getDoubleValue("price") * duration)));
        p.put("buckle_salary", money(w.getDoubleValue("buckle")));
        p.put("buckle_remark", w.getString("buckle_remark") == null ? "" : w.getString("buckle_remark"));
        p.put("has_dismiss", String.valueOf(w.getIntValue("has_dismiss")));
        p.put("up", w.getJSONArray("up"));
        p.put("down", w.getJSONArray("down"));
        return p;
    }

    private static Object cardReview(Backend.Call c) {
        Store.User u = c.user();
        String name = c.str("real_name", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : Store.get().where("order_workers", w -> w.getIntValue("boss_id") == u.id()
                && (w.getIntValue("status") == W_WORKING || w.getIntValue("status") == W_TO_SETTLE))) {
            if (name.isEmpty() || Store.get().find("workers", w.getIntValue("uid")).getString("real_name").contains(name)) rows.add(w);
        }
        Collections.reverse(rows);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : pageOf(rows, c.integer("page", 1))) {
            JSONObject worker = Store.get().find("workers", w.getIntValue("uid"));
            JSONObject o = Store.get().find("orders", w.getIntValue("mid"));
            JSONObject day = Store.get().find("order_days", w.getIntValue("oid"));
            JSONObject r = new JSONObject(true);
            r.put("tid", w.getIntValue("id"));
            r.put("t_status", w.getIntValue("status"));
            r.put("staff_uid", worker.getIntValue("id"));
            r.put("real_name", worker.getString("real_name"));
            r.put("mobile", worker.getString("mobile"));
            r.put("gender_str", genderText(worker.getIntValue("gender")));
            r.put("age", age(worker));
            r.put("head_img", worker.getString("head_img"));
            r.put("credit_score", worker.getFloatValue("credit_score"));
            r.put("is_talent", isTalent(u.id(), worker.getIntValue("id")));
            r.put("is_black", isBlack(u.id(), worker.getIntValue("id")));
            r.put("has_dismiss", w.getIntValue("has_dismiss"));
            JSONObject punches = new JSONObject(true);
            punches.put("up", w.getJSONArray("up"));
            punches.put("down", w.getJSONArray("down"));
            r.put("punches", punches);
            r.put("punch_duration", hours(w.getIntValue("status") == W_WORKING ? hoursSoFar(w, o) : w.getDoubleValue("duration")));
            r.put("punch_salary", money(w.getIntValue("status") == W_WORKING ? round(o.getDoubleValue("price") * hoursSoFar(w, o)) : punchSalary(w)));
            r.put("boss_id", u.id());
            r.put("mid", o.getIntValue("id"));
            r.put("oid", day.getIntValue("id"));
            r.put("o_status", day.getIntValue("status"));
            r.put("title", o.getString("title"));
            r.put("price", plain(o.getDoubleValue("price")));
            r.put("duration", hours(o.getDoubleValue("duration")));
            r.put("work_type", o.getIntValue("time_type") == 1 ? "固定时间" : "不固定时间");
            r.put("o_gender_str", genderLimit(o.getIntValue("gender")));
            r.put("work_date", day.getString("date"));
            r.put("work_time", String.join("; ", o.getJSONArray("work_time").toJavaList(String.class)));
            out.add(r);
        }
        return out;
    }

    // ------------------------------------------------------------------ invitations

    static int invitesLeft(Store.User u) {
        String today = LocalDate.now().toString();
        int sent = Store.get().where("invite_groups", g -> g.getIntValue("boss_id") == u.id() && g.getString("created_at").startsWith(today)).size();
        return Math.max(0, Store.get().settings.getJSONObject("order_rates").getIntValue("daily_invites") - sent);
    }

    private static Object inviteCandidates(Backend.Call c) {
        Store.User u = c.user();
        JSONObject day = ownDay(u, c.integer("oid"));
        JSONObject o = Store.get().find("orders", day.getIntValue("mid"));
        String type = c.str("type", "3");
        String key = c.str("keyword", "");
        String number = c.str("number", "20");
        List<Integer> bosses = new ArrayList<>();
        for (JSONObject r : Store.get().where("boss_relations", r -> r.getIntValue("boss_id") == u.id())) bosses.add(r.getIntValue("uid"));
        List<JSONObject> personnel = new ArrayList<>(), myBoss = new ArrayList<>();
        if (!"2".equals(type)) {
            for (JSONObject t : Store.get().where("talents", t -> t.getIntValue("boss_id") == u.id())) {
                JSONObject w = Store.get().find("workers", t.getIntValue("user_id"));
                if (!key.isEmpty() && !w.getString("real_name").contains(key)) continue;
                JSONObject p = candidate(u, o, day, w);
                p.put("boss_status", bosses.contains(w.getIntValue("id")) ? "1" : "0");
                personnel.add(p);
            }
        }
        if (!"1".equals(type)) {
            for (int id : bosses) {
                JSONObject w = Store.get().find("workers", id);
                if (!key.isEmpty() && !w.getString("real_name").contains(key)) continue;
                if (isBlack(u.id(), id)) continue;
                myBoss.add(candidate(u, o, day, w));
            }
        }
        if (!"all".equals(number)) {
            int size = Integer.parseInt(number);
            personnel = page(personnel, c.integer("page", 1), size);
            myBoss = page(myBoss, c.integer("page", 1), size);
        }
        JSONObject out = new JSONObject(true);
        out.put("personnel", personnel);
        out.put("my_boss", myBoss);
        return out;
    }

    private static JSONObject candidate(Store.User u, JSONObject o, JSONObject day, JSONObject w) {
        int id = w.getIntValue("id");
        int a = age(w);
        boolean ageOk = a >= o.getIntValue("age_s") && a <= o.getIntValue("age_e");
        boolean sexOk = o.getIntValue("gender") == 0 || o.getIntValue("gender") == w.getIntValue("gender");
        String want = w.getString("want_work");
        boolean skillOk = want != null && o.getString("title").contains(want);
        boolean invited = false;
        for (JSONObject g : Store.get().where("invite_groups", g -> g.getIntValue("order_id") == day.getIntValue("id"))) {
            if (!Store.get().where("invite_logs", l -> l.getIntValue("group_id") == g.getIntValue("id") && l.getIntValue("employee_id") == id).isEmpty()) invited = true;
        }
        boolean open = onDay(day.getIntValue("id"), id) == null && !invited && !isBlack(u.id(), id)
                && (day.getIntValue("status") == D_WAITING || day.getIntValue("status") == D_MATCHING);
        JSONObject p = new JSONObject(true);
        p.put("id", String.valueOf(id));
        p.put("real_name", w.getString("real_name"));
        p.put("head_img", w.getString("head_img"));
        p.put("mobile", w.getString("mobile"));
        p.put("gender", String.valueOf(w.getIntValue("gender")));
        p.put("gender_text", genderText(w.getIntValue("gender")));
        p.put("age", String.valueOf(a));
        p.put("credit_score", w.getFloatValue("credit_score"));
        p.put("today_status", busyOn(id, LocalDate.now()) ? "1" : "0");
        p.put("tomorrow_status", busyOn(id, LocalDate.now().plusDays(1)) ? "1" : "0");
        p.put("check_status", open ? "1" : "0");
        p.put("age_status", ageOk ? "1" : "0");
        p.put("sex_status", sexOk ? "1" : "0");
        p.put("skill_status", skillOk ? 1 : 0);
        p.put("label_list", labels(w, o));
        return p;
    }

    private static JSONObject labels(JSONObject w, JSONObject o) {
        JSONObject l = new JSONObject(true);
        JSONObject ordinary = new JSONObject(true);
        ordinary.put("label", w.getString("want_work"));
        ordinary.put("level", 1);
        l.put("label_ordinary", ordinary);
        return l;
    }

    private static Object invite(Backend.Call c) {
        Store.User u = c.user();
        JSONObject day = ownDay(u, c.integer("oid"));
        JSONObject o = Store.get().find("orders", day.getIntValue("mid"));
        if (!c.has("group_name")) throw new Backend.Fail(422, "请输入分组名称");
        if (!c.has("content")) throw new Backend.Fail(422, "请输入邀请语");
        if (invitesLeft(u) <= 0) throw new Backend.Fail(422, "今天的邀请次数用完了");
        List<Integer> ids = new ArrayList<>();
        for (String list : new String[]{c.str("personnel", ""), c.str("boss", "")}) {
            for (String s : list.split(",")) {
                if (s.trim().isEmpty()) continue;
                int id = Integer.parseInt(s.trim());
                JSONObject w = Store.get().find("workers", id);
                if (!"1".equals(candidate(u, o, day, w).getString("check_status"))) {
                    throw new Backend.Fail(422, w.getString("real_name") + "不可邀请");
                }
                if (!ids.contains(id)) ids.add(id);
            }
        }
        if (ids.isEmpty()) throw new Backend.Fail(422, "请选择至少一位邀请对象");
        JSONObject g = new JSONObject(true);
        g.put("boss_id", u.id());
        g.put("order_id", day.getIntValue("id"));
        g.put("group_name", c.str("group_name"));
        g.put("content", c.str("content"));
        g.put("created_at", now());
        Store.get().insert("invite_groups", g);
        for (int id : ids) {
            JSONObject l = new JSONObject(true);
            l.put("group_id", g.getIntValue("id"));
            l.put("employee_id", id);
            l.put("status", I_WAITING);
            l.put("remark", "");
            Store.get().insert("invite_logs", l);
        }
        c.say("提交成功");
        return null;
    }

    private static JSONObject group(JSONObject g) {
        List<JSONObject> logs = Store.get().where("invite_logs", l -> l.getIntValue("group_id") == g.getIntValue("id"));
        int[] counts = new int[4];
        for (JSONObject l : logs) counts[Math.min(3, l.getIntValue("status"))]++;
        JSONObject out = new JSONObject(true);
        out.put("id", g.getIntValue("id"));
        out.put("group_name", g.getString("group_name"));
        out.put("order_id", g.getIntValue("order_id"));
        out.put("invite_num", logs.size());
        out.put("wait", counts[I_WAITING]);
        out.put("accept", counts[I_ACCEPTED]);
        out.put("refuse", counts[I_REFUSED]);
        out.put("overdue", counts[3]);
        out.put("created_at", (int) LocalDateTime.parse(g.getString("created_at"), STAMP).atZone(ZoneId.systemDefault()).toEpochSecond());
        return out;
    }

    // ------------------------------------------------------------------ reissue salary

    static JSONObject ownAppeal(Store.User u, int id) {
        JSONObject a = Store.get().find("appeals", id);
        if (a.getIntValue("boss_id") != u.id()) throw new Backend.Fail(404, "记录不存在");
        return a;
    }

    private static JSONObject appealOut(JSONObject a) {
        JSONObject w = onDay(a.getIntValue("oid"), a.getIntValue("uid"));
        JSONObject worker = Store.get().find("workers", a.getIntValue("uid"));
        JSONObject o = Store.get().find("orders", a.getIntValue("mid"));
        JSONObject day = Store.get().find("order_days", a.getIntValue("oid"));
        JSONObject site = Store.get().find("work_sites", o.getIntValue("address_id"));
        JSONObject out = new JSONObject(true);
        out.put("appeal_no", a.getString("appeal_no"));
        out.put("appeal_salary", money(a.getDoubleValue("appeal_salary")));
        out.put("created_at", a.getString("created_at"));
        out.put("description", a.getString("description"));
        out.put("employee_info", employeeInfo(worker));
        out.put("fail_content", a.getString("fail_content"));
        out.put("mid", o.getIntValue("id"));
        out.put("name", site.getString("name"));
        out.put("punch_duration", hours(w.getDoubleValue("duration")));
        out.put("punch_salary", money(punchSalary(w)));
        out.put("salary", money(w.getDoubleValue("salary")));
        JSONObject punch = new JSONObject(true);
        punch.put("up", w.getJSONArray("up"));
        punch.put("down", w.getJSONArray("down"));
        out.put("punch_info", punch);
        out.put("real_name", worker.getString("real_name"));
        out.put("review_at", a.getString("review_at"));
        out.put("status", a.getIntValue("status"));
        out.put("time_type", o.getIntValue("time_type"));
        out.put("title", o.getString("title"));
        out.put("type", o.getIntValue("type"));
        out.put("witness_name", a.getString("witness_name"));
        out.put("witness_phone", a.getString("witness_phone"));
        out.put("work_date", day.getString("date"));
        out.put("work_time", String.join("; ", o.getJSONArray("work_time").toJavaList(String.class)));
        return out;
    }

    private static Object dealAppeal(Backend.Call c) {
        Store.User u = c.user();
        JSONObject a = ownAppeal(u, c.integer("appeal_id"));
        if (a.getIntValue("status") != A_PENDING) throw new Backend.Fail(422, "该申请已处理");
        String result = c.str("result");
        if ("pass".equals(result)) {
            double money = a.getDoubleValue("appeal_salary");
            if (u.getDoubleValue("balance") < money) throw new Backend.Fail(422, "账户余额不足，请先充值");
            u.put("balance", round(u.getDoubleValue("balance") - money));
            JSONObject w = onDay(a.getIntValue("oid"), a.getIntValue("uid"));
            w.put("appeal_salary", round(w.getDoubleValue("appeal_salary") + money));
            a.put("status", A_PASSED);
            ledger(u, "补发工资", -money);
            c.say("已同意补发工资");
        } else if ("fail".equals(result)) {
            if (c.str("reason", "").trim().isEmpty()) throw new Backend.Fail(422, "请输入拒绝理由");
            a.put("status", A_REFUSED);
            a.put("fail_content", c.str("reason"));
            c.say("已拒绝");
        } else {
            throw new Backend.Fail(422, "处理结果有误");
        }
        a.put("review_at", now());
        return appealOut(a);
    }

    // ------------------------------------------------------------------ face to face

    static JSONObject recruitingDay(JSONObject o) {
        for (JSONObject d : days(o)) {
            int st = d.getIntValue("status");
            if (st == D_WAITING || st == D_MATCHING) return d;
        }
        return null;
    }

    private static JSONObject faceToFace(JSONObject o, JSONObject d) {
        JSONObject f = new JSONObject(true);
        f.put("id", o.getIntValue("id"));
        f.put("title", o.getString("title"));
        f.put("time_type_int", o.getIntValue("time_type"));
        f.put("work_date", d.getString("date"));
        f.put("work_day", "共" + days(o).size() + "天");
        f.put("work_time", String.join("; ", o.getJSONArray("work_time").toJavaList(String.class)));
        f.put("match_speed", "已匹配" + matched(d.getIntValue("id")) + "/" + o.getIntValue("number") + "人");
        f.put("qrCodeHref", "http://127.0.0.1:" + Backend.HTTP_PORT + "/h5/face_to_face.html?mid=" + o.getIntValue("id")
                + "&oid=" + d.getIntValue("id"));
        return f;
    }

    // ------------------------------------------------------------------ talent pool

    static boolean isTalent(int bossId, int uid) {
        return !Store.get().where("talents", t -> t.getIntValue("boss_id") == bossId && t.getIntValue("user_id") == uid).isEmpty();
    }

    static boolean isBlack(int bossId, int uid) {
        return !Store.get().where("blacklist", t -> t.getIntValue("boss_id") == bossId && t.getIntValue("user_id") == uid).isEmpty();
    }

    private static void addTalent(int bossId, int uid) {
        Store.get().table("blacklist").removeIf(t -> t.getIntValue("boss_id") == bossId && t.getIntValue("user_id") == uid);
        JSONObject row = new JSONObject(true);
        row.put("boss_id", bossId);
        row.put("user_id", uid);
        row.put("created_at", now());
        Store.get().insert("talents", row);
    }

    // ------------------------------------------------------------------ small helpers

    static JSONObject ownOrder(Store.User u, int mid) {
        JSONObject o = Store.get().find("orders", mid);
        if (o.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "订单不存在");
        return o;
    }

    static JSONObject ownDay(Store.User u, int oid) {
        JSONObject d = Store.get().find("order_days", oid);
        if (d.getIntValue("boss_id") != u.id()) throw new Backend.Fail(404, "订单不存在");
        return d;
    }

    static JSONObject orderOf(int oid) {
        return Store.get().find("orders", Store.get().find("order_days", oid).getIntValue("mid"));
    }

    static LocalDateTime startOf(JSONObject o, JSONObject d) {
        String start = shift(o)[0];
        LocalDate date = LocalDate.parse(d.getString("date"));
        return start.isEmpty() ? date.atStartOfDay() : date.atTime(hm(start) / 60, hm(start) % 60);
    }

    static String dateRange(JSONObject o) {
        JSONArray wd = o.getJSONArray("work_date");
        return wd.size() > 1 && !wd.getString(0).equals(wd.getString(1)) ? wd.getString(0) + "~" + wd.getString(1) : wd.getString(0);
    }

    static String payUnit(JSONObject o) {
        if (o.getIntValue("type") == 1) return "小时";
        return o.getIntValue("payment_type") == 3 ? "月" : "天";
    }

    static String dayText(int status) {
        switch (status) {
            case D_UNPAID:
                return "待支付";
            case D_WAITING:
                return "待匹配";
            case D_MATCHING:
                return "匹配中";
            case D_FULL:
                return "待开工";
            case D_WORKING:
                return "上班中";
            case D_TO_SETTLE:
                return "待结算";
            case D_SETTLED:
                return "已完结";
            case D_REFUNDED:
                return "已退款";
            default:
                return "已取消";
        }
    }

    static String genderLimit(int gender) {
        return gender == 1 ? "只限男" : gender == 2 ? "只限女" : "男女不限";
    }

    static String genderText(int gender) {
        return gender == 1 ? "男" : gender == 2 ? "女" : "未知";
    }

    static int age(JSONObject worker) {
        return Period.between(LocalDate.parse(worker.getString("birthday")), LocalDate.now()).getYears();
    }

    static String employeeInfo(JSONObject w) {
        return genderText(w.getIntValue("gender")) + "." + age(w) + "岁";
    }

    /** A label's name from the certification module's tables, or "" when it is not held. */
    static String labelName(String table, int id) {
        for (JSONObject r : Store.get().table(table)) if (r.getIntValue("id") == id) return r.getString("name");
        return "";
    }

    static String jobNames(String ids) {
        if (ids == null || ids.isEmpty()) return "";
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            String n = labelName("job_types", Integer.parseInt(id.trim()));
            if (!n.isEmpty()) names.add(n);
        }
        return String.join(",", names);
    }

    private static JSONArray list(Backend.Call c, String key) {
        Object v = c.params.get(key);
        if (v instanceof JSONArray) return (JSONArray) v;
        JSONArray out = new JSONArray();
        if (v != null && !String.valueOf(v).isEmpty()) out.addAll(Arrays.asList(String.valueOf(v).split(",")));
        return out;
    }

    static <T> List<T> pageOf(List<T> rows, int page) {
        return page(rows, page, PAGE_SIZE);
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** A line of the wallet's ledger. */
    static void ledger(Store.User u, String type, double amount) {
        Wallet.line(u, type, BigDecimal.valueOf(amount));
    }

    static double round(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money as text with two decimals ("409.08"). */
    static String money(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A number as text without a needless ".0" ("20", "20.5"). */
    static String plain(double v) {
        return new BigDecimal(Double.toString(v)).stripTrailingZeros().toPlainString();
    }

    static String hours(double v) {
        return plain(v);
    }

    private Orders() {
    }
}
