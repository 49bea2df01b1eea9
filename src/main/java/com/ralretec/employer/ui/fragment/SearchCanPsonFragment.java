/*
 * Searches for people who can be invited to an order, inside the invite screen of
 * CanYaoQingPsonActivity, and shows each result as a card with match status, availability and an
 * invite button. A search starts from the keyboard action or from loadData. Both call the
 * presenter's en_invite_list with the order id, the list selector currentIndex, the typed text and
 * a page. onSuccess then takes either the personnel or the my_boss list from the reply, and
 * onFailure shows an empty list. The invite button reads and writes the host activity's
 * id_psonBeanMap, so the card state and the host's selection share one map.
 */
package com.ralretec.employer.ui.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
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
import com.ralretec.employer.widget.CircleImageView;

import java.util.ArrayList;

public class SearchCanPsonFragment extends BaseYsbListFragment<OrderDetailPresenter, CanYaoQingPsonBean.PersonnelBean> {
    /**
     * List selector: 1 shows getPersonnel results and allows the boss tag; any other value shows
     * getMy_boss results.
     */
    int currentIndex = 1;
    int oid;

    /**
     * Sets the list selector and the order id sent with each en_invite_list request; oid stays 0
     * until this is called.
     */
    public void setCurrentIndex(int currentIndex, int oid) {
        this.currentIndex = currentIndex;
        this.oid = oid;
    }

    public static SearchCanPsonFragment getInstance() {
        return new SearchCanPsonFragment();
    }

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;

    /**
     * Resets the screen: the list is replaced by an empty one with the "no data found" message and
     * the keyboard is hidden. The visible hint is false while the text is cleared and the list
     * reset, and both request paths here check that hint before calling the presenter.
     */
    public void clearDate() {
        setUserVisibleHint(false);
        et_search.setText("");
        validPageAndResetData(new ArrayList(), "没有搜索到数据", "");
        setUserVisibleHint(true);
        KeyboardUtils.hideSoftInput(et_search);
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_searchcanpson;
    }

    @Override
    public void initViews(View parent) {
        super.initViews(parent);
        // Each search result comes from a single request, so pull-to-refresh and load-more are
        // turned off.
        enableLoadMore(false);
        enableRefresh(false);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be CanYaoQingPsonActivity; any other host makes this cast throw
                // ClassCastException.
                CanYaoQingPsonActivity activity = (CanYaoQingPsonActivity) getActivity();
                // Hides the fragment instead of removing it, so its views and the oid and
                // currentIndex values stay for the next search; commitAllowingStateLoss lets the
                // hide go through even after state is saved.
                activity.getSupportFragmentManager().beginTransaction().hide(SearchCanPsonFragment.this).commitAllowingStateLoss();
                // Reloads the host's current list so invites toggled during the search show up
                // there.
                activity.currentFragment.autoRefresh();
                clearDate();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_UNSPECIFIED starts a search, and it always asks for page 1;
                // other editor actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    KeyboardUtils.hideSoftInput(et_search);
                    if (getUserVisibleHint())
                        getPresenter().en_invite_list(oid + "", currentIndex + "", et_search.getText().toString(), 1);
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });
        // Caches the host; onItemChildClick and convertData read its id_psonBeanMap, so they
        // depend on initViews having run first.
        activity=(CanYaoQingPsonActivity) getActivity();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        CanYaoQingPsonBean.PersonnelBean item = (CanYaoQingPsonBean.PersonnelBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_nameCard) {
            IntentManager.intentToNameCardActivity("" + item.getId());
        }
