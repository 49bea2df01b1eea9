/*
 * Exposes each common-service endpoint as a static call that returns nothing. Every method starts
 * from the shared base parameter map, adds its own keys (or merges a caller map or bean), and
 * passes the params, a reply tag, GET or POST and a path to the private excute. excute puts the
 * tag on the callback, obtains CommonService from Network, sends the map as a query or a body, and
 * registers the observable with the callback's subscriber. The only state is two method-name
 * constants, so calls are independent and can be made in any order. A reply is identified only by
 * its tag, and a few tags are shared.
 */
package com.ralretec.employer.network.api.common;

import com.ralretec.employer.bean.CompanyAuthenticationBean;
import com.ralretec.employer.network.api.Host;
import com.ralretec.employer.network.common.NetCommonParams;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.network.framwork.Network;
import com.ralretec.employer.network.framwork.RequestBodyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 基础服务（HOST_COMMON）的请求入口。每个方法建好参数表，连同回调的 tag 交给 excute；结果只经回调返回。
 * 路径都在 /v1/ 下，经 CommonService 的通用 GET/POST 发出。
 */
@Host(host = "HOST_COMMON")
public class CommonApiRequest {

    /**
     * These constants are only compared with equals in excute. Any method string other than "GET",
     * null included, takes the post branch.
     */
    private static final String GET = "GET";
    private static final String POST = "POST";

