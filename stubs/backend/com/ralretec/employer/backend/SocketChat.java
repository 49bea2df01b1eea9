/*
 * Part of the backend stand-in (see Backend): what the socket servers do with a client's message.
 * The IM socket relays chats between employers and the job seekers ("employee") and agencies ("medium")
 * the stand-in holds; those have no app here, so seekerSays / agencySays speak for them as their apps would.
 * It keeps every chat in the "im_messages" table, which the REST side (Chat) also reads.
 */
package com.ralretec.employer.backend;

import static com.ralretec.employer.backend.Store.now;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SocketChat {
    /** Chat-list page size, as the app's chat lists page. */
    static final int LIST_SIZE = 7;
    /** History page size. */
    static final int LOG_SIZE = 20;
    static final String WAIT_TIP = "对方回复后才能继续发送";

    static void onMessage(String server, WebSocket conn, Map<String, Object> client, String message) {
        if (!"im".equals(server)) return;
        Store.User employer;
        JSONObject in;
        try {
            employer = Store.get().user(Integer.parseInt(String.valueOf(client.get("uid"))));
            in = JSON.parseObject(message);
        } catch (RuntimeException e) {
            return;
        }
        if (employer == null || in == null) return;
        String type = in.getString("msg_type");
        String kind = "medium".equals(in.getString("to_sign")) || "medium".equals(in.getString("msg_source")) ? "medium" : "recruit";
        JSONObject content = in.get("content") instanceof JSONObject ? in.getJSONObject("content") : new JSONObject();
        if ("chat_list".equals(type)) {
            conn.send(response(chatList(employer.id(), kind, content.getIntValue("start"), content.getString("real_name"))));
            return;
        }
        int peer = in.getIntValue("to");
        if (peer(kind, peer) == null) return;
        if ("text".equals(type)) {
            conn.send(response(send(employer.id(), kind, peer, in.getString("content"), in.getIntValue("order_id"))));
        } else if ("read".equals(type)) {
            for (JSONObject m : conversation(employer.id(), kind, peer)) {
                if (m.getIntValue("from") == peer) m.put("is_read", 1);
            }
        } else if ("invite".equals(type)) {
            invite(employer.id(), peer, content.getIntValue("id"));
        } else if ("chat_log".equals(type) && "medium".equals(kind)) {
            List<JSONObject> all = conversation(employer.id(), kind, peer);
            Collections.reverse(all);
            JSONArray page = new JSONArray();
            int start = content.getIntValue("start");
            for (int i = start; i < Math.min(all.size(), start + LOG_SIZE); i++) page.add(chatBean(all.get(i)));
            JSONObject out = new JSONObject(true);
            out.put("type", "response");
            out.put("content", page);
            conn.send(out.toJSONString());
        }
    }

    /** The employer's text to a seeker or agency: stored and answered with a "reply" (or "grey" when refused). */
    private static JSONObject send(int employer, String kind, int peer, String text, int orderId) {
        JSONObject out = new JSONObject(true);
        if (text == null || text.trim().isEmpty()) {
            out.put("msg_type", "grey");
            out.put("uid", peer);
            out.put("msg", "请输入发送的内容");
            return out;
        }
        if ("recruit".equals(kind) && waiting(employer, peer)) {
            out.put("msg_type", "grey");
            out.put("uid", peer);
            out.put("msg", WAIT_TIP);
            return out;
        }
        JSONObject m = store(employer, kind, peer, employer, "text", text);
        m.put("order_id", orderId);
        out.put("msg_type", "reply");
        out.put("to", peer);
        // Until a job seeker has answered, the employer's opening message is the only one allowed.
        out.put("content", "recruit".equals(kind) && waiting(employer, peer) ? "wait_reply" : "reply_ok");
        return out;
    }

    /** True when the employer has opened a chat with this seeker and the seeker has not written yet. */
    static boolean waiting(int employer, int seeker) {
        boolean sent = false;
        for (JSONObject m : conversation(employer, "recruit", seeker)) {
            if (m.getIntValue("from") == seeker) return false;
            if ("text".equals(m.getString("msg_type"))) sent = true;
        }
        return sent;
    }

    /** An interview invitation for one of the employer's interview sessions, sent from the chat. */
    private static void invite(int employer, int seeker, int sessionId) {
        for (JSONObject s : Store.get().where("interview_sessions", s -> s.getIntValue("id") == sessionId)) {
            JSONObject r = Store.get().find("positions", s.getIntValue("recruitment_id"));
            if (r.getIntValue("uid") != employer || !Chat.invitable(r, seeker)) return;
            Positions.signUp(r, seeker, s.getString("meet_date"));
            JSONObject info = Positions.info(r);
            JSONObject card = new JSONObject(true);
            card.put("title", info.getString("title"));
            card.put("min_expect_salary", info.getString("min_expect_salary"));
            card.put("max_expect_salary", info.getString("max_expect_salary"));
            card.put("address_info", info.getString("city") + info.getString("area") + info.getString("address") + info.getString("address_info"));
            card.put("meet_date", s.getString("meet_date"));
            card.put("start_time", info.getString("start_time"));
            card.put("end_time", info.getString("end_time"));
            store(employer, "recruit", seeker, employer, "invite", card.toJSONString());
        }
    }

    /** A job seeker writes to an employer, as the job seeker's app would; the employer's open chats get it live. */
    public static JSONObject seekerSays(int seeker, int employer, String text) {
        synchronized (Store.class) {
            if (peer("recruit", seeker) == null) throw new IllegalArgumentException("no job seeker " + seeker);
            JSONObject m = store(employer, "recruit", seeker, seeker, "text", text);
            JSONObject out = new JSONObject(true);
            out.put("type", "message");
            // The seeker's answer lifts the wait on the employer's side.
            out.put("status", "send_un_forbid");
            JSONObject content = chatBean(m);
            content.put("sign", "employee");
            content.put("created_at", m.getString("time"));
            out.put("content", content);
            Sockets.sendIm(employer, out.toJSONString());
            return m;
        }
    }

    /** An agency writes to an employer, as the agency's app would. */
    public static JSONObject agencySays(int agency, int employer, String text) {
        synchronized (Store.class) {
            if (peer("medium", agency) == null) throw new IllegalArgumentException("no agency " + agency);
            JSONObject m = store(employer, "medium", agency, agency, "text", text);
            Sockets.sendIm(employer, response(chatBean(m)));
            return m;
        }
    }

    static JSONObject store(int employer, String kind, int peer, int from, String msgType, String content) {
        JSONObject m = new JSONObject(true);
        m.put("kind", kind);
        m.put("employer", employer);
        m.put("peer", peer);
        m.put("from", from);
        m.put("sign", from == employer ? "employer" : "recruit".equals(kind) ? "employee" : "medium");
        m.put("msg_type", msgType);
        m.put("content", content);
        m.put("time", now());
        m.put("is_read", 0);
        return Store.get().insert("im_messages", m);
    }

    /** One conversation, oldest first. */
    static List<JSONObject> conversation(int employer, String kind, int peer) {
        return Store.get().where("im_messages", m -> m.getIntValue("employer") == employer
                && kind.equals(m.getString("kind")) && m.getIntValue("peer") == peer);
    }

    /** The seeker ("recruit", by id) or agency ("medium", by uid) with this uid, or null. */
    static JSONObject peer(String kind, int uid) {
        for (JSONObject p : Store.get().table("recruit".equals(kind) ? "workers" : "agencies")) {
            if (p.getIntValue("recruit".equals(kind) ? "id" : "uid") == uid) return p;
        }
        return null;
    }

    /** The message in the ImChatBean shape the app reads from the socket. */
    static JSONObject chatBean(JSONObject m) {
        JSONObject b = new JSONObject(true);
        b.put("_id", m.getIntValue("id"));
        b.put("msg_source", m.getString("kind"));
        b.put("msg_type", m.getString("msg_type"));
        b.put("from", m.getIntValue("from"));
        b.put("to", m.getIntValue("from") == m.getIntValue("employer") ? m.getIntValue("peer") : m.getIntValue("employer"));
        b.put("content", m.getString("content"));
        b.put("time", m.getString("time"));
        return b;
    }

    /** The employer's chats of one kind, newest first, in the PositionMsgBean shape, with the unread total. */
    static JSONObject chatList(int employer, String kind, int start, String realName) {
        Map<Integer, JSONObject> last = new LinkedHashMap<>();
        Map<Integer, Integer> unread = new LinkedHashMap<>();
        int allUnread = 0;
        for (JSONObject m : Store.get().where("im_messages", m -> m.getIntValue("employer") == employer && kind.equals(m.getString("kind")))) {
            int peer = m.getIntValue("peer");
            last.remove(peer);
            last.put(peer, m);
            if (m.getIntValue("from") == peer && m.getIntValue("is_read") == 0) {
                unread.merge(peer, 1, Integer::sum);
                allUnread++;
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : last.values()) {
            int uid = m.getIntValue("peer");
            JSONObject p = peer(kind, uid);
            if (p == null || realName != null && !realName.isEmpty() && !p.getString("real_name").contains(realName)) continue;
            JSONObject row = new JSONObject(true);
            row.put("id", uid);
            row.put("head_img", p.getString("head_img"));
            row.put("nick_name", p.getString("recruit".equals(kind) ? "real_name" : "nick_name"));
            row.put("real_name", p.getString("real_name"));
            if ("recruit".equals(kind)) {
                row.put("user_info", p.getString("real_name") + " " + Places.genderText(p.getIntValue("gender")) + " " + Places.age(p) + "岁");
                row.put("tag_name_str", p.getString("want_work"));
                row.put("interviews_status_str", Chat.invited(employer, uid) ? "已邀请面试" : "未邀请面试");
            } else {
                row.put("user_info", p.getString("real_name") + " " + p.getString("company_name"));
                row.put("tag_name_str", "");
                row.put("interviews_status_str", "");
            }
            row.put("un_read_number", unread.getOrDefault(uid, 0));
            JSONObject reply = new JSONObject(true);
            reply.put("msg", "invite".equals(m.getString("msg_type")) ? "[面试邀请]" : m.getString("content"));
            reply.put("time", m.getString("time"));
            row.put("last_reply_info", reply);
            rows.add(row);
        }
        Collections.reverse(rows);
        JSONObject out = new JSONObject(true);
        out.put("msg_type", "chat_list");
        out.put("msg_source", kind);
        out.put("recruit".equals(kind) ? "all_un_read_number" : "medium_un_read_number", allUnread);
        out.put("users", new ArrayList<>(rows.subList(Math.min(start, rows.size()), Math.min(start + LIST_SIZE, rows.size()))));
        return out;
    }

    static String response(JSONObject content) {
        JSONObject out = new JSONObject(true);
        out.put("type", "response");
        out.put("content", content);
        return out.toJSONString();
    }


    private SocketChat() {
    }
}
