/*
 * Base screen for activities: it wraps each subclass layout in a shared parent layout that has a
 * title bar, an empty-view helper, a chat-message banner and an immersive status bar. onCreate
 * fixes the order: the window hook, the base layout, the parent views, then ButterKnife, EventBus
 * and activity-list setup, and last the subclass initView with the content container; onDestroy
 * undoes that setup. While a user is logged in, onStart points the ChatRoomSocket callbacks at the
 * started activity. New chat messages then flash the banner for three seconds, and
 * ISafeRangleMsgBean messages open a confirm dialog whose answer enclosureconfirm posts.
 */
package com.ralretec.employer.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ISafeRangleMsgBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.network.api.employer.ApiRequest;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.framwork.NetWorkCallBack;
import com.ralretec.employer.network.framwork.RxUtils;
import com.ralretec.employer.ui.activity.ChatActivity;
import com.ralretec.employer.ui.activity.SafeRangleActivity;
import com.ralretec.employer.ui.activity.SplashActivity;
import com.ralretec.employer.ui.fragment.GUideFragment;
import com.ralretec.employer.ui.view.TouchFrameLayout;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.MyProgressdialog;
import com.ralretec.employer.widget.TitleBar;
import com.ralretec.employer.widget.emptyview.EmptyViewHelper;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements TitleBar.OnBackButtonClickListener {
    /**
     * Null when the layout has no title_bar view; assigned in initRootTitle.
     */
    public TitleBar mTitleBar;
    protected View mTitleDivider;
    /**
     * Holds the inflated layoutId view, is handed to initView, and is the view the empty-view
     * helper binds to.
     */
    protected FrameLayout mContentView;
    /**
     * Root of the base layout; the hidden guide fragment is added into it, and its move-back
     * callback hides the chat banner.
     */
    protected TouchFrameLayout mRootView;
    /**
     * Reused by loadProgressDialog and set to null by dismissProgressDialog, so the next load
     * builds a fresh dialog.
     */
    public MyProgressdialog mProgressDialog;
    /**
     * Set to this in onCreate; it is null before then.
     */
    public Context context;
    private Unbinder mButterKnife;
    /**
     * Chat banner, shown when a chat message arrives and hidden by the handler, by a move-back, or
     * when it is tapped and opens chat.
     */
    ViewGroup vg_msgNotication;
    /**
     * Any message it handles hides the banner; its pending messages are cleared in onStart, on
     * move-back and in onDestroy.
     */
    private final MsgNoticationHandler mMsgNoticationHandler = new MsgNoticationHandler(this);
    public Activity activity;
    public EmptyViewHelper mEmptyViewHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, since window features must be requested
        // before any content is set.
        initParentWindowFeature();
        super.onCreate(savedInstanceState);
        this.context = this;
        this.activity = this;
        setContentView(R.layout.base_activity_parent);
        initParentView();
        initRootData();
        // Subclass setup runs last, after its layout is inflated into mContentView and its views
        // are bound.
        initView(savedInstanceState, mContentView);
        // Added only on a fresh start, hidden and tagged with GUideFragment's name; after
        // recreation the fragment manager restores it, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            GUideFragment fragment = GUideFragment.getInstance(BaseActivity.this.getClass().getSimpleName());
            getSupportFragmentManager().beginTransaction().add(R.id.root_parent, fragment
                    , GUideFragment.class.getSimpleName()).hide(fragment).commit();
        }
    }

    /**
     * Subclass hook, called once from onCreate with the container that already holds the layoutId
     * view.
     */
    public abstract void initView(Bundle savedInstanceState, FrameLayout contentViewContainer);

    /**
     * Empty hook that runs before super.onCreate; override it to request window features.
     */
    protected void initParentWindowFeature() {

    }

    /**
     * Layout that initRootView inflates into the content container.
     */
    @LayoutRes
    protected abstract int layoutId();

    /**
     * The root view comes first so the subclass layout exists; the title bar and status bar
     * follow.
     */
    private void initParentView() {
        initRootView();
        initRootTitle();
        initRootStatus();
    }

    /**
     * EventBus registration happens only when enableEventBus returns true; the activity-list entry
     * and the ButterKnife binding are undone in onDestroy.
     */
    public void initRootData() {
        if (enableEventBus()) {
            EventBusManager.register(this);
        }
        ActivityUtil.addActivity(this);
        // Binds after both the base and subclass layouts are in place, so every bound view can be
        // found.
        mButterKnife = ButterKnife.bind(this);
    }

    private void initRootView() {
        vg_msgNotication = (ViewGroup) findViewById(R.id.vg_msgNotication);
        mRootView = (TouchFrameLayout) findViewById(R.id.root_parent);
        mContentView = (FrameLayout) findViewById(R.id.root_container);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with a null parent, so the layout's own root params are dropped and the
        // MATCH_PARENT params below are used.
        View contentView = LayoutInflater.from(this).inflate(layoutId(), null);
        // 设置View的点击事件, 防止拖动View
        contentView.setClickable(true);
        mContentView.addView(contentView, params);
        mEmptyViewHelper = new EmptyViewHelper(this);
        mEmptyViewHelper.bind(mContentView);
        vg_msgNotication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.intentToChatActivity();
            }
        });
        // When the root reports a move-back while the banner is visible, pending delayed hides are
        // dropped and a message is sent at once, so the banner hides now; the move flag is
        // ignored.
        mRootView.setIMoveBack(new TouchFrameLayout.IMoveBack() {
            @Override
            public void moveBack(boolean move) {
                if (vg_msgNotication.getVisibility() == View.VISIBLE) {
                    mMsgNoticationHandler.removeCallbacksAndMessages(null);
                    mMsgNoticationHandler.sendEmptyMessage(10);
                }

            }
        });
    }

    /**
     * Title text comes from initTitleContent and is set only when a title bar exists.
     */
    private void initRootTitle() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(initTitleContent());
            mTitleBar.setOnBackButtonClickListener(this);
        }
        mTitleDivider = findViewById(R.id.title_divider_line);
    }

    /**
     * color is a color resource id: it is resolved for the title bar and passed unchanged to
     * ImmersionBar, which re-inits the status bar with it.
     */
    public void setTitleBarBackground(int color) {
        mTitleBar.setBackgroundColor(getResources().getColor(color));
        ImmersionBar.with(this)
                // 使用沉浸模式
                .fitsSystemWindows(true).statusBarColor(color)
                .statusBarDarkFont(true, 0.3f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Default status bar is white with dark icons and fits system windows; setTitleBarBackground
     * replaces it.
     */
    public void initRootStatus() {
        ImmersionBar.with(this)
                // 使用沉浸模式
                .fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.3f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * GONE rather than INVISIBLE, so a hidden bar frees its space.
     */
    public void setTitleBarVisible(boolean visible) {
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setDividerVisible(boolean visible) {
        mTitleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Text set on the title bar when one exists.
     */
    protected abstract String initTitleContent();

    @Override
    public void onBackButtonClick() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (mButterKnife != null) {
            mButterKnife.unbind();
            mButterKnife = null;
        }
        EventBusManager.unRegister(this);
        ActivityUtil.removeActivity(this);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        rootView.removeAllViews();
        RxUtils.getInstance().unSubscription();
        mMsgNoticationHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns false, so EventBus is opt-in; override it to return true to receive
     * onEventMainThread.
     */
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Empty handler delivered on the main thread; subclasses that opt in override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusParams event) {

    }

    /**
     * An existing dialog is dismissed and shown again with the message it was built with; msg is
     * used only when a new dialog is built.
     */
    public void loadProgressDialog(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        } else {
            mProgressDialog = new MyProgressdialog(context, msg);
        }
        mProgressDialog.show();
    }

    /**
     * Clears the reference even when the dialog is not showing, so the next load uses its new
     * message.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    /**
     * Hides the banner whatever the message, reading the activity through a WeakReference and
     * doing nothing once it is cleared.
     */
    private class MsgNoticationHandler extends Handler {
        private final WeakReference<BaseActivity> mActivity;

        public MsgNoticationHandler(BaseActivity activity) {
            mActivity = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final BaseActivity activity = mActivity.get();
            if (activity != null) {
                activity.vg_msgNotication.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (UserUtil.getInstance().isLogin()) {
            // ChatActivity and SplashActivity get no banner: the message callback is cleared, any
            // pending hide is dropped and the banner is hidden.
            if (!(context instanceof ChatActivity) && !(context instanceof SplashActivity)) {
                ChatRoomSocket.getInstance().setIMsgNotifation(new ChatRoomSocket.IMsgNotifation() {
                    @Override
                    public void msgNotifation(ImChatRoomMsgBean resBean) {
                        vg_msgNotication.setVisibility(View.VISIBLE);
                        mMsgNoticationHandler.removeCallbacksAndMessages(null);
                        // Example: a message at 0 s shows the banner; another at 2 s cancels the
                        // first hide, so the banner hides at 5 s.
                        mMsgNoticationHandler.sendEmptyMessageDelayed(10, 3000);
                    }
                });
            } else {
                mMsgNoticationHandler.removeCallbacksAndMessages(null);
                ChatRoomSocket.getInstance().setIMsgNotifation(null);
                vg_msgNotication.setVisibility(View.GONE);
            }
            // Set for every logged-in activity, ChatActivity and SplashActivity included; the
            // dialog opens only while the app is running and in the foreground.
            ChatRoomSocket.getInstance().setISafeRangleCallBack(new ChatRoomSocket.ISafeRangleCallBack() {
                @Override
                public void safeRangleCallBack(ISafeRangleMsgBean messageBean) {
                    if (AppUtils.isAppRunning(AppUtils.getAppPackageName()) && AppUtils.isAppForeground()) {
                        // 接收安全方案消息
                        SpannableString spannableString = new SpannableString(messageBean.getContent());
                        String text = "雇员" + "（" + messageBean.getReal_name() + "）";
                        // Colors the first text.length() characters of the content, so the content
                        // is expected to begin with that prefix. A two-character name gives 6
                        // characters, and content shorter than that makes setSpan throw
                        // IndexOutOfBoundsException.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1E8DFF")), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // Sure posts 1 and cancel posts 2 for the same log id.
                        CustomCommonDialog dialog = new CustomCommonDialog(context).setTitle(messageBean.getTitle()).setContent(spannableString).setSure("确认").setCancle("未确认").setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onCancle() {
                                enclosureconfirm(2, messageBean.getLog_id());
                            }

                            @Override
                            public void onSure() {
                                enclosureconfirm(1, messageBean.getLog_id());
                            }
                        });
                        // A touch outside the dialog does not close it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            });
        }

    }

    /**
     * @param is_confirm 1-确认 2-未确认
     * @param log_id     消息id
     */
    public void enclosureconfirm(int is_confirm, int log_id) {
        // onBegin and onEnd bracket the request with the progress dialog; on success, a
        // SafeRangleActivity reloads its list.
        ApiRequest.enclosureconfirm(is_confirm, log_id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {

            @Override
            public void onSuccess(String tag, NetWordResult result) {
                ToastUtil.show("操作成功");
                if (context instanceof SafeRangleActivity) {
                    ((SafeRangleActivity) context).loadListDate();
                }
            }

            @Override
            public void onFail(String tag, NetWordException e) {
                ToastUtil.show("操作失败");
            }

            @Override
            public void onBegin(String tag) {
                loadProgressDialog(ResourceUtil.getString(R.string.comm_loading));
            }

            @Override
            public void onEnd(String tag) {
                dismissProgressDialog();
            }
        }));
    }
}
