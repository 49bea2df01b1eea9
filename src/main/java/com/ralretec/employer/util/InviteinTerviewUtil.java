/*
 * Runs a bottom-sheet dialog for picking an interview date, with a horizontal list of interview
 * items above a month calendar. Picking an item limits the selectable calendar days to the meet
 * dates of that item's orders. Choosing a day maps it back to the matching order's id, and
 * confirming passes the item's id, that order id and the day as text to the listener. Month
 * paging, from the arrows or from the calendar, goes through one routine that wraps the year and
 * relabels the header. The constructor builds everything, so show() may be called right after it.
 */
package com.ralretec.employer.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Joiner;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.InterviewBean;
import com.ralretec.employer.ui.adapter.InternTerviewAdapter;
import com.ralretec.employer.ui.view.CalendarView;
import com.ralretec.employer.widget.CustomBottomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InviteinTerviewUtil implements View.OnClickListener, CalendarView.IonItemSelectListener {

    private Context context;
    private CustomBottomDialog dialog;
    private RecyclerView recyclerview;
    private InternTerviewAdapter iAdapter;
    /**
     * Own copy of the items passed in; select_index points into it, and both the adapter highlight
     * and the confirm button read that index.
     */
    private List<InterviewBean> list = new ArrayList<>();
    private IonDaySelectListener listener;
    private TextView tv_month;
    private CalendarView calendarview;
    /**
     * Fixed at the year of construction and used only to decide whether the header needs a year
     * prefix.
     */
    private int this_year;
    private int year;
    private int month;
    private Calendar calendar;
    private List<CalendarView.Day> selectDay;
    private int select_index = 0;
    private List<InterviewBean.OrdersBean> meetDateBeans; //当前选中项的日期数据
    /**
     * Id of the order whose meet date is currently picked, or 0 when no day is picked or no order
     * matches.
     */
    private int dateId = 0;

    public InviteinTerviewUtil(Context context, List<InterviewBean> orders, IonDaySelectListener listener) {
        selectDay = new ArrayList<>();

        this.context = context;
        this.listener = listener;
        list.addAll(orders);
        // init reads item 0 at once, so orders must hold at least one item or construction throws.
        init();
    }

    private void init() {
        //设置初始年月
        calendar = Calendar.getInstance();
        this_year = year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;

        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_invitein_terview, null);
            dialog = new CustomBottomDialog(context, view);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
            tv_month = view.findViewById(R.id.tv_month);
            calendarview = view.findViewById(R.id.calendarview);

            recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            view.findViewById(R.id.d_tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.d_tv_sure).setOnClickListener(this);
            view.findViewById(R.id.tv_up).setOnClickListener(this);
            view.findViewById(R.id.tv_down).setOnClickListener(this);

            iAdapter = new InternTerviewAdapter();
            recyclerview.setAdapter(iAdapter);
            iAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Moves the highlight and reloads the calendar's selectable days from the
                    // tapped item's orders.
                    select_index = position;
                    iAdapter.setIndex(select_index);
                    List<InterviewBean> bd = iAdapter.getData();
                    refreshDate(bd.get(select_index).getOrders());
                }
            });
            calendarview.setListener(this);
        }

        updataMonthText();
        iAdapter.setNewData(list);
        iAdapter.setIndex(select_index);

        refreshDate(iAdapter.getData().get(select_index).getOrders());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.d_tv_cancle:
                dialog.dismiss();
                break;
            case R.id.d_tv_sure:
                // With no day chosen the toast shows and the dialog stays open.
                if (selectDay.size() == 0) {
                    ToastUtil.show("请先选择日期");
                    return;
                }

                if (listener != null) {
                    CalendarView.Day day = selectDay.get(0);
                    // The parts are joined without zero padding, so a one-digit month or day
                    // appears as a single digit.
                    String data = day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
                    listener.onSelect(list.get(select_index).getId(), dateId, data);
                }


                dialog.dismiss();
                break;
            case R.id.tv_down:
                // tv_down steps forward one month and tv_up steps back one; updataMonthText folds
                // any month that leaves 1..12.
                ++month;
                updataMonthText();
                break;
            case R.id.tv_up:
                --month;
                updataMonthText();
                break;
        }

    }

    @Override
    public void onUpdataMonth(int month) {
        this.month = month;
        updataMonthText();
    }

    private void updataMonthText() {

        // Handles one step past either end: month 0 becomes 12 of the previous year, and 13
        // becomes 1 of the next; a value two or more out of range is not fully folded.
        if (month <= 0) {
            --year;
            month = 12;
        } else if (month > 12) {
            ++year;
            month = 1;
        }
        StringBuilder sb = new StringBuilder();
        // Within the starting year the header shows only the month; any other year is prefixed.
        if (this_year != year) {
            sb.append(year + "年");
        }
        sb.append(month);
        sb.append("月");
        tv_month.setText(sb.toString());
        calendarview.setYearMonth(year, month);

    }

    @Override
    public void onSelectDay(List<CalendarView.Day> selectDays, int currentMonthPostion, int position) {
        selectDay.clear();
        selectDay.addAll(selectDays);
        // Only the first selected day is used to resolve dateId.
        if (selectDays.size() == 0) {
            dateId = 0;
        } else {
            dateId = getMeetDateId(selectDays.get(0));
        }

    }


    /**
     * 更新日期
     *
     * @param orders
     */
    private void refreshDate(List<InterviewBean.OrdersBean> orders) {
        // Kept so getMeetDateId can match picked days against these orders; an empty list leaves
        // no selectable days.
        meetDateBeans = orders;
        List<String> date = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            InterviewBean.OrdersBean ordersBean = orders.get(i);
            date.add(ordersBean.getMeet_date());
        }
        calendarview.setCanSelectDay(Joiner.on(",").join(date), false);
    }


    public void show() {
        dialog.show();
    }


    public interface IonDaySelectListener {
        void onSelect(int orderId, int date_id, String date);
    }

    /**
     * Splits each meet date on "-" into year, month and day and returns the id of the first order
     * that matches. Leading zeros parse away, so "05" matches 5. No match returns 0, and a part
     * that is not a number throws.
     */
    public int getMeetDateId(CalendarView.Day day) {

        for (int i = 0; i < meetDateBeans.size(); i++) {
            InterviewBean.OrdersBean orders = meetDateBeans.get(i);
            String[] meetdate = orders.getMeet_date().split("-");
            if (Integer.valueOf(meetdate[0]) == day.getYear() &&
                    Integer.valueOf(meetdate[1]) == day.getMonth() &&
                    Integer.valueOf(meetdate[2]) == day.getDay()) {
                return orders.getId();
            }
        }
        return 0;

    }


}
