package com.ralretec.employer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ralretec.employer.Constants;

import java.util.Map;

/**
 * Static helpers over one private preferences file named SP_NAME.
 */
public class SharePreferenceUtil {

    /**
     * 保存在手机里面的文件名
     */
    private static final String SP_NAME = Constants.ROOT_DIR_NAME + "_ut_sp";

    private SharePreferenceUtil() {

    }

    /**
     * Get SharePreferences instance.
     *
     * @param context Context
     * @return SharedPreferences
     */
    public static SharedPreferences getSharePreference(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Cache data given as 'key' - 'value' pairs. A single key argument
     * removes that key instead. <br>
     * <p>
     * <b>Always remember to write the name of data before the value.</b>
     *
     * @param context Context
     * @param params  The parameters include the pair of 'key' - 'value'.
     * @return boolean true for success, false for failure.
     */
    public static boolean cache(Context context, Object... params) {
        if (params.length <= 0)
            return false;

        Editor editor = getSharePreference(context).edit();
        if (params.length == 1) {
            if (params[0] instanceof String) {
                editor.remove((String) params[0]);
                return editor.commit();
            }
            return false;
        }
        for (int i = 0, len = params.length; i < len; i += 2) {
            // A pair whose key is not a String is skipped silently.
            if (params[i] instanceof String) {
                cacheObject((String) params[i], editor, params[i + 1]);
            }
        }

        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public static String getString(Context context, String key, String def_value) {
        return getSharePreference(context).getString(key, def_value);
    }

    public static int getInt(Context context, String key, int def_value) {
        return getSharePreference(context).getInt(key, def_value);
    }

    public static Map<String, ?> getAll(Context context) {
        return getSharePreference(context).getAll();
    }

    /**
     * Types other than the five listed are stored as toString text. A null value removes
     * the key, and that includes saveString with a null val.
     */
    public static void cacheObject(String key, Editor editor, Object o) {
        if (o instanceof Integer) {
            editor.putInt(key, (Integer) o);
        } else if (o instanceof String) {
            editor.putString(key, (String) o);
        } else if (o instanceof Float) {
            editor.putFloat(key, (Float) o);
        } else if (o instanceof Long) {
            editor.putLong(key, (Long) o);
        } else if (o instanceof Boolean) {
            editor.putBoolean(key, (Boolean) o);
        } else {
            editor.putString(key, o == null ? null : o.toString());
        }
    }


    public static void saveString(Context context, String key, String val) {
        cache(context, key, val);
    }

    public static void saveInt(Context context, String key, int val) {
        // val is boxed to Integer, so it goes through putInt.
        cache(context, key, val);
    }

}
