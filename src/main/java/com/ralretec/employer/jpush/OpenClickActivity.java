/*
 * Handles a tapped push notification. handleOpenClick reads the message JSON from the intent's
 * URI, or from the JMessageExtra extra when there is no URI, and pulls out the n_extras field.
 * After a one-second delay it starts MainActivity with those extras under "data". Meanwhile the
 * splash layout shows with the title bar hidden. onDestroy clears pending messages, so closing the
 * activity within that second cancels the jump.
 */
package com.ralretec.employer.jpush;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.ui.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends BaseYsbActivity<SplashPresenter> {
    private static final String TAG = "====推送消息OpenClickActivity";
    /**
     * Bound to the looper of the thread that creates the activity. msg.obj is always the extras
     * string set in handleOpenClick, which starts as "" and optString never makes null, so data is
     * non-null here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = msg.obj.toString();
            Intent mainIntent = new Intent(OpenClickActivity.this,MainActivity.class);
            if(data!=null) {
                mainIntent.putExtra("data",data);
            }
            startActivity(mainIntent);
        }
    };

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    @Override
    protected int layoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout frameLayout) {
        setTitleBarVisible(false);
        handleOpenClick();
    }
    private TextView mTextView;

    private void handleOpenClick(){

        Log.d("===", "用户点击打开了通知");

        String customJson = null;
        // A URI takes priority, and its whole string is treated as the JSON.
        if(getIntent().getData()!=null){
            customJson = getIntent().getData().toString();
        }
        //没有 uri 数据时从 JPush 的 extras 中取
        if(TextUtils.isEmpty(customJson) && getIntent().getExtras()!=null){
            customJson = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w("============", "msg content is " + customJson);
        String title=null;
        String content=null;
        String extras = "";
        try {
            // A null string becomes "", which makes JSONObject throw JSONException; extras then
            // stays "", and title and content stay null.
            JSONObject json = new JSONObject(customJson == null ? "" : customJson);
            String msgId = json.optString(KEY_MSGID);
            // rom_type is narrowed to a byte before the lookup. A missing key gives 0, which maps
            // to jpush.
            byte whichPushSDKByte = (byte) json.optInt(KEY_WHICH_PUSH_SDK);
            title = json.optString(KEY_TITLE );
            content = json.optString(KEY_CONTENT);
            extras = json.optString(KEY_EXTRAS);
            String msg = "";
            msg = "msgId:"+String.valueOf(msgId)+"\n"
                    + "title:" + String.valueOf(title) + "\n"
                    + "content:" + String.valueOf(content) + "\n"
                    + "extras:" + String.valueOf(extras) + "\n"
                    + "platform:" + getPushSDKName(whichPushSDKByte);
        } catch (JSONException e) {
        }
        // The message is sent even when parsing fails, so MainActivity still opens, with an empty
        // data string.
        Message message = handler.obtainMessage();
        message.obj=extras;
        handler.sendMessageDelayed(message,1000);



    }
    @Override
    public void onDestroy() {
        if(handler!=null){
             handler.removeCallbacksAndMessages(null);
        }
       handler=null;
        super.onDestroy();
    }
    /**
     * Codes 6 and 7, and any other unlisted value, fall back to the default name jpush.
     */
    private String getPushSDKName(byte whichPushSDK){
        String name = "jpush";
        switch (whichPushSDK) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 8:
                name = "fcm";
                break;
        }
        return name;
    }
}
