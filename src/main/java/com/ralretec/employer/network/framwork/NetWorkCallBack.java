/*
 * Adapts RxJava subscriber events into the four BaseCallBack calls and stamps each of them with
 * the tag set by setTag. A request ends in exactly one of two ways. A delivered result goes
 * through onNext, is sorted into success or failure by status_code, and is closed by onCompleted.
 * A thrown error goes through onError, is turned into a NetWordException, and is closed right
 * there. A 401 error logs the user out before the failure is reported.
 */
package com.ralretec.employer.network.framwork;

import android.text.TextUtils;

import com.ralretec.employer.util.UserUtil;

/**
 * 把订阅事件转给 BaseCallBack，每次回调都带上请求的 tag。
 */
public class NetWorkCallBack {

    private BaseCallBack callBack;

    private String tag;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Created once for each NetWorkCallBack, and tag is read only when an event fires. setTag must
     * therefore run before the subscriber is subscribed, or onBegin from onStart gets null.
     */
    private NetWorkSubscriber netWorkSubscriber = new NetWorkSubscriber() {
        @Override
        public void onStart() {
            if (callBack != null) {
                callBack.onBegin(tag);
            }
        }

        @Override
        public void onCompleted() {
            if (callBack != null) {
                callBack.onEnd(tag);
            }
        }

        @Override
        public void onError(Throwable e) {
            // HTTP, parse, I/O and other errors all come back as one NetWordException type, so the
            // code check below works for each of them.
            NetWordException netWordException = NetworkErrorHandler.getException(e);
            // 401：登录失效，先退出登录再报告失败
            if (netWordException.getCode() == 401) {
                netWordException.setMessage("请登录");
                UserUtil.getInstance().logout();
            }
            if (callBack != null) {
                callBack.onFail(tag, netWordException);
                // RxJava delivers onError instead of onCompleted, so onEnd must be called here or
                // the view would never see the end of this request.
                callBack.onEnd(tag);
            }
        }

        @Override
        public void onNext(NetWordResult result) {
            if (callBack == null) {
                return;
            }
            // Only 200 counts as success. Any other status_code, such as 500, is reported through
            // onFail, and onCompleted then still sends onEnd.
            if (result.getStatus_code() == 200) {
                callBack.onSuccess(tag, result);
            } else {
                String message = "未知错误";
                if (!TextUtils.isEmpty(result.getMessage())) {
                    message = result.getMessage();
                }
                callBack.onFail(tag, new NetWordException(null, result.getStatus_code(), message));
            }
        }
    };

    public NetWorkSubscriber getNetWorkSubscriber() {
        return netWorkSubscriber;
    }

    public interface BaseCallBack {

        void onBegin(String tag);

        void onSuccess(String tag, NetWordResult result);

        void onFail(String tag, NetWordException e);

        void onEnd(String tag);
    }
}
