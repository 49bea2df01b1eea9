/*
 * Declares one callback, onJsFunctionCalled, which receives a String tag.
 */
package com.ralretec.employer.base.web;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
