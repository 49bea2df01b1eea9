// Stand-in for BGAPhotoPicker 1.2.x (not served by Maven Central): only the members this app calls.
package cn.bingoogolapple.photopicker.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Builds camera intents whose shot is written to a new file in the camera directory. */
public class BGAPhotoHelper {
    private final File cameraFileDir;
    private String cameraFilePath;

    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
    }

    /**
     * The shot goes to a new file, shared with the camera app through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public Intent getTakePhotoIntent(Activity activity) throws IOException {
        if (!cameraFileDir.exists() && !cameraFileDir.mkdirs()) {
            throw new IOException("cannot create " + cameraFileDir);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File captureFile = new File(cameraFileDir, name);
        if (!captureFile.exists() && !captureFile.createNewFile()) {
            throw new IOException("cannot create " + captureFile);
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cameraFilePath = captureFile.getAbsolutePath();
        return intent;
    }

    public String getCameraFilePath() {
        return cameraFilePath;
    }

    /** Only a crop request sets a crop file, and this app makes none. */
    public String getCropFilePath() {
        return null;
    }
}
