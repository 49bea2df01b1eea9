/*
 * Shows a bottom dialog where the user picks meeting days, either as a weekly set of weekdays or
 * as specific calendar dates, and reports the choice as a type code plus a comma-joined string.
 * showEditDateDialog must run first: it inflates the layout, wires every listener once and records
 * today's date, and setData, show and the click paths rely on those views. Weekday toggles live in
 * select_week and week_ids, while calendar picks arrive through onSelectDay into day_list. commit
 * turns the set that matches date_type into a string and hands it to IOnSelectDayListener. year
 * and month are shared with the CalendarView through updataMonthText.
 */
package com.ralretec.employer.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.ralretec.employer.Constants;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.PurchaseDetailBean;
import com.ralretec.employer.ui.view.CalendarView;
import com.ralretec.employer.widget.CustomBottomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectDataView implements View.OnClickListener, CalendarView.IonItemSelectListener {
    //当前日期相关数据
    private int this_year;
    /**
     * month is 1-based (1 to 12) and, like year, tracks the calendar page on show, not today.
     */
    private int month;
    private int day, year;

    //日期按周期的数据
    private int date_type = 0;/*类型 0.指定周期 1.指定日期*/
    /**
     * Holds indices 0 for Sunday through 6 for Saturday, in ascending order, rebuilt by selectDate
     * on every toggle.
     */
    private List<Integer> week_ids = new ArrayList<>();//选中的星期几

    /**
     * Replaced wholesale on each CalendarView selection callback, so it always mirrors the
     * calendar's current picks.
     */
    private List<CalendarView.Day> day_list = new ArrayList<>();
    private String[] week={"周日","周一","周二","周三","周四","周五","周六"};
    /**
     * Parallel to week: a slot holds the weekday name when selected and an empty string otherwise.
     */
    private String[] select_week={"","","","","","",""};

    //数据格式化
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    //控件
    private CustomBottomDialog editDateDialog;
    private CalendarView calendarview;
    private TextView tv_communicate, tv_select_date;
    private TextView tv_up, tv_month, tv_down, tv_item_7, tv_item_1, tv_item_2, tv_item_3, tv_item_4,
            tv_item_5, tv_item_6;
    private RadioGroup radio_group;
    private LinearLayout ll_content_1,ll_content_2;

    //回调接口
    private IOnSelectDayListener listener;

    private PurchaseDetailBean pbean;

    private Context context;

    //background
    private int backgroundResource = R.drawable.shape_border_gray_bg_fff_round_8;
    private int checkBackgroundResource = R.drawable.shape_blue_8r_178afb;

    /**
     * Toggles one weekday, then repaints all seven buttons and rebuilds week_ids and the summary
     * label from select_week. For example, toggling 1 then 3 gives week_ids [1, 3] and the label
     * text 已选择：每周一,每周三.
     */
    private void selectDate(int index) {
        if (select_week[index].equals(week[index])){
            select_week[index]="";
        }else {
            select_week[index]=week[index];
        }
        selectView(tv_item_1, select_week[1].equals(week[1]));
        selectView(tv_item_2, select_week[2].equals(week[2]));
        selectView(tv_item_3, select_week[3].equals(week[3]));
        selectView(tv_item_4, select_week[4].equals(week[4]));
        selectView(tv_item_5, select_week[5].equals(week[5]));
        selectView(tv_item_6, select_week[6].equals(week[6]));
        // tv_item_7 is Sunday and maps to index 0.
        selectView(tv_item_7, select_week[0].equals(week[0]));
        List<String> list = new ArrayList<>();
        week_ids.clear();
        // Walking by index puts Sunday first in the summary, even though its button is tv_item_7.
        for (int i = 0; i < select_week.length; i++) {
            String name = select_week[i];
            if (!name.equals("")) {
                list.add("每" + name);
                week_ids.add(i);
            }
        }
        // The label is hidden when nothing is selected.
        tv_select_date.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        tv_select_date.setText("已选择：" + Joiner.on(",").join(list));
    }

    private void selectView(TextView view, boolean selected) {
        // Sets both background and selected state so the drawable and the view state stay in step.
        view.setBackgroundResource(selected ? checkBackgroundResource : backgroundResource);
        view.setSelected(selected);
    }


    /**
     * context is refreshed on every call, but the views, listeners and today's date are set only
     * on the first call. A listener passed on a later call is ignored.
     */
    public void showEditDateDialog(Context context, IOnSelectDayListener listener) {
        this.context=context;
        if (editDateDialog == null) {
            this.listener = listener;
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            this_year = year;
            // Calendar.MONTH is 0-based, so one is added to match the 1-based month used here.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_coustom_bottom_edit_date, null);
            editDateDialog = new CustomBottomDialog(context, inflate);
            calendarview = (CalendarView) inflate.findViewById(R.id.calendarview);
            tv_communicate = (TextView) inflate.findViewById(R.id.tv_communicate);
            tv_select_date = (TextView) inflate.findViewById(R.id.tv_select_date);

            tv_up = (TextView) inflate.findViewById(R.id.tv_up);
            tv_month = (TextView) inflate.findViewById(R.id.tv_month);
            tv_down = (TextView) inflate.findViewById(R.id.tv_down);
            tv_item_7 = (TextView) inflate.findViewById(R.id.tv_item_7);
            tv_item_1 = (TextView) inflate.findViewById(R.id.tv_item_1);
            tv_item_2 = (TextView) inflate.findViewById(R.id.tv_item_2);
            tv_item_3 = (TextView) inflate.findViewById(R.id.tv_item_3);
            tv_item_4 = (TextView) inflate.findViewById(R.id.tv_item_4);
            tv_item_5 = (TextView) inflate.findViewById(R.id.tv_item_5);
            tv_item_6 = (TextView) inflate.findViewById(R.id.tv_item_6);
            inflate.findViewById(R.id.tv_cancle).setOnClickListener(this);
            //选择月份
            tv_up.setOnClickListener(this);
            tv_down.setOnClickListener(this);
            //星期选择
            tv_item_7.setOnClickListener(this);
            tv_item_1.setOnClickListener(this);
            tv_item_2.setOnClickListener(this);
            tv_item_3.setOnClickListener(this);
            tv_item_4.setOnClickListener(this);
            tv_item_5.setOnClickListener(this);
            tv_item_6.setOnClickListener(this);
            tv_communicate.setOnClickListener(this);
            calendarview.setSelect_more(true);
            //日历设置
            calendarview.setShow_today(false);//不显示今天
            calendarview.setListener(this);
            // Must come after calendarview and tv_month are assigned, because it writes to both.
            updataMonthText();
            //单选框
            radio_group = (RadioGroup) inflate.findViewById(R.id.radio_group);
            ll_content_1 = (LinearLayout) inflate.findViewById(R.id.ll_content_1);
            ll_content_2 = (LinearLayout) inflate.findViewById(R.id.ll_content_2);
            // Switching type changes only date_type and which panel is visible. Picks made under
            // the other type stay stored.
            radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.radio1:
                            date_type = 0;
                            ll_content_1.setVisibility(View.VISIBLE);
                            ll_content_2.setVisibility(View.GONE);
                            break;
                        case R.id.radio2:
                            date_type = 1;
                            ll_content_2.setVisibility(View.VISIBLE);
                            ll_content_1.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }
        // Runs on every call, so the valid date range is recomputed each time the dialog is
        // requested.
        initDate();
    }
    /**
     * Needs showEditDateDialog to have run, because radio_group and calendarview must exist. For
     * type 0, meet_date holds weekday indices such as "1,3". Each index toggles once from a
     * cleared state, so a repeated index toggles that day back off.
     */
    public void setData(PositionDetailBean bean){
        select_week= new String[]{"", "", "", "", "", "", ""};
        radio_group.check(bean.getMeet_date_type() == 0 ? R.id.radio1 : R.id.radio2);
        if (bean.getMeet_date_type() == 0) {//周期类型
            date_type = 0;
            String[] split = bean.getMeet_date().split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                // Empty tokens are skipped, for example when meet_date is empty and split yields a
                // single empty string.
                if(!s.equals("")) selectDate(Integer.valueOf(s));
            }
        } else {//日期类型
            date_type = 1;
            day_list.clear();
            String[] split = bean.getMeet_date().split(",");
            for (int i = 0; i < split.length; i++) {
                // Each token must have year, month and day separated by hyphens. Any other shape
                // throws from the array access or Integer.valueOf.
                String[] split1 = split[i].split("-");
                CalendarView.Day day = new CalendarView.Day();
                day.setYear(Integer.valueOf(split1[0]));
                day.setMonth(Integer.valueOf(split1[1]));
                day.setDay(Integer.valueOf(split1[2]));
                day_list.add(day);
            }
            calendarview.setSelectDay(day_list);
        }
    }
    /**
     * Acts only when a purchase detail is stored in preferences. It sets the calendar's valid
     * range from today to the stored end date, or to today plus 31 days when that end date is
     * empty.
     */
    private void initDate() {
        String string = SharePreferenceUtil.getString(context, Constants.PURCHASEDETAIL, "");
        if (!string.equals("")) {//这里是编辑采购计划
            pbean = JSON.parseObject(string, PurchaseDetailBean.class);
            try {
                // Month and day are not zero-padded here. SimpleDateFormat parsing still accepts
                // single digits between the hyphens.
                String skip_starttime = this_year + "-" + month + "-" + day;//今天
                String skip_end_time = "";
                if (pbean != null && !pbean.getEnd_date().equals("")) {
                    skip_end_time = pbean.getEnd_date();
                } else {//计算今天往后推一个月的时间戳
                    long age_strtime = sdf.parse(skip_starttime).getTime() / 1000;
                    // The span is 24 × 3600 × 31 = 2,678,400 seconds. It fits in an int, and the
                    // sum is then turned back into milliseconds for Date.
                    long one_month_time = 24 * 3600 * 31;/*一个月*/
                    long skip_end_time_int = age_strtime + one_month_time;//结束日期
                    Date date = new Date();
                    date.setTime(skip_end_time_int * 1000);
                    skip_end_time = sdf.format(date);
                }
                //初始化有效期
                calendarview.setEfective_day(skip_starttime, skip_end_time);
                updataMonthText();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void show() {
        // Does nothing until showEditDateDialog has built the dialog.
        if (editDateDialog != null) editDateDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_down:
                // month may step to 13 or 0 here. updataMonthText wraps it and adjusts year.
                month++;
                updataMonthText();
                break;
            case R.id.tv_up:
                month--;
                updataMonthText();
                break;
            case R.id.tv_cancle:
                editDateDialog.dismiss();
                break;
            case R.id.tv_communicate:
                commit();
                break;
            case R.id.tv_item_1:
                selectDate(1);
                break;
            case R.id.tv_item_2:
                selectDate(2);
                break;
            case R.id.tv_item_3:
                selectDate(3);
                break;
            case R.id.tv_item_4:
                selectDate(4);
                break;
            case R.id.tv_item_5:
                selectDate(5);
                break;
            case R.id.tv_item_6:
                selectDate(6);
                break;
            case R.id.tv_item_7:
                selectDate(0);
                break;
        }
    }

    /**
     * Checks that the active type has a selection; if it has none, a toast is shown and the dialog
     * stays open. Type 0 sends week_ids joined, for example [1, 3] becomes "1,3". Type 1 sends
     * each day as zero-padded year-month-day joined by commas.
     */
    private void commit() {
        String day = "";
        if (date_type == 0) {//周期
            if (week_ids.size() == 0) {
                ToastUtil.show("请先选择周期");
                return;
            }
            day = Joiner.on(",").join(week_ids);
        } else {//日期
            if (day_list.size() == 0) {
                ToastUtil.show("请先选择日期");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < day_list.size(); i++) {
                CalendarView.Day bean = day_list.get(i);
                // Pads to two digits, so month 3 and day 7 become "03" and "07".
                String month = bean.getMonth() < 10 ? "0" + bean.getMonth() : bean.getMonth() + "";
                String day2 = bean.getDay() < 10 ? "0" + bean.getDay() : bean.getDay() + "";
                String day_str = bean.getYear() + "-" + month + "-" + day2;
                list.add(day_str);
            }
            day = Joiner.on(",").join(list);
        }
        if (listener != null) listener.onSelectDay(date_type, day);
        // The dialog closes whether or not a listener is set.
        editDateDialog.dismiss();
    }

    /*更新月份*/
    private void updataMonthText() {
        // Wraps only one step: 0 becomes 12 of the previous year and 13 becomes 1 of the next
        // year. The year prefix appears only when the page year differs from this_year.
        if (month <= 0) {
            year--;
            month = 12;
        } else if (month > 12) {
            year++;
            month = 1;
        }
        String year_str = this_year != year ? year + "年" : "";
        tv_month.setText(year_str + month + "月");
        calendarview.setYearMonth(year, month);
    }

    @Override
    public void onSelectDay(List<CalendarView.Day> list, int year, int month) {
        this.year = year;
        this.month = month;
        day_list.clear();
        day_list.addAll(list);
        updataMonthText();
    }

    @Override
    public void onUpdataMonth(int month) {
        this.month = month;
        updataMonthText();
    }

    /**
     * Receives date_type 0 with weekday indices (0 for Sunday) or 1 with zero-padded dates, each
     * joined by commas.
     */
    public interface IOnSelectDayListener {
        /*周期类型 0.按周期 1.按日期  或者是日期字符串*/
        void onSelectDay(int date_type, String date_data);
    }
}
