/*
 * Lists the people in an invitation group with their rating, credit score, labels, availability
 * today and tomorrow, and the state of their invitation. The group id comes from the launching
 * intent, and records are loaded page by page through the presenter's invite_list_log. The base
 * list class handles paging and the empty view through validPageAndSetData. convertData fills each
 * row, and tapping a row's name card opens that employee's card page.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.GroupPsonBean;
import com.ralretec.employer.bean.LabelListBean;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.view.ViewStar;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.widget.CircleImageView;

import java.util.List;

@Route(path = "/app/YAOQINGFANKUI_DEFAIL")
public class FanKuiDefailDefailActivity extends BaseYsbListActivity<OrderDetailPresenter, GroupPsonBean> {


    /**
     * Group whose invitation records are listed; it is 0 when the intent carries no "groupId"
     * extra.
     */
    int groupId;

    @Override
    protected String initTitleContent() {
        return "反馈详情";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout base_fragment_layout_elastic) {
        super.initView(savedInstanceState, base_fragment_layout_elastic);
        groupId = getIntent().getIntExtra("groupId", 0);
        // The id is read before the first refresh is triggered, so any load already uses the
        // intent's group.
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Requests the current page of records for this group; page is kept by the base list
        // class.
        getPresenter().invite_list_log(groupId, page);
    }

    @Override
    public void onSuccess(String method, Object object) {
        super.onSuccess(method, object);
        String errorMessage = ResourceUtil.getString(R.string.comm_empty_view);

        switch (method) {
            case "invite_list_log":
                // A null result is shown as the empty-content message rather than passed on as a
                // page.
                if (object == null) {
                    showNotContentError(errorMessage, "");
                    return;
                }
                List<GroupPsonBean> groupPsonBeanList = (List<GroupPsonBean>) object;
                validPageAndSetData(groupPsonBeanList, errorMessage, "");
                break;

        }

    }

    @Override
    public void onFailure(String method, int code, String msg) {
        super.onFailure(method, code, msg);
        String errorMessage = ResourceUtil.getString(R.string.comm_empty_view);
        // Any failure, whatever the method, goes through the same path as a page with no data,
        // with the shared empty message.
        validPageAndSetData(null, errorMessage, "");
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_fankuidefail;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // convertData registers only the name-card button as a child click, and the row's employee
        // id is passed on as a string.
        IntentManager.intentToNameCardActivity(((GroupPsonBean) adapter.getData().get(position)).getEmployee_id() + "");
    }

    @Override
    protected void convertData(BaseViewHolder helper, GroupPsonBean item) {
        super.convertData(helper, item);
        ViewStar mRatingStarView = helper.getView(R.id.mRatingStarView);
        mRatingStarView.setRating(item.getRatingFloat());
        // Disabled, as the row only displays the rating.
        mRatingStarView.setEnabled(false);
        //名片点击
        helper.addOnClickListener(R.id.tv_nameCard);
        // The avatar is loaded at 50x50 with the default user image as both placeholder and error
        // image, and with no fade-in.
        Glide.with(this)
                .load(item.getHead_img())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_user)
                        .error(R.mipmap.img_user)
                        .override(50, 50)
                        .dontAnimate())
                .into((CircleImageView) helper.getView(R.id.iv_head));
        // The credit score gets a "分" suffix, and the remark view is shown only when the remark is
        // non-empty.
        helper.setText(R.id.tv_xinyongNum, item.getCredit_score() + "分")
                .setText(R.id.tv_pingjia, item.getRemark())
                .setGone(R.id.tv_pingjia, !TextUtils.isEmpty(item.getRemark()));

        // Gender text "女" picks the girl icon; any other value picks the boy icon.
        helper.setBackgroundRes(R.id.tv_employee_gender, item.getGender_text().equals("女") ? R.mipmap.icon_girl : R.mipmap.icon_boy)
                .setText(R.id.tv_employee_age, item.getAge() + "岁");

        // 处理标签
        {
            LabelListBean labelListBean = item.getLabel_list();
            // A missing special or ordinary label becomes an empty string, which hides that tag
            // view.
            String tagName = labelListBean.getLabel_special() == null ? "" : labelListBean.getLabel_special().getLabel();
            String label_ordinary = labelListBean.getLabel_ordinary() == null ? "" : labelListBean.getLabel_ordinary().getLabel();
            helper.setText(R.id.tv_tab1, TextUtils.isEmpty(tagName) ? "" : tagName)
                    .setText(R.id.tv_tab2, TextUtils.isEmpty(label_ordinary) ? "" : label_ordinary)
                    .setGone(R.id.tv_tab1, !TextUtils.isEmpty(tagName))
                    .setGone(R.id.tv_tab2, !TextUtils.isEmpty(label_ordinary));
        }

        {

            String real_name = item.getReal_name();
            // Builds the info line as the bold 14dp name followed by "( id | gender | age )", so
            // name N, id 12, gender 男 and age 30 give "N( 12 | 男 | 30 )".
            SpanUtils.with((TextView) helper.getView(R.id.tv_employee_info))
                    .append(real_name)
                    .setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222))
                    .setBold()
                    .setFontSize(14, true)
                    .append("( ")
                    .append(item.getEmployee_id() + " | ")
                    .append(item.getGender_text() + " | ")
                    .append(item.getAge() + "")
                    .append(" )")
                    .create();
            // Text colours are first reset to the dark colour because rows are recycled and a row
            // shown earlier may have left them grey.
            helper.setTextColor(R.id.tv_employee_info, ResourceUtil.getColor(R.color.text_color_222222));

            helper.setTextColor(R.id.btn_unUsed, ResourceUtil.getColor(R.color.text_color_222222));
            helper.setTextColor(R.id.btn_unUsed1, ResourceUtil.getColor(R.color.text_color_222222));

            // Status 0 and 1 get the free or taken style; any other value keeps the text and
            // background the recycled view last had.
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

            // 邀约状态 0 待处理，1：已接受；2：拒绝 3.已过期

            int stauass = item.getStatus();
            // Refused and expired invitations grey out the info line, both status labels and the
            // two buttons' text, and swap the status backgrounds for a grey border; pending and
            // accepted rows keep the colours set above.
            if (stauass == 0) {
                helper.setBackgroundRes(R.id.iv_state, R.mipmap.icon_wait);
            } else if (stauass == 1) {
                helper.setBackgroundRes(R.id.iv_state, R.mipmap.icon_jieshou);
            } else if (stauass == 2) {
                helper.setBackgroundRes(R.id.iv_state, R.mipmap.icon_refuse);
                helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.tv_employee_info, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.btn_unUsed, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.btn_unUsed1, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.shape_gray_bbbbbb_round_3_border);
                helper.setBackgroundRes(R.id.tv_totayStatus, R.drawable.shape_gray_bbbbbb_round_3_border);
            } else {
                // Any status outside 0 to 2 is shown as expired.
                helper.setBackgroundRes(R.id.iv_state, R.mipmap.icon_guoqi);
                helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.text_color_999999));

                helper.setTextColor(R.id.tv_employee_info, ResourceUtil.getColor(R.color.text_color_999999));

                helper.setTextColor(R.id.btn_unUsed, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.btn_unUsed1, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.text_color_999999));
                helper.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.shape_gray_bbbbbb_round_3_border);
                helper.setBackgroundRes(R.id.tv_totayStatus, R.drawable.shape_gray_bbbbbb_round_3_border);
            }
        }
    }
}
