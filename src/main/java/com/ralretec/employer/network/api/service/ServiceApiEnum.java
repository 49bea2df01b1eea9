package com.ralretec.employer.network.api.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only. These are plain compile-time String constants, used as switch labels in
 * ServiceApi.get and as callback tags.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ServiceApiEnum {

    /**
     * Values must stay unique and match the cases in ServiceApi.get. A tag added here without a
     * case there fails with "can not match the request tag".
     */
    String LOGIN = "login";//登录
    String REGISTER = "register";//注册
    String ID_CARD = "id_card";//个人认证信息
    /**
     * Upper case, unlike the others, and matching is case sensitive.
     */
    String AUTH2 = "AUTH2";//实名认证
    String COMPANY_SIZE = "company_size";//企业规模
    String COMPANY_INFO = "company_info";//获取公司信息
    String COMPANY_NOTICE = "company_notice";//企业认证说明
    String COMPANY_PERFECT = "company_perfect";//企业信息补充
    String COMPANY = "company";//企业认证
    String INDUSTRY_LABEL = "industry_label";//获取行业标签
    String COMPANY_TYPE = "company_type";//企业类型
    String JOB_TYPE = "job_type";//职位类型
    String JOB_TYPE_DEL = "job_type_del";//删除职位类型
    String INDUSTRY_ADD = "industry_add";//增加行业
    String COMPANY_ADD = "company_add";//增加公司类型
    String JOB_ADD = "job_add";//增加新的职位
    String REFERENCE_PRICE = "reference_price";//获取参考价格
    String APPEAL_AUTH_NUMBER = "appeal_auth_number";//雇主申请和个人认证状态
    String OPEN_LOG = "open_log";//上传位置
    String recruit_msg_log = "recruit_msg_log";//获取站内信 信息列表
    String msg_log = "msg_log";//获取站内信 状态
    String chat_index = "chat_index";//获取聊天首页信息
    String msg_send = "msg_send";//聊天发消息
    String msg_read = "msg_read";//将自己与uid用户之间的消息置为已读
    String msg_clear = "msg_clear";//删除聊天消息
    String send_check = "send_check";//发送验证码
    String COMPANY_CANCEL = "company_cancel";//注销
    String CARDREVIEW_LIST = "cardreview_list";//审核列表
    String transfer_config = "transfer_config";//转账参数
    String transfer_users = "transfer_users";//支付宝列表




}
