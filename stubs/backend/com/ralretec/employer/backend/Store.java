/* Part of the backend stand-in (see Backend): everything the server holds, in memory. */
package com.ralretec.employer.backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    /** An account: its fields are what the app's UserInfo and MyInfoBean read. */
    public static class User extends JSONObject {
        User() {
            super(true);
        }

        public int id() {
            return getIntValue("id");
        }
    }

    private static Store instance = new Store();
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> ids = new LinkedHashMap<>();
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new LinkedHashMap<>();
    /** Settings the server holds (app config, latest version, ...), filled by Seed. */
    public final JSONObject settings = new JSONObject(true);
    /** Uploaded pictures by path ("/files/..."), served as they were sent. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public static synchronized Store get() {
        return instance;
    }

    static synchronized void reset() {
        instance = new Store();
        Seed.fill(instance);
    }

    public User byToken(String token) {
        return tokens.get(token);
    }

    public User byPhone(String phone) {
        for (User u : users) if (phone.equals(u.getString("mobile"))) return u;
        return null;
    }

    public User user(int id) {
        for (User u : users) if (u.id() == id) return u;
        return null;
    }

    public User newUser(String phone) {
        User u = new User();
        u.put("id", nextId("users"));
        u.put("mobile", phone);
        u.put("nick_name", "雇主" + phone.substring(Math.max(0, phone.length() - 4)));
        u.put("head_img", "");
        u.put("balance", 0.0);
        u.put("balance_frost", 0.0);
        u.put("balance_frost_status", 3);
        u.put("has_certification_p", 0);
        u.put("has_certification_c", 0);
        u.put("has_pay_password", 0);
        u.put("has_bind", 0);
        u.put("created_at", now());
        users.add(u);
        return u;
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The time now, as the server writes its timestamps. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public int nextId(String table) {
        int id = ids.getOrDefault(table, 0) + 1;
        ids.put(table, id);
        return id;
    }

    /** Adds a row with a fresh id and returns it. */
    public JSONObject insert(String table, JSONObject row) {
        row.put("id", nextId(table));
        table(table).add(row);
        return row;
    }

    public JSONObject find(String table, int id) {
        for (JSONObject row : table(table)) if (row.getIntValue("id") == id) return row;
        throw new Backend.Fail(404, "记录不存在");
    }

    public List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : table(table)) if (test.test(row)) out.add(row);
        return out;
    }

    /** One page in the shape the app's Pages bean reads. */
    public static JSONObject page(List<JSONObject> rows, int page, int size) {
        JSONObject out = new JSONObject(true);
        int from = Math.max(0, (page - 1) * size);
        out.put("lists", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        out.put("total", rows.size());
        out.put("current_page", page);
        out.put("last_page", Math.max(1, (rows.size() + size - 1) / size));
        out.put("per_page", size);
        return out;
    }

    private Store() {
        // Job seekers (workers) are numbered from 5001, apart from the employers (users): a chat tells its two sides by id.
        ids.put("workers", 5000);
    }
}
