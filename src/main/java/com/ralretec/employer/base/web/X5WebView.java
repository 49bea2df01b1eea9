/*
 * A WebView built on the X5 SDK, with a fixed configuration, a thin progress bar and its own
 * client, chrome client and download listener. The clients report events by posting messages to
 * mHandler on the main looper, and the handler forwards each one to the WebCallback set through
 * setWebCallback, so callers get network state, page titles and redirect URLs on the main thread.
 * The chrome client also moves the progress bar and swaps a full-screen custom view in and out.
 * destroy() drops the callback, handler and progress bar, calls finish() on the clients and
 * listener, and clears cookies before the SDK's own destroy.
 */
package com.ralretec.employer.base.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.ralretec.employer.R;
import com.ralretec.employer.util.LogUtil;

public class X5WebView extends WebView {
    private BaseWebViewClient mWebViewClient;
    private BaseWebChromeClient mWebChromeClient;
    private WebDownloadListener mDownloadListener;
    private ProgressView mProgressview;
    private WebCallback mWebCallback;
    private Context mContext;
    /**
     * Bound to the main looper, so messages posted from any thread reach mWebCallback on the UI
     * thread; each case checks mWebCallback first, so messages that arrive before setWebCallback
     * or after destroy are dropped silently.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WebNetType.SUCCESS:
                    if (mWebCallback != null) {
                        mWebCallback.connectiveState(WebNetType.SUCCESS);
                    }
                    break;
                case WebNetType.TIMEOUT:
                    if (mWebCallback != null) {
                        mWebCallback.connectiveState(WebNetType.TIMEOUT);
                    }
                    break;
                case WebNetType.NET_ERROR:
                    if (mWebCallback != null) {
                        mWebCallback.connectiveState(WebNetType.NET_ERROR);
                    }
                    break;
                case WebNetType.CONNECTION_ERROR:
                    if (mWebCallback != null) {
                        mWebCallback.connectiveState(WebNetType.CONNECTION_ERROR);
                    }
                    break;
                // msg.obj is the page title that BaseWebChromeClient.onReceivedTitle puts into the
                // message.
                case BaseWebChromeClient.HANDLER_X5_TITLE_WHAT:
                    if (mWebCallback != null) {
                        mWebCallback.receiveTitle((String) msg.obj);
                    }
                    break;
                // msg.obj is cast to String, so whoever sends this code must put the URL in obj as
                // a String.
                case BaseWebViewClient.HANDLER_X5_REDIRECTION_WHAT:
                    if (mWebCallback != null) {
                        mWebCallback.onShouldOverrideUrlLoading((String) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * 自定义构造函数.
     *
     * @param context 上下文.
     */
    public X5WebView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: the settings are applied first, and initProgressBar must run before the
     * chrome client is created, because that client keeps the mProgressview reference it receives
     * and would otherwise hold null; mHandler is already set by its field initializer.
     */
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        mContext = context;
        initWebViewSettings();
        initProgressBar();

