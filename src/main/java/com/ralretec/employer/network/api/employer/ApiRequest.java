/*
 * Exposes each employer endpoint as a static call that returns nothing. Each method starts from
 * the shared base parameter map, adds its own keys or merges a caller map or bean, and passes the
 * params, a reply tag, GET or POST and a path to excute. excute stamps the tag on the callback,
 * obtains EmployerService from Network, sends the map as a query or a JSON body, and registers the
 * observable with the callback's subscriber. No state exists beyond two method-name constants, so
 * the calls are independent. A reply is identified only by its tag, and both getOrderConfig
 * overloads share one tag.
 */
package com.ralretec.employer.network.api.employer;

import android.text.TextUtils;

import com.ralretec.employer.bean.CompanyParamsBean;
import com.ralretec.employer.network.api.Host;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.network.framwork.Network;
import com.ralretec.employer.network.framwork.RequestBodyUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 雇主API（HOST_EMPLOYER）的请求入口。每个方法建好参数表，连同回调的 tag 交给 excute；结果只经回调返回。
 * 路径都在 /employer/v1/ 下，经 EmployerService 的通用 GET/POST 发出。
 */
@Host(host = "HOST_EMPLOYER")
public class ApiRequest {

    /**
     * These are matched with equals in excute; they are not Retrofit annotations. Any string other
     * than "GET" sends a POST.
     */
    private static final String GET = "GET";
    private static final String POST = "POST";

    //添加常用语
    public static void addCommonTerms(String words, NetWorkCallBack callBack) {
        // A put under a key the base map already holds replaces that base value for this request
        // only.
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("words", words);
        excute(params, "common_terms_add", POST, "/employer/v1/common-terms/add", callBack);
    }

    //添加职位/福利标签
    public static void addTag(String type, String names, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("type", type);
        params.put("names", names);
        excute(params, "add_tag", POST, "/employer/v1/tags/add", callBack);
    }

    //提前下班
    public static void advanceendworker(int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        excute(params, "advanceendworker", POST, "/employer/v1/order/advance-end", callBack);
    }

    //信用协议状态
    public static void agreementinfo(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // Both agreement calls carry only the base parameters. info reads with GET, while relieve
        // and bosssigncreatesign change state with POST.
        excute(params, "agreementinfo", GET, "/employer/v1/agreement/info", callBack);
    }

