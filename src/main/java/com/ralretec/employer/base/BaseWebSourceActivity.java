/*
 * Shows one web page whose URL and title come in as intent extras, sets up the WebView and loads
 * the page, adding the login token and user id when the URL is on the app's common host. The two
 * inner clients turn page events into messages on one main-thread Handler. The view client posts
 * load outcomes (success, offline, failed, timed out) and the chrome client posts the page title.
 * The Handler passes these to connectiveState and receiveTitle. Back presses walk the WebView
 * history first and close the screen only when no history is left, and visits opened from
 * CustomActionDialog report their duration through CommonApiRequest.
 */
package com.ralretec.employer.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.web.ProgressView;
import com.ralretec.employer.network.api.HostManager;
import com.ralretec.employer.network.api.common.CommonApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CustomActionDialog;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/app/WEBsource")
public class BaseWebSourceActivity extends BaseYsbActivity<SplashPresenter> implements TitleBar.OnBackButtonClickListener {
    WebView webSource;
    ProgressView mProgressView;
    /**
     * Simple class name of the opening screen; only a value equal to CustomActionDialog's simple
     * name turns on the visit-time reporting.
     */
    String fromClassName;
    private boolean isFirstLoad = false;
    private String mUrl;
    protected String mTitle;
    /**
     * Sent as-is with every activitynoticestatistics call; 0 when the intent carries no
     * "actionId".
     */
    private int actionId;
    /**
     * Stays 0 unless the opener was CustomActionDialog, which is also the only case in which
     * onBackButtonClick reads it.
     */
    private double startTime;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout mContextView) {
        isFirstLoad = false;
        mTitleBar.setOnBackButtonClickListener(this);
        fromClassName = getIntent().getStringExtra("fromClassName");
        actionId = getIntent().getIntExtra("actionId", 0);
        mUrl = getIntent().getStringExtra("Web_Url");
        mTitle = getIntent().getStringExtra("Web_Title");
        isFirstLoad = false;
        mTitleBar.setTitle(mTitle);
        webSource = findViewById(R.id.webSource);
        mProgressView = findViewById(R.id.mProgressView);

        // Must run after both findViewById calls, because it reads webSource's settings and hands
        // mProgressView to the chrome client.
        setSEtting();
        if (!TextUtils.isEmpty(fromClassName) && fromClassName.equals(CustomActionDialog.class.getSimpleName())) {
            // Start of the timed visit in milliseconds; onBackButtonClick subtracts it from the
            // time of leaving.
            startTime = TimeUtils.getNowMills();
        }
        // loadUrl returns without loading anything while the device is offline.
        loadUrl();
    }

    @Override
    protected int layoutId() {
        return R.layout.base_activity_websource;
    }

    @Override
    protected String initTitleContent() {
        // Returning null leaves the title bar showing mTitle, which initView sets.
        return null;
    }

    public void setSEtting() {
        try {
            // The SDK string is parsed, and the catch lets the rest of the settings apply even if
            // parsing fails.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                // 开启硬件加速
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebSettings webSettings = webSource.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 屏蔽密码保存提示
        webSettings.setSavePassword(false);
        // 自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //WebView 设置排版方式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);//不能放大缩小
        // 不支持缩放
        webSettings.setBuiltInZoomControls(false);
        // Web页面支持允许ContentProvider进行访问
        webSettings.setAllowContentAccess(true);
        webSettings.setUseWideViewPort(true);
        // 不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //WebView加载在HTTPS读取HTTP图片的解决方法
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The first call reapplies the current mode and the second replaces it, so
            // compatibility mode is what takes effect, allowing some HTTP content on HTTPS pages.
            webSettings.setMixedContentMode(webSettings.getMixedContentMode());
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //WebView字体大小不随系统字体大小改变
        webSettings.setTextZoom(100);
        // 启动应用缓存
        webSettings.setAppCacheEnabled(true);
        // 开启DOM storage功能
        webSettings.setDomStorageEnabled(true);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // Enable and setup the viewport:
        webSettings.setLoadWithOverviewMode(true);
        // 设置缓存大小，不做限制
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Enable plugins (such as Flash):
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Pages are always fetched from the network instead of the HTTP cache, while app cache and
        // DOM storage stay enabled.
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);//设置不缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");

        //设置客户端
        String userAgent = webSettings.getUserAgentString();
        // The marker text is appended to the default agent string, so pages can detect they are
        // running inside the app.
        webSettings.setUserAgentString(userAgent + " xhg_app_client xhg_app_client_2b ");
        String appCachePath = getDir("appcache", 0).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabasePath(getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        // mHandler is an instance field set at construction, so it is already non-null here; both
        // clients post all their messages to it.
        webSource.setWebChromeClient(new BaseWebSourceActivity.BaseWebChromeClient(mProgressView, mHandler));
        webSource.setWebViewClient(new BaseWebSourceActivity.BaseWebViewClient(mHandler));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView resets isFirstLoad to false, so the first resume calls loadUrl a second time
        // after initView's own call; later resumes, such as returning from another screen, keep
        // the current page.
        if (!isFirstLoad) {
            isFirstLoad = true;
            if (!TextUtils.isEmpty(mUrl)) {
                loadUrl();
            }
        }
    }

    public void loadUrl() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        StringBuffer urlBuilder = new StringBuffer(mUrl);
        if (urlBuilder.indexOf("http") < 0) {
            urlBuilder.insert(0, "http://");
        }
        // 登录状态下记录不带token的地址
        LogUtil.i(urlBuilder.toString());
        //判断网页是否需要加上token：只发给本应用服务器的网页
        if (UserUtil.getInstance().isLogin()
                && HostManager.getInstance().isOnHost(HostManager.HostEnum.HOST_COMMON, urlBuilder.toString())) {
            if (!urlBuilder.toString().contains("?")) {
                urlBuilder.append("?");
            } else {
                if (urlBuilder.lastIndexOf("?") < urlBuilder.length() - 1) {
                    urlBuilder.append("&");
                }
            }
            urlBuilder.append("token=");
            urlBuilder.append(UserUtil.getInstance().getToken());
            urlBuilder.append("&");
            urlBuilder.append("id=");
            urlBuilder.append(UserUtil.getInstance().getUser().getId());
        }
        webSource.loadUrl(urlBuilder.toString());
    }

    /**
     * Only stores the URL and sets the bar text; nothing loads until loadUrl runs. mTitle is left
     * unchanged, so receiveTitle still decides from the original intent title.
     */
    public void setUrlTitle(String url, String title) {
        this.mUrl = url;
        mTitleBar.setTitle(title);
    }

    @Override
    public void onBackButtonClick() {
        // Reports only when this press will close the screen (no history left) and the opener was
        // the dialog. It sends status 4 with the time spent, for example opened at 1,000 ms and
        // left at 31,000 ms gives 30,000, then status 2 with 0.
        if ((webSource == null || !webSource.canGoBack()) && !TextUtils.isEmpty(fromClassName) && fromClassName.equals(CustomActionDialog.class.getSimpleName())) {
            activitynoticestatistics(actionId, 4, TimeUtils.getNowMills() - startTime);
            activitynoticestatistics(actionId, 2, 0d);
        }
        // With a WebView present, canFinish decides; a press that steps back in history leaves the
        // screen open.
        if (webSource != null) {
            if (canFinish()) {
                super.onBackButtonClick();
            }
        } else {
            super.onBackButtonClick();
        }
    }


    /**
     * Uses webSource without a null check, so callers need the view to exist. Returns false after
     * stepping back one page and true when there is no history.
     */
    public boolean canFinish() {
        if (webSource.canGoBack()) {
            webSource.goBack();
            return false;
        }
        return true;
    }

    /**
     * The request is sent without waiting for a result: every callback is empty, so success and
     * failure are both ignored and nothing is retried.
     */
    public void activitynoticestatistics(int actionId, int status, double activeTime) {

        CommonApiRequest.activitynoticestatistics(actionId, status, activeTime, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin(String apiTag) {

            }

            @Override
            public void onEnd(String apiTag) {

            }

            @Override
            public void onFail(String apiTag, NetWordException ex) {

            }

            @Override
            public void onSuccess(String apiTag, NetWordResult obj) {

            }
        }));

    }

    @Override
    public void onBackPressed() {
        // Sends the hardware back key through the same path, so it also walks history and reports
        // the visit.
        onBackButtonClick();
    }

    /**
     * Bound to the main looper so that outcomes posted from the clients update views on the UI
     * thread. Message codes without a case, such as 336, are dropped.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case BaseWebViewClient.HANDLER_WEB_LOAD_SUCCESS://200 网页加载成功
                    connectiveState(BaseWebViewClient.HANDLER_WEB_LOAD_SUCCESS);
                    break;
                case BaseWebViewClient.HANDLER_WEB_SERVER_ERROR://500 服务器出现异常
                    connectiveState(BaseWebViewClient.HANDLER_WEB_SERVER_ERROR);
                    break;
                case BaseWebViewClient.HANDLER_WEB_DATA_ERROR://501或 其他 因为浏览器内置自带的 错误代码 有些不全面，很多错误码是未定义的，所以这里直接使用501
                    connectiveState(BaseWebViewClient.HANDLER_WEB_DATA_ERROR);
                    break;
                case BaseWebViewClient.HANDLER_WEB_DATA_TIMEOUT://加载超时
                    connectiveState(BaseWebViewClient.HANDLER_WEB_DATA_TIMEOUT);
                    break;
                case BaseWebChromeClient.HANDLER_X5_TITLE_WHAT://获取网页标题
                    receiveTitle((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Turns page lifecycle callbacks into Handler messages. Per-page error state is reset in
     * onPageStarted, filled by the error callbacks, and read in onPageFinished to choose the
     * outcome.
     */
    public class BaseWebViewClient extends WebViewClient {
        protected static final int HANDLER_WEB_LOAD_SUCCESS = 200;//网页加载成功
        protected static final int HANDLER_WEB_SERVER_ERROR = 500;//服务器错误
        protected static final int HANDLER_WEB_DATA_ERROR = 501;//其他错误
        protected static final int HANDLER_WEB_DATA_TIMEOUT = 504;//加载超时
        /**
         * Posted for every navigation that reaches shouldOverrideUrlLoading, but the activity's
         * Handler has no case for it.
         */
        protected static final int HANDLER_X5_REDIRECTION_WHAT = 336;//网页拦截
        private final static int MAX_PROGESS = 100;
        private Runnable mTimeoutTask;
        /**
         * Load timeout in milliseconds (15 seconds), measured from onPageStarted.
         */
        private long timeout = 15000;
        private Handler mHandler;
        /**
         * Any value other than 999 means an SSL error was seen, and onPageFinished then reports
         * 501.
         */
        private int mSSLError = 999;//999 表示没有SSL错误
        /**
         * Last WebView error code for the current page; 0 means none.
         */
        private int mError = 0;
        private boolean interceptAllUrl = false;


        public void setInterceptAllUrl(boolean interceptAllUrl) {
            this.interceptAllUrl = interceptAllUrl;
        }

        public boolean isInterceptAllUrl() {
            return interceptAllUrl;
        }

        public BaseWebViewClient(Handler handler) {
            mHandler = handler;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mHandler != null)
                mHandler.sendMessage(android.os.Message.obtain(mHandler.obtainMessage(HANDLER_X5_REDIRECTION_WHAT, url)));
            // True stops the WebView from loading the URL itself. That happens for every URL when
            // interceptAllUrl is set, for empty URLs and for "tel:" links; all other URLs load in
            // the view.
            return isInterceptAllUrl() || TextUtils.isEmpty(url) || url.startsWith("tel:");//处理自定义的url跳转
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Resetting here keeps an error from the previous page from marking this load as
            // failed.
            mSSLError = 999;
            mError = 0;
            if (view instanceof WebView) {
                startTimer((WebView) view);
            }
        }

        /**
         * 设置加载超时
         */
        private void startTimer(final WebView webView) {
            // The task is kept in mTimeoutTask so onPageFinished can cancel it. If progress is
            // still below 100 after 15 s, it posts 504, which connectiveState shows as a
            // connection error.
            mHandler.postDelayed(mTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    if (webView.getProgress() < MAX_PROGESS && mHandler != null) {
                        mHandler.sendEmptyMessage(HANDLER_WEB_DATA_TIMEOUT);
                    }
                }
            }, timeout);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A clean load posts 200, which shows nothing; any recorded error posts 501.
            // handleErrorCode may already have posted for the same page, so one failing load can
            // produce two messages.
            if (mError == 0 && mSSLError == 999) {
                if (mHandler != null) {
                    mHandler.removeCallbacks(mTimeoutTask);
                    mHandler.sendEmptyMessage(HANDLER_WEB_LOAD_SUCCESS);
                }
            } else {
                if (mHandler != null) {
                    mHandler.removeCallbacks(mTimeoutTask);
                    mHandler.sendEmptyMessage(HANDLER_WEB_DATA_ERROR);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            handleErrorCode(view, errorCode);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Every SSL error cancels the load. Primary errors other than invalid and untrusted
            // are all recorded as ID mismatch.
            if (error.getPrimaryError() == SslError.SSL_INVALID) {
                mSSLError = SslError.SSL_INVALID;
                handler.cancel();
            } else if (error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                mSSLError = SslError.SSL_UNTRUSTED;
                handler.cancel();
            } else {
                mSSLError = SslError.SSL_IDMISMATCH;
                handler.cancel();
            }
        }

        /**
         * 处理错误代码
         */
        private void handleErrorCode(WebView view, int errorCode) {
            mError = errorCode;
            // These are the WebViewClient ERROR_* constants, -8 being ERROR_TIMEOUT. For the other
            // connection-level codes the message depends on the network: offline gives 500
            // (network error screen), online gives 501.
            switch (mError) {
                case -1:
                case -2:
                case -3:
                case -4:
                case -5:
                case -6:
                case -7:
                case -9:
                case -10:
                case -11:
                case -12:
                case -13:
                case -14:
                case -15:
                    if (!NetworkUtils.isConnected()) {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(HANDLER_WEB_SERVER_ERROR);
                        }
                    } else {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(HANDLER_WEB_DATA_ERROR);
                        }
                    }
                    break;
                case -8://超时
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(HANDLER_WEB_DATA_TIMEOUT);
                    }
                    break;
                // HTTP-style codes and any unlisted value, for example 404, are reported as 501.
                case 404://网页的错误码
                default:
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(HANDLER_WEB_DATA_ERROR);
                    }
                    break;
            }
        }

        /**
         * Drops the timer reference and the handler; after this, the callbacks that check mHandler
         * post nothing.
         */
        public void finish() {
            if (mTimeoutTask != null) {
                mTimeoutTask = null;
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(mTimeoutTask);
                mHandler = null;
            }
        }
    }

    /**
     * Drives the progress bar, forwards the page title to the Handler, and swaps the page layout
     * for full-screen video views.
     */
    public class BaseWebChromeClient extends WebChromeClient {
        private ProgressView mProgressView;
        private Handler mHandler;
        /**
         * Message code for a received page title; the title string travels in msg.obj.
         */
        protected static final int HANDLER_X5_TITLE_WHAT = 65536;//操作标题

        public BaseWebChromeClient(ProgressView progressView, Handler handler) {
            mProgressView = progressView;
            mHandler = handler;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        private View myVideoView;
        private View myNormalView;
        private WebChromeClient.CustomViewCallback callback;

        /**
         * 视频播放相关的方法
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // root_layout_web is taken out of its parent and the full-screen view is put in its
            // place. Both views and the callback are kept so onHideCustomView can reverse the
            // swap.
            FrameLayout normalView = findViewById(R.id.root_layout_web);
            ViewGroup viewGroup = (ViewGroup) normalView.getParent();
            viewGroup.removeView(normalView);
            viewGroup.addView(view);
            myVideoView = view;
            myNormalView = normalView;
            callback = customViewCallback;

        }

        @Override
        public void onHideCustomView() {
            // The WebView is told the custom view is gone before the page layout is put back into
            // the parent that held the video view.
            if (callback != null) {
                callback.onCustomViewHidden();
                callback = null;
            }
            if (myVideoView != null) {
                ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                viewGroup.removeView(myVideoView);
                viewGroup.addView(myNormalView);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, the same scale the timeout task compares against.
            mProgressView.setProgress(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        /**
         * The title goes to the Handler as msg.obj; receiveTitle shows it only when no title came
         * with the intent.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtil.i("[title=" + title + "]");
            //update Title
            if (mHandler != null)
                mHandler.sendMessage(android.os.Message.obtain(mHandler, HANDLER_X5_TITLE_WHAT, title));
        }

        /**
         * Clears the handler, progress view and callback references; after this, onReceivedTitle
         * posts nothing because it checks mHandler.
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

    public void receiveTitle(String title) {
        LogUtil.d(title);
        // A title from the intent always wins; for example, with an empty "Web_Title" the page's
        // own title appears in the bar.
        if (TextUtils.isEmpty(mTitle)) {
            mTitleBar.setTitle(title);
        }
    }

    /**
     * 网络连接状态
     */
    public void connectiveState(int state) {
        // 200 changes nothing on screen, 500 shows the network error view, and 501 and 504 both
        // show the connection error view.
        switch (state) {
            case BaseWebViewClient.HANDLER_WEB_LOAD_SUCCESS:
                break;
            case BaseWebViewClient.HANDLER_WEB_SERVER_ERROR:
                showNetWorkError();
                break;
            case BaseWebViewClient.HANDLER_WEB_DATA_ERROR:
            case BaseWebViewClient.HANDLER_WEB_DATA_TIMEOUT:
                showConnectionError();
                break;
        }
    }


}
