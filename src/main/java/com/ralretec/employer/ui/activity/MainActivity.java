/*
 * Hosts the app's four bottom tabs as fragments that stay attached, switching between them by
 * hiding and showing in one container. It also ties together login-dependent startup: config and
 * notice requests through the presenter, the chat sockets, push alias setup and a network-change
 * receiver. Presenter responses come back through onSuccess by string tag, and app-wide events
 * arrive in onEventMainThread. Three popups compete for the screen: the upgrade prompt, the
 * activity notice dialog and the new-user guide dialog. A shared flag plus orderShowDialog decide
 * which of them may appear and which are dismissed.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ActionBean;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.AppPayConfig;
import com.ralretec.employer.bean.UpgradeBean;
import com.ralretec.employer.jpush.NetworkStateReceiver;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.presenter.MainPresenter;
import com.ralretec.employer.ui.fragment.GUideFragment;
import com.ralretec.employer.ui.fragment.HomeFragment;
import com.ralretec.employer.ui.fragment.MeFragment;
import com.ralretec.employer.ui.fragment.OrderFragment;
import com.ralretec.employer.ui.fragment.ThirdFragment;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomActionDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomNewGuideDialog;

import java.util.Calendar;
import java.util.List;

import listener.OnBtnClickListener;
import listener.UpdateDownloadListener;

import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * Describe:首页
 */
