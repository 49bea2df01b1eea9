/*
 * Fills the route table for the "app" group of the ARouter navigation library, mapping each string
 * route key to a RouteMeta that names an Activity class to open. The single method, loadInto,
 * writes straight into the map the caller supplies and keeps no state of its own, so it can be run
 * against any map. Every entry uses the same route type, group, null parameter map, priority and
 * extra value; only the key, the target class and the stored path vary. Callers navigating by key
 * must use the exact key string, which often differs from the class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralretec.employer.base.BaseWebSourceActivity;
import com.ralretec.employer.ui.activity.AboutUsActivity;
import com.ralretec.employer.ui.activity.ActiveApplyActivity;
import com.ralretec.employer.ui.activity.BatchadmissionActivity;
import com.ralretec.employer.ui.activity.BiddingAddActivity;
import com.ralretec.employer.ui.activity.BiddingDetailActivity;
import com.ralretec.employer.ui.activity.BindCardFirstActivity;
import com.ralretec.employer.ui.activity.BindCardSecondActivity;
import com.ralretec.employer.ui.activity.BuildNewOrderActivity;
import com.ralretec.employer.ui.activity.CanYaoQingPsonActivity;
import com.ralretec.employer.ui.activity.CancelXieyiActivity;
import com.ralretec.employer.ui.activity.CancellationActivity;
import com.ralretec.employer.ui.activity.CancleCardSecondActivity;
import com.ralretec.employer.ui.activity.CardReviewActivity;
import com.ralretec.employer.ui.activity.Certification2Activity;
import com.ralretec.employer.ui.activity.CertificationActivity;
import com.ralretec.employer.ui.activity.ChangYongYuActivity;
import com.ralretec.employer.ui.activity.ChangePayPswActivity;
import com.ralretec.employer.ui.activity.ChangePhoneFirstActivity;
import com.ralretec.employer.ui.activity.ChangePhoneSecondActivity;
import com.ralretec.employer.ui.activity.ChangePhoneThreeActivity;
import com.ralretec.employer.ui.activity.CharIm2Activity;
import com.ralretec.employer.ui.activity.CharImActivity;
import com.ralretec.employer.ui.activity.CharImComplaintActivity;
import com.ralretec.employer.ui.activity.ChatActivity;
import com.ralretec.employer.ui.activity.CheckZhiYeActivity;
import com.ralretec.employer.ui.activity.CheckZhiye2Activity;
import com.ralretec.employer.ui.activity.CommitSuccess2Activity;
import com.ralretec.employer.ui.activity.CommitSuccessActivity;
import com.ralretec.employer.ui.activity.CommonWordsListActivity;
import com.ralretec.employer.ui.activity.CommunicateListActivity;
import com.ralretec.employer.ui.activity.CompanyAuthenticationActivity;
import com.ralretec.employer.ui.activity.CompanyAuthenticationNewActivity;
import com.ralretec.employer.ui.activity.CompanyAuthenticationStateActivity;
import com.ralretec.employer.ui.activity.CompanyListActivity;
import com.ralretec.employer.ui.activity.CompanyProfileActivity;
import com.ralretec.employer.ui.activity.ConfessionDetailActivity;
import com.ralretec.employer.ui.activity.CostDetailActivity;
import com.ralretec.employer.ui.activity.CreateNewWorkTypeActivity;
import com.ralretec.employer.ui.activity.DaoJuActivity;
import com.ralretec.employer.ui.activity.EmployDataActivity;
import com.ralretec.employer.ui.activity.EmployeeLongtermListActivity;
import com.ralretec.employer.ui.activity.EmployeeTemporaryListActivity;
import com.ralretec.employer.ui.activity.EquityDetailsActivity;
import com.ralretec.employer.ui.activity.FaceToFaceRecruitActivity;
import com.ralretec.employer.ui.activity.FanKuiDefailDefailActivity;
import com.ralretec.employer.ui.activity.FirmFeelActivity;
import com.ralretec.employer.ui.activity.FuWuFeiListsActivity;
import com.ralretec.employer.ui.activity.HistoryVersionActivity;
import com.ralretec.employer.ui.activity.HistoryVersionDefailActivity;
import com.ralretec.employer.ui.activity.InviteGiftActivity;
import com.ralretec.employer.ui.activity.InviteGiftDetailActivity;
import com.ralretec.employer.ui.activity.JoinPsonListActivity;
import com.ralretec.employer.ui.activity.LocationSearchActivity;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.ui.activity.LongTimeOrderDetailActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.MessageListActivity;
import com.ralretec.employer.ui.activity.MyInfoActivity;
import com.ralretec.employer.ui.activity.MyJobRequirementActivity;
import com.ralretec.employer.ui.activity.NameCardActivity;
import com.ralretec.employer.ui.activity.NameCardMoreActivity;
import com.ralretec.employer.ui.activity.OfflinePayActivity;
import com.ralretec.employer.ui.activity.OpenServiceActivity;
import com.ralretec.employer.ui.activity.OpenXinYongAccountActivity;
import com.ralretec.employer.ui.activity.OrderDetailActivity;
import com.ralretec.employer.ui.activity.OrderFastActivity;
import com.ralretec.employer.ui.activity.OrderFastBillingActivity;
import com.ralretec.employer.ui.activity.OrderFastBillingOffLineCommitActivity;
import com.ralretec.employer.ui.activity.OrderFastBillingOfflineActivity;
import com.ralretec.employer.ui.activity.OrderInfoActivity;
import com.ralretec.employer.ui.activity.OrderModelListActivity;
import com.ralretec.employer.ui.activity.OrderOffLineDetailActivity;
import com.ralretec.employer.ui.activity.OrderOffLineHistoryActivity;
import com.ralretec.employer.ui.activity.OrderOfflineModelListActivity;
import com.ralretec.employer.ui.activity.OrderTrajectoryActivity;
import com.ralretec.employer.ui.activity.PapersInfoActivity;
import com.ralretec.employer.ui.activity.PayOrInComeActivity;
import com.ralretec.employer.ui.activity.PayResultActivity;
import com.ralretec.employer.ui.activity.PaySalaryActivity;
import com.ralretec.employer.ui.activity.PositionAddActivity;
import com.ralretec.employer.ui.activity.PositionDetailActivity;
import com.ralretec.employer.ui.activity.PositionManagerActivity;
import com.ralretec.employer.ui.activity.PositionPerfectActivity;
import com.ralretec.employer.ui.activity.PositionReleaseActivity;
import com.ralretec.employer.ui.activity.RangleDefailActivity;
import com.ralretec.employer.ui.activity.RechargeActivity;
import com.ralretec.employer.ui.activity.RegisterActivity;
import com.ralretec.employer.ui.activity.ReissueSalaryDetailActivity;
import com.ralretec.employer.ui.activity.ReissueSalaryListActivity;
import com.ralretec.employer.ui.activity.ReleasePositionActivity;
import com.ralretec.employer.ui.activity.RevenueAndExpenditureListActivity;
import com.ralretec.employer.ui.activity.SafeRangleActivity;
import com.ralretec.employer.ui.activity.SelectGongzhongActivity;
import com.ralretec.employer.ui.activity.ServerBuyRecordsDetailActivity;
import com.ralretec.employer.ui.activity.ServerBuyRecordsListActivity;
import com.ralretec.employer.ui.activity.ServerBuySuccessActivity;
import com.ralretec.employer.ui.activity.ServiceUpdateActivity;
import com.ralretec.employer.ui.activity.SetAccountSafeActivity;
import com.ralretec.employer.ui.activity.SetPwdActivity;
import com.ralretec.employer.ui.activity.SettingActivity;
import com.ralretec.employer.ui.activity.SettingXiuXiTimeActivity;
import com.ralretec.employer.ui.activity.ToLoginActivity;
import com.ralretec.employer.ui.activity.UpgradeServiceActivity;
import com.ralretec.employer.ui.activity.UserResumeActivity;
import com.ralretec.employer.ui.activity.WaitYaoQingPsonActivity;
import com.ralretec.employer.ui.activity.WithdrawActivity;
import com.ralretec.employer.ui.activity.XieYiStatusActivity;
import com.ralretec.employer.ui.activity.YaoQingFanKuiListActivity;
import com.ralretec.employer.ui.activity.YiJianFanKuiActivity;
import com.ralretec.employer.ui.activity.YiJianFanKuiDefailActivity;
import com.ralretec.employer.ui.activity.YiJianFanKuisActivity;

import java.util.Map;

/**
 * Implementing IRouteGroup is the contract the router uses to ask a group for its routes; the
 * class has no fields, so every call on any instance adds the same entries.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * loadInto only adds and never reads or clears atlas, so entries already in the map under other
   * keys survive, while an existing entry under one of these keys is replaced because Map.put
   * overwrites. A null atlas makes the first put throw NullPointerException before any route is
   * added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are, in order, the route type, the destination class, the
    // path stored in the meta, the group name, the parameter-type map, the priority and the extra
    // value. The key "/app/Batchadmission" keeps its capital B while the stored path is
    // "/app/batchadmission"; a get on atlas compares String keys case-sensitively, so
    // atlas.get("/app/batchadmission") finds nothing here, and only the key as written reaches
    // this entry.
    atlas.put("/app/Batchadmission", RouteMeta.build(RouteType.ACTIVITY, BatchadmissionActivity.class, "/app/batchadmission", "app", null, -1, -2147483648));
    // Passing null as the parameter-type map means this table records no parameter types for the
    // route; every put in the method passes null in that position.
    atlas.put("/app/BiddingAddActivity", RouteMeta.build(RouteType.ACTIVITY, BiddingAddActivity.class, "/app/biddingaddactivity", "app", null, -1, -2147483648));
    // Every route here gets -1 as priority and -2147483648, the value of Integer.MIN_VALUE, as
    // extra; changing one line's numbers affects only that screen's RouteMeta, not how the others
    // are stored.
    atlas.put("/app/BiddingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BiddingDetailActivity.class, "/app/biddingdetailactivity", "app", null, -1, -2147483648));
    // The key "/app/CANYAOQINGPSON" is all capitals while its stored path is all lowercase; the
    // same upper-case-key, lower-case-path split repeats throughout, so code that builds a key by
    // lowercasing, such as "/app/canyaoqingpson", finds no entry in this table.
    atlas.put("/app/CANYAOQINGPSON", RouteMeta.build(RouteType.ACTIVITY, CanYaoQingPsonActivity.class, "/app/canyaoqingpson", "app", null, -1, -2147483648));
    atlas.put("/app/CancelXieyiActivity", RouteMeta.build(RouteType.ACTIVITY, CancelXieyiActivity.class, "/app/cancelxieyiactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CancellationActivity", RouteMeta.build(RouteType.ACTIVITY, CancellationActivity.class, "/app/cancellationactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CardReview", RouteMeta.build(RouteType.ACTIVITY, CardReviewActivity.class, "/app/cardreview", "app", null, -1, -2147483648));
    // "/app/CharIm" and the next key "/app/CharIm2" are distinct entries for distinct classes; Map
    // lookups compare whole strings, so one being a prefix of the other never mixes them up.
    atlas.put("/app/CharIm", RouteMeta.build(RouteType.ACTIVITY, CharImActivity.class, "/app/charim", "app", null, -1, -2147483648));
    atlas.put("/app/CharIm2", RouteMeta.build(RouteType.ACTIVITY, CharIm2Activity.class, "/app/charim2", "app", null, -1, -2147483648));
    atlas.put("/app/CharImComplaintActivity", RouteMeta.build(RouteType.ACTIVITY, CharImComplaintActivity.class, "/app/charimcomplaintactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CommitSuccess2Activity", RouteMeta.build(RouteType.ACTIVITY, CommitSuccess2Activity.class, "/app/commitsuccess2activity", "app", null, -1, -2147483648));
    atlas.put("/app/CommitSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, CommitSuccessActivity.class, "/app/commitsuccessactivity", "app", null, -1, -2147483648));
    // Some keys end in "Activity" and some do not: "/app/CommonWordsList" has no suffix while
    // "/app/CommitSuccessActivity" does, so a key has to be copied from this table rather than
    // derived from the class name.
    atlas.put("/app/CommonWordsList", RouteMeta.build(RouteType.ACTIVITY, CommonWordsListActivity.class, "/app/commonwordslist", "app", null, -1, -2147483648));
    atlas.put("/app/CommunicateList", RouteMeta.build(RouteType.ACTIVITY, CommunicateListActivity.class, "/app/communicatelist", "app", null, -1, -2147483648));
    atlas.put("/app/CompanyProfile", RouteMeta.build(RouteType.ACTIVITY, CompanyProfileActivity.class, "/app/companyprofile", "app", null, -1, -2147483648));
    atlas.put("/app/ConfessionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ConfessionDetailActivity.class, "/app/confessiondetailactivity", "app", null, -1, -2147483648));
    // Only letters change case between key and stored path; underscores stay, so
    // "/app/EMPLOYEE_LONGTERM_LIST" is stored as "/app/employee_longterm_list".
    atlas.put("/app/EMPLOYEE_LONGTERM_LIST", RouteMeta.build(RouteType.ACTIVITY, EmployeeLongtermListActivity.class, "/app/employee_longterm_list", "app", null, -1, -2147483648));
    atlas.put("/app/EMPLOYEE_TEMPORARY_LIST", RouteMeta.build(RouteType.ACTIVITY, EmployeeTemporaryListActivity.class, "/app/employee_temporary_list", "app", null, -1, -2147483648));
    // "/app/EMPLOY_DATA" comes after the two EMPLOYEE keys because '_' sorts after 'E' in
    // character order; this is the kind of case to check when placing a new line.
    atlas.put("/app/EMPLOY_DATA", RouteMeta.build(RouteType.ACTIVITY, EmployDataActivity.class, "/app/employ_data", "app", null, -1, -2147483648));
    atlas.put("/app/EquityDetails", RouteMeta.build(RouteType.ACTIVITY, EquityDetailsActivity.class, "/app/equitydetails", "app", null, -1, -2147483648));
    atlas.put("/app/FACE_TO_FACE_RECRUIT", RouteMeta.build(RouteType.ACTIVITY, FaceToFaceRecruitActivity.class, "/app/face_to_face_recruit", "app", null, -1, -2147483648));
    atlas.put("/app/HistoryVersionActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryVersionActivity.class, "/app/historyversionactivity", "app", null, -1, -2147483648));
    atlas.put("/app/HistoryVersionDefailActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryVersionDefailActivity.class, "/app/historyversiondefailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/INVITE_GIFT", RouteMeta.build(RouteType.ACTIVITY, InviteGiftActivity.class, "/app/invite_gift", "app", null, -1, -2147483648));
    atlas.put("/app/INVITE_GIFT_DETAIL", RouteMeta.build(RouteType.ACTIVITY, InviteGiftDetailActivity.class, "/app/invite_gift_detail", "app", null, -1, -2147483648));
    atlas.put("/app/JOIN_PSON", RouteMeta.build(RouteType.ACTIVITY, JoinPsonListActivity.class, "/app/join_pson", "app", null, -1, -2147483648));
    // The key's words and the class name differ here: "/app/OFFLINE_RECHARGE" opens
    // OfflinePayActivity, so searching this method for a class name is the reliable way to find
    // which key reaches a given screen.
    atlas.put("/app/OFFLINE_RECHARGE", RouteMeta.build(RouteType.ACTIVITY, OfflinePayActivity.class, "/app/offline_recharge", "app", null, -1, -2147483648));
    atlas.put("/app/ORDER_FAST_BILLING", RouteMeta.build(RouteType.ACTIVITY, OrderFastBillingActivity.class, "/app/order_fast_billing", "app", null, -1, -2147483648));
    atlas.put("/app/ORDER_FAST_BILLING_OFFLINE", RouteMeta.build(RouteType.ACTIVITY, OrderFastBillingOfflineActivity.class, "/app/order_fast_billing_offline", "app", null, -1, -2147483648));
    atlas.put("/app/ORDER_MODEL", RouteMeta.build(RouteType.ACTIVITY, OrderModelListActivity.class, "/app/order_model", "app", null, -1, -2147483648));
    atlas.put("/app/ORDER_OFFLINE_MODEL", RouteMeta.build(RouteType.ACTIVITY, OrderOfflineModelListActivity.class, "/app/order_offline_model", "app", null, -1, -2147483648));
    atlas.put("/app/Open_Service", RouteMeta.build(RouteType.ACTIVITY, OpenServiceActivity.class, "/app/open_service", "app", null, -1, -2147483648));
    // "/app/OrderFast" and "/app/ORDER_FAST_BILLING" differ in case and separator and point at
    // different classes, OrderFastActivity and OrderFastBillingActivity; each is reachable only by
    // its own exact key.
    atlas.put("/app/OrderFast", RouteMeta.build(RouteType.ACTIVITY, OrderFastActivity.class, "/app/orderfast", "app", null, -1, -2147483648));
    atlas.put("/app/OrderFastBillingOffLineCommit", RouteMeta.build(RouteType.ACTIVITY, OrderFastBillingOffLineCommitActivity.class, "/app/orderfastbillingofflinecommit", "app", null, -1, -2147483648));
    atlas.put("/app/OrderOffLineDetail", RouteMeta.build(RouteType.ACTIVITY, OrderOffLineDetailActivity.class, "/app/orderofflinedetail", "app", null, -1, -2147483648));
    atlas.put("/app/OrderOffLineHistory", RouteMeta.build(RouteType.ACTIVITY, OrderOffLineHistoryActivity.class, "/app/orderofflinehistory", "app", null, -1, -2147483648));
    atlas.put("/app/PAY_SALARY", RouteMeta.build(RouteType.ACTIVITY, PaySalaryActivity.class, "/app/pay_salary", "app", null, -1, -2147483648));
    atlas.put("/app/PapersInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PapersInfoActivity.class, "/app/papersinfoactivity", "app", null, -1, -2147483648));
    // The "Path_" prefix is part of the key itself; "/app/ChangYongYu" without it is not
    // registered.
    atlas.put("/app/Path_ChangYongYu", RouteMeta.build(RouteType.ACTIVITY, ChangYongYuActivity.class, "/app/path_changyongyu", "app", null, -1, -2147483648));
    atlas.put("/app/PositionAdd", RouteMeta.build(RouteType.ACTIVITY, PositionAddActivity.class, "/app/positionadd", "app", null, -1, -2147483648));
    atlas.put("/app/PositionPerfect", RouteMeta.build(RouteType.ACTIVITY, PositionPerfectActivity.class, "/app/positionperfect", "app", null, -1, -2147483648));
    atlas.put("/app/PositionRelease", RouteMeta.build(RouteType.ACTIVITY, PositionReleaseActivity.class, "/app/positionrelease", "app", null, -1, -2147483648));
    // Underscored keys such as "/app/Position_Detail" sit beside camel-case ones such as
    // "/app/PositionAdd" for related screens, so the separator in a key must match exactly as well
    // as the case.
    atlas.put("/app/Position_Detail", RouteMeta.build(RouteType.ACTIVITY, PositionDetailActivity.class, "/app/position_detail", "app", null, -1, -2147483648));
    atlas.put("/app/Position_Manager", RouteMeta.build(RouteType.ACTIVITY, PositionManagerActivity.class, "/app/position_manager", "app", null, -1, -2147483648));
    atlas.put("/app/REISSUE_SALARY_DETAIL", RouteMeta.build(RouteType.ACTIVITY, ReissueSalaryDetailActivity.class, "/app/reissue_salary_detail", "app", null, -1, -2147483648));
    atlas.put("/app/REISSUE_SALARY_LIST", RouteMeta.build(RouteType.ACTIVITY, ReissueSalaryListActivity.class, "/app/reissue_salary_list", "app", null, -1, -2147483648));
    atlas.put("/app/REVENUE_AND_EXPENDITURE_LIST", RouteMeta.build(RouteType.ACTIVITY, RevenueAndExpenditureListActivity.class, "/app/revenue_and_expenditure_list", "app", null, -1, -2147483648));
    atlas.put("/app/ServerBuyRecordsDetail", RouteMeta.build(RouteType.ACTIVITY, ServerBuyRecordsDetailActivity.class, "/app/serverbuyrecordsdetail", "app", null, -1, -2147483648));
    atlas.put("/app/ServerBuyRecordsList", RouteMeta.build(RouteType.ACTIVITY, ServerBuyRecordsListActivity.class, "/app/serverbuyrecordslist", "app", null, -1, -2147483648));
    atlas.put("/app/ServerBuySuccess", RouteMeta.build(RouteType.ACTIVITY, ServerBuySuccessActivity.class, "/app/serverbuysuccess", "app", null, -1, -2147483648));
    atlas.put("/app/SettingXiuXiTimeActivity", RouteMeta.build(RouteType.ACTIVITY, SettingXiuXiTimeActivity.class, "/app/settingxiuxitimeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/UpgradeService", RouteMeta.build(RouteType.ACTIVITY, UpgradeServiceActivity.class, "/app/upgradeservice", "app", null, -1, -2147483648));
    atlas.put("/app/UserResume", RouteMeta.build(RouteType.ACTIVITY, UserResumeActivity.class, "/app/userresume", "app", null, -1, -2147483648));
    atlas.put("/app/WAITYAOQINGPSON", RouteMeta.build(RouteType.ACTIVITY, WaitYaoQingPsonActivity.class, "/app/waityaoqingpson", "app", null, -1, -2147483648));
    // BaseWebSourceActivity comes from the base package rather than ui.activity yet is registered
    // the same way; the RouteMeta holds this exact class as its destination, not any subclass of
    // it.
    atlas.put("/app/WEBsource", RouteMeta.build(RouteType.ACTIVITY, BaseWebSourceActivity.class, "/app/websource", "app", null, -1, -2147483648));
    atlas.put("/app/WITHDRAW", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/app/withdraw", "app", null, -1, -2147483648));
    atlas.put("/app/YAOQINGFANKUI_DEFAIL", RouteMeta.build(RouteType.ACTIVITY, FanKuiDefailDefailActivity.class, "/app/yaoqingfankui_defail", "app", null, -1, -2147483648));
    atlas.put("/app/YAOQINGFANKUI_LIST", RouteMeta.build(RouteType.ACTIVITY, YaoQingFanKuiListActivity.class, "/app/yaoqingfankui_list", "app", null, -1, -2147483648));
    // From here the keys start with lower-case letters. The whole list runs in strict character
    // order, where every capital sorts before any lower-case letter, which is why "/app/about_us"
    // follows "/app/YAOQINGFANKUI_LIST". Keeping new lines in that order makes a duplicate key
    // easy to spot, which matters because a duplicate put would replace the earlier entry without
    // any error.
    atlas.put("/app/about_us", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/app/about_us", "app", null, -1, -2147483648));
    atlas.put("/app/active_apply", RouteMeta.build(RouteType.ACTIVITY, ActiveApplyActivity.class, "/app/active_apply", "app", null, -1, -2147483648));
    atlas.put("/app/active_select_gongzhong", RouteMeta.build(RouteType.ACTIVITY, SelectGongzhongActivity.class, "/app/active_select_gongzhong", "app", null, -1, -2147483648));
    // "/app/bandcard" and "/app/bandcard2" open BindCardFirstActivity and BindCardSecondActivity;
    // this table records no order between the two screens, and each is reachable on its own by its
    // key.
    atlas.put("/app/bandcard", RouteMeta.build(RouteType.ACTIVITY, BindCardFirstActivity.class, "/app/bandcard", "app", null, -1, -2147483648));
    atlas.put("/app/bandcard2", RouteMeta.build(RouteType.ACTIVITY, BindCardSecondActivity.class, "/app/bandcard2", "app", null, -1, -2147483648));
    atlas.put("/app/build_new_order", RouteMeta.build(RouteType.ACTIVITY, BuildNewOrderActivity.class, "/app/build_new_order", "app", null, -1, -2147483648));
    atlas.put("/app/certification", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/app/certification", "app", null, -1, -2147483648));
    atlas.put("/app/certification2", RouteMeta.build(RouteType.ACTIVITY, Certification2Activity.class, "/app/certification2", "app", null, -1, -2147483648));
    // The three change_band_phone keys sort with "_three" before "_two", so the line order is
    // alphabetical, not step order: the bare key opens ChangePhoneFirstActivity, "_two" opens
    // ChangePhoneSecondActivity and "_three" opens ChangePhoneThreeActivity.
    atlas.put("/app/change_band_phone", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneFirstActivity.class, "/app/change_band_phone", "app", null, -1, -2147483648));
    atlas.put("/app/change_band_phone_three", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneThreeActivity.class, "/app/change_band_phone_three", "app", null, -1, -2147483648));
    atlas.put("/app/change_band_phone_two", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneSecondActivity.class, "/app/change_band_phone_two", "app", null, -1, -2147483648));
    atlas.put("/app/company_authentication", RouteMeta.build(RouteType.ACTIVITY, CompanyAuthenticationActivity.class, "/app/company_authentication", "app", null, -1, -2147483648));
    atlas.put("/app/company_authentication_new", RouteMeta.build(RouteType.ACTIVITY, CompanyAuthenticationNewActivity.class, "/app/company_authentication_new", "app", null, -1, -2147483648));
    atlas.put("/app/company_authentication_state", RouteMeta.build(RouteType.ACTIVITY, CompanyAuthenticationStateActivity.class, "/app/company_authentication_state", "app", null, -1, -2147483648));
    atlas.put("/app/company_list", RouteMeta.build(RouteType.ACTIVITY, CompanyListActivity.class, "/app/company_list", "app", null, -1, -2147483648));
    atlas.put("/app/cost_detail", RouteMeta.build(RouteType.ACTIVITY, CostDetailActivity.class, "/app/cost_detail", "app", null, -1, -2147483648));
    atlas.put("/app/createNewWorkType", RouteMeta.build(RouteType.ACTIVITY, CreateNewWorkTypeActivity.class, "/app/createnewworktype", "app", null, -1, -2147483648));
    // "/app/fireFeel" opens FirmFeelActivity and stores the path "/app/firefeel"; as elsewhere,
    // the key must be taken as written, not rebuilt from the class name.
    atlas.put("/app/fireFeel", RouteMeta.build(RouteType.ACTIVITY, FirmFeelActivity.class, "/app/firefeel", "app", null, -1, -2147483648));
    // ChatActivity is reached through "/app/im_chat", a separate key from the CharIm keys above,
    // which open CharImActivity and CharIm2Activity.
    atlas.put("/app/im_chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/app/im_chat", "app", null, -1, -2147483648));
    atlas.put("/app/location_search", RouteMeta.build(RouteType.ACTIVITY, LocationSearchActivity.class, "/app/location_search", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/long_time_order_detail", RouteMeta.build(RouteType.ACTIVITY, LongTimeOrderDetailActivity.class, "/app/long_time_order_detail", "app", null, -1, -2147483648));
    // Keys made of a lower-case "m" and a class name, such as "/app/mCancleCardSecondActivity",
    // follow the same rule as every other line: the stored path is fully lowercased, here
    // "/app/mcanclecardsecondactivity".
    atlas.put("/app/mCancleCardSecondActivity", RouteMeta.build(RouteType.ACTIVITY, CancleCardSecondActivity.class, "/app/mcanclecardsecondactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mChangePayPswActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePayPswActivity.class, "/app/mchangepaypswactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mDaoJuActivity", RouteMeta.build(RouteType.ACTIVITY, DaoJuActivity.class, "/app/mdaojuactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mFuWuFeiListsActivity", RouteMeta.build(RouteType.ACTIVITY, FuWuFeiListsActivity.class, "/app/mfuwufeilistsactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mOpenXinYongAccountActivity", RouteMeta.build(RouteType.ACTIVITY, OpenXinYongAccountActivity.class, "/app/mopenxinyongaccountactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mPayOrInComeActivity", RouteMeta.build(RouteType.ACTIVITY, PayOrInComeActivity.class, "/app/mpayorincomeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mRangleDefailActivity", RouteMeta.build(RouteType.ACTIVITY, RangleDefailActivity.class, "/app/mrangledefailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mSafeRangleActivity", RouteMeta.build(RouteType.ACTIVITY, SafeRangleActivity.class, "/app/msaferangleactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mServiceUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceUpdateActivity.class, "/app/mserviceupdateactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mSetAccountSafeActivity", RouteMeta.build(RouteType.ACTIVITY, SetAccountSafeActivity.class, "/app/msetaccountsafeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mXieYiStatusActivity", RouteMeta.build(RouteType.ACTIVITY, XieYiStatusActivity.class, "/app/mxieyistatusactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mYiJianFanKuiActivity", RouteMeta.build(RouteType.ACTIVITY, YiJianFanKuiActivity.class, "/app/myijianfankuiactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mYiJianFanKuiDefailActivity", RouteMeta.build(RouteType.ACTIVITY, YiJianFanKuiDefailActivity.class, "/app/myijianfankuidefailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/mYiJianFanKuisActivity", RouteMeta.build(RouteType.ACTIVITY, YiJianFanKuisActivity.class, "/app/myijianfankuisactivity", "app", null, -1, -2147483648));
    // "/app/main" has no capital letters, so its stored path equals the key exactly; for such
    // all-lower-case keys the key and the path are the same string.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/my_info", RouteMeta.build(RouteType.ACTIVITY, MyInfoActivity.class, "/app/my_info", "app", null, -1, -2147483648));
    atlas.put("/app/my_job_requirement", RouteMeta.build(RouteType.ACTIVITY, MyJobRequirementActivity.class, "/app/my_job_requirement", "app", null, -1, -2147483648));
    atlas.put("/app/nameCard", RouteMeta.build(RouteType.ACTIVITY, NameCardActivity.class, "/app/namecard", "app", null, -1, -2147483648));
    atlas.put("/app/nameCardMore", RouteMeta.build(RouteType.ACTIVITY, NameCardMoreActivity.class, "/app/namecardmore", "app", null, -1, -2147483648));
    atlas.put("/app/order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/order_detail", "app", null, -1, -2147483648));
    atlas.put("/app/order_info", RouteMeta.build(RouteType.ACTIVITY, OrderInfoActivity.class, "/app/order_info", "app", null, -1, -2147483648));
    atlas.put("/app/order_trajectory", RouteMeta.build(RouteType.ACTIVITY, OrderTrajectoryActivity.class, "/app/order_trajectory", "app", null, -1, -2147483648));
    atlas.put("/app/pay_result", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/app/pay_result", "app", null, -1, -2147483648));
    // "/app/pwd_manage" opens SetPwdActivity, so the key names neither the class nor "setting",
    // which has its own key "/app/setting" for SettingActivity below.
    atlas.put("/app/pwd_manage", RouteMeta.build(RouteType.ACTIVITY, SetPwdActivity.class, "/app/pwd_manage", "app", null, -1, -2147483648));
    atlas.put("/app/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/app/recharge", "app", null, -1, -2147483648));
    atlas.put("/app/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/register", "app", null, -1, -2147483648));
    atlas.put("/app/release_position", RouteMeta.build(RouteType.ACTIVITY, ReleasePositionActivity.class, "/app/release_position", "app", null, -1, -2147483648));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
    atlas.put("/app/tologin", RouteMeta.build(RouteType.ACTIVITY, ToLoginActivity.class, "/app/tologin", "app", null, -1, -2147483648));
    // "/app/xiaoxi" opens MessageListActivity, another entry where key and class name share no
    // words.
    atlas.put("/app/xiaoxi", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/app/xiaoxi", "app", null, -1, -2147483648));
    atlas.put("/app/zhiye", RouteMeta.build(RouteType.ACTIVITY, CheckZhiYeActivity.class, "/app/zhiye", "app", null, -1, -2147483648));
    // The last put closes a table in which no key repeats, as the strict character order shows;
    // adding a route means one more put of the same seven-argument shape, with a new key under
    // "/app/", group "app", and the key written in lower case as the stored path to match the
    // rest.
    atlas.put("/app/zhiye2", RouteMeta.build(RouteType.ACTIVITY, CheckZhiye2Activity.class, "/app/zhiye2", "app", null, -1, -2147483648));
  }
}
