/*
 * Builds a bottom-anchored, full-screen sheet from the shared-order layout with four selectable
 * rows and a cancel label, plus two ways to send content to WeChat. Tapping a row hands its view
 * id to the optional listener without closing the sheet; the caller then chooses what to send
 * through wxShare or sharePicture. Closing from inside happens only through the cancel label. The
 * two share methods keep one IWXAPI in a field, created the first time either runs and reused from
 * then on.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ImageUtil;
import com.ralretec.employer.util.ToastUtil;

import java.io.ByteArrayOutputStream;

public class CustomSharedOrderDialog extends Dialog implements View.OnClickListener{

    /**
     * Read by the share methods for creating the WeChat API and decoding the thumbnail; initview
     * uses its parameter, so it does not depend on this field.
     */
    Context context;
    OnItemClickListener listener;
    LinearLayout ll_item1,ll_item2,ll_item3,ll_item4;
    TextView tv_cancle;

    /**
     * Callers receive one of R.id.ll_item1 to ll_item4 and compare against those constants.
     */
    public interface OnItemClickListener{
        public void onItemClick(int id);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * The theme id goes straight to Dialog; content and window setup follow before the context
     * field is assigned.
     */
    public CustomSharedOrderDialog(@NonNull Context context,int themeResId) {
        super(context, themeResId);
        initview(context);
        this.context=context;
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sharedorder_layout, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        // Bottom gravity plus MATCH_PARENT on both axes stretches the window over the entire
        // screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        tv_cancle=view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
        ll_item1=view.findViewById(R.id.ll_item1);
        ll_item1.setOnClickListener(this);
        ll_item2=view.findViewById(R.id.ll_item2);
        ll_item2.setOnClickListener(this);
        ll_item3=view.findViewById(R.id.ll_item3);
        ll_item3.setOnClickListener(this);
        ll_item4=view.findViewById(R.id.ll_item4);
        ll_item4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A row id reaches the listener only when one has been set; an unlisted view id leaves the
        // switch with nothing done.
        switch (v.getId()){
            case R.id.ll_item1:
                if (listener!=null){
                    listener.onItemClick(R.id.ll_item1);
                }
                break;

            case R.id.ll_item2:
                if (listener!=null){
                    listener.onItemClick(R.id.ll_item2);
                }
                break;
            case R.id.ll_item3:
                if (listener!=null){
                    listener.onItemClick(R.id.ll_item3);
                }
                break;
            case R.id.ll_item4:
                if (listener!=null){
                    listener.onItemClick(R.id.ll_item4);
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * Whichever share method runs first decides how this instance is built: wxShare passes false
     * as the third createWXAPI argument and sharePicture passes true, and the result is kept for
     * both.
     */
    IWXAPI wxAPI;
    public void wxShare(String target, String webpageUrl, String title, String description) throws Exception {

        // First use creates the API with the app id from the application's pay config and
        // registers that id.
        if (wxAPI == null) {
            wxAPI = WXAPIFactory.createWXAPI(context, MainApplication.getInstance().getPayConfig().getWechat_appid(),false);
            wxAPI.registerApp(MainApplication.getInstance().getPayConfig().getWechat_appid());
        }

        if (wxAPI != null) {

            // The link is wrapped as a web page object; title, description and a thumbnail from
            // the launcher-shape mipmap, converted by ImageUtil, make up the message.
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;

            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher_shape);
            msg.thumbData = ImageUtil.getInstance().getBitmapBytes(thumb, false);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Timeline scene is chosen only for the timeline target and only when WeChat's
            // reported support level reaches the threshold; below it, the request keeps its
            // default scene. For this target the description also overwrites the title.
            if (target.equals("朋友圈")) {
                if (wxAPI.getWXAppSupportAPI() >= 0x21020001) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                msg.title = description;
            }
            // Tagging with "webpage" plus the current milliseconds gives each request its own
            // transaction string.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            wxAPI.sendReq(req);
            // Recycling waits until after sendReq, when thumbData already holds the thumbnail
            // bytes.
            if (thumb != null) {
                thumb.recycle();
            }
        } else {
            Toast.makeText(context, "请先确认手机是否已安装微信!", Toast.LENGTH_SHORT).show();
        }
    }

    public void sharePicture(String target, Bitmap bitmap,int type) {

        if (wxAPI == null) {
            wxAPI = WXAPIFactory.createWXAPI(context, MainApplication.getInstance().getPayConfig().getWechat_appid(),true);
            wxAPI.registerApp(MainApplication.getInstance().getPayConfig().getWechat_appid());
        }

        if (wxAPI == null) {
            ToastUtil.show("请先安装微信客户端");
            return;
        }

        // An installed-app check runs here before any message is built; on failure a toast is
        // shown and nothing is sent.
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信客户端");
            return;
        }

        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // Scaled to exactly 150 by 150 regardless of shape, e.g. an 800 by 400 picture becomes a
        // distorted square thumbnail.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

        bitmap.recycle();
        msg.thumbData = bmpToByteArray(scaleBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The threshold matches wxShare's, written in decimal; image messages get no title change.
        if (target.equals("朋友圈")) {
            if (wxAPI.getWXAppSupportAPI() >= 553779201) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;

            }

        }

        req.transaction = "webpage"+ System.currentTimeMillis();
        req.message = msg;
        wxAPI.sendReq(req);

        if (bitmap != null){
            bitmap.recycle();
        }



    }

    /**
     * Bitmap转PNG字节数组
     */
    public static byte[] bmpToByteArray(Bitmap bmp) {
        // Quality 100 has no effect for PNG, which is lossless; the array holds the full
        // compressed image.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

}
