/*
 * Keeps two tables of string constants shared across the app. Path holds route strings that name
 * screens, all under "/app/" except WEB under "/web/comm/h5". Key holds the names under which
 * values are passed along with a route. Both are source-retention annotation types used only as
 * namespaces, so every member is implicitly public static final and is read as
 * RouterConstants.Path.X or RouterConstants.Key.X. Each member is a compile-time String constant,
 * so its value is copied into every class that uses it, and a changed value only takes effect in
 * callers that are recompiled.
 */
package com.ralretec.employer.base.arouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Outer holder for the Path and Key tables; it declares nothing of its own, so code reaches it
 * only through the nested types.
 */
public class RouterConstants {

    /**
     * SOURCE retention drops the Path annotation from class files; its String members survive only
     * as values inlined where they are referenced.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Path {

        /**
         * LOGIN and TOLOGIN carry the same comment but hold different paths, so a caller must
         * choose by the path value; the same holds for CERTIFICATION and CERTIFICATION2, and for
         * COMPANY_AUTHENTICATION and COMPANY_AUTHENTICATION_NEW.
         */
        String LOGIN = "/app/login";     //登录
        String TOLOGIN = "/app/tologin";     //登录
        String REGISTER = "/app/register";  //注册
        String MAIN = "/app/main";  //主页面
        String ABOUT_US = "/app/about_us";  //关于我们
        String SETTING = "/app/setting";  //设置
        /**
         * Key.PAY_RESULT has the same name but holds "PAY_RESULT" rather than a path, so each must
         * be qualified by its table to keep a route apart from an extra key.
         */
        String PAY_RESULT = "/app/pay_result";
        String MY_INFO = "/app/my_info";  //信息
        /**
         * Path strings mix upper case, lower case and camel case after "/app/" (here
         * "/app/ORDER_MODEL", below "/app/order_detail"), so callers should use these constants
         * instead of typing the path.
         */
        String ORDER_MODEL = "/app/ORDER_MODEL";
        String ORDER_FAST_BILLING = "/app/ORDER_FAST_BILLING";  //确认计费
        String ORDER_OFFLINE_MODEL = "/app/ORDER_OFFLINE_MODEL";
        String ORDER_OFFLINE_DETAIL = "/app/OrderOffLineDetail";  //线下提交订单
        String ORDER_FAST_BILLING_OFFLINE = "/app/ORDER_FAST_BILLING_OFFLINE";  //线下确认计费
        String LONG_TIME_ORDER_DETAIL = "/app/long_time_order_detail";  //长约订单详情
        String PAY_SALARY = "/app/PAY_SALARY";  //发工资
        String EMPLOYEE_LONGTERM_LIST = "/app/EMPLOYEE_LONGTERM_LIST";  //长期员工
        String REVENUE_AND_EXPENDITURE_LIST = "/app/REVENUE_AND_EXPENDITURE_LIST";  //收益支出
        String EMPLOYEE_TEMPORARY_LIST = "/app/EMPLOYEE_TEMPORARY_LIST";  //临时员工
        String MY_JOB_REQUIREMENT = "/app/my_job_requirement";
        String RELEASE_POSITION = "/app/release_position";
        String CERTIFICATION = "/app/certification";  //认证
        String CERTIFICATION2 = "/app/certification2";  //认证
        String BAND_CARD = "/app/bandcard";  //绑定银行卡
        String BAND_CARD_CHECK_MSG_CODE = "/app/bandcard2";  //绑定银行卡 验证码
        /**
         * The three phone-change steps are three separate routes, one per step, rather than one
         * route told which step to show.
         */
        String CHANGE_BAND_PHONE = "/app/change_band_phone";  //修改手机号一 登录 验证码
        String CHANGE_BAND_PHONE_TWO = "/app/change_band_phone_two";  //修改手机号二 新手机号 验证码
        String CHANGE_BAND_PHONE_THREE = "/app/change_band_phone_three";  //修改手机号三 重置提示
        String ORDER_DETAIL = "/app/order_detail";  //订单详情
        String ORDER_TRAJECTORY = "/app/order_trajectory";  //行动轨迹
        String ORDER_INFO = "/app/order_info";  //订单概述
        String ORDER_FAST = "/app/OrderFast";
        String RECHARGE = "/app/recharge";  //充值
        String COMPANYPROFILE = "/app/CompanyProfile";  //企业简介
        String BUILD_NEW_ORDER = "/app/build_new_order";  //生成新订单
        String ACTIVE_APPLY = "/app/active_apply";  //活动报名
        String COMPANY_AUTHENTICATION = "/app/company_authentication";  //企业认证
        String POSITION_MANAGER = "/app/Position_Manager";  //岗位管理
        String COMPANY_AUTHENTICATION_STATE = "/app/company_authentication_state";  //企业认证状态
        String COMPANY_LIST = "/app/company_list";  //企业列表
        String COMPANY_AUTHENTICATION_NEW = "/app/company_authentication_new";  //企业认证
        String PWD_MANAGE = "/app/pwd_manage";  //修改密码
        String COMMUNICATE_LIST = "/app/CommunicateList";
        String ORDEROFFLINEHISTORY = "/app/OrderOffLineHistory";    //线下订单历史
        String CHARIM = "/app/CharIm";  //雇主 聊天
        String CHARIM2 = "/app/CharIm2";  //雇主和子账号聊天聊天
        String CHARIMCOMPLAINT = "/app/CharImComplaintActivity";  //雇主 聊天投诉
        String CONFESSIONDETAIL = "/app/ConfessionDetailActivity";
        String WITHDRAW = "/app/WITHDRAW";   //提现
        String INVITE_GIFT = "/app/INVITE_GIFT";   //邀请礼金
        String INVITE_GIFT_DETAIL = "/app/INVITE_GIFT_DETAIL";   //邀请礼金详情
        String REISSUE_SALARY_LIST = "/app/REISSUE_SALARY_LIST";   //补发工资列表
        String REISSUE_SALARY_DETAIL = "/app/REISSUE_SALARY_DETAIL";   //补发工资详情
        String COMMONWORDS_LIST = "/app/CommonWordsList";   //常用语
        String BATCH_ADMISSION = "/app/Batchadmission";   //批量录取
        String FACE_TO_FACE_RECRUIT = "/app/FACE_TO_FACE_RECRUIT";   //线下招聘
        String CARDREVIEW = "/app/CardReview";
        String PAPERSINFO = "/app/PapersInfoActivity";   //证件投保信息
        String CANYAOQINGPSON = "/app/CANYAOQINGPSON";   // 邀约
        String WAITYAOQINGPSON = "/app/WAITYAOQINGPSON";   //待邀约
        String JOIN_PSON = "/app/JOIN_PSON";   //已加入
        String YAOQINGFANKUI_LIST = "/app/YAOQINGFANKUI_LIST";   //邀约反馈列表
        String YAOQINGFANKUI_DEFAIL = "/app/YAOQINGFANKUI_DEFAIL";   //邀约反馈详情
        String EMPLOY_DATA = "/app/EMPLOY_DATA";   //数据
        String UPGRADESERVICE = "/app/UpgradeService";   //升级服务页
        String WEBsource = "/app/WEBsource";
        String OrderFastBillingOffLineCommit = "/app/OrderFastBillingOffLineCommit";   //线下提交

