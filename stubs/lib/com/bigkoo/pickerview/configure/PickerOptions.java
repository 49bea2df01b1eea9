// Stand-in for Android-PickerView 4.1.x (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings a builder collects and its picker view reads.
 */
public class PickerOptions {
    public static final int UNSET = -1;

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String title = "";
    public int textColorCenter = UNSET;
    /** In sp. */
    public int textSizeContent = UNSET;
    public boolean cyclic;

    /** Which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Text after the value on each time wheel, e.g. "年". */
    public String[] labels = {"", "", "", "", "", ""};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
