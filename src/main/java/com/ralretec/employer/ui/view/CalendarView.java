/*
 * Draws a grid of day cells in a seven-column RecyclerView, marks which days can be picked, and
 * keeps a single or multiple selection. The grid is a month padded to 42 cells, or one seven-day
 * row when week mode is on. refreshUI rebuilds the cell list from year and month through
 * getCalendarDays, which asks getDayEnable about each cell, then passes the list and the selection
 * to the inner adapter. The selection lives in selectDay, and the adapter gets a copy of it
 * through setCheckDay after each change. Tapping a day from a neighbouring month only tells the
 * listener which month to show; setYearMonth must then be called to select the remembered day.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralretec.employer.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CalendarViewAdapter adapter;
    /**
     * click_day keeps a tapped day from another month until setYearMonth moves the grid there and
     * clears it.
     */
    private Day startDay, endDay, click_day;
    private OnCalendarDayClickListener onCalendarDayClickListener;
    private List<Day> days;
    /**
     * month is 1-based (1 to 12), unlike Calendar.MONTH; maximum holds the day count of the shown
     * month and is written by getNowMonthDays.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR), month = Calendar.getInstance().get(Calendar.MONTH) + 1, maximum;
    private int nowMonthDayTextColor = Color.parseColor("#333333");
    private int otherMonthDayTextColor = Color.parseColor("#999999");
    private int selectMonthDayTextColor = Color.parseColor("#ffffff");
    private IonItemSelectListener listener;
    private Context context;

    /**
     * selectDay is the live selection; canSelectDay, when not empty, is the complete set of days
     * getDayEnable accepts.
     */
    private List<Day> selectDay = new ArrayList<>();
    private List<Day> canSelectDay = new ArrayList<>();
    private SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd hh:mm");
    /**
     * These stay empty until setEfective_day runs, and while efective_end_day is still that
     * initial value getCalendarDays uses fixed selectability.
     */
    private String efective_start_day="",efective_end_day="",efective_now_day="";
    /**
     * can_click lets current-month cells, and trailing cells once a range or list exists, be
     * tapped regardless of getDayEnable.
     */
    private boolean select_more = false,show_week = false,show_today = true,can_click=false;

    /**
     * Every constructor inflates the layout and creates the adapter.
     */
    public CalendarView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }

    public void setListener(IonItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 有效日期
     * @param effective_start_day 开始
     * @param effective_end_day 结束
     */
    public void setEfective_day(String effective_start_day,String effective_end_day){
        // The times pad the date to the full day, so start means the first moment and end the last
        // moment of their days.
        this.efective_start_day=effective_start_day+" 00:00:00";
        this.efective_end_day=effective_end_day + " 23:59:59";
        Calendar c = Calendar.getInstance();
        // Setting a range also moves the grid back to the current month.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        // The day cells in getDayEnable use the same 08:00 time, so today compares equal to now
        // and fails the strict select > now test, leaving only later days selectable.
        this.efective_now_day=year+"-"+month+"-"+getNowDay()+" 08:00:00";
        refreshUI();
    }

    public void setSelect_more(boolean select_more) {
        this.select_more = select_more;
    }

    /**
     * 可选择的日期
     * @param day_list all daylist
     */
    public void setCanSelectDay(String day_list,boolean can_click){
        // can_click is stored even when the list is empty, but in that case the early return keeps
        // the old list and selection and skips the redraw.
        this.can_click=can_click;
        if(day_list.equals("")){
            return;
        }
        canSelectDay.clear();
        // Expects comma-separated year-month-day entries such as 2020-3-5; a malformed entry makes
        // Integer.valueOf or the array index throw.
        String[] day = day_list.split(",");
        for(int i=0;i<day.length;i++){
            String[] day_data= day[i].split("-");
            Day d=new Day();
            d.setYear(Integer.valueOf(day_data[0]));
            d.setMonth(Integer.valueOf(day_data[1]));
            d.setDay(Integer.valueOf(day_data[2]));
            canSelectDay.add(d);
        }
        // A new list of selectable days drops the whole current selection.
        selectDay.clear();
        refreshUI();
    }

    public void setSelectDay(List<Day> list){
        selectDay.clear();
        selectDay.addAll(list);
        // Only the adapter is told; days is not rebuilt, so selectability flags stay as they were.
        adapter.setCheckDay(selectDay);
    }


    public void setShow_today(boolean show_today) {
        this.show_today = show_today;
        // Turning today off clears the selection, which init filled with today.
        if(!show_today){
            selectDay.clear();
            adapter.setCheckDay(selectDay);
            refreshUI();
        }
    }

    private void init() {
        setGravity(Gravity.CENTER_HORIZONTAL);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.coustom_calendar_view, this);
        ButterKnife.bind(view);

        // The adapter has to exist before refreshUI, because refreshUI writes into it.
        adapter = new CalendarViewAdapter();
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        refreshUI();

        adapter.setOnItemClickListener(this);
        // Starts with today selected; select_more is still false here, so this is a single
        // selection.
        Day day = new Day();
        day.setYear(year);
        day.setMonth(month);
        day.setType(0);
        day.setDay(getNowDay());
        setSelectDay(day);
    }


    private void setSelectDay(Day day) {
        // A tap on an already selected day removes it in both modes; only in single mode does
        // adding a new day clear the others first.
        if(select_more){
            int position = checkDayHas(selectDay,day);
            if(position!=-1){
                selectDay.remove(position);
            }else{
                selectDay.add(day);
            }
        }else{
            int position = checkDayHas(selectDay,day);
            if(position!=-1){
                selectDay.remove(position);
            }else{
                selectDay.clear();
                selectDay.add(day);
            }
        }
        adapter.setCheckDay(selectDay);
    }

    /**
     * Matches on year, month and day only and ignores type, so a day is found even when it was
     * built as a previous-month or next-month cell. Returns -1 when absent.
     */
    private int checkDayHas(List<Day> list,Day day){
        for(int i=0;i<list.size();i++){
            Day d = list.get(i);
            if(d.getYear()==day.getYear()&&d.getMonth()==day.getMonth()&&d.getDay()==(day.getDay())){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Day day = days.get(position);
        // For a cell outside the shown month, it remembers the day and reports the neighbouring
        // month number. For example, month 5 with a previous-month cell reports 4. The cell is not
        // selected here when can_select is false; setYearMonth checks it later.
        if(day.getMonth()!=this.month){
            click_day=day;
            int i=day.getType()==Day.LAST_MONTH?month-1:month+1;
            if(listener!=null){
                listener.onUpdataMonth(i);
            }
        }
        if (day.isCan_select()) {
            setSelectDay(day);
            if(listener!=null){
                listener.onSelectDay(selectDay,day.getYear(),day.getMonth());
            }
        }
    }

    private void refreshUI() {
        days = getCalendarDays(year, month);
        adapter.setCheckDay(selectDay);
        adapter.setNewData(days);
    }

    /**
     * Zero-pads month and day, so (2021, 3, 7) gives 2021-03-07.
     */
    public String formatDate(int year, int month, int day) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return year + "-" + decimalFormat.format(month) + "-" + decimalFormat.format(day);
    }

    public Date parseDate(String day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // On a parse failure the current date and time are returned, not null.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 检测日期是否能被选择
     */
    private int checkDayCanSelect(Day day) {
        for(int i=0;i<canSelectDay.size();i++){
            Day d = canSelectDay.get(i);
            if(d.getYear()==day.getYear()&&d.getMonth()==day.getMonth()&&d.getDay()==(day.getDay())){
                return i;
            }
        }
        return -1;
    }

    /**
     * 通过年份和月份计算上个月最后几天
     * month的范围是1至12
     */
    public int[] getLastMonthEndDays(int year, int month) {
        // Week mode shows no leading cells.
        if(show_week){
            return new int[0];
        }
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so the number of leading cells equals the weekday offset
        // of the 1st. For example, a 1st on a Wednesday (4) gives 3 cells.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int[] days = new int[dayOfWeek - 1];

        // With the day already at 1, subtracting one more month lands on the previous month, and
        // the lenient Calendar rolls month -1 over to December of the year before.
        cal.set(Calendar.MONTH, month - 1 - 1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The loop fills from the last day backwards, and the sort puts the days in ascending
        // order. For example, maxDay 31 and 3 cells gives 29, 30, 31.
        for (int i = maxDay; i > maxDay - (dayOfWeek - 1); i--) {
            days[maxDay - i] = i;
        }
        Arrays.sort(days);
        return days;
    }

    /**
     * 通过年份和月份返回本月份日历
     * 按周显示时只返回所选日期所在的一周
     */
    public int[] getNowMonthDays(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        maximum = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if(show_week){
            // The row is built around the first selected day, or today if nothing is selected;
            // only the day number is used, inside the shown month.
            int d= getNowDay();
            if(selectDay.size()>0){
                d = selectDay.get(0).getDay();
            }
            //蔡勒公式计算星期
            int zm = month < 3 ? month + 12 : month;
            int zy = month < 3 ? year - 1 : year;
            // w comes out 0 for Sunday through 6 for Saturday, the same Sunday-first order as the
            // month grid.
            int w = (int) ((d + Math.floor(26 * (zm + 1) / 10) + (zy % 100) + Math.floor((zy % 100) / 4)
                    + Math.floor(Math.abs(zy / 100) / 4) + 5 * Math.abs(zy / 100)) % 7 + 6) % 7;
            //计算日期范围
            int startDay = d -w+1;
            int[] days = new int[7];
            for (int i = 0; i < days.length; i++) {
                // This gives d - w + i, so index w holds d. For example, d 15 with w 3 gives 12 to
                // 18. Values can fall below 1 or above maximum, and getCalendarDays maps them into
                // the neighbouring months.
                days[i] = i + startDay - 1;
            }
            return days;
        }
        int[] days = new int[maximum];
        for (int i = 0; i < days.length; i++) {
            days[i] = i + 1;
        }
        return days;
    }

    /**
     * 根据上月末天数和本月天数返回下月前几天日历
     * 补满42格
     */
    public int[] geNextMonthStartDays(int lastMonthEndDays, int nowMonthLength) {
        if(show_week){
            return new int[0];
        }
        // 42 is six rows of seven. For example, 3 leading cells plus 30 days leaves 9 trailing
        // cells numbered 1 to 9.
        int[] days = new int[42 - (lastMonthEndDays + nowMonthLength)];
        for (int i = 0; i < days.length; i++) {
            days[i] = i + 1;
        }
        return days;
    }

    /**
     * 通过年份和月份返回本月日历
     * 1、计算上个月最后几天
     * 2、计算本月的总天数
     * 3、计算下个月前几天
     */
    public List<Day> getCalendarDays(int year, int month) {
        List<Day> list = new ArrayList<Day>();
        int[] lastMonthEndDays = getLastMonthEndDays(year, month);
        for (int i = 0; i < lastMonthEndDays.length; i++) {
            Day day = new Day();
            day.setYear(year);
            day.setDay(lastMonthEndDays[i]);
            day.setType(-1);
            // In January, leading cells belong to December of the previous year.
            if ((month - 1) < 1) {
                day.setMonth(12);
                day.setYear(year - 1);
            } else {
                day.setMonth(month - 1);
                day.setYear(year);
            }
            // Until a range or list is set, leading cells are disabled, current-month cells are
            // enabled and trailing cells are disabled.
            if(canSelectDay.size()<=0 && efective_end_day==""){
                day.setCan_select(false);
            }else{
                day.setCan_select(getDayEnable(day));
            }
            list.add(day);
        }
        int[] nowMonthDays = getNowMonthDays(year, month);
        for (int i = 0; i < nowMonthDays.length; i++) {
            Day day = new Day();
            day.setYear(year);
            day.setMonth(month);

            if(!show_week){
                day.setType(0);
                day.setDay(nowMonthDays[i]);
            }else{
                // Past the end of the month, the day wraps by modulo. For example, maximum 30 and
                // value 32 gives the 2nd of next month.
                int d= nowMonthDays[i]>maximum ?    nowMonthDays[i]%maximum:nowMonthDays[i];
                if(nowMonthDays[i]>maximum){
                    day.setMonth(month+1);
                    if(month+1>12){
                        day.setMonth(1);
                        day.setYear(year+1);
                    }
                    day.setType(1);
                }else if(nowMonthDays[i]<1){
                    Calendar prev = Calendar.getInstance();
                    prev.set(year, month - 1, 1);
                    prev.add(Calendar.MONTH, -1);
                    // At or below zero, the day counts back from the end of the previous month.
                    // For example, 0 gives the 31st and -1 the 30th when that month has 31 days.
                    d = prev.getActualMaximum(Calendar.DAY_OF_MONTH) + nowMonthDays[i];
                    day.setYear(prev.get(Calendar.YEAR));
                    day.setMonth(prev.get(Calendar.MONTH) + 1);
                    day.setType(-1);
                }else{
                    day.setType(0);
                }
                day.setDay(d);
            }
            if(canSelectDay.size()<=0 && efective_end_day==""){
                day.setCan_select(true);
            }else{
                boolean can_select = can_click? true :getDayEnable(day);
                day.setCan_select(can_select);
            }
            list.add(day);
        }
        int[] nextMonthStartDays = geNextMonthStartDays(lastMonthEndDays.length, nowMonthDays.length);
        for (int i = 0; i < nextMonthStartDays.length; i++) {
            Day day = new Day();
            if ((month + 1) > 12) {
                day.setMonth(1);
                day.setYear(year + 1);
            } else {
                day.setMonth(month + 1);
                day.setYear(year);
            }
            day.setType(1);
            day.setDay(nextMonthStartDays[i]);
            if(canSelectDay.size()<=0 && efective_end_day==""){
                day.setCan_select(false);
            }else{
                // Trailing cells never go through getDayEnable; once a range or list exists, they
                // follow can_click alone.
                day.setCan_select(can_click);
            }
            list.add(day);
        }

        return list;
    }

    /**
     * 计算日期是否可选
     * @param day 当前循环日期
     */
    private boolean getDayEnable(Day day) {
        // An empty canSelectDay switches to range mode, where the rule is the effective dates and
        // not a list.
        if(canSelectDay.size()==0){
            //计划没有蓝色日期提供，只有计划的开始结束日期
            try {
                long start = sdf.parse(efective_start_day).getTime();
                long end = sdf.parse(efective_end_day).getTime();
                long now = sdf.parse(efective_now_day).getTime();

                // Each cell is compared at 08:00, the same hour as efective_now_day.
                String d= day.getYear()+"-"+day.getMonth()+"-"+day.getDay()+" 08:00:00";
                long select = sdf.parse(d).getTime();
                if(start<=now){
                    //计划开始日期不晚于当前日期，则今日之后、计划结束日期之前的日期可点击
                    if(select>now && select<end){
                        return true;
                    }else{
                        return false;
                    }
                }else{
                    //计划开始日期大于当前日期，则计划开始日期之前不可点击,
                    // 同时日期必须不小于计划开始日期，且小于计划结束日期
                    if(select>now && select>=start && select<end){
                        return true;
                    }else{
                        return false;
                    }
                }
            } catch (Exception e) {
                // If any string fails to parse, for example before setEfective_day has run, the
                // day is treated as not selectable.
                e.printStackTrace();
            }
            return false;
        }
        // In list mode, the rule is membership only: any date in the list counts, even a past one.
        int position = checkDayHas(canSelectDay,day);
        if(position!=-1){
            return true;
        }else{
            return false;
        }
    }

    public int getNowDay() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public int getNowMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH) + 1;
    }

    public void setOnCalendarDayClickListener(OnCalendarDayClickListener onCalendarDayClickListener) {
        this.onCalendarDayClickListener = onCalendarDayClickListener;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public void setShow_week(boolean show_week) {
        this.show_week = show_week;
        refreshUI();
    }

    public void reset() {
        startDay = null;
        endDay = null;
        selectDay.clear();
        refreshUI();
    }

    public void setCheckDay(List<Day> list) {
        // Appends without clearing or checking for duplicates, unlike the List overload of
        // setSelectDay, which replaces the selection.
        selectDay.addAll(list);
        refreshUI();
    }

    public List<Day> getCheckDay() {
        // Returns the internal list itself, so changes the caller makes alter the selection
        // directly.
        return selectDay;
    }

    public void setStartDay(Day startDay) {
        this.startDay = startDay;
        refreshUI();
    }

    public Day getStartDay() {
        return startDay;
    }

    public void setEndDay(Day endDay) {
        this.endDay = endDay;
        refreshUI();
    }

    public Day getEndDay() {
        return endDay;
    }

    public void setYear(int year) {
        this.year = year;
        refreshUI();
    }

    public void setMonth(int month) {
        this.month = month;
        refreshUI();
    }

    /**
     * 定位日历
     */
    public void setYearMonth(int year, int month) {
        // The grid is rebuilt only when the year or month actually changes.
        if (this.year != year || this.month != month) {
            this.year = year;
            this.month = month;
            refreshUI();
        }
        // This completes a tap on a neighbouring-month day. The day is selected only if it is in
        // canSelectDay, and the pending day is cleared either way.
        if(click_day!=null){
            int i = checkDayCanSelect(click_day);
            if(i!=-1){
                setSelectDay(click_day);
                if(listener!=null){
                    listener.onSelectDay(selectDay,click_day.getYear(),click_day.getMonth());
                }
            }
            click_day = null;
        }
    }

    /**
     * 设置当月日期字体颜色
     */
    public void setNowMonthDayTextColor(int nowMonthDayTextColor) {
        this.nowMonthDayTextColor = nowMonthDayTextColor;
        refreshUI();
    }

    private class CalendarViewAdapter extends BaseMultiItemQuickAdapter<Day, BaseViewHolder> {
        private List<Day> checkDays = new ArrayList<>();

        public CalendarViewAdapter() {
            super(null);
            addItemType(0, R.layout.coustom_calendar_view_item);
        }

        /**
         * Copies the list, so later edits to selectDay show up only after another call.
         */
        public void setCheckDay(List<Day> days) {
            checkDays.clear();
            checkDays.addAll(days);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder h, Day obj) {
            View view_tip = h.getView(R.id.view_tip);
            TextView tvDay = (TextView) h.getView(R.id.tv_day);
            tvDay.setText(obj.getDay() + "");
            h.setVisible(R.id.view_tip, false);
            // Text colour and the tip marker depend on getDayEnable; the tip shows only in list
            // mode, when canSelectDay is not empty.
            if (getDayEnable(obj)) {
                tvDay.setTextColor(nowMonthDayTextColor);
                view_tip.setVisibility(canSelectDay.size()>0 ?View.VISIBLE:View.INVISIBLE);
            } else {
                boolean b = can_click?true:false;
                tvDay.setTextColor(can_click?nowMonthDayTextColor:nowMonthDayTextColor);
                view_tip.setVisibility(View.INVISIBLE);
            }
            // Selected days override the colour with white text on the round blue background; all
            // other days get the white background again, because holders are reused.
            if (checkDays != null && checkDayHas(checkDays,obj)!=-1) {
                tvDay.setTextColor(selectMonthDayTextColor);
                tvDay.setBackgroundResource(R.drawable.rectangle_round50_blue);
            } else {
                tvDay.setBackgroundResource(R.drawable.rectangle_round20_white);
            }
        }
    }

    public interface OnCalendarDayClickListener {
        void onCalendarDayClick(Day selectDay,int year,int month);
    }

    public interface IonItemSelectListener{
        void onSelectDay(List<Day> select,int year,int month);
        void onUpdataMonth(int month);
    }

    public static class Day implements MultiItemEntity {
        public static final int LAST_MONTH = -1;
        public static final int NOW_MONTH = 0;
        public static final int NEXT_MONTH = 1;
        /**
         * type uses LAST_MONTH, NOW_MONTH and NEXT_MONTH; month is 1-based like the view's month.
         */
        private int day, type,year,month;//-1 last month n;0 now month;1 next month
        private long time;
        private String date;
        private boolean can_select;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public boolean isCan_select() {
            return can_select;
        }

        public void setCan_select(boolean can_select) {
            this.can_select = can_select;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        @Override
        public int getItemType() {
            // Every cell reports type 0, the only layout the adapter registers.
            return 0;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }
    }
}
