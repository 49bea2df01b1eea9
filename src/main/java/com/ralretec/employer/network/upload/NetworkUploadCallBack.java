/*
 * Adapts the network subscriber's Rx callbacks to an UploadProgressListener, tagging each result
 * so one listener can tell uploads apart. onStart maps to onBegin and onCompleted to onEnd. onNext
 * treats status code 200 as success and any other code as a failure. onError normalises the
 * exception, rewriting common connection errors to a retry prompt and handling 401 by logging the
 * user out.
 */
package com.ralretec.employer.network.upload;

import android.text.TextUtils;

import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkSubscriber;
import com.ralretec.employer.network.framwork.NetworkErrorHandler;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;

public class NetworkUploadCallBack {

    /**
     * May be null; every callback checks it first and does nothing when it is absent.
     */
    private UploadProgressListener listener ;

    /**
     * Passed back unchanged to onSuccess and onFail; set it with setTag before subscribing, or
     * callbacks receive null.
     */
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public NetworkUploadCallBack(UploadProgressListener listener) {
        this.listener = listener;
    }

    public UploadProgressListener getListener() {
        return listener;
    }

    /**
     * A single subscriber instance is created per callback object and is bound to this object's
     * listener and tag.
     */
    private NetWorkSubscriber netWorkSubscriber = new NetWorkSubscriber() {
        @Override
        public void onStart() {
            if (listener != null) {
                listener.onBegin();
            }
        }

        @Override
        public void onCompleted() {
            if (listener != null) {
                listener.onEnd();
            }
        }

        @Override
        public void onError(Throwable e) {
            try {
                if (listener == null) {
                    return;
                }

                NetWordException netWordException = NetworkErrorHandler.getException(e);

                // Messages containing any of these connection-failure fragments, in Chinese or
                // English, are replaced with a short "please try again" prompt.
                if (netWordException.getMessage() != null && (netWordException.getMessage().contains("连接重置")||
                        (netWordException.getMessage().contains("reset"))||
                        (netWordException.getMessage().contains("host"))||
                        (netWordException.getMessage().contains("dns"))||
                        (netWordException.getMessage().contains("Connection reset"))||
                        (netWordException.getMessage().contains("Network is unreachable"))||
                        (netWordException.getMessage().contains("Read timed out"))||
                        (netWordException.getMessage().contains("Software caused connection abort"))||
                        (netWordException.getMessage().contains("Connection timed out"))||
                        (netWordException.getMessage().contains("ETIMEDOUT"))||
                        (netWordException.getMessage().contains("Socket closed"))||
                        (netWordException.getMessage().contains("ECONNABORTED"))||
                        (netWordException.getMessage().contains("Connection reset by peer"))||
                        (netWordException.getMessage().contains("ECONNRESET")))){
                    netWordException.setMessage("请再试试");
                }

                // Checked after the rewrite above, so a 401 always ends with the login message, a
                // toast, and the current user logged out.
                if(netWordException.getCode() == 401){
                    ToastUtil.show("请登录");
                    netWordException.setMessage("请登录");
                    UserUtil.getInstance().logout();
                }

                // The listener receives the failure first and then onEnd.
                listener.onFail(tag,netWordException);
                listener.onEnd();
            } catch (Exception e1) {
            }
        }

        @Override
        public void onNext(NetWordResult result) {
            try {
                if (listener != null) {

                    // Only a status code of exactly 200 counts as success; any other code is
                    // turned into a failure carrying that code.
                    if (result.getStatus_code() == 200) {
                        listener.onSuccess(tag,result);
                    } else {
                        // Falls back to "unknown error" when the server message is null or empty.
                        String message = "未知错误";
                        if (!TextUtils.isEmpty(result.getMessage())) {
                            message = result.getMessage();
                        }
                        listener.onFail(tag,new NetWordException(null, result.getStatus_code(), message));
                    }

                    listener.onEnd();
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Returns the same subscriber every time; it is what gets passed to the upload Observable's
     * subscribe call.
     */
    public NetWorkSubscriber getNetWorkSubscriber() {
        return netWorkSubscriber;
    }
}