    //活动报名
    public static void active_apply(int id, NetWorkCallBack callBack) {
        // Each method begins from this base map and then adds its own keys. A put under a name the
        // base map already holds replaces the base value.
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "active_apply", POST, "/v1/activity/apply", callBack);
    }

    //活动公告列表
    public static void activitynoticelist(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // No call-specific fields: the GET query carries only the base parameters.
        excute(params, "activitynoticelist", GET, "/v1/activity/notice/list", callBack);
    }

    //活动浏览统计
    public static void activitynoticestatistics(int id, int status, double duration, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        params.put("status", status);
        // The values go in boxed as Integer, Integer and Double. Their text form on the wire is
        // decided by RequestBodyUtil, not here.
        params.put("duration", duration);
        excute(params, "activitynoticestatistics", POST, "/v1/activity/notice/statistics", callBack);
    }

    //实名认证
    public static void auth(String realName, String idCard, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("real_name", realName);
        params.put("id_card", idCard);
        // auth sends the same two fields as checkUser, but to a different path under a different
        // tag. A handler keyed on the tag can therefore tell the two replies apart.
        excute(params, "AUTH", POST, "/v1/user/auth", callBack);
    }

    //绑定银行卡/微信/支付宝
    public static void bind(String code, String type, String mobile, String account, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("code", code);
        params.put("type", type);
        params.put("mobile", mobile);
        params.put("account", account);
        // The tag follows type. "3" gives BINDWECHAT, "4" gives BINDALIPAY, and anything else,
        // such as "1" or null, gives BIND. The comparisons put the constant first, so a null type
        // does not throw.
        String tag = "3".equals(type) ? "BINDWECHAT" : "4".equals(type) ? "BINDALIPAY" : "BIND";
        excute(params, tag, POST, "/v1/user/bind", callBack);
    }

    //拉黑
    public static void Blacklistadd(int userId, String reason, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("user_id", userId);
        params.put("reason", reason);
        excute(params, "blacklist_add", POST, "/v1/blacklist/add", callBack);
    }

    //取消拉黑
    public static void BlacklistDel(int userId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("user_id", userId);
        excute(params, "blacklist_del", POST, "/v1/blacklist/del", callBack);
    }

    //修改昵称
    public static void changeNickname(String nickname, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("nickname", nickname);
        excute(params, "CHANGE_NICKNAME", POST, "/v1/user/nickname", callBack);
    }

    //更换手机号
    public static void changePhone(String mobile, String code, String oldMobile, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("old_mobile", oldMobile);
        excute(params, "CHANGE_PHONE", POST, "/v1/user/phone", callBack);
    }

    //聊天记录
    public static void chathistory(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        // Chat history pages by "page", while the account log calls further down page by
        // "page_no". Each endpoint keeps its own key name.
        excute(params, "chathistory", GET, "/v1/chat/history", callBack);
    }

    //聊天首页
    public static void chatindex(Map<String, String> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // The caller's String-valued entries are copied over the base map, so a caller key equal
        // to a base key wins. An empty map sends only the base parameters.
        params.putAll(map);
        excute(params, "chatindex", GET, "/v1/chat/index", callBack);
    }

    //聊天全部已读
    public static void chatreadall(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // A POST with no fields of its own still builds its body from the base map alone.
        excute(params, "chatreadall", POST, "/v1/chat/readall", callBack);
    }

    //检查更新
    public static void checkUpgrade(String version, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("version", version);
        excute(params, "CHECK_VERSION", GET, "/v1/update", callBack);
    }

    //设置支付密码前核对身份
    public static void checkUser(String realName, String idCard, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("real_name", realName);
        params.put("id_card", idCard);
        // Same real_name and id_card fields as auth. Only the path and the CHECK_USER tag differ.
        excute(params, "CHECK_USER", POST, "/v1/user/check", callBack);
    }

    //全部删除消息
    public static void clearUnRead(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // This call shares the GETDELETEMSG tag with getDeleteMsg. A handler keyed on the tag
        // cannot tell clearing all messages from deleting one.
        excute(params, "GETDELETEMSG", POST, "/v1/message/clear", callBack);
    }

    //验证码登录
    public static void codeLogin(String mobile, String code, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mobile", mobile);
        params.put("code", code);
        excute(params, "CODE_LOGIN", POST, "/v1/user/login", callBack);
    }

    //线下充值提交凭证
    public static void commitPayInfo(String payWay, String money, ArrayList<String> certImgs, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("pay_way", payWay);
        params.put("money", money);
        // The list object itself is put into the map. How its elements appear in the JSON body is
        // decided by createMapRequestBody.
        params.put("cert_imgs", certImgs);
        excute(params, "UPLOAD_CERTIFICATE_PIC", POST, "/v1/recharge/offline", callBack);
    }

    //企业认证
    public static void companyAuthentication(CompanyAuthenticationBean bean, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // The bean is flattened to a map and merged over the base parameters, so bean fields
        // override base keys of the same name. excute then converts the merged map again when it
        // builds the body.
        params.putAll(RequestBodyUtil.createMapParams(bean));
        excute(params, "COMPANY_AUTHENTICATION", POST, "/v1/company/authentication", callBack);
    }

    //员工名片
    public static void employeeinfo(String userId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // userId is a String here, while the blacklist and talent calls put user_id as an int.
        params.put("user_id", userId);
        excute(params, "employeeinfo", GET, "/v1/employee/info", callBack);
    }

    //员工技能列表
    public static void employeelists(String userId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("user_id", userId);
        excute(params, "employeelists", GET, "/v1/employee/skills", callBack);
    }

    //意见反馈配置
    public static void feedbackfromdefault(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "feedbackfromdefault", GET, "/v1/feedback/default", callBack);
    }

    //提交意见反馈
    public static void feedback(int type, String content, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("type", type);
        params.put("content", content);
        excute(params, "feedback", POST, "/v1/feedback", callBack);
    }

    //意见反馈列表
    public static void feedbacklist(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "feedbacklist", GET, "/v1/feedback/list", callBack);
    }

    //应用配置
    public static void get_app_config(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // get_app_config reads /v1/config/app, while getAppConfig below reads /v1/config/pay. The
        // near-identical names lead to different endpoints and different tags.
        excute(params, "get_app_config", GET, "/v1/config/app", callBack);
    }

    //提现冻结信息
    public static void get_withdraw_frost(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "get_withdraw_frost", GET, "/v1/withdraw/frost", callBack);
    }

    //支付配置
    public static void getAppConfig(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "getAppConfig", GET, "/v1/config/pay", callBack);
    }

    //线下充值收款账户
    public static void getBankCardInfo(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "GET_BANK_CARD_INFO", GET, "/v1/recharge/bank", callBack);
    }

    //轮播图
    public static void getBanner(String position, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("position", position);
        excute(params, "GET_BANNER", GET, "/v1/banner", callBack);
    }

    //删除消息
    public static void getDeleteMsg(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        // Deletes one message by id, under the same GETDELETEMSG tag that clearUnRead uses.
        excute(params, "GETDELETEMSG", POST, "/v1/message/delete", callBack);
    }

    //邀请有礼详情
    public static void getInviteDetail(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "getInviteDetail", GET, "/v1/invite/detail", callBack);
    }

    //邀请列表
    public static void getInviteList(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "getInviteList", GET, "/v1/invite/list", callBack);
    }

    //邀请二维码
    public static void getInviteRQ(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "getInviteRQ", GET, "/v1/invite/qrcode", callBack);
    }

    //二级邀请列表
    public static void getInviteSecondList(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "getInviteSecondList", GET, "/v1/invite/second", callBack);
    }

    //消息列表
    public static void getMessageList(String type, int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("type", type);
        params.put("page", page);
        excute(params, "GETMESSAGELIST", GET, "/v1/message/list", callBack);
    }

    //消息已读
    public static void getMessageRead(int id, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("id", id);
        excute(params, "GETMESSAGEREAD", POST, "/v1/message/read", callBack);
    }

    //发送短信验证码
    public static void getMsgCode(String mobile, String type, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mobile", mobile);
        params.put("type", type);
        // type is passed through unchanged. Every code type replies under the single
        // GET_CODE_LOGIN tag.
        excute(params, "GET_CODE_LOGIN", POST, "/v1/user/code", callBack);
    }

    //我的信息
    public static void getMyInfo(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "GET_MY_INFO", GET, "/v1/user/info", callBack);
    }

    //未读消息数
    public static void getNewMsgCount(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "GETNEWMSGCOUNT", GET, "/v1/message/count", callBack);
    }

    //在线充值下单
    public static void getPayInfo(double money, int payWay, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // money is a double here, while commitPayInfo and withdraw put money as a String.
        params.put("money", money);
        params.put("pay_way", payWay);
        excute(params, "RECHARGE", POST, "/v1/recharge/pay", callBack);
    }

    //充值说明
    public static void getRechargeInfo(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "RECHARGE_INFO", GET, "/v1/recharge/info", callBack);
    }

    //充值记录
    public static void getRechargeList(int pageNo, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page_no", pageNo);
        // The account log lists page by page_no. getRevenueAndExpenditureList below adds type to
        // the same paging key.
        excute(params, "getRechargeList", GET, "/v1/account/recharge-logs", callBack);
    }

    //收支明细
    public static void getRevenueAndExpenditureList(int pageNo, int type, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page_no", pageNo);
        params.put("type", type);
        excute(params, "getRevenueAndExpenditureList", GET, "/v1/account/logs", callBack);
    }

    //人才库/黑名单人数
    public static void getTalentTotal(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "GET_TALENT_TOTAL", GET, "/v1/talent/total", callBack);
    }

    //提现信息
    public static void getWithdrawInfo(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "WITHDRAW_INFO", GET, "/v1/withdraw/info", callBack);
    }

    //提现记录
    public static void getWithdrawList(int pageNo, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page_no", pageNo);
        excute(params, "getWithdrawList", GET, "/v1/account/withdraw-logs", callBack);
    }

    //新建职业工种
    public static void labeladd(String name, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("name", name);
        excute(params, "labeladd", POST, "/v1/label/add", callBack);
    }

    //职业工种列表
    public static void labellists(int type, String keyword, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("type", type);
        params.put("keyword", keyword);
        excute(params, "labellists", GET, "/v1/label/lists", callBack);
    }

    //删除全部消息
    public static void messagedelall(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "messagedelall", POST, "/v1/message/delall", callBack);
    }

    //清空聊天记录
    public static void newimdelalllog(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "newimdelalllog", POST, "/v1/im/log/delall", callBack);
    }

    //聊天记录
    public static void newimgetlog(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "newimgetlog", GET, "/v1/im/log", callBack);
    }

    //订单支付
    public static void payOrder(String payStrategy, String mid, String fee, int tradeType, String missionNo, int days, String payPassword, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("pay_strategy", payStrategy);
        params.put("mid", mid);
        params.put("fee", fee);
        params.put("trade_type", tradeType);
        params.put("mission_no", missionNo);
        params.put("days", days);
        params.put("pay_password", payPassword);
        // All seven fields go into the POST body as given. mid and fee are Strings, while
        // trade_type and days are boxed Integers.
        excute(params, "PAY_ORDER", POST, "/v1/order/pay", callBack);
    }

    //重置支付密码
    public static void payResetPwd(String code, String payPassword, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("code", code);
        params.put("pay_password", payPassword);
        excute(params, "PAY_RESET_PWD", POST, "/v1/user/pay-password/reset", callBack);
    }

    //我的道具
    public static void propownlist(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "propownlist", GET, "/v1/prop/own", callBack);
    }

    //道具使用记录
    public static void propuselog(int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("page", page);
        excute(params, "propuselog", GET, "/v1/prop/logs", callBack);
    }

    //注册
    public static void register(String mobile, String code, String password, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        excute(params, "register", POST, "/v1/user/register", callBack);
    }

    //加入人才库/黑名单(线下)
    public static void relation_create(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // The caller builds the whole body. Its keys are merged over the base map and override any
        // base key with the same name.
        params.putAll(map);
        excute(params, "relation_create", POST, "/v1/relation/create", callBack);
    }

    //人才库/黑名单列表(线下)
    public static void relation_lists(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // The listing uses GET, so the caller's map ends up in the query string rather than in a
        // body.
        params.putAll(map);
        excute(params, "relation_lists", GET, "/v1/relation/lists", callBack);
    }

    //移出人才库/黑名单(线下)
    public static void relation_remove(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        excute(params, "relation_remove", POST, "/v1/relation/remove", callBack);
    }

    //设置支付密码
    public static void setPwd(String payPassword, String confirm, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("pay_password", payPassword);
        // Both values are sent as entered; this method does not compare pay_password with
        // pay_password_confirm.
        params.put("pay_password_confirm", confirm);
        excute(params, "SET_PWD", POST, "/v1/user/pay-password", callBack);
    }

    //系统配置
    public static void systemconfig(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "systemconfig", GET, "/v1/config/system", callBack);
    }

    //加入人才库
    public static void TalentAdd(int userId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("user_id", userId);
        excute(params, "GET_TALENT_ADD", POST, "/v1/talent/add", callBack);
    }

    //批量加入人才库
    public static void Talentbathadd(List<Integer> uids, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        // uids goes into the POST body as a List, not joined into a single string.
        params.put("uids", uids);
        excute(params, "talentBath_add", POST, "/v1/talent/batch-add", callBack);
    }

    //移出人才库
    public static void Talentdel(int userId, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("user_id", userId);
        excute(params, "TALENT_DEL", POST, "/v1/talent/del", callBack);
    }

    //人才库列表
    public static void TalentList(int status, int page, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("status", status);
        params.put("page", page);
        excute(params, "GET_TALENT_LIST", GET, "/v1/talent/list", callBack);
    }

    //解绑银行卡/微信/支付宝
    public static void unbind(String code, String type, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("code", code);
        params.put("type", type);
        // 微信解绑沿用 BINDWECHAT：BindCardSecondActivity 按这个 tag 判断解绑微信成功
        String tag = "3".equals(type) ? "BINDWECHAT" : "4".equals(type) ? "UNBINDALIPAY" : "UNBIND";
        // Type "4" gets UNBINDALIPAY, the same tag unbindAlipay uses. Any other type, null
        // included, gets UNBIND.
        excute(params, tag, POST, "/v1/user/unbind", callBack);
    }

    //解绑支付宝
    public static void unbindAlipay(String alipayBind, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("alipay_bind", alipayBind);
        excute(params, "UNBINDALIPAY", POST, "/v1/user/unbind-alipay", callBack);
    }

    //投诉
    public static void user_complain(Map<String, Object> map, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.putAll(map);
        excute(params, "user_complain", POST, "/v1/user/complain", callBack);
    }

    //评价员工(好评)
    public static void usercomment(int oid, int uid, int source, String content, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("uid", uid);
        params.put("source", source);
        params.put("content", content);
        // usercomment and usercomment1 post the same four fields to the same path. A handler tells
        // the two replies apart only by tag.
        excute(params, "usercomment", POST, "/v1/user/comment", callBack);
    }

    //评价员工(差评)
    public static void usercomment1(int oid, int uid, int source, String content, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("oid", oid);
        params.put("uid", uid);
        params.put("source", source);
        params.put("content", content);
        excute(params, "usercomment1", POST, "/v1/user/comment", callBack);
    }

    //历史版本
    public static void versionlist(NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        excute(params, "versionlist", GET, "/v1/version/list", callBack);
    }

    //提现
    public static void withdraw(String money, String payPassword, String type, NetWorkCallBack callBack) {
        Map<String, Object> params = NetCommonParams.commonObjectParam();
        params.put("money", money);
        params.put("pay_password", payPassword);
        params.put("type", type);
        // money travels as the caller's String, with no conversion here.
        excute(params, "WITHDRAW", POST, "/v1/withdraw", callBack);
    }

    /**
     * GET 把参数作为查询串，POST 把参数作为 JSON 请求体。和 ServiceApiRequest.excute 一样，构建请求时的异常交给订阅者的
     * onError，调用方只会从回调里看到失败。
     */
    private static void excute(Map<String, Object> params, String tag, String method, String path, NetWorkCallBack callBack) {
        // The tag is set before the try, so it is already on the callback when the catch hands a
        // build error to that callback's subscriber.
        callBack.setTag(tag);
        try {
            // The service is looked up from Network on every call; this class keeps no reference
            // to it.
            CommonService service = Network.getInstance().getApi(CommonService.class);
            // For example, getBanner takes the get branch and its position lands in the query map,
            // while withdraw takes the post branch and its three fields become the body.
            Observable<NetWordResult> observable = GET.equals(method)
                    ? service.get(path, RequestBodyUtil.createMapParams(params))
                    : service.post(path, RequestBodyUtil.createMapRequestBody(params));
            // excute returns nothing, so the caller gets no handle on the request. Results and
            // errors arrive only through the subscriber.
            Network.addObservable(observable, callBack.getNetWorkSubscriber());
        } catch (Exception e) {
            // Only Exception is caught. An Error thrown while building the request still
            // propagates to the caller.
            callBack.getNetWorkSubscriber().onError(e);
        }
    }
}
