/*
 * Binds interview candidates into rows that can be checked one by one or all at once. Each row
 * shows a check mark driven by the bean's is_select flag, an avatar loaded through Glide, a name
 * and an info line. updataItem and updataAll change that flag on the data beans and then refresh
 * only the affected rows.
 */
package com.ralretec.employer.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.InterviewsItemBean;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CircleImageView;

import java.util.List;

public class BatchAdmissionAdapter extends BaseMultiItemQuickAdapter<InterviewsItemBean, BaseViewHolder> {

    private Context context;

    public BatchAdmissionAdapter(Context context) {
        super(null);
        this.context = context;
        // Type 3 is the only layout registered, so every item given to this adapter must report
        // item type 3.
        addItemType(3, R.layout.item_batch_admission);
    }


    @Override
    protected void convert(BaseViewHolder helper, InterviewsItemBean item) {
        ((ImageView) helper.getView(R.id.img_check)).setSelected(item.isIs_select());
        // user_info must be non-null, because avatar, name and info are all read from it.
        InterviewsItemBean.UserBean user_info = item.getUser_info();
        CircleImageView user_head = (CircleImageView) helper.getView(R.id.iv_head);
        GlideManager.showImage(context, user_info.getHead_img(), user_head);
        helper.setText(R.id.tv_wang_join, item.getIs_wang_join());
        helper.setText(R.id.tv_employee_name, user_info.getReal_name());
        // For id 12, gender "F" and birthday "2000-01-01" the line reads "(12 | F | 2000-01-01)".
        String info = "(" + user_info.getId() + " | " + user_info.getGender() + " | " + user_info.getBirthday() + ")";
        helper.setText(R.id.tv_info, info);

    }
    public void updataItem(int index) {
        InterviewsItemBean bean = getData().get(index);
        // Flips the stored flag so that the next bind of this row shows the new check state.
        bean.setIs_select(!bean.isIs_select());
        // Passing the bean as a payload refreshes just this row instead of the whole list.
        notifyItemChanged(index, bean);
    }

    public void updataAll(boolean isSelect) {
        List<InterviewsItemBean> interviewsItemBeanList = getData();
        for (int i = 0; i < interviewsItemBeanList.size(); i++) {
            InterviewsItemBean bean = interviewsItemBeanList.get(i);
            // Every row is set to the same state, not toggled, so this can serve as both
            // select-all and clear-all.
            bean.setIs_select(isSelect);
            notifyItemChanged(i, bean);
        }
    }
}
