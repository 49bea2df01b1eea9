/*
 * Keeps the logged-in user's session for the whole process, backed by SharedPreferences. User,
 * balance and points data plus the token are cached in fields and saved as JSON strings under the
 * keys USER, ACCOUNT, INTEGRAL and token. Getters reload from storage only while the cached field
 * is null or empty. saveUserInfo writes all three parts at once, and logout blanks both the fields
 * and the stored strings. Company info, system config and the two flags live in memory only and
 * reset with the process.
 */
package com.ralretec.employer.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.ralretec.employer.bean.AccountInfo;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.IntegralInfo;
import com.ralretec.employer.bean.SystemConfigBean;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.bean.UserInfoBean;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;

/**
 * 本类用于 用户工具类
 */
public class UserUtil {


    /**
     * Loading the stored user here lets isLogin and getUserId reflect a persisted login from the
     * first getInstance call, which needs SharedPrederencesUtil to be usable by then.
     */
    private UserUtil() {
        getUser();
    }

    public static UserUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, giving lazy, thread-safe
         * creation of the single instance.
         */
        private static final UserUtil INSTANCE = new UserUtil();
    }

    //应用是否第一次加载
    public boolean isIs_first_load() {
        return is_first_load;
    }

    //应用是否第一次加载
    public void setIs_first_load(boolean is_first_load) {
        this.is_first_load = is_first_load;
    }

    private boolean is_first_load = true;

    /**
     * 公司信息
     */
    private CompanyInfo companyInfo;

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public boolean isIs_init_jpunch() {
        return is_init_jpunch;
    }

    public void setIs_init_jpunch(boolean is_init_jpunch) {
        this.is_init_jpunch = is_init_jpunch;
    }

    private boolean is_init_jpunch = false;

    public void setSystemConfigBean(SystemConfigBean systemConfigBean) {
        this.systemConfigBean = systemConfigBean;
    }
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public SystemConfigBean getSystemConfigBean() {
        return systemConfigBean;
    }

    UserInfoBean userInfoBean;
    //系统配置信息
    private SystemConfigBean systemConfigBean;

    /**
     * 保存用户、余额和积分信息
     *
     * @param userInfoBean
     */
    public void saveUserInfo(@NonNull UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // Each setter replaces its cached field and writes its JSON to storage.
        setUser(userInfoBean.getUserInfo());
        setAccount(userInfoBean.getAccountInfo());
        setIntegral(userInfoBean.getIntegralInfo());
    }

    private UserInfo user;//用户信息
    private AccountInfo account;//余额信息
    private IntegralInfo integral;//积分信息
    private String token;

    //获得用户信息
    public UserInfo getUser() {
        if (user == null) {
            // Runs only while the cache is null; an empty stored string, as logout leaves it,
            // keeps the result null.
            String userStr = SharedPrederencesUtil.getInstance().getStringValue("USER");
            if (!TextUtils.isEmpty(userStr)) {
                user = GsonUtils.fromJson(userStr, UserInfo.class);
            }
        }
        return user;
    }

    public int getUserId() {
        // Reads the field directly rather than through getUser, returning -1 when no user is
        // cached.
        return user != null ? user.getId() : -1;
    }

    public void setUser(@NonNull UserInfo user) {
        this.user = user;
        SharedPrederencesUtil.getInstance().saveStringValue("USER", GsonUtils.toJson(user));
    }

    //获得余额信息
    public AccountInfo getAccount() {
        if (account == null) {
            String accountStr = SharedPrederencesUtil.getInstance().getStringValue("ACCOUNT");
            if (!TextUtils.isEmpty(accountStr)) {
                account = GsonUtils.fromJson(accountStr, AccountInfo.class);
            }
        }
        return account;
    }

    public void setAccount(@NonNull AccountInfo account) {
        this.account = account;
        SharedPrederencesUtil.getInstance().saveStringValue("ACCOUNT", GsonUtils.toJson(account));
    }

    //获得积分信息
    public IntegralInfo getIntegral() {
        if (integral == null) {
            String integralStr = SharedPrederencesUtil.getInstance().getStringValue("INTEGRAL");
            if (!TextUtils.isEmpty(integralStr)) {
                integral = GsonUtils.fromJson(integralStr, IntegralInfo.class);
            }
        }
        return integral;
    }

    public void setIntegral(@NonNull IntegralInfo integral) {
        this.integral = integral;
        SharedPrederencesUtil.getInstance().saveStringValue("INTEGRAL", GsonUtils.toJson(integral));
    }

    //获得token
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            // While the cached token is empty, every call reads storage again, until a non-empty
            // value is set or stored.
            token = SharedPrederencesUtil.getInstance().getStringValue("token");
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        SharedPrederencesUtil.getInstance().saveStringValue("token", token);
    }

    //判断是否登录
    public boolean isLogin() {
        // True whenever a user object is cached, including one the constructor restored from
        // storage; the token is not checked.
        return user != null;
    }

    //用户登出
    public void logout() {
        token = "";
        user = null;
        account = null;
        integral = null;
        userInfoBean = null;
        // Stored values are blanked to empty strings rather than removed, and the getters treat
        // empty as absent.
        SharedPrederencesUtil.getInstance().saveStringValue("USER", "");
        SharedPrederencesUtil.getInstance().saveStringValue("ACCOUNT", "");
        SharedPrederencesUtil.getInstance().saveStringValue("INTEGRAL", "");
        SharedPrederencesUtil.getInstance().saveStringValue("token", "");

        // Also closes the chat socket and drops the system config, so a later login starts without
        // either.
        ChatRoomSocket.closeWebSocket();
        getInstance().setSystemConfigBean(null);
    }

    //是否设置支付密码
    public boolean hasPayPassWord() {
        if (user == null) {
            return false;
        }
        // These flags are stored as ints where 1 means set; any other value, or no cached user,
        // gives false.
        return user.getHas_pay_password() == 1;
    }

    //是否绑定银行卡
    public boolean hasBindCard() {
        if (user == null) {
            return false;
        }
        return user.getHas_bind() == 1;
    }

    //是否实名认证person
    public boolean hasCertificationPerson() {
        if (user == null) {
            return false;
        }
        return user.getHas_certification_p() == 1;
    }

    //企业认证状态
    public int hasCertificationCompany() {
        if (user == null) {
            return 0;
        }
        // Returns the raw company certification status rather than a boolean, with 0 when no user
        // is cached.
        return user.getHas_certification_c();
    }

    /**获取用户ID
     * 未登录时返回 -100
     * @return
     */
    public int getTestUserInfoId() {
        // Matches getUserId apart from its sentinel value.
        if(user!=null){
            return user.getId();
        }
        return -100;

    }

}
