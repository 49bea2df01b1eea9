/*
 * Shows an upgrade prompt for the version described by an UpgradeBean and drives the download from
 * it. The "update now" button asks for storage permission, and the granted callback starts
 * UpdateAPK with mhandler, whose message codes switch the dialog into a downloading, progress or
 * failed state. The need_strive flag decides how hard the dialog is to leave: when it is 1,
 * touching outside does nothing, back does nothing, and "later" ends the whole app instead of
 * dismissing. Callers should invoke destroy() when done so a started download is released.
 */
package com.ralretec.employer.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.UpgradeBean;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.PermissionUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ScreenUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UpdateAPK;

import java.util.List;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Button updateLaterBtn;
    private Button updateImmediatelyBtn;
    private BaseYsbActivity mContext;
    private TextView updateVersionTv;
    private TextView updateInfo;
    /**
     * Message codes read from msg.what in mhandler; SET_SUCCEED is received but changes nothing.
     */
    private final int SET_SUCCEED = 0;
    private final int SET_PERMISSION = 1;
    private final int SET_ERRORMSG = 2;
    private final int SET_PROGRESS = 3;
    private final int SET_ONSTART = 4;
    ProgressBar progress;
    LinearLayout ll_button;
    private ProgressDialog progressdialog = null;

    UpdateAPK mUpdateAPK;

    UpgradeBean bean = null;
    /**
     * Returns false, so after this callback the Handler's own handleMessage also runs.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SET_SUCCEED:
                    break;
                case SET_PERMISSION:
                    new AlertDialog.Builder(mContext).setTitle("安装应用需要打开安装未知来源应用权限，请去设置中开启权限").setPositiveButton
                            ("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Builds a "package:<app package>" URI so the system settings screen
                            // opens on this app's unknown-sources switch.
                            Uri packageURI = Uri.parse("package:" + ResourceUtil.getString(R.string.app_package));
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            mContext.startActivity(intent);

                        }
                    }).create().show();
                    break;
                case SET_PROGRESS:
                    int max = msg.arg1;
                    double progres = msg.arg2;
                    // arg2 is widened to double so the division is not integer division: max 200
                    // and arg2 50 give 0.25 * 100 = 25. With max 0 the double division yields NaN
                    // or infinity rather than throwing.
                    progress.setProgress((int) ((progres / max) * 100));
                    break;
                case SET_ERRORMSG:
                    String errormsg = msg.getData().getString("errormsg");
                    ErrorShowDialog(errormsg);
                    break;
                case SET_ONSTART:
                    // Hides both buttons once the download starts, so neither "later" nor "update
                    // now" can be pressed again from this dialog.
                    ll_button.setVisibility(View.GONE);
                    updateVersionTv.setText("正在下载（V" + bean.getVersionName() + ")");
                    break;
            }

            return false;
        }
    });

    /**
     * The activity is kept as mContext for inflating views, starting settings screens and building
     * the child dialogs; bean must be non-null because init() reads it at once.
     */
    public UpdateDialog(BaseYsbActivity context, UpgradeBean bean) {
        super(context, R.style.MyDialog);
        this.bean = bean;
        this.mContext = context;
        init();

    }

    private void init() {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.update_dialog, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sets the dialog to 80% of the screen width, e.g. 864 px on a 1080 px screen, with height
        // following the content.
        lp.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);

        // Only a need_strive of exactly 1 blocks cancelling by outside touch; any other value
        // allows it.
        if (bean.getNeed_strive() == 1) {
            setCanceledOnTouchOutside(false);
        } else {
            setCanceledOnTouchOutside(true);
        }

        updateVersionTv = contentView.findViewById(R.id.update_version);
        updateInfo = contentView.findViewById(R.id.update_info);

        updateLaterBtn = contentView.findViewById(R.id.update_later_btn);
        updateImmediatelyBtn = contentView.findViewById(R.id.update_immediately_btn);
        progress = contentView.findViewById(R.id.content_view_progress);
        ll_button = contentView.findViewById(R.id.ll_button);
        updateLaterBtn.setOnClickListener(this);
        updateImmediatelyBtn.setOnClickListener(this);
        updateVersionTv.setText("新版来袭（V" + bean.getVersionName() + ")");
        // Each reason line is followed by a newline, so three reasons give three lines plus a
        // trailing newline; an empty list leaves the text blank, and a null list would throw here.
        List<String> updateContent = bean.getReason();
        StringBuilder sb = new StringBuilder();
        for (String tip : updateContent) {
            sb.append(tip+"\n");
        }
        updateInfo.setText(sb+"");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_immediately_btn:
                PermissionUtil.requestStoragePermission(mContext, mStoragePermissions);
                break;
            case R.id.update_later_btn:
                // For a required upgrade the first press only shows a toast, and the app is closed
                // only when enableClick returns false; closing finishes every activity and then
                // ends the process.
                if (bean.getNeed_strive() == 1) {
                    if(DoubleClickUtil.getInstance().enableClick()){
                        ToastUtil.show("双击退出（该功能为必须升级功能）");
                    }else {
                        dismiss();
                        ActivityUtil.finishAllActivity();
                        System.exit(0);
                    }

                }else {
                    dismiss();
                }

                break;
        }
    }

    private OnPermissionCallback mStoragePermissions = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            // Both conditions are needed: every requested permission granted and enableClick
            // returning true. Each pass creates a new UpdateAPK and replaces the previous
            // reference, so destroy() releases only the latest one.
            if (all && DoubleClickUtil.getInstance().enableClick()) {
                mUpdateAPK = new UpdateAPK(mContext);
                // The third argument passes the required-upgrade flag, and mhandler receives the
                // SET_* messages handled above.
                mUpdateAPK.toDowndload(bean.getDownload_url(), true, bean.getNeed_strive() == 1, mhandler);
            }


        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            // When the denial is permanent, asking again cannot show the system prompt, so the
            // user is offered the app's permission settings page instead; otherwise only a failure
            // message is shown.
            if (never) {
                new CustomCommonDialog(mContext)
                        .setTitle(ResourceUtil.getString(R.string.comm_dialog_read_permission_title))
                        .setContent(ResourceUtil.getString(R.string.comm_dialog_read_permission_content))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_permission_ok))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_permission_cancel))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {
                            @Override
                            public void onSure() {
                                XXPermissions.startPermissionActivity(mContext);
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();

            } else {
                PermissionUtil.showPermissionFailMsg(R.string.comm_toast_permission_fail);
            }

        }
    };

    /**
     * Reports the error as a toast and retitles the dialog; the buttons stay hidden if SET_ONSTART
     * already hid them.
     */
    public void ErrorShowDialog(String errormsg) {

        ToastUtil.show("下载出错了:" + errormsg);
        updateVersionTv.setText("下载失败（V" + bean.getVersionName() + ")");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only need_strive 0 lets back close the dialog; for any other value the key is
            // consumed by returning true, so the default cancel never runs.
            if (bean.getNeed_strive() == 0) {
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Safe to call at any time; it does nothing until a download object has been created.
     */
    public void destroy() {
        // No download was started if the permission was never granted
        if (mUpdateAPK != null) {
            mUpdateAPK.distyoy();
        }
    }

}
