/*
 * Static navigation helpers. The two system screens, the dialer and notification settings, are
 * opened with plain Intents on the given Context. Every other method builds an ARouter postcard
 * from a Path constant, attaches arguments under Key constants or literal extra names, and calls
 * navigation. ARouter methods without an Activity parameter start their page and expect no result,
 * while the selection screens take an Activity and a request code so the result comes back to that
 * Activity's onActivityResult. Routes resolve only after MainApplication has registered the route
 * groups and called ARouter.init.
 */
package com.ralretec.employer.base.arouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.base.arouter.RouterConstants.Path;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.HistoryBean;
import com.ralretec.employer.bean.IdeaBean;
import com.ralretec.employer.bean.IdeaConfigBean;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.OffLineOrderBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.SerializableMap;
import com.ralretec.employer.bean.ServerBuyRecordsBean;
import com.ralretec.employer.bean.ServiceBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面跳转：每个方法按 RouterConstants 的路径打开一个页面，参数放进目标页面读取的 extra
 */
public final class IntentManager {

    /**
     * 选工种（CheckZhiYeActivity）的请求码
     */
    private static final int REQUEST_CHECK_ZHIYE = 1200;
    /**
     * 选工种（CheckZhiye2Activity）的请求码
     */
    private static final int REQUEST_CHECK_ZHIYE2 = 1201;
    /**
     * 休息时间的请求码（结果码 1001）
     */
    private static final int REQUEST_XIUXI_TIME = 1001;
    /**
     * 常用语、新建工种的请求码（结果码 1000）
     */
    private static final int REQUEST_TEXT_RESULT = 1000;

    /**
     * Only a private constructor exists, so the class is used solely through its static methods.
     */
    private IntentManager() {
    }

    // ------------------------------------------------------------ 系统页面

