/*
 * Entry screen that passes an optional "data" string extra on to MainActivity. onCreate reads the
 * extra, hides the welcome text and calls showSafeDialog, which branches on a stored preference.
 * If the preference holds any non-empty value, a MyInstentHandle message posted jumpTime ms later
 * opens MainActivity. Otherwise a consent dialog with two clickable titles appears: agreeing
 * stores the preference, runs the application's appinit and opens MainActivity, while declining
 * just finishes. Every route into MainActivity copies "data" when non-null, calls
 * ActivityUtil.removeExceptByCurrentActivity for MainActivity and finishes this activity, and
 * onDestroy clears pending handler messages so a delayed jump cannot fire afterwards.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.PermissionUtil;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

/**
 * 启动页
 */

public class SplashActivity extends AppCompatActivity{
    
    TextView tv_welcome;
    MyHandle handle;
    MyInstentHandle handleInstent;
    
    /**
     * Delay in milliseconds before the returning-user jump: 1000, so MainActivity opens one second
     * after showSafeDialog posts the message.
     */
    final int jumpTime = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        tv_welcome = (TextView) findViewById(R.id.tv_welcome);
        initRootStatus();
        if(getIntent()!=null){
            // Read before showSafeDialog so every route to MainActivity sees the extra, including
            // the dialog path. A missing extra leaves data null, and then no extra is forwarded.
            data =getIntent().getStringExtra("data");
        }
        // INVISIBLE rather than GONE keeps the welcome text's layout space while it is hidden.
        tv_welcome.setVisibility(View.INVISIBLE);
        
        showSafeDialog();
        
    }
    
    
    /**
     * Declared after onCreate, but its null initializer runs at construction, before onCreate
     * assigns it, so that assignment is never overwritten.
     */
    String data=null;
    
    /**
     * 状态栏字体颜色
     */
    public void initRootStatus() {

        // Set up before the dialog is shown: white status bar with dark content, layout fitted
        // below the system bars and adjusted for the soft keyboard.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.3f)
                .keyboardEnable(true)
                .init();
    }


    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any delayed message still queued, for example when the user leaves within the
        // one-second wait, so handleMessage cannot start MainActivity from a destroyed activity.
        // The null checks cover paths where no handler was created.
        if (null != handle){
            handle.removeCallbacksAndMessages(null);
        }
        handle = null;
        if (null != handleInstent){
            handleInstent.removeCallbacksAndMessages(null);
        }

        handleInstent = null;
    }
    
        /**
         * 权限申请的回调
         */
        private OnPermissionCallback mPermissions = new OnPermissionCallback() {

            // Granted and denied outcomes take the same route to MainActivity, so the permission
            // result never blocks entry. Neither "all" nor "never" is consulted.
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            
                
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                if(null!=data){
                    intent.putExtra("data",data);
                }
                startActivity(intent);
                SplashActivity.this.finish();
                ActivityUtil.removeExceptByCurrentActivity(MainActivity.class);
                
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
               
    
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                if(null!=data){
                    intent.putExtra("data",data);
                }
                startActivity(intent);
                ActivityUtil.removeExceptByCurrentActivity(MainActivity.class);
                SplashActivity.this.finish();
                
            }
        };
    
        /**
         * Handing the request to PermissionUtil with mPermissions means the result arrives in
         * those two callbacks.
         */
        class MyHandle extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //请求权限
                PermissionUtil.requestSplashPerission(SplashActivity.this,mPermissions);
            }
        }
        
        /**
         * A Handler built with no arguments binds to the creating thread's looper. It is created
         * in showSafeDialog, which runs from onCreate on the main thread, so startActivity here
         * runs on the UI thread.
         */
        class MyInstentHandle extends Handler{
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
    
                //跳转MainActivity
               Intent intent = new Intent(SplashActivity.this,MainActivity.class);
                if(null!=data){
                    intent.putExtra("data",data);
                }
               startActivity(intent);
                ActivityUtil.removeExceptByCurrentActivity(MainActivity.class);
               SplashActivity.this.finish();
    
            }
        }
    
    
    
    /**
     * @describe 进入app是否同意 appinit()
     */
    public void showSafeDialog() {
        //判断用户是否同意应用安全性检测，已经同意的情况下不再进行提示框
        if( !TextUtils.isEmpty(SharedPrederencesUtil.getInstance().getStringValue("ISSHOWSAFEDIALOG") )){
    
            // Any non-empty stored string counts as earlier consent and takes this one-second
            // path. An empty or absent value falls through to the dialog.
            handleInstent = new MyInstentHandle();
            handleInstent.sendMessageDelayed(new Message(), jumpTime);
            return;
        }
        
        String msg = getResources().getString(R.string.main_privateDialog);
        
        
        SpannableString spannableString = new SpannableString(msg);
        
        // Both bracketed titles must appear in the main_privateDialog text. For a missing title
        // indexOf returns -1, and setSpan then gets a negative start and throws.
        int index = msg.indexOf("《余时保用户协议》");
        int index2 = msg.indexOf("《余时保隐私政策》");

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0099EE"));
        
        // The span end is the start plus the title length. The title is nine characters, so a
        // title found at index 12 is coloured over 12 to 21. With INCLUSIVE_EXCLUSIVE, text
        // inserted at the start joins the span but text inserted at the end does not.
        spannableString.setSpan(span,index , index + "《余时保用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    
        ForegroundColorSpan span2= new ForegroundColorSpan(Color.parseColor("#0099EE"));
        
        spannableString.setSpan(span2,index2 , index2 + "《余时保隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

         // Covers the same range as the colour span. updateDrawState keeps ClickableSpan's default
         // styling but turns off the underline, so only the colour marks the link.
         ClickableSpan clickableSpan = new ClickableSpan() {
             @Override
             public void onClick(@NonNull View view) {
                 IntentManager.intentToWebSourceView("用户协议", getResources().getString(R.string.url_user));
             }

             @Override
             public void updateDrawState(@NonNull TextPaint ds) {
                 super.updateDrawState(ds);
                 ds.setUnderlineText(false);

             }
         };
        spannableString.setSpan(clickableSpan,
                index, index + "《余时保用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Same pattern for the privacy title, opening url_project instead of url_user.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                IntentManager.intentToWebSourceView("隐私政策", getResources().getString(R.string.url_project));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2,
                index2, index2 + "《余时保隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        
        
        CustomCommonDialog customCommonDialog = new CustomCommonDialog(this);
        // Outside touches cannot dismiss the dialog, so the user has to press one of the two
        // buttons.
        customCommonDialog.setCanceledOnTouchOutside(false);
        customCommonDialog.setTitle("个人信息保护指引")
                .setContent(spannableString)
                .setCancle("不同意")
                .setSure("同意")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        // Declining stores nothing, so the dialog appears again on the next
                        // launch.
                        SplashActivity.this.finish();
                    }
    
                    @Override
                    public void onSure() {
                        // Stored before appinit and the jump so the next launch takes the
                        // one-second handler path. Any non-empty value satisfies the check at the
                        // top of this method.
                        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG","xxx");
                        MainApplication.getInstance().appinit();
                        
                        Intent intent = new Intent(SplashActivity.this,MainActivity.class);
                        if(null!=data){
                            intent.putExtra("data",data);
                        }
                        startActivity(intent);
                        ActivityUtil.removeExceptByCurrentActivity(MainActivity.class);
                        SplashActivity.this.finish();
                        
                        
                    }
                }).show();
    
    
    }
        
}
