// Stand-in for XXPermissions (not served by Maven Central): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all permissions are held; all tells whether every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** These permissions are missing; never means the system will not ask the user again. */
    void onDenied(List<String> permissions, boolean never);
}
