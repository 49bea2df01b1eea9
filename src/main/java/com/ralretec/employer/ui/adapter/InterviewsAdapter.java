/*
 * Binds each interview record to one row layout registered under item type 3. It fills in the
 * candidate's avatar, name, an id/gender/birthday line, the credit score with stars, an intent
 * icon, a punch-in block and one date line. The context given to the constructor is used both to
 * load images and to start the photo preview screen. Clicks on the offer tab go to the host screen
 * through the base adapter's child-click listener. Rows are recycled, so when an item has no
 * sign-in photo the image and its click listener are cleared.
 */
package com.ralretec.employer.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.InterviewsItemBean;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 面试列表的Adapter
 */

public class InterviewsAdapter extends BaseMultiItemQuickAdapter<InterviewsItemBean, BaseViewHolder> {

    private Context context;

    public InterviewsAdapter(Context context) {
        super(null);
        this.context = context;
        // Beans must report item type 3, since that is the only type given a layout here.
        addItemType(3, R.layout.item_interviews_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewsItemBean item) {
        InterviewsItemBean.UserBean user_info = item.getUser_info();
        CircleImageView head_img = helper.getView(R.id.iv_head);
        ViewStar viewStar = helper.getView(R.id.mRatingStarView);

        //头像
        GlideManager.showImage(context, user_info.getHead_img(), head_img);
        //员工名字
        helper.setText(R.id.tv_employee_name, user_info.getReal_name());
        //id/性别/出生年月
        String idtxt = "(" + user_info.getId() + " | " + user_info.getGender() + " | " + user_info.getBirthday() + ")";
        helper.setText(R.id.tv_info, idtxt);
        //员工信用和信用等级
        double credit_score = user_info.getCredit_score();
        helper.setText(R.id.tv_xinyongNum, credit_score+"");
        // Stars are the credit score divided by 20, so a score of 80 shows 4.0 stars; disabling
        // the bar keeps the user from changing it.
        viewStar.setRating((float) (credit_score/20));
        viewStar.setEnabled(false);
        //员工意向
        ImageView img_tip = helper.getView(R.id.img_tip);
        String is_wang_join = item.getIs_wang_join();
        if(is_wang_join.equals("有意向")){
            img_tip.setImageResource(R.mipmap.icon_position_has);
        }else if(is_wang_join.equals("无意向")){
            img_tip.setImageResource(R.mipmap.icon_position_no);
        }else if(is_wang_join.equals("意向不明")){
            img_tip.setImageResource(R.mipmap.icon_position_null);
        }
        // Only the exact value "未知" hides the icon; every other value leaves it visible.
        img_tip.setVisibility(is_wang_join.equals("未知") ? View.GONE : View.VISIBLE);
        //打卡
        helper.setGone(R.id.ll_punche,item.getAddress() != null && item.getJoin_date() == null);
        helper.setText(R.id.tv_addr,"打卡地点："+item.getAddress()); //地址
        helper.setText(R.id.tv_time,item.getPunch_time()); //时间
        // The offer tab shows only when is_send_offer equals 1.
        helper.setGone(R.id.tv_tab_1,item.getIs_send_offer() == 1 );
        helper.addOnClickListener(R.id.tv_tab_1);

        //签到图片
        ImageView img_sign = helper.getView(R.id.img_sign);
        if(item.getStaff_punch_img().size() > 0){
            // Only the first punch image is shown and previewed; the URL is copied into a final
            // local so the click listener can capture it.
            final String img_url = item.getStaff_punch_img().get(0);
            GlideManager.showImage(context,item.getStaff_punch_img().get(0),img_sign);
            img_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(img_url);
                    Intent intent = new BGAPhotoPreviewActivity.IntentBuilder(context)
                            .previewPhotos(imgs) // 当前预览的图片路径集合
                            .saveImgDir(null) // 保存图片的目录，如果传 null，则没有保存图片功能
                            .currentPosition(0) // 当前预览图片的索引
                            .build();
                    // NEW_TASK lets startActivity run from a context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

        }else{
            // Cancelling Glide's request and removing the listener stops a recycled view from
            // showing or opening the previous row's photo.
            Glide.with(context).clear(img_sign);
            img_sign.setImageDrawable(null);
            img_sign.setOnClickListener(null);
        }

        //邀请入职时间/

        String date = item.getJoin_date() != null ? "邀请入职时间："+item.getJoin_date() : (
                item.getMeet_date() != null ? "面试开始时间："+item.getMeet_date()+" "+item.getStart_time() : item.getCancel_reason());
        // The join date wins when present, then the meeting date with its start time, and
        // otherwise the cancel reason is shown.
        helper.setText(R.id.tv_join_date,date);


    }
}