        // Each client is assigned to its field inside the call, so destroy() can reach it later to
        // call finish().
        setWebViewClient(mWebViewClient = new BaseWebViewClient(mHandler));
        setWebChromeClient(mWebChromeClient = new BaseWebChromeClient(mProgressview, mHandler));
        setDownloadListener(mDownloadListener = new WebDownloadListener(getContext()));
        // Over-scroll mode and clickability go on the SDK's inner view returned by getView(), the
        // view that actually handles touch.
        getView().setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);
        getView().setClickable(true);// 可点击
    }

    /**
     * Webview参数设置.
     */
    @SuppressLint("NewApi")
    private void initWebViewSettings() {
        // Every new instance clears all cookies and session cookies, so it starts with no cookies.
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
        WebSettings webSetting = getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(0);
            webSetting.setMixedContentMode(2);
        }
        webSetting.setMixedContentMode(2);
        webSetting.setJavaScriptEnabled(true);//打开js支持
        //不自动保持密码
        webSetting.setSavePassword(false);
        // 允许javascript调用window.open打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);// 设置是否支持缩放操作.
        webSetting.setBuiltInZoomControls(false);// 设置是否使用WebView内置的缩放组件.
        webSetting.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值为true.
        webSetting.setUseWideViewPort(true);// 设置是不是使用Viewport中的meta视窗标签.
        webSetting.setSupportMultipleWindows(false);// 是否支持多窗口.
        // 设置是否在Webview中加载https和http.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(webSetting.getMixedContentMode());
        }
        webSetting.setTextZoom(100);//设置页面字体倍数
        webSetting.setAppCacheEnabled(true);//使用HTML5激活manifest
        webSetting.setDomStorageEnabled(true);// 是否开启DOMSotrage存储
        webSetting.setGeolocationEnabled(true);// 是否使用定位.
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);// 设置最大缓存值
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);// 插件支持
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache, while the
        // app cache and DOM storage enabled above stay on.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存的模式
        webSetting.setAllowFileAccess(true);
        //不允许js跨域访问Android的手机文件系统
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setDefaultTextEncodingName("UTF-8");// 编码格式.
        // Appends fixed tokens to the default user agent; the surrounding spaces keep them apart
        // from the default string.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " xhg_app_client xhg_app_client_2b ");

        // 缓存相关.
        webSetting.setAppCachePath(getContext().getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getContext().getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getContext().getDir("geolocation", 0).getPath());

        // Guarded because getX5WebViewExtension can return null; then only the standard scrollbar
        // switches below apply.
        if (getX5WebViewExtension() != null) {
            getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        /**
         * 解决部分手机webViews存在远程代码执行漏洞
         *
         */
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        initDebugProperty();
    }

    private void initDebugProperty() {
    }

    /**
     * Delegates to the web view client; after destroy() the client is null and this call does
     * nothing.
     */
    public void setInterceptAllUrl(boolean interceptAllUrl) {
        if (mWebViewClient != null) {
            mWebViewClient.setInterceptAllUrl(interceptAllUrl);
        }
    }

    /**
     * Falls back to false once destroy() has cleared the client.
     */
    public boolean isInterceptAllUrl() {
        if (mWebViewClient != null) {
            return mWebViewClient.isInterceptAllUrl();
        }

        return false;
    }

    /**
     * 添加进度条.
     */
    private void initProgressBar() {
        // Full width and 2 dp high, added as a child of this view; the chrome client updates it
        // from onProgressChanged.
        mProgressview = new ProgressView(mContext);
        mProgressview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(2)));
        addView(mProgressview);
    }

    /**
     * 设置WebView本地Js接口.
     */
    public void disableLocalJsInterface(String url) {
        // url must not be null, because startsWith is called on it; the change goes into the
        // shared settings, so it stays in effect for later loads until this is called again.
        if (url.startsWith("file://")) {
            this.getSettings().setJavaScriptEnabled(false);
        } else {
            this.getSettings().setJavaScriptEnabled(true);
        }
    }

    public void setWebCallback(WebCallback callback) {
        mWebCallback = callback;
    }

    @Override
    public void destroy() {
        if (mWebCallback != null) {
            mWebCallback = null;
        }
        if (mProgressview != null) {
            mProgressview = null;
        }
        if (mContext != null) {
            mContext = null;
        }
        if (mHandler != null) {
            mHandler = null;
        }
        if (mWebViewClient != null) {
            mWebViewClient.finish();
            mWebViewClient = null;
        }
        if (mWebChromeClient != null) {
            mWebChromeClient.finish();
            mWebChromeClient = null;
        }
        if (mDownloadListener!=null){
            mDownloadListener.finish();
            mDownloadListener = null;
        }
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().removeSessionCookie();
        detachAllViewsFromParent();
        onDetachedFromWindow();

        super.destroy();
    }

    /**
     * WebViewChromeClient.
     */
    public class BaseWebChromeClient extends WebChromeClient {
        /**
         * Shares the handler's message-code space with the WebNetType codes and the redirect code;
         * the handler's switch compiles only while all these case constants are distinct.
         */
        protected static final int HANDLER_X5_TITLE_WHAT = 0x10000;

        private ProgressView mProgressView;
        private Handler mHandler;
        private View myVideoView;
        private View myNormalView;
        private IX5WebChromeClient.CustomViewCallback callback;

        public BaseWebChromeClient(ProgressView progressView, Handler handler) {
            mProgressView = progressView;
            mHandler = handler;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // newProgress, 0 to 100 as the SDK reports it, goes straight to the progress bar.
            mProgressView.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            LogUtil.i("[title=" + title + "]");
            if (mHandler != null) {
                // Posted through the handler instead of calling the callback directly, so the
                // title reaches WebCallback on the main thread.
                mHandler.sendMessage(Message.obtain(mHandler, HANDLER_X5_TITLE_WHAT, title));
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // Full-screen swap: the view with id R.id.webview is taken out of its parent and the
            // custom view is added to that same parent; both views and the SDK callback are stored
            // so onHideCustomView can reverse the swap.
            FrameLayout normalView = findViewById(R.id.webview);
            ViewGroup viewGroup = (ViewGroup) normalView.getParent();
            viewGroup.removeView(normalView);
            viewGroup.addView(view);
            myVideoView = view;
            myNormalView = normalView;
            callback = customViewCallback;
        }

        @Override
        public void onHideCustomView() {
            // The SDK is told the custom view is gone before the views are swapped back; the
            // callback is cleared so it is notified only once.
            if (callback != null) {
                callback.onCustomViewHidden();
                callback = null;
            }

            // Removes the custom view from its parent and puts the saved normal view back;
            // myNormalView is added at the end of that parent's children.
            if (myVideoView != null) {
                ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                viewGroup.removeView(myVideoView);
                viewGroup.addView(myNormalView);
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            //点击js的alert按钮的监听
            return super.onJsAlert(null, url, message, jsResult);
        }
        //return true:表示拦截,false不拦截交给下一级处理
        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
            //点击js的confirm按钮的监听
            return super.onJsConfirm(webView, url, message, jsResult);
        }

        /**
         * Drops the handler, progress bar and custom-view callback so this client no longer
         * reaches the destroyed view; the two saved views stay referenced.
         */
        public void finish() {
            if (mHandler != null) {
                mHandler = null;
            }
            if (mProgressView != null) {
                mProgressView = null;
            }
            if (callback != null) {
                callback = null;
            }
        }
    }

}
