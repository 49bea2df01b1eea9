/*
 * Shows a bottom-anchored, full-screen option sheet with four rows and a cancel label, and offers
 * WeChat sharing of a web page link or an image. A row tap only passes that row's view id to the
 * optional listener and leaves the dialog open, so the caller picks a row's action and then calls
 * wxShare or sharePicture. Only the cancel label dismisses the sheet from inside. Both share
 * methods reuse one IWXAPI, created and registered on first use with the WeChat app id from the
 * application's pay config.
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

public class CustomShapeDouYinDialog extends Dialog implements View.OnClickListener{

    /**
     * Used only by the share methods, to create the WeChat API and to load the thumbnail resource;
     * initview works from its own parameter instead.
     */
    Context context;
    /**
     * Optional; while null, row taps do nothing.
     */
    OnItemClickListener listener;
    LinearLayout ll_item1,ll_item2,ll_item3,ll_item4;
    TextView tv_cancle;

    /**
     * The id passed is the tapped row's own R.id (ll_item1 to ll_item4), so callers switch on the
     * same constants.
     */
    public interface OnItemClickListener{
        public void onItemClick(int id);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public CustomShapeDouYinDialog(@NonNull Context context,int themeResId) {
        super(context, themeResId);
        initview(context);
        this.context=context;
    }

    private void initview(Context context) {
        // Inflated without a parent and set as the content view, then the window is sized and
        // every clickable view is routed to this dialog's onClick.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shape_douyin_layout, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        // Gravity BOTTOM with width and height both MATCH_PARENT makes the window cover the whole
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
        // Each row case forwards its id only when a listener is set; ids not listed fall through
        // the switch with no effect.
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
     * Created lazily by whichever share method runs first and then reused by both.
     */
    IWXAPI wxAPI;
    /**
     * 微信分享
     */
    public void wxShare(String target, String webpageUrl, String title, String description) throws Exception {

        // On first call, builds the API from the pay config's WeChat app id and registers that
        // same id with WeChat.
        if (wxAPI == null) {
            wxAPI = WXAPIFactory.createWXAPI(context, MainApplication.getInstance().getPayConfig().getWechat_appid(),true);
            wxAPI.registerApp(MainApplication.getInstance().getPayConfig().getWechat_appid());
        }

        if (wxAPI != null) {

            // Web page message: the URL is the media object, title and description are the text,
            // and the launcher-shape mipmap, turned into bytes by ImageUtil, is the thumbnail.
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;

            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher_shape);
            msg.thumbData = ImageUtil.getInstance().getBitmapBytes(thumb, false);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // For the timeline target, the scene is switched to timeline only if the installed
            // WeChat reports a support API level at or above the threshold; otherwise req.scene
            // keeps its default. The title is also replaced by the description for this target.
            if (target.equals("朋友圈")) {
                if (wxAPI.getWXAppSupportAPI() >= 0x21020001) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                msg.title = description;
            }
            // Tag is "webpage" followed by the millisecond clock, so successive requests get
            // different transaction strings.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            wxAPI.sendReq(req);
            // The thumbnail is recycled only after sendReq, once its bytes are already in
            // thumbData.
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

        // This method, unlike wxShare, checks that WeChat is installed and returns after a toast
        // if it is not.
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信客户端");
            return;
        }

        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The thumbnail is always 150 by 150, so proportions are not kept: a 300 by 600 image is
        // squeezed to a square.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

        bitmap.recycle();
        msg.thumbData = bmpToByteArray(scaleBitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Same timeline rule and threshold as wxShare, written here in decimal; no title is set
        // for image messages.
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
        // PNG output ignores the quality value, so the byte count depends only on the pixel
        // content.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

}
