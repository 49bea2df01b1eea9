package com.ralretec.employer.screens;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralretec.employer.Device;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.base.arouter.RouterConstants.Path;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.SerializableMap;
import com.ralretec.employer.bean.ServerBuyRecordsBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.ui.activity.AboutUsActivity;
import com.ralretec.employer.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    @Test
    public void aboutUsOpensThroughTheRouteTable() {
        IntentManager.intentToAboutUsActivity();
        AboutUsActivity about = Device.follow(AboutUsActivity.class);
        assertTrue(Device.texts(about).toString(), Device.texts(about).contains("历史版本"));
    }

    /** The extras IntentManager passes to the screens that cannot open without them. */
    private static final Map<String, UnaryOperator<Postcard>> EXTRAS = new HashMap<>();

    static {
        EXTRAS.put(Path.MY_JOB_REQUIREMENT, p -> p.withSerializable(Key.EMPLOYER_JOB_CONFIG,
                JSON.parseObject("{\"config\":{\"temporary\":{},\"longterm\":{}}}", OrderConfigBean.class)).withInt(Key.EMPLOYER_JOB_TYPE, 1));
        EXTRAS.put(Path.COMPANYPROFILE, p -> p.withString(Key.COMPANY_PROFILE_CONTENT, "企业简介"));
        EXTRAS.put(Path.COMPANY_AUTHENTICATION_NEW, p -> p.withSerializable(Key.COMPANY_BEAN, new CompanyInfo()));
        EXTRAS.put(Path.CHARIM, p -> p.withSerializable(Key.CHAT_BEAN, new ImBean(1, "张三", "")));
        EXTRAS.put(Path.CHARIM2, p -> p.withSerializable(Key.CHAT_BEAN, new ImBean(1, "张三", "")));
        EXTRAS.put(Path.WAITYAOQINGPSON, p -> p.withSerializable(Key.CanYaoListDate, new SerializableMap()));
        EXTRAS.put(Path.WEBsource, p -> p.withString(Key.KEY_WEB_TITLE, "用户协议").withString(Key.KEY_WEB_URL, "http://127.0.0.1:18080/h5/user_agreement.html"));
        EXTRAS.put(Path.WEB, p -> p.withString(Key.KEY_WEB_TITLE, "用户协议").withString(Key.KEY_WEB_URL, "http://127.0.0.1:18080/h5/user_agreement.html"));
        EXTRAS.put(Path.OrderFastBillingOffLineCommit, p -> p.withSerializable(Key.MAP_DATA, offlineOrder()));
        EXTRAS.put(Path.ORDER_settingxiuxi, p -> p.withString("dakaiTimeStr", "08:00~18:00"));
        EXTRAS.put(Path.zhiyeCheck2, p -> p.withString(Key.JT_IDS, ""));
        EXTRAS.put(Path.POSITION_PERFECT, p -> p.withSerializable(Key.POSITION_BEAN, new PositionDetailBean()));
        EXTRAS.put(Path.SERVERBUYRECORDSDETAIL, p -> p.withSerializable(Key.BEAN, new ServerBuyRecordsBean()));
        EXTRAS.put(Path.SERVER_BUYSUCCESS, p -> p.withSerializable(Key.POSITION_BEAN, JSON.parseObject("{\"title\":\"招服务员\",\"position\":{\"title\":\"服务员\"},"
                + "\"hourly_salary\":\"\",\"weekend_hourly_salary\":\"\",\"holiday_hourly_salary\":\"\",\"other_salary\":\"\",\"meet_date\":\"1,3\"}", PositionDetailBean.class))
                .withSerializable(Key.SERVER_BEAN, new ServiceBean()));
    }

    private static HashMap<String, Object> offlineOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("imgs", new ArrayList<String>());
        map.put("bean", new CompanyBaseBean());
        map.put("gender", 0);
        map.put("salary_method", 1);
        return map;
    }

    /** Every route path opens its screen through ARouter, and the screen inflates and binds. */
    @Test
    @SuppressWarnings("unchecked")
    public void everyRoutePathOpensItsScreen() throws Exception {
        List<String> broken = new ArrayList<>();
        for (Field f : Path.class.getFields()) {
            String path = (String) f.get(null);
            Device.login("13800000004");
            UserUtil.getInstance().setCompanyInfo(new CompanyInfo());
            EXTRAS.getOrDefault(path, p -> p).apply(ARouter.getInstance().build(path)).navigation();
            Intent intent = Device.nextStarted();
            if (intent == null) {
                broken.add(path + ": nothing started");
                continue;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Device.launch(cls, intent);
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                broken.add(path + ": " + w.toString().substring(0, Math.min(1500, w.toString().length())));
            }
            while (Device.nextStarted() != null) {
                // screens that forward at once (e.g. to log-in) are not followed
            }
        }
        assertTrue(broken.size() + " broken:\n" + String.join("\n", broken), broken.isEmpty());
    }
}
