/*
 * Lists people who can be invited to an order, one page of en_invite_list per request, with the
 * order id read from the host CanYaoQingPsonActivity. The STATUS argument picks which list of the
 * reply is shown: 1 uses getPersonnel and any other value uses getMy_boss. showdate sorts rows
 * into two filter maps, one for people matching age, sex and skill and one for people matching
 * some of them, and showShuaiXuan replaces the shown list with either map. Invite choices live in
 * the activity's id_psonBeanMap: the row button adds or removes the person there and redraws the
 * row, and convertData reads the map to choose the button text and style. initViews casts the
 * host, so the fragment must sit in a CanYaoQingPsonActivity.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CanYaoQingPsonBean;
import com.ralretec.employer.bean.LabelListBean;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.activity.CanYaoQingPsonActivity;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CanYaoQingPsonFragment extends BaseYsbListFragment<OrderDetailPresenter, CanYaoQingPsonBean.PersonnelBean> {
    /**
     * Set in initViews; requestDate, the child click handler and convertData read its oid and
     * id_psonBeanMap, so they need initViews to have run.
     */
    CanYaoQingPsonActivity activity;

    public static CanYaoQingPsonFragment getInstance(int status) {
        CanYaoQingPsonFragment fragment = new CanYaoQingPsonFragment();
        Bundle bundle = new Bundle();
        // Read back in initViews as currentIndex.
        bundle.putInt("STATUS", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_canyaoqingpson;
    }

    /**
     * Replaced in initViews by the STATUS argument, or 0 if the argument is missing.
     */
    int currentIndex = 1;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        currentIndex = getArguments().getInt("STATUS", 0);
        activity = (CanYaoQingPsonActivity) getActivity();
        // Loads at once only when the fragment is marked visible to the user; otherwise no request
        // is made here.
        if (getUserVisibleHint()) autoRefresh();
    }

    /**
     * Keyed by person id, so a person added twice is stored once. Both maps are filled in
     * showdate from the whole loaded list, and again in convertData as rows are bound.
     */
    Map<Integer, CanYaoQingPsonBean.PersonnelBean> sx_AllGroup = new HashMap<>();
    Map<Integer, CanYaoQingPsonBean.PersonnelBean> sx_PartGroup = new HashMap<>();
    /**
     * Holds the list last passed to showdate, which is null after a failed request.
     */
    List<CanYaoQingPsonBean.PersonnelBean> allDateGroup = new ArrayList<>();

    /**
     * true shows the all-match map and false the partial map; HashMap values have no fixed order,
     * so the rows may not keep server order.
     */
    public void showShuaiXuan(boolean showAll) {
        List<CanYaoQingPsonBean.PersonnelBean> list;
        if (showAll) {
            list = new ArrayList<>(sx_AllGroup.values());
        } else {
            list = new ArrayList<>(sx_PartGroup.values());
        }
        validPageAndResetData(list, ResourceUtil.getString(R.string.comm_empty_view), "");
    }

    public void showdate(List<CanYaoQingPsonBean.PersonnelBean> list) {
        // Both filter maps are emptied on every load and refilled from the new rows.
        sx_AllGroup.clear();
        sx_PartGroup.clear();
        if (list != null) {
            for (CanYaoQingPsonBean.PersonnelBean item : list) {
                // Example: age 1, sex 1, skill 0 goes to the partial map; all three 0 goes to
                // neither map; all three 1 goes to the all-match map.
                if (item.getAge_status() == 1 && item.getSex_status() == 1 && item.getSkill_status() == 1) {
                    sx_AllGroup.put(item.getId(), item);
                } else if (!(item.getAge_status() == 0 && item.getSex_status() == 0 && item.getSkill_status() == 0)) {
                    sx_PartGroup.put(item.getId(), item);
                }
            }
        }
        allDateGroup = list;
        onEnd("");
        // list is null after a failure, so this must cope with null and show the empty text.
        validPageAndSetData(list, ResourceUtil.getString(R.string.comm_empty_view), "");
    }

    @Override
    public void loadData() {
        super.loadData();
        requestDate();
    }

    public void requestDate() {
        // The order id and list index are sent as strings, with an empty third argument and the
        // base page number.
        getPresenter().en_invite_list(activity.oid + "", currentIndex + "", "", page);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "en_invite_list":
                CanYaoQingPsonBean bean = (CanYaoQingPsonBean) data;
                // currentIndex 1 reads the personnel list; any other value reads the my_boss list.
                List<CanYaoQingPsonBean.PersonnelBean> list = currentIndex == 1 ? bean.getPersonnel() : bean.getMy_boss();
                showdate(list);
                break;
        }
    }

    @Override
    public void onFailure(String tag, int errorCode, String msg) {
        super.onFailure(tag, errorCode, msg);
        // Any failed request clears both filter maps and shows an empty list.
        showdate(null);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // position indexes the adapter's current data, which may be a filtered list from
        // showShuaiXuan.
        CanYaoQingPsonBean.PersonnelBean bean = (CanYaoQingPsonBean.PersonnelBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_nameCard) {
            IntentManager.intentToNameCardActivity(bean.getId() + "");
        } else if (view.getId() == R.id.tv_moveOut) {
            // Toggles the choice: a person already chosen is removed, otherwise added. convertData
            // registers this click only when check_status is not 0.
            if (activity.id_psonBeanMap.containsKey(bean.getId())) {
                activity.removedate(bean.getId());
            } else {
                activity.putDate(bean);
            }
            // Redrawing the row makes convertData read the map again and switch the button between
            // invite and remove.
            notifyAdapter(position);
        }
    }


    @Override
    protected void convertData(BaseViewHolder helper, CanYaoQingPsonBean.PersonnelBean item) {
        super.convertData(helper, item);

        ViewStar rating = (ViewStar) helper.getView(R.id.mRatingStarView);//星星
        rating.setRating(item.getRatingFloat());
        // Disabled so the stars only display the rating.
        rating.setEnabled(false);
        // Loads the avatar at 50 by 50, showing the default user image while loading and on error.
        Glide.with(this).load(item.getHead_img())
                .apply(new RequestOptions().placeholder(R.mipmap.img_user)
                        .error(R.mipmap.img_user)
                        .override(50, 50)
                        .dontAnimate())
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_xinyongNum, item.getCredit_score() + "分");
        // Only gender_text "女" picks the girl icon; any other text picks the boy icon.
        helper.setBackgroundRes(R.id.tv_employee_gender, item.getGender_text().equals("女") ? R.mipmap.icon_girl : R.mipmap.icon_boy)
                .setText(R.id.tv_employee_age, item.getAge() + "岁");

        LabelListBean labelList = item.getLabel_list();
        //设置标签
        String tag1 = labelList.getLabel_special() == null ? "" : labelList.getLabel_special().getLabel();
        String tag2 = labelList.getLabel_ordinary() == null ? "" : labelList.getLabel_ordinary().getLabel();
        // setGone with false hides the view, so an empty tag text hides its label.
        helper.setText(R.id.tv_tab1, TextUtils.isEmpty(tag1) ? "" : tag1)
                .setText(R.id.tv_tab2, TextUtils.isEmpty(tag2) ? "" : tag2)
                .setGone(R.id.tv_tab1, TextUtils.isEmpty(tag1) ? false : true)
                .setGone(R.id.tv_tab2, TextUtils.isEmpty(tag2) ? false : true);
        //姓名
        String name = item.getReal_name();
        // Name is bold at 14 in the given colour, followed by id, gender and age inside
        // parentheses.
        SpanUtils.with((TextView) helper.getView(R.id.tv_employee_info))
                .append(name)
                .setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222))
                .setBold()
                .setFontSize(14, true)
                .append("( ")
                .append(item.getId() + " | ")
                .append(item.getGender_text() + " | ")
                .append(item.getAge() + "")
                .append(" )")
                .create();

        TextView tv_moveOut = helper.getView(R.id.tv_moveOut);
        TextView tv_showAddStatus = helper.getView(R.id.tv_showAddStatus);

        //条件符合性
        String okStr = "条件符合";
        String backStr = "年龄不符  ";
        StringBuilder siteStr = new StringBuilder();
        int age_status = item.getAge_status();
        int sex_status = item.getSex_status();
        // Only age and sex count here: age 0 with sex 1 gives "年龄不符  ", both 0 gives both phrases,
        // both 1 gives okStr.
        siteStr.append(age_status == 1 && sex_status == 1 ? okStr : (age_status == 0 ? backStr : "") + (sex_status == 0 ? "性别不符  " : ""));
        helper.setText(R.id.tv_instro, "订单年龄/性别条件：" + siteStr);

        // The boss tag shows only in list 1 and only when boss_status is 1.
        helper.setVisible(R.id.tv_settag, currentIndex == 1 && item.getBoss_status() == 1);
        helper.setText(R.id.tv_settag, "设你为老板");

        // Rows reuse views, so the button is reset to enabled and gray with the added mark hidden
        // before a branch styles it.
        tv_moveOut.setEnabled(true);
        tv_showAddStatus.setVisibility(View.GONE);
        helper.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_gray_round_100_rectangle);
        helper.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.text_color_999999));
        // check_status 0 leaves the button disabled with no click listener; a chosen person gets
        // the blue remove style; everyone else gets the orange invite style.
        if (item.getCheck_status() == 0) {
            tv_moveOut.setEnabled(false);
            tv_moveOut.setText("不可邀请");
        } else if (activity.id_psonBeanMap.containsKey(item.getId())) {
            tv_moveOut.setText("移出");
            helper.addOnClickListener(R.id.tv_moveOut);
            tv_showAddStatus.setVisibility(View.VISIBLE);

            helper.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_blue_round_100_rectangle);
            helper.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.white));
        } else {
            tv_moveOut.setText("+邀请");
            helper.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_ff880_r);
            helper.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.white));
            helper.addOnClickListener(R.id.tv_moveOut);
        }
        // Values other than 0 and 1 set nothing, so the view keeps whatever it last showed; the
        // same holds for tomorrow below.
        if (item.getToday_status() == 0) {
            helper.setText(R.id.tv_totayStatus, "空闲中");
            helper.setBackgroundRes(R.id.tv_totayStatus, R.drawable.green_11e195_100);
            helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.white));
        } else if (item.getToday_status() == 1) {
            helper.setText(R.id.tv_totayStatus, "已接单");
            helper.setBackgroundRes(R.id.tv_totayStatus, R.drawable.orgin_ff8800_100);
            helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.white));
        }
        if (item.getTomorrow_status() == 0) {
            helper.setText(R.id.tv_toMoryStatus, "空闲中");
            helper.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.green_11e195_100);
            helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.white));
        } else if (item.getTomorrow_status() == 1) {
            helper.setText(R.id.tv_toMoryStatus, "已接单");
            helper.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.orgin_ff8800_100);
            helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.white));
        }


        int icon;
        int bgColorRes;
        int textColor;
        String statusStr;
        // Example for the partial branch: age 1, skill 0, sex 1 gives "年龄匹配,职位不符,性别匹配".
        if (item.getAge_status() == 1 && item.getSex_status() == 1 && item.getSkill_status() == 1) {//都要符合才是符合
            icon = R.mipmap.icon_green_status;
            bgColorRes = R.color.color_EBFFF7;
            textColor = R.color.color_11e195;
            statusStr = "全部条件匹配";
            // Binding also adds the person to a filter map, and never removes them from the other
            // map.
            sx_AllGroup.put(item.getId(), item);
        } else if (item.getAge_status() == 0 && item.getSex_status() == 0 && item.getSkill_status() == 0) {
            icon = R.mipmap.icon_red_status;
            bgColorRes = R.color.common_color_FFEDEB;
            textColor = R.color.common_color_ff5e4f;
            statusStr = "全部条件不匹配";
        } else {
            icon = R.mipmap.icon_organ_status;
            bgColorRes = R.color.common_color_ffe9cb;
            textColor = R.color.ff8800;
            int statu1 = item.getAge_status();
            int statu2 = item.getSkill_status();
            int statu3 = item.getSex_status();
            StringBuffer sb = new StringBuffer();
            if (statu1 == 0) {
                sb.append("年龄不符,");
            } else {
                sb.append("年龄匹配,");
            }
            if (statu2 == 0) {
                sb.append("职位不符,");
            } else {
                sb.append("职位匹配,");
            }
            if (statu3 == 0) {
                sb.append("性别不符");
            } else {
                sb.append("性别匹配");
            }
            statusStr = sb.toString();
            sx_PartGroup.put(item.getId(), item);
        }
        helper.setBackgroundColor(R.id.vg_status, ResourceUtil.getColor(bgColorRes));
        helper.setImageResource(R.id.iv_state, icon);
        helper.setText(R.id.tv_status, statusStr);
        helper.setTextColor(R.id.tv_status, ResourceUtil.getColor(textColor));
        // The name card click is registered for every row, whatever its invite state.
        helper.addOnClickListener(R.id.tv_nameCard);
    }
}
