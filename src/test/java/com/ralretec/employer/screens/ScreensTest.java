/*
 * Robolectric tests for screens outside position management: the Me tab's about-us and
 * recruitment-data entries, and the gating for a logged-out user. Further tests cover web pages
 * opened from a home banner and from the consent dialog's agreement link, plus a sweep that opens
 * every ARouter path. Each test starts from Device.fresh, and the logged-in ones use a single
 * account through meTab or Device.login. The local tap waits a real second before each tap. The
 * sweep adds required extras from the EXTRAS table and launches each screen from the intent it
 * recorded. It gathers the failures into one list, so a single run reports every broken path.
 */
package com.ralretec.employer.screens;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.BaseWebActivity;
import com.ralretec.employer.base.BaseWebSourceActivity;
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
import com.ralretec.employer.ui.activity.EmployDataActivity;
import com.ralretec.employer.ui.activity.HistoryVersionActivity;
import com.ralretec.employer.ui.activity.HistoryVersionDefailActivity;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.PapersInfoActivity;
import com.ralretec.employer.ui.activity.SplashActivity;
import com.ralretec.employer.util.UserUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        // Each test begins from a reset device; the route sweep also logs in again for every path.
        Device.fresh();
    }

    /**
     * The one account used by every logged-in test here.
     */
    private static final String PHONE = "13800000004";

    /** Me → 关于我们 → 历史版本 from the backend → one version's notes; and the licences. */
    @Test
    public void aboutUsShowsVersionHistoryFromTheBackendAndTheLicences() {
        MainActivity main = meTab();
        tap(main, "关于我们");
        AboutUsActivity about = Device.follow(AboutUsActivity.class);
        // The about screen reports V1.0.0, the same version the history list must place first.
        assertTrue(Device.texts(about).contains("当前版本 V1.0.0"));

        tap(about, "历史版本");
        HistoryVersionActivity history = Device.follow(HistoryVersionActivity.class);
        // The history comes from the backend asynchronously, so the older entry is awaited before
        // reading positions.
        Device.waitUntil("the versions", () -> Device.texts(history).contains("V0.9.0"));
        List<String> shown = Device.texts(history);
        // Order is checked by index in the flattened text list: V1.0.0 must appear before V0.9.0.
        assertTrue("newest first: " + shown, shown.indexOf("V1.0.0") < shown.indexOf("V0.9.0"));
        assertTrue(shown.contains("2020-06-01"));
        // Clicks the first row directly, which is the newest version by the order just checked.
        history.mRecyclerList.getChildAt(0).performClick();
        HistoryVersionDefailActivity detail = Device.follow(HistoryVersionDefailActivity.class);
        assertTrue(Device.texts(detail).contains("首次发布\n支持快速发单和在线发薪"));

        // The tap goes to the about activity's window even though the detail screen was started
        // after it.
        tap(about, "证件信息");
        PapersInfoActivity papers = Device.follow(PapersInfoActivity.class);
        assertTrue(Device.texts(papers).contains("证件信息"));
    }

    /** Me → 招聘数据 opens the recruitment-data screen. */
    @Test
    public void recruitmentDataOpensFromMe() {
        MainActivity main = meTab();
        tap(main, "招聘数据");
        EmployDataActivity data = Device.follow(EmployDataActivity.class);
        assertTrue(Device.texts(data).contains("招聘数据"));
    }

    /** About us is open to everyone; recruitment data asks a logged-out user to log in first. */
    @Test
    public void loggedOutUserReadsAboutUsButLogsInForRecruitmentData() {
        // Without Device.login, about us opens directly while 招聘数据 starts LoginActivity instead of
        // the data screen.
        MainActivity main = Device.launch(MainActivity.class);
        tap(main, "我的");
        tap(main, "关于我们");
        Device.follow(AboutUsActivity.class);
        tap(main, "招聘数据");
        Device.follow(LoginActivity.class);
    }

    /**
     * A home banner of the web type opens its page in BaseWebActivity (with the log-in appended only for
     * the app's own server); the consent dialog's agreement link opens BaseWebSourceActivity.
     */
    @Test
    public void webBannerAndAgreementLinkOpenTheirPages() {
        Store.User user = Device.login(PHONE);
        MainActivity main = Device.launch(MainActivity.class);
        BGABanner banner = main.findViewById(R.id.banner);
        // The banners come from the backend; two are expected, and item 0 is the web-type banner
        // whose target this test later edits.
        Device.waitUntil("the banners", () -> banner.getItemCount() == 2);
        banner.setCurrentItem(0);
        // Settles the device after selecting item 0 so the click lands on that item's image view.
        Device.settle();
        banner.getItemImageView(0).performClick();
        BaseWebActivity web = Device.follow(BaseWebActivity.class);
        // For the app's own server, the loaded URL carries the session token from UserUtil and the
        // stored user's id as query parameters.
        assertEquals("http://127.0.0.1:18080/h5/activity.html?token=" + UserUtil.getInstance().getToken() + "&id=" + user.id(),
                shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());

        // A page on another host gets no log-in.
        synchronized (Store.class) {
            // Points the first stored banner at a page on another host; main is launched again so
            // it fetches the changed banner.
            Store.get().where("banners", b -> true).get(0).put("redirect_to", "https://partner.example.com/activity.html");
        }
        BGABanner again = Device.launch(MainActivity.class).findViewById(R.id.banner);
        Device.waitUntil("the banners", () -> again.getItemCount() == 2);
        again.setCurrentItem(0);
        Device.settle();
        again.getItemImageView(0).performClick();
        web = Device.follow(BaseWebActivity.class);
        // The other host's page is loaded exactly as stored, with no token or id added.
        assertEquals("https://partner.example.com/activity.html", shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());

        // After logout, the splash screen is expected to show a dialog whose message holds the
        // agreement title as a clickable span.
        UserUtil.getInstance().logout();
        SplashActivity splash = Device.launch(SplashActivity.class);
        TextView message = textShowing(Device.dialog().getWindow().getDecorView(), "《余时保用户协议》");
        Spanned text = (Spanned) message.getText();
        // Finds where the agreement title starts and invokes the ClickableSpan that covers its
        // first character, as a tap on that link would.
        int at = text.toString().indexOf("《余时保用户协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(message);
        BaseWebSourceActivity source = Device.follow(BaseWebSourceActivity.class);
        assertTrue(Device.texts(source).contains("用户协议"));
        // The page loaded is the url_user string resource, under the title 用户协议.
        assertEquals(splash.getString(R.string.url_user), shadowOf(webView(source.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** Taps the text a second after the last tap (the app drops taps closer than that). */
    private static void tap(Activity a, String text) {
        // Sleeps a real second before every tap; if interrupted, it restores the interrupt flag
        // and still taps.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Device.tap(a.getWindow().getDecorView(), text);
    }

    /**
     * Logs in, launches main and switches to the Me tab; the sleep in tap spaces this tap from any
     * earlier one.
     */
    private static MainActivity meTab() {
        Device.login(PHONE);
        MainActivity main = Device.launch(MainActivity.class);
        tap(main, "我的");
        return main;
    }

    /**
     * Depth-first search returning the first WebView under v, or null when there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text contains part, used to reach the span
     * in the dialog message; null when nothing matches.
     */
    private static TextView textShowing(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textShowing(((ViewGroup) v).getChildAt(i), part);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The extras IntentManager passes to the screens that cannot open without them. */
    private static final Map<String, UnaryOperator<Postcard>> EXTRAS = new HashMap<>();

    static {
        // Keys are route paths, and each operator adds the extras that screen reads to the
        // Postcard and returns it. Paths without an entry navigate with no extras; here the job
        // config is parsed with empty temporary and longterm objects.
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
        // The buy-success screen gets a position bean parsed from JSON with empty salary strings
        // and meet_date 1,3, plus an empty service bean.
        EXTRAS.put(Path.SERVER_BUYSUCCESS, p -> p.withSerializable(Key.POSITION_BEAN, JSON.parseObject("{\"title\":\"招服务员\",\"position\":{\"title\":\"服务员\"},"
                + "\"hourly_salary\":\"\",\"weekend_hourly_salary\":\"\",\"holiday_hourly_salary\":\"\",\"other_salary\":\"\",\"meet_date\":\"1,3\"}", PositionDetailBean.class))
                .withSerializable(Key.SERVER_BEAN, new ServiceBean()));
    }

    /**
     * Map passed under Key.MAP_DATA: an empty image list, a blank CompanyBaseBean, gender 0 and
     * salary_method 1.
     */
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
        // Failures are collected rather than thrown, so one run lists every broken path with its
        // reason.
        List<String> broken = new ArrayList<>();
        // Reads each public field of Path as a static String route; get(null) reads the static
        // value.
        for (Field f : Path.class.getFields()) {
            String path = (String) f.get(null);
            // Logs in and sets an empty CompanyInfo again for each path, so whatever one screen
            // changed does not carry over to the next.
            Device.login(PHONE);
            UserUtil.getInstance().setCompanyInfo(new CompanyInfo());
            // Applies the path's EXTRAS entry, or the identity when there is none, and navigates;
            // the intent this starts is read back from Device.
            EXTRAS.getOrDefault(path, p -> p).apply(ARouter.getInstance().build(path)).navigation();
            Intent intent = Device.nextStarted();
            // A path that starts nothing is reported and skipped.
            if (intent == null) {
                broken.add(path + ": nothing started");
                continue;
            }
            try {
                // Loads the activity named by the intent's component and launches it with that
                // intent and its extras. Any Throwable, including inflate or bind errors, is
                // recorded.
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Device.launch(cls, intent);
            } catch (Throwable t) {
                StringWriter w = new StringWriter();
                t.printStackTrace(new PrintWriter(w));
                // Keeps at most the first 1500 characters of the stack trace for each path.
                broken.add(path + ": " + w.toString().substring(0, Math.min(1500, w.toString().length())));
            }
            // Drains intents the launched screen started on its own, so none is taken for the next
            // path's intent.
            while (Device.nextStarted() != null) {
                // screens that forward at once (e.g. to log-in) are not followed
            }
        }
        // The message gives the count and each path's reason; the test fails if any path broke.
        assertTrue(broken.size() + " broken:\n" + String.join("\n", broken), broken.isEmpty());
    }
}
