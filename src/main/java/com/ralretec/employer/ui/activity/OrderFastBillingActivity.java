/*
 * Builds a quick job order from a form and sends it to the presenter as a parameter map. The form
 * covers job title, headcount, hourly pay, work location, gender and age limits, a start and stop
 * date, one clock-in time range, rest periods, skill, industry and a fixed or flexible time type.
 * On start the activity asks the presenter for order config, and the ORDER_CONFIG reply prefills
 * the form through setModelData followed by initData. Templates arriving as ORDER_MODEL events
 * take the same setModelData path. Pickers, started activities and EventBus events all write into
 * shared fields such as gender, minAge, maxAge, startDate, stopDate, times, timeType, rest_time,
 * checkBean and companyBaseBean. Many of those writes end in enableBtn, and commitData runs
 * further checks before building the map.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.EmployeeConfig;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.OrderModelBean;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.OrderFastBillingPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.TimeFormat;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.editorfilter.NumberInputFilter;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.TitleBar;
import com.ralretec.employer.widget.panel.ActionSheetPanel;
import com.ralretec.employer.widget.picker.AgePickerDialog;
import com.ralretec.employer.widget.picker.DatePickerDialog;
import com.ralretec.employer.widget.picker.TimeChooseBean;
import com.ralretec.employer.widget.picker.TimePickerDialog;
import com.ralretec.employer.widget.smartpopupwindow.SmartPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the screen under this route path so the routing library can open it by path instead of
 * by class.
 */
@Route(path = "/app/ORDER_FAST_BILLING")
public class OrderFastBillingActivity extends BaseYsbActivity<OrderFastBillingPresenter> {
    @BindView(R.id.common_back_icon)
    View common_back_icon;
    //职位名称
    @BindView(R.id.et_job_title)
    EditText et_job_title;
    //招聘人数
    @BindView(R.id.et_number)
    EditText et_number;
    //招聘薪资
    @BindView(R.id.et_salary)
    EditText et_salary;
    //底部确认按钮
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    //用人地点点击区域
    @BindView(R.id.tv_location)
    TextView tv_location;
    //用人地点单位名称等信息
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    /**
     * Filled by setAddressData with the linkman and mobile joined by a run of spaces.
     */
    @BindView(R.id.tv_name_and_mobile)
    TextView tv_name_and_mobile;
    /**
     * Filled by setAddressData with province, city, area, location_address and address
     * concatenated with no separators.
     */
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    /**
     * Constraint Group that shows or hides the address views together; it is visible only when the
     * chosen address has non-empty address text.
     */
    @BindView(R.id.group_address)
    Group group_address;

    //性别
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    /**
     * Shows the age range as "min~max", for example "18~45".
     */
    @BindView(R.id.tv_age)
    TextView tv_age;
    //上班日期
    @BindView(R.id.tv_date)
    TextView tv_date;
    //打卡时段
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Shows the name of checkBean, set either from a template or from the result of request code
     * 1200.
     */
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;
    //所在行业
    @BindView(R.id.tv_hangye)
    EditText tv_hangye;
    //休息时段
    @BindView(R.id.tv_xiuxitime)
    TextView tv_xiuxitime;
    //岗位描述
    @BindView(R.id.et_company_job_introduce)
    EditText et_company_job_introduce;


    /**
     * Flex container holding time-range chips plus an add button; chips are inserted at childCount
     * - 1, so a child count of 1 or less is treated as "no chips".
     */
    @BindView(R.id.fl_punch_time)
    FlexboxLayout fl_punch_time;
    //岗位要求字数显示
    @BindView(R.id.tv_company_job_introduce_length)
    TextView tv_company_job_introduce_length;

    //单选按钮
    @BindView(R.id.cb_irregular)
    CheckBox cb_irregular;
    /**
     * cb_irregular and cb_regular act as a radio pair: their touch handlers consume events and
     * setRegular and setIrregular set both check states.
     */
    @BindView(R.id.cb_regular)
    CheckBox cb_regular;
    /**
     * Explanatory text for the selected time type, rewritten by setRegular, setIrregular and
     * setTemporaryCheckData.
     */
    @BindView(R.id.tv_casual_laborer)
    TextView tv_casual_laborer;
    /**
     * Insurance info row, visible only while the fixed time type is selected.
     */
    @BindView(R.id.rl_insure_info)
    RelativeLayout rl_insure_info;



