/*
 * Collects one step of a job-requirement form: a work date or date range, the worker count, the
 * pay amount and pay unit, clock-in time slots and rest periods. The host activity reads these
 * back through the public getters. The host must call setType and setConfig before the fragment is
 * shown, because initView runs from onHiddenChanged and reads both. Pay-unit checkboxes come from
 * the config and act as a single-choice group, the date pickers fill startDate and stopDate, and
 * the time picker keeps times sorted by start. Every input change reruns enableBtnCommit, and the
 * commit button hands control to the activity through nextFragment.
 */
package com.ralretec.employer.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.EmployeeConfig;
import com.ralretec.employer.ui.activity.MyJobRequirementActivity;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.TimeFormat;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.editorfilter.NumberInputFilter;
import com.ralretec.employer.widget.picker.DatePickerDialog;
import com.ralretec.employer.widget.picker.TimeChooseBean;
import com.ralretec.employer.widget.picker.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

public class MyJobRequirementFourthFragment extends BaseFragment {


    @BindView(R.id.tv_company_job_date)
    TextView tv_company_job_date;
    @BindView(R.id.et_company_job_num)
    EditText et_company_job_num;
    @BindView(R.id.et_company_job_pay)
    EditText et_company_job_pay;
    @BindView(R.id.tv_company_job_pay_unit)
    TextView tv_company_job_pay_unit;
    @BindView(R.id.fl_choose)
    FlexboxLayout fl_choose;
    @BindView(R.id.fl_punch_time)
    FlexboxLayout fl_punch_time;
    @BindView(R.id.tv_casual_laborer)
    TextView tv_casual_laborer;
    @BindView(R.id.group_ids)
    Group group_ids;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    @BindView(R.id.tv_xiuxitime)
    TextView tv_xiuxitime;
    @BindView(R.id.cl_xiuxitime)
    ViewGroup cl_xiuxitime;
    /**
     * Set by casting the host in initFragmentView, so a host of any other class throws
     * ClassCastException; onClick relies on it for the commit step.
     */
    private MyJobRequirementActivity activity;
    /**
     * Selects the form variant: 1 shows the extra group and needs a start and stop date plus at
     * least one time slot, 2 needs only a single date, and any other value leaves the commit
     * button untouched.
     */
    private int type;
    /**
     * Taken from the id of the selected pay-unit config; addFlexBoxView resets it to the first
     * entry.
     */
    private int payType;                 //薪资类型，项ID
    private EmployeeConfig config;
    /**
     * Mirrors the checkboxes inside fl_choose so the touch listener can uncheck all but the
     * touched one; it is rebuilt on every addFlexBoxView call.
     */
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Kept in ascending getMinTime order by the time picker listener; only the first entry feeds
     * getWorkTime and the rest-time screen.
     */
    private List<TimeChooseBean> times = new ArrayList<>();
    private String startDate, stopDate;//开始，停止时间

    public static MyJobRequirementFourthFragment getInstance() {
        return new MyJobRequirementFourthFragment();
    }

    public int getPayType() {
        return payType;
    }

    public int getType() {
        return type;
    }

    /**
     * Type 2 yields one element and a completed type 1 range yields two; if no date was ever
     * picked, the list holds a single null.
     */
    public List<String> getWorkDate() {
        List<String> strings = new ArrayList<>();  //用工日期
        strings.add(startDate);
        if (!TextUtils.isEmpty(stopDate)) {
            strings.add(stopDate);
        }
        return strings;
    }

    /**
     * Returns only the earliest slot, since times is sorted by start; the list is empty when no
     * slot was chosen.
     */
    public List<String> getWorkTime() {   //上班时间
        List<String> strings = new ArrayList<>();
        if (times.size() > 0)
            strings.add(times.get(0).getTimeStr());
        return strings;
    }

    /**
     * Returns the raw, untrimmed text, while enableBtnCommit tests the trimmed text.
     */
    public String getNum() {
        return et_company_job_num.getText().toString();
    }

    public String getPay() {
        return et_company_job_pay.getText().toString();
    }

    /**
     * Only caches the host here; setup that depends on type and config waits for initView.
     */
    @Override
    protected void initFragmentView(View view, @Nullable Bundle savedInstanceState) {
        activity = (MyJobRequirementActivity) getActivity();
    }

