/*
 * Part of the backend stand-in (see Backend): the user's notices ("user_messages"), complaints, the chat
 * history the IM socket keeps (see SocketChat), the customer-service chat ("cs_messages", with
 * agentReplies speaking for the service desk), and the interview invitations sent from a chat (to the
 * positions and interviews the positions module keeps).
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public final class Chat {
    static void seed(Store s) {
        s.table("agencies").add(agency(7001, "赵敏", "众联人力资源有限公司"));
        s.table("agencies").add(agency(7002, "孙浩", "鑫达劳务派遣有限公司"));
    }

    private static JSONObject agency(int uid, String name, String company) {
        JSONObject p = new JSONObject(true);
        p.put("uid", uid);
        p.put("real_name", name);
        p.put("nick_name", name);
        p.put("company_name", company);
        p.put("head_img", "");
        return p;
    }

    /** A notice for this user, as the server writes one when something happens (extra: type, id, mid, status ...). */
    public static JSONObject notify(int userId, String title, String content, JSONObject extra) {
        synchronized (Store.class) {
            JSONObject n = new JSONObject(true);
            n.put("uid", userId);
            n.put("title", title);
            n.put("content", content);
            n.put("created_at", now());
            n.put("status", "1");
            n.put("extra", extra);
            return Store.get().insert("user_messages", n);
        }
    }

    /** The service desk answers this user: stored, and pushed to the user's customer-service socket. */
    public static JSONObject agentReplies(int userId, String text) {
        synchronized (Store.class) {
            JSONObject m = csMessage(userId, "customer", "text", text);
            Sockets.sendCs(userId, m.toJSONString());
            return m;
        }
    }

    /** A position the employer has posted, passed and open, with interviews on these dates (yyyy-MM-dd). */
    public static JSONObject addPosition(int employer, String title, String... meetDates) {
        synchronized (Store.class) {
            JSONObject r = new JSONObject(true);
            r.put("uid", employer);
            r.put("title", title);
            for (JSONObject t : Store.get().table("tags")) {
                if (t.getIntValue("type") == 1 && "普工".equals(t.getString("title"))) r.put("tag_id", t.getIntValue("id"));
            }
            r.put("info", "");
            r.put("expect_salary", "5000-7000");
            r.put("base_salary", "3000");
            r.put("welfare", new JSONArray());
            r.put("file", new JSONArray());
            r.put("province", "广东省");
            r.put("city", "深圳市");
            r.put("area", "宝安区");
            r.put("address", "福永街道");
            r.put("address_info", "1号厂房");
            r.put("meet_date_type", 1);
            r.put("meet_date", String.join(",", meetDates));
            r.put("meet_time", "09:00~18:00");
            r.put("education", 1);
            r.put("gender", 0);
            r.put("status", 2);
            r.put("is_open", 1);
            r.put("created_at", now());
            r.put("refreshed_at", now());
            return Store.get().insert("positions", r);
        }
    }

    /** An open position of this employer that the seeker has not signed up or been invited for yet. */
    static boolean invitable(JSONObject r, int seeker) {
        return r.getIntValue("status") == 2 && r.getIntValue("is_open") == 1 && !Positions.applied(r, seeker);
    }

    /** The position's coming interview days as sessions the invitation picks from (ids kept per position and day). */
    static List<JSONObject> sessions(JSONObject r) {
        List<JSONObject> out = new ArrayList<>();
        for (String day : Positions.meetDays(r)) {
            List<JSONObject> found = Store.get().where("interview_sessions", s -> s.getIntValue("recruitment_id") == r.getIntValue("id")
                    && day.equals(s.getString("meet_date")));
            JSONObject s = found.isEmpty() ? null : found.get(0);
            if (s == null) {
                s = new JSONObject(true);
                s.put("recruitment_id", r.getIntValue("id"));
                s.put("meet_date", day);
                Store.get().insert("interview_sessions", s);
            }
            JSONObject order = new JSONObject(true);
            order.put("id", s.getIntValue("id"));
            order.put("meet_date", day);
            out.add(order);
        }
        return out;
    }

    /** True when the seeker has an interview for one of the employer's positions. */
    static boolean invited(int employer, int seeker) {
        for (JSONObject i : Store.get().where("interviews", i -> i.getIntValue("uid") == seeker)) {
            for (JSONObject r : Store.get().where("positions", r -> r.getIntValue("id") == i.getIntValue("recruitment_id"))) {
                if (r.getIntValue("uid") == employer) return true;
            }
        }
        return false;
    }

    private static JSONObject csMessage(int userId, String sign, String msgType, String content) {
        JSONObject m = new JSONObject(true);
        m.put("uid", userId);
        m.put("msg_source", "customer");
        m.put("sign", sign);
        m.put("from_id", "employer".equals(sign) ? userId : 0);
        m.put("type", msgType);
        m.put("msg_type", msgType);
        m.put("content", content);
        m.put("created_at", now());
        // What the user sends counts as read; the desk's answers wait for the user to read them.
        m.put("is_read", "employer".equals(sign) ? 1 : 0);
        Store.get().insert("cs_messages", m);
        m.put("_id", m.getIntValue("id"));
        return m;
    }

    /** A customer-service message as the app reads it (ImChatRoomMsgBean), without the image bytes. */
    private static JSONObject csBean(JSONObject m) {
        JSONObject out = new JSONObject(true);
        out.putAll(m);
        out.remove("image");
        return out;
    }

    private static List<JSONObject> mine(String table, Store.User u) {
        return Store.get().where(table, r -> r.getIntValue("uid") == u.id());
    }

    private static JSONObject own(String table, Backend.Call c, Store.User u) {
        JSONObject row = Store.get().find(table, c.integer("id"));
        if (row.getIntValue("uid") != u.id()) throw new Backend.Fail(404, "记录不存在");
        return row;
    }

    /** One page of the employer's IM messages, newest first, in the ImChatRoomMsgBean shape. */
    private static JSONObject imLog(Store.User u, int page) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : Store.get().where("im_messages", m -> m.getIntValue("employer") == u.id())) rows.add(roomBean(m));
        Collections.reverse(rows);
        return Store.page(rows, page, 20);
    }

    /** A stored IM message as the chat screen's history reads it (text "1", invitation card "3"). */
    private static JSONObject roomBean(JSONObject m) {
        JSONObject b = new JSONObject(true);
        b.put("_id", m.getIntValue("id"));
        b.put("from_id", m.getIntValue("from"));
        b.put("from", m.getIntValue("from"));
        b.put("sign", m.getString("sign"));
        b.put("msg_source", m.getString("kind"));
        b.put("msg_type", "invite".equals(m.getString("msg_type")) ? "3" : "1");
        b.put("content", m.getString("content"));
        b.put("created_at", m.getString("time"));
        b.put("is_read", m.getIntValue("is_read"));
        return b;
    }

    static void register() {
        // Notices
        Backend.route("GET", "/v1/message/list", c -> {
            Store.User u = c.user();
            List<JSONObject> rows = mine("user_messages", u);
            Collections.reverse(rows);
            JSONObject page = Store.page(rows, c.integer("page", 1), 10);
            page.put("list", page.remove("lists"));
            return page;
        });
        Backend.route("GET", "/v1/message/count", c -> {
            Store.User u = c.user();
            JSONObject out = new JSONObject(true);
            // Unread notices plus the unread chat messages the two chat lists report
            out.put("count", Store.get().where("user_messages", n -> n.getIntValue("uid") == u.id() && !"2".equals(n.getString("status"))).size()
                    + SocketChat.chatList(u.id(), "recruit", 0, "").getIntValue("all_un_read_number")
                    + SocketChat.chatList(u.id(), "medium", 0, "").getIntValue("medium_un_read_number"));
            return out;
        });
        Backend.route("POST", "/v1/message/read", c -> {
            own("user_messages", c, c.user()).put("status", "2");
            return null;
        });
        Backend.route("POST", "/v1/message/delete", c -> {
            Store.get().table("user_messages").remove(own("user_messages", c, c.user()));
            return null;
        });
        Backend.Handler deleteAll = c -> {
            Store.User u = c.user();
            Store.get().table("user_messages").removeIf(n -> n.getIntValue("uid") == u.id());
            return null;
        };
        Backend.route("POST", "/v1/message/clear", deleteAll);
        Backend.route("POST", "/v1/message/delall", deleteAll);

        Backend.route("POST", "/v1/user/complain", c -> {
            Store.User u = c.user();
            String content = c.str("content", "").trim();
            if (content.isEmpty()) throw new Backend.Fail(422, "请输入内容");
            int to = c.integer("to_uid", 0);
            if (SocketChat.peer("medium", to) == null && SocketChat.peer("recruit", to) == null) throw new Backend.Fail(422, "投诉对象不存在");
            JSONObject row = new JSONObject(true);
            row.put("uid", u.id());
            row.put("to_role", c.integer("to_role", 1));
            row.put("to_uid", to);
            row.put("content", content);
            row.put("created_at", now());
            Store.get().insert("complaints", row);
            c.say("投诉已提交");
            return null;
        });

        // Chats with job seekers and agencies (kept by the IM socket)
        Backend.route("GET", "/recruit-msg-logs", c -> {
            Store.User u = c.user();
            int before = c.integer("_id", 0);
            List<JSONObject> all = SocketChat.conversation(u.id(), "recruit", c.integer("user_id"));
            List<JSONObject> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && out.size() < SocketChat.LOG_SIZE; i--) {
                if (before <= 0 || all.get(i).getIntValue("id") < before) out.add(roomBean(all.get(i)));
            }
            return out;
        });
        Backend.route("POST", "/recruit-send-check", c -> {
            Store.User u = c.user();
            boolean wait = SocketChat.waiting(u.id(), c.integer("user_id"));
            JSONObject out = new JSONObject(true);
            out.put("status", wait ? "send_forbid" : "send_ok");
            out.put("msg", wait ? SocketChat.WAIT_TIP : "");
            return out;
        });
        Backend.route("GET", "/chat/index", c -> {
            Store.User u = c.user();
            String kind = "medium".equals(c.str("type", "recruit")) ? "medium" : "recruit";
            return SocketChat.chatList(u.id(), kind, c.integer("start", 0), c.str("real_name", ""));
        });
        Backend.route("GET", "/v1/chat/index", c -> {
            Store.User u = c.user();
            JSONObject out = new JSONObject(true);
            int start = c.integer("start", 0);
            out.put("recruit", SocketChat.chatList(u.id(), "recruit", start, c.str("real_name", "")).getJSONArray("users"));
            out.put("medium", SocketChat.chatList(u.id(), "medium", start, c.str("real_name", "")).getJSONArray("users"));
            return out;
        });
        Backend.route("GET", "/v1/chat/history", c -> imLog(c.user(), c.integer("page", 1)));
        Backend.route("GET", "/v1/im/log", c -> imLog(c.user(), c.integer("page", 1)));
        Backend.route("POST", "/v1/chat/readall", c -> {
            Store.User u = c.user();
            for (JSONObject m : Store.get().where("im_messages", m -> m.getIntValue("employer") == u.id())) {
                if (m.getIntValue("from") != u.id()) m.put("is_read", 1);
            }
            return null;
        });
        Backend.route("POST", "/v1/im/log/delall", c -> {
            Store.User u = c.user();
            Store.get().table("im_messages").removeIf(m -> m.getIntValue("employer") == u.id());
            return null;
        });

        // Interview invitations from the chat
        Backend.route("GET", "/employer/v1/interviews/invite", c -> {
            Store.User u = c.user();
            int seeker = c.integer("uid");
            if (SocketChat.peer("recruit", seeker) == null) throw new Backend.Fail(422, "求职者不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : Store.get().where("positions", r -> r.getIntValue("uid") == u.id() && invitable(r, seeker))) {
                List<JSONObject> orders = sessions(r);
                if (orders.isEmpty()) continue;
                JSONObject p = new JSONObject(true);
                p.put("id", r.getIntValue("id"));
                p.put("title", r.getString("title"));
                p.put("orders", orders);
                out.add(p);
            }
            if (out.isEmpty()) c.say("暂无可邀请面试的职位");
            return out;
        });

        // Customer service
        Backend.route("GET", "/customer-msg-logs", c -> {
            Store.User u = c.user();
            int before = c.integer("_id", 0);
            List<JSONObject> all = mine("cs_messages", u);
            List<JSONObject> out = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0 && out.size() < SocketChat.LOG_SIZE; i--) {
                if (before <= 0 || all.get(i).getIntValue("id") < before) out.add(0, csBean(all.get(i)));
            }
            return out;
        });
        Backend.route("POST", "/customer-msg-send", c -> {
            Store.User u = c.user();
            String type = c.str("msg_type");
            if ("text".equals(type)) {
                String text = c.str("content", "").trim();
                if (text.isEmpty()) throw new Backend.Fail(422, "请输入发送的内容");
                return csMessage(u.id(), "employer", "text", text);
            }
            if (!"image".equals(type) || !(c.params.get("content") instanceof JSONObject)) throw new Backend.Fail(422, "不支持的消息类型");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(((JSONObject) c.params.get("content")).getString("content"));
            } catch (RuntimeException e) {
                throw new Backend.Fail(422, "图片格式错误");
            }
            if (image.length == 0) throw new Backend.Fail(422, "图片格式错误");
            JSONObject m = csMessage(u.id(), "employer", "image", "");
            m.put("image", image);
            m.put("content", "http://127.0.0.1:" + Backend.HTTP_PORT + "/h5/cs-image-" + m.getIntValue("id") + ".jpg");
            return csBean(m);
        });
        Backend.route("POST", "/customer-msg-read", c -> {
            for (JSONObject m : mine("cs_messages", c.user())) m.put("is_read", 1);
            return null;
        });
        Backend.route("POST", "/customer-msg-delete", c -> {
            Store.User u = c.user();
            Store.get().table("cs_messages").removeIf(m -> m.getIntValue("uid") == u.id());
            return null;
        });
    }

    private Chat() {
    }
}
