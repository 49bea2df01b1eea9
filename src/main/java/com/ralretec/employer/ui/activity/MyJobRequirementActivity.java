/*
 * Runs a four-step job-posting form in which each step is a fragment in one container. All four
 * fragments are added up front and then only shown or hidden, so what the user typed survives
 * moving between steps. initView reads the order config and job type from the intent, picks the
 * temporary or long-term EmployeeConfig, and hands the address and config to the fragments before
 * they are attached. Fragments call nextFragment and backFragment with themselves, which update
 * the "n/4" header and switch the visible step. Next on the last step collects the values from the
 * later three fragments into a parameter map for the presenter, and onSuccess opens the order info
 * screen.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.EmployeeConfig;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.MyJobRequirementPresenter;
import com.ralretec.employer.ui.fragment.MyJobRequirementFirstFragment;
import com.ralretec.employer.ui.fragment.MyJobRequirementFourthFragment;
import com.ralretec.employer.ui.fragment.MyJobRequirementSecondFragment;
import com.ralretec.employer.ui.fragment.MyJobRequirementThirdFragment;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/my_job_requirement")
public class MyJobRequirementActivity extends BaseYsbActivity<MyJobRequirementPresenter> implements TitleBar.OnCloseButtonClickListener {

    /**
     * The four step fragments are created once in initFragment and are only shown or hidden
     * afterwards.
     */
    private MyJobRequirementFirstFragment first;
    private MyJobRequirementSecondFragment second;
    private MyJobRequirementThirdFragment third;
    private MyJobRequirementFourthFragment fourth;
    /**
     * This is the step that back navigation starts from. It begins as first and is changed only by
     * showFragment.
     */
    private Fragment currentFragment;
    private FragmentManager manager;
    /**
     * Read from the intent in initView. initData and commitData dereference it and its address
     * directly, so the caller must supply the extra.
     */
    private OrderConfigBean bean;
    private int type = 1;//1兼职2全职

    @BindView(R.id.tv_page_num)
    TextView tv_page_num;
    @BindView(R.id.tv_page_title)
    TextView tv_page_title;
    @BindView(R.id.tv_page_tip)
    TextView tv_page_tip;
    /**
     * The skill picked through the request-code-1201 result. commitData reads its id, so a skill
     * must be chosen before the last step submits.
     */
    TagBean checkBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_my_job_requirement;
    }

    @Override
    public void initView(Bundle bundle, FrameLayout flContent) {
        // Both extras are read before initFragment because initData uses them. type defaults to 1
        // when the extra is absent.
        bean = (OrderConfigBean) getIntent().getSerializableExtra("EMPLOYER_JOB_CONFIG");
        type = getIntent().getIntExtra("EMPLOYER_JOB_TYPE", 1);
        initTitleBar();
        initFragment();
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.my_job_requirement_ui_title);
    }

    private void initTitleBar() {
        ColorDrawable cd = new ColorDrawable(ResourceUtil.getColor(R.color.common_color_1e8dff));
        mTitleBar.setTitleBackground(cd);
        mTitleBar.setTitleTextColor(ResourceUtil.getColor(R.color.white));
        mTitleBar.setBackIconView(ResourceUtil.getDrawable(R.mipmap.nav_ic_back_white));
    }


    /**
     * All four fragments are created and configured by initData before addFragment attaches them,
     * and the first is recorded as current.
     */
    private void initFragment() {
        manager = getSupportFragmentManager();
        first = MyJobRequirementFirstFragment.getInstance();
        currentFragment = first;
        second = MyJobRequirementSecondFragment.getInstance();
        third = MyJobRequirementThirdFragment.getInstance();
        fourth = MyJobRequirementFourthFragment.getInstance();
        initData();
        addFragment();
    }

    private void initData() {
        EmployeeConfig config = null;
        // Any type other than 1 takes the long-term config, so 2 and unexpected values alike use
        // getLongterm.
        if (type == 1) {
            config = bean.getConfig().getTemporary();
        } else {
            config = bean.getConfig().getLongterm();
        }

        // Only the first step receives the address. The other three share one config and the type.
        first.setData(bean.getAddress());
        second.setType(type);
        second.setConfig(config);
        third.setType(type);
        third.setConfig(config);
        fourth.setType(type);
        fourth.setConfig(config);
    }

    /**
     * One transaction puts all four fragments in the same container with only the first visible.
     * Later steps therefore only toggle visibility and never recreate a fragment.
     */
    private void addFragment() {
        manager.beginTransaction()
                .add(R.id.fl_fragment, first)
                .add(R.id.fl_fragment, second)
                .add(R.id.fl_fragment, third)
                .add(R.id.fl_fragment, fourth)
                .hide(second)
                .hide(third)
                .hide(fourth)
                .show(first)
                .commit();
    }


    /**
     * The instanceof chain picks the step after the caller. For example, from the second step it
     * sets the header to 3/4, copies the time type into the third and shows it. From the fourth
     * step it submits instead of advancing.
     */
    public void nextFragment(Fragment cf) {

        if (cf instanceof MyJobRequirementFirstFragment) {
            setTopBarText(2, R.string.my_job_requirement_ui_2_title, R.string.my_job_requirement_ui_2_tip);
            showFragment(second);
        } else if (cf instanceof MyJobRequirementSecondFragment) {
            setTopBarText(3, R.string.my_job_requirement_ui_3_title, R.string.my_job_requirement_ui_3_tip);
            // The time type is copied each time step three is entered, so a change made after
            // going back is picked up.
            third.setTime_type(second.getTimeType());
            showFragment(third);
        } else if (cf instanceof MyJobRequirementThirdFragment) {
            setTopBarText(4, R.string.my_job_requirement_ui_4_title, R.string.my_job_requirement_ui_4_tip);
            showFragment(fourth);
        } else if (cf instanceof MyJobRequirementFourthFragment) {
            commitData();
        }
    }

    /**
     * Mirrors nextFragment: each step returns to the one before and restores its header text. Back
     * from the first step closes the activity.
     */
    public void backFragment(Fragment cf) {

        if (cf instanceof MyJobRequirementFirstFragment) {
            finish();
        } else if (cf instanceof MyJobRequirementSecondFragment) {
            setTopBarText(1, R.string.my_job_requirement_ui_1_title, R.string.my_job_requirement_ui_1_tip);
            showFragment(first);
        } else if (cf instanceof MyJobRequirementThirdFragment) {
            setTopBarText(2, R.string.my_job_requirement_ui_2_title, R.string.my_job_requirement_ui_2_tip);
            showFragment(second);
        } else if (cf instanceof MyJobRequirementFourthFragment) {
            setTopBarText(3, R.string.my_job_requirement_ui_3_title, R.string.my_job_requirement_ui_3_tip);
            showFragment(third);
        }
    }

    private void setTopBarText(int page, @StringRes int pageTitle, @StringRes int pageTip) {
        // The page count is shown as, e.g., "2/4", with the total of four fixed in the text.
        tv_page_num.setText(page + "/4");
        tv_page_title.setText(pageTitle);
        tv_page_tip.setText(pageTip);

    }


    private void commitData() {
        // A pay below 6.0 or an empty step-two description stops with a toast and sends nothing.
        // Double.valueOf throws NumberFormatException if the pay text is not a number.
        if (Double.valueOf(fourth.getPay()) < 6.0) {
            ToastUtil.show("薪资不能少于6元/小时");
            return;
        }
        if (TextUtils.isEmpty(second.getIntroduce())) {
            ToastUtil.show("请输入岗位描述");
            return;
        }
        // These keys form the request passed to commitOrder. The capacity of 20 is only a sizing
        // hint.
        Map<String, Object> params = new HashMap<>(20);
        params.put("type", type);
        params.put("address_id", bean.getAddress().getId());
        params.put("industry_name", second.getHangye());
        params.put("skill_id", checkBean.getId());
        params.put("gender", third.getGender());
        params.put("age_s", third.getMinAge());
        params.put("age_e", third.getMaxAge());
        params.put("number", fourth.getNum());
        params.put("price", fourth.getPay());
        params.put("payment_type", fourth.getPayType());
        params.put("work_date", fourth.getWorkDate());
        params.put("contents", second.getIntroduce());
        // Part-time (1) adds time_type, adds need_insurance only when time_type is 1, and adds
        // work_time. Full-time (2) adds job_type, benefit and need_interview, and overwrites
        // contents with the step-two describe text. Any other type adds neither set.
        switch (type) {
            case 1:
                params.put("time_type", second.getTimeType());
                if (second.getTimeType() == 1) {
                    int is_yes = second.getNeed_insurance();
                    params.put("need_insurance", is_yes);
                }
                params.put("work_time", fourth.getWorkTime());
                break;

            case 2:
                params.put("job_type", second.getWorkType());
                params.put("contents", second.getDescribe());
                params.put("benefit", third.getBenefits());
                params.put("need_interview", third.getNeedInterview());
                break;
        }
        // rest_type is always sent as 2, together with the rest times picked on step four.
        params.put("rest_type", 2);
        params.put("rest_time", fourth.getXiuXiTimes());
        getPresenter().commitOrder(params);
    }

    @Override
    public void onSuccess(String tag, Object response) {
        super.onSuccess(tag, response);
        // The response is parsed as a double and truncated to an int, e.g. "123.0" becomes 123.
        // That int is passed to the order info screen.
        IntentManager.intentToOrderInfoActivity(Double.valueOf(response.toString()).intValue(), type);
        finish();
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        super.onFailure(tag, code, msg);
        // Only the message is shown. The visible step stays as it is, so the user can submit
        // again.
        ToastUtil.show(msg);
    }

    private void showFragment(Fragment targetFragment) {
        // The target is recorded as current before the transaction is built, so back navigation
        // sees the new step even though commit is applied asynchronously.
        currentFragment = targetFragment;
        hideAllFragment().show(targetFragment).commit();
    }

    /**
     * 隐藏掉全部fragment
     */
    private FragmentTransaction hideAllFragment() {
        // The transaction is returned uncommitted, and the caller adds show and commits it.
        FragmentTransaction transaction = manager.beginTransaction();
        if (first != null) {
            transaction.hide(first);
        }
        if (second != null) {
            transaction.hide(second);
        }
        if (third != null) {
            transaction.hide(third);
        }
        if (fourth != null) {
            transaction.hide(fourth);
        }
        return transaction;
    }

    @Override
    public void onBackPressed() {
        // System back walks back through the steps like the title-bar back button. Only the first
        // step finishes the activity.
        backFragment(currentFragment);
    }

    @Override
    public void onBackButtonClick() {
        backFragment(currentFragment);
    }

    @Override
    public void initRootStatus() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.common_color_1e8dff)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1201 returns the chosen skill: jt_ids is parsed as a single int for
        // checkBean, which throws on a non-numeric value, and both strings go to step two.
        // Otherwise, a result code of 1001 returns the rest-time list for step four. Results
        // without data are ignored.
        if (requestCode == 1201 && data != null) {
            String ids = data.getStringExtra("jt_ids");
            String names = data.getStringExtra("jt_names");
            checkBean = new TagBean(Integer.parseInt(ids), names);
            second.setZhiYeName(ids, names);
        } else if (resultCode == 1001 && data != null) {
            ArrayList<String> restTimeList = data.getStringArrayListExtra("rest_timelist");
            fourth.showXiuXiTimes(restTimeList);
        }
    }

    @Override
    public void onCloseButtonClick() {
        // The close button leaves the whole form at once, without stepping back.
        finish();
    }
}
