/*
 * Base for payment types: constructing one stores the context and payload, then immediately calls
 * the subclass's startPay with them.
 */
package com.ralretec.employer.util.PayUtil;

import android.content.Context;

public abstract class BasePayType {
    protected Context context;
    protected Object info;

    public BasePayType(Context context, Object info) {
        this.context = context;
        this.info = info;
        startPay(context,info);

    }

    public abstract void startPay(Context context, Object info);
}
