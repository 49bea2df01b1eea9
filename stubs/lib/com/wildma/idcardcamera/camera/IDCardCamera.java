// Stand-in for IDCardCamera (not served by Maven Central): only the members this app calls.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens a camera for an ID card side. The library's own camera screen cannot run here, so the
 * system camera is asked for the shot, with the card side as request code. The library's screen
 * answers with RESULT_CODE and the picture's path under IMAGE_PATH, which getImagePath reads.
 */
public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x11;
    public static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), type);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
