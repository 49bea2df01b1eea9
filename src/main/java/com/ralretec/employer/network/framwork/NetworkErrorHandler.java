/*
 * Sorts any throwable from a request into a NetWordException. Retrofit HTTP errors keep their HTTP
 * status code and take the server's message when one can be read; all other errors get code -1 and
 * a local message.
 */
package com.ralretec.employer.network.framwork;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 把请求中的任何异常转成带 code 和提示语的 NetWordException。
 */
public final class NetworkErrorHandler {

    /**
     * 本地错误（网络、解析等）的 code
     */
    public static final int LOCAL_ERROR = -1;

    private NetworkErrorHandler() {
    }

    public static NetWordException getException(Throwable e) {
        // Returned unchanged so a code and message already set upstream survive.
        if (e instanceof NetWordException) {
            return (NetWordException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new NetWordException(e, httpException.code(), httpMessage(httpException));
        }
        // This check must stay before the IOException branch. Gson's MalformedJsonException
        // extends IOException and would otherwise be reported as a connection failure.
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new NetWordException(e, LOCAL_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new NetWordException(e, LOCAL_ERROR, TextUtils.isEmpty(e.getMessage()) ? "网络连接失败" : e.getMessage());
        }
        return new NetWordException(e, LOCAL_ERROR, TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage());
    }

    /**
     * 服务端在错误响应里给了 message 就用它，否则按状态码给提示。
     */
    private static String httpMessage(HttpException e) {
        try {
            // errorBody().string() consumes the body. Any failure here, such as a non-JSON body,
            // is swallowed and falls through to the status-code messages.
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            if (body != null) {
                JSONObject json = JSON.parseObject(body.string());
                if (json != null && !TextUtils.isEmpty(json.getString("message"))) {
                    return json.getString("message");
                }
            }
        } catch (Exception ignored) {
        }
        if (e.code() == 401) {
            return "请登录";
        }
        // For example, a 503 whose body has no message field yields "网络错误(503)".
        return "网络错误(" + e.code() + ")";
    }
}
