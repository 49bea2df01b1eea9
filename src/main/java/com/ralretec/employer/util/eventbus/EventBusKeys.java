/*
 * Defines the string keys that tag EventBusParams messages and groups them into an Android
 * @StringDef annotation, so lint can check that a field or parameter marked @EventBusKeys gets one
 * of the listed strings. The constants are declared inside the annotation type itself, which makes
 * each one an implicit public static final compile-time String that can appear in the annotation
 * list and in switch cases. Senders and receivers share only these string values, so the value,
 * not the constant name, is what must match on both sides.
 */
package com.ralretec.employer.util.eventbus;

import android.support.annotation.StringDef;

/**
 * Lint accepts only the values named in this list, so a constant declared in the body below
 * without an entry here falls outside the checked set; a new key needs both a constant and an
 * entry here to pass the check.
 */
@StringDef({
        // Entries refer to the constants by name, so a constant's value can change without
        // touching this list.
        EventBusKeys.HOME_TAB_CLICK,
        EventBusKeys.HOME_TAB_0_CLICK,
        EventBusKeys.HOME_TAB_1_CLICK,
        EventBusKeys.HOME_TAB_2_CLICK,
        EventBusKeys.HOME_TAB_3_CLICK,
        EventBusKeys.ORDER_TAB_CLICK,
        EventBusKeys.ORDER_TAB_0_CLICK,
        EventBusKeys.ORDER_TAB_1_CLICK,
        EventBusKeys.MINE_TAB_CLICK,
        EventBusKeys.NETWORK_LINK_NOTIFY,
        EventBusKeys.EVENT_KEY_LOCATION_SEARCH,
        EventBusKeys.EVENT_KEY_PUSH_NOTICE,
        EventBusKeys.REFRESH_CANCLE_ORDER,
        EventBusKeys.REFRESH_REFUND_ORDER,
        EventBusKeys.REFRESH_EMPLOYEE_LIST,
        EventBusKeys.REFRESH_REISSUE_SALARY_LIST,
        EventBusKeys.NETWORK_LINK_NOTIFY2,
        EventBusKeys.SHOW_YINDAO_IMG,
        EventBusKeys.ORDER_MODEL,
        EventBusKeys.ORDER_OOFLINE_MODEL,
        EventBusKeys.ORDER_OOFLINE_MODEL_ID,
        EventBusKeys.PAY_SUCCEED,
        EventBusKeys.PAY_FAIL,
        EventBusKeys.BANNER_LIST,
        EventBusKeys.E_OrderLists,
        EventBusKeys.E_CreateWorkType,
        EventBusKeys.PURCHASE_DETAIL,
        EventBusKeys.BUY_SERVICE_SUCCESS,
        EventBusKeys.IM_CHAT_LIST_REFRESH,
        EventBusKeys.EVENT_KEY_unReadMsgNum,
        EventBusKeys.UPDATE_HOME_TAB,
        EventBusKeys.EVENT_KEY_UNREAD_NOTICE,
        EventBusKeys.EVENT_KEY_YaoQing,
        EventBusKeys.EVENT_KEY_NEW_POSITION,
        EventBusKeys.EVENT_KEY_CHOOSE_COMPANY,
        EventBusKeys.UPDATA_SERVER_TIP,
        EventBusKeys.IM_CHAT_ALL_UN_READ_NUMBER,
        EventBusKeys.RESEND_MSG_DATA,
        EventBusKeys.OFFLINE_PUBLISH_SUCCESS,
        EventBusKeys.HOME_TAB_CLICK,
        EventBusKeys.HOME_TAB_0_CLICK,
        EventBusKeys.HOME_TAB_1_CLICK,
        EventBusKeys.HOME_TAB_2_CLICK,
        EventBusKeys.HOME_TAB_3_CLICK,
        EventBusKeys.REFRESH_POSITION_LIST,
        EventBusKeys.REFRESH_POSITION_DETAIL,
        EventBusKeys.CAN_SEND_OFFER,
        EventBusKeys.SHOW_RELEASE_BTN,
        EventBusKeys.EVENT_KEY_SALE_ORDER_TAB_CHANGE,
        EventBusKeys.EVENT_KEY_RIDERTASK_TAB_CHANGE,
        EventBusKeys.ORDER_OFFLINE_DETAIL,
        EventBusKeys.EVALUATE_DATA,
        EventBusKeys.IM_CHAT_ENABLE_SEND,
        EventBusKeys.IM_CHAT_HISTORY,
        EventBusKeys.IM_CHAT_RECEIVE_MSG,
        EventBusKeys.IM_CHAT_LIST,
        EventBusKeys.IM_CHAT_IN_ITEM,
        EventBusKeys.IM_CHAT_IN_ITEM_MEDIUM,
        EventBusKeys.IM_CHAT_OUT_ITEM,
        EventBusKeys.GET_APP_PAY_CONFIG,
        EventBusKeys.IM_MEDIUM_UN_READ_NUMBER,
        EventBusKeys.IM_MEDIUM_CHAT_LIST_REFRESH,
        EventBusKeys.IM_CHAT_LIST_MEDIUM,
        EventBusKeys.IM_CHAT_IN_LIST_MEDIUM,
        EventBusKeys.UPDATE_HOME_KEFU_MSG,
        EventBusKeys.SHOW_RELEASE_BTN,
        EventBusKeys.IM_CHAT_SCROLL_POSITION,
        EventBusKeys.IEFTOVERBEAN,
        EventBusKeys.IEFTOVERBEAN_REFRESH,
        EventBusKeys.EVENT_KEY_ORDER_NUMBER
})
public @interface EventBusKeys {
    // Values are compared as exact strings, so case counts: "IeftoverBean" and "ieftoverbean"
    // would be different keys.
    String IEFTOVERBEAN = "IeftoverBean";
    //剩余款交易列表刷新
    String IEFTOVERBEAN_REFRESH = "IeftoverBean_refresh";

