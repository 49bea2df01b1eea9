/*
 * Converts between objects and JSON through one shared Gson instance. Both readers accept either a
 * JSON string or an already-parsed value such as a Map or a List.
 */
package com.ralretec.employer.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 接口数据转对象：json 可以是 JSON 字符串，也可以是已解析的数据（Map、List 等），后者先转回 JSON 再解析
 */
public final class GsonUtil {

    /**
     * Gson instances are thread-safe, so this one serves every call.
     */
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toObject(Object json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        if (json instanceof String) {
            return gson.fromJson((String) json, cls);
        }
        // Other values go through a JsonElement tree, so a parsed Map, for example, can be bound
        // again to cls.
        return gson.fromJson(gson.toJsonTree(json), cls);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(Object json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        // List<cls> is built at runtime, because after erasure List<T>.class cannot carry T.
        TypeToken<?> type = TypeToken.getParameterized(List.class, cls);
        if (json instanceof String) {
            return (List<T>) gson.fromJson((String) json, type.getType());
        }
        return (List<T>) gson.fromJson(gson.toJsonTree(json), type.getType());
    }
}