    /**
     * -1 means not chosen yet; the gender sheet yields 0, 1 or 2, and enableBtn requires a value
     * of 0 or more.
     */
    private int gender = -1;
    /**
     * A value of 0 means unset; enableBtn needs both minAge and maxAge above 0.
     */
    private int minAge = 0;
    /**
     * Always at least minAge after the age picker, because onAgeChanged orders the two ends.
     */
    private int maxAge = 0;
    /**
     * Written together with stopDate only when the stop-date picker confirms, as zero-padded
     * yyyy-MM-dd text.
     */
    private String startDate;
    /**
     * Optional in getWorkDate, which drops it when empty, but required by enableBtn.
     */
    private String stopDate;

    /**
     * 1 means fixed time and 2 means flexible; it is sent as time_type and decides whether
     * need_insurance is added.
     */
    private int timeType = 1;
    /**
     * Mirrors the description box and is updated in its afterTextChanged; commitData rejects the
     * order when it is empty.
     */
    private String introduce;
    /**
     * The selected work location; its id becomes address_id, and setAddressData renders it.
     */
    private CompanyBaseBean companyBaseBean;
    /**
     * Stays null until the ORDER_CONFIG reply arrives; the address click is ignored until then.
     */
    private OrderConfigBean orderConfigBean;
    //专业技能
    TagBean checkBean;

