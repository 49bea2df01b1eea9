/*
 * Gives screens one static call per endpoint, each taking a NetWorkCallBack that receives the
 * outcome. Most methods either start from NetCommonParams.commonParam() and add their own fields,
 * or pass a caller-built map through unchanged. Each then hands its map and a ServiceApiEnum tag
 * to excute. excute labels the callback with the tag, gets the Observable from ServiceApi.get and
 * gives it to Network.addObservable with the callback's subscriber, so results and failures both
 * reach that subscriber.
 */
package com.ralretec.employer.network.api.service;

import android.support.annotation.Nullable;

import com.ralretec.employer.network.api.Host;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.network.framwork.Network;

import java.util.Map;

@Host(host = "HOST_SERVICE")
public class ServiceApiRequest {
    /**
     * Sends only the common parameters, since this query has no fields of its own.
     */
    public static void id_card(NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        excute(params, ServiceApiEnum.ID_CARD, callBack);
    }

    /**
     * The caller's map goes out as given, with no common parameters merged in, so the caller must
     * supply every field the server needs.
     */
    public static void login(Map<String, Object> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.LOGIN, callBack);
    }

    public static void register(Map<String, Object> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.REGISTER, callBack);
    }

    public static void auth2(Map<String, Object> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.AUTH2, callBack);
    }
     /*公司信息 start*/

    public static void company_size(NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        excute(params, ServiceApiEnum.COMPANY_SIZE, callBack);
    }

    public static void company_info(NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        excute(params, ServiceApiEnum.COMPANY_INFO, callBack);
    }

    public static void company_notice(NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        excute(params, ServiceApiEnum.COMPANY_NOTICE, callBack);
    }

    public static void company_perfect(Map<String, Object> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.COMPANY_PERFECT, callBack);
    }

    public static void company(Map<String, Object> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.COMPANY, callBack);
    }

    /*公司信息 end*/

    /*工作类型 start*/
    public static void industry_label(NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        excute(params, ServiceApiEnum.INDUSTRY_LABEL, callBack);
    }

    public static void company_type(int id, NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        // Numbers are sent as strings: "" + id turns id 7 into "7" before it goes under i_id.
        params.put("i_id", "" + id);
        excute(params, ServiceApiEnum.COMPANY_TYPE, callBack);
    }

    public static void job_type(int id, int ct_id, String name, NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        params.put("i_id", "" + id);
        params.put("ct_id", "" + ct_id);
        // The name is put unchanged under jt_name, next to the converted i_id and ct_id.
        params.put("jt_name", name);
        excute(params, ServiceApiEnum.JOB_TYPE, callBack);
    }

    public static void job_type_del(int id, NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        params.put("jt_id", "" + id);
        excute(params, ServiceApiEnum.JOB_TYPE_DEL, callBack);
    }
    /*工作类型 end*/

    /*增加行业 start*/
    public static void industry_add(String name, NetWorkCallBack callBack) {
        // This map is typed Map<String, String>, so only String values can go in; the id-based
        // methods use a raw Map instead.
        Map<String, String> params = NetCommonParams.commonParam();
        params.put("name", name);
        excute(params, ServiceApiEnum.INDUSTRY_ADD, callBack);
    }

    public static void company_add(int id, String name, NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        params.put("i_id", "" + id);
        params.put("name", name);
        excute(params, ServiceApiEnum.COMPANY_ADD, callBack);
    }

    public static void job_add(int id, int ct_id, String name, NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        params.put("i_id", "" + id);
        params.put("ct_id", "" + ct_id);
        params.put("name", name);
        excute(params, ServiceApiEnum.JOB_ADD, callBack);
    }
     /*增加行业 end*/

    public static void reference_price(int id, int ct_id, String jt_id, NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        params.put("i_id", "" + id);
        params.put("ct_id", "" + ct_id);
        // jt_id arrives as a String and is put unchanged, while i_id and ct_id are converted from
        // int.
        params.put("jt_id", jt_id);
        excute(params, ServiceApiEnum.REFERENCE_PRICE, callBack);
    }

    public static void open_log(String lat, String lon, NetWorkCallBack callBack) {
        Map<String, String> params = NetCommonParams.commonParam();
        // Latitude and longitude are sent as the caller's strings, with no parsing or range check
        // here.
        params.put("lat", lat);
        params.put("lon", lon);
        excute(params, ServiceApiEnum.OPEN_LOG, callBack);
    }

    public static void company_cancel(Map<String, Object> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.COMPANY_CANCEL, callBack);
    }

    public static void appeal_auth_number(NetWorkCallBack callBack) {
        Map params = NetCommonParams.commonParam();
        excute(params, ServiceApiEnum.APPEAL_AUTH_NUMBER, callBack);
    }

    /**
     * Like login and company_cancel, the methods from msg_log through cardReviewList forward the
     * caller's map without adding common parameters.
     */
    public static void msg_log(Map<String, String> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.msg_log, callBack);
    }

    public static void recruit_msg_log(Map<String, String> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.recruit_msg_log, callBack);
    }

    public static void chat_index(Map<String, String> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.chat_index, callBack);
    }

    public static void msg_send(Map<String, Object> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.msg_send, callBack);
    }

    public static void msg_read(Map<String, String> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.msg_read, callBack);
    }

    public static void msg_clear(Map<String, String> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.msg_clear, callBack);
    }

    public static void send_check(Map<String, String> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.send_check, callBack);
    }

    public static void cardReviewList(Map<String, String> params, NetWorkCallBack callBack) {
        excute(params, ServiceApiEnum.CARDREVIEW_LIST, callBack);
    }

    /**
     * Accepts any Object for params but casts it to Map before dispatch. null passes the cast,
     * while a non-Map argument throws ClassCastException inside the try and so reaches onError.
     */
    public static void excute(@Nullable Object params, String tag, NetWorkCallBack callBack) {
        // The tag is set before the try, so it is already on the callback when its subscriber is
        // notified, on the failure path below as well.
        callBack.setTag(tag);
        try {
            // ServiceApi.get only builds the Observable; it and the callback's subscriber go to
            // Network.addObservable together.
            Network.addObservable(ServiceApi.get(tag, (Map) params), callBack.getNetWorkSubscriber());
        } catch (Exception e) {
            // An unmatched tag, a bad cast or any other exception while building the request goes
            // to the subscriber's onError instead of being thrown to the caller.
            callBack.getNetWorkSubscriber().onError(e);
        }
    }

    public static void transfer_config(NetWorkCallBack callBack) {
        // Uses commonObjectParam, which returns an Object-valued map, instead of commonParam;
        // excute treats both the same way.
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, ServiceApiEnum.transfer_config, callBack);
    }

    public static void transfer_users(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, ServiceApiEnum.transfer_users, callBack);
    }
}
