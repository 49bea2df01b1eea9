/*
 * Pins the input rules the money and time screens use. typeAtEnd replays a keystroke through an
 * InputFilter exactly as an EditText would at the end of the current text. The cashier filter and
 * the max-value filter are then checked on accepted and refused cases. TimeUtil's two countdown
 * formats are checked on exact durations.
 */
package com.ralretec.employer.util;

import android.text.SpannedString;

import com.ralretec.employer.util.editorfilter.CashierInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The money and duration rules that the order, wallet and salary screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    /**
     * filter is asked to replace the empty span at the text's end with the typed characters. Null
     * means keep them as typed; any other result replaces them, and an empty string drops them.
     */
    private static String typeAtEnd(android.text.InputFilter filter, String text, String typed) {
        CharSequence out = filter.filter(typed, 0, typed.length(), new SpannedString(text), text.length(), text.length());
        return out == null ? text + typed : text + out;
    }

    @Test
    public void cashierFilterKeepsMoneyToTwoDecimals() {
        CashierInputFilter f = new CashierInputFilter();
        // An empty field given "." becomes "0." Typing "0" into an empty field also becomes "0.",
        // so the amount never starts with a bare zero.
        assertEquals("0.", typeAtEnd(f, "", "."));
        assertEquals("0.", typeAtEnd(f, "", "0"));
        // A second point is dropped, and a third decimal ("1.23" plus "4") is dropped too.
        assertEquals("1.2", typeAtEnd(f, "1.2", "."));
        assertEquals("1.23", typeAtEnd(f, "1.2", "3"));
        assertEquals("1.23", typeAtEnd(f, "1.23", "4"));
        assertEquals("12", typeAtEnd(f, "12", "a"));
        // 2147483647 is Integer.MAX_VALUE, so "2147483648" is one past it and refused, while
        // "2147483647" is kept.
        assertEquals("214748364", typeAtEnd(f, "214748364", "8"));
        assertEquals("2147483647", typeAtEnd(f, "214748364", "7"));
    }

    @Test
    public void maxValueFilterDropsTooLargeOrTooPrecise() {
        // The assertions treat 100 as the largest value and 2 as the most decimals allowed.
        MaxValueInputDoubleFilter f = new MaxValueInputDoubleFilter(100, 2);
        // "12.35" stays within two decimals and 100, so the filter returns null and keeps the
        // keystroke.
        assertNull(f.filter("5", 0, 1, new SpannedString("12.3"), 4, 4));
        assertEquals("", f.filter("5", 0, 1, new SpannedString("12.34"), 5, 5));
        // "1001" exceeds 100 and is dropped, and a leading "." is dropped as well.
        assertEquals("", f.filter("1", 0, 1, new SpannedString("100"), 3, 3));
        assertEquals("", f.filter(".", 0, 1, new SpannedString(""), 0, 0));
        // The one-argument form refuses "5.1", so it allows no digit after the point here.
        assertEquals("", new MaxValueInputDoubleFilter(100).filter("1", 0, 1, new SpannedString("5."), 2, 2));
    }

    @Test
    public void countdownIsShownInDaysHoursAndMinutes() {
        long minute = 60_000L, hour = 60 * minute, day = 24 * hour;
        // Seconds are cut off, not rounded: 1 day, 2 hours, 3 minutes and 59 seconds show as
        // 1天2小时3分.
        assertEquals("1天2小时3分", TimeUtil.getInstance().formatTime(day + 2 * hour + 3 * minute + 59_000));
        assertEquals("2小时0分", TimeUtil.getInstance().formatTime(2 * hour));
        // Under a minute still shows 0分, and whole hours keep a 0分 part.
        assertEquals("0分", TimeUtil.getInstance().formatTime(59_000));
        // formatTime2 pads minutes and seconds to two digits, so 5 minutes 7 seconds read 05 分钟 07
        // 秒.
        assertEquals("05 分钟 07 秒", TimeUtil.getInstance().formatTime2(5 * minute + 7_000));
    }
}