//邀请人保存
        else if (view.getId() == R.id.tv_moveOut) {
            // Toggles the person in the host map, keyed by person id: a present id is removed
            // through removedate, otherwise the bean is added through putDate. notifyAdapter then
            // redraws this row so convertData switches its button between 移出 and +邀请.
            if (activity.id_psonBeanMap.containsKey(item.getId())) {
                activity.removedate(item.getId());
            } else {
                activity.putDate(item);
            }
            notifyAdapter(position);
        }
    }

    CanYaoQingPsonActivity activity;
    @Override
    public void loadData() {
        super.loadData();
        // Uses the page kept by the base list, and skips the request while the visible hint is
        // false.
        if (getUserVisibleHint())
            getPresenter().en_invite_list(oid + "", currentIndex + "", et_search.getText().toString(), page);
    }

    @Override
    public void onFailure(String successMsg, int code, String errorMsg) {
        super.onFailure(successMsg, code, errorMsg);
        // Any failure resets the list with null data and the "no data found" message.
        validPageAndResetData(null, "没有搜索到数据", "");

    }

    @Override
    public void onSuccess(String successMsg, Object data) {
        super.onSuccess(successMsg, data);
        CanYaoQingPsonBean bean = (CanYaoQingPsonBean) data;
        // currentIndex 1 shows the reply's personnel list; any other value shows its my_boss list.
        // Both are rendered as PersonnelBean rows.
        validPageAndResetData(currentIndex == 1 ? bean.getPersonnel() : bean.getMy_boss(), "没有搜索到数据", "");

    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_canyaoqingpson;
    }

    @Override
    protected void convertData(BaseViewHolder viewHolder, CanYaoQingPsonBean.PersonnelBean item) {
        super.convertData(viewHolder, item);
        ViewStar mRatingStarView = (ViewStar) viewHolder.getView(R.id.mRatingStarView);
        mRatingStarView.setRating(item.getRatingFloat());
        // The star view only displays the rating; disabling it keeps taps from changing it.
        mRatingStarView.setEnabled(false);
        Glide.with(this).load(item.getHead_img())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_user)
                        .error(R.mipmap.img_user)
                        .override(50, 50)
                        .dontAnimate() //去掉显示动画
                )
                .into((CircleImageView) viewHolder.getView(R.id.iv_head));
        //信用积
        float credit_score = item.getCredit_score();
        // The credit score is a float, so for example 80 is shown as "80.0".
        viewHolder.setText(R.id.tv_xinyongNum, "" + credit_score);
        // Only gender_text equal to 女 gets the girl icon, and any other text gets the boy icon;
        // the age gets a 岁 suffix, for example 25 becomes "25岁".
        viewHolder.setBackgroundRes(R.id.tv_employee_gender, item.getGender_text().equals("女") ? R.mipmap.icon_girl : R.mipmap.icon_boy)
                .setText(R.id.tv_employee_age, item.getAge() + "岁");
        LabelListBean label_list = item.getLabel_list();
        // A missing special or ordinary label becomes an empty string, and BaseViewHolder.setGone
        // then shows each tag view only when its text is non-empty.
        String special = label_list.getLabel_special() == null ? "" : label_list.getLabel_special().getLabel();
        viewHolder.setText(R.id.tv_tab1, TextUtils.isEmpty(special) ? "" : special);
        String ordinary = label_list.getLabel_ordinary() == null ? "" : label_list.getLabel_ordinary().getLabel();
        viewHolder.setText(R.id.tv_tab2, TextUtils.isEmpty(ordinary) ? "" : ordinary)
                .setGone(R.id.tv_tab1, !TextUtils.isEmpty(special))
                .setGone(R.id.tv_tab2, !TextUtils.isEmpty(ordinary));
        String name = item.getReal_name();
        // Builds "name( id | gender | age )", with only the name bold, colored and 14sp, for
        // example "name( 1024 | 男 | 30 )".
        SpanUtils.with((TextView) viewHolder.getView(R.id.tv_employee_info))
                .append(name).setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222)).setBold().setFontSize(14, true)
                .append("( ").append(item.getId() + " | ").append(item.getGender_text() + " | ").append(item.getAge() + "").append(" )")
                .create();
        TextView tv_moveOut = viewHolder.getView(R.id.tv_moveOut);
        TextView tv_showAddStatus = viewHolder.getView(R.id.tv_showAddStatus);
        int age_status = item.getAge_status();
        int sex_status = item.getSex_status();
        String age = "";
        // The condition line names only the failed checks: age_status 0 with sex_status 1 gives
        // "订单年龄/性别条件：年龄不符  ", and both at 1 gives 条件符合.
        if (age_status == 0)
            age = "年龄不符  ";
        String sex = "";
        if (sex_status == 0) sex = "性别不符  ";
        viewHolder.setText(R.id.tv_instro, "订单年龄/性别条件：" + ((age_status == 1 && sex_status == 1) ? "条件符合" : (age + sex)));
        // The 设你为老板 tag appears only on list-1 rows whose boss_status is 1.
        viewHolder.setVisible(R.id.tv_settag, currentIndex == 1 && item.getBoss_status() == 1);
        viewHolder.setText(R.id.tv_settag, "设你为老板");
        // Resets the button to enabled and gray and hides the added marker before applying this
        // row's state, since recycled views would otherwise keep the previous row's look.
        tv_moveOut.setEnabled(true);
        tv_showAddStatus.setVisibility(View.GONE);
        viewHolder.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_gray_round_100_rectangle);
        viewHolder.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.text_color_999999));
        // Three button states. check_status 0 gives a disabled 不可邀请 with no click registered. A
        // person already in the host map gets a blue 移出 plus the added marker. Everyone else gets
        // an orange +邀请. Only the last two register a child click, so onItemChildClick never fires
        // for a 不可邀请 row.
        if (item.getCheck_status() == 0) {
            tv_moveOut.setEnabled(false);
            tv_moveOut.setText("不可邀请");
        } else if (activity.id_psonBeanMap.containsKey(item.getId())) {
            tv_moveOut.setText("移出");
            viewHolder.addOnClickListener(R.id.tv_moveOut);
            tv_showAddStatus.setVisibility(View.VISIBLE);
            viewHolder.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_blue_round_100_rectangle);
            viewHolder.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.white));
        } else {
            tv_moveOut.setText("+邀请");
            viewHolder.addOnClickListener(R.id.tv_moveOut);
            viewHolder.setBackgroundRes(R.id.tv_moveOut, R.drawable.shape_ff880_r);
            viewHolder.setTextColor(R.id.tv_moveOut, getResources().getColor(R.color.white));

        }
        // Only status 0 (空闲中) and status 1 (已接单) are styled for today and tomorrow; other values
        // set nothing here.
        if (item.getToday_status() == 0) {
            viewHolder.setText(R.id.tv_totayStatus, "空闲中");
            viewHolder.setBackgroundRes(R.id.tv_totayStatus, R.drawable.green_11e195_100);
            viewHolder.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.white));
        } else if (item.getToday_status() == 1) {
            viewHolder.setText(R.id.tv_totayStatus, "已接单");
            viewHolder.setBackgroundRes(R.id.tv_totayStatus, R.drawable.orgin_ff8800_100);
            viewHolder.setTextColor(R.id.tv_totayStatus, ResourceUtil.getColor(R.color.white));
        }

        if (item.getTomorrow_status() == 0) {
            viewHolder.setText(R.id.tv_toMoryStatus, "空闲中");
            viewHolder.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.green_11e195_100);
            viewHolder.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.white));
        } else if (item.getTomorrow_status() == 1) {
            viewHolder.setText(R.id.tv_toMoryStatus, "已接单");
            viewHolder.setBackgroundRes(R.id.tv_toMoryStatus, R.drawable.orgin_ff8800_100);
            viewHolder.setTextColor(R.id.tv_toMoryStatus, ResourceUtil.getColor(R.color.white));
        }
        int bgColor;
        int colorRes;
        int icId;
        String status;
        // Banner: age, sex and skill all at 1 gives green; all at 0 gives red; any mix gives
        // orange with one word per check. For example, age 0, skill 1 and sex 1 gives
        // "年龄不符,职位匹配,性别匹配". A value other than 0 or 1 reads as 匹配 in that text but rules out both
        // the green and the red case.
        if (item.getAge_status() == 1 && item.getSex_status() == 1 && item.getSkill_status() == 1) {
            icId = R.mipmap.icon_green_status;
            bgColor = R.color.color_EBFFF7;
            colorRes = R.color.color_11e195;
            status = "全部条件匹配";
        } else if (item.getAge_status() == 0 && item.getSex_status() == 0 && item.getSkill_status() == 0) {
            icId = R.mipmap.icon_red_status;
            bgColor = R.color.common_color_FFEDEB;
            colorRes = R.color.common_color_ff5e4f;
            status = "全部条件不匹配";
        } else {
            StringBuffer statusString = new StringBuffer();

            if (item.getAge_status() == 0)
                statusString.append("年龄不符,");
            else
                statusString.append("年龄匹配,");
            if (item.getSkill_status() == 0)
                statusString.append("职位不符,");
            else
                statusString.append("职位匹配,");

            if (item.getSex_status() == 0)
                statusString.append("性别不符");
            else
                statusString.append("性别匹配");

            status = statusString.toString();
            icId = R.mipmap.icon_organ_status;
            bgColor = R.color.common_color_ffe9cb;
            colorRes = R.color.ff8800;
        }
        viewHolder.setBackgroundColor(R.id.vg_status, ResourceUtil.getColor(bgColor));
        viewHolder.setImageResource(R.id.iv_state, icId);
        viewHolder.setText(R.id.tv_status, status);
        viewHolder.setTextColor(R.id.tv_status, ResourceUtil.getColor(colorRes));
//查看名片
        viewHolder.addOnClickListener(R.id.tv_nameCard);
    }

}