@Route(path = "/app/main")
public class MainActivity extends BaseYsbActivity<MainPresenter> {
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tab_change_home)
    RadioButton tab_change_home;//首页
    @BindView(R.id.tab_change_order)
    RadioButton tab_change_order;//订单
    @BindView(R.id.tab_change_discover)
    RadioButton tab_change_discover;//发现
    @BindView(R.id.tab_change_me)
    RadioButton tab_change_me;//我的
    @BindView(R.id.tv_unReadNum)
    TextView tv_unReadNum;
    @BindView(R.id.tv_unReadNum0)
    TextView tv_unReadNum0;
    private HomeFragment home;
    private OrderFragment order;
    private ThirdFragment discover;
    private MeFragment me;
    private FragmentManager manager;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    long exitTime = 0;
    CustomActionDialog mCustomActionDialog;
    CustomNewGuideDialog mCustomNewGuideDialog;
    /**
     * 当前默认展示的fragment
     */
    private Fragment currentFragment;
    /**
     * True from the moment an upgrade prompt is decided on until it is cancelled, or its download
     * finishes or fails; while true, orderShowDialog refuses the notice and guide dialogs.
     */
    boolean mShowUpDateDialog = false;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    protected String initTitleContent() {
        // Returns the app name, although initView hides the title bar that would show it.
        return ResourceUtil.getString(R.string.app_name);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the launcher icon badge through the push SDK each time the activity is created.
        JPushInterface.setBadgeNumber(this, 0);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the socket and cached config follow the current login state
        // after returning from login or logout screens.
        if (UserUtil.getInstance().isLogin()) {//如果登录，才请求系统配置接口
            if (UserUtil.getInstance().getSystemConfigBean() == null) {
                // The system config is fetched only while it is not cached; the logged-out branch
                // clears the cache so the next login fetches it again.
                getPresenter().systemconfig();
            }
            ChatRoomSocket.getInstance().initSocket();
        } else {
            ChatRoomSocket.closeWebSocket();
            UserUtil.getInstance().setSystemConfigBean(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Safe to call on every resume, because initReceiver registers only when no receiver
        // exists yet.
        initReceiver();

        if (UserUtil.getInstance().isLogin()) {

            // The flag keeps the alias setup and unread-count request from repeating on every
            // resume; the alias is "employer_" followed by the user id, for example "employer_42".
            if (!UserUtil.getInstance().isIs_init_jpunch()) {//初始化极光ID获取异常
                JPushInterface.setAlias(this, 0, "employer_" + UserUtil.getInstance().getUser().getId());
                getPresenter().getNewMsgCount();//首页初始化获取未读消息
                UserUtil.getInstance().setIs_init_jpunch(true);
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, FrameLayout contentView) {
        // The fragments and the tab listener must exist before dealOtherData, because
        // dealOtherData may switch tabs through checkIndex.
        initView();
        getPresenter().activitynoticelist();
        getPresenter().checkUpgrade(AppUtils.getAppVersionName());
        dealOtherData(getIntent());
        // Runs last, after the initial requests are issued, so the other activities are cleared
        // once this screen is set up.
        ActivityUtil.removeExceptByCurrentActivity(MainActivity.class);//处理activity，防止回退的时候可以看到Activity
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a new intent, such as one from a notification while this activity is already
        // running, switch tabs the same way the launching intent does.
        dealOtherData(intent);
    }

    /**
     * 处理Intent过来的数据(其它的也可以做）
     */
    public void dealOtherData(Intent intent) {
        // Expects an optional "data" extra holding a JSON object; when it is present and the user
        // is logged in, the discover tab is selected, and an empty or missing extra leaves the
        // current tab unchanged.
        if (intent == null) return;

        if (UserUtil.getInstance().isLogin()) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = JSON.parseObject(data);
                int type = jsonObject.getIntValue("type");
                int order_id = jsonObject.getIntValue("order_id");
                int order_status = jsonObject.getIntValue("order_status");
                if (UserUtil.getInstance().isLogin()) {
                    checkIndex(R.id.tab_change_discover);
                } else {
                    checkIndex(R.id.tab_change_home);
                }
            }
        }
    }

    /**
     * 点击其它页面后跳转回来
     */
    public void checkIndex(int index) {
        // Checking a radio button fires the radio group listener below, so this goes through the
        // same login check and fragment switching as a tap.
        radioGroup.check(index);
    }

    @Override
    public void initRootStatus() {
        // Uses dark status bar icons on a white status bar; barLightMode changes this later per
        // tab.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.3f).statusBarColor(R.color.white).init();
    }

    private void initJpush() {
    }

    private void initView() {
        // The tabs provide their own headers, so the base title bar is hidden.
        mTitleBar.setVisibility(View.GONE);
        initFragment();
        getPresenter().get_app_config();
        getPresenter().get_app_pay_config();
        // Tapping the order badge acts as a tap on the order tab, so it also triggers the @OnClick
        // refresh.
        tv_unReadNum0.setOnClickListener((v) -> {
            tab_change_order.performClick();
        });
        // Forwards a check change on this button to the group, so the group listener handles it
        // even when the button is changed directly.
        tab_change_order.setOnCheckedChangeListener((buttonView, isChecked) -> {
            radioGroup.check(buttonView.getId());
        });

        // Tapping the unread-message badge selects the discover tab; its check listener then
        // forwards the change to the group.
        tv_unReadNum.setOnClickListener((v) -> {
            tab_change_discover.setChecked(true);
        });
        tab_change_discover.setOnCheckedChangeListener((buttonView, isChecked) -> {
            radioGroup.check(buttonView.getId());
        });


        // Home and me tabs broadcast a click event on every tap, including repeat taps on an
        // already selected tab, which the group listener alone would not report.
        tab_change_home.setOnClickListener((v) -> {

            EventBusManager.post("home_tab_click");
        });
        tab_change_me.setOnClickListener((v) -> {

            EventBusManager.post("mine_tab_click");

        });
        // Single place where tab changes take effect: it sets the status bar style, swaps the
        // visible fragment and runs tab-specific guide logic.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tab_change_discover:
                    // A logged-out user is sent to login, and the home tab is checked instead;
                    // that check calls this listener again with the home case.
                    if (!UserUtil.getInstance().isLogin()) {
                        IntentManager.intentToLoginActivity();
                        radioGroup.check(R.id.tab_change_home);
                        return;
                    }
                    barLightMode(true);
                    showFragment(discover);
                    break;
                case R.id.tab_change_home:
                    barLightMode(true);
                    showFragment(home);
                    showNewGuideDialog();
                    break;
                case R.id.tab_change_me:
                    // The me tab uses the blue status bar with light icons, and every other tab
                    // uses white with dark icons.
                    barLightMode(false);
                    showFragment(me);
                    // Expects a GUideFragment registered under its simple class name once the
                    // new-user guide flag has been saved.
                    if (SharedPrederencesUtil.getInstance().getStringValue("GUIDE_NEWUSER").length() > 0) {
                        GUideFragment mGUideFragment = (GUideFragment) getSupportFragmentManager().findFragmentByTag(GUideFragment.class.getSimpleName());
                        mGUideFragment.myFragment(false);
                    }
                    break;
                case R.id.tab_change_order:

                    if (!UserUtil.getInstance().isLogin()) {
                        IntentManager.intentToLoginActivity();
                        radioGroup.check(R.id.tab_change_home);
                        return;
                    }
                    barLightMode(true);
                    showFragment(order);
                    break;
                default:
                    break;
            }
        });

        // This socket is started whenever the view is built, whether or not the user is logged in,
        // unlike ChatRoomSocket in onStart.
        ChatImRoomSocket.getInstance().initSocket();
    }

    /**
     * 隐私保护指引弹窗
     */
    public void showSafeDialog() {
        // The dialog is shown until the user agrees once; after that, any non-empty stored value
        // skips it.
        if (!TextUtils.isEmpty(SharedPrederencesUtil.getInstance().getStringValue("ISSHOWSAFEDIALOG"))) {
            return;
        }
        String privacy = getResources().getString(R.string.main_privateDialog);
        SpannableString spannableStrings = new SpannableString(privacy);
        // Each bracketed title, brackets included, is 9 characters long, which is why every span
        // below runs from the index to index + 9.
        int indexUser = privacy.indexOf("《余时保用户协议》");
        int indexPrivacy = privacy.indexOf("《余时保隐私政策》");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        spannableStrings.setSpan(foregroundColorSpan, indexUser, indexUser + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        spannableStrings.setSpan(foregroundColorSpan2, indexPrivacy, indexPrivacy + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The clickable spans open the user agreement and privacy policy pages, with the underline
        // removed so only the blue colour marks them.
        spannableStrings.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentManager.intentToWebView("用户协议", getResources().getString(R.string.url_user));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, indexUser, indexUser + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStrings.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentManager.intentToWebView("隐私政策", getResources().getString(R.string.url_project));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, indexPrivacy, indexPrivacy + 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        CustomCommonDialog myDialog = new CustomCommonDialog(this);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setTitle("个人信息保护指引")
                .setContent(spannableStrings)
                .setCancle("不同意")
                .setSure("同意")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        // Declining closes this activity, so the app cannot be used without
                        // agreeing.
                        finish();
                    }

                    @Override
                    public void onSure() {
                        // Any non-empty value marks the dialog as accepted; showNewGuideDialog
                        // also requires this value before it shows the guide.
                        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG", "xxx");
                    }
                }).show();
    }

    /**
     * 按钮点击
     *
     * @param view
     */
    @OnClick({R.id.tab_change_order})
    void onClick(View view) {
        // Each tap on the order tab, including a repeat tap while it is already selected, asks the
        // order list to refresh.
        switch (view.getId()) {
            case R.id.tab_change_order:
                order.autoRefresh();
                break;
            default:
        }
    }


    /**
     * Fragments the manager already holds, for example ones restored after the system recreated
     * the activity, are removed first so that the fresh instances below are not stacked over old
     * copies in the same container.
     */
    private void initFragment() {
        manager = getSupportFragmentManager();

        if (manager.getFragments() != null && manager.getFragments().size() > 0) {//防止内存数据异常
            List<Fragment> list = manager.getFragments();
            FragmentTransaction tempTransaction = manager.beginTransaction();
            for (Fragment fragment : list
            ) {
                tempTransaction.remove(fragment);
            }
            tempTransaction.commit();
        }
        home = HomeFragment.getInstance();
        order = OrderFragment.getInstance();
        discover = ThirdFragment.getInstance();
        me = MeFragment.getInstance();

        addFragment();
    }

    /**
     * 添加fragment（默认显示工作台）
     */
    private void addFragment() {
        // All four fragments stay added to fl_fragment, and switching only changes visibility, so
        // each tab keeps its state between switches.
        manager.beginTransaction()
                .add(R.id.fl_fragment, home)
                .add(R.id.fl_fragment, order)
                .add(R.id.fl_fragment, discover)
                .add(R.id.fl_fragment, me)
                .hide(order)
                .hide(discover)
                .hide(me)
                .show(home)
                .commit();
        currentFragment = home;
    }

    /**
     * 隐藏所有的fragment
     */
    private FragmentTransaction hideAllFragment() {
        // Builds the transaction without committing it; the caller adds its show step and commits.
        FragmentTransaction transaction = manager.beginTransaction();
        if (home != null) transaction.hide(home);
        if (order != null) transaction.hide(order);
        if (discover != null) transaction.hide(discover);
        if (me != null) transaction.hide(me);

        return transaction;
    }

    /**
     * 展示fragment
     */
    private void showFragment(Fragment targetFragment) {
        // currentFragment is set before the commit, so the guide logic sees the target even if the
        // commit throws; commitAllowingStateLoss avoids the exception a plain commit raises after
        // the state has been saved.
        currentFragment = targetFragment;
        try {
            hideAllFragment().show(targetFragment).commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }


    private void barLightMode(boolean isLight) {
        // Light mode pairs a white bar with dark icons; otherwise the bar is blue with light
        // icons.
        BarUtils.setStatusBarColor(this, ResourceUtil.getColor(isLight ? R.color.white : R.color.common_color_1e8dff));
        BarUtils.setStatusBarLightMode(this, isLight);
    }

    @Override
    public void onSuccess(String tag, Object object) {
        // Responses are routed by the tag string the presenter passes back, and each branch casts
        // the result object to the type that request returns.
        if ("systemconfig".equals(tag)) {
            /**
             * 处理：如果登入的时候，接口请求不会成功
             */
            if (!UserUtil.getInstance().isLogin()) {
                ChatRoomSocket.closeWebSocket();
                UserUtil.getInstance().setSystemConfigBean(null);
            }
        } else if ("activitynoticelist".equals(tag)) {
            List<ActionBean> actionBeans = (List<ActionBean>) object;
            // The notice dialog is shown only if the list is non-empty and no upgrade prompt is
            // pending.
            showActionDailog(actionBeans);
        } else if ("getAppConfig".equals(tag)) {
            AppPayConfig appPayConfig = (AppPayConfig) object;
            MainApplication.getInstance().setPayConfig(appPayConfig);
        } else if ("CHECK_VERSION".equals(tag)) {

            final UpgradeBean bean = (UpgradeBean) object;
            int need_update = bean.getNeed_update();
            // A prompt appears for an optional update only if the user has not postponed one
            // before, and a forced update always shows one.
            if ((need_update == 1 && TextUtils.isEmpty(SharedPrederencesUtil.getInstance().getStringValue("AWAITUPDATA"))) || bean.getNeed_strive() == 1) {
                // Reasons are joined with a comma and a line break, so ["A", "B"] becomes "A,\nB";
                // one reason is used as is, and an empty list falls back to a default message.
                int size = bean.getReason().size();
                StringBuffer mContent = new StringBuffer(bean.getReason().size());
                if (size > 1) {
                    for (int i = 0; i < size; i++
                    ) {
                        mContent.append(bean.getReason().get(i));
                        if (i != size - 1) mContent.append(",\n");
                    }
                } else if (size == 1) mContent.append(bean.getReason().get(0));
                else mContent.append("使用新版本可以体验更多更好的功能");
                // The flag is set before orderShowDialog(1), which dismisses the notice and guide
                // dialogs, so neither can reappear while the upgrade prompt is up.
                mShowUpDateDialog = true;
                orderShowDialog(1);
                UpdateConfig mUpDateConfig = new UpdateConfig();
                mUpDateConfig.setForce(bean.getNeed_strive() == 1);//是否强制更新
                mUpDateConfig.setCheckWifi(true);//是否检查网络以及是否是移动网络
                mUpDateConfig.setNeedCheckMd5(true);//检查文件完整性MD5
                mUpDateConfig.setThisTimeShow(true);
                mUpDateConfig.setNotifyImgRes(R.mipmap.ic_launcher);
                mUpDateConfig.setApkSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/teprinciple");//指定 Apk下载的目录
                // The current time in milliseconds is appended to the version name in the file
                // name, so each download gets a distinct file.
                mUpDateConfig.setApkSaveName("ysbEE" + bean.getVersionName() + "_" + System.currentTimeMillis());//指定 Apk下载文件名称
                UpdateAppUtils
                        .getInstance()
                        .apkUrl(bean.getDownload_url())
                        .updateTitle("升级提示")
                        .updateContent(mContent.toString())
                        .updateConfig(mUpDateConfig)
                        .setCancelBtnClickListener(new OnBtnClickListener() {
                            @Override
                            public boolean onClick() {
                                // Cancelling an optional update stores a marker that suppresses
                                // later optional prompts; a forced update stores nothing.
                                if (bean.getNeed_strive() != 1)
                                    SharedPrederencesUtil.getInstance().saveStringValue("AWAITUPDATA", "CCC");
                                mShowUpDateDialog = false;
                                return false;
                            }
                        })
                        .setUpdateDownloadListener(new UpdateDownloadListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onDownload(int progress) {

                            }

                            @Override
                            public void onFinish() {
                                mShowUpDateDialog = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                mShowUpDateDialog = false;
                            }
                        })
                        .update();
            } else mShowUpDateDialog = false;

        } else if ("get_app_config".equals(tag)) {
            AppConfigBean appPayConfig = (AppConfigBean) object;
            MainApplication.getInstance().setConfig(appPayConfig);
            //检测是否需要显示转账页面, 跟随首页数据的切换回来的显示
            if (UserUtil.getInstance().isLogin() && appPayConfig.getTransfer().getBoss_open() == 1) {
                checkShowTransfer();
            }

            //底部按钮根据不同服务器配置的文案信息
            home.updataTabUI();
            EventBusManager.post("updata_server_tip");
        } else if ("GETNEWMSGCOUNT".equals(tag)) {
            // Converts the result to JSON and reads "count"; fastjson's getIntValue returns 0 when
            // the key is missing, which hides the badge.
            int num = JSON.parseObject(JSON.toJSONString(object)).getIntValue("count");
            setUnReadNum(num);
        }
    }

    /**
     * 设置在线转账页面
     */
    private void checkShowTransfer() {
        // Opens the transfer page at most once per calendar day for each user, keyed by user id
        // and compared as a year-month-day string.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added; with %02d, month index 2 becomes "03".
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        String currentDay = String.format("%d-%02d-%02d", year, month, day);
        String showDay = SharedPrederencesUtil.getInstance().getStringValue("today_is_show_transfer_" + UserUtil.getInstance().getUserId());
        if (!currentDay.equals(showDay)) {
            IntentManager.intentToServiceUpdateActivity(0);
            SharedPrederencesUtil.getInstance().saveStringValue("today_is_show_transfer_" + UserUtil.getInstance().getUserId(), currentDay);
        }
    }

    /**
     * Counts above 99 show as "99+", for example 150 becomes "99+"; the badge is hidden only when
     * the count is exactly 0.
     */
    public void setUnReadNum0(int number) {
        tv_unReadNum0.setText(number > 99 ? "99+" : String.valueOf(number));
        tv_unReadNum0.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Same text rule as the order badge, but here any count of 0 or below hides it.
     */
    public void setUnReadNum(int number) {
        tv_unReadNum.setText(number > 99 ? "99+" : String.valueOf(number));
        tv_unReadNum.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        // Every failed request, whatever its tag, just shows the server message as a toast.
        ToastUtil.show(msg);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean enableEventBus() {
        // Subscribes this activity to EventBus so that onEventMainThread receives events.
        return true;
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        // The unread count is refetched only while the activity is not finishing; logged-out users
        // get a cleared badge.
        if (params.key.equals("EVENT_KEY_PUSH_NOTICE") && !isFinishing()) {
            if (UserUtil.getInstance().isLogin()) {
                getPresenter().getNewMsgCount();
            } else {
                setUnReadNum(0);
            }

        } else if (params.key.equals("get_app_pay_config")) {

            getPresenter().get_app_pay_config();
            //检测是否需要显示转账页面
            if (MainApplication.getInstance().getConfig().getTransfer().getBoss_open() == 1) {
                checkShowTransfer();
            }

        } else if (params.key.equals("network_link_notify")) {//监听网格重连（重新链接0）

            Log.i("NETWORK_LINK_NOTIFY", "link --------------- 111");

            // After a network reconnect both sockets are started again, and only then is
            // network_link_notify2 posted for other listeners.
            ChatImRoomSocket.getInstance().initSocket();
            ChatRoomSocket.getInstance().initSocket();

            EventBusManager.post("network_link_notify2");


        } else if (params.key.equals("EVENT_KEY_ToHomeFragment")) {

            // Switches only when another tab is selected; the check then runs the group listener
            // to show the home fragment.
            if (radioGroup.getCheckedRadioButtonId() != R.id.tab_change_home) {

                radioGroup.check(R.id.tab_change_home);
            }
        } else if (params.key.equals("EVENT_KEY_UNREAD_NOTICE")) {
            // The event object is cast to int, so it must carry an Integer.
            setUnReadNum((int) params.object);
        } else if (params.key.equals("EVENT_KEY_ToOrderListFragment")) {
            if (radioGroup.getCheckedRadioButtonId() != R.id.tab_change_order)
                radioGroup.check(R.id.tab_change_order);
        } else if (params.key.equals("EVENT_KEY_ORDER_NUMBER")) {
            setUnReadNum0((int) params.object);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down here instead of passing it on to the default back handling,
        // so back goes through exitApp.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        // Two back presses within 2000 ms close the activity; a slower second press shows the hint
        // again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.show("再点一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that initReceiver registered during onResume.
        unregisterReceiver(networkStateReceiver);
    }

    public void showNewGuideDialog() {
        // The guide is considered only after the privacy dialog was accepted, while the guide is
        // unfinished, and for a logged-in user whose has_certification_p value is 1.
        if (SharedPrederencesUtil.getInstance().getStringValue("ISSHOWSAFEDIALOG").length() > 0 &&
                SharedPrederencesUtil.getInstance().getStringValue("GUIDE_FINISH").length() == 0 &&
                UserUtil.getInstance().isLogin() && UserUtil.getInstance().getUser() != null && UserUtil.getInstance().getUser().getHas_certification_p() == 1) {
            GUideFragment mGUideFragment = (GUideFragment) getSupportFragmentManager().findFragmentByTag(GUideFragment.class.getSimpleName());
            if (mGUideFragment == null) return;
            // isGuide is true once the user has answered the guide dialog, and in that case the
            // dialog is skipped and the guide runs directly.
            boolean isGuide = SharedPrederencesUtil.getInstance().getStringValue("GUIDE_NEWUSER").length() != 0;
            if ((currentFragment instanceof HomeFragment) && !isGuide) {
                // The guide dialog yields to a pending upgrade prompt or a visible notice dialog.
                if (!orderShowDialog(4)) return;
                mCustomNewGuideDialog = new CustomNewGuideDialog(this)
                        .setListener(new CustomNewGuideDialog.OnItemClickListener() {
                            @Override
                            public void onCancle() {
                                // Cancelling sets both flags, so neither the dialog nor the guide
                                // appears again.
                                SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_NEWUSER", "xxxxxx");
                                SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_FINISH", "xxxxxx");
                            }

                            @Override
                            public void onSure() {
                                // Confirming records the answer and starts the guide for whichever
                                // tab is current.
                                SharedPrederencesUtil.getInstance().saveStringValue("GUIDE_NEWUSER", "xxxxxx");
                                if (currentFragment instanceof HomeFragment) {
                                    mGUideFragment.mainActivityGuide(false);
                                } else if (currentFragment instanceof MeFragment) {
                                    mGUideFragment.myFragment(false);
                                }
                            }
                        });
                mCustomNewGuideDialog.setCanceledOnTouchOutside(false);
                mCustomNewGuideDialog.show();
            } else {
                // Without a dialog, the home guide runs on the home tab, and on the me tab the
                // guide runs only after the user has answered the dialog.
                if (currentFragment instanceof HomeFragment) {
                    mGUideFragment.mainActivityGuide(false);
                } else if (currentFragment instanceof MeFragment) {
                    if (isGuide)
                        mGUideFragment.myFragment(false);
                }
            }
        }
    }

    public void showActionDailog(List<ActionBean> actionBeans) {
        // The notice dialog needs a non-empty list and permission from orderShowDialog(3), which
        // closes the guide dialog to make room.
        if (actionBeans.size() > 0&&orderShowDialog(3)) {
            mCustomActionDialog = new CustomActionDialog(this).setActionBeans(actionBeans);
            mCustomActionDialog.show();
        }
    }

    /**
     * Priority rule among popups, where 1 is the upgrade prompt, 3 the notice dialog and 4 the
     * guide dialog. Order 1 always wins and dismisses the others. Orders 2 and 3 are refused while
     * an upgrade is pending and otherwise dismiss lower dialogs. Order 4 is refused if an upgrade
     * is pending or the notice dialog is showing. Any other value returns true.
     */
    private boolean orderShowDialog(int order) {
        if (order == 4) {
            if (mShowUpDateDialog || (mCustomActionDialog != null && mCustomActionDialog.isShowing())) {
                return false;
            } else {
                return true;
            }
        } else if (order == 3) {
            if (mShowUpDateDialog) {
                return false;
            } else {
                if (mCustomNewGuideDialog != null)
                    mCustomNewGuideDialog.dismiss();
                return true;
            }
        } else if (order == 2) {
            if (mShowUpDateDialog) {
                return false;
            } else {
                if (mCustomActionDialog != null)
                    mCustomActionDialog.dismiss();
                if (mCustomNewGuideDialog != null)
                    mCustomNewGuideDialog.dismiss();
                return true;
            }
        } else if (order == 1) {
            if (mCustomActionDialog != null)
                mCustomActionDialog.dismiss();
            if (mCustomNewGuideDialog != null)
                mCustomNewGuideDialog.dismiss();
            return true;
        }
        return true;
    }

    private void initReceiver() {
        //只注册一次，onDestroy 中注销
        if (networkStateReceiver != null) return;
        IntentFilter filter = new IntentFilter();
        // Listens for connectivity changes through NetworkStateReceiver.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkStateReceiver = new NetworkStateReceiver();
        registerReceiver(networkStateReceiver, filter);
    }
}
