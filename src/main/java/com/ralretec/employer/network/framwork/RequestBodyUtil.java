/*
 * Turns a Map or a bean into the three shapes Retrofit calls take. A bean is first written to JSON
 * by Gson and read back as a map; the query map and the form body both build on that map. The JSON
 * body serializes the object directly with Gson.
 */
package com.ralretec.employer.network.framwork;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 把参数（Map 或 bean）编码成 Retrofit 需要的形式：查询参数表、JSON 请求体或表单请求体。
 */
public final class RequestBodyUtil {

    /**
     * Sent as the Content-Type of every body built by createMapRequestBody.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * bean 按字段名序列化，和 Gson 解析返回数据时的字段名一致
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private RequestBodyUtil() {
    }

    /**
     * 查询参数表：bean 按 JSON 字段展开，值为 null 的项去掉（@QueryMap 不接受 null）。
     */
    public static Map<String, Object> createMapParams(Object param) {
        Map<String, Object> map = new HashMap<>();
        if (param == null) {
            return map;
        }
        // A bean goes Gson to JSON text to fastjson JSONObject, which is itself a Map. Any other
        // Map is used as given, and each key is turned into a string with String.valueOf.
        Map<?, ?> source = param instanceof Map ? (Map<?, ?>) param : JSON.parseObject(GSON.toJson(param));
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return map;
    }

    public static RequestBody createMapRequestBody(Object param) {
        // A null param is sent as the JSON text {}.
        return RequestBody.create(JSON_TYPE, GSON.toJson(param == null ? new HashMap<>() : param));
    }

    /**
     * 表单请求体：嵌套的值（列表、对象）以 JSON 文本发送。
     */
    public static RequestBody createFormRequestBody(Object param) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : createMapParams(param).entrySet()) {
            Object value = entry.getValue();
            // Strings, numbers and booleans go as their plain text, so 3 becomes "3". Anything
            // else goes as JSON, so a list [1,2] becomes "[1,2]".
            boolean plain = value instanceof CharSequence || value instanceof Number || value instanceof Boolean;
            builder.add(entry.getKey(), plain ? String.valueOf(value) : GSON.toJson(value));
        }
        return builder.build();
    }
}
