/*
 * Carries one request failure as a code plus a user-facing message, and the message can be
 * replaced after the exception is built.
 */
package com.ralretec.employer.network.framwork;

/**
 * 请求失败：code 是服务端的 status_code 或 HTTP 状态码，本地错误为 -1。
 */
public class NetWordException extends Exception {

    private int code;

    /**
     * Kept apart from the message held by Throwable, so that setMessage can change what getMessage
     * returns; the cause keeps the original text.
     */
    private String message;

    public NetWordException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
