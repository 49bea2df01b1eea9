/*
 * Pulls values out of an org.json object by a path of keys, and binds JSON text to classes with
 * fastjson; it also reads a text asset. Keys are given innermost first: keys[0] names the value
 * wanted and the last key names the outermost object. Arrays, strings and ints allow up to four
 * levels, and objects allow three. Each path method catches its exceptions, prints the stack trace
 * and returns null, or 0 for ints.
 */
package com.ralretec.employer.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONObject;

public class ParserUtils {
    /**
     * Returns null when fewer than index+1 keys are given, and callers use that null to choose how
     * deep to descend. Example: keys ("list","data") give key0 "list", key1 "data" and key2 null.
     */
    public static String getValue(int index, String... keys){
        return keys.length > index ? keys[index] : null;
    }
    /**
     * Example: parseArray(json, Item.class, "list", "data") reads json.data.list, and keys past
     * the fourth are ignored. The chosen node is turned back into text and parsed again by
     * fastjson. A missing level throws and yields null.
     */
    public static <T> List<T> parseArray(JSONObject json, Class<T> clazz, String... keys){
        String key3 = getValue(3,keys), key2 = getValue(2,keys), key1 = getValue(1,keys), key0 = getValue(0,keys);
        try {
            return  JSON.parseArray((key3 != null ? json
                    .getJSONObject(key3)
                    .getJSONObject(key2)
                    .getJSONObject(key1)
                    .getJSONArray(key0) :
                    key2 != null ? json
                            .getJSONObject(key2)
                            .getJSONObject(key1)
                            .getJSONArray(key0) :
                            key1 != null ? json
                                    .getJSONObject(key1)
                                    .getJSONArray(key0) :
                                    key0 != null ? json.
                                            getJSONArray(key0):json).toString(),clazz);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * With no keys, the whole object is bound, as receivceMsg does. With keys, the innermost one
     * must name an object, not a plain value.
     */
    public static <T> T parseObject(JSONObject json, Class<T> clazz, String... keys){
        String key2 = getValue(2,keys), key1 = getValue(1,keys), key0 = getValue(0,keys);
        try {
            return  JSON.parseObject((key2 != null ? json
                            .getJSONObject(key2)
                            .getJSONObject(key1)
                            .getJSONObject(key0) :
                            key1 != null ? json
                                    .getJSONObject(key1)
                                    .getJSONObject(key0) :
                                    key0 != null ? json.
                                            getJSONObject(key0):json).toString(),clazz);
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing key at any level makes getJSONObject or getString throw, so the result stays null.
     */
    public static String getJsonStringValue(JSONObject json, String... keys){
        String key3 = getValue(3,keys), key2 = getValue(2,keys), key1 = getValue(1,keys), key0 = getValue(0,keys), value = null;
        try {
            value = key3 != null ? json
                    .getJSONObject(key3)
                    .getJSONObject(key2)
                    .getJSONObject(key1)
                    .getString(key0) :
                    key2 != null ? json
                            .getJSONObject(key2)
                            .getJSONObject(key1)
                            .getString(key0) :
                            key1 != null ? json
                                    .getJSONObject(key1)
                                    .getString(key0) :
                                    json.getString(key0);
        } catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }
    /**
     * optInt gives 0 for a missing or non-numeric last key. A missing outer level throws, which
     * also leaves 0, so a result of 0 cannot be told apart from a real zero.
     */
    public static int getJsonintValue(JSONObject json, String... keys){
        String key3 = getValue(3,keys), key2 = getValue(2,keys), key1 = getValue(1,keys), key0 = getValue(0,keys);
        int value = 0;
        try {
            value= key3 != null ? json
                    .getJSONObject(key3)
                    .getJSONObject(key2)
                    .getJSONObject(key1)
                    .optInt(key0) :
                    key2 != null ? json
                            .getJSONObject(key2)
                            .getJSONObject(key1)
                            .optInt(key0) :
                            key1 != null ? json
                                    .getJSONObject(key1)
                                    .optInt(key0) :
                                    json.optInt(key0);
        } catch (Exception e){
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads the asset line by line in the platform default charset and appends "\n" after each
     * line. Line endings therefore become \n, and a non-empty result always ends with one. Returns
     * null if opening or reading fails. The reader is closed in finally either way.
     */
    public static String getAssetsText(Context context, String file) {
        BufferedReader reader = null;
        String result = null;
        try {
            StringBuffer s = new StringBuffer();
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file)));
            String line;
            while ((line = reader.readLine()) != null) {
                s.append(line).append("\n");
            }
            result = s.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }
}
