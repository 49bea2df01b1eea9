/*
 * Shows a share dialog with three actions for a URL passed to showShare. Two actions go through
 * CustomShapeDialog.wxShare with a fixed title and text and differ only in the first argument. The
 * third copies the URL to the clipboard and shows a toast. The click listener reads the url field
 * at tap time, so it uses the value from the latest showShare call.
 */
package com.ralretec.employer.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.CustomShapeDialog;

public class ShareUtil {

    private Context context;

    private CustomShapeDialog shapeDailog;

    private String url = "";

    public ShareUtil(Context context) {
        this.context = context;
        if (shapeDailog == null) {
            shapeDailog = new CustomShapeDialog(context, R.style.MyDialog);
            shapeDailog.setListener(new CustomShapeDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int res) {
                    switch (res) {
                        case R.id.ll_item1://微信
                            // A failing share is only printed, and the dialog is dismissed either
                            // way.
                            try {
                                shapeDailog.wxShare("微信", url
                                        , "老板，你要的员工准备好了，点击招工随时上岗！"
                                        , "加入余时保，1分钟轻松招人，成为合伙人，别人打工你赚钱，一起来体验吧！");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            shapeDailog.dismiss();
                            break;
                        case R.id.ll_item2://朋友圈
                            try {
                                shapeDailog.wxShare("朋友圈", url
                                        , "老板，你要的员工准备好了，点击招工随时上岗！"
                                        , "加入余时保，1分钟轻松招人，成为合伙人，别人打工你赚钱，一起来体验吧！");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            shapeDailog.dismiss();
                            break;
                        case R.id.ll_item3://链接
                            // The URL is stored as a raw URI clip, not as plain text.
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setPrimaryClip(ClipData.newRawUri("Label",
                                    Uri.parse(url)));

                            ToastUtil.show("已复制链接");
                            shapeDailog.dismiss();
                            break;
                    }
                }
            });
        }
    }


    /**
     * url stays an empty string until this is first called.
     */
    public void showShare(String url){
        this.url = url;
        shapeDailog.show();
    }
}
