/*
 * Collects the fields of an offline order (work address, title, description, industry, job type,
 * date range, work time, rest periods, headcount, salary, pay way, gender, age range, punch flag)
 * and hands them to a commit screen as a map. On start it either redirects away or asks the
 * presenter for an existing order's detail or for order config. Results come back through
 * onSuccess by string key, and detail and template results are turned into an
 * OrderOfflineModelBean. setModelData copies that model into the widgets, and initData derives the
 * address and image list from it. Other screens report back through onActivityResult and event bus
 * events, and commitData reads the shared fields (pay_way, gender, ages, is_use_punch, times,
 * rest_time, imgs, checkBean, companyBaseBean) to build the request.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.base.Joiner;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.CompanyBaseBean;
import com.ralretec.employer.bean.CompanyHomeBean;
import com.ralretec.employer.bean.OffLineOrderBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.OrderOfflineBean;
import com.ralretec.employer.bean.OrderOfflineModelBean;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.OrderFastBillingPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.TimeFormat;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.editorfilter.NumberInputFilter;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.TitleBar;
import com.ralretec.employer.widget.picker.AgePickerDialog;
import com.ralretec.employer.widget.picker.DatePickerDialog;
import com.ralretec.employer.widget.picker.TimeChooseBean;
import com.ralretec.employer.widget.picker.TimePickerDialog;
import com.ralretec.employer.widget.smartpopupwindow.SmartPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter path under which this screen is opened.
 */
@Route(path = "/app/ORDER_FAST_BILLING_OFFLINE")
public class OrderFastBillingOfflineActivity extends BaseYsbActivity<OrderFastBillingPresenter> {

    @BindView(R.id.tv_name_and_mobile)
    TextView tv_name_and_mobile;

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    @BindView(R.id.tv_xiuxitime)
    TextView tv_xiuxitime;

    @BindView(R.id.tv_pay_way_0)
    TextView tv_pay_way_0;
    @BindView(R.id.tv_pay_way_1)
    TextView tv_pay_way_1;
    @BindView(R.id.tv_pay_way_2)
    TextView tv_pay_way_2;

    @BindView(R.id.tv_sex_0)
    TextView tv_sex_0;
    @BindView(R.id.tv_sex_1)
    TextView tv_sex_1;
    @BindView(R.id.tv_sex_2)
    TextView tv_sex_2;
    @BindView(R.id.iv_company_change)
    TextView iv_company_change;

