/*
 * Shows a page in an X5 web view and loads it on request. Before loading, the URL gets an http
 * scheme when it has none. For a logged-in user on the app's common host, it also gets the session
 * token and user id as query parameters. Without a network it shows an error view instead, and a
 * retry on that view loads the same URL again. Page script can reach a bridge named "Android" to
 * switch the player between X5 full screen, standard full screen, small window and in-page
 * playback. Back handling goes through canFinish, which steps back in the page history while there
 * is any.
 */
package com.ralretec.employer.base;

import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.web.WebCallback;
import com.ralretec.employer.base.web.WebViewJavaScriptFunction;
import com.ralretec.employer.base.web.X5WebView;
import com.ralretec.employer.network.api.HostManager;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.emptyview.EmptyViewHelper;

public class BaseWebFragment extends BaseFragment {
    /**
     * Bound from the layout by the generated binding class, and set to null again in onDestroy.
     */
    @BindView(R.id.webview)
    protected X5WebView mWebView;

    /**
     * Last URL set, kept so a retry can reload it. loadUrl needs it to be non-null, because a
     * StringBuffer cannot be built from null.
     */
    protected String mUrl;

    private WebCallback mWebCallback;

    public static BaseWebFragment getInstance() {
        return new BaseWebFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.base_fragment_web;
    }

    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        initHardwareAccelerated();
    }

    private void initHardwareAccelerated() {
        try {
            // Build.VERSION.SDK holds the API level as a string, so it is parsed first. The flag
            // is applied to the whole host window, not only to this view.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

            getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

            mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

            /* webview与javascript交互时,添加到webview中的内容是js的api再由com.android.webview接口处理 */
            mWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
                @Override
                public void onJsFunctionCalled(String tag) {

                }

                @JavascriptInterface
                public void onX5ButtonClicked() {
                    enableX5FullscreenFunc();
                }

                @JavascriptInterface
                public void onCustomButtonClicked() {
                    disableX5FullscreenFunc();
                }

                @JavascriptInterface
                public void onLiteWndButtonClicked() {
                    enableLiteWndFunc();
                }

                @JavascriptInterface
                public void onPageVideoClicked() {
                    enablePageVideoFunc();
                }
            }, "Android");
        } catch (Exception e) {
            // A failure is printed and the rest of the setup is skipped, so the bridge is not
            // added if an earlier step throws.
            e.printStackTrace();
        }
    }

    public void setUrl(String url) {
        mUrl = url;
        loadUrl();
    }

    public void loadUrl() {
        // When offline, it shows the network error view and loads nothing. A retry on that view
        // calls this method again.
        if (!NetworkUtils.isConnected()) {
            showNetWorkError();
        } else {
            StringBuffer urlBuffer = new StringBuffer(mUrl);
            if (urlBuffer.indexOf("http") < 0)
                urlBuffer.insert(0, "http://");
            // The session goes only to pages of the app's own server, never to another host.
            if (UserUtil.getInstance().isLogin()
                    && HostManager.getInstance().isOnHost(HostManager.HostEnum.HOST_COMMON, urlBuffer.toString())) {
                if (!urlBuffer.toString().contains("?"))
                    urlBuffer.append("?");
                else if (urlBuffer.lastIndexOf("?") < urlBuffer.length() - 1)
                    urlBuffer.append("&");
                urlBuffer.append("token=").append(UserUtil.getInstance().getToken())
                .append("&id=").append(UserUtil.getInstance().getUser().getId());
            }

            // Logs the stored URL, not the built one that carries the token.
            LogUtil.i(mUrl);
            // Receives the final URL, with any added parameters, before the load starts.
            mWebView.disableLocalJsInterface(urlBuffer.toString());
            mWebView.loadUrl(urlBuffer.toString());
        }
    }

    public void setWebCallback(WebCallback webCallback) {
        mWebCallback = webCallback;
        // If the view is not bound yet, the callback is only kept in the field. The activity
        // therefore calls this from onResume, after binding.
        if (mWebView != null && mWebCallback != null)
            mWebView.setWebCallback(mWebCallback);
    }

    @Override
    public void emptyViewClick(View view, int status) {
        super.emptyViewClick(view, status);
        // Only the two error states retry. Other statuses get just the base handling.
        if (status == EmptyViewHelper.STATUS_NETWORK_ERROR || status == EmptyViewHelper.STATUS_CONNECTION_ERROR) {
            mEmptyViewHelper.hideEmptyView();
            loadUrl();
        }
    }

    public void setInterceptAllUrl(boolean isInterceptAllUrl) {
        if (mWebView != null)
            mWebView.setInterceptAllUrl(isInterceptAllUrl);
    }

    public boolean isInterceptAllUrl() {
        if (mWebView != null)
            return mWebView.isInterceptAllUrl();
        // Reports false once the view is gone.
        return false;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the base class tears down, and the field is cleared so
        // that later null checks see it as gone.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    public boolean canFinish() {
        // Asking steps back as a side effect. A true result means there was nothing left to go
        // back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return false;
        } else
            return true;
    }

    /**
     * 点击x5内核的全屏按钮时,android里的哪个button处理全屏效果
     */
    private void enableX5FullscreenFunc() {

        // Each of the four player methods sends the same three settings with different values.
        // Nothing is sent when the X5 extension is not available.
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 点击x5内核的 非全屏按钮时,android里的哪个button处理非全屏效果
     */
    private void disableX5FullscreenFunc() {

        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 点击x5内核的 小窗播放按钮时，android里的哪个button处理
     */
    private void enableLiteWndFunc() {

        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 点击x5内核的 页面内全屏播放按钮时，android里的哪个button处理
     */
    private void enablePageVideoFunc() { // 页面内
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

}
