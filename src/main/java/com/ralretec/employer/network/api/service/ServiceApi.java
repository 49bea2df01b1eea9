/*
 * Turns a string tag and a parameter object into the matching Retrofit call on Service. get
 * switches on the tag, asks the Network singleton for the Service proxy in each case, converts
 * param into the form that endpoint expects and returns the resulting Observable. Query endpoints
 * receive RequestBodyUtil.createMapParams(param), and body endpoints receive
 * createMapRequestBody(param), except COMPANY_PERFECT, which receives
 * createFormRequestBody(param). ServiceApiRequest.excute is the caller shown here, and it passes
 * the Observable to Network with a subscriber.
 */
package com.ralretec.employer.network.api.service;

import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.Network;
import com.ralretec.employer.network.framwork.RequestBodyUtil;

import rx.Observable;

public class ServiceApi {

    /**
     * The tag must equal one of the ServiceApiEnum values exactly, case included. A tag with no
     * case ends at the Exception after the switch, and a null tag makes the String switch throw
     * NullPointerException before any case is tried. Unchecked exceptions from Network or
     * RequestBodyUtil also leave through this method.
     */
    public static Observable<NetWordResult> get(String tag, Object param) throws Exception {
        // The ServiceApiEnum members are compile-time String constants, which is what lets them
        // serve as case labels. Adding an endpoint takes a new constant, a Service method and a
        // case here.
        switch (tag) {
            case ServiceApiEnum.LOGIN://登录
                // Every case returns directly, so there is no fall-through between cases even
                // though no case has a break.
                return Network.getInstance().getApi(Service.class).
                        login(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.REGISTER://注册
                return Network.getInstance().getApi(Service.class).
                        register(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.ID_CARD://个人认证信息
                // Query endpoints get the Map from createMapParams to fit their @QueryMap
                // parameter, not a RequestBody.
                return Network.getInstance().getApi(Service.class).
                        id_card(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.AUTH2://实名认证
                return Network.getInstance().getApi(Service.class).
                        auth2(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.COMPANY_SIZE://企业规模
                return Network.getInstance().getApi(Service.class).
                        company_size(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.COMPANY_INFO://获取企业信息
                return Network.getInstance().getApi(Service.class).
                        company_info(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.COMPANY_NOTICE://企业认证说明
                return Network.getInstance().getApi(Service.class).
                        company_notice(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.COMPANY_PERFECT://企业认证补充信息
                // This is the one POST endpoint whose body comes from createFormRequestBody;
                // swapping in createMapRequestBody would change the body this endpoint receives.
                return Network.getInstance().getApi(Service.class).
                        company_perfect(RequestBodyUtil.createFormRequestBody(param));
            case ServiceApiEnum.COMPANY://企业认证
                return Network.getInstance().getApi(Service.class).
                        company(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.INDUSTRY_LABEL://获取行业标签
                return Network.getInstance().getApi(Service.class).
                        industry_label(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.COMPANY_TYPE://企业类型
                return Network.getInstance().getApi(Service.class).
                        company_type(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.JOB_TYPE://职位类型
                return Network.getInstance().getApi(Service.class).
                        job_type(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.JOB_TYPE_DEL://删除职位类型
                return Network.getInstance().getApi(Service.class).
                        job_type_del(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.INDUSTRY_ADD://增加行业
                return Network.getInstance().getApi(Service.class).
                        industry_add(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.COMPANY_ADD://增加公司类型
                return Network.getInstance().getApi(Service.class).
                        company_add(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.JOB_ADD://增加新的职位
                return Network.getInstance().getApi(Service.class).
                        job_add(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.REFERENCE_PRICE://获取参考价
                return Network.getInstance().getApi(Service.class).
                        reference_price(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.APPEAL_AUTH_NUMBER://个人中心雇主申请和个人认证状态
                return Network.getInstance().getApi(Service.class).
                        appeal_auth_number(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.OPEN_LOG://上传位置信息
                return Network.getInstance().getApi(Service.class).
                        open_log(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.COMPANY_CANCEL://注销
                return Network.getInstance().getApi(Service.class).
                        company_cancel(RequestBodyUtil.createMapRequestBody(param));
            // The case label is the constant's value, "msg_log", so the lower-case constant names
            // here match exactly the strings they hold.
            case ServiceApiEnum.msg_log://获取站内信 状态
                return Network.getInstance().getApi(Service.class).
                        msg_log(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.recruit_msg_log://获取站内信 未读人数
                return Network.getInstance().getApi(Service.class).
                        recruit_msg_log(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.chat_index://获取聊天首页信息
                return Network.getInstance().getApi(Service.class).
                        chat_index(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.msg_send://聊天发消息
                return Network.getInstance().getApi(Service.class).
                        msg_send(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.msg_read://将自己与uid用户之间的消息置为已读
                return Network.getInstance().getApi(Service.class).
                        msg_read(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.msg_clear://删除聊天消息
                return Network.getInstance().getApi(Service.class).
                        msg_clear(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.send_check://发送验证码
                return Network.getInstance().getApi(Service.class).
                        send_check(RequestBodyUtil.createMapRequestBody(param));
            case ServiceApiEnum.CARDREVIEW_LIST://提交名片后审核列表
                // The tag value is "cardreview_list" while the Service method is cardReviewList;
                // matching uses the constant's value, not the method name.
                return Network.getInstance().getApi(Service.class).
                        cardReviewList(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.transfer_config://转账系统参数
                return Network.getInstance().getApi(Service.class).
                        transfer_config(RequestBodyUtil.createMapParams(param));
            case ServiceApiEnum.transfer_users://雇主已经绑定过的支付宝信息
                return Network.getInstance().getApi(Service.class).
                        transfer_users(RequestBodyUtil.createMapParams(param));

        }
        // This is reached only when no case matched, and the message quotes the tag: a tag
        // "logout" gives can not match the request tag "logout". ServiceApiRequest.excute catches
        // it and passes it to the subscriber's onError.
        throw new Exception("can not match the request tag \"" + tag + "\"");
    }
}