    /**
     * Zero-based index of the selected pay-way view, 0 to 2. commitData sends it as salary_method
     * plus one, and setModelData maps it back by subtracting one.
     */
    private int pay_way = 0;
    /**
     * Gender index 0 to 2 matching tv_sex_0 to tv_sex_2, sent unchanged as gender.
     */
    private int gender = 0;
    /**
     * Both ages stay 0 until the age picker or a loaded model sets them, and are sent as age_s and
     * age_e.
     */
    private int minAge = 0;
    private int maxAge = 0;
    /**
     * 1 while tv_is_open is selected, else 0; the click handler and setModelData keep the two in
     * step.
     */
    private  int is_use_punch=0;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.et_number)
    EditText et_number;

    @BindView(R.id.et_salary)
    EditText et_salary;

    @BindView(R.id.et_jiesuan)
    EditText et_jiesuan;

    @BindView(R.id.et_company_job_introduce)
    EditText et_company_job_introduce;
    @BindView(R.id.tv_is_open)
    TextView tv_is_open;

    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    @BindView(R.id.group_address)
    Group group_address;
    @BindView(R.id.et_job_title)
    EditText et_job_title;
    @BindView(R.id.et_industry_name)
    EditText et_industry_name;
    @BindView(R.id.et_hours)
    EditText et_hours;

    private SmartPopupWindow popupWindow;
    /**
     * Chosen job type; its id and name become skill_id and skill_name on commit. Replaced by
     * onActivityResult or by a loaded model.
     */
    TagBean checkBean;
    /**
     * Work time chosen in the picker during this session; the rest-time screen can only be opened
     * while it is non-empty, and receives its first entry's time string.
     */
    private List<TimeChooseBean> times = new ArrayList<>();
    /**
     * Rest periods, joined with "/" into rest_time on commit.
     */
    private List<String> rest_time = new ArrayList<>();
    /**
     * Image URLs of the work address, refilled whenever address data arrives, and sent as imgs.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Current work address; null or an id of 0 counts as none chosen and blocks commitData.
     */
    private CompanyBaseBean companyBaseBean;
    /**
     * Model built from order config or a template; initData derives companyBaseBean and imgs from
     * it.
     */
    private OrderOfflineModelBean orderConfigBean;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout view) {
        // When both transfer flags are 1, the service update screen opens with 4 and this one
        // finishes; the return keeps the rest of setup from running on a finishing activity.
        AppConfigBean.TransferBean transfer = MainApplication.getInstance().getConfig().getTransfer();
        if (transfer.getTransfer() == 1&& transfer.getBoss_order()==1){
            IntentManager.intentToServiceUpdateActivity(4);
            finish();
            return;
        }
        // Default job type, a tag with id 0, used until one is chosen or loaded.
        checkBean=new TagBean(0,"不限");
        mTitleBar.setRightButtonText("发布模版");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                IntentManager.intentToOrderOfflineModelListActivity();
            }
        });

        // The dot length argument is the length of "99999.99", which is 8, with 1 as the second
        // argument, and values are limited to 0.0 to 99999.99. A failure while building the filter
        // is printed and leaves the field unfiltered.
        try {
            NumberInputFilter filter = new NumberInputFilter(et_salary)
                    .dot(String.valueOf(99999.99).length(), 1)
                    .limit(0.0, 99999.99);
            et_salary.setFilters(new InputFilter[]{filter});
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Brings the selection state of the pay-way and gender views in line with the initial
        // value 0.
        setSelectPayWay(pay_way);
        setSelectSexType(gender);

        et_industry_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The caret move is posted so it runs after the EditText has handled the touch and
                // placed its own caret; returning false lets normal touch handling go on.
                et_industry_name.post(new Runnable() {
                    @Override
                    public void run() {
                        et_industry_name.setSelection(et_industry_name.getText().toString().length());
                    }
                });
                return false;
            }
        });

        // With a "bean" extra, that order's detail is requested and comes back as offline_detail.
        // Otherwise order config is requested with the MID and AID extras, each defaulting to 0,
        // and comes back as ORDER_CONFIG.
        OffLineOrderBean bean = (OffLineOrderBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            getPresenter().offline_detail(bean.getMid(), bean.getId(), 1);
        } else {
            getPresenter().getOrderConfig(getIntent().getIntExtra("MID", 0), getIntent().getIntExtra("AID", 0));
        }
    }

    /**
     * Does nothing while orderConfigBean is null. imgs is replaced only when the model has at
     * least one image, so an empty model list keeps the images already held.
     */
    private void initData() {
        if(orderConfigBean!=null){
            companyBaseBean = getAddr(orderConfigBean);
            List<String> list = getImages(orderConfigBean.getImages());
            if (list.size() > 0) {
                imgs.clear();
                imgs.addAll(list);
            }

            setAddressData();
        }
    }

    /**
     * Maps each image entry to its link, keeping the order.
     */
    private List<String> getImages(List<OrderOfflineModelBean.ImagesBean> bean){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            list.add(bean.get(i).getLink());
        }
        return list;
    }

    /**
     * The address group and change button show only for an address with a non-zero id and
     * is_deleted not equal to 1. In every other case a placeholder prompt goes into tv_location
     * and both are hidden.
     */
    private void setAddressData() {

        if (companyBaseBean != null && companyBaseBean.getId() != 0 && companyBaseBean.getIs_deleted() != 1) {

            iv_company_change.setVisibility(View.VISIBLE);
            tv_location.setText("");
            group_address.setVisibility(View.VISIBLE);
            tv_company_name.setText(companyBaseBean.getName());
            tv_name_and_mobile.setText(companyBaseBean.getLinkman() + "      " + companyBaseBean.getMobile());
            // The full add_addr text wins; otherwise province, city, area and address are
            // concatenated without separators.
            if (!TextUtils.isEmpty(companyBaseBean.getAdd_addr())) {
                tv_company_address.setText(companyBaseBean.getAdd_addr());
            } else {
                tv_company_address.setText(companyBaseBean.getProvince() + companyBaseBean.getCity() + companyBaseBean.getArea() + companyBaseBean.getAddress());
            }
        } else {
            tv_location.setText("请选择用工地点");
            group_address.setVisibility(View.GONE);
            iv_company_change.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns before
     * anything is sent. Title, description, industry, job type, date and time are checked after
     * trim, while number, salary and et_jiesuan are checked untrimmed, so text of only spaces
     * passes those three.
     */
    private void commitData() {
        if (companyBaseBean == null || companyBaseBean.getId() == 0) {
            ToastUtil.show("请选择用工地址");
            return;
        }
        if (TextUtils.isEmpty(et_job_title.getText().toString().trim())) {
            ToastUtil.show("职位标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_company_job_introduce.getText().toString().trim())) {
            ToastUtil.show("职位描述不能为空");
            return;
        }
        if (TextUtils.isEmpty(et_industry_name.getText().toString().trim())) {
            ToastUtil.show("请输入所在行业名称");
            return;
        }

        if(TextUtils.isEmpty(tv_zhiye.getText().toString().trim())){
            ToastUtil.show("请选择职业工种");
            return;
        }

        if(TextUtils.isEmpty(tv_date.getText().toString().trim())){
            ToastUtil.show("请选择上班日期");
            return;
        }

        String time = tv_time.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtil.show("请选择上班时间");
            return;
        }

        if (TextUtils.isEmpty(et_number.getText().toString())) {
            ToastUtil.show("请输入招聘人数");
            return;
        }
        if (TextUtils.isEmpty(et_salary.getText().toString())) {
            ToastUtil.show("请输入薪资");
            return;
        }
        if (TextUtils.isEmpty(et_jiesuan.getText().toString())) {
            ToastUtil.show("请输入详细描述您的结算周期");
            return;
        }


        // The whole address bean goes into the map under "bean" as well as its id under
        // address_id, and the map is passed on to the commit screen rather than sent from here.
        Map<String, Object> map = new HashMap<>(20);

        map.put("is_use_punch",is_use_punch);
        map.put("bean", companyBaseBean);
        map.put("address_id", companyBaseBean.getId());
        map.put("title", et_job_title.getText().toString());
        map.put("gender", gender);
        map.put("age_s", minAge);
        map.put("age_e", maxAge);
        map.put("number", et_number.getText().toString());
        map.put("price", et_salary.getText().toString());
        // Example: pay_way 2 (third view) is sent as salary_method 3.
        map.put("salary_method",(pay_way+1));

        // Gives "start" alone when no stop date was confirmed, else "start,stop".
        map.put("work_date", Joiner.on(",").join(getWorkDate()));
        map.put("industry_name", et_industry_name.getText().toString());
        map.put("contents", et_company_job_introduce.getText().toString().trim());
        map.put("salary_other_demand", et_jiesuan.getText().toString().trim());
        map.put("skill_id", checkBean.getId());
        map.put("skill_name", checkBean.getName());


        map.put("work_time", time);
        // Example: rest periods A and B are sent as "A/B"; an empty list gives an empty string.
        map.put("rest_time", Joiner.on("/").join(rest_time));

        map.put("imgs",imgs);
        IntentManager.intentToOrderFastBillingOffLineCommitActivity(map);
    }

    /**
     * times is cleared before the picker opens, so choosing again drops the earlier choice, and
     * tv_time shows the string of the newest choice.
     */
    private void showTimePicker() {
        times.clear();
        new TimePickerDialog(this).setTimes(times)
                .setOnTimeChangedListener(new TimePickerDialog.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimeChooseBean bean) {
                        if (times.size() != 0) {
                            // index is the first entry whose minimum time is not below the new
                            // one, or -1 if none. The list is then cleared and the new bean
                            // inserted, so with one earlier entry index is 0 or -1 and the new
                            // bean ends up as the only entry.
                            int index = -1;
                            for (int i = 0; i < times.size(); i++) {
                                if (times.get(i).getMinTime() < bean.getMinTime()) {
                                } else {
                                    index = i;
                                    break;
                                }
                            }
                            times.clear();
                            times.add(index == -1 ? times.size() : index, bean);
                        } else {
                            times.add(bean);
                        }
                        tv_time.setText(bean.getTimeStr());
                    }
                }).builder().show();
    }


    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Temporary values written by the two date pickers; only confirming the stop picker copies
     * them into startDate and stopDate.
     */
    String startDateTemp;
    String stopDateTemp = "";
    private String startDate;
    private String stopDate;

    /**
     * startDate is always the first element; stopDate follows only when it is non-empty.
     */
    public List<String> getWorkDate() {
        List<String> workDate = new ArrayList<>();
        workDate.add(startDate);
        if (!TextUtils.isEmpty(stopDate)) {
            workDate.add(stopDate);
        }
        return workDate;
    }

    /**
     * Address comes first, through getAddr and setAddressData. The date text and times are
     * cleared, so after loading a model the date must be picked again, and the rest-time screen
     * stays blocked until a work time is picked, even though tv_time shows the model's work_time.
     */
    private void setModelData(OrderOfflineModelBean bean) {
        companyBaseBean = getAddr(bean);
        setAddressData();
        et_job_title.setText(bean.getTitle());
        gender = bean.getGender();

        et_industry_name.setText(bean.getIndustry_name());
        et_industry_name.setSelection(bean.getIndustry_name().length());
        tv_zhiye.setText(bean.getSkill_text());
        checkBean = new TagBean(bean.getSkill_id(), bean.getSkill_text());

        minAge = bean.getAge_s();
        maxAge = bean.getAge_e();
        // Example: ages 18 and 45 show as "18~45".
        tv_age.setText(String.format("%d~%d", minAge, maxAge));

        tv_date.setText("");
        times.clear();

        // Maps salary_method 1 to 3 back to view index 0 to 2, e.g. 2 selects tv_pay_way_1.
        setSelectPayWay(bean.getSalary_method() - 1);
        setSelectSexType(bean.getGender());

        is_use_punch=bean.getIs_use_punch();
        // Keeps the toggle view and the flag in step with the loaded value.
        tv_is_open.setSelected(is_use_punch==1);
        tv_time.setText(bean.getWork_time());
        et_company_job_introduce.setText(bean.getContents());
        et_number.setText(String.valueOf(bean.getNumber()));
        et_salary.setText(String.valueOf(bean.getPrice()));
        // The model's whole rest_time string becomes a single list entry, so a loaded template
        // shows one rest period, or none when it has no rest time. rest_time is then this list
        // until the rest-time screen returns a new one.
        List<String> timeList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getRest_time())) timeList.add(bean.getRest_time());
        if (timeList.size() != 0) {
            rest_time = timeList;
            SpanUtils text = SpanUtils.with(tv_xiuxitime)
                    .appendLine("固定时间段休息");

            // Entries are numbered from 1, and the last one is appended without a trailing line
            // break.
            for (int i = 0; i < timeList.size(); i++) {
                if (i == timeList.size() - 1) {
                    text.append("休息时间段" + (i + 1) + "：" + timeList.get(i));
                } else {
                    text.appendLine("休息时间段" + (i + 1) + "：" + timeList.get(i));
                }
            }
            // Builds the text and applies it to tv_xiuxitime.
            text.create();
        } else {
            // With no rest time in the model, the held list is emptied in place and the display
            // cleared.
            rest_time.clear();
            tv_xiuxitime.setText("");
        }
        et_jiesuan.setText(bean.getSalary_other_demand());
    }

    /**
     * Only an address with is_deleted equal to 0 gets its fields copied, with all_addr carried
     * into add_addr. Any other value leaves a bean with id 0, which setAddressData shows as no
     * address and commitData rejects.
     */
    private CompanyBaseBean getAddr(OrderOfflineModelBean bean) {
        CompanyBaseBean addressBean = new CompanyBaseBean();
        addressBean.setIs_deleted(bean.getIs_deleted());
        if (bean.getIs_deleted() == 0) {
            addressBean.setId(bean.getAddress_id());
            addressBean.setAddress(bean.getAddress());
            addressBean.setProvince(bean.getProvince());
            addressBean.setCity(bean.getCity());
            addressBean.setArea(bean.getArea());
            addressBean.setLinkman(bean.getLinkman());
            addressBean.setMobile(bean.getMobile());
            addressBean.setName(bean.getName());
            addressBean.setLat(bean.getLat());
            addressBean.setLon(bean.getLon());
            addressBean.setId(bean.getAddress_id());
            addressBean.setAdd_addr(bean.getAll_addr());
        } else {
            addressBean.setId(0);
        }
        return addressBean;
    }

    /**
     * Address fields and images are copied only when address_info is present. Images go straight
     * into imgs and are mirrored into the model's images. Province, city, area, latitude and
     * longitude are not copied, so the address line shown depends on all_addr.
     */
    private OrderOfflineModelBean setFormData(OrderOfflineBean data) {
        OrderOfflineModelBean model = new OrderOfflineModelBean();

        List<OrderOfflineModelBean.ImagesBean> images=new ArrayList<>();
        OrderOfflineBean.AddressInfoBean addressInfo = data.getAddress_info();
        if (addressInfo != null) {
            model.setAll_addr(addressInfo.getAddress());
            model.setLinkman(addressInfo.getLinkman());
            model.setMobile(addressInfo.getMobile());
            model.setAddress_id(addressInfo.getId());
            model.setName(addressInfo.getName());
            model.setIs_deleted(addressInfo.getIs_deleted());


            List<OrderOfflineBean.AddressInfoBean.ImgsBean> list = addressInfo.getImgs();
            List<String> urlList = new ArrayList<>();
            // A null image list gives empty URL and image lists.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    urlList.add(list.get(i).getUrl());
                }
            }

            imgs.clear();
            imgs.addAll(urlList);
            for (int i = 0; i < urlList.size(); i++) {
                OrderOfflineModelBean.ImagesBean imagesBean=new OrderOfflineModelBean.ImagesBean();
                imagesBean.setLink(urlList.get(i));
                images.add(imagesBean);
            }
        }
        model.setTitle(data.getTitle());
        model.setSkill_text(data.getSkill_label());
        model.setSkill_id(data.getSkill_id());
        model.setGender(data.getGender());
        model.setAge_s(data.getAge_s());
        model.setAge_e(data.getAge_e());

        model.setIs_use_punch(data.getIs_use_punch());
        model.setSalary_other_demand(data.getSalary_other_demand());
        model.setContents(data.getContents());
        model.setNumber(data.getNumber());
        model.setIndustry_name(data.getIndustry_name());
        model.setIndustry_id(data.getIndustry_id());
        model.setRest_time(data.getRest_time());
        model.setSalary_method(data.getSalary_method());
        model.setPrice(data.getPrice());
        // The work time comes from order_work_time.
        model.setWork_time(data.getOrder_work_time());
        model.setImages(images);
        return model;
    }

    /**
     * Mirrors the config address's image URLs into imgs and into the model, then stores the model
     * as orderConfigBean, from which initData builds companyBaseBean.
     */
    private void initAddr(OrderConfigBean data) {
        OrderOfflineModelBean bean = new OrderOfflineModelBean();
        CompanyHomeBean companyHomeBean = data.getAddress();

        bean.setAddress(companyHomeBean.getAddress());
        bean.setAddress_id(companyHomeBean.getId());
        bean.setProvince(companyHomeBean.getProvince());
        bean.setCity(companyHomeBean.getCity());
        bean.setArea(companyHomeBean.getArea());
        bean.setLat(companyHomeBean.getLat());
        bean.setLon(companyHomeBean.getLon());
        bean.setLinkman(companyHomeBean.getLinkman());
        bean.setMobile(companyHomeBean.getMobile());
        bean.setName(companyHomeBean.getName());

        List<OrderOfflineModelBean.ImagesBean> images=new ArrayList<>();
        List<String> imgsStr = companyHomeBean.getImgs();

        imgs.clear();
        imgs.addAll(imgsStr);

        for (int i = 0; i < imgsStr.size(); i++) {
            OrderOfflineModelBean.ImagesBean imagesBean=new OrderOfflineModelBean.ImagesBean();
            imagesBean.setLink(imgsStr.get(i));
            images.add(imagesBean);
        }
        bean.setImages(images);
        orderConfigBean=bean;
    }

    /**
     * The confirm and cancel callbacks are empty; picking a date is what moves on to the stop date
     * picker.
     */
    public void showStartDatePicker() {
        new DatePickerDialog(this).setCancleText("取消").setComfirmText("下一步")
                .setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(int year, int month, int day) {
                        // Formats yyyy-MM-dd with zero padding, e.g. month 3, day 7 gives "-03-07"
                        // and month 11, day 25 gives "-11-25", then opens the stop picker at that
                        // date.
                        startDateTemp = new StringBuilder().append(year).append("-").append(month < 10 ? "0" : "").append(month).append("-").append(day >= 10 ? "" : "0").append(day).toString();
                        showStopDatePicker(year, month, day);
                    }

                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onComfirm() {

                    }
                }).builder().show();
    }

    public void showStopDatePicker(int y, int m, int d) {
        // Cancel goes back to the start picker. Confirm converts both temporary dates with
        // TimeFormat in the yyyy-MM-dd pattern before the check below.
        new DatePickerDialog(this, y, m, d).setTitleText("请选择上班结束日期").setComfirmText("完成").setCancleText("上一步").setOnDateChangedListener(new DatePickerDialog.OnDateChangedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {
                // Same zero-padded yyyy-MM-dd format as the start date.
                stopDateTemp = new StringBuilder().append(year).append("-").append(month < 10 ? "0" : "").append(month).append("-").append(day >= 10 ? "" : "0").append(day).toString();
            }

            @Override
            public void onCancle() {
                showStartDatePicker();
            }

            @Override
            public void onComfirm() {

                Long value1 = TimeFormat.getLongFromStr(startDateTemp, "yyyy-MM-dd");
                Long value2 = TimeFormat.getLongFromStr(stopDateTemp, "yyyy-MM-dd");
                if (Math.abs(value1 - value2) % 30L * 60L * 1000L != 0L) {
                    ToastUtils.setGravity(Gravity.TOP, 0, 80);
                    ToastUtil.show("请将上班时间段设置为0.5小时的整数倍");
                    return;
                }
                // Only a confirmed pair replaces the stored dates, shown as "start~stop".
                startDate = startDateTemp;
                stopDate = stopDateTemp;
                tv_date.setText(startDate + "~" + stopDate);

            }
        }).builder().show();
    }


    /**
     * super runs first, then the key picks the path. offline_detail fills the form from a
     * converted detail; initData then acts only if orderConfigBean was set earlier. ORDER_CONFIG
     * stores the config address model before initData builds the address from it. offline_tpl_info
     * stores the template as orderConfigBean, fills the form, then initData rebuilds address and
     * images from it.
     */
    @Override
    public void onSuccess(String key, Object result) {
        super.onSuccess(key, result);
        switch (key) {

            case "offline_detail":
                OrderOfflineBean orderOfflineBean = (OrderOfflineBean) result;
                OrderOfflineModelBean data = setFormData(orderOfflineBean);
                setModelData(data);
                initData();
                break;
            case "ORDER_CONFIG":
                OrderConfigBean orderConfigBean = (OrderConfigBean) result;
                initAddr(orderConfigBean);
                initData();
                break;
            case "offline_tpl_info":
                this.orderConfigBean = (OrderOfflineModelBean) result;
                setModelData(this.orderConfigBean);
                initData();
                break;
            case "ORDER_COMMIT":
                ToastUtil.show("订单创建成功");
                // The order id is parsed through Double, so a numeric result such as "123.0"
                // becomes the int 123.
                final int oid = Double.valueOf(result.toString()).intValue();
                // Opens the new order's info screen with 1 and closes this form.
                IntentManager.intentToOrderInfoActivity(oid, 1);
                finish();
                break;
        }
    }

    /**
     * After base handling the server's error message is shown as a toast.
     */
    @Override
    public void onFailure(String url, int code, String errorMsg) {
        super.onFailure(url, code, errorMsg);
        ToastUtil.show(errorMsg);
    }

    @OnClick({R.id.tv_date,
            R.id.tv_xiuxitime,
            R.id.btn_commit,
            R.id.tv_zhiye,
            R.id.tv_time,
            R.id.tv_is_open,
            R.id.tv_age, R.id.tv_pay_way_0, R.id.tv_pay_way_1, R.id.tv_pay_way_2,
            R.id.tv_sex_0, R.id.tv_sex_1, R.id.tv_sex_2, R.id.cl_address, R.id.iv_company_change})
    void onClick(View v) {

        // Every click listed above is throttled here; a click that comes too soon is ignored.
        if (!DoubleClickUtil.getInstance().enableClick())
            return;

        switch (v.getId()) {

            case R.id.cl_address:
            case R.id.iv_company_change:
                // Passes the current address id, or 0 when none, to the company list; the choice
                // comes back as the EVENT_KEY_CHOOSE_COMPANY event.
                int id = companyBaseBean != null ? companyBaseBean.getId() : 0;
                IntentManager.intentToCompanyListActivity(id);
                break;
            case R.id.tv_sex_0:
                setSelectSexType(0);
                break;
            case R.id.tv_sex_2:
                setSelectSexType(2);
                break;
            case R.id.tv_sex_1:
                setSelectSexType(1);
                break;

            case R.id.tv_date:
                showStartDatePicker();
                break;
            case R.id.tv_pay_way_0:
                setSelectPayWay(0);
                break;
            case R.id.tv_pay_way_1:
                setSelectPayWay(1);
                break;
            case R.id.tv_pay_way_2:
                setSelectPayWay(2);
                break;

            case R.id.tv_is_open:
                // Toggles the view and mirrors its new state into is_use_punch as 1 or 0.
                tv_is_open.setSelected(!tv_is_open.isSelected());
                is_use_punch=tv_is_open.isSelected()?1:0;
                break;
            case R.id.tv_zhiye:
                // The chosen job type comes back through onActivityResult with request code 1200
                // and a tagBean extra.
                IntentManager.intentToCheckZhiYeActivity(OrderFastBillingOfflineActivity.this);
                break;
            case R.id.tv_time:
                showTimePicker();
                break;
            case R.id.tv_xiuxitime:
                // Needs a work time picked in this session; the returned rest periods arrive
                // through onActivityResult with result code 1001.
                if (times.size() == 0) {
                    ToastUtil.show("请先设置上下班打卡时间！");
                    return;
                }
                IntentManager.intentToSettingXiuXiTimeActivity(OrderFastBillingOfflineActivity.this, times.get(0).getTimeStr());
                break;
            case R.id.tv_age:
                new AgePickerDialog(OrderFastBillingOfflineActivity.this).setOnAgeChangedListener(new AgePickerDialog.OnAgeChangedListener() {
                    @Override
                    public void onAgeChanged(int varmin, int varmax) {
                        // The picker's two values are ordered so min is never above max, e.g. 40
                        // and 20 give minAge 20 and maxAge 40.
                        minAge = (varmin > varmax ? varmax : varmin);
                        maxAge = (varmin > varmax ? varmin : varmax);
                        tv_age.setText(String.format("%d~%d", minAge, maxAge));
                    }
                }).builder().show();
                break;
            case R.id.btn_commit:
                commitData();
                break;
        }
    }

    /**
     * The index is stored whatever its value, and only the view with the matching index is
     * selected; a value outside 0 to 2 selects none.
     */
    private void setSelectPayWay(int currentType) {
        pay_way = currentType;
        tv_pay_way_0.setSelected(pay_way == 0);
        tv_pay_way_1.setSelected(pay_way == 1);
        tv_pay_way_2.setSelected(pay_way == 2);
    }

    /**
     * Same pattern as setSelectPayWay, for the gender views.
     */
    private void setSelectSexType(int currentType) {
        gender = currentType;
        tv_sex_0.setSelected(gender == 0);
        tv_sex_1.setSelected(gender == 1);
        tv_sex_2.setSelected(gender == 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1200: job type chosen; result 1001: rest periods returned
        if (requestCode == 1200 && data != null) {
            checkBean = (TagBean) data.getSerializableExtra("tagBean");
            tv_zhiye.setText(checkBean.getName());
        } else if (resultCode == 1001 && data != null) {
            List<String> timeList = data.getStringArrayListExtra("rest_timelist");
            // The returned list replaces rest_time, and the display is rebuilt in the same format
            // setModelData uses.
            rest_time = timeList;
            SpanUtils text = SpanUtils.with(tv_xiuxitime)
                    .appendLine("固定时间段休息");

            for (int i = 0; i < timeList.size(); i++) {
                if (i == timeList.size() - 1) {
                    text.append("休息时间段" + (i + 1) + "：" + timeList.get(i));
                } else {
                    text.appendLine("休息时间段" + (i + 1) + "：" + timeList.get(i));
                }

            }
            text.create();
        }

    }

    /**
     * A chosen company replaces the address and refreshes its views. A null object is ignored
     * while an address exists, but while none exists it is assigned and leaves the placeholder
     * shown. offline_publish_success closes this screen. ORDER_OOFLINE_MODEL fills the form from
     * the given template without changing orderConfigBean.
     */
    @Override
    public void onEventMainThread(EventBusParams eventBusParams) {
        if (eventBusParams.key.equals("EVENT_KEY_CHOOSE_COMPANY")) {
            if(companyBaseBean!=null){
                if(eventBusParams.object==null){
                    return;
                }
            }
            companyBaseBean = (CompanyBaseBean) eventBusParams.object;
            setAddressData();
        } else if (eventBusParams.key.equals("offline_publish_success")) {
            finish();
        }else if(eventBusParams.key.equals("ORDER_OOFLINE_MODEL")){
            setModelData((OrderOfflineModelBean) eventBusParams.object);
        }
    }

    /**
     * Turns on event bus delivery so onEventMainThread gets the events above.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected String initTitleContent() {
        // Title text shown in the title bar.
        return "快速发单-当面结";
    }

    @Override
    protected int layoutId() {
        // Layout holding every view bound above.
        return R.layout.activity_order_fast_billing_offline;
    }
}
