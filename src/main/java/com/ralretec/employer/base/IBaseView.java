/*
 * Implemented by BaseYsbActivity and BaseFragment, which show a loading dialog on onBegin and
 * close it on onEnd or onFailure.
 */
package com.ralretec.employer.base;

/**
 * 页面回调：presenter 通过 getView() 把每个请求的开始、结束、成功和失败交给页面，tag 区分请求
 */
public interface IBaseView {

    void onBegin(String tag);

    void onEnd(String tag);

    void onSuccess(String tag, Object data);

    void onFailure(String tag, int code, String message);
}
