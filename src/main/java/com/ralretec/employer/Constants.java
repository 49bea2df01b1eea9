/*
 * Builds the app's storage paths once, when the class loads, under an employer folder on external
 * storage; updateFilePath ends in a separator so a file name can be appended directly, while
 * imgFilePath does not.
 */
package com.ralretec.employer;

import android.os.Environment;

import java.io.File;

/**
 * 全局常量：SharedPreferences 的键和文件目录
 */
public final class Constants {
    public static final String ROOT_DIR_NAME = "employer";
    public static final String PHONE = "PHONE";
    public static final String PURCHASEDETAIL = "PURCHASEDETAIL";
    public static final String updateFilePath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + ROOT_DIR_NAME + File.separator + "download" + File.separator;
    public static final String imgFilePath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + ROOT_DIR_NAME + File.separator + "image";

    private Constants() {
    }
}
