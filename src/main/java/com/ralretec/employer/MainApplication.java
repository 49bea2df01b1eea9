package com.ralretec.employer;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$web;
import com.ralretec.employer.base.web.X5NetService;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.AppPayConfig;
import com.ralretec.employer.network.api.HostManager;
import com.ralretec.employer.util.LeakCanaryUtil;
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
        // 路由组直接登记：ARouter 靠扫描安装包里的类找路由组，宿主环境下扫不到；
        // 要在 init 之前登记，init 最后要从 arouter 组取拦截器服务
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
            LogisticsCenter.addRouteGroupDynamic("web", new ARouter$$Group$$web());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        LeakCanaryUtil.setupLeakCanary(this);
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
