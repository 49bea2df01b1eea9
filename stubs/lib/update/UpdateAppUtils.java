// Stand-in for UpdateAppUtils 2.x (not served by Maven Central): only the members this app calls.
package update;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import listener.OnBtnClickListener;
import listener.UpdateDownloadListener;
import model.UpdateConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One update prompt. update() opens UpdateAppActivity, which shows the title and content in a
 * dialog with an update button, a cancel button (unless the update is forced) and, when
 * configured, a copy-link button. The update button downloads the APK to apkSavePath/apkSaveName.apk
 * and then starts the system installer with it.
 */
public class UpdateAppUtils {
    /** The prompt UpdateAppActivity shows. */
    static UpdateAppUtils current;

    String apkUrl;
    String updateTitle;
    String updateContent;
    UpdateConfig updateConfig = new UpdateConfig();
    OnBtnClickListener cancelBtnClickListener;
    OnBtnClickListener copyBtnClickListener;
    UpdateDownloadListener updateDownloadListener;

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils getInstance() {
        // Returns a new object on each call, unlike the library, whose getInstance hands back one
        // shared instance; here only the prompt of the latest update() call is shown, through
        // current.
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        this.cancelBtnClickListener = listener;
        return this;
    }

    public UpdateAppUtils setCopyBtnClickListener(OnBtnClickListener listener) {
        this.copyBtnClickListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.updateDownloadListener = listener;
        return this;
    }

    public void update() {
        current = this;
        Context app = ActivityThread.currentApplication();
        Intent intent = new Intent(app, UpdateAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    File apkFile() {
        return new File(updateConfig.getApkSavePath(), updateConfig.getApkSaveName() + ".apk");
    }

    /** Downloads the APK; progress is the listener's and the extra one's, both on the main thread. */
    void download(final UpdateDownloadListener progress) {
        final Handler main = new Handler(Looper.getMainLooper());
        final File target = apkFile();
        notifyStart(progress);
        // The request starts at once, with no download notification, unlike the library, which can
        // show download progress in a notification using the configured icon.
        new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyError(progress, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    File dir = target.getParentFile();
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDownload(progress, percent);
                                        }
                                    });
                                }
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyFinish(progress);
                            install(target);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyError(progress, e);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Hands the saved APK to the system installer, through the app's FileProvider. */
    private static void install(File apk) {
        Context app = ActivityThread.currentApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }

    private void notifyStart(UpdateDownloadListener progress) {
        progress.onStart();
        if (updateDownloadListener != null) updateDownloadListener.onStart();
    }

    private void notifyDownload(UpdateDownloadListener progress, int percent) {
        progress.onDownload(percent);
        if (updateDownloadListener != null) updateDownloadListener.onDownload(percent);
    }

    private void notifyFinish(UpdateDownloadListener progress) {
        progress.onFinish();
        if (updateDownloadListener != null) updateDownloadListener.onFinish();
    }

    private void notifyError(UpdateDownloadListener progress, Throwable e) {
        progress.onError(e);
        if (updateDownloadListener != null) updateDownloadListener.onError(e);
    }
}
