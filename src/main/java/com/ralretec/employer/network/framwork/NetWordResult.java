package com.ralretec.employer.network.framwork;

/**
 * 所有接口的返回外壳：status_code 为 200 表示成功，message 是提示语，data 是业务数据（Gson 解析成 Map、List、
 * Double 或 String）。
 */
public class NetWordResult<T> {

    private int status_code;

    private String message;

    private T data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
