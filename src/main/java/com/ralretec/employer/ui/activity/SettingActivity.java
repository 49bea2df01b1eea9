/*
 * Settings screen registered with ARouter under /app/setting. It shows account actions only to a
 * logged-in user and handles logout, navigation to account safety, and a customer-service call.
 * initView sets visibility from UserUtil's login state. onClick first passes DoubleClickUtil's
 * check, then dispatches on the clicked view's id. Logout and the service call each go through a
 * CustomCommonDialog whose onSure carries the action.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

@Route(path = "/app/setting")
public class SettingActivity extends BaseYsbActivity {


    /**
     * Filled by the generated SettingActivity_ViewBinding, so these fields are null before binding
     * and again after unbind.
     */
    @BindView(R.id.btn_logout)
    TextView btn_logout;
    @BindView(R.id.tv_safe)
    TextView tv_safe;
    @BindView(R.id.tv_unUesed1)
    TextView tv_unUesed1;


    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.setting_ui_title);
    }

    @Override
    public void initView(Bundle bundle, FrameLayout layout) {
        // All three views follow one rule: logged in shows them, logged out hides them with GONE.
        // A guest therefore gets none of the three.
        btn_logout.setVisibility(UserUtil.getInstance().isLogin()?View.VISIBLE:View.GONE);
        tv_safe.setVisibility(UserUtil.getInstance().isLogin()?View.VISIBLE:View.GONE);
        // The condition is inverted but the outcome is the same: isLogin false gives GONE, true
        // gives VISIBLE.
        tv_unUesed1.setVisibility(!UserUtil.getInstance().isLogin()?View.GONE:View.VISIBLE);
    }

    @OnClick({R.id.btn_logout, R.id.tv_service, R.id.tv_safe})
    void onClick(View v) {
        // A second guard on top of the binding's debouncing; when enableClick returns false, the
        // click is dropped with no dialog or navigation.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_logout:
                // dialog is declared here and reassigned in the tv_service case, which compiles
                // because the whole switch body is one scope.
                CustomCommonDialog dialog = new CustomCommonDialog(this);
                dialog.setContent(ResourceUtil.getString(R.string.setting_dialog_do_logout))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.comm_dialog_sure))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {

                            @Override
                            public void onSure() {
                                // Logout order: reset the push-init flag, clear the push alias,
                                // clear the user session, close this screen, then close the chat
                                // socket.
                                UserUtil.getInstance().setIs_init_jpunch(false);

                                JPushInterface.setAlias(SettingActivity.this, 0, "");
                                UserUtil.getInstance().logout();
                                finish();
                                ChatImRoomSocket.closeWebSocket();
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                break;
            case R.id.tv_safe:
                IntentManager.intentToSetAccountSafeActivity();
                break;
            case R.id.tv_service:
                dialog = new CustomCommonDialog(this);
                dialog.setContent(ResourceUtil.getString(R.string.comm_service_phone))
                        .setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle))
                        .setSure(ResourceUtil.getString(R.string.home_dialog_call_service))
                        .setListener(new CustomCommonDialog.OnItemClickListener() {

                            @Override
                            public void onSure() {
                                // Dials the same service number string that the dialog shows as
                                // its content.
                                IntentManager.intentToCallPhone(SettingActivity.this, ResourceUtil.getString(R.string.comm_service_phone));
                            }

                            @Override
                            public void onCancle() {
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_setting;
    }
}
