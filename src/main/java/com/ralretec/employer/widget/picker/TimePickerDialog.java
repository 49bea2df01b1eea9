/*
 * Shows a bottom sheet with four wheel pickers for choosing a shift's start and end time, each as
 * an hour and a five-minute step, and checks the chosen span against spans already added before
 * reporting it. A constructor fixes the hour range, builder() inflates the layout and calls
 * initData(), which fills the wheels and creates the Dialog, and show() then displays it, so
 * builder() must run first. Turning either start wheel goes through refreshPicker() and synTime(),
 * which move the end wheels to thirty minutes later. Confirm builds a TimeChooseBean from the
 * selected labels, runs isTimeValidable() against the list given to setTimes(), and only on
 * success calls the listener and dismisses.
 */
package com.ralretec.employer.widget.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralretec.employer.R;
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.widget.ChangeTextStyleNumberPicker;

import java.util.List;

/**
 * 排班时间选择器
 */
public class TimePickerDialog {
    private Context context;
    private Dialog mDialog;
    private TextView mBtnCancel, mBtnConfirm;
    private Display mDisplay;
    private View view;
    /**
     * Read by initData() inside builder(), so setTitleText() must be called before builder() for
     * the title to show.
     */
    private String title = "请选择上班时间段";
    /**
     * star is the first hour shown and end the exclusive bound; getClock() makes end - star
     * labels, so the defaults give 24 labels, 00 to 23.
     */
    private int star = 0;
    private int end = 24;

    private ChangeTextStyleNumberPicker pick_clock_min;

    private ChangeTextStyleNumberPicker pick_minute_min;

    private ChangeTextStyleNumberPicker pick_clock_max;

    private ChangeTextStyleNumberPicker pick_minute_max;

    private TextView tv_time_tip;
    private TextView tv_title;


    /**
     * Labels for the wheels; each picker's value is an index into one of these arrays, not an hour
     * or minute number.
     */
    private String[] clocks, minutes;

