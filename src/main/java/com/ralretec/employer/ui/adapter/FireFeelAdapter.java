/*
 * Binds worker cards for the employer's talent lists. Item types 0 to 3 share one card layout, and
 * type 4 uses an offline-order layout. setStatu does all binding. Every row gets the avatar,
 * credit score and two child click targets. Types 0 to 3 then add rating, gender, age, two labels
 * with a level icon, a styled info line and a per-type action button. Type 4 takes a preformatted
 * info string and chooses its button from the bean's status. The level icon map is filled once in
 * the constructor and only read afterwards.
 */
package com.ralretec.employer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.FireFeelListBean;
import com.ralretec.employer.bean.LabelListBean;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class FireFeelAdapter extends BaseMultiItemQuickAdapter<FireFeelListBean, BaseViewHolder> {

    /**
     * Maps an ordinary label's level to its badge. Levels 0 and 1 share the level-1 icon, and
     * levels 8, 9 and 10 share the level-8 icon.
     */
    Map<Integer, Integer> level_drable = new HashMap<>();

    public FireFeelAdapter(Context context) {
        // Null data leaves the adapter with an empty list until data is supplied.
        super(null);
        level_drable.put(0, R.mipmap.icon_level1);
        level_drable.put(1, R.mipmap.icon_level1);
        level_drable.put(2, R.mipmap.icon_level2);
        level_drable.put(3, R.mipmap.icon_level3);
        level_drable.put(4, R.mipmap.icon_level4);
        level_drable.put(5, R.mipmap.icon_level5);
        level_drable.put(6, R.mipmap.icon_level6);
        level_drable.put(7, R.mipmap.icon_level7);
        level_drable.put(8, R.mipmap.icon_level8);
        level_drable.put(9, R.mipmap.icon_level8);
        level_drable.put(10, R.mipmap.icon_level8);
        // Types 0 to 3 inflate the same layout, so every view looked up in the non-4 branch exists
        // for all four types.
        addItemType(0, R.layout.item_firefeel_one);
        addItemType(1, R.layout.item_firefeel_one);
        addItemType(2, R.layout.item_firefeel_one);
        addItemType(3, R.layout.item_firefeel_one);
        addItemType(4, R.layout.item_firefeel_order_offline);
    }

    @Override
    protected void convert(BaseViewHolder helper, FireFeelListBean item) {
        setStatu(helper, item);
    }

    public void setStatu(BaseViewHolder helper, FireFeelListBean listBean) {
        // The avatar is decoded at 50x50 and shows the default user image while loading or on
        // error, without a fade.
        Glide.with(mContext).load(listBean.getHead_img())
                .apply(new RequestOptions().placeholder(R.mipmap.img_user).error(R.mipmap.img_user).override(50, 50).dontAnimate())
                .into((CircleImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_xinyongNum, listBean.getCredit_score()+"");
        // Taps on these two views reach the adapter's item-child click listener instead of the row
        // click.
        helper.addOnClickListener(R.id.iv_moveOut,R.id.tv_nameCard);
        if (helper.getItemViewType() != 4) {
            ViewStar viewStar = helper.getView(R.id.mRatingStarView);
            // The star view is display-only here. Types 0 to 3 rate from getRatingFloat, while
            // type 4 uses the credit score instead.
            viewStar.setRating(listBean.getRatingFloat());
            viewStar.setEnabled(false);
            helper.setText(R.id.tv_xinyongNum, listBean.getCredit_score() + "");
            // "女" (female) picks the girl icon and any other value picks the boy icon. getGender()
            // must not be null here.
            helper.setBackgroundRes(R.id.iv_sex, listBean.getGender().equals("女")?R.mipmap.icon_girl:R.mipmap.icon_boy);

            helper.setText(R.id.tv_age, listBean.getAge()+"岁");
            // The label list itself must be non-null. Either label inside it may be null, and is
            // then treated as an empty string.
            LabelListBean labels = listBean.getLabel_list();
            String label_special = labels.getLabel_special()==null?"":labels.getLabel_special().getLabel();
            String label_ordinary = labels.getLabel_ordinary()==null?"":labels.getLabel_ordinary().getLabel();

            // Each label chip is shown only when its text is non-empty. The ordinary label also
            // controls whether its level icon is visible.
            helper.setText(R.id.tv_tab1, TextUtils.isEmpty(label_special) ? "" : label_special)
                    .setText(R.id.tv_tab2, TextUtils.isEmpty(label_ordinary) ? "" : label_ordinary)
                    .setGone(R.id.tv_tab1, !TextUtils.isEmpty(label_special))
                    .setGone(R.id.tv_tab2, !TextUtils.isEmpty(label_ordinary))
                    .setGone(R.id.iv_tab2_normalLevel, !TextUtils.isEmpty(label_ordinary))
            ;
            ImageView ivTab2_normalLevel = helper.getView(R.id.iv_tab2_normalLevel);
            if (!TextUtils.isEmpty(label_ordinary)) {
                int level = labels.getLabel_ordinary().getLevel();
                // Only levels 0 to 10 have an icon; for example, level 9 maps to icon_level8. A
                // level outside that range leaves the image view unchanged.
                if(level>=0&&level<=10)
                    ivTab2_normalLevel.setImageResource(level_drable.get(level));
            }


            String real_name = listBean.getReal_name();
            // Builds one line: the real name in bold dark 14dp text, then the plain "( uid |
            // gender | age )". For example, uid 1024, "女" and age 23 give "Name( 1024 | 女 | 23 )".
            SpanUtils.with(helper.<TextView>getView(R.id.tv_employee_info))
                    .append(real_name)
                    .setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222))
                    .setBold()
                    .setFontSize(14, true)
                    .append("( ")
                    .append(listBean.getUid() + " | ")
                    .append(listBean.getGender() + " | ")
                    .append(listBean.getAge() + "")
                    .append(" )")
                    .create();
            // Resets recycled views to the defaults (tags and button shown, working status hidden)
            // before the per-type cases override them.
            helper.setGone(R.id.vg_tag, true);

            helper.setGone(R.id.iv_moveOut, true);
            helper.setGone(R.id.vg_workingStatus, false);

            switch (helper.getItemViewType()) {
                case 0:
                    // Type 0 is a pool member. It shows today's and tomorrow's availability and a
                    // remove-from-pool button.
                    helper.setGone(R.id.vg_workingStatus, true);
                    helper.setText(R.id.iv_moveOut, "移出库");
                    helper.setText(R.id.tv_totayStatus,listBean.getToday());
                    helper.setText(R.id.tv_toMoryStatus, listBean.getTomorrow());
                    // An idle status ("空闲中") is highlighted in orange, and anything else is grey.
                    // getToday() and getTomorrow() must not be null.
                    if(listBean.getToday().equals("空闲中")){
                        helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.ff8800));
                    }else{
                        helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.text_color_999999));
                    }
                    if(listBean.getTomorrow().equals("空闲中")){
                        helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.ff8800));
                    }else{
                        helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.text_color_999999));
                    }
                    break;
                case 1:
                    // Type 1 rows offer the remove-from-blacklist action instead.
                    helper.setText(R.id.iv_moveOut, "取消拉黑");
                    break;

                case 2:
                case 3:
                    // Types 2 and 3 hide both the action button and the tag group.
                    helper.setGone(R.id.iv_moveOut, false);
                    helper.setGone(R.id.vg_tag, false);
                    break;
                default:
            }
        } else {
            // Type 4 shows a single preformatted string, so no name spans, labels or gender icon
            // are bound.
            helper.setText(R.id.tv_employee_info, listBean.getUser_info());
            ViewStar viewStar = helper.getView(R.id.mRatingStarView);
            viewStar.setRating(listBean.getCredit_score());
            viewStar.setEnabled(false);

            // Status 2 (blacklisted) shows the unblock action, and 1 shows remove-from-pool.
            // Status 0 or any other value hides the button.
            switch (listBean.getStatus()) {
                case 2://黑名单
                    helper.setText(R.id.iv_moveOut, "取消拉黑");
                    helper.setGone(R.id.iv_moveOut, true);
                    break;
                case 1:
                    helper.setText(R.id.iv_moveOut, "移出库");
                    helper.setGone(R.id.iv_moveOut, true);
                    break;
                case 0:
                default:
                    helper.setGone(R.id.iv_moveOut, false);
                    break;
            }
        }
    }
}
