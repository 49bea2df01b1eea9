/*
 * Shows one user's resume: avatar, name, gender and birthday, the first active work area, a credit
 * score badge, a self description, skills in a four-column grid, and a list that switches between
 * interview records and service experience. initView reads user_resume_id from the intent and asks
 * the presenter for data, and onSuccess with tag get_userinfo passes it to refreshUI. The selected
 * tab is kept in index, so selectTab can run before the data arrives, and refreshUI reapplies it
 * once the bean is set.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.ExperienceBean;
import com.ralretec.employer.bean.UserResumeBean;
import com.ralretec.employer.presenter.InterviewsPresenter;
import com.ralretec.employer.ui.adapter.ExperienceAdapter;
import com.ralretec.employer.ui.adapter.SkillAdapter;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.glide.GlideManager;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.ScrollGridLayoutManager;
import com.ralretec.employer.widget.ScrollLinearLayoutManager;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 *    Desc:   用户个人简历
 * */
@Route(path = "/app/UserResume")
public class UserResumeActivity extends BaseYsbActivity<InterviewsPresenter> {
    @BindView(R.id.top_bar)
    TitleBar top_bar;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    /**
     * Bound to tv_tag; shows the credit score as text over a background chosen by score band.
     */
    @BindView(R.id.tv_tag)
    TextView tv_xinyong_bg;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.recycler_leve)
    RecyclerView recycler_leve;
    @BindView(R.id.tv_item_1)
    TextView tv_item_1;
    @BindView(R.id.v_item_1)
    View v_item_1;
    @BindView(R.id.tv_item_2)
    TextView tv_item_2;
    @BindView(R.id.v_item_2)
    View v_item_2;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Reused for every load: refreshUI clears and refills it before handing it to skillAdapter.
     */
    private List<UserResumeBean.Skill> list_skill = new ArrayList<>();
    /**
     * Starts empty for ExperienceAdapter; selectTab later replaces the adapter data with the
     * bean's own lists.
     */
    private List<ExperienceBean> list = new ArrayList<>();
    private int id, index = 0;//0:面试记录 1：服务经历

    private ExperienceAdapter adapter;
    private SkillAdapter skillAdapter;
    private UserResumeBean bean;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_resume;
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    private void refreshUI(UserResumeBean bean) {
        // The bean is stored before selectTab is called, so the current tab's list can be filled
        // from it.
        this.bean = bean;
        selectTab(index);
        GlideManager.showImage(this, bean.getHead_img(), iv_head);
        tv_name.setText(bean.getReal_name());
        tv_info.setText(bean.getGender() + " " + bean.getBirthday());
        List<UserResumeBean.ActiveAddressBean> list_active_addr = bean.getActive_address();//活跃工作区域
        // Only the first active area is shown, as city-district-township; with an empty list,
        // tv_addr keeps its layout text.
        if (list_active_addr.size() > 0) {
            UserResumeBean.ActiveAddressBean addressBean = list_active_addr.get(0);
            tv_addr.setText("活跃工作区域:" + addressBean.getCity() + "-" + addressBean.getDistrict() + "-" + addressBean.getTownship());
        }
        // Score bands choose the badge: 0 or below gives icon_xy6, up to 20 gives xy5, up to 40
        // xy4, up to 60 xy3, up to 80 xy2, and above 80 xy1. For example, 55 falls in the 40–60
        // band and gets icon_xy3, and it prints as 55.0 because score is a double.
        double score = bean.getCredit_score();
        tv_xinyong_bg.setText(score + "");
        if (score <= 0)
            tv_xinyong_bg.setBackgroundResource(R.mipmap.icon_xy6);
        else if (score <= 20)
            tv_xinyong_bg.setBackgroundResource(R.mipmap.icon_xy5);
        else if (score > 20 && score <= 40)
            tv_xinyong_bg.setBackgroundResource(R.mipmap.icon_xy4);
        else if (score > 40 && score <= 60)
            tv_xinyong_bg.setBackgroundResource(R.mipmap.icon_xy3);
        else if (score > 60 && score <= 80)
            tv_xinyong_bg.setBackgroundResource(R.mipmap.icon_xy2);
        else if (score > 80)
            tv_xinyong_bg.setBackgroundResource(R.mipmap.icon_xy1);

        tv_introduce.setText(bean.getSelf_desc());

        // Clears the list before refilling it, so a repeated load does not add the skills twice.
        list_skill.clear();
        list_skill.addAll(bean.getSkill());
        skillAdapter.setNewData(list_skill);
    }

    @OnClick({R.id.rl_item_1, R.id.rl_item_2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item_1:
                selectTab(0);
                break;
            case R.id.rl_item_2:
                selectTab(1);
                break;
        }
    }

    /**
     * Highlights the chosen tab's label and shows its underline. Index 1 loads experience and any
     * other value loads interviews, but the adapter changes only once bean exists.
     */
    private void selectTab(int index) {
        this.index = index;
        tv_item_1.setSelected(index == 0);
        v_item_1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        tv_item_2.setSelected(index == 1);
        v_item_2.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        if (bean != null)
            adapter.setNewData(index == 1 ? bean.getExperience() : bean.getInterviews());
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_content) {
        setTitleBarVisible(false);
        initStatusBar();
        // A missing user_resume_id gives id 0, and that 0 is still sent to the presenter.
        id = getIntent().getIntExtra("user_resume_id", 0);
        getPresenter().get_userinfo(id);
        top_bar.setOnBackButtonClickListener(this);
        // Nested scrolling is turned off for both lists, and each is marked as fixed size.
        recycler.setLayoutManager(new ScrollLinearLayoutManager(context));
        adapter = new ExperienceAdapter(list);
        recycler.setAdapter(adapter);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        // Skills are laid out four per row.
        recycler_leve.setLayoutManager(new ScrollGridLayoutManager(context, 4));
        skillAdapter = new SkillAdapter();
        recycler_leve.setAdapter(skillAdapter);
        recycler_leve.setHasFixedSize(true);
        recycler_leve.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBackButtonClick() {
        super.onBackButtonClick();
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_1e8dff)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.3f)
                .init();
    }

    /**
     * Every failed request is reported to the user as a toast with the server message.
     */
    @Override
    public void onFailure(String tag, int code, String msg) {
        super.onFailure(tag, code, msg);
        ToastUtil.show(msg);
    }

    /**
     * Only the get_userinfo tag is handled here; its data must be a UserResumeBean, or the cast
     * throws.
     */
    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "get_userinfo":
                refreshUI((UserResumeBean) data);
                break;
        }

    }
}
