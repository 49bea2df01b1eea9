/*
 * Binds the punch records of a reissue-salary entry to rows of item_employee_sign. Each row shows
 * the punch time or a placeholder, and a photo or the default user image. The status text and the
 * scheduled time, labelled as start or end of work by the constructor's type, appear only for
 * abnormal records. Tapping a row's photo opens it in a one-photo full-screen preview.
 */
package com.ralretec.employer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.ReissueSalaryBean;
import com.ralretec.employer.util.glide.GlideManager;

import java.util.ArrayList;

public class EmployeeSign2Adapter extends BaseQuickAdapter<ReissueSalaryBean.PunchInfoBean.SignBean, BaseViewHolder> {

    /**
     * Chooses the label on the scheduled-time line: 0 gives the start-of-work label, and any other
     * value gives the end-of-work label. It is fixed at construction, so one adapter instance
     * serves only one shift boundary.
     */
    private final int type;

    public EmployeeSign2Adapter(int type) {
        super(R.layout.item_employee_sign);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ReissueSalaryBean.PunchInfoBean.SignBean item) {
        // An empty or null punch time shows "--:--". The status view is made visible only when
        // getAbnormal() is exactly 1, because the library's setGone(id, true) means visible.
        holder.setText(R.id.tv_sign_time,TextUtils.isEmpty(item.getPunch_time())?"--:--":item.getPunch_time())
                .setGone(R.id.tv_sign_status,item.getAbnormal()==1)
                .setText(R.id.tv_sign_status,item.getHas_punch());
        ImageView view = (ImageView) holder.getView(R.id.iv_sign);
        Activity activity = (Activity) mContext;
        // Loads the image only when a path is present; an empty path shows the default user image.
        if(!TextUtils.isEmpty(item.getImg()))
            GlideManager.showSquareRoundImage(view.getContext(), item.getImg(), view, R.mipmap.img_user, R.mipmap.img_user,74,5);
        else
            view.setImageResource(R.mipmap.img_user);

        TextView tvTimeName = holder.getView(R.id.tv_time);
        // Hidden only when abnormal is 0, so any other value shows the line. The status view above
        // needs exactly 1.
        tvTimeName.setVisibility(item.getAbnormal()==0?View.GONE:View.VISIBLE);
        // For example, type 0 with time "09:00" shows the start-of-work label, a line break, then
        // 09:00.
        tvTimeName.setText((type==0?"上班时间":"下班时间")+"\n"+item.getTime());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A record without a photo path has nothing to preview, so the tap does nothing.
                if(TextUtils.isEmpty(item.getImg())){
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getImg());
                // The preview list holds the one path, and currentPosition 0 opens on it.
                Intent photoPickerPreviewIntent = new BGAPhotoPreviewActivity.IntentBuilder(view.getContext()).previewPhotos(list).saveImgDir(null).currentPosition(0).build();
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity.
                photoPickerPreviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(photoPickerPreviewIntent);
            }
        });
    }
}
