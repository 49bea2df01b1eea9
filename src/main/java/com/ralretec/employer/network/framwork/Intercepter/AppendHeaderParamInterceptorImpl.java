/*
 * Adds the shared header map from NetCommonHeaders.commonParam() to each outgoing OkHttp request,
 * then forces a Connection: close header and sends the rebuilt request down the chain. Only the
 * headers change; the URL, method and body of the original request are carried over unchanged.
 */
package com.ralretec.employer.network.framwork.Intercepter;

import com.alibaba.fastjson.JSON;
import com.ralretec.employer.network.common.NetCommonHeaders;
import com.ralretec.employer.util.UserUtil;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppendHeaderParamInterceptorImpl implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originRequest = chain.request();
        Headers.Builder builder = originRequest.headers()
                .newBuilder();

        Map<String, String> header = NetCommonHeaders.commonParam();


        // Paths are matched as substrings of the full URL, so any URL containing one of these five
        // fragments skips the authorization length check.
        if (!originRequest.url().toString().contains("v1/update")
                && !originRequest.url().toString().contains("v1/index/nearby")
                && !originRequest.url().toString().contains("v1/user/code")
                && !originRequest.url().toString().contains("v1/user/login")
                && !originRequest.url().toString().contains("v1/user/register")) {
            if (header.containsKey("authorization")) {
                String Authorization = header.get("authorization");
                if (Authorization.length() < 10) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("authorization不该出现token为空的情况。")
                            .append("头部信息：" + JSON.toJSONString(header)+"  ")
                            .append("请求的地址：" + originRequest.url()+"  ")
                            .append("本地token：" + UserUtil.getInstance().getToken());
                }
            }
        }

        // add() appends rather than replaces, so a header name already on the request ends up with
        // two values.
        for (String key : header.keySet()) {
            builder.add(key, header.get(key));
        }

        // set() removes any existing Connection value first, so exactly one close header is sent.
        builder.set("Connection", "close");

        Headers headers = builder.build();
        // The rebuilt request keeps the original URL, method and body; only its header set is
        // swapped.
        Request authorised = originRequest.newBuilder().headers(headers).build();
        return chain.proceed(authorised);
    }
}
