package com.ralretec.employer;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralretec.employer.base.web.X5NetService;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.AppPayConfig;
import com.ralretec.employer.network.api.HostManager;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;

import cn.jpush.android.api.JPushInterface;

public class MainApplication extends Application {
    private static MainApplication instance;
    private AppConfigBean config = new AppConfigBean();
    private AppPayConfig payConfig = new AppPayConfig();

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 三个接口域名来自同一个设置（res/values/config.xml 的 server_host）
        String host = getString(R.string.server_host);
        HostManager.getInstance().addHost(HostManager.HostEnum.HOST_COMMON, host);
        HostManager.getInstance().addHost(HostManager.HostEnum.HOST_EMPLOYER, host);
        HostManager.getInstance().addHost(HostManager.HostEnum.HOST_SERVICE, host);
        ARouter.init(this);
        // 已同意过《个人信息保护指引》的用户，每次启动都初始化
        if (!TextUtils.isEmpty(SharedPrederencesUtil.getInstance().getStringValue("ISSHOWSAFEDIALOG"))) {
            appinit();
        }
    }

    /**
     * 用户同意《个人信息保护指引》后才初始化的第三方服务
     */
    public void appinit() {
        LogUtil.initLogger();
        JPushInterface.init(this);
        startService(new Intent(this, X5NetService.class));
    }

    public AppConfigBean getConfig() {
        return config;
    }

    public void setConfig(AppConfigBean config) {
        this.config = config;
    }

    public AppPayConfig getPayConfig() {
        return payConfig;
    }

    public void setPayConfig(AppPayConfig payConfig) {
        this.payConfig = payConfig;
    }
}
