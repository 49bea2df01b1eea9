/*
 * Renders a chat conversation in which each message's item type picks a layout: sent or received
 * text, sent or received image, sent position card, system notice, or a row of up to three
 * received images. convert first decides whether to show a time header by comparing the message's
 * time with the previous row's, then binds views for the type. Own avatars come from UserUtil and
 * the peer's from formUser. sendStatus 0 shows a resend icon and 1 shows a loading spinner.
 * History pages are put at the head through addPreMyDate and counted in sqlStartIndex, while live
 * messages are appended. sendNextImgMsg appends a placeholder image, compresses and uploads it,
 * sends the returned URL over ChatRoomSocket, and updates the placeholder's status.
 */
package com.ralretec.employer.ui.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.Constants;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.ChatMsgContentBean;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.network.ParserUtils;
import com.ralretec.employer.network.framwork.NetWordException;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.network.upload.NetworkUploadCallBack;
import com.ralretec.employer.network.upload.UploadProgressListener;
import com.ralretec.employer.network.upload.UploadUtil;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.TextColorUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChattingListAdapter extends BaseMultiItemQuickAdapter<ImChatRoomMsgBean, BaseViewHolder> {
    /**
     * Number of history messages put at the head since the last clearAllDate; readers get it
     * through getSqlStartIndex.
     */
    int sqlStartIndex = 0;
    /**
     * Formats message times that arrive as epoch seconds into full date-time headers.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dftime = new SimpleDateFormat("HH:mm");
    /**
     * Profile of the other party; received rows load its head_url as their avatar and skip the
     * avatar while it is null.
     */
    private ImBean formUser;
    /**
     * Called when the resend icon on a sent image is tapped; without a listener that tap does
     * nothing.
     */
    private IonSendImageListener sendImageListener;


    public ChattingListAdapter() {
        super(null);
        // Type numbers must match what ImChatRoomMsgBean.getItemType returns, since they select
        // both the layout and the branch in convert.
        addItemType(0, R.layout.jmui_chat_item_send_text);
        addItemType(1, R.layout.jmui_chat_item_receive_text);
        addItemType(2, R.layout.jmui_chat_item_send_image);
        addItemType(3, R.layout.jmui_chat_item_receive_image);
        addItemType(4, R.layout.jmui_chat_item_send_position);
        addItemType(5, R.layout.jmui_chat_item_receive_position);
        addItemType(6, R.layout.jmui_chat_item_receive_other);
        addItemType(7, R.layout.jmui_chat_item_receive_zhizhi);
    }

    public int getSqlStartIndex() {
        return sqlStartIndex;
    }


    public void setSendImageListener(IonSendImageListener sendImageListener) {
        this.sendImageListener = sendImageListener;
    }

    public void setFormUser(ImBean formUser) {
        this.formUser = formUser;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImChatRoomMsgBean item) {
        // The first row compares against "", so it shows its own time unless that time is also "".
        String lastDate = "";
        int position = helper.getPosition();
        if (position > 0) {
            // The previous row's time falls back to created_at when time is null, the same way the
            // current row's does below.
            lastDate = getData().get(position - 1).getTime();
            if (lastDate == null) {
                lastDate = getData().get(position - 1).getCreated_at();
            }
        }
        TextView sendTime = helper.getView(R.id.jmui_send_time_txt);
        String time = item.getTime();
        if (time == null) {
            time = item.getCreated_at();
        }

        // The header is left alone when the layout has no jmui_send_time_txt view or either time
        // is null.
        if (time != null && lastDate != null && sendTime != null) {
            if (lastDate.equals(time)) {
                // A single space clears the header on a recycled row when this message has the
                // same time string as the one before it.
                sendTime.setText(" ");
            } else {
                // Strings containing "-" count as already-formatted dates; the rest are read as
                // epoch seconds, so "60" becomes 60000 ms and is formatted with df.
                if (time.contains("-")) {
                    sendTime.setText(time);
                } else {
                    // System notices (type 6) with numeric times get no header text set.
                    if (item.getItemType() != 6) {
                        try {
                            sendTime.setText(TimeUtils.millis2String(Long.valueOf(time) * 1000, df));
                        } catch (Exception e) {
                            // A time that is neither dashed nor numeric makes Long.valueOf throw,
                            // and the raw string is shown instead.
                            sendTime.setText(time);
                        }
                    }
                }
            }
        }
        switch (item.getItemType()) {
            case 0:
                CircleImageView startUserHead = (CircleImageView) helper.getView(R.id.jmui_avatar_iv);
                GlideManager.showImage(mContext, UserUtil.getInstance().getUser().getHead_img(), startUserHead);
                helper.setText(R.id.text_receipt, item.getContent());
                ImageView send_icon = helper.getView(R.id.jmui_fail_resend_ib);
                ImageView loadingImg = helper.getView(R.id.jmui_sending_iv);
                // The spinner GIF is loaded on every bind; its visibility, set below, decides
                // whether it is seen.
                Glide.with(mContext).asGif().load(R.mipmap.loading).into(loadingImg);
                // sendStatus 0 shows only the resend icon, 1 shows only the spinner, and any other
                // value such as 2 hides both.
                send_icon.setVisibility(item.getSendStatus() == 0 ? View.VISIBLE : View.GONE);
                loadingImg.setVisibility(item.getSendStatus() == 1 ? View.VISIBLE : View.GONE);
                send_icon.setOnClickListener(v -> {
                    // A failed text is not resent here; the message is posted on the event bus
                    // under "resend_msg_data".
                    EventBusManager.post("resend_msg_data", item);
                });
                TextView text_receipt = helper.getView(R.id.text_receipt);
                // Long-press copies the shown text to the clipboard; returning false leaves the
                // long-click unconsumed.
                text_receipt.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                        String copy = text_receipt.getText().toString();
                        clip.setText(copy); // 复制 ,替换内容
                        ToastUtils.setGravity(Gravity.TOP, 0, 0);
                        ToastUtil.show("已复制到剪切板");
                        return false;
                    }
                });
                break;
            case 1:
                // With no peer profile the avatar is not loaded, so the view keeps whatever image
                // it already holds.
                if (formUser != null) {
                    CircleImageView endUserHead = (CircleImageView) helper.getView(R.id.jmui_avatar_iv);
                    GlideManager.showImage(mContext, formUser.getHead_url(), R.mipmap.img_user, endUserHead);
                }
                helper.setText(R.id.jmui_msg_content, item.getContent());
                TextView jmui_msg_content = helper.getView(R.id.jmui_msg_content);
                jmui_msg_content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
                        String copy = jmui_msg_content.getText().toString();
                        clip.setText(copy); // 复制 ,替换内容
                        ToastUtils.setGravity(Gravity.TOP, 0, 0);
                        ToastUtil.show("已复制到剪切板");
                        return false;
                    }
                });
                break;
            case 2:
                CircleImageView startImgHeadImg = (CircleImageView) helper.getView(R.id.jmui_avatar_iv);
                GlideManager.showImage(mContext, UserUtil.getInstance().getUser().getHead_img(), startImgHeadImg);

                //发送图片处理
                ImageView startSend_icon = helper.getView(R.id.jmui_fail_resend_ib);
                ImageView startLoadingImg = helper.getView(R.id.jmui_sending_iv);

                Glide.with(mContext).asGif().load(R.mipmap.loading).into(startLoadingImg);
                startSend_icon.setVisibility(item.getSendStatus() == 0 ? View.VISIBLE : View.GONE);
                startLoadingImg.setVisibility(item.getSendStatus() == 1 ? View.VISIBLE : View.GONE);
                // Image resends go through sendImageListener, not the event bus used for text.
                startSend_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendImageListener != null) {
                            sendImageListener.onSend(item);
                        }
                    }
                });
                ImageView startPictureImageView = helper.getView(R.id.jmui_picture_iv);
                // For image messages the content is the picture's path or URL, and the same string
                // is used to find it in the preview list.
                GlideManager.showRoundImage(mContext, item.getContent(), startPictureImageView);
                startPictureImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookImg(item.getContent());
                    }
                });

                break;
            case 3:
                ImageView startPictureImageView2 = helper.getView(R.id.jmui_picture_iv);
                GlideManager.showRoundImage(mContext, item.getContent(), startPictureImageView2);
                startPictureImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookImg(item.getContent());
                    }
                });
                break;
            case 4:
                CircleImageView imageView = (CircleImageView) helper.getView(R.id.jmui_avatar_iv);
                GlideManager.showImage(mContext, UserUtil.getInstance().getUser().getHead_img(), R.mipmap.img_user, imageView);
                ChatMsgContentBean bean = null;
                try {
                    // A position card's content is a JSON object; malformed JSON leaves bean null,
                    // and the card's text views are then not updated.
                    JSONObject pos_content = new JSONObject(item.getContent());
                    bean = ParserUtils.parseObject(pos_content, ChatMsgContentBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    // For title "Cook" and salaries 3000 and 5000, pos is "Cook(3000~5000)"; only
                    // that part of "面试岗位:" plus pos is coloured #333333.
                    String pos = bean.getTitle() + "(" + bean.getMin_expect_salary() + "~" + bean.getMax_expect_salary() + ")";
                    String tpos = "面试岗位:" + pos;
                    helper.setText(R.id.tv_position, TextColorUtil.getColorSpannableString(tpos, pos, Color.parseColor("#333333")));

                    // The card carries the session's HH:mm times, shown after meet_date.
                    String date = bean.getMeet_date() + " " + bean.getStart_time() + "-" + bean.getEnd_time();
                    String tdate = "面试时间:" + date;
                    helper.setText(R.id.tv_date, TextColorUtil.getColorSpannableString(tdate, date, Color.parseColor("#333333")));
                    helper.setText(R.id.tv_addr, bean.getAddress_info());
                }
                break;
            case 6:
                helper.setText(R.id.tv_other_state, item.getContent());
                break;
            case 7:
                CircleImageView endImgHeadImg = (CircleImageView) helper.getView(R.id.jmui_avatar_iv);
                if (formUser != null) {
                    GlideManager.showImage(mContext, formUser.getHead_url(), R.mipmap.img_user, endImgHeadImg);
                }

                // This layout has exactly three picture slots, so at most three images are shown.
                ImageView[] imageViews = new ImageView[3];
                imageViews[0] = helper.getView(R.id.jmui_picture_iv_1);
                imageViews[1] = helper.getView(R.id.jmui_picture_iv_2);
                imageViews[2] = helper.getView(R.id.jmui_picture_iv_3);

                // Content like ["u1","u2"] has quotes and brackets stripped and is split on commas
                // into u1 and u2; any entry past the third is ignored.
                String[] imgUrls = item.getContent().replace("\"", "").replace("[", "").replace("]", "").split(",");
                for (int i = 0; i < imgUrls.length && i < imageViews.length; i++) {
                    String url = imgUrls[i];
                    imageViews[i].setVisibility(View.VISIBLE);
                    GlideManager.showImage(mContext, url, imageViews[i]);
                    // Each listener captures its own url, so a tap opens the preview at that
                    // picture.
                    imageViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookImg(url);
                        }
                    });
                }
                break;
        }

    }

    public void clearAllDate() {
        // The counter is reset together with the data so that it never counts rows that are no
        // longer in the list.
        sqlStartIndex = 0;
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * 在列表头部插入历史消息
     */
    public void addPreMyDate(List<ImChatRoomMsgBean> dbDatas) {
        // A null or empty page changes nothing, not even the counter.
        if (null != dbDatas && dbDatas.size() > 0) {
            sqlStartIndex += dbDatas.size();
            for (ImChatRoomMsgBean bean : dbDatas) {
                // History rows are marked 2 so they show neither the resend icon nor the spinner.
                bean.setSendStatus(2);
            }
            // The page is inserted at index 0 in its own order: a list [c] given [a, b] becomes
            // [a, b, c], and sqlStartIndex grows by 2.
            addData(0, dbDatas);
        }
    }

    /**
     * 增加下一条消息
     */
    public void addNextMyDate(ImChatRoomMsgBean dbBean) {
        if (null != dbBean) {
            // Appends at the tail; a null message is ignored.
            addData(dbBean);
        }
    }

    /**
     * 查看图片
     */
    public void lookImg() {
        // Walks from the last row to the first and takes only msg_type "2", so the preview opens
        // on the newest such image.
        ArrayList<String> imgs = new ArrayList<>();
        // subList over the full range is a view of the adapter's list, not a copy.
        List<ImChatRoomMsgBean> beans = getData().subList(0, getData().size());
        for (int i = beans.size() - 1; i >= 0; i--) {
            ImChatRoomMsgBean bean = beans.get(i);
            if (bean.getMsg_type().equals("2")) {
                imgs.add(bean.getContent());
            }
        }

        Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                .previewPhotos(imgs) // 当前预览的图片路径集合
                .saveImgDir(new File(Constants.imgFilePath)) // 保存图片的目录，如果传 null，则没有保存图片功能
                .currentPosition(0) // 当前预览图片的索引
                .build();
        // FLAG_ACTIVITY_NEW_TASK lets the preview start even when mContext is not an Activity.
        photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(photoPickerPreviewIntent);       // 查看聊天中的图片
    }

    /**
     * 查看图片
     */
    public void lookImg(String imagePath) {
        // Images are gathered in list order, oldest first, so swiping in the preview follows the
        // chat order.
        ArrayList<String> images = new ArrayList<>();
        List<ImChatRoomMsgBean> beans = getData().subList(0, getData().size());
        for (int i = 0; i < beans.size(); i++) {
            ImChatRoomMsgBean bean = beans.get(i);
            // Collects contents of msg_type "image" or "2" in list order. indexOf returns the first
            // match, or -1 when the path is not among them.
            if (bean.getMsg_type().equals("image") || bean.getMsg_type().equals("2")) {
                images.add(bean.getContent());
            }
        }
        int index = images.indexOf(imagePath);
        Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                .previewPhotos(images) // 当前预览的图片路径集合
                .saveImgDir(new File(Constants.imgFilePath)) // 保存图片的目录，如果传 null，则没有保存图片功能
                .currentPosition(index) // 当前预览图片的索引
                .build();
        photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(photoPickerPreviewIntent);       // 查看聊天中的图片
    }

    /**
     * 重新发送图片
     */
    public interface IonSendImageListener {
        /**
         * Receives the message whose image is to be sent again.
         */
        void onSend(ImChatRoomMsgBean baseMessage);  //执行操作的抽象方法
    }

    /**
     * 发送图片消息
     *
     * @param path
     */
    public void sendNextImgMsg(String path) {
        // The placeholder carries the local path as content, the current user as sender, sign
        // "employer" and msg_type "2" (image).
        final ImChatRoomMsgBean imMessageBean = new ImChatRoomMsgBean();
        imMessageBean.setContent(path);
        imMessageBean.setFrom_id(UserUtil.getInstance().getUser().getId());
        imMessageBean.setSign("employer");
        imMessageBean.setMsg_type("2");
        imMessageBean.setCreated_at(TimeUtils.getNowString());
        // When the socket is down the row shows the resend icon at once, but compression and
        // upload still go ahead.
        imMessageBean.setSendStatus(ChatRoomSocket.getInstance().isConnected() ? 1 : 0);
        // Appending before compression makes the image appear right away with its status icon.
        addNextMyDate(imMessageBean);
        // The upload callbacks look up the placeholder's current position before refreshing it.
        // Directory including the trailing slash, e.g. "/a/b/c.jpg" gives "/a/b/".
        String filePath = path.substring(0, path.lastIndexOf("/") + 1);
        // Luban writes its output into the source image's own directory.
        Luban.with(MainApplication.getInstance().getApplicationContext())
                .load(path)                                     // 要压缩的图片
                .ignoreBy(100)                                  // 忽略不压缩图片的大小单位kb
                .setTargetDir(filePath)                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        LogUtil.i("=======消息回执:发送文件" + file.getPath());
                        if (file != null && file.exists()) {
                            // The compressed file is renamed with a "compress_" prefix in the
                            // source directory, keeping its own file name.
                            String pathNew = filePath + "compress_" + file.getName();
                            // The renamed path, not the original file object, is what is passed on
                            // for upload.
                            file.renameTo(new File(pathNew));
                            File newFile = UploadUtil.requestImagePost(pathNew);
                            UploadUtil.uploadPicSingle("UPLOAD_PIC", -1, "3", "0", newFile, new NetworkUploadCallBack(new UploadProgressListener() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onEnd() {
                                }

                                @Override
                                public void onProgress(long bytesWritten, long contentLength) {

                                }

                                @Override
                                public void onSuccess(String mTag, NetWordResult result) {
                                    LogUtil.i("=======消息回执:发送文件onSuccess");
                                    // The result data is turned back into JSON so that its "path"
                                    // field, the uploaded image's URL, can be read.
                                    com.alibaba.fastjson.JSONObject object = JSON.parseObject(JSON.toJSONString(result.getData()));
                                    String imgUrl = object.getString("path");
                                    // Only the uploaded URL is sent over the socket, as message
                                    // type 2; the placeholder keeps its local path for display.
                                    ChatRoomSocket.getInstance().sendChatMsg(imgUrl, 2);
                                    // Status 2 hides both the spinner and the resend icon on the
                                    // placeholder row.
                                    imMessageBean.setSendStatus(2);
                                    // The position is looked up now because history put at the
                                    // head after the placeholder was added shifts its index.
                                    notifyItemChanged(getData().indexOf(imMessageBean));
                                }

                                @Override
                                public void onFail(String mTag, NetWordException e) {
                                    LogUtil.i("=======消息回执:发送文件onFail:" + e.getMessage());
                                    // Status 0 brings back the resend icon, whose tap calls
                                    // sendImageListener.
                                    imMessageBean.setSendStatus(0);
                                    notifyItemChanged(getData().indexOf(imMessageBean));
                                }
                            }));
                            return;
                        }
                        // When the compressed file is missing, only a toast is shown; the
                        // placeholder keeps its current status.
                        ToastUtil.show("文件不存在");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        imMessageBean.setSendStatus(0);
                        notifyItemChanged(getData().indexOf(imMessageBean));
                    }
                }).launch();    //启动压缩

    }

}