        String ACTIVE_SELECT_GONGZHONG = "/app/active_select_gongzhong";   //活动选择公众号
        /**
         * The only path in this table outside the "/app/" prefix; every other entry starts with
         * "/app/".
         */
        String WEB = "/web/comm/h5";   //H5 页面

        String CANCELLATION = "/app/CancellationActivity";
        String createNewWorkType = "/app/createNewWorkType";
        String EQUITYDETAILS = "/app/EquityDetails";
        String COST_DETAIL = "/app/cost_detail";
        String ORDER_settingxiuxi = "/app/SettingXiuXiTimeActivity";
        String applyKaoHeOrderSuccess = "/app/CommitSuccessActivity";
        String applyKaoHeOrderSuccess2 = "/app/CommitSuccess2Activity";
        String zhiyeCheck = "/app/zhiye";
        String zhiyeCheck2 = "/app/zhiye2";
        String Path_ChangYongYu = "/app/Path_ChangYongYu";
        String BIDDINGADD = "/app/BiddingAddActivity";
        String BIDDINGDETAIL = "/app/BiddingDetailActivity";
        String mXieYiStatusActivity = "/app/mXieYiStatusActivity";
        //线下的充值
        String OFFLINE_RECHARGE = "/app/OFFLINE_RECHARGE";
        String CANCELXIEYI = "/app/CancelXieyiActivity";
        String mHistoryVersionActivity = "/app/HistoryVersionActivity";
        String mYiJianFanKuiActivity = "/app/mYiJianFanKuiActivity";
        String mYiJianFanKuisActivity = "/app/mYiJianFanKuisActivity";
        String mHistoryVersionDefailActivity = "/app/HistoryVersionDefailActivity";
        String mCancleCardSecondActivity = "/app/mCancleCardSecondActivity";
        String mYiJianFanKuiDefailActivity = "/app/mYiJianFanKuiDefailActivity";
        String mPayOrInComeActivity = "/app/mPayOrInComeActivity";
        String mSetAccountSafeActivity = "/app/mSetAccountSafeActivity";
        String mDaoJuActivity = "/app/mDaoJuActivity";
        String mOpenXinYongAccountActivity = "/app/mOpenXinYongAccountActivity";
        String mServiceUpdateActivity = "/app/mServiceUpdateActivity";
        String mSafeRangleActivity = "/app/mSafeRangleActivity";
        String mRangleDefailActivity = "/app/mRangleDefailActivity";
        String mFuWuFeiListsActivity = "/app/mFuWuFeiListsActivity";
        String mChangePayPswActivity = "/app/mChangePayPswActivity";
        String nameCardMore = "/app/nameCardMore";
        String nameCard = "/app/nameCard";
        String xiaoxi = "/app/xiaoxi";
        String FIREFEEL = "/app/fireFeel";
        String LOCATION_SEARCH = "/app/location_search";
        String OPEN_SERVICE = "/app/Open_Service";
        String POSITION_ADD = "/app/PositionAdd";
        String POSITION_DETAIL = "/app/Position_Detail";
        String POSITION_PERFECT = "/app/PositionPerfect";
        String POSITION_RELEASE = "/app/PositionRelease";
        String SERVERBUYRECORDSDETAIL = "/app/ServerBuyRecordsDetail";
        String SERVERBUYRECORDSLIST = "/app/ServerBuyRecordsList";
        String SERVER_BUYSUCCESS = "/app/ServerBuySuccess";
        String USER_RESUME = "/app/UserResume";
        /**
         * im_chat sits beside CHARIM and CHARIM2, which hold different paths ("/app/CharIm",
         * "/app/CharIm2"), so each of the three names its own route.
         */
        String im_chat = "/app/im_chat";
    }

    /**
     * Key holds the names of values handed between screens along with a route; like Path, it is
     * source-retention and serves only as a namespace for String constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
        String ACCOUNT_LIST_TYPE = "ACCOUNT_LIST_TYPE";
        String AID = "AID";
        String PRICE = "PRICE";
        String BUILD_TYPE = "BUILD_TYPE";
        /**
         * COMMUNICATE_NUM and POSITION_ID both hold "position_id", so they are the same key. A
         * value stored under either name is found under the other, and writing both to one set of
         * extras leaves only the later value.
         */
        String COMMUNICATE_NUM = "position_id";
        String USER_ID ="USER_ID";
        String I_ID ="i_id";
        String USER_RESUME_ID ="user_resume_id";
        /**
         * MID and M_ID, like UID and USER_ID, are different strings, so a value stored under one
         * is not found under the other; the sender and the receiver must use the same constant.
         */
        String MID ="MID";
        String POSITION_STATE ="position_state";
        String TYPE ="TYPE";
        String UID ="UID";
        /**
         * Some key values match the constant's own name ("MID"), while others use another spelling
         * ("cardNum" for CARD_NUMBER, "phone" for KEY_PHONE), so the constant name does not tell
         * you the stored string.
         */
        String CARD_NUMBER ="cardNum";
        String BEAN ="bean";
        String OLD_KEY_PHONE ="old_phone";
        String CONTENT ="content";
        String CHAT_BEAN ="CHAT_BEAN";
        String DATE ="DATE";
        String BAND_BANK_CARD ="BAND_BANK_CARD";
        String JT_IDS ="jt_ids";
        String JUMP_TYPE ="jump_type";
        String CONFESSION_ID ="confession_id";
        String M_ID ="M_ID";
        String O_ID ="O_ID";
        String POSITION_ID ="position_id";
        String KEY_PHONE ="phone";
        String BIDDING_ID ="bidding_id";
        String CT_ID ="ct_id";
        String CLASSNAME ="CLASSNAME";
        String EMPLOYER_JOB_CONFIG ="EMPLOYER_JOB_CONFIG";
        String TITLE ="title";
        String STATUS ="STATUS";
        String KEY_WEB_TITLE ="Web_Title";
        String KEY_WEB_URL ="Web_Url";
        String RECHARGE_NUM ="recharge_num";
        String ORDER_OFFLINE_DETAIL_ID ="order_offline_detail_id";
        String HEAD_DATA ="HEAD_DATA";
        String EMPLOYER_BEAN ="EMPLOYER_BEAN";
        String CanYaoListDate ="CanYaoListDate";
        String PAY_RESULT ="PAY_RESULT";
        String EMPLOYER_JOB_TYPE ="EMPLOYER_JOB_TYPE";
        String TASK_ID ="TASK_ID";
        String groupId ="groupId";
        String ORDER_ID ="ORDER_ID";//订单id
        String COMPANY_PROFILE_CONTENT ="company_profile_content";  //传入企业简介
        String SERVER_BEAN = "server_bean"; //服务包bean
        String MAP_DATA = "map_data";
        String COMPANY_ID = "COMPANY_ID";
        String COMPANY_BEAN = "COMPANY_BEAN";
        String POSITION_BEAN = "position_bean";

    }

}
