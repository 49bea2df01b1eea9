/*
 * Shows a bottom sheet with four wheel pickers for choosing a start and end time, where the hour
 * and minute label lists can be replaced before building. setClock() and setMinute() fill clocks
 * and minutes, builder() inflates the layout and runs initData(), which falls back to 24 hours and
 * twelve five-minute steps for any list still null, and show() applies the title and displays the
 * dialog. Moving a start wheel makes synTime() push the end wheels six minute entries later.
 * Confirm turns the four selected labels into a TimeChooseBean, hands it to the listener if one is
 * set, and dismisses.
 */
package com.ralretec.employer.widget.picker;

import android.app.Dialog;
import android.content.Context;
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
import com.ralretec.employer.util.ListUtils;
import com.ralretec.employer.util.LogUtil;
import com.ralretec.employer.widget.ChangeTextStyleNumberPicker;

import java.util.List;

/**
 * Builder style: the setters return this so calls can be chained before builder() and show().
 */
public class TimePickerDialog1 {

    private Context context;
    private Dialog mDialog;
    private TextView mBtnCancel, mBtnConfirm;
    private Display mDisplay;
    private View view;

    private ChangeTextStyleNumberPicker pick_clock_min;

    private ChangeTextStyleNumberPicker pick_minute_min;

    private ChangeTextStyleNumberPicker pick_clock_max;

    private ChangeTextStyleNumberPicker pick_minute_max;

    private TextView tv_time_tip;
    private TextView tv_title;

    /**
     * Null unless setTile() is called; show() leaves the layout's own title text when this is null
     * or empty.
     */
    private String title;


    /**
     * Null until setClock(), setMinute() or initData() fills them; wheel values are indices into
     * these arrays, and their lengths set the wheel ranges.
     */
    private String[] clocks, minutes;

    /**
     * 时间选择器值改变监听器
     */
    private NumberPicker.OnValueChangeListener mOnChangedListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Any wheel change hides an earlier message, since it may no longer fit the new
            // selection.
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

    /**
     * Only stores the context and display; nothing is inflated until builder().
     */
    public TimePickerDialog1(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public TimePickerDialog1 builder() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);

        view.setMinimumWidth(mDisplay.getWidth());

