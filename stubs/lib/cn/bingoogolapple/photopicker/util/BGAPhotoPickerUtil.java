// Stand-in for BGAPhotoPicker 1.2.x (not served by Maven Central): only the members this app calls.
package cn.bingoogolapple.photopicker.util;

import android.app.ActivityThread;
import android.widget.Toast;

public class BGAPhotoPickerUtil {

    /** Shows the string as a short toast, with the application as context. */
    public static void show(int resId) {
        Toast.makeText(ActivityThread.currentApplication(), resId, Toast.LENGTH_SHORT).show();
    }
}