    //选中的时间
    private List<TimeChooseBean> times = new ArrayList<>();
    /**
     * Shared layout params for the add button and every chip: 5dp right margin and 10dp bottom
     * margin.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Sent unchanged as rest_type in the order map.
     */
    int rest_type = 2;
    /**
     * Rest periods sent as rest_time; replaced by a template or by the rest-time screen's result
     * (resultCode 1001).
     */
    List<String> rest_time = new ArrayList<>();
    /**
     * Holds the stop date while the second date picker is open; it is copied to stopDate only in
     * onComfirm.
     */
    String stopDateTemp = "";
    /**
     * 初始化页面内容
     *
     * @param savedInstanceState
     * @param content
     */
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout content) {

        // Default skill tag with id 0, so commitData can read a skill_id even when no skill was
        // picked.
        checkBean=new TagBean(0,"不限");
        // The right title button opens the template list; templates delivered as ORDER_MODEL
        // events are applied by setModelData.
        mTitleBar.setRightButtonText("发布模版");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                IntentManager.intentToOrderModelListActivity();
            }
        });

        //价格输入限制
        try {
            // String.valueOf(99999.99) is "99999.99", so maxIntegerDigits becomes 8; that count
            // includes the dot and decimals, while decimals are capped at 1 and the value at 0.0
            // to 99999.99.
            double maxPrice = 99999.99;
            int maxIntegerDigits = (String.valueOf(maxPrice)).length();
            int maxDecimalDigits = 1;
            NumberInputFilter inputFilter = new NumberInputFilter(et_salary).dot(maxIntegerDigits, maxDecimalDigits).limit(0.0, maxPrice);
            et_salary.setFilters(new InputFilter[]{inputFilter});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The add button is added first so that addFlexTimeView, inserting at childCount - 1,
        // places chips ahead of it.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ConvertUtils.dp2px(5), ConvertUtils.dp2px(10));
        fl_punch_time.addView(getAddButton(), layoutParams);
        //岗位要求
        et_company_job_introduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asks ancestors not to intercept this gesture so the description box can scroll
                // its own text; returning false still lets the EditText handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        et_company_job_introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                introduce = s.toString();
                int length = s.length();
                // Updates the counter as length/150; for example 150 characters shows "150/150字"
                // in the alert colour, and any shorter text uses the grey colour.
                tv_company_job_introduce_length.setText(length + "/" + 150 + "字");
                int color = length == 150 ? R.color.common_color_fd5745 : R.color.text_color_999999;
                tv_company_job_introduce_length.setTextColor(ResourceUtil.getColor(color));
            }
        });


        //所在行业
        tv_hangye.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Posted so the cursor moves to the end after the EditText has finished placing it
                // from the touch itself.
                tv_hangye.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_hangye.setSelection(tv_hangye.getText().toString().length());//将光标移至文字末尾
                    }
                });
                return false;
            }
        });


        // Fixed time is the default before any config or template arrives.
        setRegular();

        //获取用户当前工作地址和灵工标准集合

        getPresenter().getOrderConfig(getIntent().getIntExtra("MID",0),getIntent().getIntExtra("AID",0));



    }

    /**
     * Built lazily on the first call and then reused, so the hour list passed the first time
     * decides the options for the life of the activity.
     */
    private SmartPopupWindow popupWindow;

    /**
     * Shows a list of hour options below tv_xiuxitime, with the first option highlighted; tapping
     * an option highlights it, copies its text into tv_xiuxitime and dismisses the popup.
     */
    public void showPopupWindow(List<Double> days) {
        if (popupWindow == null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout ll_root = (LinearLayout) getLayoutInflater().inflate(R.layout.popup_days_select, null);
            for (int i = 0; i < days.size(); i++) {

                TextView view = new TextView(this);
                // A Double prints with its decimal, so 1.5 shows "1.5小时" and 2.0 shows "2.0小时".
                view.setText(days.get(i) + "小时");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(ResourceUtil.getColor(i == 0 ? R.color.common_color_1e8dff : R.color.text_color_666666));
                // The size is given in pixels from dp2px(12), so the text matches 12dp regardless
                // of the font scale.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(12));
                view.setMinHeight(ConvertUtils.dp2px(36));
                view.setMinWidth(ConvertUtils.dp2px(80));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (i == 0) {
                    Drawable drawable = ResourceUtil.getDrawable(R.drawable.shape_width_20_blue_indicator);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    view.setCompoundDrawables(null, null, null, drawable);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Walks every option so only the tapped one keeps the blue colour and
                        // underline indicator; all the others are reset.
                        for (int i = 0; i < ll_root.getChildCount(); i++) {
                            TextView childAt = (TextView) ll_root.getChildAt(i);
                            childAt.setTextColor(ResourceUtil.getColor(childAt == v ? R.color.common_color_1e8dff : R.color.text_color_666666));
                            if (childAt == v) {
                                Drawable drawable = ResourceUtil.getDrawable(R.drawable.shape_width_20_blue_indicator);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                childAt.setCompoundDrawables(null, null, null, drawable);
                                tv_xiuxitime.setText(childAt.getText().toString());
                            } else {
                                childAt.setCompoundDrawables(null, null, null, null);
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                ll_root.addView(view, params);
            }
            popupWindow = SmartPopupWindow.Builder.build(this, ll_root).createPopupWindow();
            // When the popup closes by any route, the arrow on tv_xiuxitime switches back to the
            // up icon.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Drawable drawable = ResourceUtil.getDrawable(R.mipmap.ic_triangle_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_xiuxitime.setCompoundDrawables(null, null, drawable, null);
                }
            });
        }
        // Shows the popup only when it is not already open, and switches the arrow to the down
        // icon while it is showing.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtAnchorView(tv_xiuxitime, 1, 4);
            Drawable drawable = ResourceUtil.getDrawable(R.mipmap.ic_triangle_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_xiuxitime.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Runs after setModelData in the ORDER_CONFIG reply, so a config address replaces the
     * mission's address. setRegular then runs last and leaves the time type fixed even if the
     * mission chose type 2.
     */
    private void initData() {
        //获取默认地址和人力标准配置

        if (orderConfigBean!=null) {
            if (orderConfigBean.getAddress()!=null) {
                companyBaseBean = orderConfigBean.getAddress();
                setAddressData();
            }

            //默认固定时间
            setRegular();

        }
    }

    /**
     * Shows the address block only when companyBaseBean is non-null and has address text;
     * otherwise it shows the prompt and hides the group. tv_location is emptied first so the
     * prompt never overlaps the block.
     */
    private void setAddressData() {
        if (companyBaseBean != null&&!TextUtils.isEmpty(companyBaseBean.getAddress())) {
            tv_location.setText("");
            group_address.setVisibility(View.VISIBLE);
            tv_company_name.setText(companyBaseBean.getName());
            tv_name_and_mobile.setText(companyBaseBean.getLinkman() + "      " + companyBaseBean.getMobile());
            tv_company_address.setText(companyBaseBean.getProvince() + companyBaseBean.getCity() + companyBaseBean.getArea() + companyBaseBean.getLocation_address() + companyBaseBean.getAddress());

        } else {
            tv_location.setText("请选择用工地点");
            group_address.setVisibility(View.GONE);


        }

    }

    /**
     * Copies a type config's id into timeType and its remark into the explanation text.
     */
    private void setTemporaryCheckData(EmployeeConfig.EmployeeTypeConfig typeConfig) {
        timeType = typeConfig.getId();
        tv_casual_laborer.setText(typeConfig.getRemark());

    }
    /**
     * 确认提交
     */
    private void commitData() {
        // Hourly pay below 6 is rejected, so "5.9" is blocked and "6" passes; enableBtn already
        // keeps the button disabled while the box is empty.
        if (Double.valueOf(et_salary.getText().toString())<6) {
            ToastUtil.show("薪资不能少于6元/小时");
            return;
        }
        if (TextUtils.isEmpty(introduce)) {
            ToastUtil.show("请输入岗位描述");
            return;
        }
        if (TextUtils.isEmpty(tv_hangye.getText().toString().trim()) ) {
            ToastUtil.show("请输入所在行业名称");
            return;
        }
        if (TextUtils.isEmpty(tv_date.getText().toString())) {
            ToastUtil.show("请选择上班日期");
            return;
        }

        // Exactly one clock-in range is required; zero ranges, or more than one, block the order.
        if (times.size()!=1) {
            ToastUtil.show("请选择上班时间");
            return;
        }

        // The 20 is only the initial capacity; the map grows as needed.
        Map<String, Object> params = new HashMap<>(20);

        // type and payment_type are always sent as 1 from this screen.
        params.put("type",1);
        params.put( "address_id",companyBaseBean.getId());
        params.put( "title",et_job_title.getText().toString());
        params.put( "gender",gender);
        params.put( "age_s",minAge);
        params.put( "age_e",maxAge);
        params.put( "number",et_number.getText().toString());
        params.put( "price",et_salary.getText().toString());
        params.put( "payment_type",1);
        params.put( "work_date",getWorkDate());
        params.put( "time_type",timeType);
        // need_insurance is added only for fixed time, matching the insurance row that setRegular
        // shows.
        if (timeType==1) {
            params.put( "need_insurance","1");
        }

        params.put( "contents",introduce);
        params.put( "work_time",getWorkTime());
        params.put( "industry_name",tv_hangye.getText().toString());
        // Falls back to the default tag with id 0 when no skill was chosen.
        params.put( "skill_id",checkBean.getId());
        params.put( "rest_type",rest_type);
        params.put( "rest_time",rest_time);


        getPresenter().commitOrder(params);


    }

    /**
     * 设置提交按钮
     */
    private void enableBtn() {

        // Gate for the commit button. Date, description, industry and the clock-in range are
        // checked later in commitData instead. For example, ages 18 and 45 pass, but an untouched
        // age of 0 keeps the button disabled.
        boolean isAble = companyBaseBean != null
                && !TextUtils.isEmpty(this.et_job_title.getText().toString())
                && !TextUtils.isEmpty(this.et_number.getText().toString())
                && !TextUtils.isEmpty(this.et_salary.getText().toString())
                && !TextUtils.isEmpty(this.startDate)
                && !TextUtils.isEmpty(this.stopDate)
                && gender >= 0
                && maxAge > 0
                && minAge > 0
                && timeType > 0;

        btn_commit.setEnabled(isAble);

    }
    /**
     * 时间段选择器
     */
    private void showTimePicker() {
        // The picker is seeded with the current ranges, and the callback stores the picked range
        // and rebuilds the chips.
        new TimePickerDialog(this)
                .setTimes(times)
                .setOnTimeChangedListener(new TimePickerDialog.OnTimeChangedListener() {
                                              @Override
                                              public void onTimeChanged(TimeChooseBean startDate) {
                                                  if (times.size() != 0) {
                                                      int index = -1;
                                                      for (int i = 0; i < times.size(); i++) {
                                                          if (times.get(i).getMinTime() >= startDate.getMinTime()) {
                                                              index = i;
                                                              break;
                                                          }
                                                      }
                                                      times.clear();
                                                      times.add(index == -1 ? times.size() : index, startDate);
                                                  } else {
                                                      times.add(startDate);
                                                  }
                                                  // removeAllViews also removes the add button, so the
                                                  // chip becomes the only child; addFlexTimeView's
                                                  // index of childCount - 1 is then -1, which appends.
                                                  fl_punch_time.removeAllViews();
                                                  addFlexTimeView(startDate.getTimeStr());
                                                  enableBtn();

                                              }

                                          }

                ).builder().show();
    }

    /**
     * Only forwards to the superclass, keeping the non-null contract that showPopupWindow and the
     * chip builders rely on.
     */
    @Override
    @NonNull
    public LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns [startDate] or [startDate, stopDate], dropping stopDate when it is empty.
     */
    public List<String> getWorkDate() {
        List<String> dates = new ArrayList<>();
        dates.add(startDate);
        if (!TextUtils.isEmpty(stopDate)) {
            dates.add(stopDate);
        }
        return dates;
    }

    /**
     * The local list shadows the field; each TimeChooseBean becomes its range string, in list
     * order.
     */
    public List<String> getWorkTime() {
        List<String> times = new ArrayList<>();
        for (TimeChooseBean timeChooseBean : this.times) {
            times.add(timeChooseBean.getTimeStr());
        }
        return times;
    }


    /**
     * 订单模版回传
     *
     * @param listBean
     */
    private void setModelData(OrderModelBean listBean) {
        // Applies a template or the config mission to every form field and the shared state, then
        // finishes with enableBtn. tv_date is cleared here, but startDate and stopDate keep their
        // earlier values.
        companyBaseBean= listBean.getAddress();
        setAddressData();
        et_job_title.setText(listBean.getTitle());//职位名称
        gender = listBean.getGender_int();
        tv_gender.setText(listBean.getGender());
        tv_hangye.setText(listBean.getIndustry_text());
        // Puts the cursor after the industry text so further typing appends to it.
        tv_hangye.setSelection(listBean.getIndustry_text().length());//将光标移至文字末尾
        tv_zhiye.setText(listBean.getSkill_text());
        // Rebuilds checkBean from the template's id and text, so commitData sends the template's
        // skill_id.
        checkBean=new TagBean(listBean.getSkill_id(),listBean.getSkill_text());

        minAge=listBean.getAge_s();
        maxAge=listBean.getAge_e();
        tv_age.setText(String.format("%d~%d",minAge,maxAge));
        tv_date.setText("");

        times.clear();
        fl_punch_time.removeAllViews();
        // Only the first work_time entry is used; a value of "~" is treated as no range, which
        // hides the chips and shows the tv_time prompt.
        if (ListUtils.isNotEmpty(listBean.getWork_time())&&listBean.getWork_time().size()>0) {
            String timeStr=listBean.getWork_time().get(0);
            fl_punch_time.setVisibility(timeStr.equals("~")?View.GONE:View.VISIBLE);
            tv_time.setVisibility(timeStr.equals("~")?View.VISIBLE:View.GONE);
            if (!timeStr.equals("~")) {
                times.add(new TimeChooseBean(timeStr));
                addFlexTimeView(timeStr);
            }

        }

        et_company_job_introduce.setText(listBean.getContents());
        et_number.setText(String.valueOf(listBean.getNumber()));
        et_salary.setText(String.valueOf(listBean.getPrice()));
        // 1 selects fixed time and 2 selects flexible; any other value leaves the current type in
        // place.
        switch (listBean.getTime_type_int()){
            case 1:
                setRegular();
                break;
            case 2:
                setIrregular();
                break;
                default:
                    break;
        }

        // Renders a header line, then one numbered line per period starting at 1, with no line
        // break after the last. For example, two periods give three lines of text.
        List<String> list = listBean.getRest_time_list();
        if (list.size()!=0) {
            rest_time=list;
            SpanUtils utils = SpanUtils.with(tv_xiuxitime).appendLine("固定时间段休息");
            for (int i = 0; i < list.size(); i++) {
                if (i==list.size()-1) {
                    utils.append("休息时间段"+(i+1)+"："+list.get(i));
                }else {
                    utils.appendLine("休息时间段"+(i+1)+"："+list.get(i));

                }
            }

            utils.create();

        }else {
            // With no template periods, the list is emptied and the rest-time text is blanked.
            rest_time.clear();
            tv_xiuxitime.setText("");
        }

        enableBtn();
    }


    /************************************************************************UI构造***********************************************************/

    private View getAddButton() {
        // The add button opens the time picker.
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_flow_time_add, null);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        return textView;
    }

    /**
     * Inserts the chip before the last child, then shows the container and hides the tv_time
     * prompt.
     */
    private void addFlexTimeView(String timeStr) {
        View view = getFlowTimeView(timeStr);
        fl_punch_time.addView(view, fl_punch_time.getChildCount() - 1, layoutParams);
        fl_punch_time.setVisibility(View.VISIBLE);
        tv_time.setVisibility(View.GONE);
    }

    private View getFlowTimeView(String timeStr) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_flow_time, null);
        // The range string is stored as the tag so removeFlexTimeView can find the matching
        // TimeChooseBean.
        textView.setTag(timeStr);
        textView.setText(timeStr);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip edits it by removing it first and then picking a new range.
                removeFlexTimeView(v);
                showTimePicker();
            }
        });
        return textView;
    }

    private void removeFlexTimeView(View view) {
        String timeStr = (String) view.getTag();
        // Removes the first bean whose string matches, then breaks at once; continuing to iterate
        // after a remove inside for-each would throw ConcurrentModificationException.
        for (TimeChooseBean timeChooseBean : times) {
            if (timeStr.equals(timeChooseBean.getTimeStr())) {
                times.remove(timeChooseBean);
                break;
            }
        }
        fl_punch_time.removeView(view);
        // A count of 1 or less means only the add button, or nothing, is left, so the prompt is
        // shown instead of the container.
        if (fl_punch_time.getChildCount() <= 1) {
            fl_punch_time.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * First step of the date flow: choosing a date stores it in startDateTemp and opens the
     * stop-date picker seeded with that date.
     */
    public void showStartDatePicker() {
        new DatePickerDialog(this)
                .setCancleText("取消")
                .setComfirmText("下一步")
                .setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onComfirm() {

                    }

                    @Override
                    public void onDateChanged(int year, int month, int day) {

                        // Zero-pads month and day, so month 3 and day 7 become "03" and "07" in
                        // yyyy-MM-dd text.
                        OrderFastBillingActivity.this.startDateTemp = year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
                        showStopDatePicker(year, month, day);
                    }
                }).builder().show();
    }
    /**
     * Holds the chosen start date until the stop-date picker confirms.
     */
    String startDateTemp;
    public void showStopDatePicker(int year, int month, int day) {
        // Second step of the date flow: the picker opens at the start date, "上一步" goes back to the
        // start picker, and "完成" commits both dates.
        new DatePickerDialog(this,year,month,day)
                .setTitleText("请选择上班结束日期")
                .setComfirmText("完成")
                .setCancleText("上一步")
                .setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onCancle() {
                        showStartDatePicker();
                    }

                    @Override
                    public void onComfirm() {
                        // Both temporary dates are parsed with yyyy-MM-dd into millisecond values,
                        // and time holds their absolute difference.
                        Long start = TimeFormat.getLongFromStr(startDateTemp,"yyyy-MM-dd");
                        Long longFromStr = TimeFormat.getLongFromStr(stopDateTemp,"yyyy-MM-dd");

                        long time = Math.abs(start-longFromStr);
                        if (time % 30L * 60L * 1000L != 0L) {
                            ToastUtils.setGravity(Gravity.TOP,0,80);
                            ToastUtil.show("请将上班时间段设置为0.5小时的整数倍");
                            return;
                        }
                        // Only a confirmed pair reaches the fields, the "start~stop" label and
                        // enableBtn.
                        startDate=startDateTemp;
                        stopDate=stopDateTemp;
                        tv_date.setText(startDate + "~" + stopDate);
                        enableBtn();
                    }

                    @Override
                    public void onDateChanged(int year, int month, int day) {
                        // Uses the same zero-padded format as the start date, so both strings
                        // parse with the same pattern.
                        OrderFastBillingActivity.this.stopDateTemp = year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
                    }
                })
                .builder().show();
    }

    /**
     * ORDER_COMMIT opens the new order's detail screen and closes this one. ORDER_CONFIG stores
     * the config, applies its mission, and then runs initData so the config address and the fixed
     * type are applied last.
     */
    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        switch (tag) {
            case "ORDER_COMMIT":
                ToastUtil.show("订单创建成功");
                // The new order id is read through Double before taking the int part, so a numeric
                // string such as "123.0" yields 123 rather than failing integer parsing.
                IntentManager.intentToOrderInfoActivity(Double.valueOf(o.toString()).intValue(), 1);
                finish();
                break;
            case "ORDER_CONFIG":
                orderConfigBean = (OrderConfigBean) o;
                setModelData(orderConfigBean.getMission());

                initData();
                break;
            default:
                break;
        }
    }



    @Override
    public void onFailure(String tag, int code, String msg) {
        // Shows the message passed with the failure, whatever the tag.
        super.onFailure(tag, code, msg);
        ToastUtil.show(msg);

    }

    /**
     * Consumes every touch, so the CheckBox never toggles by itself; only ACTION_DOWN switches to
     * flexible time through setIrregular.
     */
    @OnTouch({ R.id.cb_irregular})
    boolean onIrregularTouch(View v, MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
            setIrregular();
        }

        return true;
    }
    /**
     * Consumes every touch as well; only ACTION_DOWN switches to fixed time, which keeps the pair
     * mutually exclusive.
     */
    @OnTouch({R.id.cb_regular})
    boolean onRegularTouch(View v, MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
            setRegular();
        }

        return true;
    }

    /**
     * Selects fixed time: shows the insurance row, sets type 1, and builds the explanation as
     * spanned text with the bracketed part in a darker colour.
     */
    private void setRegular() {
        rl_insure_info.setVisibility(View.VISIBLE);
        cb_irregular.setChecked(false);
        cb_regular.setChecked(true);
        timeType=1;
        SpanUtils.with(tv_casual_laborer)
                .append("固定时间：必须按照设置的时间段上下班打卡，选择此选项将会为员⼯⾃动投保")
                .append("【余时保团体意外保障】").setForegroundColor(ResourceUtil.getColor(R.color.text_color_222222)).append("，该保险由中国平安承保。")
                .create();
    }

    /**
     * Selects flexible time: hides the insurance row, sets type 2, and writes plain explanation
     * text.
     */
    private void setIrregular() {
        rl_insure_info.setVisibility(View.GONE);
        cb_irregular.setChecked(true);
        cb_regular.setChecked(false);
        timeType=2;
        tv_casual_laborer.setText("不固定时间：在设置的时间段内可随时打上下班卡，工资按半小时计算");
    }
    /**
     * Salary, headcount and title re-check the button on every change; other fields call enableBtn
     * from their own callbacks.
     */
    @OnTextChanged(R.id.et_salary)
    void afterPayChanged(Editable s) {
        enableBtn();
    }

    @OnTextChanged(R.id.et_number)
    void afterNumChanged(Editable s) {
        enableBtn();
    }

    @OnTextChanged(R.id.et_job_title)
    void afterTitleChanged(Editable s) {
        enableBtn();
    }


    /**
     * Shared click handler; DoubleClickUtil drops repeated taps that arrive too close together
     * before any branch runs.
     */
    @OnClick({R.id.cl_address, R.id.tv_age, R.id.tv_zhiye, R.id.tv_time, R.id.tv_date, R.id.tv_gender, R.id.btn_commit, R.id.tv_insure_name,R.id.tv_xiuxitime})
    void onClick(View v) {
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cl_address:
                // Ignores address clicks until the config has loaded.
                if (orderConfigBean == null) {
                    return;
                }
                // Passes the current address id, or 0 when there is no address or its id is 0.
                IntentManager.intentToCompanyListActivity(companyBaseBean!=null&&companyBaseBean.getId()!=0?companyBaseBean.getId():0);
                break;

            case R.id.tv_gender:
                ActionSheetPanel actionSheetPanel = new ActionSheetPanel(this);
                actionSheetPanel.setTitleText("请选择员工性别要求");
                // The item ids "0", "1" and "2" are parsed into gender by the click listener
                // below.
                actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("0", "男女不限"));
                actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("1", "只限男"));
                actionSheetPanel.addSheetItem(new ActionSheetPanel.ActionSheetItem("2", "只限女"));

                actionSheetPanel.setSheetItemClickListener(new ActionSheetPanel.OnActionSheetClickListener() {
                    @Override
                    public void onActionSheetItemClick(ActionSheetPanel.ActionSheetItem sheetItem) {
                        gender = Integer.valueOf(sheetItem.getId());
                        tv_gender.setText(sheetItem.getTitle());
                        enableBtn();
                    }
                });
                actionSheetPanel.showPanel();
                break;
            case R.id.tv_age:
                new AgePickerDialog(this)
                        .setOnAgeChangedListener(new AgePickerDialog.OnAgeChangedListener() {
                            @Override
                            public void onAgeChanged(int start, int end) {
                                // Orders the two ends, so a start of 40 and an end of 18 give
                                // minAge 18 and maxAge 40.
                                OrderFastBillingActivity.this.minAge = start <= end ? start : end;
                                OrderFastBillingActivity.this.maxAge = start < end ? end : start;
                                OrderFastBillingActivity.this.tv_age.setText(String.format("%d~%d", OrderFastBillingActivity.this.minAge, OrderFastBillingActivity.this.maxAge));
                                enableBtn();
                            }
                        }).builder().show();
                break;
            case R.id.tv_date:
                //先选择开始日期，再选择结束日期
                showStartDatePicker();

                break;
            case R.id.tv_time:
                showTimePicker();
                break;
            case R.id.tv_xiuxitime:
                // Rest periods need a clock-in range first; the first range string is passed to
                // the rest-time screen.
                if (times.size()==0) {
                    ToastUtil.show("请先设置上下班打卡时间！");
                    return;
                }
                IntentManager.intentToSettingXiuXiTimeActivity(OrderFastBillingActivity.this,times.get(0).getTimeStr());
                break;
            case R.id.btn_commit:
                commitData();
                break;

            case R.id.tv_insure_name:
                // Opens a web view with this title and the agreement text taken from the string
                // resources.
                IntentManager.intentToWebView("保障须知",ResourceUtil.getString(R.string.insurance_agreement));
                break;

            case R.id.tv_zhiye://专业技能要求
                // The chosen skill comes back in onActivityResult under request code 1200.
                IntentManager.intentToCheckZhiYeActivity(OrderFastBillingActivity.this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The skill branch matches on requestCode 1200, while the rest-period branch matches on
        // resultCode 1001; each branch needs non-null data.
        if (requestCode==1200&&data!=null) {
            checkBean= (TagBean) data.getSerializableExtra("tagBean");

            tv_zhiye.setText(checkBean.getName());
        } else if (resultCode==1001&&data!=null) {
            ArrayList<String> list = data.getStringArrayListExtra("rest_timelist");
            this.rest_time=list;
            // Renders the returned periods exactly as setModelData does: a header line, then
            // numbered lines with no break after the last.
            SpanUtils utils = SpanUtils.with(tv_xiuxitime).appendLine("固定时间段休息");
            for (int i = 0; i < list.size(); i++) {
                if (i==list.size()-1) {
                    utils.append("休息时间段"+(i+1)+"："+list.get(i));
                }else {
                    utils.appendLine("休息时间段"+(i+1)+"："+list.get(i));

                }
            }

            utils.create();

        }


    }

    /**************************************内容选择回调*******************************************/

    /**
     * 单位地址配置回传
     *
     * @param event
     */
    @Override
    public void onEventMainThread(EventBusParams event) {
        // A null company event is ignored when an address already exists; otherwise it is applied,
        // and a null then shows the prompt.
        switch (event.key) {
            case "EVENT_KEY_CHOOSE_COMPANY":
                //防止重复设置
                if (companyBaseBean != null && event.object == null) {
                    return;
                }
                companyBaseBean = (CompanyBaseBean) event.object;
                setAddressData();
                break;
            case "ORDER_MODEL":
                // Applies a template through the same path as the config mission, but without
                // initData afterwards.
                OrderModelBean modelBean= (OrderModelBean) event.object;
                setModelData(modelBean);
                break;
            default:
                break;

        }
    }

    /**
     * Opts this screen into EventBus delivery handled by the base activity, which
     * onEventMainThread relies on.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Title text shown in the title bar.
     */
    @Override
    protected String initTitleContent() {
        return "快速发单-线上结";
    }

    /**
     * Layout inflated for the form that the bound views above come from.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_order_fast_billing;
    }
}
