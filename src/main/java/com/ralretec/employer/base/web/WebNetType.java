package com.ralretec.employer.base.web;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * WebView 网络连接状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WebNetType {

    /**
     * 网络未连接
     */
    int NET_ERROR = 500;

    /**
     * 连接出错
     */
    int CONNECTION_ERROR = 501;

    /**
     * Error::加载超时
     */
    int TIMEOUT = 504;

    /**
     * 请求页面网址成功
     */
    int SUCCESS = 200;
}