    /**
     * 时间选择器值改变监听器
     */
    private NumberPicker.OnValueChangeListener mOnChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Any wheel movement clears an earlier validation message, since it may no longer fit
            // the new selection.
            if (tv_time_tip.isShown()) {
                tv_time_tip.setVisibility(View.GONE);
            }
            refreshPicker(picker, oldVal, newVal);
        }
    };

    public interface OnTimeChangedListener {
        void onTimeChanged(TimeChooseBean timeChooseBean);
    }

    private OnTimeChangedListener onTimeChangedListener;

    public TimePickerDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * end must exceed star: with end < star the array size in getClock() is negative and Java
     * throws NegativeArraySizeException.
     */
    public TimePickerDialog(Context context, int star, int end) {
        this.context = context;
        this.star = star;
        this.end = end;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public TimePickerDialog builder() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);

        // Stretches the content to the full display width, matching the window width set at the
        // end of initData().
        view.setMinimumWidth(mDisplay.getWidth());

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_time_tip = (TextView) view.findViewById(R.id.tv_time_tip);
        mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        pick_clock_min = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_clock_min);
        pick_minute_min = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_minute_min);
        pick_clock_max = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_clock_max);
        pick_minute_max = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_minute_max);

        initData();
        return this;
    }

    public TimePickerDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    private void initData() {
        tv_title.setText(title);
        clocks = getClock();
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values change only by scrolling and no keyboard opens.
        pick_clock_min.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_clock_min.setWrapSelectorWheel(true);
        pick_clock_min.setOnValueChangedListener(mOnChangedListener);
        pick_clock_min.setDisplayedValues(clocks);
        // Range 0..end-star-1 covers exactly the indices of clocks.
        pick_clock_min.setMaxValue(end - star - 1);
        pick_clock_min.setMinValue(0);
        // Selects the index of "08"; e.g. star = 6 gives index 2, the third label.
        pick_clock_min.setValue(8-star);


        pick_clock_max.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_clock_max.setOnValueChangedListener(mOnChangedListener);
        pick_clock_max.setWrapSelectorWheel(true);
        pick_clock_max.setDisplayedValues(clocks);
        pick_clock_max.setMaxValue(end - star - 1);
        pick_clock_max.setMinValue(0);
        pick_clock_max.setValue(8-star);

        minutes = getMinute();
        pick_minute_min.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_minute_min.setOnValueChangedListener(mOnChangedListener);
        pick_minute_min.setWrapSelectorWheel(true);
        pick_minute_min.setDisplayedValues(minutes);
        // Indices 0..11 match the twelve labels from getMinute(); the end minute starts at index
        // 6, "30", so the default span is 08:00 to 08:30.
        pick_minute_min.setMaxValue(11);
        pick_minute_min.setMinValue(0);
        pick_minute_min.setValue(0);

        pick_minute_max.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_minute_max.setOnValueChangedListener(mOnChangedListener);
        pick_minute_max.setWrapSelectorWheel(true);
        pick_minute_max.setDisplayedValues(minutes);
        pick_minute_max.setMaxValue(11);
        pick_minute_max.setMinValue(0);
        pick_minute_max.setValue(6);

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Wheel values are indices, so each is turned back into its label text before the
                // bean is built.
                String min_clock_value = clocks[pick_clock_min.getValue()];
                String min_minute_value = minutes[pick_minute_min.getValue()];
                String max_clock_value = clocks[pick_clock_max.getValue()];
                String max_minute_value = minutes[pick_minute_max.getValue()];

                TimeChooseBean timeChooseBean = new TimeChooseBean(min_clock_value, min_minute_value, max_clock_value, max_minute_value);
                // On failure isTimeValidable() has already shown the tip; the dialog stays open so
                // the user can change the selection.
                if (!isTimeValidable(timeChooseBean)) return;
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(timeChooseBean);
                }
                dismiss();

            }
        });

        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        // Bottom-left gravity with zero offsets and the display width makes the sheet span the
        // bottom of the screen.
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = mDisplay.getWidth();
        dialogWindow.setAttributes(lp);
    }

    /**
     * Only the two start wheels drive the end wheels; moving an end wheel changes nothing else, so
     * any end time can still be picked afterwards.
     */
    private synchronized void refreshPicker(NumberPicker np, int oldVal, int newVal) {

        int now_id = np.getId();

        switch (now_id) {
            case R.id.pick_clock_min:
            case R.id.pick_minute_min:
                synTime();
                break;
            default:
                break;

        }
    }

    /**
     * Sets the end to start plus six five-minute steps. Start minute indices 0–5 (00–25) keep the
     * same hour, 6–11 (30–55) roll into the next. Example with star = 0: start 08:40 is hour index
     * 8 and minute index 8; 8 > 5 gives hour index 9, and 8 + 6 = 14 wraps to 2, so the end
     * becomes 09:10.
     */
    private void synTime() {
        int now_minute_min = pick_minute_min.getValue();
        if (now_minute_min >= 0 && now_minute_min <= 5) {
            setMaxClockPicker(pick_clock_min.getValue());
        } else {
            setMaxClockPicker(pick_clock_min.getValue() + 1);
        }
        int maxMinuteSub = now_minute_min + 6;
        setMaxMinutePicker(maxMinuteSub);
    }

    /**
     * An index one past the last hour wraps to 0, so with the default range a start of 23:45 gives
     * hour index 24, then 0, and an end of 00:15; negatives clamp to 0.
     */
    private void setMaxClockPicker(int maxClockSub) {

        if (maxClockSub >= clocks.length) {
            maxClockSub -= clocks.length;
        } else if (maxClockSub < 0) {
            maxClockSub = 0;
        }
        LogUtil.d("pick_clock_min maxClockSub = " + maxClockSub);
        pick_clock_max.setValue(maxClockSub);
    }

    /**
     * Subtracting one list length covers synTime's largest input, 11 + 6 = 17, which becomes 5.
     */
    private void setMaxMinutePicker(int maxMinuteSub) {

        if (maxMinuteSub >= minutes.length) {
            maxMinuteSub -= minutes.length;
        } else if (maxMinuteSub < 0) {
            maxMinuteSub = 0;
        }
        LogUtil.d("pick_minute_min maxMinuteSub = " + maxMinuteSub);
        pick_minute_max.setValue(maxMinuteSub);
    }

    /**
     * 从star点开始,到end结束，比如：6点开始，截止23点
     */
    private String[] getClock() {
        // Hours from star to end - 1, zero-padded; e.g. star = 6, end = 23 gives 17 labels, "06"
        // to "22".
        String[] values = new String[end - star];
        for (int i = star; i < end; i++) {
            if (i < 10) {
                values[i - star] = "0" + i;
            } else {
                values[i - star] = String.valueOf(i);
            }
        }
        return values;
    }

    /**
     * 分钟
     */
    private String[] getMinute() {
        // Twelve labels at five-minute steps, "00", "05" up to "55"; index i stands for minute 5 *
        // i.
        String[] values = new String[12];
        int minSplit = 5;
        int tempSplit = 0;
        for (int i = 0; i < 12; i++) {
            tempSplit = minSplit * i;
            if (tempSplit < 10) {
                values[i] = "0" + tempSplit;
            } else {
                values[i] = String.valueOf(tempSplit);
            }
        }
        return values;
    }

    /**
     * Spans already added; when null or empty, only the equal start/end check applies.
     */
    private List<TimeChooseBean> times;

    public TimePickerDialog setTimes(List<TimeChooseBean> times) {
        this.times = times;
        return this;
    }

    /***
     * 是否是有效时间
     */
    private boolean isTimeValidable(TimeChooseBean timeChooseBean) {
        // Equal start and end is rejected first, before the list is consulted.
        if (timeChooseBean.getMinTime() == timeChooseBean.getMaxTime()) {
            showTimeTip("请不要设置相同的时间");
            return false;
        }
        if (ListUtils.isEmpty(times)) {
            return true;
        }
        // Each existing span is checked on the same day, then any part past midnight is checked
        // again from 0.
        for (TimeChooseBean timeChooseBean1 : times) {
            if (!isTodayTimeValidable(timeChooseBean1.getMinTime(), timeChooseBean1.getMaxTime(), timeChooseBean)) {
                return false;
            }
            // Two spans that both report isNextDay() are rejected outright, without comparing
            // their times.
            if (timeChooseBean1.isNextDay() && timeChooseBean.isNextDay()) {
                showTimeTip("添加时间段有重叠，请修改重试");
                return false;
            } else if (timeChooseBean1.isNextDay()) {
                // The existing span's part after midnight is shifted back by 24*3600*1000, one day
                // in milliseconds, and compared with the new span as the range from 0 to that
                // value.
                if (!isTodayTimeValidable(0, timeChooseBean1.getMaxTime() - 24 * 3600 * 1000, timeChooseBean)) {
                    return false;
                }

            } else if (timeChooseBean.isNextDay()) {
                // Mirror case: the new span's part after midnight is shifted back a day and tested
                // against the existing span.
                if (!isTodayTimeValidable(0, timeChooseBean.getMaxTime() - 24 * 3600 * 1000, timeChooseBean1)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the overlap tip and returns false when the candidate touches or overlaps [minTime,
     * maxTime]. Shared endpoints count: with an existing 08:00–12:00, a candidate 12:00–14:00 or
     * 07:00–08:00 fails the first test. 09:00–10:00 fails the start-inside test, 07:00–13:00 the
     * enclosing test; 13:00–14:00 passes every test.
     */
    private boolean isTodayTimeValidable(long minTime, long maxTime, TimeChooseBean timeChooseBean) {
        if (minTime == timeChooseBean.getMinTime() || maxTime == timeChooseBean.getMaxTime() || minTime == timeChooseBean.getMaxTime() || maxTime == timeChooseBean.getMinTime()) {
            showTimeTip("添加时间段有重叠，请修改重试");
            return false;
        } else
            /*检测是否与其他时间段重叠*/
            if (timeChooseBean.getMinTime() > minTime && timeChooseBean.getMinTime() < maxTime) {
                showTimeTip("添加时间段有重叠，请修改重试");
                return false;
            } else if (timeChooseBean.getMaxTime() > minTime && timeChooseBean.getMaxTime() < maxTime) {
                showTimeTip("添加时间段有重叠，请修改重试");
                return false;
            } else if (timeChooseBean.getMinTime() < minTime && timeChooseBean.getMaxTime() > maxTime) {
                showTimeTip("添加时间段有重叠，请修改重试");
                return false;
            }
        return true;
    }


    /**
     * The tip stays visible until the next wheel change hides it.
     */
    public void showTimeTip(String tip) {
        tv_time_tip.setVisibility(View.VISIBLE);
        tv_time_tip.setText(tip);
    }

    public TimePickerDialog setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
        return this;
    }

    /**
     * Does nothing when builder() has not run or the dialog is already hidden.
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Needs builder() first, since mDialog is created in initData(); a call while showing is
     * ignored.
     */
    public void show() {
        if (mDialog.isShowing()) {
            return;
        }
        mDialog.show();
    }

}
