/*
 * Lists a person's skills by label name, each with a level icon chosen from eleven images covering
 * levels 0 through 10.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.UserResumeBean;

public class SkillAdapter extends BaseMultiItemQuickAdapter<UserResumeBean.Skill, BaseViewHolder> {


    public SkillAdapter() {
        super(null);
        addItemType(0, R.layout.item_list_skill);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserResumeBean.Skill item) {

        // Each level from 0 to 10 maps to the image with the same number.
        int leve=item.getLevel();

        // A level outside 0 to 10 matches no branch and sets no image, so a recycled view keeps
        // the icon it showed for its previous item.
        if(leve==0){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_0);
        }else if(leve==1){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_1);

        }else if(leve==2){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_2);

        }else if(leve==3){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_3);

        }else if(leve==4){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_4);

        }else if(leve==5){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_5);

        }else if(leve==6){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_6);

        }else if(leve==7){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_7);

        }else if(leve==8){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_8);

        }else if(leve==9){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_9);

        }else if(leve==10){
            helper.setImageResource(R.id.img_leve,R.mipmap.icon_leve_10);

        }
        // The name is set after the icon on every bind, whatever the level.
        helper.setText(R.id.tv_name,item.getLabel_name());
    }
}
