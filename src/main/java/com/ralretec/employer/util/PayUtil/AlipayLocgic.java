/*
 * Runs an Alipay order payment on a background thread and reports the outcome as event-bus posts
 * or a toast.
 */
package com.ralretec.employer.util.PayUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;

/**
 * 本类用于 支付宝的支付逻辑
 */
@SuppressLint("HandlerLeak")
public class AlipayLocgic extends BasePayType {
    public AlipayLocgic(Context context, Object info) {
        super(context, info);
    }

    @Override
    public void startPay(final Context context, Object info) {
        // The payload is taken as the SDK's ready-made order string, and context must be an
        // Activity because PayTask is built from it below.
        final String orderInfo = String.valueOf(info);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) context);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                PayResult payResult = new PayResult(result);
                String resultstatus = payResult.getResultStatus();
                // Status 9000 posts PAY_SUCCEED and then E_OrderLists; an empty status only shows
                // a toast and posts no event; any other status posts PAY_FAIL.
                if (TextUtils.equals(resultstatus, "9000")) {
                    EventBusManager.post("PAY_SUCCEED");
                    EventBusManager.post("E_OrderLists");
                } else {
                    // 结果状态为空时表示支付结果确认中
                    if (TextUtils.equals(resultstatus, "")) {
                        ToastUtil.show("支付结果确认中");
                    } else {
                        // 其他值其代表支付失败
                        EventBusManager.post("PAY_FAIL");
                    }
                }
            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        // startPay returns at once, so callers learn the outcome only through those events.
        payThread.start();
    }
}
