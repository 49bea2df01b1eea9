/*
 * Starts an Alipay account-authorization flow through the SDK's OpenAuthTask and hands back the
 * resulting auth code. Both overloads build the same authweb URL from the configured Alipay app id
 * plus a state value made from the current time. They pass that URL in a map under "url" and hold
 * the activity only through a weak reference. The first overload returns the code, or null, to a
 * caller's callback on the UI thread; the second broadcasts it on the event bus instead.
 */
package com.ralretec.employer.util.PayUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.OpenAuthTask;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AlipayAutoUtils {
    IResultCallBack mIResultCallBack;
    public void openAuthScheme(Activity context,@Nullable final IResultCallBack callBack,String scope,String cert_verify_id) {


        Map<String, String> map = new HashMap<>();
        String uuid = System.currentTimeMillis() + "";
        // Worked state example: a 13-digit millisecond string is 13 bytes, which Base64 turns into
        // 20 characters, and DEFAULT mode adds a final newline, hence the one-character trim
        // below.
        String base64 = Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT);
        // 去掉末尾换行符
        String encode = base64.substring(0, base64.length() - 1);

        String URL="";
        // The default auth_user scope is used only when both arguments are empty; if just one is
        // given, both are still appended, the other as an empty value.
        if (TextUtils.isEmpty(scope)&&TextUtils.isEmpty(cert_verify_id)){
             URL = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + MainApplication.getInstance().getPayConfig().getAli_appid() + "&scope=auth_user&state=" + encode;

        }else{
             URL= "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + MainApplication.getInstance().getPayConfig().getAli_appid() + "&scope=" +scope + "&cert_verify_id=" + cert_verify_id+ "&state=" + encode;

        }
        map.put("url", URL);
        // The SDK callback captures only this weak reference, so a finished activity can be
        // collected; if it has been, the result is dropped and the callback never fires.
        final WeakReference <Activity> ctxRef = new WeakReference<Activity>(context);
        new OpenAuthTask((Activity) ctxRef.get()).execute("alipaysdk", OpenAuthTask.BizType.AccountAuth, map, new OpenAuthTask.Callback() {
            @Override
            public void onResult(final int resultCode, final String memo, final Bundle extras) {
                final Activity activity = (Activity) ctxRef.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String extrasMessage = AlipayAutoUtils.bundleToString(extras);
                            LogUtil.i("======数据："+extrasMessage);
                            if (callBack == null) {
                                return;
                            }
                            // Only result code 9000 yields the auth_code from the extras; every
                            // other code reports null.
                            if (resultCode==9000){
                                callBack.resultCallBack(extras.getString("auth_code"));
                            }else{
                                callBack.resultCallBack(null);
                            }
                        }
                    });
                }
            }
        }, true);
    }



    public void openAuthScheme(Activity context) {


        Map<String, String> map = new HashMap<>();
        String uuid = System.currentTimeMillis() + "";
        String base64 = Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT);
        // 去掉末尾换行符
        String encode = base64.substring(0, base64.length() - 1);
        String URL = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + MainApplication.getInstance().getPayConfig().getAli_appid() + "&scope=auth_user&state=" + encode;
        map.put("url", URL);
        final WeakReference <Activity> ctxRef = new WeakReference<Activity>(context);
        // Unlike the callback overload, this one does not switch to the UI thread and posts
        // nothing when the code is not 9000, so EVENT_KEY_ALIPAY listeners only ever see
        // successes.
        new OpenAuthTask((Activity) ctxRef.get()).execute("alipaysdk", OpenAuthTask.BizType.AccountAuth, map, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int i, String s, Bundle bundle) {
                final Context context = ctxRef.get();
                if (context == null) {
                    return;
                }
                LogUtil.i("======数据："+bundleToString(bundle));
                if (i==9000){
                    EventBusManager.post("EVENT_KEY_ALIPAY",bundle.getString("auth_code"));
                }
            }
        }, true);
    }

    public interface IResultCallBack {

        void resultCallBack(Object result);
    }

    /**
     * Renders each extra as key=>value on its own line for logging; a null bundle gives the text
     * "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

}