        tv_time_tip = (TextView) view.findViewById(R.id.tv_time_tip);
        mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);

        pick_clock_min = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_clock_min);
        pick_minute_min = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_minute_min);
        pick_clock_max = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_clock_max);
        pick_minute_max = (ChangeTextStyleNumberPicker) view.findViewById(R.id.pick_minute_max);

        tv_title = (TextView) view.findViewById(R.id.tv_title);

        // setClock() and setMinute() must run before builder(), because initData() reads the lists
        // only here.
        initData();
        return this;
    }

    private void initData() {
        // Defaults fill only the lists no setter has provided.
        if (clocks == null)
            clocks = getClock();
        // Blocking descendant focus keeps the inner text field from taking focus, so values change
        // only by scrolling.
        pick_clock_min.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_clock_min.setWrapSelectorWheel(true);
        pick_clock_min.setOnValueChangedListener(mOnChangedListener);
        pick_clock_min.setDisplayedValues(clocks);
        // The range follows the list length, so a custom list gets a wheel with exactly one
        // position per label.
        pick_clock_min.setMaxValue(clocks.length - 1);
        pick_clock_min.setMinValue(0);
        // The start hour opens on the first label and the end hour on the last, 00 and 23 with the
        // default list.
        pick_clock_min.setValue(0);

        pick_clock_max.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_clock_max.setOnValueChangedListener(mOnChangedListener);
        pick_clock_max.setWrapSelectorWheel(true);
        pick_clock_max.setDisplayedValues(clocks);
        pick_clock_max.setMaxValue(clocks.length - 1);
        pick_clock_max.setMinValue(0);
        pick_clock_max.setValue(clocks.length - 1);
        if (minutes == null)
            minutes = getMinute();
        pick_minute_min.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_minute_min.setOnValueChangedListener(mOnChangedListener);
        pick_minute_min.setWrapSelectorWheel(true);
        pick_minute_min.setDisplayedValues(minutes);
        pick_minute_min.setMaxValue(minutes.length - 1);
        pick_minute_min.setMinValue(0);
        pick_minute_min.setValue(0);

        pick_minute_max.setDescendantFocusability(ChangeTextStyleNumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pick_minute_max.setOnValueChangedListener(mOnChangedListener);
        pick_minute_max.setWrapSelectorWheel(true);
        pick_minute_max.setDisplayedValues(minutes);
        pick_minute_max.setMaxValue(minutes.length - 1);
        pick_minute_max.setMinValue(0);
        // Index 6 is "30" with the default minute list, or the seventh label of a custom one.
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

                // Values are indices, so each is converted back to its displayed label text.
                String min_clock_value = clocks[pick_clock_min.getValue()];
                String min_minute_value = minutes[pick_minute_min.getValue()];
                String max_clock_value = clocks[pick_clock_max.getValue()];
                String max_minute_value = minutes[pick_minute_max.getValue()];
                TimeChooseBean timeChooseBean = new TimeChooseBean(min_clock_value, min_minute_value, max_clock_value, max_minute_value);

                // With no listener the selection is dropped, but the dialog still closes.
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
     * Only the start wheels drive the end wheels; moving an end wheel changes nothing else.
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
     * Pushes the end six entries of the minute list past the start, rolling into the next hour
     * when start index + 6 reaches the list length. With the default twelve labels that is thirty
     * minutes; with setMinute(0, 60) it is six minutes, e.g. start 10:57 has index 57, 63 >= 60
     * moves the hour to 11, and 63 - 60 = 3 gives 11:03.
     */
    private void synTime() {
        int now_minute_min = pick_minute_min.getValue();
        if (now_minute_min + 6 < minutes.length) {
            setMaxClockPicker(pick_clock_min.getValue());
        } else {
            setMaxClockPicker(pick_clock_min.getValue() + 1);
        }
        int maxMinuteSub = now_minute_min + 6;
        setMaxMinutePicker(maxMinuteSub);
    }

    /**
     * An hour index one past the end wraps to 0, so a start in hour 23 that rolls over gives an
     * end hour of 00; negatives clamp to 0.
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
     * Subtracts one list length, so index 63 in a 60-entry list becomes 3, and 17 in the default
     * 12-entry list becomes 5.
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
     * 设置小时列表，固定为0点到23点，参数不参与计算
     */
    public TimePickerDialog1 setClock(int star, int end) {
        // The result equals getClock()'s list; it takes effect only if called before builder().
        String[] values = new String[24];
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                values[i] = "0" + i;
            } else {
                values[i] = String.valueOf(i);
            }
        }
        clocks = values;
        return this;
    }

    /**
     * 设置分钟列表，取值从start到end-1
     */
    public TimePickerDialog1 setMinute(int start, int end) {
        // Only a range with end > start and a positive end is applied; otherwise minutes stays as
        // it was, and a null list falls back to five-minute steps in initData(). Example:
        // setMinute(0, 60) gives 60 labels "00" to "59"; setMinute(15, 45) gives "15" to "44",
        // where index i means minute 15 + i.
        if (end > start && end > 0) {
            String[] values = new String[(end - start)];
            for (int i = start; i < end; i++) {
                if (i < 10) {
                    values[i - start] = "0" + i;
                } else {
                    values[i - start] = String.valueOf(i);
                }
            }
            minutes = values;
        }
        return this;
    }

    /**
     * 从0点开始,到24结束
     */
    private String[] getClock() {
        // 24 zero-padded labels "00" to "23", so each index equals its hour.
        String[] values = new String[24];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                values[i] = "0" + i;
            } else {
                values[i] = String.valueOf(i);
            }
        }
        return values;
    }

    /**
     * 分钟
     */
    private String[] getMinute() {
        // Twelve labels at five-minute steps, "00" to "55"; index i stands for minute 5 * i.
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

    private List<TimeChooseBean> times;

    public TimePickerDialog1 setTimes(List<TimeChooseBean> times) {
        this.times = times;
        return this;
    }

    /**
     * Stored only; the text reaches the view in show(), so this may be called before or after
     * builder().
     */
    public TimePickerDialog1 setTile(String tile) {
        this.title = tile;
        return this;
    }

    /***
     * 是否是有效时间
     */
    private boolean isTimeValidable(TimeChooseBean timeChooseBean) {
        if (timeChooseBean.getMinTime() == timeChooseBean.getMaxTime()) {
            showTimeTip("请不要设置相同的时间");
            return false;
        }
        if (ListUtils.isEmpty(times)) {
            return true;
        }
        for (TimeChooseBean timeChooseBean1 : times) {
            if (!isTodayTimeValidable(timeChooseBean1.getMinTime(), timeChooseBean1.getMaxTime(), timeChooseBean)) {
                return false;
            }
            if (timeChooseBean1.isNextDay()) {
                if (!isTodayTimeValidable(0, timeChooseBean1.getMaxTime() - 24 * 3600 * 1000, timeChooseBean)) {
                    return false;
                }

            } else if (timeChooseBean.isNextDay()) {
                if (!isTodayTimeValidable(0, timeChooseBean.getMaxTime() - 24 * 3600 * 1000, timeChooseBean1)) {
                    return false;
                }
            }
        }
        return true;
    }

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
     * The message stays visible until the next wheel change hides it.
     */
    public void showTimeTip(String tip) {
        tv_time_tip.setVisibility(View.VISIBLE);
        tv_time_tip.setText(tip);
    }

    public TimePickerDialog1 setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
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
        // The title is applied here on each show; tv_title is null only before builder(), and an
        // empty title keeps the layout's text.
        if (!TextUtils.isEmpty(title) && tv_title != null)
            tv_title.setText(title);
        mDialog.show();
    }

}
