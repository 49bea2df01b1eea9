/*
 * Logs the full response body of every call after it comes back from the rest of the chain.
 * Reading the body consumes it, so the response is rebuilt with a new body holding the same text
 * and content type before being returned.
 */
package com.ralretec.employer.network.framwork.Intercepter;

import android.util.Log;

import com.ralretec.employer.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptorImpl implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originRequest = chain.request();
        // Proceeding first means only the response is logged, once the downstream chain has
        // produced it.
        Response originResponse = chain.proceed(originRequest);

        // The content type is captured before string() consumes the body, so the replacement body
        // keeps the same media type.
        MediaType mediaType = originResponse.body().contentType();
        String content = originResponse.body().string();

        LogUtil.i("OkHttp " + "response body: " + content);

        // the body has been consumed above, so hand a fresh copy downstream
        if (originResponse.body() != null) {
            ResponseBody body = ResponseBody.create(mediaType, content);
            originResponse = originResponse.newBuilder().body(body).build();
        }
        return originResponse;
    }

    /**
     * Serializes a request body by writing it into an okio Buffer and reading it back as UTF-8; a
     * null body or an IOException yields an empty string.
     */
    private static String bodyToString(final RequestBody request) {
        Buffer buffer = null;
        try {
            final RequestBody copy = request;
            buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            Log.getStackTraceString(e);
            return "";
        } finally {
            // The finally block closes the buffer on every path, including the early return for a
            // null body.
            if (buffer != null) {
                buffer.close();
            }
        }
    }
}
