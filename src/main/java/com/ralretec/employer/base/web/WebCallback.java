package com.ralretec.employer.base.web;

/**
 * Receives loaded URLs, page titles and WebNetType load states from the web layer.
 */
public interface WebCallback {

    /**
     * 某个URL被加载
     * @param url
     */
    void onShouldOverrideUrlLoading(String url);

    /**
     * WebView接收标题
     *
     * @param title                  标题
     */
    void receiveTitle(String title);

    /**
     * 网络状态
     * @param state                 state
     */
    void connectiveState(@WebNetType int state);

}
