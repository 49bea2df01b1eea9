/*
 * Shows a screen that fetches a transfer configuration from the presenter and then offers either a
 * one-tap transfer-and-download or a plain download of a new app, depending on that
 * configuration's transfer state. initView builds the agreement line and checkbox, disables the
 * main button and then requests transfer_config. onSuccess stores the TransferBean and
 * reconfigures the button. When the state is 1, the button follows the agreement checkbox through
 * the shared isEnable flag and updateUI. A button click needs the configuration to have arrived,
 * submits transfer_users when the state is 1, and opens an update dialog that downloads the APK;
 * the dialog's copy or cancel buttons re-enable the main button.
 */
package com.ralretec.employer.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.TransferBean;
import com.ralretec.employer.presenter.MainPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CustomDialog;

import listener.UpdateDownloadListener;

import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/app/mServiceUpdateActivity")
public class ServiceUpdateActivity extends BaseYsbActivity<MainPresenter> {

    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @BindView(R.id.tv_btn_text)
    TextView tv_btn_text;
    @BindView(R.id.tv_btn_tip)
    TextView tv_btn_tip;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    /**
     * Value of the jump_type extra, 0 when the extra is absent.
     */
    private int type = 0;
    /**
     * Built on the first customer-service click and reused on later clicks.
     */
    private CustomDialog customDialog;
    /**
     * Stays null until transfer_config succeeds, so button clicks before then return early.
     */
    private TransferBean bean;
    /**
     * Mirrors the agreement checkbox; starting false keeps the button disabled until the user
     * agrees or the config enables it.
     */
    private boolean isEnable;


    @Override
    protected String initTitleContent() {
        // Empty because initView hides the title bar.
        return "";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_service_update;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Finishes this new instance when ActivityUtil reports a ServiceUpdateActivity already
        // exists.
        if (ActivityUtil.doCheckActivityIsExist(ServiceUpdateActivity.class)) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        type = getIntent().getIntExtra("jump_type", 0);
        setTitleBarVisible(false);
        initStatusBar();
        // initData attaches the checkbox listener before updateUI applies isEnable (false here),
        // so the button is disabled before the config request is sent.
        initData();
        updateUI();
        getPresenter().transfer_config();
    }

    /**
     * Called once from initView and again on every checkbox change.
     */
    private void updateUI() {
        ll_btn.setEnabled(isEnable);
    }

    @OnClick({R.id.ll_btn, R.id.rl_back, R.id.tv_kefu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_kefu:
                if (customDialog == null) {
                    // The listeners below capture this contentView, so they are set only once,
                    // when the dialog is first built.
                    final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_contact_kefu, null);
                    customDialog = new CustomDialog(context, contentView);
                    contentView.findViewById(R.id.ll_phone).setOnClickListener(v -> {
                        IntentManager.intentToCallPhone(context,
                                ResourceUtil.getString(R.string.comm_service_phone));
                    });
                    contentView.findViewById(R.id.ll_im).setOnClickListener(v -> {
                        // Chat needs a logged-in user; otherwise the login screen opens instead.
                        if (UserUtil.getInstance().isLogin()) {
                            IntentManager.intentToChatActivity();
                        } else {
                            IntentManager.intentToLoginActivity();
                        }
                    });
                    contentView.findViewById(R.id.img_close).setOnClickListener(v -> {
                        customDialog.dismiss();
                    });
                }
                customDialog.show();
                break;
            case R.id.ll_btn:
                if (bean == null) return;
                // With state 1 the transfer request is sent and the download starts right after,
                // without waiting for the request's result.
                if (bean.getTransfer_state() == 1)
                    getPresenter().transfer_users();

                download(bean.getUrl());
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // A successful transfer is only logged; the screen does not change.
        if ("transfer_users".equals(tag)) {
            LogUtil.i("提交转移成功");
        } else if ("transfer_config".equals(tag)) {
            // Casts the result, so the presenter must deliver a TransferBean for this tag.
            bean = (TransferBean) o;
            // State 1 asks for agreement: the button turns into transfer-and-download, the tip and
            // agreement row show, and the button stays disabled until the checkbox is checked.
            if (bean.getTransfer_state() == 1) {
                tv_btn_text.setText("一键转移并下载");
                tv_btn_tip.setText("转移后，免除再次企业、个人认证");
                tv_btn_tip.setVisibility(View.VISIBLE);
                ll_agreement.setVisibility(View.VISIBLE);
                isEnable = false;
                ll_btn.setEnabled(isEnable);
            } else {
                // Any other state skips the agreement: the row is hidden and the button is enabled
                // at once.
                tv_btn_text.setText("去下载");
                tv_btn_tip.setVisibility(View.GONE);
                ll_agreement.setVisibility(View.GONE);
                ll_btn.setEnabled(true);
            }
        }
    }

