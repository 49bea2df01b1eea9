/*
 * Collects the worker requirements for a job posting: gender, an age range, benefit tags, and
 * whether an interview is needed. The host activity feeds in `type`, `time_type` and `config`
 * through the setters, then reads the choices back through the getters. Each time the fragment is
 * un-hidden, `initView` rebuilds the visible sections from those inputs. The gender sheet and the
 * age picker write their fields and then call `enableBtnNextStep`, so the next button becomes
 * usable only after both have been chosen. The host reads the results after `nextFragment(this)`.
 */
package com.ralretec.employer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.EmployeeConfig;
import com.ralretec.employer.ui.activity.MyJobRequirementActivity;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.widget.panel.ActionSheetPanel;
import com.ralretec.employer.widget.picker.AgePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class MyJobRequirementThirdFragment extends BaseFragment {

    public static MyJobRequirementThirdFragment getInstance() {
        return new MyJobRequirementThirdFragment();
    }

    @BindView(R.id.tv_company_job_gender)
    TextView tv_company_job_gender;
    @BindView(R.id.tv_company_job_age)
    TextView tv_company_job_age;
    @BindView(R.id.ll_insure)
    LinearLayout ll_insure;
    @BindView(R.id.rl_insure_info)
    RelativeLayout rl_insure_info;
    @BindView(R.id.sw_interview)
    Switch sw_interview;
    @BindView(R.id.fl_choose)
    FlexboxLayout fl_choose;
    @BindView(R.id.group_ids)
    Group group_ids;
    @BindView(R.id.btn_next_step)
    TextView btn_next_step;
    private MyJobRequirementActivity mActivity;
    /**
     * Picks the layout variant in `initView`: 1 shows the insurance rows, 2 shows the benefit
     * chips, and any other value changes nothing.
     */
    private int type;
    /**
     * Defaults to 1, so the insurance rows are visible in variant 1 unless the host sets another
     * value.
     */
    private int time_type = 1;
    /**
     * Supplies the benefit labels for variant 2, so it must be set before the fragment is shown
     * with `type` 2.
     */
    private EmployeeConfig config;

    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        // The host must be a `MyJobRequirementActivity`, otherwise this cast throws
        // `ClassCastException`; the next button relies on this reference.
        mActivity = (MyJobRequirementActivity) getActivity();
        sw_interview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the switch state as 1 or 0, the form `getNeedInterview` hands to the
                // host.
                needInterview = isChecked ? 1 : 0;
            }
        });
    }

    /**
     * Runs on every un-hide, so the setters must have been called before the fragment becomes
     * visible for their values to take effect.
     */
    private void initView() {
        switch (type) {
            case 1:
                // Both insurance rows follow `time_type`, so a value of 2 hides the whole
                // insurance section, for example.
                ll_insure.setVisibility(time_type == 1 ? View.VISIBLE : View.GONE);
                rl_insure_info.setVisibility(time_type == 1 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                group_ids.setVisibility(View.VISIBLE);
                // Rebuilding the chips also clears `benefits`, so any earlier selections are lost
                // each time this variant is shown again.
                addFlexBoxView(config.getBenefit(), new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        final CheckBox checkBox = (CheckBox) view;
                        // The check state is toggled on the press alone, and `benefits` is kept in
                        // step. Returning true consumes every event, so the CheckBox's own click
                        // handling never toggles it a second time.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            boolean isChecked = !checkBox.isChecked();
                            String value = (String) checkBox.getTag();
                            if (isChecked) benefits.add(value);
                            else benefits.remove(value);
                            checkBox.setChecked(isChecked);
                        }
                        return true;
                    }
                });
                break;
        }
    }

    public void addFlexBoxView(List<String> tempList, View.OnTouchListener listener) {
        // Clears the previous selections and chips so that repeated calls do not stack duplicate
        // tags.
        benefits.clear();
        fl_choose.removeAllViews();
        LinearLayout.LayoutParams flowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same 10dp value serves as right and bottom margin, spacing the chips both along a
        // row and between wrapped rows.
        int padding = ConvertUtils.dp2px(10f);
        flowParams.setMargins(0, 0, padding, padding);
        for (int i = 0; i < tempList.size(); i++) {
            fl_choose.addView(getFlowBtn(tempList.get(i), listener), flowParams);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public CheckBox getFlowBtn(String value, View.OnTouchListener listener) {
        // The chip is inflated without a parent, so its size comes from the `flowParams` passed to
        // `addView`. The tag keeps the raw value that the touch listener adds to or removes from
        // `benefits`.
        CheckBox btnTag = (CheckBox) getLayoutInflater().inflate(R.layout.layout_flow_checkbox, null);
        btnTag.setTag(value);
        btnTag.setText(value);
        btnTag.setMinWidth(ConvertUtils.dp2px(79));
        btnTag.setOnTouchListener(listener);
        return btnTag;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setConfig(EmployeeConfig config) {
        this.config = config;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshing on show, rather than only when the view is created, lets the host change the
        // variant between visits.
        if (!hidden) {
            initView();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_job_requirement_third;
    }

    @OnClick({R.id.btn_next_step, R.id.tv_company_job_gender, R.id.tv_company_job_age, R.id.tv_insure_name})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // The host advances the flow from here, even if the button was reached without
                // enabling checks.
                mActivity.nextFragment(this);
                break;
            case R.id.tv_company_job_age:
                new AgePickerDialog(getContext()).setOnAgeChangedListener(new AgePickerDialog.OnAgeChangedListener() {
                    @Override
                    public void onAgeChanged(int min, int max) {
                        // Normalises the order, so picking min 40 and max 25 stores minAge 25 and
                        // maxAge 40 and shows "25-40".
                        minAge = min <= max ? min : max;
                        maxAge = min < max ? max : min;
                        tv_company_job_age.setText(String.format("%d-%d", minAge, maxAge));
                        enableBtnNextStep();
                    }
                }).builder().show();
                break;
            case R.id.tv_company_job_gender:
                final ActionSheetPanel actionSheetPanel = new ActionSheetPanel(getContext());
                actionSheetPanel.setTitleText("请选择员工性别要求");
                actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("0", "男女不限"));
                actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "只限男"));
                actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "只限女"));
                actionSheetPanel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
                    @Override
                    public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem item) {
                        // The sheet item ids "0", "1" and "2" become gender 0 (either), 1 (male
                        // only) or 2 (female only).
                        gender = Integer.valueOf(item.getId());
                        tv_company_job_gender.setText(item.getTitle());
                        enableBtnNextStep();
                    }
                });
                actionSheetPanel.showPanel();
                break;
            case R.id.tv_insure_name:
                // Repeated taps are filtered out by `DoubleClickUtil` before the agreement page
                // opens in a web view.
                if (DoubleClickUtil.getInstance().enableClick())
                    IntentManager.intentToWebView("保障须知", ResourceUtil.getString(R.string.insurance_agreement));
                break;
        }
    }

    /**
     * -1 means no gender has been chosen; `enableBtnNextStep` treats it as missing.
     */
    private int gender = -1;
    /**
     * Zero means no age has been chosen, so the button check below can never accept an age of 0.
     */
    private int minAge = 0;
    private int maxAge = 0;
    /**
     * `getBenefits` returns this same list, not a copy, so the caller sees later changes and a
     * rebuild through `addFlexBoxView`.
     */
    private List<String> benefits = new ArrayList<>();
    private int needInterview = 0;

    public int getGender() {
        return gender;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public List<String> getBenefits() {
        return benefits;
    }

    public int getNeedInterview() {
        return needInterview;
    }

    public void enableBtnNextStep() {
        // For example, gender 0 with ages 18 and 30 enables the button, while gender -1 or minAge
        // 0 keeps it disabled.
        btn_next_step.setEnabled(gender > -1 && maxAge > 0 && minAge > 0);
    }

}
