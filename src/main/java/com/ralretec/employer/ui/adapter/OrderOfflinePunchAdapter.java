/*
 * Shows offline punch records as a signature image with its punch time, and opens a full-screen
 * preview of that single image when it is tapped. The adapter starts with no data and receives its
 * items later through the base adapter. It registers one view type, 0, so every item must report
 * type 0 to get this layout.
 */
package com.ralretec.employer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.OrderOfflineUserBean;
import com.ralretec.employer.util.glide.GlideManager;

import java.util.ArrayList;

public class OrderOfflinePunchAdapter extends BaseMultiItemQuickAdapter<OrderOfflineUserBean.Punch.PunchBean, BaseViewHolder> {
    /**
     * Used both to load the image through Glide and to start the preview activity.
     */
    private Context context;

    public OrderOfflinePunchAdapter(Context context) {
        super(null);
        this.context=context;
        addItemType(0, R.layout.item_order_offline_punch);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOfflineUserBean.Punch.PunchBean item) {
        ImageView imgSign = helper.getView(R.id.iv_sign);
        GlideManager.showImage(context,item.getImg(), imgSign);
        helper.setText(R.id.tv_sign_time,item.getPunch_time_str());
        // A new listener replaces the old one on every bind, so a recycled view always opens the
        // image of the item it now shows.
        imgSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element list with position 0, so the preview shows only this record's
                // image and cannot page to others.
                ArrayList<String> list=new ArrayList<>();
                list.add(item.getImg());
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                        .previewPhotos(list) // 当前预览的图片路径集合
                        .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                        .currentPosition(0) // 当前预览图片的索引
                        .build();
                // Starting an activity from a context that is not an Activity requires this flag.
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(photoPickerPreviewIntent);
            }
        });
    }
}
