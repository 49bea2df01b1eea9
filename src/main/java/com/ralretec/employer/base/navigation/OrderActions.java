package com.ralretec.employer.base.navigation;

import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderConfigBean;

/**
 * 订单列表各按钮打开的页面；listType 1 为临时用工，2 为长期用工
 */
public final class OrderActions {

    private OrderActions() {
    }

    /**
     * 待支付订单的订单概述
     */
    public static void openOrderDetail(int orderId, int listType) {
        IntentManager.intentToOrderInfoActivity(orderId, listType);
    }

    /**
     * 临时用工订单详情
     */
    public static void openFirstTypeOrder(int mid, int orderId) {
        IntentManager.intentToOrderDetailActivity(mid, orderId);
    }

    /**
     * 长期用工订单详情
     */
    public static void openSecondTypeOrder(int mid, int orderId) {
        IntentManager.intentToLongTimeOrderDetailActivity(mid, orderId);
    }

    /**
     * 雇员档案
     */
    public static void confirmOrder(int orderId) {
        IntentManager.intentToEmployeeLongtermListActivity(orderId);
    }

    /**
     * 再来一单
     */
    public static void confirmOrderTwo(int orderId) {
        IntentManager.intentToOrderFastActivity(orderId);
    }

    /**
     * 附属订单的安全范围
     */
    public static void openEnclosureOrder(int enclosureOid, int orderEnclosureStatus) {
        IntentManager.intentToSafeRangleActivity(enclosureOid, orderEnclosureStatus);
    }

    /**
     * 按订单配置填写用工要求
     */
    public static void openOrderConfig(OrderConfigBean orderConfigBean, int listType) {
        IntentManager.intentToMyJobRequirementActivity(orderConfigBean, listType);
    }
}
