/*
 * Wraps runtime permission checks and requests, mostly through XXPermissions. Each request method
 * builds one request for a permission set and passes the caller's OnPermissionCallback to receive
 * the result. The storage, camera and location variants then check the same set with isGranted
 * and, if it is not held, show a PermissionDialog explaining the use. On API 30 and above, storage
 * is requested as MANAGE_EXTERNAL_STORAGE instead of the storage group. The static methods hold no
 * state, and checkLocationPermission reads through the application instance.
 */
package com.ralretec.employer.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.PermissionChecker;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionDialog;
import com.hjq.permissions.XXPermissions;
import com.ralretec.employer.MainApplication;

/**
 * 权限工具类
 */
public class PermissionUtil {

    /**
     * 权限请求回调值
     */
    public static final int REQUEST_CODE_STORAGE = 1;
    public static final int REQUEST_CODE_SMS = 2;
    public static final int REQUEST_CODE_SENSORS = 3;
    public static final int REQUEST_CODE_PHONE = 4;
    public static final int REQUEST_CODE_MICROPHONE = 5;
    public static final int REQUEST_CODE_LOCATION = 6;
    public static final int REQUEST_CODE_CONTACTS = 7;
    public static final int REQUEST_CODE_CAMERA = 8;
    public static final int REQUEST_CODE_CALENDAR = 9;

    public static void showPermissionFailMsg(@StringRes int resId){
        ToastUtil.show(resId);
    }
    public static void goPermissionActivity(Context context){
        // Opens the app's permission settings screen through XXPermissions.
        XXPermissions.startPermissionActivity(context);
    }

    public static boolean checkLocationPermission(){
        // Asks the package manager whether the package named here holds fine location; 0 is
        // PackageManager.PERMISSION_GRANTED. It uses the application instance, so no Activity or
        // Context is needed.
        return MainApplication.getInstance().getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION","com.ralretec.employer")==0;
    }

    /**
     * Requests the storage and location groups together in one request; no explanatory dialog is
     * shown here.
     */
    public static void requestSplashPerission(Activity context, OnPermissionCallback call){
        XXPermissions.with(context)
                .permission(Permission.Group.STORAGE,Permission.Group.LOCATION)
                .request(call);
    }

    public static void requestStoragePermission(final Activity context, final OnPermissionCallback call) {
        boolean isGranted;
        // API 30 is Android 11. From there storage is requested as MANAGE_EXTERNAL_STORAGE, the
        // all-files access permission, instead of the storage group.
        if (android.os.Build.VERSION.SDK_INT < 30) {
            XXPermissions.with(context).permission(Permission.Group.STORAGE).request(call);
            isGranted = XXPermissions.isGranted(context,Permission.Group.STORAGE);
        } else {
            XXPermissions.with(context).permission(new String[]{Permission.MANAGE_EXTERNAL_STORAGE}).request(call);
            isGranted = XXPermissions.isGranted(context,Permission.MANAGE_EXTERNAL_STORAGE);
        }
        // When the set is not held, a PermissionDialog shows the reason text.
        if (!isGranted) {
            PermissionDialog.show(context, "用于使用存储、方便用户选择照片");
        }
    }
    /**
     * Each vararg is an array of permission names, so whole groups such as
     * Permission.Group.LOCATION can be passed directly.
     */
    public static void requestPermission(final Activity context, final OnPermissionCallback call,String[]...permissions) {
        XXPermissions.with(context).permission(permissions).request(call);
    }

    public static void requestCameraPermission(final Activity context, final OnPermissionCallback call) {
        boolean isGranted;
        if (android.os.Build.VERSION.SDK_INT < 30) {
            // Camera is wrapped in a one-element array so it fits the same String[] varargs as the
            // storage group.
            XXPermissions.with(context).permission(Permission.Group.STORAGE,new String[]{Permission.CAMERA}).request(call);
            isGranted = XXPermissions.isGranted(context,Permission.Group.STORAGE,new String[]{Permission.CAMERA});
        } else {
            XXPermissions.with(context).permission(Permission.MANAGE_EXTERNAL_STORAGE,Permission.CAMERA).request(call);
            isGranted = XXPermissions.isGranted(context,Permission.MANAGE_EXTERNAL_STORAGE,Permission.CAMERA);
        }
        if (!isGranted) {
            PermissionDialog.show(context, "用于使用存储、相机，方便用户拍照上传");
        }
    }

