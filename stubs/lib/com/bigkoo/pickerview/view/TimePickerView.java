// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Wheels for the enabled date and time fields, limited to the range; fields without a wheel keep
 * the value of the starting date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final int[] mStart = new int[6];
    private final int[] mEnd = new int[6];
    private final int[] mValues = new int[6];
    private final int[] mLow = new int[6];
    /**
     * Each wheel here is a plain Android NumberPicker, unlike the library, which draws its own
     * WheelView wheels, so wheel styling and scrolling differ from the real picker.
     */
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar start = pickerOptions.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = pickerOptions.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = pickerOptions.date == null ? Calendar.getInstance() : pickerOptions.date;
        for (int i = 0; i < 6; i++) {
            mStart[i] = start.get(FIELDS[i]);
            mEnd[i] = end.get(FIELDS[i]);
            mValues[i] = date.get(FIELDS[i]);
        }
    }

    @Override
    protected void initWheels() {
        wheelsLayout.removeAllViews();
        for (int i = 0; i < 6; i++) {
            mWheels[i] = null;
            if (mPickerOptions.type[i]) {
                final int field = i;
                mWheels[i] = addWheel();
                mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        mValues[field] = mLow[field] + newVal;
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    /**
     * Keeps every field inside the range (a field is bounded by the range's start or end only
     * while all larger fields equal it) and refills the wheels.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low = atStart ? mStart[i] : smallest(i);
            int high = atEnd ? mEnd[i] : largest(i);
            mValues[i] = Math.max(low, Math.min(high, mValues[i]));
            atStart = atStart && mValues[i] == mStart[i];
            atEnd = atEnd && mValues[i] == mEnd[i];
            mLow[i] = low;
            if (mWheels[i] != null) {
                String[] texts = new String[high - low + 1];
                for (int v = low; v <= high; v++) {
                    texts[v - low] = text(i, v);
                }
                setWheelValues(mWheels[i], texts, mValues[i] - low);
            }
        }
    }

    private static int smallest(int index) {
        return index == 2 ? 1 : 0;
    }

    private int largest(int index) {
        switch (index) {
            case 1:
                return Calendar.DECEMBER;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mValues[0], mValues[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private String text(int index, int value) {
        String label = mPickerOptions.labels[index] == null ? "" : mPickerOptions.labels[index];
        if (index == 0) {
            return value + label;
        }
        int shown = index == 1 ? value + 1 : value;
        return String.format(Locale.getDefault(), "%02d", shown) + label;
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), submitButton);
    }
}
