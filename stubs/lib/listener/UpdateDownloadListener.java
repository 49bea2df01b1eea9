// Stand-in for UpdateAppUtils 2.x (not served by Maven Central): only the members this app calls.
package listener;

/** Hears the APK download; every call comes on the main thread. */
public interface UpdateDownloadListener {
    void onStart();

    /** @param progress percent, 0 to 100 */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