    public static void requestCameraLocationPermission(final Activity context, final OnPermissionCallback call) {
        boolean isGranted;
        if (android.os.Build.VERSION.SDK_INT < 30) {
            XXPermissions.with(context)
                    .permission(Permission.Group.STORAGE,new String[]{Permission.CAMERA},Permission.Group.LOCATION)
                    .request(call);
            isGranted = XXPermissions.isGranted(context,Permission.Group.STORAGE,new String[]{Permission.CAMERA},Permission.Group.LOCATION);
        } else {
            // Storage and camera share one array here, with the location group as a second array.
            XXPermissions.with(context)
                    .permission(new String[]{Permission.MANAGE_EXTERNAL_STORAGE,Permission.CAMERA},Permission.Group.LOCATION)
                    .request(call);
            isGranted = XXPermissions.isGranted(context,new String[]{Permission.MANAGE_EXTERNAL_STORAGE,Permission.CAMERA},Permission.Group.LOCATION);
        }
        if (!isGranted) {
            PermissionDialog.show(context, "用于使用存储、相机、获取用户定位，方便用户拍照上传、选择地址");
        }
    }

    /**
     * Location only; the reason dialog is shown if the group is not granted.
     */
    public static void requestLocationPermission(final Activity context,final OnPermissionCallback call) {
        XXPermissions.with(context)
                .permission(Permission.Group.LOCATION)
                .request(call);
        boolean isGranted = XXPermissions.isGranted(context,Permission.Group.LOCATION);
        if (!isGranted) {
            PermissionDialog.show(context, "用于获取用户定位，方便用户获取求职岗位");
        }
    }

    /**
     * Lists each SMS-related permission by name rather than as a group; no dialog is shown.
     */
    public static void requestSmsPermission(final Activity context, final OnPermissionCallback call) {
        XXPermissions.with(context)
                .permission(Permission.SEND_SMS,Permission.RECEIVE_SMS,Permission.READ_SMS,Permission.RECEIVE_WAP_PUSH,Permission.RECEIVE_MMS)
                .request(call);
    }
    public static void requestSensorsPermission(final Activity context, final OnPermissionCallback call) {
        XXPermissions.with(context)
                .permission(Permission.BODY_SENSORS)
                .request(call);
    }
    public static void requestPhonePermission(final Activity context, final OnPermissionCallback call) {
        XXPermissions.with(context)
                .permission(Permission.READ_PHONE_STATE,Permission.CALL_PHONE,Permission.READ_CALL_LOG,Permission.WRITE_CALL_LOG,Permission.ADD_VOICEMAIL,Permission.USE_SIP,Permission.PROCESS_OUTGOING_CALLS)
                .request(call);
    }
    public static void requestMicroPhonePermission(final Activity context,final OnPermissionCallback call) {
        XXPermissions.with(context)
                .permission(Permission.RECORD_AUDIO)
                .request(call);
    }
    public static void requestContactsPermission(final Activity context, final OnPermissionCallback call) {
        XXPermissions.with(context)
                .permission(Permission.Group.CONTACTS)
                .request(call);
    }
    public static void requestCalendarPermission(final Activity context, final OnPermissionCallback call) {
        XXPermissions.with(context)
                .permission(Permission.Group.CALENDAR)
                .request(call);
    }

    /**
     * 判断是否有某项权限
     *
     * @param string_permission 权限
     * @return true：有权限；false：无权限
     */
    public static boolean checkPermissionGranted(Context context, String string_permission) {
        // Runtime permissions exist from API 23 (Android 6.0). Below that, permissions are granted
        // at install time, so true is returned.
        if(android.os.Build.VERSION.SDK_INT < 23){//6.0才用动态权限

            return true;
        }
        int request_code;
        if (Integer.valueOf(Build.VERSION.SDK) >= 23) {
            request_code = context.checkSelfPermission(string_permission);//6.0才用动态权限
        } else {
            request_code = PermissionChecker.checkSelfPermission(context, string_permission);
        }
        // Only PERMISSION_GRANTED counts; any other result returns false.
        if (request_code == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

}