    @Override
    public void onFailure(String tag, int code, String errorMsg) {
        // A failed transfer_config leaves bean null, so the button does nothing and only this
        // toast is shown.
        ToastUtil.show(errorMsg);
    }


    /**
     * 使用浏览器打开下载链接
     */
    private void openBrowserToDownload(String downloadUrl) {
        try {
            // 创建 Intent 打开浏览器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the link through any app that handles ACTION_VIEW for this URI, usually a
            // browser.
            intent.setData(Uri.parse(downloadUrl));

            // 设置以新任务方式启动，确保可以从非Activity上下文启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // 检查是否有应用可以处理此意图
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Starts only when resolveActivity finds a handler; otherwise the user gets the
                // no-browser toast.
                startActivity(intent);
                ToastUtil.show("正在浏览器中打开下载链接");
            } else {
                ToastUtil.show("未找到可用的浏览器");
            }
        } catch (Exception e) {
            // Any failure while building or starting the intent ends in the failure toast.
            e.printStackTrace();
            ToastUtil.show("打开链接失败");
        }
    }

    /**
     * 下载
     *
     * @param downloadUrl 下载链接
     */
    private void download(final String downloadUrl) {
        // Keeps the button disabled while the update dialog is up; only the copy and cancel
        // handlers below enable it again.
        ll_btn.setEnabled(false);

        UpdateConfig config = new UpdateConfig();
        // A non-forced update, checked against Wi-Fi, with no MD5 check and with a copy-link
        // button shown.
        config.setForce(false);
        config.setCheckWifi(true);
        config.setNeedCheckMd5(false);
        config.setShowCopyBtn(true);
        config.setNotifyImgRes(R.mipmap.ic_launcher);
        // Saves under a teprinciple folder in external storage; the current time in the file name
        // gives each download its own file.
        config.setApkSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/teprinciple");
        config.setApkSaveName("ryz_boss_" + System.currentTimeMillis());

        UpdateAppUtils
                .getInstance()
                .apkUrl(downloadUrl)
                .updateTitle("升级提示")
                .updateContent("服务升级，下载新的app。")
                .updateConfig(config)
                .setCopyBtnClickListener(() -> {
                    // Copying the URL lets the user download it elsewhere, and the button is
                    // usable again.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(downloadUrl);
                    ToastUtil.show("已复制到剪切板");
                    ll_btn.setEnabled(true);
                    return false;
                })
                .setCancelBtnClickListener(() -> {
                    ll_btn.setEnabled(true);
                    return false;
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

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
                .update();
    }

    private void initStatusBar() {
        // Hides the status bar; reset clears earlier ImmersionBar settings before init applies
        // them.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).reset().init();
    }

    private void initData() {
        // Builds one line: grey lead-in text, then three blue clickable titles, each opening a web
        // view on a page taken from a string resource.
        SpanUtils.with(tv_agreement)
                .append("我已阅读并同意").setForegroundColor(getResources().getColor(R.color.text_color_999999))
                .append("《用户信息共享说明与授权》").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                IntentManager.intentToWebView("用户信息共享说明与授权", ResourceUtil.getString(R.string.ryz_share_auth));
            }
        }).setForegroundColor(getResources().getColor(R.color.text_color_2163FE))
                .append("《仁易招用户服务协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                IntentManager.intentToWebView("用户服务协议", ResourceUtil.getString(R.string.ryz_service));
            }
        }).setForegroundColor(getResources().getColor(R.color.text_color_2163FE))
                .append("《仁易招隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                IntentManager.intentToWebView("隐私政策", ResourceUtil.getString(R.string.ryz_project));
            }
        }).setForegroundColor(getResources().getColor(R.color.text_color_2163FE))
                .create();

        // Swaps the checkbox image and copies the checked state into isEnable, so the button
        // follows the checkbox.
        mCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            mCheckBox.setBackground(getResources().getDrawable(b ?
                    R.mipmap.ic_select : R.mipmap.ic_select_no));
            isEnable = b;
            updateUI();
        });

    }
}
