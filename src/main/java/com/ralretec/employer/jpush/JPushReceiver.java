/*
 * Handles JPush SDK callbacks. A registration ID is logged, and each arriving notification posts
 * EVENT_KEY_PUSH_NOTICE on the event bus. A tapped notification starts SplashActivity with the
 * notification extras under the "data" key, then broadcasts a launcher badge count. The command,
 * alias and custom-message callbacks do nothing beyond calling the superclass.
 */
package com.ralretec.employer.jpush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ralretec.employer.ui.activity.SplashActivity;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.eventbus.EventBusKeys;
import com.ralretec.employer.util.eventbus.EventBusManager;

/**
 * Receives JPush callbacks. Only registration, arriving notifications (which refresh the unread
 * count) and notification taps do anything beyond the superclass.
 */
public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        LogUtil.i("======jiguang企业版id;"+s);
    }
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        EventBusManager.post(EventBusKeys.EVENT_KEY_PUSH_NOTICE);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        String extString = message.notificationExtras;
        LogUtil.i("=====推送消息："+extString);
        // NEW_TASK is required because a receiver context is not an activity. CLEAR_TOP removes
        // activities above an existing SplashActivity so that it comes to the front.
        Intent mainIntent = new Intent(context,SplashActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("data",extString);
        context.startActivity(mainIntent);



        //以下是角标
        Intent intent = new Intent("some_action");
        // This replaces the action passed to the constructor. Launchers that listen for it read
        // packageName, className and notificationNum to draw a badge.
        intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        //包名跟activity也需要填写
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", SplashActivity.class.getName());
        //需要显示的通知数量
        intent.putExtra("notificationNum", 1);
        //0x01000000：系统隐藏常量 FLAG_RECEIVER_INCLUDE_BACKGROUND
        intent.addFlags(0x01000000);
        // The badge count is fixed at 1 on each tap and is never accumulated across notifications.
        context.sendBroadcast(intent);


    }
    private void startMainActivity(Context context, String data){
        Intent mainIntent = new Intent(context,SplashActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mainIntent);
    }



    /**
     * 自定义消息推送
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        String title=customMessage.title;
        String messageId=customMessage.messageId;//消息id
        String message=customMessage.message;//消息内容

    }
}
