/*
 * Reports the progress of X5 web page loads to a Handler. Each requested URL is sent as a message
 * with what HANDLER_X5_REDIRECTION_WHAT, and load outcomes are sent as empty messages whose what
 * is a WebNetType value. onPageStarted clears the error state and, for an X5WebView, arms a
 * 15-second timeout. onReceivedError and onReceivedSslError record errors, and onPageFinished
 * cancels the timeout and reports SUCCESS or CONNECTION_ERROR from the recorded state. All these
 * callbacks share the Handler and the timeout Runnable, and finish() cancels the timeout and drops
 * the Handler.
 */
package com.ralretec.employer.base.web;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ResourceUtil;

/**
 * RefreshWebView ViewClient
 */
public class BaseWebViewClient extends WebViewClient {

    /**
     * Progress value of a fully loaded page; the timeout sends TIMEOUT only when progress is still
     * below it.
     */
    private static final int MAX_PROGESS = 100;
    /**
     * 用来通知父类 X5 重定向的 Handler 事件
     */
    protected static final int HANDLER_X5_REDIRECTION_WHAT  = 336;
    /**
     * 15 × 1000 ms = 15 s between page start and the progress check in startTimer.
     */
    private long timeout = 1000*15L;
    private Handler mHandler;
    private Runnable mTimeoutTask;
    /**
     * 999 means no SSL error on the current load; onReceivedSslError replaces it with 5, 3 or 2,
     * and onPageStarted puts 999 back.
     */
    private int mSSLError = 999;

    /**
     * 最近一次资源加载的错误码，0 表示没有错误
     */
    private int mError = 0;
    /**
     * 是否拦截所有 UrlLoading
     */
    private boolean interceptAllUrl = false;

    /**
     * Set to true to make shouldOverrideUrlLoading return true for every URL, including ones the
     * string checks would let through.
     */
    public void setInterceptAllUrl(boolean interceptAllUrl) {
        this.interceptAllUrl = interceptAllUrl;
    }
    /**
     * 是否拦截所有 UrlLoading
     * @return boolean
     */
    public boolean isInterceptAllUrl() {
        return interceptAllUrl;
    }

    /**
     * 配置环境
     * @param handler Handler
     */
    public BaseWebViewClient(Handler handler) {
        mHandler = handler;
    }