    /**
     * 打开拨号盘并填好号码，不直接拨出
     */
    public static void intentToCallPhone(Context context, String phone) {
        // ACTION_DIAL needs no phone-call permission; the number goes into the tel: URI exactly as
        // passed, so 123 becomes tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity Context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开本应用的通知设置
     */
    public static void intentToNotificationPermission(Context context) {
        Intent intent;
        // The per-app notification page exists from Android 8.0 (API 26) and takes the package as
        // an extra; older versions fall back to the app details page, addressed by a package: URI
        // built from the same package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ------------------------------------------------------------ 登录、主页、网页

    public static void intentToLoginActivity() {
        // No Context is passed, so ARouter starts the page from the application context it was
        // initialised with; this works from any caller once the router is set up.
        ARouter.getInstance().build(Path.LOGIN).navigation();
    }

    public static void intentToMainActivity() {
        ARouter.getInstance().build(Path.MAIN).navigation();
    }

    public static void intentToWebView(String title, String url) {
        // Title and URL travel under Key constants; intentToWebSourceView uses the same two keys
        // with a different path.
        ARouter.getInstance().build(Path.WEB)
                .withString(Key.KEY_WEB_TITLE, title)
                .withString(Key.KEY_WEB_URL, url)
                .navigation();
    }

    public static void intentToWebSourceView(String title, String url) {
        // Same extras as intentToWebView but a different Path, so both web screens read identical
        // keys.
        ARouter.getInstance().build(Path.WEBsource)
                .withString(Key.KEY_WEB_TITLE, title)
                .withString(Key.KEY_WEB_URL, url)
                .navigation();
    }

    /**
     * 从活动弹框打开：actionId 和来源类名用于统计停留时长
     */
    public static void intentToWebSourceView(String title, String url, int actionId, String fromClassName) {
        // actionId and fromClassName are literal extra names, not Key constants, so the target
        // must read exactly these strings.
        ARouter.getInstance().build(Path.WEBsource)
                .withString(Key.KEY_WEB_TITLE, title)
                .withString(Key.KEY_WEB_URL, url)
                .withInt("actionId", actionId)
                .withString("fromClassName", fromClassName)
                .navigation();
    }

    // ------------------------------------------------------------ 我的、设置、账户

    public static void intentToAboutUsActivity() {
        ARouter.getInstance().build(Path.ABOUT_US).navigation();
    }

    public static void intentToHistoryVersionActivity() {
        ARouter.getInstance().build(Path.mHistoryVersionActivity).navigation();
    }

    public static void intentToHistoryVersionDefailActivity(HistoryBean bean) {
        // withSerializable accepts only Serializable values, so each bean passed this way must
        // implement Serializable for the call to compile.
        ARouter.getInstance().build(Path.mHistoryVersionDefailActivity)
                .withSerializable(Key.BEAN, bean)
                .navigation();
    }

    public static void intentToPapersInfoActivity() {
        ARouter.getInstance().build(Path.PAPERSINFO).navigation();
    }

    /**
     * @param balanceFrost 冻结金额
     */
    public static void intentToActiveApplyActivity(String balanceFrost) {
        // The amount stays a String under Key.PRICE; nothing is parsed here.
        ARouter.getInstance().build(Path.ACTIVE_APPLY)
                .withString(Key.PRICE, balanceFrost)
                .navigation();
    }

    public static void intentToSettingActivity() {
        ARouter.getInstance().build(Path.SETTING).navigation();
    }

    public static void intentToSetAccountSafeActivity() {
        ARouter.getInstance().build(Path.mSetAccountSafeActivity).navigation();
    }

    public static void intentToCancellationActivity() {
        ARouter.getInstance().build(Path.CANCELLATION).navigation();
    }

    public static void intentToMyInfoActivity() {
        ARouter.getInstance().build(Path.MY_INFO).navigation();
    }

    public static void intentToCompanyProfileActivity(String content) {
        ARouter.getInstance().build(Path.COMPANYPROFILE)
                .withString(Key.COMPANY_PROFILE_CONTENT, content)
                .navigation();
    }

    public static void intentToChangePhoneFirstActivity() {
        ARouter.getInstance().build(Path.CHANGE_BAND_PHONE).navigation();
    }

    public static void intentToChangePhoneSecondActivity(String phone) {
        // The phone goes under KEY_PHONE, which the third step also uses for the new number.
        ARouter.getInstance().build(Path.CHANGE_BAND_PHONE_TWO)
                .withString(Key.KEY_PHONE, phone)
                .navigation();
    }

    public static void intentToChangePhoneThreeActivity(String oldPhone, String phone) {
        // The old number goes under OLD_KEY_PHONE, while the new one reuses KEY_PHONE, the key the
        // second step receives.
        ARouter.getInstance().build(Path.CHANGE_BAND_PHONE_THREE)
                .withString(Key.OLD_KEY_PHONE, oldPhone)
                .withString(Key.KEY_PHONE, phone)
                .navigation();
    }

    public static void intentToChangePayPswActivity() {
        ARouter.getInstance().build(Path.mChangePayPswActivity).navigation();
    }

    /**
     * @param jumpType 1 设置支付密码，2 先验证身份
     */
    public static void intentToSetPwdActivity(int jumpType) {
        // jumpType is forwarded unchanged under Key.JUMP_TYPE; values other than the documented
        // ones are not checked here.
        ARouter.getInstance().build(Path.PWD_MANAGE)
                .withInt(Key.JUMP_TYPE, jumpType)
                .navigation();
    }

    public static void intentToCertification2Activity(int jumpType) {
        // Same JUMP_TYPE key as the password screen, on a different path.
        ARouter.getInstance().build(Path.CERTIFICATION2)
                .withInt(Key.JUMP_TYPE, jumpType)
                .navigation();
    }

    public static void intentToCommitSuccessActivity(String title, String content) {
        // title and content go under Key.TITLE and Key.CONTENT for the applyKaoHeOrderSuccess
        // path.
        ARouter.getInstance().build(Path.applyKaoHeOrderSuccess)
                .withString(Key.TITLE, title)
                .withString(Key.CONTENT, content)
                .navigation();
    }

    public static void intentToCommitSuccess2Activity() {
        ARouter.getInstance().build(Path.applyKaoHeOrderSuccess2).navigation();
    }

    /**
     * @param jumpType 0 时可跳过
     * @param name     页面上方的提示文字
     */
    public static void intentToBindCardFirstActivity(int jumpType, String name) {
        // The name travels under Key.BAND_BANK_CARD, next to the jump type.
        ARouter.getInstance().build(Path.BAND_CARD)
                .withInt(Key.JUMP_TYPE, jumpType)
                .withString(Key.BAND_BANK_CARD, name)
                .navigation();
    }

    /**
     * @param type 2 解绑微信，3 解绑支付宝，其余为绑定银行卡（0 时可跳过）
     */
    public static void intentToBindCardSecondActivity(String phone, String cardNum, int type) {
        // type shares Key.JUMP_TYPE with the other account screens; the phone and card number are
        // plain strings.
        ARouter.getInstance().build(Path.BAND_CARD_CHECK_MSG_CODE)
                .withString(Key.KEY_PHONE, phone)
                .withString(Key.CARD_NUMBER, cardNum)
                .withInt(Key.JUMP_TYPE, type)
                .navigation();
    }

    public static void intentToCancleCardSecondActivity() {
        ARouter.getInstance().build(Path.mCancleCardSecondActivity).navigation();
    }

    public static void intentToCompanyAuthenticationActivity(Object companyBean) {
        // The Object argument is cast to Serializable at the call, so a non-serializable value
        // throws ClassCastException here, while null passes the cast.
        ARouter.getInstance().build(Path.COMPANY_AUTHENTICATION)
                .withSerializable(Key.COMPANY_BEAN, (Serializable) companyBean)
                .navigation();
    }

    public static void intentToCompanyAuthenticationNewActivity(CompanyInfo companyInfo) {
        // Uses the same COMPANY_BEAN key as the older authentication screen, but carries a
        // CompanyInfo.
        ARouter.getInstance().build(Path.COMPANY_AUTHENTICATION_NEW)
                .withSerializable(Key.COMPANY_BEAN, companyInfo)
                .navigation();
    }

    public static void intentToCompanyAuthenticationStateActivity() {
        ARouter.getInstance().build(Path.COMPANY_AUTHENTICATION_STATE).navigation();
    }

    public static void intentToServiceUpdateActivity(int jumpType) {
        // jumpType travels under JUMP_TYPE, like the other multi-purpose screens.
        ARouter.getInstance().build(Path.mServiceUpdateActivity)
                .withInt(Key.JUMP_TYPE, jumpType)
                .navigation();
    }

    public static void intentToRechargeActivity() {
        ARouter.getInstance().build(Path.RECHARGE).navigation();
    }

    public static void intentToOfflinePayActivity(String rechargeNum) {
        // The amount is a String under Key.RECHARGE_NUM.
        ARouter.getInstance().build(Path.OFFLINE_RECHARGE)
                .withString(Key.RECHARGE_NUM, rechargeNum)
                .navigation();
    }

    /**
     * @param result 0 成功，-1 失败
     */
    public static void intentToPayResultActivity(int result) {
        ARouter.getInstance().build(Path.PAY_RESULT)
                .withInt(Key.PAY_RESULT, result)
                .navigation();
    }

    public static void intentToWithdrawActivity() {
        ARouter.getInstance().build(Path.WITHDRAW).navigation();
    }

    /**
     * @param type 0 全部，1 充值，2 提现
     */
    public static void intentToRevenueAndExpenditureListActivity(int type) {
        // type goes under ACCOUNT_LIST_TYPE; values outside 0 to 2 are passed on unchecked.
        ARouter.getInstance().build(Path.REVENUE_AND_EXPENDITURE_LIST)
                .withInt(Key.ACCOUNT_LIST_TYPE, type)
                .navigation();
    }

    public static void intentToOpenXinYongAccountActivity() {
        ARouter.getInstance().build(Path.mOpenXinYongAccountActivity).navigation();
    }

    public static void intentToXieYiStatusActivity() {
        ARouter.getInstance().build(Path.mXieYiStatusActivity).navigation();
    }

    public static void intentToDaoJuActivity() {
        ARouter.getInstance().build(Path.mDaoJuActivity).navigation();
    }

    public static void intentToEmployDataActivity() {
        ARouter.getInstance().build(Path.EMPLOY_DATA).navigation();
    }

    public static void intentToFirmFeelActivity(int type, int status) {
        // type and status are two separate int extras, under Key.TYPE and Key.STATUS.
        ARouter.getInstance().build(Path.FIREFEEL)
                .withInt(Key.TYPE, type)
                .withInt(Key.STATUS, status)
                .navigation();
    }

    public static void intentToInviteGiftActivity() {
        ARouter.getInstance().build(Path.INVITE_GIFT).navigation();
    }

    /**
     * @param uid 被邀请人的 id，详情页查他邀请的人
     */
    public static void intentToInviteGiftDetailActivity(int uid) {
        // uid goes under Key.UID, the same key the complaint screen reads.
        ARouter.getInstance().build(Path.INVITE_GIFT_DETAIL)
                .withInt(Key.UID, uid)
                .navigation();
    }

    public static void intentToYiJianFanKuiActivity(IdeaConfigBean bean) {
        // Both feedback detail screens take a bean under Key.BEAN, but of different types.
        ARouter.getInstance().build(Path.mYiJianFanKuiActivity)
                .withSerializable(Key.BEAN, bean)
                .navigation();
    }

    public static void intentToYiJianFanKuisActivity() {
        ARouter.getInstance().build(Path.mYiJianFanKuisActivity).navigation();
    }

    public static void intentToYiJianFanKuiDefailActivity(IdeaBean bean) {
        ARouter.getInstance().build(Path.mYiJianFanKuiDefailActivity)
                .withSerializable(Key.BEAN, bean)
                .navigation();
    }

    // ------------------------------------------------------------ 服务套餐

    public static void intentToOpenServiceActivity() {
        ARouter.getInstance().build(Path.OPEN_SERVICE).navigation();
    }

    public static void intentToUpgradeServiceActivity() {
        ARouter.getInstance().build(Path.UPGRADESERVICE).navigation();
    }

    public static void intentToEquityDetailsActivity() {
        ARouter.getInstance().build(Path.EQUITYDETAILS).navigation();
    }

    public static void intentToServerBuyRecordsListActivity() {
        ARouter.getInstance().build(Path.SERVERBUYRECORDSLIST).navigation();
    }

    public static void intentToServerBuyRecordsDetailActivity(ServerBuyRecordsBean bean) {
        // The record bean travels under Key.BEAN.
        ARouter.getInstance().build(Path.SERVERBUYRECORDSDETAIL)
                .withSerializable(Key.BEAN, bean)
                .navigation();
    }

    public static void intentToServerBuySuccessActivity(PositionDetailBean positionBean, ServiceBean serverBean) {
        // Both beans travel together under separate keys, POSITION_BEAN and SERVER_BEAN.
        ARouter.getInstance().build(Path.SERVER_BUYSUCCESS)
                .withSerializable(Key.POSITION_BEAN, positionBean)
                .withSerializable(Key.SERVER_BEAN, serverBean)
                .navigation();
    }

    // ------------------------------------------------------------ 职位

    public static void intentToPositionManagerActivity() {
        ARouter.getInstance().build(Path.POSITION_MANAGER).navigation();
    }

    public static void intentToPositionAddActivity(int positionId) {
        ARouter.getInstance().build(Path.POSITION_ADD)
                .withInt(Key.POSITION_ID, positionId)
                .navigation();
    }

    public static void intentToPositionDetailActivity(int positionId, int state) {
        ARouter.getInstance().build(Path.POSITION_DETAIL)
                .withInt(Key.POSITION_ID, positionId)
                .withInt(Key.POSITION_STATE, state)
                .navigation();
    }

    public static void intentToPositionReleaseActivity(int positionId) {
        ARouter.getInstance().build(Path.POSITION_RELEASE)
                .withInt(Key.POSITION_ID, positionId)
                .navigation();
    }

    public static void intentToPositionPerfectActivity(PositionDetailBean bean) {
        ARouter.getInstance().build(Path.POSITION_PERFECT)
                .withSerializable(Key.POSITION_BEAN, bean)
                .navigation();
    }

    /**
     * Sends the bean under POSITION_BEAN, the same key intentToPositionPerfectActivity uses for a
     * different path.
     */
    public static void intentToReleasePositionActivity(PositionDetailBean bean) {
        ARouter.getInstance().build(Path.RELEASE_POSITION)
                .withSerializable(Key.POSITION_BEAN, bean)
                .navigation();
    }

    public static void intentToCommunicateListActivity(int positionId) {
        // positionId goes under POSITION_ID, the key shared by all the position screens here.
        ARouter.getInstance().build(Path.COMMUNICATE_LIST)
                .withInt(Key.POSITION_ID, positionId)
                .navigation();
    }

    public static void intentToBatchadmissionActivity(int positionId) {
        ARouter.getInstance().build(Path.BATCH_ADMISSION)
                .withInt(Key.POSITION_ID, positionId)
                .navigation();
    }

    /**
     * The user id goes under USER_RESUME_ID rather than USER_ID.
     */
    public static void intentToUserResumeActivity(int userId) {
        ARouter.getInstance().build(Path.USER_RESUME)
                .withInt(Key.USER_RESUME_ID, userId)
                .navigation();
    }

    public static void intentToLocationSearchActivity() {
        ARouter.getInstance().build(Path.LOCATION_SEARCH).navigation();
    }

    // ------------------------------------------------------------ 聊天

    public static void intentToChatActivity() {
        ARouter.getInstance().build(Path.im_chat).navigation();
    }

    /**
     * 打开客服聊天，并在进入后发出 msg
     */
    public static void intentToChatActivity(String msg) {
        // sendDefaultMsg is a literal extra name; the no-argument overload simply omits it.
        ARouter.getInstance().build(Path.im_chat)
                .withString("sendDefaultMsg", msg)
                .navigation();
    }

    public static void intentToCharImActivity(ImBean bean) {
        // Both chat screens take the same ImBean under CHAT_BEAN and differ only in path.
        ARouter.getInstance().build(Path.CHARIM)
                .withSerializable(Key.CHAT_BEAN, bean)
                .navigation();
    }

    public static void intentToCharIm2Activity(ImBean bean) {
        ARouter.getInstance().build(Path.CHARIM2)
                .withSerializable(Key.CHAT_BEAN, bean)
                .navigation();
    }

    public static void intentToPositionCharImComplaintActivity(int uid) {
        ARouter.getInstance().build(Path.CHARIMCOMPLAINT)
                .withInt(Key.UID, uid)
                .navigation();
    }

    public static void intentToCommonWordsListActivity() {
        ARouter.getInstance().build(Path.COMMONWORDS_LIST).navigation();
    }

    /**
     * 选常用语，结果（extra "result"）回到 activity.onActivityResult
     */
    public static void intentToChangYongYuActivity(Activity activity) {
        // navigation(activity, code) starts the page for a result from that activity, so the
        // result reaches the activity's onActivityResult rather than a fragment's. Request code
        // 1000 is shared with intentToCreateNewWorkTypeActivity, so callers tell the two apart by
        // which one they launched.
        ARouter.getInstance().build(Path.Path_ChangYongYu).navigation(activity, REQUEST_TEXT_RESULT);
    }

    // ------------------------------------------------------------ 雇员

    public static void intentToNameCardActivity(String employeeId) {
        // The employee id is passed as a String under the literal name employee_id.
        ARouter.getInstance().build(Path.nameCard)
                .withString("employee_id", employeeId)
                .navigation();
    }

    public static void intentToNameCardMoreActivity(String employeeId) {
        // Same literal employee_id extra as intentToNameCardActivity.
        ARouter.getInstance().build(Path.nameCardMore)
                .withString("employee_id", employeeId)
                .navigation();
    }

    public static void intentToCardReviewActivity() {
        ARouter.getInstance().build(Path.CARDREVIEW).navigation();
    }

    public static void intentToEmployeeLongtermListActivity(int orderId) {
        // The order id goes under ORDER_ID; the temporary list also adds STATUS.
        ARouter.getInstance().build(Path.EMPLOYEE_LONGTERM_LIST)
                .withInt(Key.ORDER_ID, orderId)
                .navigation();
    }

    public static void intentToEmployeeTemporaryListActivity(int orderId, int status) {
        ARouter.getInstance().build(Path.EMPLOYEE_TEMPORARY_LIST)
                .withInt(Key.ORDER_ID, orderId)
                .withInt(Key.STATUS, status)
                .navigation();
    }

    /**
     * 打开临时雇员列表，并按姓名搜索、按打卡状态筛选
     */
    public static void intentToEmployeeTemporaryListActivity(int orderId, int status, String searchKey, int punchStatus) {
        // searchKey and punchStatus are literal extra names; the two-argument overload omits them,
        // so the target sees them as absent.
        ARouter.getInstance().build(Path.EMPLOYEE_TEMPORARY_LIST)
                .withInt(Key.ORDER_ID, orderId)
                .withInt(Key.STATUS, status)
                .withString("searchKey", searchKey)
                .withInt("punchStatus", punchStatus)
                .navigation();
    }

    public static void intentToJoinPsonListActivity(int orderId) {
        ARouter.getInstance().build(Path.JOIN_PSON)
                .withInt(Key.ORDER_ID, orderId)
                .navigation();
    }

    /**
     * @param type 结算类型，如 "dismiss" 解雇、"buckle" 扣款
     */
    public static void intentToPaySalaryActivity(int orderId, int userId, int status, String type) {
        // type is a String under Key.TYPE, unlike intentToFirmFeelActivity, where Key.TYPE carries
        // an int.
        ARouter.getInstance().build(Path.PAY_SALARY)
                .withInt(Key.ORDER_ID, orderId)
                .withInt(Key.USER_ID, userId)
                .withInt(Key.STATUS, status)
                .withString(Key.TYPE, type)
                .navigation();
    }

    public static void intentToPaySalaryActivity(int orderId, int userId, int status, String type, boolean isHideMoney) {
        // Adds the literal isHideMoney flag; the shorter overload leaves it absent.
        ARouter.getInstance().build(Path.PAY_SALARY)
                .withInt(Key.ORDER_ID, orderId)
                .withInt(Key.USER_ID, userId)
                .withInt(Key.STATUS, status)
                .withString(Key.TYPE, type)
                .withBoolean("isHideMoney", isHideMoney)
                .navigation();
    }

    public static void intentToSafeRangleActivity(int oid, int childOrderStatus) {
        // oid and childOrderStatus are literal extra names, not Key constants.
        ARouter.getInstance().build(Path.mSafeRangleActivity)
                .withInt("oid", oid)
                .withInt("childOrderStatus", childOrderStatus)
                .navigation();
    }

    public static void intentToRangleDefailActivity(int oid) {
        // Sends only oid, without childOrderStatus.
        ARouter.getInstance().build(Path.mRangleDefailActivity)
                .withInt("oid", oid)
                .navigation();
    }

    // ------------------------------------------------------------ 邀约

    public static void intentToCanYaoQingPsonActivity(int orderId, int inviteNum) {
        // The invite count travels under Key.RECHARGE_NUM, the key the offline recharge screen
        // uses for its amount string; here it is an int.
        ARouter.getInstance().build(Path.CANYAOQINGPSON)
                .withInt(Key.ORDER_ID, orderId)
                .withInt(Key.RECHARGE_NUM, inviteNum)
                .navigation();
    }

    public static void intentToWaitYaoQingPsonActivity(SerializableMap map, int orderId) {
        // The map goes under Key.CanYaoListDate as a SerializableMap, with the order id alongside
        // it.
        ARouter.getInstance().build(Path.WAITYAOQINGPSON)
                .withSerializable(Key.CanYaoListDate, map)
                .withInt(Key.ORDER_ID, orderId)
                .navigation();
    }

    public static void intentToYaoQingFanKuiListActivity(int orderId) {
        ARouter.getInstance().build(Path.YAOQINGFANKUI_LIST)
                .withInt(Key.ORDER_ID, orderId)
                .navigation();
    }

    public static void intentToFanKuiDefailDefailActivity(int groupId) {
        ARouter.getInstance().build(Path.YAOQINGFANKUI_DEFAIL)
                .withInt(Key.groupId, groupId)
                .navigation();
    }

    // ------------------------------------------------------------ 订单

    public static void intentToFaceToFaceRecruitActivity() {
        ARouter.getInstance().build(Path.FACE_TO_FACE_RECRUIT).navigation();
    }

    public static void intentToCompanyListActivity(int companyId) {
        ARouter.getInstance().build(Path.COMPANY_LIST)
                .withInt(Key.COMPANY_ID, companyId)
                .navigation();
    }

    /**
     * @param companyId 0 为新建，其余为编辑该用工地点
     */
    public static void intentToBuildNewOrderActivity(int companyId) {
        // The argument travels under Key.BUILD_TYPE, not COMPANY_ID.
        ARouter.getInstance().build(Path.BUILD_NEW_ORDER)
                .withInt(Key.BUILD_TYPE, companyId)
                .navigation();
    }

    public static void intentToOrderFastActivity(int mid) {
        ARouter.getInstance().build(Path.ORDER_FAST)
                .withInt(Key.MID, mid)
                .navigation();
    }

    /**
     * @param aid 用工地点
     */
    public static void intentToOrderFastActivity(int mid, int aid) {
        // The one-argument overload sends only MID and leaves AID absent.
        ARouter.getInstance().build(Path.ORDER_FAST)
                .withInt(Key.MID, mid)
                .withInt(Key.AID, aid)
                .navigation();
    }

    public static void intentToOrderFastBillingOfflineActivity(OffLineOrderBean bean) {
        // Two overloads share this path: one sends a whole bean under Key.BEAN, the other only the
        // MID and AID ints, so the target has to accept either.
        ARouter.getInstance().build(Path.ORDER_FAST_BILLING_OFFLINE)
                .withSerializable(Key.BEAN, bean)
                .navigation();
    }

    public static void intentToOrderFastBillingOfflineActivity(int mid, int aid) {
        // MID and AID are the same keys intentToOrderFastActivity uses.
        ARouter.getInstance().build(Path.ORDER_FAST_BILLING_OFFLINE)
                .withInt(Key.MID, mid)
                .withInt(Key.AID, aid)
                .navigation();
    }

    public static void intentToOrderFastBillingOffLineCommitActivity(Map<String, Object> map) {
        // Copied into a HashMap because the Map interface is not Serializable. The copy is
        // shallow, so every value must itself be serializable when the intent is delivered, and a
        // null map throws.
        ARouter.getInstance().build(Path.OrderFastBillingOffLineCommit)
                .withSerializable(Key.MAP_DATA, new HashMap<>(map))
                .navigation();
    }

    public static void intentToOrderModelListActivity() {
        ARouter.getInstance().build(Path.ORDER_MODEL).navigation();
    }

    public static void intentToOrderOfflineModelListActivity() {
        ARouter.getInstance().build(Path.ORDER_OFFLINE_MODEL).navigation();
    }

    /**
     * @param type 1 临时用工，2 长期用工
     */
    public static void intentToOrderInfoActivity(int orderId, int type) {
        // type goes under EMPLOYER_JOB_TYPE, the key intentToMyJobRequirementActivity also uses.
        ARouter.getInstance().build(Path.ORDER_INFO)
                .withInt(Key.ORDER_ID, orderId)
                .withInt(Key.EMPLOYER_JOB_TYPE, type)
                .navigation();
    }

    public static void intentToMyJobRequirementActivity(OrderConfigBean bean, int type) {
        // The config bean goes under EMPLOYER_JOB_CONFIG, beside the job type.
        ARouter.getInstance().build(Path.MY_JOB_REQUIREMENT)
                .withSerializable(Key.EMPLOYER_JOB_CONFIG, bean)
                .withInt(Key.EMPLOYER_JOB_TYPE, type)
                .navigation();
    }

    public static void intentToOrderDetailActivity(int mid, int orderId) {
        // The regular and long-term detail screens take the same MID and ORDER_ID pair on
        // different paths.
        ARouter.getInstance().build(Path.ORDER_DETAIL)
                .withInt(Key.MID, mid)
                .withInt(Key.ORDER_ID, orderId)
                .navigation();
    }

    public static void intentToLongTimeOrderDetailActivity(int mid, int orderId) {
        ARouter.getInstance().build(Path.LONG_TIME_ORDER_DETAIL)
                .withInt(Key.MID, mid)
                .withInt(Key.ORDER_ID, orderId)
                .navigation();
    }

    public static void intentToCostDetailActivity(int mid, int oid) {
        // This screen reads M_ID and O_ID, not the MID and ORDER_ID keys the order detail screens
        // use.
        ARouter.getInstance().build(Path.COST_DETAIL)
                .withInt(Key.M_ID, mid)
                .withInt(Key.O_ID, oid)
                .navigation();
    }

    public static void intentToOrderOffLineHistoryActivity() {
        ARouter.getInstance().build(Path.ORDEROFFLINEHISTORY).navigation();
    }

    public static void intentToOrderOffLineDetailActivity(int mid, int orderId) {
        // The order id goes under ORDER_OFFLINE_DETAIL_ID instead of ORDER_ID.
        ARouter.getInstance().build(Path.ORDER_OFFLINE_DETAIL)
                .withInt(Key.MID, mid)
                .withInt(Key.ORDER_OFFLINE_DETAIL_ID, orderId)
                .navigation();
    }

    public static void intentToOrderTrajectoryActivity(int oid) {
        // oid is sent under Key.TASK_ID.
        ARouter.getInstance().build(Path.ORDER_TRAJECTORY)
                .withInt(Key.TASK_ID, oid)
                .navigation();
    }

    /**
     * @param dealNum 待处理的申请数
     */
    public static void intentToReissueSalaryListActivity(int dealNum) {
        // dealNum is an int under Key.CONTENT, a key that intentToCommitSuccessActivity fills with
        // a String, so each target reads its own type.
        ARouter.getInstance().build(Path.REISSUE_SALARY_LIST)
                .withInt(Key.CONTENT, dealNum)
                .navigation();
    }

    public static void intentToReissueSalaryDetailActivity(int id) {
        // The record id reuses Key.ORDER_ID.
        ARouter.getInstance().build(Path.REISSUE_SALARY_DETAIL)
                .withInt(Key.ORDER_ID, id)
                .navigation();
    }

    // ------------------------------------------------------------ 招聘需求

    public static void intentToBiddingAddActivity(int biddingId) {
        ARouter.getInstance().build(Path.BIDDINGADD)
                .withInt(Key.BIDDING_ID, biddingId)
                .navigation();
    }

    public static void intentToBiddingDetailActivity(int biddingId) {
        // BIDDING_ID is shared by the add and detail screens.
        ARouter.getInstance().build(Path.BIDDINGDETAIL)
                .withInt(Key.BIDDING_ID, biddingId)
                .navigation();
    }

    public static void intentToConfessionDetailActivity(int confessionId) {
        ARouter.getInstance().build(Path.CONFESSIONDETAIL)
                .withInt(Key.CONFESSION_ID, confessionId)
                .navigation();
    }

    // ------------------------------------------------------------ 带返回结果的选择页

    /**
     * 选工种，结果（extra "tagBean"）回到 activity.onActivityResult，请求码 1200
     */
    public static void intentToCheckZhiYeActivity(Activity activity) {
        // Has its own request code, so its result can be told apart from the 1201 selector's in
        // the same onActivityResult.
        ARouter.getInstance().build(Path.zhiyeCheck).navigation(activity, REQUEST_CHECK_ZHIYE);
    }

    /**
     * 选工种，结果（extra "jt_ids"、"jt_names"）回到 activity.onActivityResult，请求码 1201
     */
    public static void intentToCheckZhiye2Activity(Activity activity, int i_id, int ct_id, int jumpType, String jt_ids) {
        // i_id, ct_id, jumpType and jt_ids are forwarded unchanged; jt_ids is passed as a single
        // String.
        ARouter.getInstance().build(Path.zhiyeCheck2)
                .withInt(Key.I_ID, i_id)
                .withInt(Key.CT_ID, ct_id)
                .withInt(Key.JUMP_TYPE, jumpType)
                .withString(Key.JT_IDS, jt_ids)
                .navigation(activity, REQUEST_CHECK_ZHIYE2);
    }

    /**
     * 新建工种，结果（extra "tagBean"）回到 activity.onActivityResult
     */
    public static void intentToCreateNewWorkTypeActivity(Activity activity) {
        // Shares request code 1000 with intentToChangYongYuActivity.
        ARouter.getInstance().build(Path.createNewWorkType).navigation(activity, REQUEST_TEXT_RESULT);
    }

    /**
     * 设置休息时间，结果码 1001（extra "rest_timelist"）
     */
    public static void intentToSettingXiuXiTimeActivity(Activity activity, String timeStr) {
        // timeStr is passed under the literal name dakaiTimeStr.
        ARouter.getInstance().build(Path.ORDER_settingxiuxi)
                .withString("dakaiTimeStr", timeStr)
                .navigation(activity, REQUEST_XIUXI_TIME);
    }
}
