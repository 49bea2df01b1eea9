// Stand-in for XXPermissions (not served by Maven Central): only the members this app calls.
package com.hjq.permissions;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the user why the app asks for a permission; shown next to the system prompt.
 */
public final class PermissionDialog {
    private PermissionDialog() {
    }

    public static void show(Context context, String reason) {
        new AlertDialog.Builder(context)
                .setTitle("权限使用说明")
                .setMessage(reason)
                .setPositiveButton("知道了", null)
                .show();
    }
}