    //工种发布成功刷新列表
    String E_CreateWorkType = "E_CreateWorkType";
    // Here the value is identical to the constant name, as with several uppercase keys, while
    // others use a lowercase value, so a value can never be derived from the name.
    String E_OrderLists = "E_OrderLists";
    // EventBus 支付成功
    String PAY_SUCCEED = "PAY_SUCCEED";
    // EventBus 支付失败
    String PAY_FAIL = "PAY_FAIL";
    // EventBus - 退款、取消刷新列表
    String REFRESH_CANCLE_ORDER = "REFRESH_CANCLE_ORDER";
    // EventBus - 退款、取消刷新列表
    String REFRESH_REFUND_ORDER = "REFRESH_REFUND_ORDER";
    // Generic home-tab key whose value names no tab index, unlike the numbered keys
    // HOME_TAB_0_CLICK to HOME_TAB_3_CLICK that follow.
    String HOME_TAB_CLICK = "home_tab_click";
    // EventBus - 底部tab切换0
    String HOME_TAB_0_CLICK = "home_tab_0_click";
    // EventBus - 底部tab切换1
    String HOME_TAB_1_CLICK = "home_tab_1_click";
    // EventBus - 底部tab切换2
    String HOME_TAB_2_CLICK = "home_tab_2_click";
    // EventBus - 底部tab切换3
    String HOME_TAB_3_CLICK = "home_tab_3_click";
    // Order-tab counterpart of HOME_TAB_CLICK, with numbered variants for tabs 0 and 1 only.
    String ORDER_TAB_CLICK = "order_tab_click";
    // EventBus - 订单tab切换0
    String ORDER_TAB_0_CLICK = "order_tab_0_click";
    // EventBus - 订单tab切换1
    String ORDER_TAB_1_CLICK = "order_tab_1_click";
    // Single key for the mine tab, with no numbered variants.
    String MINE_TAB_CLICK = "mine_tab_click";
    // 登出
    String EVENT_KEY_LOGOUT = "EVENT_KEY_LOGOUT";
    // 支付宝支付
    String EVENT_KEY_ALIPAY = "EVENT_KEY_ALIPAY";
    // 请求定位数据更改
    String EVENT_KEY_LOCATION_SEARCH = "EVENT_KEY_LOCATION_SEARCH";
    // 推送消息
    String EVENT_KEY_PUSH_NOTICE = "EVENT_KEY_PUSH_NOTICE";
    // 个人认证完成
    String EVENT_KEY_CERTIFICATION_SUCCEED = "EVENT_KEY_CERTIFICATION_SUCCEED";
    // 企业认证完成
    String EVENT_KEY_COMPANY_AUTHENTICATION_SUCCEED = "EVENT_KEY_COMPANY_AUTHENTICATION_SUCCEED";
    String NETWORK_LINK_NOTIFY = "network_link_notify";
    // 可申请员工列表刷新
    String REFRESH_EMPLOYEE_LIST = "REFRESH_EMPLOYEE_LIST";
    // 剩余款申请退款列表刷新
    String REFRESH_REISSUE_SALARY_LIST = "REFRESH_REISSUE_SALARY_LIST";
    // Differs from NETWORK_LINK_NOTIFY only by the trailing digit, so the two are distinct keys
    // that receivers match separately.
    String NETWORK_LINK_NOTIFY2 = "network_link_notify2";
    // 展示引导界面
    String SHOW_YINDAO_IMG = "show_yindao_img";
    // These three values are identical to their constant names, including the ORDER_OOFLINE
    // spelling, which has to be kept exactly for matching.
    String ORDER_MODEL = "ORDER_MODEL";
    String ORDER_OOFLINE_MODEL = "ORDER_OOFLINE_MODEL";
    String ORDER_OOFLINE_MODEL_ID = "ORDER_OOFLINE_MODEL_ID";
    String BANNER_LIST = "banner_list";
    String PURCHASE_DETAIL = "purchase_detail";
    String BUY_SERVICE_SUCCESS = "buy_service_success";
    String IM_CHAT_LIST_REFRESH = "im_chat_list_refresh";
    // Mixed-case value kept verbatim; lowercasing it would produce a different key.
    String EVENT_KEY_unReadMsgNum = "EVENT_KEY_unReadMsgNum";
    String UPDATE_HOME_TAB = "update_home_tab";
    String EVENT_KEY_UNREAD_NOTICE = "EVENT_KEY_UNREAD_NOTICE";
    String EVENT_KEY_YaoQing = "EVENT_KEY_YaoQing";
    String EVENT_KEY_NEW_POSITION = "EVENT_KEY_NEW_POSITION";
    String EVENT_KEY_CHOOSE_COMPANY = "EVENT_KEY_CHOOSE_COMPANY";
    //服务器维护公告
    String UPDATA_SERVER_TIP = "updata_server_tip";

