/*
 * Wraps one parsed page: a total, three alternative list slots, and several int counters that stay
 * 0 when the response omits them. fromJson is the entry point. It turns the input into JSON text
 * and binds T to the given class, so list elements come out as that type.
 */
package com.ralretec.employer.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * 分页数据。列表按接口不同放在 data、list 或 lists 中；人才库列表另带各类关系的数量。
 */
public class Pages<T> {

    private int total;
    private List<T> data;
    private List<T> list;
    private List<T> lists;

    private int max;
    private int talent;
    private int talent_max;
    private int blacklist;
    private int boss;
    private int black_boss;

    /**
     * json 为接口返回的 data（JSON 文本或已解析的对象），列表元素按 cls 解析；json 为 null 时返回 null。
     */
    public static <T> Pages<T> fromJson(Object json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        // A String is used as-is, because toJSONString would wrap it in quotes into a JSON string
        // literal that cannot bind to Pages. Other objects, such as an already parsed JSONObject,
        // are serialized back to text first.
        String text = json instanceof String ? (String) json : JSON.toJSONString(json);
        // Passing cls to the TypeReference fills in T, which erasure would lose, so elements
        // become cls instances. For example, fromJson("{\"total\":3,\"list\":[...]}", Foo.class)
        // yields total 3, a list of Foo, null data and lists, and zero counters. Malformed text
        // makes fastjson throw.
        return JSON.parseObject(text, new TypeReference<Pages<T>>(cls) {
        });
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getLists() {
        return lists;
    }

    public void setLists(List<T> lists) {
        this.lists = lists;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getTalent() {
        return talent;
    }

    public void setTalent(int talent) {
        this.talent = talent;
    }

    public int getTalent_max() {
        return talent_max;
    }

    public void setTalent_max(int talent_max) {
        this.talent_max = talent_max;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public int getBoss() {
        return boss;
    }

    public void setBoss(int boss) {
        this.boss = boss;
    }

    public int getBlack_boss() {
        return black_boss;
    }

    public void setBlack_boss(int black_boss) {
        this.black_boss = black_boss;
    }
}