    /**
     * Called on every transition to visible, so config must already be set or
     * config.getPayment_type() throws a NullPointerException. Each call rebuilds the pay-unit
     * checkboxes and resets payType to the first entry.
     */
    private void initView() {

        if (type == 1) {
            group_ids.setVisibility(View.VISIBLE);
            tv_casual_laborer.setVisibility(View.VISIBLE);
        }

        // Caps pay at 99990.0 with one decimal digit; the first dot argument is the length of
        // "99990.0", which is 7 characters. A failure while building the filter is only logged,
        // and the field is then left unfiltered.
        try {
            NumberInputFilter numberInputFilter = new NumberInputFilter(et_company_job_pay).
                    dot(String.valueOf(99990.0).length(), 1).limit(0.0, 99990.0);
            et_company_job_pay.setFilters(new InputFilter[]{numberInputFilter});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The touch listener makes the checkboxes behave like radio buttons.
        addFlexBoxView(config.getPayment_type(), new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CheckBox checkBox = (CheckBox) v;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //防治选中取消，即一直为选中状态
                        if (!checkBox.isChecked()) {
                            // Only an unchecked box reacts, so touching the selected box leaves it
                            // selected and exactly one stays checked.
                            checkBox.setChecked(true);
                            setTemporaryCheckData((EmployeeConfig.EmployeeTypeConfig) checkBox.getTag());

                            for (CheckBox cb : checkBoxes) {
                                if (cb == checkBox)
                                    continue;
                                cb.setChecked(false);
                            }

                        }
                        break;

                }
                // Returning true consumes every touch event, so the CheckBox's own click toggle
                // never runs and its state changes only through this listener.
                return true;
            }
        });
    }

    /**
     * Reruns the commit-button check on each edit of the pay field.
     */
    @OnTextChanged(R.id.et_company_job_pay)
    void afterPayChanged(Editable s) {
        enableBtnCommit();
    }

    @OnTextChanged(R.id.et_company_job_num)
    void afterNumChanged(Editable s) {
        enableBtnCommit();
    }

    @OnClick({R.id.cl_xiuxitime, R.id.tv_company_job_time, R.id.tv_company_job_date, R.id.btn_commit})
    void onClick(View view) {
        // Drops a click that comes too soon after the previous one, on top of the binding's own
        // debouncing.
        if (!DoubleClickUtil.getInstance().enableClick())
            return;

        switch (view.getId()) {
            case R.id.btn_commit:
                // The button is enabled only after enableBtnCommit's checks pass, so reaching here
                // means the required inputs for the current type are filled.
                activity.nextFragment(this);
                break;
            case R.id.tv_company_job_time:
                // Opening the picker discards earlier slots and their chips, so each session
                // starts from an empty list, which the dialog also receives through setTimes.
                times.clear();
                fl_punch_time.removeAllViews();
                new TimePickerDialog(getContext()).
                        setTimes(times).setOnTimeChangedListener(new TimePickerDialog.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimeChooseBean timeChooseBean) {      //按开始时间从小到大插入

                        if (times.size() == 0)
                            times.add(timeChooseBean);
                        else {
                            // Finds the first slot whose start is not less than the new one, and
                            // -1 means append. With starts 480 and 600, a new 540 gets position 1,
                            // giving 480, 540, 600; an equal start goes before the existing slot.
                            int position = -1;
                            //1.比较大小
                            for (int i = 0; i < times.size(); i++) {
                                if (times.get(i).getMinTime() < timeChooseBean.getMinTime())
                                    continue;
                                else {
                                    position = i;
                                    break;
                                }
                            }
                            //2.排序
                            times.add(position == -1 ? times.size() : position, timeChooseBean);
                        }
                        // The chip is appended at the end, so chip order follows the order in
                        // which slots were picked, not the sorted order.
                        addFlexTimeView(timeChooseBean.getTimeStr());
                        enableBtnCommit();
                    }
                }).builder().show();
                break;
            case R.id.tv_company_job_date:
                // Type 1 opens the two-step range picker, type 2 a single date picker, and other
                // types do nothing.
                switch (type) {
                    case 1:
                        showStartDatePicker();

                        break;
                    case 2:
                        showDatePicker();
                        break;
                }
                break;

            case R.id.cl_xiuxitime:
                // The rest-time screen needs a work slot and receives only the earliest slot's
                // text.
                if (times.size() == 0) {
                    ToastUtil.show("请先设置上班打卡时段");
                    return;
                }
                IntentManager.intentToSettingXiuXiTimeActivity(getActivity(), times.get(0).getTimeStr());
                break;

        }
    }

    /**
     * Replaced or cleared by showXiuXiTimes and returned as-is by getXiuXiTimes.
     */
    List<String> rest_time = new ArrayList<>();


    public List<String> getXiuXiTimes() {
        return rest_time;
    }

    /**
     * Null or empty input clears both the list and the label. Otherwise it numbers each period
     * from 1 under a header line; for two entries that gives the header, then period 1, then
     * period 2 with no trailing line break.
     */
    public void showXiuXiTimes(List<String> xiuXiTimes) {
        if (xiuXiTimes == null || xiuXiTimes.size() == 0) {
            rest_time.clear();
            tv_xiuxitime.setText("");
            return;
        }
        // The field now refers to the caller's list itself, so later changes to that list show up
        // in getXiuXiTimes.
        rest_time = xiuXiTimes;

        SpanUtils spanUtils = SpanUtils.with(tv_xiuxitime)
                .appendLine("固定时间段休息");
        for (int i = 0; i < xiuXiTimes.size(); i++) {
            if (i == xiuXiTimes.size() - 1) {
                spanUtils.append("休息时间段" + (i + 1) + "：" + xiuXiTimes.get(i));
            } else {
                spanUtils.appendLine("休息时间段" + (i + 1) + "：" + xiuXiTimes.get(i));
            }
        }
        // Applies the built text to tv_xiuxitime, the view passed to SpanUtils.with.
        spanUtils.create();
    }

    /**
     * Only onDateChanged acts: it writes startDate and leaves stopDate untouched, and the cancel
     * and confirm callbacks are empty.
     */
    public void showDatePicker() {

        DatePickerDialog builder = new DatePickerDialog(getContext()).
                setTitleText("请选择招聘截止日期").
                setCancleText("取消").
                setComfirmText("完成").
                setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
                        // A single-digit month or day gets a leading zero, so both parts are
                        // always two digits.
                        startDate = year + "-" + (monthOfYear < 10 ? "0" : "") + monthOfYear + "-"
                                + (dayOfMonth >= 10 ? "" : "0") + dayOfMonth;
                        tv_company_job_date.setText(startDate);
                        enableBtnCommit();
                    }

                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onComfirm() {

                    }
                });
        builder.builder().show();
    }


    /**
     * These hold the range being picked, so backing out never overwrites the committed startDate
     * and stopDate. stopDateTemp keeps its value from an earlier session until a new stop date is
     * picked.
     */
    String stopDateTemp = "";
    String startDateTemp;

    /**
     * Picking a start date immediately opens the stop picker, seeded with that date; the cancel
     * and confirm callbacks here are empty.
     */
    public void showStartDatePicker() {
        DatePickerDialog startDatePicker = new DatePickerDialog(getContext()).
                setCancleText("取消").
                setComfirmText("下一步").
                setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
                        startDateTemp = year + "-" + (monthOfYear < 10 ? "0" : "") + monthOfYear + "-" + (dayOfMonth >= 10 ? "" : "0") + dayOfMonth;
                        showStopDatePicker(year, monthOfYear, dayOfMonth);

                    }

                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onComfirm() {

                    }
                }).builder();
        startDatePicker.show();
    }

    /**
     * Cancel ("上一步") reopens the start picker, and confirm commits both temps once the check below
     * passes.
     */
    public void showStopDatePicker(int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog stopDatePicker = new DatePickerDialog(getContext(), year, monthOfYear, dayOfMonth).
                setTitleText("请选择上班结束日期").setComfirmText("完成").setCancleText("上一步").setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
                // Only records the date; nothing is committed until onComfirm.
                stopDateTemp = year + "-" + (monthOfYear < 10 ? "0" : "") + monthOfYear + "-" + (dayOfMonth >= 10 ? "" : "0") + dayOfMonth;

            }

            @Override
            public void onCancle() {
                showStartDatePicker();
            }

            @Override
            public void onComfirm() {     //此刻判断时间段

                // Both temps are parsed with the same pattern that built them.
                Long start = TimeFormat.getLongFromStr(startDateTemp, "yyyy-MM-dd");
                Long stop = TimeFormat.getLongFromStr(stopDateTemp, "yyyy-MM-dd");

                // When this check fails, a toast appears near the top and the committed dates stay
                // as they were.
                if (Math.abs(start - stop) % 30 * 60 * 1000 != 0) {
                    ToastUtils.setGravity(Gravity.TOP, 0, 80);
                    ToastUtil.show("请将上班时间段设置为0.5小时的整数倍");
                    return;
                }
                // Copying from the temps commits the range, shown as "start~stop".
                startDate = startDateTemp;
                stopDate = stopDateTemp;
                tv_company_job_date.setText(startDate + "~" + stopDate);
                enableBtnCommit();
            }
        });
        stopDatePicker.builder().show();
    }

    /**
     * Clearing first keeps repeated initView calls from piling up duplicate checkboxes. The first
     * config is preselected and applied, and an empty list leaves payType and the unit label
     * unchanged.
     */
    public void addFlexBoxView(List<EmployeeConfig.EmployeeTypeConfig> configs, View.OnTouchListener onClickListener) {
        checkBoxes.clear(); //清空数组
        fl_choose.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        for (int i = 0; i < configs.size(); i++) {
            EmployeeConfig.EmployeeTypeConfig employeeTypeConfig = configs.get(i);
            if (i == 0) {
                setTemporaryCheckData(employeeTypeConfig);
            }
            fl_choose.addView(getFlowBtn(employeeTypeConfig, i == 0, onClickListener), layoutParams);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public CheckBox getFlowBtn(EmployeeConfig.EmployeeTypeConfig employeeTypeConfig, boolean isChecked, View.OnTouchListener onTouchListener) {
        // Inflated without a parent, so the layout params later given to addView set the margins.
        CheckBox textView = (CheckBox) getLayoutInflater().inflate(R.layout.layout_flow_checkbox, null, false);
        // The tag carries the config so the touch listener can recover its id and name.
        textView.setTag(employeeTypeConfig);
        textView.setText(employeeTypeConfig.getName());
        textView.setChecked(isChecked);

        textView.setMinWidth(ConvertUtils.dp2px(55));
        textView.setOnTouchListener(onTouchListener);
        // Registering each box here lets the touch listener uncheck its siblings.
        checkBoxes.add(textView);
        return textView;
    }

    /**
     * Makes the chip row visible; removeFlexTimeView hides it again once the last chip is gone.
     */
    private void addFlexTimeView(String time) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ConvertUtils.dp2px(5), ConvertUtils.dp2px(10));
        fl_punch_time.addView(getFlowTimeView(time), layoutParams);
        fl_punch_time.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the first slot whose time string equals the chip's tag, then the chip itself, so
     * with duplicate strings only one slot goes.
     */
    private void removeFlexTimeView(View view) {
        String timeStr = (String) view.getTag();
        for (TimeChooseBean bean : times) {
            if (timeStr.equals(bean.getTimeStr())) {
                // The break right after removal ends the for-each before it could throw
                // ConcurrentModificationException.
                times.remove(bean);
                break;
            }
        }
        fl_punch_time.removeView(view);
        if (fl_punch_time.getChildCount() <= 0)
            fl_punch_time.setVisibility(View.GONE);
    }

    private View getFlowTimeView(String time) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_flow_time, null, false);
        // The tag holds the time string that removeFlexTimeView matches against times.
        textView.setTag(time);
        textView.setText(time);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFlexTimeView(v);
            }
        });
        return textView;
    }

    /**
     * Sets payType and the unit label shown next to the pay field to "元/" plus the config name.
     */
    private void setTemporaryCheckData(EmployeeConfig.EmployeeTypeConfig employeeTypeConfig) {
        this.payType = employeeTypeConfig.getId();
        this.tv_company_job_pay_unit.setText("元/" + employeeTypeConfig.getName());
    }

    /**
     * initView is called only from here, so the form is populated only once a hide/show change
     * reports hidden as false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_job_requirement_fourth;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must be called before the fragment is shown, since initView reads the payment types from it.
     */
    public void setConfig(EmployeeConfig config) {
        this.config = config;
    }

    /**
     * Type 1 needs at least one time slot, both dates, and non-blank count and pay; type 2 needs a
     * date plus count and pay. For any other type the button state is not changed.
     */
    public void enableBtnCommit() {
        String trim = et_company_job_num.getText().toString().trim();
        String trim1 = et_company_job_pay.getText().toString().trim();
        switch (type) {
            case 1:
                btn_commit.setEnabled(ListUtils.isNotEmpty(times) && !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(stopDate)
                        && !TextUtils.isEmpty(trim) && !TextUtils.isEmpty(trim1));
                break;
            case 2:
                btn_commit.setEnabled(!TextUtils.isEmpty(startDate)
                        && !TextUtils.isEmpty(trim) && !TextUtils.isEmpty(trim1));
                break;
        }
    }

}