    String IM_CHAT_ALL_UN_READ_NUMBER = "im_chat_all_un_read_number";

    String RESEND_MSG_DATA = "resend_msg_data";

    String OFFLINE_PUBLISH_SUCCESS = "offline_publish_success";

    String REFRESH_POSITION_LIST = "refresh_position_list";

    String REFRESH_POSITION_DETAIL = "refresh_position_detail";

    //当前页面是否可以发offer
    String CAN_SEND_OFFER = "can_send_offer";

    String SHOW_RELEASE_BTN = "show_release_btn";
    //切换远程接单tab 跳转售卖订单
    String EVENT_KEY_SALE_ORDER_TAB_CHANGE = "EVENT_KEY_SALE_ORDER_TAB_CHANGE";

    //切换远程接单tab 跳转外卖订单
    String EVENT_KEY_RIDERTASK_TAB_CHANGE = "EVENT_KEY_RIDERTASK_TAB_CHANGE";
    //线下订单列表 跳转详情界面
    String ORDER_OFFLINE_DETAIL = "order_offline_detail";
    //上传回评评分数据
    String EVALUATE_DATA = "evaluate_data";

    String IM_CHAT_ENABLE_SEND = "im_chat_enable_send";
    //刷新聊天列表
    String IM_CHAT_HISTORY = "im_chat_history";

    String IM_CHAT_RECEIVE_MSG = "im_chat_receive_msg";
    //刷新通知列表数据（收到推送刷新）
    String IM_CHAT_LIST = "im_chat_list";
    //聊天列表item更新
    String IM_CHAT_IN_ITEM = "im_chat_in_item";
    //聊天列表item更新
    String IM_CHAT_IN_ITEM_MEDIUM = "im_chat_in_item_medium";
    String IM_CHAT_IN_LIST_MEDIUM = "im_chat_in_list_medium";

    String IM_CHAT_OUT_ITEM = "im_chat_out_item";

    String IM_CHAT_SCROLL_POSITION = "im_chat_scroll_position";

    String GET_APP_PAY_CONFIG = "get_app_pay_config";

    // 当前聊天界面消息未读数量
    String IM_MEDIUM_UN_READ_NUMBER = "im_medium_un_read_number";

    //通知到列表界面 当前聊天界面 已读 发送文字 图片
    String IM_MEDIUM_CHAT_LIST_REFRESH = "im_medium_chat_list_refresh";

    //聊天界面列表
    String IM_CHAT_LIST_MEDIUM = "im_chat_list_medium";

    //刷新客服消息
    String UPDATE_HOME_KEFU_MSG = "update_home_kefu_msg";

    // Neither this key nor the next has an entry in the @StringDef list; each value equals its
    // constant name, mixed case included.
    String EVENT_KEY_ToHomeFragment = "EVENT_KEY_ToHomeFragment";
    String EVENT_KEY_ToOrderListFragment = "EVENT_KEY_ToOrderListFragment";

    String EVENT_KEY_ORDER_NUMBER = "EVENT_KEY_ORDER_NUMBER";

    // Also absent from the @StringDef list, so it sits outside the set lint checks for
    // @EventBusKeys.
    String EVENT_KEY_WECHAT_ONESTEP = "EVENT_KEY_WECHAT_ONESTEP";

}
