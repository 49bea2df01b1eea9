/*
 * Binds employee sign records to rows of item_employee_sub, using the same time and status rules
 * as the reissue sign list. The photo path goes straight to GlideManager.showImage without an
 * emptiness check. Tapping the photo opens a one-photo preview, but only when a path exists.
 */
package com.ralretec.employer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.EmployeeSignBean;
import com.ralretec.employer.util.glide.GlideManager;

import java.util.ArrayList;

public class EmployeeSignAdapter extends BaseQuickAdapter<EmployeeSignBean, BaseViewHolder> {

    public EmployeeSignAdapter() {
        super(R.layout.item_employee_sub);
    }

    @Override
    protected void convert(BaseViewHolder holder, final EmployeeSignBean item) {
        // A missing punch time shows "--:--". The status text is visible only when getAbnormal()
        // equals 1.
        holder.setText(R.id.tv_sign_time,TextUtils.isEmpty(item.getPunch_time())?"--:--":item.getPunch_time())
                .setGone(R.id.tv_sign_status,item.getAbnormal()==1)
                .setText(R.id.tv_sign_status,item.getHas_punch());
        ImageView view = (ImageView) holder.getView(R.id.iv_sign);
        Activity activity = (Activity) mContext;
        // The path is passed as is, even when empty; what then appears depends on GlideManager.
        GlideManager.showImage(view.getContext(),item.getImg(),view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a path there is nothing to preview, so the click is ignored.
                if(TextUtils.isEmpty(item.getImg())){
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getImg());
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(view.getContext()).previewPhotos(list).saveImgDir(null).currentPosition(0).build();
                // NEW_TASK is required for starting an activity from a context that may not be an
                // Activity.
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(photoPickerPreviewIntent);
            }
        });
    }
}
