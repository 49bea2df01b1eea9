/*
 * Serializable holder for a single string, request_str, read and written unchanged through its
 * getter and setter.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

/**
 * 支付宝app支付
 *
 */

public class AliPayBean implements Serializable {

    private String request_str;

    public String getRequest_str() {
        return request_str;
    }

    public void setRequest_str(String request_str) {
        this.request_str = request_str;
    }
}
