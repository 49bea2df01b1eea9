/*
 * Full-height bottom dialog with three share rows and a cancel row. Each row's click goes to the
 * listener as its view id, and the dialog stays open. wxShare sends a webpage link to WeChat
 * through its open SDK. On first use it creates and registers the IWXAPI with the app id from the
 * application's pay config, then keeps it. The link becomes the page URL, appName the title and
 * shareTitle the description; the timeline type uses shareTitle as the title instead.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ImageUtil;

public class CustomShapeDialog extends Dialog implements View.OnClickListener {

    LinearLayout ll_item1;
    LinearLayout ll_item2;
    LinearLayout ll_item3;
    TextView tv_cancle;
    OnItemClickListener listener;

    Context context;
    IWXAPI wxAPI;

    public CustomShapeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initview(context);
        // Set after initview, which uses its own parameter; wxShare reads this field.
        this.context = context;
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shape_layout, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);

        ll_item1 = (LinearLayout) view.findViewById(R.id.ll_item1);
        ll_item1.setOnClickListener(this);
        ll_item2 = (LinearLayout) view.findViewById(R.id.ll_item2);
        ll_item2.setOnClickListener(this);
        ll_item3 = (LinearLayout) view.findViewById(R.id.ll_item3);
        ll_item3.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.ll_item1:
                if (listener != null) {
                    // Each row passes its own view id as shareSource, so listeners compare it
                    // against R.id.ll_item1 to ll_item3.
                    listener.onItemClick(R.id.ll_item1);
                }
                break;
            case R.id.ll_item2:
                if (listener != null) {
                    listener.onItemClick(R.id.ll_item2);
                }
                break;
            case R.id.ll_item3:
                if (listener != null) {
                    listener.onItemClick(R.id.ll_item3);
                }
                break;
        }
    }

    /**
     * type must be non-null because equals is called on it. Declared to throw Exception, so
     * callers must catch or declare it.
     */
    public void wxShare(String type, String text, String appName, String shareTitle) throws Exception {
        if (wxAPI == null) {
            wxAPI =
                    WXAPIFactory.createWXAPI(context, MainApplication.getInstance().getPayConfig().getWechat_appid(),
                            true);
            wxAPI.registerApp(MainApplication.getInstance().getPayConfig().getWechat_appid());
        }
        if (wxAPI != null) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = text;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = appName;
            msg.description = shareTitle;
            // The thumbnail is decoded from a mipmap resource and encoded to bytes, the form the
            // message carries.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_shape);
            msg.thumbData = ImageUtil.getInstance().getBitmapBytes(thumb, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The scene switches to the timeline only when the installed WeChat reports a high
            // enough API level; otherwise the request keeps its default scene. The title swap
            // happens either way.
            if (type.equals("朋友圈")) {
                // minimum WeChat API level that supports sharing to the timeline
                if (wxAPI.getWXAppSupportAPI() >= 553779201) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                msg.title = shareTitle;
            }
            // The current milliseconds make each call's transaction id distinct.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            wxAPI.sendReq(req);
            // Recycled after sendReq, because the message already holds the thumbnail as bytes.
            if (thumb != null) {
                thumb.recycle();
            }

        } else {
            Toast.makeText(context, "请先确认手机是否已安装微信!", Toast.LENGTH_SHORT).show();
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int shareSource);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