    //申请解约
    public static void agreementrelieve(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "agreementrelieve", POST, "/employer/v1/agreement/relieve", callBack);
    }

    //收藏为发单模板
    public static void billcollect(int mid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        // The template is created from a mid, while billdelete below removes a template by id.
        excute(params, "billcollect", POST, "/employer/v1/bill/collect", callBack);
    }

    //删除发单模板
    public static void billdelete(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "billdelete", POST, "/employer/v1/bill/delete", callBack);
    }

    //开通信用账户签约
    public static void bosssigncreatesign(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "bosssigncreatesign", POST, "/employer/v1/agreement/sign", callBack);
    }

    //取消竞价需求
    public static void cancel_demand_order(int id, String reason, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        params.put("reason", reason);
        excute(params, "cancel_demand_order", POST, "/employer/v1/demand/cancel", callBack);
    }

    //取消服务购买订单
    public static void cancelpay(String orderNo, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("order_no", orderNo);
        excute(params, "cancel_pay", POST, "/employer/v1/purchase/cancel", callBack);
    }

    //关闭职位
    public static void cancelRecruitment(int id, String closeReason, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        params.put("close_reason", closeReason);
        excute(params, "cancel_recruitment", POST, "/employer/v1/recruitment/cancel", callBack);
    }

    //取消/退款/提前下班前的提示
    public static void cancelRemind(int id, int type, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        params.put("type", type);
        // The reply is tagged CANCELReminde, and a handler must match that exact spelling.
        excute(params, "CANCELReminde", GET, "/employer/v1/order/cancel-remind", callBack);
    }

    //关闭竞价需求
    public static void close_demand_order(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        // close_demand_order and open_demand_order send only id and differ only by path and tag.
        // cancel_demand_order also sends a reason.
        excute(params, "close_demand_order", POST, "/employer/v1/demand/close", callBack);
    }

    //发布订单
    public static void commitOrder(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // The caller's order map is merged over the base map, so caller keys win on a clash. The
        // merged map becomes the JSON body.
        params.putAll(map);
        excute(params, "ORDER_COMMIT", POST, "/employer/v1/order/commit", callBack);
    }

    //供人信息详情
    public static void confession_info(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "confession_info", GET, "/employer/v1/confession/info", callBack);
    }

    //供人信息列表
    public static void confession_list(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        // For a GET, the caller's filter map becomes the query. It is merged after the base map,
        // so its keys win.
        excute(params, "confession_list", GET, "/employer/v1/confession/list", callBack);
    }

    //发布竞价需求
    public static void create_demand(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        excute(params, "create_demand", POST, "/employer/v1/demand/create", callBack);
    }

    //发布职位
    public static void createRecruitment(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        // createRecruitment and editRecruitment post caller maps to different paths. The map alone
        // decides which fields are sent.
        excute(params, "create_recruitment", POST, "/employer/v1/recruitment/create", callBack);
    }

    //删除常用语
    public static void deleCommonTerms(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "common_terms_dele", POST, "/employer/v1/common-terms/delete", callBack);
    }

    //删除用工地点
    public static void deleteCompany(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "COMPANY_DELETE", POST, "/employer/v1/company/delete", callBack);
    }

    //竞价需求列表
    public static void demand_list(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "demand_list", GET, "/employer/v1/demand/list", callBack);
    }

    //竞价需求详情
    public static void demand_show(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "demand_show", GET, "/employer/v1/demand/show", callBack);
    }

    //修改公司简介
    public static void editBossSummary(String summary, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("summary", summary);
        excute(params, "edit_boss_summary", POST, "/employer/v1/boss/summary", callBack);
    }

    //编辑常用语
    public static void editCommonTerms(int id, String words, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        params.put("words", words);
        excute(params, "common_terms_edit", POST, "/employer/v1/common-terms/edit", callBack);
    }

    //修改面试时间
    public static void editInterviewDate(int id, int sessionId, String meetDate, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        params.put("session_id", sessionId);
        params.put("meet_date", meetDate);
        // id and session_id are ints, and meet_date is the caller's String, put unchanged.
        excute(params, "edit_interview_date", POST, "/employer/v1/recruitment/interview-date", callBack);
    }

    //修改职位
    public static void editRecruitment(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        // The reply tag is modify_recruitment, not a name derived from editRecruitment, and
        // handlers must match it.
        excute(params, "modify_recruitment", POST, "/employer/v1/recruitment/modify", callBack);
    }

    //可邀请的人
    public static void en_invite_list(String oid, String type, String keyword, int page, String number, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("type", type);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("number", number);
        // oid and number are Strings while page is an int, so mixed boxed types share one query
        // map.
        excute(params, "en_invite_list", GET, "/employer/v1/invite/candidates", callBack);
    }

    //确认越界提醒
    public static void enclosureconfirm(int isConfirm, int logId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("is_confirm", isConfirm);
        params.put("log_id", logId);
        excute(params, "enclosureconfirm", POST, "/employer/v1/enclosure/confirm", callBack);
    }

    //电子围栏员工
    public static void enclosureemployeeinfo(int oid, int type, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("type", type);
        excute(params, "enclosureemployeeinfo", GET, "/employer/v1/enclosure/employees", callBack);
    }

    //电子围栏
    public static void enclosurelist(int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        excute(params, "enclosurelist", GET, "/employer/v1/enclosure/list", callBack);
    }

    //竞价职位
    public static void get_position(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "get_position", GET, "/employer/v1/demand/positions", callBack);
    }

    //求职者简历
    public static void get_userinfo(int uid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("uid", uid);
        excute(params, "get_userinfo", GET, "/employer/v1/resume", callBack);
    }

    //待审核列表
    public static void getAuditList(String page, String pageSize, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        params.put("page_size", pageSize);
        // page and page_size are Strings here, unlike the int page of most lists. The reply tag is
        // TO_AUSIT_LIST, spelled exactly so.
        excute(params, "TO_AUSIT_LIST", GET, "/employer/v1/order/audit-list", callBack);
    }

    //看过我的/沟通列表
    public static void getBrowseList(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        // Everything in the query beyond the base parameters comes from the caller's map.
        excute(params, "browse_list", GET, "/employer/v1/recruitment/browse", callBack);
    }

    //常用语列表
    public static void getCommonTermsList(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "common_terms_list", GET, "/employer/v1/common-terms/list", callBack);
    }

    //用工地点列表
    public static void getCompanyList(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "COMPANY_LIST", GET, "/employer/v1/company/list", callBack);
    }

    //订单员工列表
    public static void getEmployeeList(int oid, int sign, int type, String date, int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("sign", sign);
        params.put("type", type);
        params.put("date", date);
        params.put("page", page);
        // All five filters go into the query together. date is a String, while oid, sign, type and
        // page are ints.
        excute(params, "EMPLOYEE_LIST", GET, "/employer/v1/employee/list", callBack);
    }

    //是否已有同类职位
    public static void getHadSameJob(int tagId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("tag_id", tagId);
        excute(params, "get_had_same_job", GET, "/employer/v1/recruitment/same-job", callBack);
    }

    //面试列表
    public static void getInterviewsList(String name, int page, int status, int id, String startDate, String endDate, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("name", name);
        params.put("page", page);
        params.put("status", status);
        params.put("id", id);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        // All six filters are always put, so a null name or date still occupies its key in the
        // map.
        excute(params, "interviews_list", GET, "/employer/v1/interviews/list", callBack);
    }

    //剩余权益
    public static void getLeftoverequity(String meetDate, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("meet_date", meetDate);
        excute(params, "leftover_equity", GET, "/employer/v1/equity/leftover", callBack);
    }

    //订单推送分析
    public static void getOrderAnalysis(int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        excute(params, "ORDER_analysis", GET, "/employer/v1/order/analysis", callBack);
    }

    //订单配置(再来一单)
    public static void getOrderConfig(int mid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        // Both getOrderConfig overloads use the same path and the same ORDER_CONFIG tag. This one
        // omits address_id, so a shared handler cannot tell which overload answered.
        excute(params, "ORDER_CONFIG", GET, "/employer/v1/order/config", callBack);
    }

    //订单配置
    public static void getOrderConfig(int mid, int addressId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        params.put("address_id", addressId);
        excute(params, "ORDER_CONFIG", GET, "/employer/v1/order/config", callBack);
    }

    //订单详情
    public static void getOrderDetail(int mid, int type, int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        params.put("type", type);
        params.put("oid", oid);
        excute(params, "ORDER_DETAIL", GET, "/employer/v1/order/detail", callBack);
    }

    //费用明细
    public static void getOrderFree(int mid, int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        params.put("oid", oid);
        excute(params, "ORDER_FREE", GET, "/employer/v1/order/fee", callBack);
    }

    //用工地点详情
    public static void getOrderInfo(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        // Reads /company/info under the EDIT_NEW_ORDER_INFO tag; handlers match the tag, not the
        // path.
        excute(params, "EDIT_NEW_ORDER_INFO", GET, "/employer/v1/company/info", callBack);
    }

    //面对面招聘订单
    public static void getOrderList(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        // The page-only overload goes to /order/face-to-face tagged FACE_TO_FACE. The
        // three-argument overload below goes to /order/list tagged ORDER_LIST, so choosing an
        // overload changes the endpoint.
        excute(params, "FACE_TO_FACE", GET, "/employer/v1/order/face-to-face", callBack);
    }

    //订单列表
    public static void getOrderList(int status, int type, int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("status", status);
        params.put("type", type);
        params.put("page", page);
        excute(params, "ORDER_LIST", GET, "/employer/v1/order/list", callBack);
    }

    //待支付订单信息
    public static void getPayOrderInfo(int mid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        excute(params, "PAY_ORDER_INFO", GET, "/employer/v1/order/pay-info", callBack);
    }

    //购买服务下单
    public static void getPayPurchase(int privilegeId, int payWay, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("privilege_id", privilegeId);
        params.put("pay_way", payWay);
        // Purchase payment is a POST whose body holds privilege_id and pay_way as boxed ints.
        excute(params, "pay_purchase", POST, "/employer/v1/purchase/pay", callBack);
    }

    //职位类型
    public static void getPositionList(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "position_list", GET, "/employer/v1/recruitment/positions", callBack);
    }

    //我的服务权益
    public static void getPurchaseDetail(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "get_my_purchase_detail", GET, "/employer/v1/purchase/detail", callBack);
    }

    //职位筛选项
    public static void getRecruitmentFilter(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "recruitment_filter", GET, "/employer/v1/recruitment/filter", callBack);
    }

    //职位详情
    public static void getRecruitmentInfo(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "recruitment_info", GET, "/employer/v1/recruitment/info", callBack);
    }

    //职位列表
    public static void getRecruitmentList(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "recruitment_list", GET, "/employer/v1/recruitment/list", callBack);
    }

    //服务套餐
    public static void getServieInfo(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "service_list", GET, "/employer/v1/privilege/list", callBack);
    }

    //服务子项
    public static void getServieInfoList(int privilegeId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("privilege_id", privilegeId);
        // The child list is requested by privilege_id, the same key getPayPurchase uses.
        excute(params, "servieinfolist", GET, "/employer/v1/privilege/children", callBack);
    }

    //面试各状态人数
    public static void getStatusNums(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "get_status_nums", GET, "/employer/v1/interviews/status-nums", callBack);
    }

    //升级服务
    public static void getUpgradePurchase(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "get_upgrade_purchase_data", GET, "/employer/v1/purchase/upgrade", callBack);
    }

    //福利标签
    public static void getWelfareList(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "welfare_list", GET, "/employer/v1/recruitment/welfare", callBack);
    }

    //邀请反馈列表
    public static void invite_list(int page, int oid, int limit, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        params.put("oid", oid);
        params.put("limit", limit);
        // Paging here takes both page and limit, as invite_list_log does, unlike the page-only
        // lists.
        excute(params, "invite_list", GET, "/employer/v1/invite/list", callBack);
    }

    //邀请反馈详情
    public static void invite_list_log(int groupId, int page, int limit, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("group_id", groupId);
        params.put("page", page);
        params.put("limit", limit);
        excute(params, "invite_list_log", GET, "/employer/v1/invite/log", callBack);
    }

    //可邀请面试的职位
    public static void inviteInterviews(int uid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("uid", uid);
        excute(params, "invite_interviews", GET, "/employer/v1/interviews/invite", callBack);
    }

    //继续匹配
    public static void keepMatching(int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        excute(params, "KEEP_MATCHING", POST, "/employer/v1/order/keep-matching", callBack);
    }

    //首页地图附近的人
    public static void mapMarker(double lat, double lon, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("lat", lat);
        params.put("lon", lon);
        // lat and lon go in as doubles, for example 31.2 and 121.5. Their text form in the query
        // is left to createMapParams.
        excute(params, "MAP_MARKER", GET, "/employer/v1/index/map-marker", callBack);
    }

    //供人信息城市
    public static void medium_addr_list(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "medium_addr_list", GET, "/employer/v1/confession/addresses", callBack);
    }

    //附近的工人
    public static void nearbypeople(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        excute(params, "nearby_people", GET, "/employer/v1/index/nearby", callBack);
    }

    //录用
    public static void offerEmployees(int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        excute(params, "OFFER_EMPLOYEES", POST, "/employer/v1/employee/offer", callBack);
    }

    //线下解雇
    public static void offline_boss_dismiss(int mid, int oid, int uid, String comment, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        params.put("oid", oid);
        params.put("uid", uid);
        params.put("comment", comment);
        // The call carries both mid and oid plus the worker uid, and comment is the caller's free
        // text.
        excute(params, "offline_boss_dismiss", POST, "/employer/v1/offline/dismiss", callBack);
    }

    //线下有订单的日期
    public static void offline_date_list(int year, int month, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("year", year);
        params.put("month", month);
        // year and month are separate ints, put exactly as the caller supplies them.
        excute(params, "offline_date_list", GET, "/employer/v1/offline/dates", callBack);
    }

    //线下订单详情
    public static void offline_detail(int mid, int oid, int type, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        params.put("oid", oid);
        params.put("type", type);
        excute(params, "offline_detail", GET, "/employer/v1/offline/detail", callBack);
    }

    //服务购买记录
    public static void offline_get_pay_logs(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "offline_get_pay_logs", GET, "/employer/v1/purchase/logs", callBack);
    }

    //取消线下订单
    public static void offline_order_cancel(int oid, String reason, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("reason", reason);
        excute(params, "offline_order_cancel", POST, "/employer/v1/offline/cancel", callBack);
    }

    //线下发单须知
    public static void offline_order_create_notes(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "offline_order_create_notes", GET, "/employer/v1/offline/create-notes", callBack);
    }

    //线下订单列表
    public static void offline_order_list(int page, String date, int status, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        params.put("date", date);
        params.put("status", status);
        // page and status are ints, and date is a String filter, put unchanged.
        excute(params, "offline_order_list", GET, "/employer/v1/offline/list", callBack);
    }

    //暂停/恢复匹配
    public static void offline_order_set_match_status(int oid, int matchStatus, String remarks, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("match_status", matchStatus);
        params.put("remarks", remarks);
        excute(params, "offline_order_set_match_status", POST, "/employer/v1/offline/match-status", callBack);
    }

    //订单轨迹
    public static void offline_order_travel(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "offline_order_travel", GET, "/employer/v1/offline/travel", callBack);
    }

    //发布线下订单
    public static void offline_publish(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        // Like commitOrder, the caller's map becomes the body, and caller keys override base keys.
        excute(params, "offline_publish", POST, "/employer/v1/offline/publish", callBack);
    }

    //线下发单模板 保存/删除
    public static void offline_tpl(int id, int action, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        params.put("action", action);
        // One path both saves and deletes a template. The int action selects which, and the reply
        // tag is offline_tpl either way.
        excute(params, "offline_tpl", POST, "/employer/v1/offline/tpl", callBack);
    }

    //线下发单模板详情
    public static void offline_tpl_info(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "offline_tpl_info", GET, "/employer/v1/offline/tpl/info", callBack);
    }

    //线下发单模板列表
    public static void offline_tpl_list(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "offline_tpl_list", GET, "/employer/v1/offline/tpl/list", callBack);
    }

    //线下订单员工
    public static void offline_user_lists(int mid, int oid, int page, int isPunch, String realName, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        params.put("oid", oid);
        params.put("page", page);
        params.put("is_punch", isPunch);
        params.put("real_name", realName);
        // is_punch and real_name filter the worker list. A null real_name is still put under its
        // key.
        excute(params, "offline_user_lists", GET, "/employer/v1/offline/users", callBack);
    }

    //开启竞价需求
    public static void open_demand_order(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "open_demand_order", POST, "/employer/v1/demand/open", callBack);
    }

    //邀请接单
    public static void order_invite(int oid, String groupName, String personnel, String boss, String content, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("group_name", groupName);
        params.put("personnel", personnel);
        params.put("boss", boss);
        params.put("content", content);
        excute(params, "order_invite", POST, "/employer/v1/invite/send", callBack);
    }

    //取消订单
    public static void orderCancel(int mid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mid", mid);
        // orderCancel identifies the order by mid, while orderRefund below identifies it by oid.
        excute(params, "ORDER_CANCEL", POST, "/employer/v1/order/cancel", callBack);
    }

    //邀请常用语
    public static void orderinviteremark(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "orderinviteremark", GET, "/employer/v1/invite/remarks", callBack);
    }

    //发单模板列表
    public static void orderModelList(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "ORDER_MODEL_LIST", GET, "/employer/v1/bill/list", callBack);
    }

    //申请退款
    public static void orderRefund(int oid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        excute(params, "ORDER_REFUND", POST, "/employer/v1/order/refund", callBack);
    }

    //下架职位
    public static void positionCloseOrder(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        // positionCloseOrder and positionOpenOrder send only id and differ only by path and tag.
        excute(params, "position_close_order", POST, "/employer/v1/recruitment/close", callBack);
    }

    //上架职位
    public static void positionOpenOrder(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "position_open_order", POST, "/employer/v1/recruitment/open", callBack);
    }

    //刷新职位
    public static void positionRefresh(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "position_refresh", POST, "/employer/v1/recruitment/refresh", callBack);
    }

    //提交职位审核
    public static void positionSubmitRelease(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "position_submit_release", POST, "/employer/v1/recruitment/submit", callBack);
    }

    //刷新员工信息
    public static void refreshEmployeeInfo(int oid, List<Integer> workerUids, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        // The uid list is joined into one comma string for the GET query, so [12, 40] becomes
        // "12,40" and an empty list gives "". This runs before excute, so an exception here
        // reaches the caller, not the callback.
        params.put("worker_uids", TextUtils.join(",", workerUids));
        excute(params, "REFRESH_EMPLOYEE_INFO", GET, "/employer/v1/employee/refresh", callBack);
    }

    //拒绝员工
    public static void refuseEmployees(int oid, int uid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("uid", uid);
        excute(params, "REFUSE_EMPLOYEE", POST, "/employer/v1/employee/refuse", callBack);
    }

    //处理补工资申请
    public static void reissueSalaryDeal(int appealId, String result, String reason, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("appeal_id", appealId);
        params.put("result", result);
        params.put("reason", reason);
        // appeal_id names the application, as in reissueSalaryDetail. result and reason are
        // Strings.
        excute(params, "REISSUE_SALARY_DEAL", POST, "/employer/v1/reissue-salary/deal", callBack);
    }

    //补工资申请详情
    public static void reissueSalaryDetail(int appealId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("appeal_id", appealId);
        excute(params, "REISSUE_SALARY_DETAIL", GET, "/employer/v1/reissue-salary/detail", callBack);
    }

    //补工资申请列表
    public static void reissueSalaryList(int page, String status, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        params.put("status", status);
        excute(params, "REISSUE_SALARY_LIST", GET, "/employer/v1/reissue-salary/list", callBack);
    }

    //保存用工地点
    public static void saveInfo(CompanyParamsBean bean, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(RequestBodyUtil.createMapParams(bean));
        // The bean is flattened with createMapParams and merged over the base map. excute then
        // converts the whole merged map again for the JSON body.
        excute(params, "BUILD_NEW_ORDER_SAVE", POST, "/employer/v1/company/save", callBack);
    }

    //发送录取通知
    public static void send_offer(String ids, String time, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("ids", ids);
        params.put("time", time);
        // ids is one String, put unchanged, unlike the List that settlementFull sends.
        excute(params, "send_offer", POST, "/employer/v1/interviews/offer", callBack);
    }

    //扣工资
    public static void settlementBuckle(int oid, int uid, double money, String content, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("uid", uid);
        params.put("money", money);
        params.put("content", content);
        // settlementBuckle and settlementDismiss send the same four fields. Only the path and tag
        // separate a deduction from a dismissal.
        excute(params, "SETTLEMENT_BUCKLE", POST, "/employer/v1/settlement/buckle", callBack);
    }

    //解雇并结算
    public static void settlementDismiss(int oid, int uid, double money, String content, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("uid", uid);
        params.put("money", money);
        params.put("content", content);
        excute(params, "SETTLEMENT_DISMISS", POST, "/employer/v1/settlement/dismiss", callBack);
    }

    //结算工资
    public static void settlementFull(int oid, List<Integer> workerUids, int endType, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        // The uid List goes into the POST body unjoined, whereas refreshEmployeeInfo joins its
        // list into a string for a GET.
        params.put("worker_uids", workerUids);
        params.put("end_type", endType);
        excute(params, "SETTLEMENT_FULL", POST, "/employer/v1/settlement/full", callBack);
    }

    //结算详情
    public static void settlementInfo(int oid, int uid, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("uid", uid);
        excute(params, "SETTLEMENT_INFO", GET, "/employer/v1/settlement/info", callBack);
    }

    //修改竞价需求
    public static void update_demand(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        excute(params, "update_demand", POST, "/employer/v1/demand/update", callBack);
    }

    /**
     * GET 把参数作为查询串，POST 把参数作为 JSON 请求体。和 ServiceApiRequest.excute 一样，构建请求时的异常交给订阅者的
     * onError，调用方只会从回调里看到失败。
     */
    private static void excute(Map<String, Object> params, String tag, String method, String path, NetWorkCallBack callBack) {
        // The tag is set ahead of the try, so the catch below reports a build failure through a
        // callback that already carries it.
        callBack.setTag(tag);
        try {
            // The service is fetched from Network on each call; this class holds no reference to
            // it.
            EmployerService service = Network.getInstance().getApi(EmployerService.class);
            // For example, getCompanyList takes the get branch with only base parameters in its
            // query, while deleteCompany takes the post branch with id in the body.
            Observable<NetWordResult> observable = GET.equals(method)
                    ? service.get(path, RequestBodyUtil.createMapParams(params))
                    : service.post(path, RequestBodyUtil.createMapRequestBody(params));
            // Nothing is returned to the caller. Success and failure reach it only through the
            // subscriber handed over here.
            Network.addObservable(observable, callBack.getNetWorkSubscriber());
        } catch (Exception e) {
            // Only Exception is caught. An Error raised while building the request propagates to
            // the caller instead.
            callBack.getNetWorkSubscriber().onError(e);
        }
    }
}
