/*
 * Reads single values out of a JSON object string, and turns a Map into JSON with one Gson, both
 * through a lazily made shared instance.
 */
package com.ralretec.employer.util;

import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {
    static JsonUtil jsonUtil;
    /**
     * Set only inside getInstance, so it stays null until that method has run once.
     */
    private static Gson gson;

    public static synchronized JsonUtil getInstance() {
        if (jsonUtil == null) {
            jsonUtil = new JsonUtil();
            gson = new Gson();
        }

        return jsonUtil;
    }

    /**
     * Parses the whole string on every call and returns the value under key. It returns the given
     * ret when the text is not a JSON object, the key is missing, or the value cannot become an
     * int; a numeric string such as "42" is accepted. The other getters follow the same rule.
     */
    public int getIntByKey(String result, String key, int ret) {
        try {
            JSONObject object = new JSONObject(result);
            ret = object.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public double getDoubleByKey(String result, String key, double ret) {
        try {
            JSONObject object = new JSONObject(result);
            ret = object.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public long getLongByKey(String result, String key, long ret) {
        try {
            JSONObject object = new JSONObject(result);
            ret = object.getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String getStrByKey(String result, String key, String ret) {
        try {
            JSONObject object = new JSONObject(result);
            ret = object.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public String mapToJson(Map map) {
        // Returns "" for a null map, or if gson does not exist yet.
        if (map != null && gson != null) {
            return gson.toJson(map);
        }
        return "";
    }


}