    /**
     * 把要加载的 URL 通过 Handler 通知出去，并通过字符串匹配决定是否拦截
     * @param view                   WebView
     * @param url                    url
     * @return boolean
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is posted before the decision below, so the Handler hears about every URL,
        // including those the WebView then loads itself.
        if (mHandler!=null)  {
            Message message=mHandler.obtainMessage(HANDLER_X5_REDIRECTION_WHAT,url);
            mHandler.sendMessage(Message.obtain(message));
        }
        // Returning true keeps the WebView from loading the URL: an empty URL, a "tel:" link, or
        // one containing either invite string resource is not loaded, and any other URL loads
        // unless interceptAllUrl is set.
        return interceptAllUrl ||
                TextUtils.isEmpty(url) ||
                url.startsWith("tel:") ||
                url.contains(ResourceUtil.getString(R.string.invite_copy)) ||
                url.contains(ResourceUtil.getString(R.string.invite_share));
    }

    /**
     * 页面开始加载
     * @param view                   view
     * @param url                    url
     * @param favicon                bitmap
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Resets both error flags so that errors from the previous page do not make this load
        // report CONNECTION_ERROR in onPageFinished.
        mSSLError = 999;
        mError = 0;
        // Only X5WebView pages get a timeout, since the check reads X5WebView.getProgress(); other
        // WebViews never receive TIMEOUT from the timer.
        if (view instanceof X5WebView){
            startTimer(view);
        }
    }

    /**
     * 启动定时任务
     * @param webView       webView
     */
    private void startTimer(final WebView webView) {
        // Removes any timer left from an earlier page so only one check is pending. mHandler must
        // be non-null here, so an X5 page must not start after finish() or with a null constructor
        // Handler.
        mHandler.removeCallbacks(mTimeoutTask);
        mHandler.postDelayed(mTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // When the timer runs, a page still below 100 progress is reported as TIMEOUT; a
                // finished page sends nothing.
                if (((X5WebView) webView).getProgress() < MAX_PROGESS) {
                    if (mHandler != null){
                        mHandler.sendEmptyMessage(WebNetType.TIMEOUT);
                    }
                }
            }
        }, timeout);
    }

    /**
     * 页面加载结束：撤销超时任务，并通知加载结果
     * @param view       view
     * @param url        url
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageStarted reset mError and mSSLError, so SUCCESS means no error callback ran for
        // this load. Otherwise CONNECTION_ERROR is sent, even when handleErrorCode has already
        // sent its own message.
        if (mError == 0 && mSSLError == 999) {
            if (mHandler!=null) {
                mHandler.removeCallbacks(mTimeoutTask);
                mHandler.sendEmptyMessage(WebNetType.SUCCESS);
            }
        } else {
            if (mHandler!=null) {
                mHandler.removeCallbacks(mTimeoutTask);
                mHandler.sendEmptyMessage(WebNetType.CONNECTION_ERROR);
            }
        }
    }

    /**
     * 请求网络出现错误
     * @param webView       web
     * @param errorCode     errCode：错误码
     * @param description   错误详情
     * @param failingUrl    出错页面地址url
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        handleErrorCode(webView, errorCode);
    }

    /**
     * 请求网络出现 SSL 错误，取消加载并记录错误类型
     * @param webView       webview
     * @param handler       handler
     * @param sslError      sslError
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        super.onReceivedSslError(webView, handler, sslError);
        // Every branch cancels the request and only the recorded code differs; any value other
        // than 999 makes onPageFinished report CONNECTION_ERROR.
        if (sslError.getPrimaryError() == 5) {
            //无效证书
            mSSLError = 5;
            handler.cancel();
        } else if (sslError.getPrimaryError() == 3) {
            //证书不受信任
            mSSLError = 3;
            handler.cancel();
        } else {
            mSSLError = 2;
            handler.cancel();
        }
    }

    /**
     * 处理错误码
     *              ERROR_AUTHENTICATION           用户验证失败
     *              ERROR_BAD_URL                   URL无效的
     *              ERROR_CONNECT                   连接到服务器失败
     *              ERROR_FAILED_SSL_HANDSHAKE     SSL握手失败
     *              ERROR_FILE                      文件错误
     *              ERROR_FILE_NOT_FOUND            找不到文件
     *              ERROR_HOST_LOOKUP               服务器或代理主机名查找失败
     *              ERROR_IO                        读/写失败
     *              ERROR_PROXY_AUTHENTICATION 在用户验证的代理失败
     *              ERROR_REDIRECT_LOOP             太多重定向
     *              ERROR_TIMEOUT                   连接超时
     *              ERROR_TOO_MANY_REQUESTS
     *              ERROR_UNKNOWN                   一般错误
     *              ERROR_UNSUPPORTED_AUTH_SCHEME   不支持的身份验证方案
     *              ERROR_UNSUPPORTED_SCHEME        URL的模式是不受支持的
     * @param view                  webview
     * @param errorCode             errCode：错误码
     */
    private void handleErrorCode(WebView view, int errorCode) {
        // Stored before the switch so that onPageFinished sees a non-zero code and does not report
        // SUCCESS.
        mError = errorCode;
        switch (errorCode) {
            case WebViewClient.ERROR_AUTHENTICATION:
            case WebViewClient.ERROR_BAD_URL:
            case WebViewClient.ERROR_CONNECT:
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
            case WebViewClient.ERROR_FILE:
            case WebViewClient.ERROR_FILE_NOT_FOUND:
            case WebViewClient.ERROR_HOST_LOOKUP:
            case WebViewClient.ERROR_IO:
            case WebViewClient.ERROR_PROXY_AUTHENTICATION:
            case WebViewClient.ERROR_REDIRECT_LOOP:
            case WebViewClient.ERROR_TOO_MANY_REQUESTS:
            case WebViewClient.ERROR_UNKNOWN:
            case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                // For the listed codes, a device with no connection gets NET_ERROR instead of
                // CONNECTION_ERROR, and the return skips the CONNECTION_ERROR message.
                if (!NetworkUtils.isConnected()) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(WebNetType.NET_ERROR);
                    }
                    return;
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(WebNetType.CONNECTION_ERROR);
                }
                break;
            case WebViewClient.ERROR_TIMEOUT:
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(WebNetType.TIMEOUT);
                }
                break;
            default:
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(WebNetType.CONNECTION_ERROR);
                }
                break;
        }
    }

    /**
     * 撤销超时任务并释放 Handler
     */
    public void finish() {
        // Cancels the pending timeout before dropping the Handler, so no TIMEOUT arrives after the
        // owner has finished.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeoutTask);
            mHandler = null;
        }
        if (mTimeoutTask != null) {
            mTimeoutTask = null;
        }
    }
}
