/*
 * Initializes the Logger library once with the fixed tag in TAG.
 */
package com.ralretec.employer.util;

import com.orhanobut.logger.Logger;

public class LogUtil {
    private static String TAG = "YSB";

    public static void initLogger(){
        Logger.init(TAG);
    }

    public static void d(String msg){
    }

    public static void json(String msg){
    }
    public static void e(String msg){
    }
    public static void i(String msg){
    }
}
