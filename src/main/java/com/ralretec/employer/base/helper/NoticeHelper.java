/*
 * Sends a tapped link to one of two places: the notices list through an ARouter path, or the
 * in-app web view with the given title and URL.
 */
package com.ralretec.employer.base.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.base.arouter.RouterConstants;

/**
 * 发现页里点到的链接：默认页为通知列表，其余链接在网页里打开
 */
public final class NoticeHelper {

    private NoticeHelper() {
    }

    public static void openDefaultPage() {
        ARouter.getInstance().build(RouterConstants.Path.xiaoxi).navigation();
    }

    public static void openWeb(String title, String url) {
        IntentManager.intentToWebView(title, url);
    }
}
