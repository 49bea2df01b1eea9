// Stand-in for Luban 1.x (not served by Maven Central): only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Hears one compression; every call comes on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
