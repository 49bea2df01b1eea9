/*
 * Shows a full-width dialog at the bottom of the screen with year, month and day wheels, and
 * reports the picked date through OnDateChangedListener. The text and color setters only store
 * values. builder() inflates the layout, and initData() then applies those values and creates
 * mDialog. So the setters must run before builder(), and builder() must run before show(). The
 * wheels never offer a date before the start date. The year wheel holds the start year and the
 * next three years. Picking a year rebuilds the month list, and picking a month rebuilds the day
 * list. Each rebuilt list starts from the start month or day only in the start year and month;
 * otherwise it starts from 1.
 */
package com.ralretec.employer.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.widget.ChangeTextStyleNumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePickerDialog {

    private Context context;

    private Dialog mDialog;
    private Display mDisplay;

    /**
     * Parses the "year-month" strings built in refreshDay. The pattern has no day field, so the
     * parsed date is the first day of that month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);

    private Calendar calendar;

    /**
     * The start date, with a 1-based month. It is the lower bound for all three wheels and the
     * reference the change listeners compare against.
     */
    private int currentYear;// 系统当前时间
    private int currentMonth;
    private int currentDay;

    /**
     * The current selection, with a 1-based month. Each list below maps picker index i to
     * list.get(i).
     */
    private int year;
    private int month;
    private int day;

    private List<Integer> years = new ArrayList<>();
    private List<Integer> months = new ArrayList<>();
    private List<Integer> days = new ArrayList<>();

    private String title;
    private String cancle;
    private String comfirm;

    private int cancleColor = -1;
    private int confirmColor = -1;

    private View view;
    private ChangeTextStyleNumberPicker pick_year;
    private ChangeTextStyleNumberPicker pick_month;
    private ChangeTextStyleNumberPicker pick_day;
    private TextView mBtnConfirm;
    private TextView mBtnCancel;
    private TextView mTitleView;

    /**
     * The start date is today. Calendar.MONTH is zero-based, hence the +1.
     */
    public DatePickerDialog(Context context) {
        this.context = context;

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;//默认从0开始
        currentDay = calendar.get(Calendar.DATE);

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * The caller gives the start date with a 1-based month, the same as the other constructor; the
     * values are not checked.
     */
    public DatePickerDialog(Context context, int year, int month, int day) {
        this.context = context;
        calendar = Calendar.getInstance();

        this.currentYear = year;
        this.currentMonth = month;
        this.currentDay = day;

        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * A null or empty title falls back to the built-in default text. The value is only read by
     * initData, so it must be set before builder().
     */
    public DatePickerDialog setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            this.title = "选择上班开始日期";
        } else {
            this.title = title;
        }
        return this;
    }

    public DatePickerDialog setCancleText(String cancle) {
        if (TextUtils.isEmpty(cancle)) {
            this.cancle = ResourceUtil.getString(R.string.comm_dialog_cancle);
        } else {
            this.cancle = cancle;
        }
        return this;
    }

    public DatePickerDialog setCancleColor(@ColorInt int cancleColor) {
        this.cancleColor = cancleColor;
        return this;
    }

    public DatePickerDialog setComfirmText(String comfirm) {
        if (TextUtils.isEmpty(comfirm)) {
            this.comfirm = ResourceUtil.getString(R.string.comm_dialog_sure);
        } else {
            this.comfirm = comfirm;
        }
        return this;
    }

    public DatePickerDialog setComfirmColor(@ColorInt int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    /**
     * Inflates the layout, looks up the views, then runs initData. Any setter called after this
     * point has no effect on the dialog.
     */
    public DatePickerDialog builder() {
        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        view.setMinimumWidth(mDisplay.getWidth());

        mTitleView = (TextView) view.findViewById(R.id.tv_title);
        mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        pick_day = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_day);
        pick_month = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_month);
        pick_year = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_year);

        initData();

        return this;
    }

    private void initData() {
        mTitleView.setText(title);
        mBtnCancel.setText(cancle);
        mBtnConfirm.setText(comfirm);

        if (cancleColor != -1) {
            mBtnCancel.setTextColor(cancleColor);
        }
        if (confirmColor != -1) {
            mBtnConfirm.setTextColor(confirmColor);
        }

        //禁止获得焦点
        pick_year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_year.setOnValueChangedListener(mOnYearChangedListener);
        pick_year.setWrapSelectorWheel(false);//不循环
        year = currentYear;
        // Offers four years: Y, Y+1, Y+2 and Y+3, where Y is the start year.
        for (int y = year; y < year + 4; y++) {
            years.add(y);
        }
        setPickerData(pick_year, getData(years, "年"));

        pick_month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_month.setOnValueChangedListener(mOnMonthChangedListener);
        pick_month.setWrapSelectorWheel(false);//不循环
        // refreshMonth lists the months from this value up to 12 and selects the first entry, so
        // the wheel and month agree.
        month = currentMonth;
        refreshMonth();

        pick_day.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_day.setOnValueChangedListener(mOnDayChangedListener);
        pick_day.setWrapSelectorWheel(false);//不循环
        day = currentDay;
        refreshDay();

        // 设置取消
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onDateChangedListener != null) {
                    onDateChangedListener.onCancle();
                }
            }
        });
        // 设置确定
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first. Confirm reports year, month and day and then
                // calls onComfirm, while cancel only calls onCancle.
                dismiss();
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(year, month, day);
                    onDateChangedListener.onComfirm();
                }
            }
        });
        // 定义Dialog布局和参数
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        // Anchors the window to the bottom-left with no offset and the full display width, so it
        // sits like a bottom sheet.
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = mDisplay.getWidth();
        dialogWindow.setAttributes(lp);
    }

    private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // newVal is an index, not a year, because setPickerData always sets the minimum to 0.
            year = years.get(newVal);

            // Returning to the start year restores the start month; any later year begins at month
            // 1. The day is then reset the same way, and refreshing the months before the days
            // matters because refreshDay reads the new month.
            month = year == currentYear ? currentMonth : 1;
            refreshMonth();

            day = year == currentYear && month == currentMonth ? currentDay : 1;
            refreshDay();
        }
    };

    private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            month = months.get(newVal);

            // Example: with a start month of 5 and a start day of 20, choosing month 6 in the
            // start year sets day to 1, so the day wheel runs from 1 to 30.
            day = year == currentYear && month == currentMonth ? currentDay : 1;
            refreshDay();
        }
    };

    private NumberPicker.OnValueChangeListener mOnDayChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            day = days.get(newVal);
        }
    };

    /*** -------------------------------------------------月-------------------------------------------------------*/
    private void refreshMonth() {
        // Example: month 10 gives the list 10, 11, 12. Selecting index 0 keeps the wheel in step
        // with month, which was already set by the caller.
        months.clear();
        for (int m = month; m <= 12; m++) {
            months.add(m);
        }
        setPickerData(pick_month, getData(months, "月"));
        pick_month.setValue(0);
    }

    /*** -------------------------------------------------日-------------------------------------------------------*/

    private void refreshDay() {
        days.clear();

        try {
            // Sets the calendar to the first of the chosen month. getActualMaximum then gives that
            // month's real length, for example 29 for a leap-year February.
            calendar.setTime(sdf.parse(year + "-" + month));
            int maxDay = calendar.getActualMaximum(Calendar.DATE);//实质上的最大天数
            for (int d = day; d <= maxDay; d++) {
                days.add(d);
            }
            setPickerData(pick_day, getData(days, "日"));
            pick_day.setValue(0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //组装String常用数据
    private String[] getData(List<Integer> datas, String unit) {
        // Appends the unit to each number; for example, [10, 11] with "月" gives "10月" and "11月".
        String[] strings = new String[datas.size()];

        for (int i = 0, j = 0; i < strings.length; i++, j++) {
            strings[j] = String.valueOf(datas.get(i)) + unit;
        }
        return strings;
    }

    /**
     * Only recorded and logged in setPickerData; nothing else reads it.
     */
    int mOldSize = 0;

    /**
     * The array and the max value are swapped in whichever order keeps the labels covering the
     * range at every step. Example: growing from 28 to 31 days sets the 31 labels first and then
     * raises max to 30. Shrinking from 31 to 28 lowers max to 27 first and then sets the 28
     * labels.
     */
    private void setPickerData(ChangeTextStyleNumberPicker dayPicker, String[] allStrings) {
        int maxVlaue = dayPicker.getMaxValue();
        int minValue = dayPicker.getMinValue();

        LogUtil.i("===长度；maxValue:" + maxVlaue + "====mixValue:" + minValue + "====valueLen:" + allStrings.length + "===mOldSize:" + mOldSize);

        // A minimum of 0 makes the picker value equal to the list index that the change listeners
        // look up.
        dayPicker.setMinValue(0);
        if (maxVlaue < allStrings.length) {
            dayPicker.setDisplayedValues(allStrings);
            dayPicker.setMaxValue(allStrings.length - 1);//先设置值，会数组脚标越界，知道mixVlaue，先设置显示那每月天数，再设置最大值
        } else {
            dayPicker.setMaxValue(allStrings.length - 1);//如果最大最小数变小了，先设置最大最小值才不会越界
            dayPicker.setDisplayedValues(allStrings);
        }
        mOldSize = allStrings.length;
    }

    private OnDateChangedListener onDateChangedListener;

    public DatePickerDialog setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Requires builder() to have run, because mDialog is only created there. It does nothing if
     * the dialog is already showing.
     */
    public void show() {
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

    public interface OnDateChangedListener {
        /**
         * Month is 1-based; it is called only on confirm, just before onComfirm.
         */
        void onDateChanged(int year, int month, int day);//选中的日期

        void onComfirm();//点击确定按钮

        void onCancle();//点击取消按钮
    }
}
